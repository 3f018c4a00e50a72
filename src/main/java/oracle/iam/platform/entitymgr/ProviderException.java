/*
 * Unchecked exception in which DBDataProvider wraps every SQLException from its statements,
 * keeping the SQLException as the cause; the constructors only forward to SuperRuntimeException.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class ProviderException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public ProviderException() {
        super();
    }

    public ProviderException(String message) {
        super(message);
    }

    /**
     * The form DBDataProvider uses: a text naming the entity type plus the SQL error message, with
     * the SQLException as the cause.
     */
    public ProviderException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProviderException(Throwable cause) {
        super(cause);
    }

    public ProviderException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public ProviderException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
