/*
 * AuthSelfServiceException subtype with only message and message-with-cause constructors, so it
 * has no no-argument, cause-only or error-code form.
 */
package oracle.iam.selfservice.exception;

public class ChallengePolicyDisableException
        extends AuthSelfServiceException {
    private static long serialVersionUID = ChallengePolicyDisableException.class.getName().length();

    public ChallengePolicyDisableException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChallengePolicyDisableException(String message) {
        super(message);
    }
}
