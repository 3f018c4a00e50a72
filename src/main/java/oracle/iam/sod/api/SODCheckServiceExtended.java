/*
 * Declares the remote operations behind SODCheckServiceDelegate. Each one mirrors a delegate
 * method under an x-suffixed name and takes one extra trailing String: the context the delegate
 * produces with ContextManager.wrapContext(), or null if wrapping failed.
 */
package oracle.iam.sod.api;

import java.sql.SQLException;

public abstract interface SODCheckServiceExtended
{
  public abstract void callbackBPELx(String eventName, String instanceId, String action, String comment, String context);

  public abstract boolean isSODCheckApplicableForRequestx(String taskId, String context);

  public abstract boolean isSODCheckEnabledx(String context);

  public abstract void initiateSODCheckx(String taskId, String context);

  public abstract void putBPELCallbackStringToDBx(String callbackKey, String templateName, String content, String context) throws SQLException;

  public abstract String getResultForSynchronousSoDCheckx(String taskId, String context);
}
