/*
 * Unchecked exception that DBDataProvider.column throws when an attribute name has no entry in the
 * type's attribute map, which stops the name before it can reach SQL text; the constructors only
 * forward to SuperRuntimeException.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class UnknownAttributeException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public UnknownAttributeException() {
        super();
    }

    /**
     * The single-message form is the one DBDataProvider uses.
     */
    public UnknownAttributeException(String message) {
        super(message);
    }

    public UnknownAttributeException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnknownAttributeException(Throwable cause) {
        super(cause);
    }

    public UnknownAttributeException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public UnknownAttributeException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
