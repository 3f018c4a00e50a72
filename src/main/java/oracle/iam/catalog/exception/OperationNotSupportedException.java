/*
 * Unchecked exception on the platform runtime base class, with the same five constructor shapes as
 * the catalog exceptions: throwable, message and throwable, message and code, all three, or
 * message with code and serializable error data.
 */
package oracle.iam.catalog.exception;

import java.io.Serializable;

import oracle.iam.platform.utils.SuperRuntimeException;

public class OperationNotSupportedException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    public OperationNotSupportedException(final Throwable throwable) {
        super(throwable);

    }

    public OperationNotSupportedException(final String message, final Throwable throwable) {
        super(message, throwable);


    }

    public OperationNotSupportedException(final String message, final String code) {
        super(message);
        setErrorCode(code);

    }

    public OperationNotSupportedException(final String message, final Throwable throwable, final String code) {
        super(message, throwable);
        setErrorCode(code);

    }
    
    /**
     * The only form that attaches an error data array, after setting the code.
     */
    public OperationNotSupportedException(final String message, final String code, final Serializable[] data) {
    	super(message);
    	setErrorCode(code);
    	setErrorData(data);
    }

}
