/*
 * Answers the authorization code's two grant questions. Each parses the string key to a long and
 * asks the platform's ProvisioningService. A failure from the service call is rethrown as
 * IllegalStateException that carries the user, the key and the cause, so an error never comes back
 * as false.
 */
package oracle.iam.provisioning.impl;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.ProvisioningManagerProvider;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;

/**
 * The provisioning plug-in of the authorization code: answers from the provisioning service.
 */
public class ProvisioningManagerProviderImpl implements ProvisioningManagerProvider {

    public boolean isAppInstanceGrantedToUser(String userKey, String appInstanceKey) {
        try {
            return Platform.getService(ProvisioningService.class).isApplicationInstanceProvisionedToUser(userKey,
                    new ApplicationInstance(Long.parseLong(appInstanceKey)));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot tell whether the application instance " + appInstanceKey
                    + " is provisioned to the user " + userKey + ": " + e.getMessage(), e);
        }
    }

    public boolean isEntitlementGrantedToUser(String userKey, String entitlementKey) {
        Entitlement entitlement = new Entitlement();
        // The parse runs before the try, so a non-numeric key throws NumberFormatException
        // unwrapped. In isAppInstanceGrantedToUser the parse is inside the try and gets wrapped.
        entitlement.setEntitlementKey(Long.parseLong(entitlementKey));
        try {
            return Platform.getService(ProvisioningService.class).isEntitlementProvisionedToUser(userKey, entitlement);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot tell whether the entitlement " + entitlementKey
                    + " is provisioned to the user " + userKey + ": " + e.getMessage(), e);
        }
    }
}
