package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDuplicateOrganizationException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidNameException;
import Thor.API.Exceptions.tcInvalidOperationException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.ResourceData;

import java.util.Map;

/**
 * Server-side form of the organization operations: each method takes the caller's wrapped client
 * context as its last String argument, so a delegate can replay the caller's context on the remote
 * side.
 */
public abstract interface tcOrganizationOperationsIntfExtended
{
  /**
   * Returns the key of the new organization as a long; the Map holds the attribute values to
   * store.
   */
  public abstract long createOrganizationx(Map paramMap, String paramString)
    throws tcDuplicateOrganizationException, tcAttributeMissingException, tcInvalidAttributeException, tcInvalidNameException, tcAPIException, tcAPIException;

  public abstract void deleteOrganizationx(long paramLong, String paramString)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  /**
   * This overload takes a result set of the current row along with the new values, which is why it
   * alone can report stale data.
   */
  public abstract void updateOrganizationx(tcResultSet paramtcResultSet, Map paramMap, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcStaleDataUpdateException, tcAPIException;

  /**
   * This overload picks the organization by key and takes no snapshot, so it declares no
   * stale-data exception.
   */
  public abstract void updateOrganizationx(long paramLong, Map paramMap, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract void enableOrganizationx(long paramLong, String paramString)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract void disableOrganizationx(long paramLong, String paramString)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getAdministratorsx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getAdministratorsx(Map paramMap, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * The two keys are passed as the first two longs, and the Map carries extra data; the overload
   * without the Map takes only the keys.
   */
  public abstract long provisionObjectx(long paramLong1, long paramLong2, Map paramMap, String paramString)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  public abstract long provisionObjectx(long paramLong1, long paramLong2, String paramString)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getObjectsx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * The two ints bound a slice of the results, and the Map narrows which rows come back.
   */
  public abstract tcResultSet getObjectsx(long paramLong, int paramInt1, int paramInt2, Map paramMap, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet findOrganizationsx(Map paramMap, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getEncodedValuex(String paramString1, String paramString2, String paramString3)
    throws tcAPIException, tcAPIException;

  public abstract void addAdministratorx(long paramLong1, long paramLong2, boolean paramBoolean1, boolean paramBoolean2, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException;

  public abstract void removeAdministratorx(long paramLong1, long paramLong2, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException;

  public abstract void updateAdministratorx(long paramLong1, long paramLong2, boolean paramBoolean1, boolean paramBoolean2, String paramString)
    throws tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministratorsx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministratorsx(Map paramMap, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * Like provisionObjectx, but hands back a ResourceData value instead of a bare key.
   */
  public abstract ResourceData provisionResourcex(long paramLong1, long paramLong2, String paramString)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * Checks whether provisioning is allowed without doing it, so it declares no
   * provisioning-not-allowed exception.
   */
  public abstract boolean canResourceBeProvisionedx(long paramLong1, long paramLong2, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet findOrganizationsFilteredx(Map paramMap, String[] paramArrayOfString, String paramString)
    throws tcAPIException, tcAPIException;

  /**
   * Adds paging bounds, the sort columns and a boolean for the sort direction to the two-argument
   * filtered search.
   */
  public abstract tcResultSet findOrganizationsFilteredx(Map paramMap, String[] paramArrayOfString1, int paramInt1, int paramInt2, String[] paramArrayOfString2, boolean paramBoolean, String paramString)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getListOfUsersx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getSubOrganizationsx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract void addObjectAllowedx(long paramLong1, long paramLong2, boolean paramBoolean, String paramString)
    throws tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException, tcAPIException;

  public abstract void addObjectAllowedx(long paramLong1, long paramLong2, Map paramMap, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException;

  /**
   * The bulk forms take an array of keys and may throw tcBulkException when some entries fail
   * while others succeed.
   */
  public abstract void enableOrganizationsx(long[] paramArrayOfLong, String paramString)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void disableOrganizationsx(long[] paramArrayOfLong, String paramString)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void deleteOrganizationsx(long[] paramArrayOfLong, String paramString)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract long getNumberOfUsersx(long paramLong, String paramString)
    throws tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract long getNumberOfSubOrgsx(long paramLong, String paramString)
    throws tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract void removeObjectAllowedx(long paramLong1, long paramLong2, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException;

  public abstract void updateObjectAllowedx(long paramLong1, long paramLong2, Map paramMap, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException;

  public abstract tcResultSet getObjectsAllowedx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * Moves every user in the array under the organization given by the single long.
   */
  public abstract void moveUsersx(long[] paramArrayOfLong, long paramLong, String paramString)
    throws tcAPIException, tcUserNotFoundException, tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  public abstract void moveOrganizationsx(long[] paramArrayOfLong, long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  public abstract tcResultSet getUnassignedResourcesx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedSubOrganizationsx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedUsersx(long paramLong, String paramString)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract String getNamex(String paramString)
    throws tcAPIException;

  /**
   * The closing and locale setters declare no checked exceptions, so callers get no checked signal
   * when they fail.
   */
  public abstract void closex(String paramString);

  public abstract void setCountryx(String paramString1, String paramString2);

  public abstract void setLanguagex(String paramString1, String paramString2);

  public abstract void setVariantx(String paramString1, String paramString2);
}
