package oracle.iam.platform.authopss.exception;

public class AccessDeniedException extends Exception {
}
