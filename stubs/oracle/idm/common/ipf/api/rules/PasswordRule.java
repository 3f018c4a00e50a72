// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.rules): one rule a password
// must satisfy.
package oracle.idm.common.ipf.api.rules;

import java.io.Serializable;

import oracle.idm.common.ipf.api.vo.UserInfoInterface;
import oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription;

public abstract class PasswordRule implements Serializable {

    private static final long serialVersionUID = 1L;

    /** What the rule asks for. */
    public abstract PasswordRuleDescription getDescription();

    /** True when the password satisfies the rule for the user (the user may be null). */
    public abstract boolean validate(char[] password, UserInfoInterface user);
}
