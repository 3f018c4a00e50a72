/*
 * Declares audit and snapshot operations, built on tcUtilityOperationsIntf. Most methods take a
 * long key. processAuditMessageOnline takes an int, and the reissue and offline methods take
 * Strings.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

/**
 * The operations that tcAuditOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcAuditOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Declares tcAPIException once.
   */
  public abstract void generateSnapshot(long lOIU)
    throws tcAPIException;

  /**
   * Returns a tcResultSet for the long key.
   */
  public abstract tcResultSet getUserProfile(long lOIU)
    throws tcAPIException, tcAPIException;

  /**
   * Takes an int rather than the long used elsewhere, and returns a boolean.
   */
  public abstract boolean processAuditMessageOnline(int lOIU)
    throws tcAPIException, tcAPIException;

  /**
   * Takes two Strings.
   */
  public abstract void reIssueAuditMessageByIdentifier(String lEventId, String lMessageType)
    throws tcAPIException, tcAPIException;

  /**
   * Takes four Strings, the user key among them as a String.
   */
  public abstract void processIdentifierOffline(String lEventId, String lMessageType, String lUserKey, String lOrganization)
    throws tcAPIException, tcAPIException;

  /**
   * Takes no argument and returns a String array.
   */
  public abstract String[] getUsersWithNoSnapshots()
    throws tcAPIException, tcAPIException;

  public abstract void generateSnapshotForUserOnline(long lOIU)
    throws tcAPIException, tcAPIException;

  /**
   * Declares tcAPIException once, like generateSnapshot.
   */
  public abstract void generateGPASnapshot(long lOIU)
    throws tcAPIException;
}
