package oracle.iam.request.plugins;

public interface RequestDataValidator {
}
