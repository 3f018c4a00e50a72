/*
 * Declares the contract the delegate forwards to: one x-suffixed method per public
 * application-management operation, each with a trailing String that carries the caller's wrapped
 * context. Other parameters and checked exceptions match the operations the delegate exposes, so
 * adding an operation means a method here plus a forwarding method in the delegate.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AuthorizationFailedException;
import oracle.iam.provisioning.exception.ConnectorException;
import oracle.iam.provisioning.exception.DuplicateApplicationException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.exception.NoSuchEntityException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.OperationResult;

/**
 * Interfaces are implicitly abstract, so the modifier changes nothing. Whatever the last parameter
 * is named, the delegate fills it with the ContextManager.wrapContext() output.
 */
public abstract interface ApplicationServiceExtended {
    boolean deletex(String applicationKey, String OIMUserID)
            throws NoSuchEntityException, AuthorizationFailedException,
                   GenericAppConfigException;

    Application createx(Application application, String OIMUserID)
            throws DuplicateApplicationException,
                   AuthorizationFailedException,
                   GenericAppConfigException;

    /**
     * Takes a raw List of object classes and returns an OperationResult instead of an Application.
     * It is the only create method that can throw DuplicateApplicationObjectclassException.
     */
    OperationResult createx(Application application, List objectClasses, String OIMUserID)
        throws DuplicateApplicationException,
               DuplicateApplicationObjectclassException,
               AuthorizationFailedException,
               GenericAppConfigException;

    Application modifyx(Application application, String OIMUserID)
        throws NoSuchEntityException,
               AuthorizationFailedException,
               GenericAppConfigException;

    OperationResult modifyx(Application application, List applicationObjectclasses, String OIMUserID)
        throws NoSuchEntityException,
               AuthorizationFailedException,
               GenericAppConfigException;

    boolean activatex(String applicationKey, String OIMUserID)
            throws NoSuchEntityException, AuthorizationFailedException,
                   GenericAppConfigException;

    /**
     * Returns nothing: returning without an exception means success, and failures to reach the
     * system arrive as ConnectorException.
     */
    void testConnectionx(String applicationKey, String oimUserID)
            throws NoSuchEntityException, AuthorizationFailedException,
                   ConnectorException;

    boolean deactivatex(String applicationKey, String OIMUserID)
            throws NoSuchEntityException, AuthorizationFailedException,
                   GenericAppConfigException;

    Application findApplicationByNamex(String name, String OIMUserID)
            throws AuthorizationFailedException,
                   GenericAppConfigException;

    Application findApplicationByIDx(String applicationKey, String OIMUserID)
            throws AuthorizationFailedException,
                   GenericAppConfigException;

    /**
     * Search entry point; the delegate passes both the criteria and the map of extra parameters
     * through unchanged.
     */
    List findApplicationx(SearchCriteria searchCriteria, HashMap extendedParameters, String OIMUserID)
            throws AuthorizationFailedException,
                   GenericAppConfigException;

    List getSupportedApplicationObjectclassesx(Application application, String OIMUserID)
            throws AuthorizationFailedException,
                   ConnectorException;

    List getConfiguredApplicationObjectclassesx(String key, String OIMUserID)
        throws NoSuchEntityException,
               AuthorizationFailedException,
               ConnectorException;
}
