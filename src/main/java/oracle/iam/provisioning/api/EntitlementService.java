/*
 * Declares add, find, update and delete operations on entitlements; add, update and delete also
 * have bulk forms that take a raw List or a long array. The bulk forms declare only BulkException,
 * while the single forms list their specific checked failures.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.annotations.Service;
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

/**
 * Service contract implemented by EntitlementServiceDelegate.
 */
@Service
public interface EntitlementService {

    /**
     * Besides the duplicate, missing IT resource and missing object failures, declares form, form
     * field and lookup value failures.
     */
    Entitlement addEntitlement(Entitlement entitlement) throws ITResourceNotFoundException, ObjectNotFoundException, DuplicateEntitlementException, GenericEntitlementServiceException, FormFieldNotFoundException, LookupValueNotFoundException, FormNotFoundException, AccessDeniedException;

    List addEntitlements(List entitlements) throws BulkException;

    /**
     * Same lookup as the overload below, with an OperationContext passed as an extra argument.
     */
    Entitlement findEntitlement(long entitlementKey, OperationContext ctx) throws GenericEntitlementServiceException, EntitlementNotFoundException;

    Entitlement findEntitlement(long entitlementKey) throws GenericEntitlementServiceException, EntitlementNotFoundException;

    List findEntitlements(SearchCriteria searchCriteria, HashMap attributes) throws GenericEntitlementServiceException;

    Entitlement updateEntitlement(Entitlement entitlement) throws EntitlementNotFoundException, GenericEntitlementServiceException, AccessDeniedException;

    List updateEntitlements(List entitlements) throws BulkException;

    /**
     * Returns a boolean, unlike the void bulk delete, and declares no not-found exception, unlike
     * updateEntitlement.
     */
    boolean deleteEntitlement(long entitlementKey) throws GenericEntitlementServiceException, AccessDeniedException;

    void deleteEntitlements(long[] entitlementKeys) throws BulkException;

}
