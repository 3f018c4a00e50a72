/*
 * Base checked exception for the self-service APIs, built on SuperException, with constructors for
 * a message, a cause, both, or a message with an error code and error data.
 */
package oracle.iam.selfservice.exception;

import oracle.iam.platform.utils.SuperException;

public class AuthSelfServiceException
        extends SuperException {
    public AuthSelfServiceException() {
    }

    public AuthSelfServiceException(String message) {
        super(message);
    }

    public AuthSelfServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthSelfServiceException(Throwable cause) {
        super(cause);
    }

    public AuthSelfServiceException(String message, String errorCode, String[] errorData, Throwable cause) {
        // The superclass call has to come first, so the code and data are set afterwards through
        // the inherited setters; the no-argument constructor relies on SuperException's implicit
        // default.
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
