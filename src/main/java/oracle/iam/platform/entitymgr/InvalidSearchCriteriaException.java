/*
 * Unchecked exception that DBDataProvider.toSql throws when a search condition uses an operator it
 * cannot turn into SQL; all six constructors just forward to SuperRuntimeException.
 */
package oracle.iam.platform.entitymgr;

import oracle.iam.platform.utils.SuperRuntimeException;

public class InvalidSearchCriteriaException extends SuperRuntimeException {
    private static final long serialVersionUID = 1L;

    public InvalidSearchCriteriaException() {
        super();
    }

    public InvalidSearchCriteriaException(String message) {
        super(message);
    }

    public InvalidSearchCriteriaException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSearchCriteriaException(Throwable cause) {
        super(cause);
    }

    public InvalidSearchCriteriaException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    /**
     * Form without message text: code, data and cause pass to the superclass unchanged.
     */
    public InvalidSearchCriteriaException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
