// Stand-in for the metadata repository's "cannot be changed" exception (oracle.mds.exception).
package oracle.mds.exception;

public class UnsupportedUpdateException extends MDSException {

    public UnsupportedUpdateException(String message) {
        super(message);
    }
}
