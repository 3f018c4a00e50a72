// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): the result of checking a password against a policy.
package oracle.idm.common.ipf.api.vo;

import java.util.List;

import oracle.idm.common.ipf.api.vo.desc.PasswordPolicyDescription;
import oracle.idm.common.ipf.api.vo.desc.PasswordPolicyViolationsDescription;

/**
 * Adds the policy settings, policy description and violations description, all fixed at
 * construction, to ValidationResult's validity flag and messages.
 */
public class PasswordValidationResult extends ValidationResult {

    private static final long serialVersionUID = 1L;

    private final PasswordPolicyInfo passwordPolicyInfo;
    private final PasswordPolicyDescription passwordPolicyDescription;
    private final PasswordPolicyViolationsDescription passwordPolicyViolationsDescription;

    public PasswordValidationResult(boolean valid, List<Message> messages, PasswordPolicyInfo passwordPolicyInfo,
            PasswordPolicyDescription passwordPolicyDescription,
            PasswordPolicyViolationsDescription passwordPolicyViolationsDescription) {
        super(valid, messages);
        this.passwordPolicyInfo = passwordPolicyInfo;
        this.passwordPolicyDescription = passwordPolicyDescription;
        this.passwordPolicyViolationsDescription = passwordPolicyViolationsDescription;
    }

    public PasswordPolicyInfo getPasswordPolicyInfo() {
        return passwordPolicyInfo;
    }

    public PasswordPolicyDescription getPasswordPolicyDescription() {
        return passwordPolicyDescription;
    }

    public PasswordPolicyViolationsDescription getPasswordPolicyViolationsDescription() {
        return passwordPolicyViolationsDescription;
    }
}
