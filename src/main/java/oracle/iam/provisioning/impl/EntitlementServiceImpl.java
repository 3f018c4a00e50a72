/*
 * Implements the entitlement service by passing checks, reads and writes to EntitlementUtil; the
 * bulk methods loop over the single-item methods. Adding runs the EntitlementUtil checks on every
 * key the entitlement names and on the entitlement itself, then inserts it and writes the returned
 * key back onto it. Update and delete first check that the key exists. Each bulk method keeps
 * going past failures, collects one "id: message" string for each, and throws a single
 * BulkException after the loop.
 */
package oracle.iam.provisioning.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.exception.BulkException;
import oracle.iam.provisioning.exception.DuplicateEntitlementException;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.FormFieldNotFoundException;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.LookupValueNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.util.EntitlementUtil;
import oracle.iam.provisioning.vo.Entitlement;

/**
 * The entitlement service of the server, over EntitlementUtil and the SQL of EntitlementEngine:
 * an entitlement is a value (ENT_LIST) of a child form field of a resource object and IT
 * resource; a deleted one is marked invalid.
 */
public class EntitlementServiceImpl implements EntitlementService {

    /**
     * Checks the resource object, IT resource, form, form field and lookup value the entitlement
     * names and that it is not there already, then inserts it.
     */
    public Entitlement addEntitlement(Entitlement entitlement) throws ITResourceNotFoundException,
            ObjectNotFoundException, DuplicateEntitlementException, GenericEntitlementServiceException,
            FormFieldNotFoundException, LookupValueNotFoundException, FormNotFoundException, AccessDeniedException {
        EntitlementUtil.validateResource(entitlement.getObjectKey());
        EntitlementUtil.validateITResource(entitlement.getItResourceKey());
        EntitlementUtil.validateForm(entitlement.getFormKey());
        EntitlementUtil.validateFormField(entitlement.getFormFieldKey());
        EntitlementUtil.validateLookupValue(entitlement.getLookupValueKey());
        EntitlementUtil.validateEntitlement(entitlement);
        // A missing display name is built from the entitlement value by
        // EntitlementUtil.getDisplayName; a given name is kept as it is.
        if (EntitlementUtil.isNull(entitlement.getDisplayName())) {
            entitlement.setDisplayName(EntitlementUtil.getDisplayName(entitlement.getEntitlementValue()));
        }
        // The key from the insert is set on the caller's own object, which is also what is
        // returned, so the argument itself changes.
        entitlement.setEntitlementKey(EntitlementUtil.insertIntoEntitlementTable(entitlement));
        return entitlement;
    }

    public List addEntitlements(List entitlements) throws BulkException {
        List<Entitlement> added = new ArrayList<Entitlement>();
        List<String> failed = new ArrayList<String>();
        // The cast runs before the try, so an element that is not an Entitlement ends the whole
        // call with ClassCastException instead of being collected as a failure.
        for (Object o : entitlements) {
            Entitlement entitlement = (Entitlement) o;
            try {
                added.add(addEntitlement(entitlement));
            } catch (Exception e) {
                // Failures are labelled by code because a new entitlement has no key yet; every
                // Exception, runtime ones included, is caught here.
                failed.add(entitlement.getEntitlementCode() + ": " + e.getMessage());
            }
        }
        // This runs only after every element has been tried. For example, with three items where
        // the second fails, the first and third go through the add, then a BulkException names the
        // second and the added list is not returned.
        bulkFailures("addEntitlements", failed);
        return added;
    }

    /**
     * The operation context is not used; the result is the same as the one-argument overload.
     */
    public Entitlement findEntitlement(long entitlementKey, OperationContext ctx)
            throws GenericEntitlementServiceException, EntitlementNotFoundException {
        return findEntitlement(entitlementKey);
    }

    public Entitlement findEntitlement(long entitlementKey)
            throws GenericEntitlementServiceException, EntitlementNotFoundException {
        // The existence check comes first, so a missing key gives EntitlementNotFoundException
        // before any read.
        EntitlementUtil.validateEntitlement(entitlementKey);
        return EntitlementUtil.getEntitlement(entitlementKey);
    }

    public List findEntitlements(SearchCriteria searchCriteria, HashMap attributes)
            throws GenericEntitlementServiceException {
        return EntitlementUtil.findEntitlements(searchCriteria, attributes);
    }

    public Entitlement updateEntitlement(Entitlement entitlement)
            throws EntitlementNotFoundException, GenericEntitlementServiceException, AccessDeniedException {
        EntitlementUtil.validateEntitlement(entitlement.getEntitlementKey());
        EntitlementUtil.updateEntitlement(entitlement);
        // The stored row is read back instead of returning the argument, so the caller gets the
        // values as written.
        return EntitlementUtil.getEntitlement(entitlement.getEntitlementKey());
    }

    public List updateEntitlements(List entitlements) throws BulkException {
        List<Entitlement> updated = new ArrayList<Entitlement>();
        List<String> failed = new ArrayList<String>();
        for (Object o : entitlements) {
            Entitlement entitlement = (Entitlement) o;
            try {
                updated.add(updateEntitlement(entitlement));
            } catch (Exception e) {
                failed.add(entitlement.getEntitlementKey() + ": " + e.getMessage());
            }
        }
        bulkFailures("updateEntitlements", failed);
        return updated;
    }

    /**
     * @return whether a valid entitlement was there to delete
     */
    public boolean deleteEntitlement(long entitlementKey)
            throws GenericEntitlementServiceException, AccessDeniedException {
        try {
            EntitlementUtil.validateEntitlement(entitlementKey);
        } catch (EntitlementNotFoundException e) {
            return false;
        }
        EntitlementUtil.deleteEntitlement(entitlementKey);
        return true;
    }

    public void deleteEntitlements(long[] entitlementKeys) throws BulkException {
        List<String> failed = new ArrayList<String>();
        for (long key : entitlementKeys) {
            try {
                // The boolean result is dropped: a key with no valid entitlement counts as a
                // success, not a failure, in the bulk delete.
                deleteEntitlement(key);
            } catch (Exception e) {
                failed.add(key + ": " + e.getMessage());
            }
        }
        bulkFailures("deleteEntitlements", failed);
    }

    /**
     * Shared by the three bulk methods. An empty list throws nothing; otherwise the message uses
     * List.toString, for example "deleteEntitlements failed for [7: msg]".
     */
    private static void bulkFailures(String operation, List<String> failed) throws BulkException {
        if (!failed.isEmpty()) {
            throw new BulkException(operation + " failed for " + failed);
        }
    }
}
