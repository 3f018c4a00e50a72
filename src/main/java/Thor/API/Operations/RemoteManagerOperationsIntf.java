package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.remotemanager.RMSData;

/**
 * The operations that RemoteManagerOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface RemoteManagerOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Besides true or false, a caller must handle tcAPIException.
   */
  public abstract boolean isRMRunning(RMSData moRMSData)
    throws tcAPIException;
}
