package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.BulkException;
import oracle.iam.provisioning.exception.DuplicateEntitlementException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.FormFieldNotFoundException;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.LookupValueNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.vo.Entitlement;

/*
 * Remote form of the entitlement operations; each method also takes the wrapped client context.
 *
 * @see oracle.iam.provisioning.api.EntitlementService
 */
public interface EntitlementServiceExtended {

    /**
     * Adds a new Entitlement.
     *
     * @param context
     * @return
     * @throws ITResourceNotFoundException
     * @throws ObjectNotFoundException
     * @throws DuplicateEntitlementException
     * @throws GenericEntitlementServiceException
     * @throws FormFieldNotFoundException
     * @throws LookupValueNotFoundException
     * @throws FormNotFoundException
     * @throws AccessDeniedException
     */
    public Entitlement addEntitlementx(Entitlement entitlement,String context)
                throws ITResourceNotFoundException, ObjectNotFoundException,
                       DuplicateEntitlementException,
                       GenericEntitlementServiceException,
                       FormFieldNotFoundException,
                       LookupValueNotFoundException, FormNotFoundException,
                       AccessDeniedException;

    /**
     * Adds a set of Entitlements.
     *
     * @param entitlements
     * @param context
     * @return
     * @throws oracle.iam.provisioning.exception.BulkException
     *
     */
    public List addEntitlementsx(List entitlements,String context) throws BulkException;

    /**
     * Finds the specified Entitlement.
     *
     * @param entitlementKey
     * @param ctx
     * @param context
     * @return
     * @throws oracle.iam.provisioning.exception.GenericEntitlementServiceException
     *
     * @throws oracle.iam.provisioning.exception.EntitlementNotFoundException
     *
     */
    public Entitlement findEntitlementx(long entitlementKey,OperationContext ctx,String context)
                throws GenericEntitlementServiceException,
                       EntitlementNotFoundException;

    /**
     * Finds the specified Entitlement.
     *
     * @param entitlementKey
     * @param context
     * @return
     * @throws oracle.iam.provisioning.exception.GenericEntitlementServiceException
     *
     * @throws oracle.iam.provisioning.exception.EntitlementNotFoundException
     *
     */
    public Entitlement findEntitlementx(long entitlementKey,String context)
                throws GenericEntitlementServiceException,
                       EntitlementNotFoundException;



    /**
     * Retrieves a set of Entitlements.
     *
     * @param searchCriteria
     * @param attributes
     * @param context
     * @return
     * @throws oracle.iam.provisioning.exception.GenericEntitlementServiceException
     *
     */
    public List findEntitlementsx(SearchCriteria searchCriteria,
                                  HashMap attributes,String context)
    throws GenericEntitlementServiceException;

    /**
     * Updates the specified Entitlement.
     *
     * @param entitlement
     * @param context
     * @return
     * @throws oracle.iam.provisioning.exception.EntitlementNotFoundException
     *
     * @throws oracle.iam.provisioning.exception.GenericEntitlementServiceException
     *
     * @throws oracle.iam.platform.authopss.exception.AccessDeniedException
     *
     */
    public Entitlement updateEntitlementx(Entitlement entitlement,String context)
    throws EntitlementNotFoundException,
                       GenericEntitlementServiceException, AccessDeniedException;

    /**
     * Updates a set of Entitlements.
     *
     * @param entitlement
     * @return
     * @throws oracle.iam.provisioning.exception.BulkException
     *
     */
    public List updateEntitlementsx(List entitlement,String context) throws BulkException;

    /**
     * Deletes the specified Entitlement.
     *
     * @param entitlementKey
     * @param context
     * @return
     * @throws oracle.iam.provisioning.exception.GenericEntitlementServiceException
     *
     * @throws oracle.iam.platform.authopss.exception.AccessDeniedException
     *
     */
    public boolean deleteEntitlementx(long entitlementKey,String context)
    throws GenericEntitlementServiceException,
                       AccessDeniedException;

    /**
     * Deletes a set of Entitlements.
     *
     * @param entitlementKeys
     * @throws oracle.iam.provisioning.exception.BulkException
     *
     */
    public void deleteEntitlementsx(long[] entitlementKeys,String context) throws BulkException;

}
