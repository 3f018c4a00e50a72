/*
 * Declares lookup, create, update and delete operations on application instances, with bulk forms
 * for add, update and delete. The single-item methods list their specific checked failures, while
 * every bulk method declares only BulkException. Lists and maps are raw types, so the compiler
 * does not check their element types.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.BulkException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceNameException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.exception.RequestDataSetNotFoundException;
import oracle.iam.provisioning.vo.ApplicationInstance;

/**
 * Service contract implemented by ApplicationInstanceServiceDelegate.
 */
@Service
public interface ApplicationInstanceService {

    /**
     * Takes search criteria and a raw HashMap and returns a raw List; unlike the key and name
     * lookups, it declares no not-found exception.
     */
    List findApplicationInstance(SearchCriteria searchCriteria, HashMap hashMap) throws GenericAppInstanceServiceException;

    ApplicationInstance findApplicationInstanceByKey(long key) throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException;

    /**
     * Same lookup as the overload above, with an OperationContext passed as an extra argument.
     */
    ApplicationInstance findApplicationInstanceByKey(long key, OperationContext operationContext) throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException;

    ApplicationInstance findApplicationInstanceByName(String name) throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException;

    /**
     * Declares the most exceptions in this interface, separating a duplicate instance from a
     * duplicate name, and a missing IT resource, object or request data set.
     */
    ApplicationInstance addApplicationInstance(ApplicationInstance applicationInstance) throws ITResourceNotFoundException, ObjectNotFoundException, DuplicateApplicationInstanceException, DuplicateApplicationInstanceNameException, RequestDataSetNotFoundException, AccessDeniedException, GenericAppInstanceServiceException;

    ApplicationInstance updateApplicationInstance(ApplicationInstance applicationInstance) throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericAppInstanceServiceException;

    void deleteApplicationInstance(long key) throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericAppInstanceServiceException;

    List addApplicationInstances(List list) throws BulkException;

    /**
     * Takes an array of primitive keys and returns nothing; like the other bulk forms it declares
     * only BulkException.
     */
    void deleteApplicationInstances(long[] keys) throws BulkException;

    List updateApplicationInstances(List list) throws BulkException;

    /**
     * Scopes the search by an object name as well as the criteria and map, and is the only find
     * here that declares ObjectNotFoundException.
     */
    List findParentApplicationInstance(String objectName, SearchCriteria searchCriteria, HashMap hashMap) throws ObjectNotFoundException, GenericAppInstanceServiceException;

}
