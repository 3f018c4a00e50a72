/*
 * Runnable that either disables or revokes one provisioned account. The constructor stores the key
 * and action, logs in as the internal OIM identity and looks up the provisioning service. run()
 * picks the call from the action, logs any failure instead of throwing, and logs out in its
 * finally block, so one instance serves one run.
 */
package oracle.iam.provisioning.scheduletasks;

import java.io.Serializable;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.resources.LRB;

public class AccountSunsetThread implements Runnable
{
    private static final String CLASS_NAME = "oracle.iam.provisioning.scheduledtasks.AccountSunsetThread";
    private long acctKey = 0L;
    /**
     * Default only; the constructor always overwrites it with its argument, which may be null.
     */
    private String action = "DISABLE";
    private ProvisioningService provSvc = null;
    private OIMInternalClient oimClient = new OIMInternalClient();

    public AccountSunsetThread(long acctKey, String action)
    {
        this.acctKey = acctKey;
        this.action = action;

        try
        {
            this.oimClient.loginAsOIMInternal();
        } catch( LoginException le )
        {
          __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), 
                          new Object[] {"AccountSunsetThread", le.getMessage()});
        }

        provSvc = this.oimClient.getService(ProvisioningService.class);
    }

    // Disables or revokes the account synchronously, depending on the action.
    @Override
    public void run()
    {
        String METHOD_NAME = "run";
        // A second lookup from the same client; this local, not the field, is used below.
        ProvisioningService provSvc = this.oimClient.getService(ProvisioningService.class);
        System.out.println("Disable acct key:"+this.acctKey);

        try
        {
            // The match ignores case, and any other action, such as "REVOKE", takes the revoke
            // branch; a null action throws NullPointerException here, which the catch below logs.
            if (this.action.equalsIgnoreCase("DISABLE"))
            {
              provSvc.disable(this.acctKey);
            } else
            {
              provSvc.revoke(this.acctKey);
            }
        } catch( Exception gpe )
        {
           Serializable[] params = {CLASS_NAME + '/' + METHOD_NAME, 
                                     this.acctKey};
           __.LOGGER.logp(Level.SEVERE,getClass().getName(),"run", 
                        "IAM-4068010", params);
        }
        finally
        {
         // Runs after success or failure and ends the session opened in the constructor.
         oimClient.logout();
        }
    }

}
