package oracle.iam.passwordmgmt.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Carries one OIMError per inconsistent rule, set by the policy repository.
 */
public class InconsistentPasswordRulesException
        extends SuperException {
    public InconsistentPasswordRulesException() {
    }

    public InconsistentPasswordRulesException(String message) {
        super(message);
    }

    public InconsistentPasswordRulesException(String message, Throwable cause) {
        super(message, cause);
    }

    public InconsistentPasswordRulesException(Throwable cause) {
        super(cause);
    }
}
