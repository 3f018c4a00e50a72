// Stand-in for the server-platform portability layer's exception (oracle.jrf).
package oracle.jrf;

public class PortabilityLayerException extends Exception {

    private static final long serialVersionUID = 1L;

    public PortabilityLayerException(String message) {
        super(message);
    }
}
