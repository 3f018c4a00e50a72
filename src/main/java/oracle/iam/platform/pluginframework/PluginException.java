/*
 * The plug-in framework's exception, built on SuperException with message, message-and-cause and
 * cause-only constructors; PluginStoreException extends it.
 */
package oracle.iam.platform.pluginframework;

import oracle.iam.platform.utils.SuperException;

/**
 * Thrown when a plug-in cannot be found or instantiated.
 */
public class PluginException extends SuperException {

    private static final long serialVersionUID = 1L;

    public PluginException(String message) {
        super(message);
    }

    public PluginException(String message, Throwable cause) {
        super(message, cause);
    }

    public PluginException(Throwable cause) {
        super(cause);
    }
}
