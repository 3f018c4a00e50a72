// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.exception).
package oracle.idm.common.ipf.api.exception;

public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
