package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Unchecked, so rule lookups can report a missing rule without declaring it.
 */
public class RuleNotFoundException
        extends SuperRuntimeException {
    /**
     * There is no no-argument form, so a message is always required.
     */
    public RuleNotFoundException(String message) {
        super(message);
    }

    public RuleNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
