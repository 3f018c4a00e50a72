/*
 * Declares the remote password operations: setting a user's own password or one password across
 * several object instances, both of which can be refused with tcPolicyFailedException, and reading
 * the password policy that applies to an object or to a user.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcPolicyFailedException;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcPasswordIntf
  extends tcUtilityIntf
{
  public abstract void setXelleratePassword(long userKey, String password)
    throws tcAPIException, tcPolicyFailedException;
  
  /**
   * Applies a single password to every key in objectInstanceKeys.
   */
  public abstract void setObjectPasswords(long userKey, long[] objectInstanceKeys, String password)
    throws tcAPIException, tcPolicyFailedException;
  
  public abstract tcDataSetData getObjectPasswordPolicyData(long objectKey)
    throws tcAPIException;
  
  public abstract tcDataSetData getUserPasswordPolicyData(long userKey)
    throws tcAPIException;
  
  public abstract Object _deref();
}
