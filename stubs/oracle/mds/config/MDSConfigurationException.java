// Stand-in for the metadata repository's exception for a bad configuration (oracle.mds.config).
package oracle.mds.config;

import oracle.mds.exception.MDSException;

public class MDSConfigurationException extends MDSException {

    public MDSConfigurationException(String message) {
        super(message);
    }

    public MDSConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
