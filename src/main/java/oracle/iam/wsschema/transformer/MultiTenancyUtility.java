package oracle.iam.wsschema.transformer;

import oracle.iam.identity.utils.Utils;

/**
 * Tells whether the server runs with several tenants.
 */
public class MultiTenancyUtility {

    public static boolean isMultiTenancyEnv() {
        // Asked anew on every call; nothing is cached here.
        return Utils.isMTFriendly();
    }
}
