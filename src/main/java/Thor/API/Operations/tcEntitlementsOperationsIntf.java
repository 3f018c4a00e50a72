/*
 * Declares entitlement operations on top of tcUtilityOperationsIntf. Searches use a Map. Creation
 * is overloaded to take either a List or a single Map.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;

import java.util.List;
import java.util.Map;

/**
 * The operations that tcEntitlementsOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface tcEntitlementsOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Takes criteria as a raw Map.
   */
  public abstract tcResultSet findEntitlements(Map map)
    throws tcAPIException, tcAPIException;

  /**
   * Takes a List and returns a long array.
   */
  public abstract long[] createEntitlementList(List list)
    throws tcInvalidAttributeException, tcAPIException;

  /**
   * Takes a single Map and returns one long.
   */
  public abstract long createEntitlementList(Map map)
    throws tcInvalidAttributeException, tcAPIException;

  /**
   * Takes a List together with a tcDataSet.
   */
  public abstract void modfiyEntitlementlist(List list, tcDataSet dataSet)
    throws tcAPIException, tcAPIException;
}
