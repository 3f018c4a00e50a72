/*
 * Declares the platform service contract for system properties. It covers creating, updating and
 * deleting properties, reading one by keyword or all at once, and searching either with row paging
 * or with chosen return attributes. Change and search methods each declare the specific checked
 * failures they can raise. One read is marked through ServiceMethod so callers need not be
 * authenticated.
 */
package oracle.iam.conf.api;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.conf.exception.InvalidDataLevelException;
import oracle.iam.conf.exception.InvalidSearchOptionException;
import oracle.iam.conf.exception.InvalidSystemPropertyValueException;
import oracle.iam.conf.exception.MissingRequiredValueException;
import oracle.iam.conf.exception.NoSuchSystemPropertyExistException;
import oracle.iam.conf.exception.StaleDataException;
import oracle.iam.conf.exception.SystemConfigurationManagementException;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.exception.SystemPropertyAlreadyExistException;
import oracle.iam.conf.vo.SearchResult;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.annotations.ServiceMethod;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

@Service
public abstract interface SystemConfigurationService
{
  /**
   * Returns a long and declares separate checked exceptions for a property that already exists and
   * for missing required values, so callers can handle each case on its own.
   */
  public abstract long addSystemProperty(SystemProperty systemProperty)
    throws SystemConfigurationManagementException, SystemPropertyAlreadyExistException, MissingRequiredValueException, SystemConfigurationServiceException;

  /**
   * Takes a Date alongside the property and declares StaleDataException. It also declares failures
   * for a missing property, a bad data level or an invalid value.
   */
  public abstract void updateSystemProperty(SystemProperty systemProperty, Date modifiedOn)
    throws SystemConfigurationManagementException, NoSuchSystemPropertyExistException, SystemPropertyAlreadyExistException, StaleDataException, InvalidDataLevelException, InvalidSystemPropertyValueException, MissingRequiredValueException, SystemConfigurationServiceException;

  /**
   * Deletion is by keyword plus a Date, and like the update it can raise StaleDataException and
   * InvalidDataLevelException.
   */
  public abstract long deleteSystemProperty(String keyword, Date modifiedOn)
    throws SystemConfigurationManagementException, NoSuchSystemPropertyExistException, StaleDataException, InvalidDataLevelException, InvalidSystemPropertyValueException, SystemConfigurationServiceException;

  /**
   * Single lookup by keyword, whose only declared failure is the general service exception.
   */
  public abstract SystemProperty getSystemProperty(String keyword)
    throws SystemConfigurationServiceException;

  /**
   * Paged search that returns SearchResult rows bounded by startRow and endRow, and raises
   * InvalidSearchOptionException for bad criteria.
   */
  public abstract List<SearchResult> search(SearchCriteria criteria, int startRow, int endRow)
    throws InvalidSearchOptionException;

  /**
   * Declares no checked exceptions, unlike the other read methods.
   */
  public abstract List<SystemProperty> getAllSystemProperties();

  /**
   * Reads a system property without requiring an authenticated caller.
   */
  @ServiceMethod(unauthenticated = true)
  public abstract SystemProperty getSystemPropertiesForUnauthenticatedUsers(String keyword)
    throws SystemConfigurationServiceException;
  
  /**
   * Searches system properties.
   * 
   * @param criteria search criteria
   * @param retAttrs attributes to return
   * 
   * @return List&lt;SystemProperty&gt;
   */
  public abstract List<SystemProperty> search(SearchCriteria criteria, Set<String> retAttrs, HashMap<String, Object> configParams, Map<String,Object> params)
    throws InvalidSearchOptionException;

  /**
   * Same as the four-argument search, with startRow and endRow added to bound the rows returned.
   */
  public abstract List<SystemProperty> search(SearchCriteria criteria, Set<String> retAttrs, HashMap<String, Object> configParams, Map<String,Object> params, int startRow, int endRow)
    throws InvalidSearchOptionException;


}
