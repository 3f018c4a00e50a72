package oracle.iam.provisioning.vo;

public class FormInfo {
}
