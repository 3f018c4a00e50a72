/*
 * Runnable that grants one entitlement assignment to its target by looking up the entitlement
 * instance by its ent_assign key and passing it to propagateEntitlementToTarget through an
 * internal client session. The constructor logs the client in, so the session opens when the
 * object is built rather than when run starts, and run logs out in its finally block.
 */
package oracle.iam.provisioning.scheduletasks;

import java.io.Serializable;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.vo.EntitlementInstance;

public class EntitlementSunriseThread implements Runnable {
    private static final String CLASS_NAME = "oracle.iam.provisioning.scheduledtasks.EntitlementSunriseThread";

    private long entAssignKey = 0;
    private OIMInternalClient oimClient = new OIMInternalClient();

    public EntitlementSunriseThread(long eaKey) {
        entAssignKey = eaKey;
        try {
            // A failed login is only logged; the object is still built and run still executes with
            // the client as it stands.
            oimClient.loginAsOIMInternal();
        } catch (LoginException le) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{"EntitlementSunriseThread", le.getMessage()});
        }
    }

    public void run() {
        final String METHOD_NAME = "run";

        ProvisioningService provSvc = oimClient.getService(ProvisioningService.class);
        ProvisioningServiceInternal provSvcInt =
                oimClient.getService(ProvisioningServiceInternal.class);
        System.out.println("Grant ent_status to  " + "ent_assign_key:" + entAssignKey);
        EntitlementInstance entInstance = null;
        try {

            entInstance = provSvc.getEntitlementInstance(entAssignKey);
            provSvcInt.propagateEntitlementToTarget(entInstance);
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
