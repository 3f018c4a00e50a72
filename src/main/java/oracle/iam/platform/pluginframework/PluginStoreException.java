/*
 * Narrows PluginException for failures reading the registered plug-ins, so callers catching
 * PluginException also catch it; the constructors only forward to the parent.
 */
package oracle.iam.platform.pluginframework;

/**
 * Thrown when the registered plug-ins cannot be read.
 */
public class PluginStoreException extends PluginException {

    private static final long serialVersionUID = 1L;

    public PluginStoreException(String message) {
        super(message);
    }

    public PluginStoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public PluginStoreException(Throwable cause) {
        super(cause);
    }
}
