package oracle.iam.platform.authopss.spi;

/**
 * Plug-in that tells whether accounts and entitlements are granted to a user.
 */
public interface ProvisioningManagerProvider {

    /**
     * Both methods take keys; RoleManagerProvider.resolveRoleNameToKey is where a role name
     * becomes a key.
     */
    boolean isAppInstanceGrantedToUser(String userKey, String appInstanceKey);

    boolean isEntitlementGrantedToUser(String userKey, String entitlementKey);
}
