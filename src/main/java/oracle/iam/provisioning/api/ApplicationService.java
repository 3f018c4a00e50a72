/*
 * Declares application management operations: creating and modifying an application alone or with
 * its object classes; activating, deactivating and deleting by name; testing the connection;
 * finding by name, id or search criteria; and listing object classes. Every operation declares
 * AuthorizationFailedException, and the three that declare ConnectorException do not declare
 * GenericAppConfigException.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AuthorizationFailedException;
import oracle.iam.provisioning.exception.ConnectorException;
import oracle.iam.provisioning.exception.DuplicateApplicationException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.exception.NoSuchEntityException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.ApplicationObjectclass;
import oracle.iam.provisioning.vo.OperationResult;

@Service
public interface ApplicationService
{
  public Application create(Application application)
    throws DuplicateApplicationException, AuthorizationFailedException, GenericAppConfigException;

  /**
   * The forms that take an object class list return an OperationResult instead of the Application,
   * and only this create declares DuplicateApplicationObjectclassException.
   */
  public OperationResult create(Application application, List<ApplicationObjectclass> objectClasses)
    throws DuplicateApplicationException, DuplicateApplicationObjectclassException, AuthorizationFailedException, GenericAppConfigException;

  public Application modify(Application application)
    throws NoSuchEntityException, AuthorizationFailedException, GenericAppConfigException;

  public OperationResult modify(Application application, List<ApplicationObjectclass> objectClasses)
    throws NoSuchEntityException, AuthorizationFailedException, GenericAppConfigException;

  public boolean activate(String name)
    throws NoSuchEntityException, AuthorizationFailedException, GenericAppConfigException;

  public boolean deactivate(String name)
    throws NoSuchEntityException, AuthorizationFailedException, GenericAppConfigException;

  public boolean delete(String name)
    throws NoSuchEntityException, AuthorizationFailedException, GenericAppConfigException;

  /**
   * Returns nothing, so success is shown only by the absence of an exception.
   */
  public void testConnection(String name)
    throws NoSuchEntityException, AuthorizationFailedException, ConnectorException;

  /**
   * Lookups by name or id declare no NoSuchEntityException, unlike activate, deactivate and
   * delete.
   */
  public Application findApplicationByName(String name)
    throws AuthorizationFailedException, GenericAppConfigException;

  public Application findApplicationByID(String id)
    throws AuthorizationFailedException, GenericAppConfigException;

  public List<Application> findApplication(SearchCriteria criteria, HashMap<String, Object> map)
    throws AuthorizationFailedException, GenericAppConfigException;

  /**
   * Takes an Application value, whereas getConfiguredApplicationObjectclasses takes a name and can
   * report NoSuchEntityException.
   */
  public List<ApplicationObjectclass> getSupportedApplicationObjectclasses(Application application)
    throws AuthorizationFailedException, ConnectorException;

  public List<ApplicationObjectclass> getConfiguredApplicationObjectclasses(String applName)
    throws NoSuchEntityException, AuthorizationFailedException, ConnectorException;
}
