/*
 * Sets a new password on one account. execute first checks the AccountKey parameter with
 * DOBProvisioningUtil and fails the event before decryption if the account is not valid. It then
 * decrypts the AccountPassword parameter and calls the legacy password operations with the user
 * key and that one account inside a legacy-auth session. The session is ended in finally with the
 * logged-in user's name, which is read before the session begins.
 */
package oracle.iam.provisioning.handlers;

import Thor.API.Operations.tcPasswordOperationsIntf;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;

public class ChangeAccountPasswordActionHandler
  implements ActionHandler
{
  public void initialize(HashMap<String, String> hashMap)
  {
  }

  /**
   * Returns an empty ContextAwareString on success; every failure in validation or in the password
   * update is raised as an EventFailedException.
   */
  public ContextAware execute(long processId, long eventId, Orchestration orchestration)
  {
    String METHOD_NAME = "execute";

    HashMap orchParameters = orchestration.getParameters();
    String usrKey = (String)orchParameters.get("usr_key");

    String accountId = (String)orchParameters.get("AccountKey");
    String encryptedPwd = (String)orchParameters.get("AccountPassword");
    try
    {
      // An invalid account fails with its own error code and the account id. A
      // GenericProvisioningException from the check is rewrapped under a second code with
      // class/method, account id and message.
      boolean isValidAcct = DOBProvisioningUtil.isAccountValid(Long.valueOf(accountId));
      if (!isValidAcct) {
        String errorCode = "IAM-4065033";
        Serializable[] params = { accountId };
        __.LOGGER.logp(Level.SEVERE, getClass().getName(), "execute", errorCode, params);
        throw ProvisioningUtil.createEventFailedException(errorCode, null, getClass().getName(), null, params);
      }
    }
    catch (GenericProvisioningException e) {
      String errorCode = "IAM-4065014";
      Serializable[] params = { getClass() + "/" + METHOD_NAME, accountId, e.getMessage() };

      __.LOGGER.logp(Level.SEVERE, getClass().getName(), "execute", errorCode, params);
      throw ProvisioningUtil.createEventFailedException(errorCode, null, getClass().getName(), e, params);
    }

    char[] newPassword = null;
    try {
      // A decryption failure is only logged as a warning, under the class name with a "/validate"
      // suffix, and execution goes on with newPassword still null.
      newPassword = CryptoUtil.getDecryptedPassword(encryptedPwd, null);
    }
    catch (CryptoException e) {
      __.LOGGER.log(Level.WARNING, "IAM-4065014", new Serializable[] { getClass().getName() + "/validate", accountId, e.getMessage() });
    }

    String loggedInUserName = ContextManager.getOIMUser();

    OIMInternalClient oimClient = null;
    tcPasswordOperationsIntf tcPwdOp = null;
    try {
      oimClient = CommonUtil.beginLegacyAuth();
      tcPwdOp = oimClient.getService(tcPasswordOperationsIntf.class);
      // The account key is passed as a one-element long array, so each event sets the password of
      // exactly one account. Any exception is wrapped with class/method and account id, and
      // endLegacyAuth runs whether this succeeds or fails.
      tcPwdOp.setObjectPasswords(Long.valueOf(usrKey), new long[] { Long.valueOf(accountId).longValue() }, new String(newPassword));
    }
    catch (Exception e) {
      Serializable[] params = { getClass().getName() + "/" + METHOD_NAME, accountId };
      throw ProvisioningUtil.createEventFailedException("IAM-4065014", null, getClass().getName(), e, params);
    }
    finally {
      CommonUtil.endLegacyAuth(oimClient, loggedInUserName);
    }

    return new ContextAwareString("");
  }

  public BulkResult execute(long processId, long eventId, BulkOrchestration bulkOrchestration)
  {
    return null;
  }

  public void compensate(long processId, long eventId, AbstractGenericOrchestration abstractGenericOrchestration)
  {
  }

  public boolean cancel(long processId, long eventId, AbstractGenericOrchestration abstractGenericOrchestration)
  {
    return false;
  }
}
