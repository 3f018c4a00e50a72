/*
 * Declares password calls keyed by long user, object, object-instance and process-instance keys,
 * on top of tcUtilityOperationsIntf. All three setter calls return void and declare
 * tcPolicyFailedException. Every getter declares only tcAPIException and returns either a
 * tcResultSet or a raw HashMap.
 */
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
  public abstract HashMap getUserPasswordPolicyDescription(long userKey)
    throws tcAPIException, tcAPIException;

  public abstract void setXelleratePassword(long userKey, String password)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  /**
   * This form differs from the two-argument form only by the extra skipScreening flag; both
   * declare the same exceptions.
   */
  public abstract void setXelleratePassword(long userKey, String password, boolean skipScreening)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  /**
   * One password string is passed for the whole array of object instance keys.
   */
  public abstract void setObjectPasswords(long userKey, long [] objectInstanceKeys, String password)
    throws tcAPIException, tcPolicyFailedException, tcAPIException;

  public abstract tcResultSet getObjectPasswordPolicy(long objectKey)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getUserPasswordPolicy(long userKey)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectInstancePasswordPolicyDescription(long objectInstanceKey)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getObjectPasswordPolicyDescription(long objectKey)
    throws tcAPIException, tcAPIException;

  /**
   * This overload adds a userKey to the object key; both forms return a HashMap.
   */
  public abstract HashMap getObjectPasswordPolicyDescription(long objectKey, long userKey)
    throws tcAPIException, tcAPIException;

  public abstract HashMap getProcessPasswordPolicyDescription(long processInstanceKey)
    throws tcAPIException, tcAPIException;
}
