/*
 * Runnable that revokes one entitlement assignment by looking up the entitlement instance by its
 * ent_assign key and passing it to revokeEntitlement through an internal client session. Login
 * happens in the constructor and logout in run's finally block, so each instance pairs one login
 * with one run.
 */
package oracle.iam.provisioning.scheduletasks;

import java.io.Serializable;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.vo.EntitlementInstance;

public class EntitlementSunsetThread implements Runnable {
    private static final String CLASS_NAME = "oracle.iam.provisioning.scheduledtasks.EntitlementSunsetThread";

    private long entAssignKey = 0;
    private OIMInternalClient oimClient = new OIMInternalClient();

    public EntitlementSunsetThread(long eaKey) {
        entAssignKey = eaKey;
        try {
            // A login failure is logged and not thrown, so the object is still created and run
            // still attempts the revoke.
            oimClient.loginAsOIMInternal();
        } catch (LoginException le) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{"EntitlementSunriseThread", le.getMessage()});
        }
    }

    public void run() {
        final String METHOD_NAME = "run";

        ProvisioningService provSvc = oimClient.getService(ProvisioningService.class);
        System.out.println("Revoke  " + "ent_assign_key:" + entAssignKey);
        EntitlementInstance entInstance = null;
        try {

            entInstance = provSvc.getEntitlementInstance(entAssignKey);
            provSvc.revokeEntitlement(entInstance);

        } catch (Exception gpe) {
            Serializable[] params = {CLASS_NAME + "/" + METHOD_NAME, entAssignKey};
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "run", "IAM-4068005",
                    params);
            return;
        } finally {
            oimClient.logout();
        }
    }
}
