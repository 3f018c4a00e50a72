// Stand-in for the identity-platform password API (oracle.idm.common.ipf.dpi): finds the policy that applies
// to a user, supplied by the application.
package oracle.idm.common.ipf.dpi;

import java.util.Locale;

import oracle.idm.common.ipf.api.exception.ConfigException;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.UserId;

public interface PasswordPolicyDpi {

    void init(Object config);

    PasswordPolicy getApplicablePolicy(UserId userId, IdentityStoreDpi identityStore, Locale locale,
            Object appContext) throws ConfigException;
}
