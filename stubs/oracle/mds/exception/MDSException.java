// Stand-in for the metadata repository's checked exception (oracle.mds.exception).
package oracle.mds.exception;

public class MDSException extends Exception {

    public MDSException(String message) {
        super(message);
    }

    public MDSException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
