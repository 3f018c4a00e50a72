// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.password): makes passwords that
// satisfy a policy.
package oracle.idm.common.ipf.api.password;

import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.UserInfoInterface;

public interface RandomPasswordGenerator {

    char[] generatePassword(PasswordPolicy policy, UserInfoInterface user);
}
