/*
 * Runnable that enables one provisioned account. The constructor logs in as the internal OIM
 * identity and looks up the provisioning service from that client. run() calls enable on the
 * stored account key and logs out in its finally block, so the login made at construction covers a
 * single run.
 */
package oracle.iam.provisioning.scheduletasks;

import java.io.Serializable;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.resources.LRB;

public class AccountSunriseThread implements Runnable
{
    private static final String CLASS_NAME = "oracle.iam.provisioning.scheduledtasks.AccountSunriseThread";
    private OIMInternalClient oimClient = new OIMInternalClient();
    private long acctKey = 0L;
    private ProvisioningService provSvc = null;
    
    public AccountSunriseThread(long acctKey)
    {
        this.acctKey = acctKey;
        try
        {
            this.oimClient.loginAsOIMInternal();
        } catch( LoginException le )
        {
          __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), 
                          new Object[] {"AccountSunriseThread", le.getMessage()});
        }
        provSvc = this.oimClient.getService(ProvisioningService.class);
    }

    // Enables the account synchronously.
    @Override
    public void run()
    {
        String METHOD_NAME = "run";
        System.out.println("Enable acct key:"+this.acctKey);
        try
        {
           provSvc.enable(this.acctKey);
        } catch( Exception gpe )
        {
          Serializable[] params = {
          CLASS_NAME + '/' + METHOD_NAME, this.acctKey};
           __.LOGGER.logp(Level.SEVERE,getClass().getName(),"run",
                             "IAM-4068005", params);
        }
        finally
        {
         // Runs after success or failure and ends the session opened in the constructor.
         oimClient.logout();
        }
    }
}
