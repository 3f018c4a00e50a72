/*
 * AuthSelfServiceException subtype named in the setChallengeValues throws clauses below, with five
 * constructors that match its parent's one for one.
 */
package oracle.iam.selfservice.exception;

public class SetChallengeValueException
        extends AuthSelfServiceException {
    public SetChallengeValueException() {
    }

    public SetChallengeValueException(String message) {
        super(message);
    }

    public SetChallengeValueException(String message, Throwable cause) {
        super(message, cause);
    }

    public SetChallengeValueException(Throwable cause) {
        super(cause);
    }

    public SetChallengeValueException(String message, String errorCode, String[] errorData, Throwable cause) {
        // Message and cause go up first; the code and data are then stored through inherited
        // setters, as in the parent.
        super(message, cause);
        setErrorCode(errorCode);
        setErrorData(errorData);
    }
}
