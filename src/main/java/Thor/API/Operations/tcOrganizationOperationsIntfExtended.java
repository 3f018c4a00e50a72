/*
 * Declares the organization operations. Every method name ends in x and takes one extra String
 * context argument after its own parameters. The operations create, update, enable, disable,
 * delete and move organizations, and they manage administrator groups, users, sub-organizations
 * and allowed or provisioned objects. Other methods read lookups, lists and counts. Organizations
 * are addressed by a long key or found through a Map of attributes, and lists come back as
 * tcResultSet. Several operations have both a single-key form and a long[] bulk form, and only the
 * bulk forms declare tcBulkException.
 */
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
 * Every method declares tcAPIException except closex and the three locale setters, which declare
 * no checked exceptions at all.
 */
public abstract interface tcOrganizationOperationsIntfExtended
{
  /**
   * Returns a long. Callers must handle the duplicate, missing-attribute, invalid-attribute and
   * invalid-name failures that this method declares for the attribute map.
   */
  public abstract long createOrganizationx(Map organizationAttributes, String context)
    throws tcDuplicateOrganizationException, tcAttributeMissingException, tcInvalidAttributeException, tcInvalidNameException, tcAPIException, tcAPIException;

  public abstract void deleteOrganizationx(long organizationKey, String context)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  /**
   * This overload takes the organization's current data as a tcResultSet. It is the only update
   * form that declares tcStaleDataUpdateException; the long-key overload below does not.
   */
  public abstract void updateOrganizationx(tcResultSet organizationInformation, Map updatedAttributes, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcStaleDataUpdateException, tcAPIException;

  public abstract void updateOrganizationx(long organizationKey, Map updatedAttributes, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract void enableOrganizationx(long organizationKey, String context)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract void disableOrganizationx(long organizationKey, String context)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  /**
   * Administrators can be read by organization key here or by an attribute map in the next
   * overload, and both declare tcOrganizationNotFoundException.
   */
  public abstract tcResultSet getAdministratorsx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getAdministratorsx(Map administratorAttributes, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * The two provisionObjectx overloads differ only in the extra objectAttributes map. Both return
   * a long and declare tcProvisioningNotAllowedException.
   */
  public abstract long provisionObjectx(long organizationKey, long catalogKey, Map objectAttributes, String context)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  public abstract long provisionObjectx(long organizationKey, long catalogKey, String context)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getObjectsx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * Paged overload of getObjectsx that adds pageSize, pageNumber and an attribute map. This
   * interface places no bounds on the two ints.
   */
  public abstract tcResultSet getObjectsx(long organizationKey, int pageSize, int pageNumber, Map objectAttributes, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet findOrganizationsx(Map organizationAttributes, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getEncodedValuex(String className, String encodedCode, String context)
    throws tcAPIException, tcAPIException;

  /**
   * addAdministratorx and updateAdministratorx take the same parameter list, including the
   * childOrganizations and automembership flags. removeAdministratorx takes only the two keys.
   */
  public abstract void addAdministratorx(long organizationKey, long groupKey, boolean childOrganizations, boolean automembership, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException;

  public abstract void removeAdministratorx(long organizationKey, long groupKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException;

  public abstract void updateAdministratorx(long organizationKey, long groupKey, boolean childOrganizations, boolean automembership, String context)
    throws tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministratorsx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministratorsx(Map administratorAttributes, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * Returns a ResourceData instead of a long. canResourceBeProvisionedx takes the same two keys,
   * returns a boolean and does not declare tcProvisioningNotAllowedException.
   */
  public abstract ResourceData provisionResourcex(long organizationKey, long resourceKey, String context)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  public abstract boolean canResourceBeProvisionedx(long organizationKey, long resourceKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet findOrganizationsFilteredx(Map organizationAttributes, String[] desiredAttributes, String context)
    throws tcAPIException, tcAPIException;

  /**
   * Keeps the same map and desiredAttributes arguments and adds pageSize, pageNumber,
   * sortingAttributes and a sortAscending flag.
   */
  public abstract tcResultSet findOrganizationsFilteredx(Map organizationAttributes, String[] desiredAttributes, int pageSize, int pageNumber, String[] sortingAttributes, boolean sortAscending, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getListOfUsersx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getSubOrganizationsx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * There are two addObjectAllowedx overloads, one taking a boolean defaultValue and the other an
   * attribute map. Only the map form declares tcInvalidAttributeException.
   */
  public abstract void addObjectAllowedx(long organizationKey, long catalogKey, boolean defaultValue, String context)
    throws tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException, tcAPIException;

  public abstract void addObjectAllowedx(long organizationKey, long catalogKey, Map attributes, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException;

  /**
   * Each bulk form takes an array of keys and declares the same exceptions as the matching
   * single-key method (enableOrganizationx, disableOrganizationx or deleteOrganizationx), plus
   * tcBulkException.
   */
  public abstract void enableOrganizationsx(long[] organizationKeys, String context)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void disableOrganizationsx(long[] organizationKeys, String context)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void deleteOrganizationsx(long[] organizationKeys, String context)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  /**
   * Both counts are returned as long and declare tcOrganizationNotFoundException for an unknown
   * key.
   */
  public abstract long getNumberOfUsersx(long organizationKey, String context)
    throws tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract long getNumberOfSubOrgsx(long organizationKey, String context)
    throws tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract void removeObjectAllowedx(long organizationKey, long catalogKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException;

  /**
   * updateObjectAllowedx takes the same arguments as the map form of addObjectAllowedx and
   * declares the same exceptions. removeObjectAllowedx needs only the two keys.
   */
  public abstract void updateObjectAllowedx(long organizationKey, long catalogKey, Map objectAttributes, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException;

  public abstract tcResultSet getObjectsAllowedx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * moveUsersx is the only method here that declares tcUserNotFoundException, and it also declares
   * tcBulkException for its usersKeys array.
   */
  public abstract void moveUsersx(long[] usersKeys, long organizationKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  /**
   * The organizations in organizationKeys are moved under targetOrganizationKey. The only
   * not-found failure declared is for organizations.
   */
  public abstract void moveOrganizationsx(long[] organizationKeys, long targetOrganizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  /**
   * The three getUnassigned methods share one shape: they take an organization key plus the
   * context and return a tcResultSet.
   */
  public abstract tcResultSet getUnassignedResourcesx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedSubOrganizationsx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedUsersx(long organizationKey, String context)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * getNamex, closex and the three locale setters take only the context besides their own value,
   * and only getNamex declares a checked exception.
   */
  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
