package oracle.iam.platform.authopss.exception;

public class EntityPublicationException extends Exception {
}
