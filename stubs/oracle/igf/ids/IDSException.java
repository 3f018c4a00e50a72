// Stand-in for the identity-governance directory API (oracle.igf.ids): its failure, unchecked.
package oracle.igf.ids;

public class IDSException extends RuntimeException {

    public IDSException(String message) {
        super(message);
    }

    public IDSException(String message, Throwable cause) {
        super(message, cause);
    }
}
