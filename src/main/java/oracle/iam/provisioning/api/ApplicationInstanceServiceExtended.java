/*
 * Contract that ApplicationInstanceServiceDelegate calls for every operation. Each method takes
 * the delegate method's arguments plus a trailing interceptorCtx string, which the delegate fills
 * with the result of ContextManager.wrapContext(), or with null if wrapping failed.
 * Implementations arrive through a JNDI lookup, a setter or the Spring bean named
 * ApplicationInstanceServiceEJB.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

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

public interface ApplicationInstanceServiceExtended {

    /**
     * Search entry point. The delegate returns its list unchanged.
     */
    public List findApplicationInstancex(SearchCriteria searchCriteria, HashMap hashMap,String interceptorCtx) throws GenericAppInstanceServiceException;

    public ApplicationInstance findApplicationInstanceByKeyx(long key,String interceptorCtx) throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException;

    /**
     * Overload that carries an OperationContext in addition to the wrapped context string. The
     * delegate's two-argument key lookup uses the other overload.
     */
    public ApplicationInstance findApplicationInstanceByKeyx(long key, 
                                                            OperationContext operationContext,String interceptorCtx) throws ApplicationInstanceNotFoundException, 
               GenericAppInstanceServiceException;
    
    public ApplicationInstance findApplicationInstanceByNamex(String name,String interceptorCtx) throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException;

    /**
     * Single create. The declared exceptions match the delegate's addApplicationInstance, so they
     * pass through without translation.
     */
    public ApplicationInstance addApplicationInstancex(ApplicationInstance applicationInstance,String interceptorCtx) throws ITResourceNotFoundException, ObjectNotFoundException, DuplicateApplicationInstanceException, DuplicateApplicationInstanceNameException, RequestDataSetNotFoundException, AccessDeniedException, GenericAppInstanceServiceException;
    
    public ApplicationInstance updateApplicationInstancex(ApplicationInstance applicationInstance,String interceptorCtx) throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericAppInstanceServiceException;
    
    public void deleteApplicationInstancex(long key,String interceptorCtx) throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericAppInstanceServiceException;

    /**
     * The three bulk methods declare only BulkException. Any other failure must reach the delegate
     * as a runtime or EJB exception.
     */
    public List addApplicationInstancesx(List list,String interceptorCtx) throws BulkException;

    public void deleteApplicationInstancesx(long[] keys,String interceptorCtx) throws BulkException;

    public List updateApplicationInstancesx(List list,String interceptorCtx) throws BulkException;

    public List findParentApplicationInstancex(String objectName, 
                                              SearchCriteria searchCriteria, 
                                              HashMap hashMap,String interceptorCtx) throws ObjectNotFoundException, GenericAppInstanceServiceException;

}
