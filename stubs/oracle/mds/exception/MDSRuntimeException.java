// Stand-in for the metadata repository's unchecked exception (oracle.mds.exception).
package oracle.mds.exception;

public class MDSRuntimeException extends RuntimeException {

    public MDSRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
