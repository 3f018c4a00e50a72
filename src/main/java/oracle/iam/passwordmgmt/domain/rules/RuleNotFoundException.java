package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.platform.utils.SuperException;

public class RuleNotFoundException
        extends SuperException {
    public RuleNotFoundException() {
    }

    public RuleNotFoundException(String message) {
        super(message);
    }

    public RuleNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public RuleNotFoundException(Throwable cause) {
        super(cause);
    }
}
