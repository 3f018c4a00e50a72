// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api): builds the API over the
// application's user store and policy provider.
package oracle.idm.common.ipf.api;

import java.util.logging.Logger;

import oracle.idm.common.ipf.dpi.IdentityStoreDpi;
import oracle.idm.common.ipf.dpi.PasswordPolicyDpi;

public class IpfApiMgr {

    private IpfApiMgr() {
    }

    public static IpfApi getIpfApi(Logger logger, IpfApi.Mode mode, IdentityStoreDpi identityStore,
            PasswordPolicyDpi policyProvider, Object config) {
        if (identityStore == null || policyProvider == null) {
            throw new IllegalArgumentException("A user store and a policy provider are required");
        }
        identityStore.init(config);
        policyProvider.init(config);
        return new IpfApiImpl(logger, mode, identityStore, policyProvider);
    }
}
