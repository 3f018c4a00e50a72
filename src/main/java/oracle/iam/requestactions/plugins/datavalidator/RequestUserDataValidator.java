package oracle.iam.requestactions.plugins.datavalidator;

public class RequestUserDataValidator {
}
