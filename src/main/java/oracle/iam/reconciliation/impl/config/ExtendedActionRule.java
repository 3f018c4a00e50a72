package oracle.iam.reconciliation.impl.config;

import oracle.iam.reconciliation.config.vo.Action;
import oracle.iam.reconciliation.config.vo.ActionRule;
import oracle.iam.reconciliation.config.vo.Condition;

/**
 * An action rule with the keys of the group or user an "Assign To" action assigns the event to.
 */
public class ExtendedActionRule extends ActionRule {

    private static final long serialVersionUID = 1L;

    private final long groupKey;
    private final long userKey;

    /**
     * Primitives, so neither key can be null; the constructor stores both as given and checks
     * neither.
     */
    public ExtendedActionRule(Condition condition, Action action, long groupKey, long userKey) {
        super(condition, action);
        this.groupKey = groupKey;
        this.userKey = userKey;
    }

    public long getGroupKey() {
        return groupKey;
    }

    public long getUserKey() {
        return userKey;
    }
}
