/*
 * Contract the delegate calls on the remote bean. Each method matches one public operation of the
 * delegate, with an "x" suffix and a trailing context string that the client produces through
 * ContextManager.wrapContext.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

public abstract interface tcAuditOperationsIntfExtended
{
  public abstract void generateSnapshotx(long lOIU, String context)
    throws tcAPIException;

  public abstract tcResultSet getUserProfilex(long lOIU, String context)
    throws tcAPIException, tcAPIException;

  /**
   * Takes an int key, matching processAuditMessageOnline in the delegate, while the snapshot
   * methods take long.
   */
  public abstract boolean processAuditMessageOnlinex(int lOIU, String context)
    throws tcAPIException, tcAPIException;

  public abstract void reIssueAuditMessageByIdentifierx(String lEventId, String lMessageType, String context)
    throws tcAPIException, tcAPIException;

  public abstract void processIdentifierOfflinex(String lEventId, String lMessageType, String lUserKey, String lOrganization, String context)
    throws tcAPIException, tcAPIException;

  public abstract String[] getUsersWithNoSnapshotsx(String context)
    throws tcAPIException, tcAPIException;

  public abstract void generateSnapshotForUserOnlinex(long lOIU, String context)
    throws tcAPIException, tcAPIException;

  public abstract void generateGPASnapshotx(long lOIU, String context)
    throws tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  /**
   * This and the three locale setters declare no checked exception, matching their delegate
   * wrappers, which declare none either.
   */
  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
