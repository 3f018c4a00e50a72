/*
 * General connector failure raised as an OIMServiceException. It is built either from an error
 * code, message and arguments with an optional cause, or by wrapping another throwable alone.
 */
package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public class ConnectorException extends OIMServiceException {

    public ConnectorException(String code, String message, Serializable[] args) {
        super(code, message, args);
    }

    public ConnectorException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }
    
    public ConnectorException(Throwable ex) {
        super(ex);
    }
}
