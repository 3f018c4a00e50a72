package oracle.iam.passwordmgmt.vo;

import java.util.Date;

import oracle.idm.common.ipf.api.rules.PasswordHistoryRule;
import oracle.idm.common.ipf.api.rules.PasswordRule;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;

/**
 * A stored password policy: the policy with its key and who created and last changed it, and
 * when.
 */
public class OimPasswordPolicy extends PasswordPolicy {
    private static final long serialVersionUID = 1L;

    /**
     * The policy used when no policy applies: it has no rules.
     */
    public static final OimPasswordPolicy NULL_PASSWORD_POLICY = new OimPasswordPolicy();

    private String id;

    /**
     * The dates are stored as given and not copied, so the caller's Date objects stay shared with
     * this policy.
     */
    private Date create;

    /**
     * createBy and updateBy are 0 until set.
     */
    private long createBy;

    private Date update;

    private long updateBy;

    public String getId() {
        return id;
    }

    /**
     * The policy details, when set, carry the same key.
     */
    public void setId(String id) {
        this.id = id;
        // Without details the key is kept only here. Details set later do not receive it unless
        // setId is called again.
        if (getPasswordPolicyInfo() != null) {
            getPasswordPolicyInfo().setId(id);
        }
    }

    /**
     * The name from the policy details; null when there are none.
     */
    public String getName() {
        return getPasswordPolicyInfo() == null ? null : getPasswordPolicyInfo().getName();
    }

    /**
     * True when one of the policy rules is a password history rule.
     */
    public boolean containsHistoryRule() {
        // A policy with no rule list has no history rule.
        if (getPasswordRules() == null) {
            return false;
        }
        for (PasswordRule rule : getPasswordRules()) {
            // instanceof also matches subclasses of PasswordHistoryRule.
            if (rule instanceof PasswordHistoryRule) {
                return true;
            }
        }
        return false;
    }

    public Date getCreate() {
        return create;
    }

    public void setCreate(Date create) {
        this.create = create;
    }

    public long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    public Date getUpdate() {
        return update;
    }

    public void setUpdate(Date update) {
        this.update = update;
    }

    public long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(long updateBy) {
        this.updateBy = updateBy;
    }
}
