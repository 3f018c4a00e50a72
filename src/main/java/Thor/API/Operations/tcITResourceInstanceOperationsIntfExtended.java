/*
 * Declares the remote contract for IT resource instance operations in the same shape as the
 * definition contract: each operation takes its normal arguments plus a trailing String context.
 * It covers searching instances, reading and updating their parameters, creating, updating and
 * deleting instances, and managing administrator groups with read, write and delete flags. It
 * holds no state and fixes the method signatures that a caller and the remote bean share.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.DuplicateITResourceInstanceException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcRemoteManagerNotFoundException;
import Thor.API.tcResultSet;

import java.util.HashMap;
import java.util.Map;

public abstract interface tcITResourceInstanceOperationsIntfExtended
{
  public abstract tcResultSet findITResourceInstancesx(Map searchCriteria, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getITResourceInstanceParametersx(long instanceKey, String context)
    throws tcITResourceNotFoundException, tcAPIException, tcAPIException;

  /**
   * Administrators can be read either for one instance key or through a search criteria map; the
   * two overloads differ only in that first parameter.
   */
  public abstract tcResultSet getAdministratorsx(long instanceKey, String context)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;

  public abstract tcResultSet getAdministratorsx(Map searchCriteria, String context)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;

  /**
   * Unlike the other lookups, this one takes an instance name rather than a key or criteria map
   * and returns a HashMap instead of a tcResultSet.
   */
  public abstract HashMap getITResourceInstancesx(String name, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet findITResourceInstancesAnonymousx(Map searchCriteria, String context)
    throws tcAPIException, tcAPIException;

  public abstract void updateITResourceInstanceParametersx(long instanceKey, Map parameters, String context)
    throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  /**
   * Creation returns a long and can fail with DuplicateITResourceInstanceException or
   * tcAttributeMissingException as well as with invalid attributes.
   */
  public abstract long createITResourceInstancex(Map attributes, String context)
    throws tcAPIException, tcAttributeMissingException, DuplicateITResourceInstanceException, tcInvalidAttributeException, tcAPIException;

  /**
   * Group keys and the read, write and delete flags come as four separate arrays;
   * updateAdministratorsx takes the same shape, while removeAdministratorsx takes only the keys.
   */
  public abstract void addAdministratorsx(long instanceKey, long[] groupKeys, boolean[] readFlags, boolean[] writeFlags, boolean[] deleteFlags, String context)
    throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcITResourceNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void removeAdministratorsx(long instanceKey, long[] groupKeys, String context)
    throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void updateAdministratorsx(long instanceKey, long[] groupKeys, boolean[] readFlags, boolean[] writeFlags, boolean[] deleteFlags, String context)
    throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministratorsx(long instanceKey, String context)
    throws tcITResourceNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministratorsx(Map searchCriteria, String context)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;

  public abstract tcResultSet findITResourceInstancesByDefinitionx(long definitionKey, String context)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet findITResourceInstancesByRemoteManagerx(long remoteManagerKey, String context)
    throws tcRemoteManagerNotFoundException, tcAPIException, tcAPIException;

  /**
   * The filtered remote manager search adds an array of column names next to the criteria map and
   * can reject input with tcInvalidAttributeException.
   */
  public abstract tcResultSet findITResourceInstancesByRemoteManagerFilteredx(Map searchCriteria, String[] columns, String context)
    throws tcAPIException, tcInvalidAttributeException, tcAPIException;

  public abstract void updateITResourceInstancex(long instanceKey, Map attributes, String context)
    throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  public abstract void deleteITResourceInstancex(long instanceKey, String context)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;

  /**
   * The last five methods match the definition contract's name, close and locale operations, and
   * only getNamex among them declares a checked exception.
   */
  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
