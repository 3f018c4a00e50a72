package oracle.iam.platform.authz.exception;

public class AccessDeniedException extends Exception {
}
