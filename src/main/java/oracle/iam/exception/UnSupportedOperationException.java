package oracle.iam.exception;

import java.io.Serializable;

/**
 * Thrown when an operation is not supported for the given input.
 */
public class UnSupportedOperationException extends OIMServiceException {

    private static final long serialVersionUID = 1L;

    public UnSupportedOperationException(String errorCode, String errorMessage, Serializable[] errorData) {
        // Always coded: the code, message and data become the first error of the list.
        super(errorCode, errorMessage, errorData);
    }
}
