// Stand-in for the server-platform portability layer's "unknown platform" exception (oracle.jrf).
package oracle.jrf;

public class UnknownPlatformException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnknownPlatformException(String message) {
        super(message);
    }
}
