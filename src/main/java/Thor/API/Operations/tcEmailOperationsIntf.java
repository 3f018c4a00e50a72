/*
 * Declares email-definition operations, built on tcUtilityOperationsIntf. Lookups take a raw Map
 * or one or two long keys and return a tcResultSet or a String.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidEmailTypeException;
import Thor.API.Exceptions.tcNoEmailAddressException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * The operations that tcEmailOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcEmailOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Takes search values as a raw Map.
   */
  public abstract tcResultSet findEmailDefinition(Map map)
    throws tcAPIException, tcAPIException;

  /**
   * Takes two long keys and declares tcInvalidEmailTypeException.
   */
  public abstract String getProvisioningEmailBody(long firstKey, long secondKey)
    throws tcAPIException, tcInvalidEmailTypeException, tcAPIException;

  /**
   * Takes one long key and returns a String.
   */
  public abstract String getEmailSubject(long key)
    throws tcAPIException, tcAPIException;

  /**
   * Takes two long keys, like getProvisioningEmailBody, but declares only tcAPIException.
   */
  public abstract String getProvisioningEmailFrom(long firstKey, long secondKey)
    throws tcAPIException, tcAPIException;

  /**
   * Declares tcNoEmailAddressException for the group key.
   */
  public abstract String getEmailAddressForGroup(long groupKey)
    throws tcAPIException, tcNoEmailAddressException, tcAPIException;
}
