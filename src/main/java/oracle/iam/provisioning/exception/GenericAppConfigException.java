/*
 * Final service exception for application configuration failures. It is created from an error
 * code, message and arguments with an optional cause, or from a cause alone so that another
 * failure can be rethrown as this type.
 */
package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public final class GenericAppConfigException extends OIMServiceException implements Cloneable {

    public GenericAppConfigException(String code, String message, Serializable[] args) {
        super(code, message, args);
    }

    public GenericAppConfigException(String code, String message, Serializable[] args, Throwable ex) {
        super(code, message, args, ex);
    }

    public GenericAppConfigException(Throwable ex) {
        super(ex);
    }
}
