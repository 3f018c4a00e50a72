package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcPolicyFailedException;
import Thor.API.tcResultSet;

import java.util.HashMap;

/**
 * The operations that tcPasswordOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcPasswordOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract HashMap getUserPasswordPolicyDescription(long arg0)
    throws tcAPIException, tcAPIException;

  public abstract void setXelleratePassword(long arg0, String arg1)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  public abstract void setXelleratePassword(long arg0, String arg1, boolean arg2)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  public abstract void setObjectPasswords(long arg0, long [] arg1, String arg2)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  public abstract tcResultSet getObjectPasswordPolicy(long arg0)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getUserPasswordPolicy(long arg0)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectInstancePasswordPolicyDescription(long arg0)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectPasswordPolicyDescription(long arg0)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectPasswordPolicyDescription(long arg0, long arg1)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getProcessPasswordPolicyDescription(long arg0)
    throws tcAPIException, tcAPIException;
}
