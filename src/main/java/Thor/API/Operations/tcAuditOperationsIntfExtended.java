package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

/**
 * Remote-side counterpart of the delegate. Each method mirrors a delegate method with an "x"
 * suffix and takes the wrapped context string as its last argument.
 */
public abstract interface tcAuditOperationsIntfExtended
{
  public abstract void generateSnapshotx(long lOIU, String lContext)
    throws tcAPIException;

  public abstract tcResultSet getUserProfilex(long lOIU, String lContext)
    throws tcAPIException, tcAPIException;

  /**
   * The parameter is an int to match processAuditMessageOnline in the delegate.
   */
  public abstract boolean processAuditMessageOnlinex(int lOIU, String lContext)
    throws tcAPIException, tcAPIException;

  public abstract void reIssueAuditMessageByIdentifierx(String lEventId, String lMessageType, String lContext)
    throws tcAPIException, tcAPIException;

  public abstract void processIdentifierOfflinex(String lEventId, String lMessageType, String lUserKey, String lOrganization, String lContext)
    throws tcAPIException, tcAPIException;

  public abstract String[] getUsersWithNoSnapshotsx(String lContext)
    throws tcAPIException, tcAPIException;

  public abstract void generateSnapshotForUserOnlinex(long lOIU, String lContext)
    throws tcAPIException, tcAPIException;

  public abstract void generateGPASnapshotx(long lOIU, String lContext)
    throws tcAPIException;

  public abstract String getNamex(String lContext)
    throws tcAPIException;

  /**
   * Like the setters below, this declares no checked exception, in line with the matching delegate
   * methods.
   */
  public abstract void closex(String lContext);

  public abstract void setCountryx(String country, String lContext);

  public abstract void setLanguagex(String language, String lContext);

  public abstract void setVariantx(String variant, String lContext);
}
