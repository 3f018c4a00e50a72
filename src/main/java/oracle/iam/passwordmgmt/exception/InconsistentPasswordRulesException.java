package oracle.iam.passwordmgmt.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Carries one OIMError per inconsistent rule, set by the policy repository; unchecked, so the
 * service's create and update refuse a policy with it.
 */
public class InconsistentPasswordRulesException
        extends SuperRuntimeException {
    /**
     * The constructors mirror SuperRuntimeException's, and none of them takes the per-rule errors;
     * those are set on the instance separately.
     */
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
