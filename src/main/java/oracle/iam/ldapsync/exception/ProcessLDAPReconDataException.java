/*
 * A checked exception with no state of its own; its constructors forward a message, a cause or
 * both to Exception.
 */
package oracle.iam.ldapsync.exception;

public class ProcessLDAPReconDataException extends Exception {

    private static final long serialVersionUID = 1L;

    public ProcessLDAPReconDataException(String message) {
        super(message);
    }

    public ProcessLDAPReconDataException(Throwable cause) {
        super(cause);
    }

    public ProcessLDAPReconDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
