package oracle.iam.platform.authopss.exception;

public class InitializationErrorException extends Exception {
}
