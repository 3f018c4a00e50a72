/*
 * Implements organization operations by checking keys against the act table and then either
 * calling the platform's organization and user managers or running SQL through the base class's
 * query, exists, result, page and update helpers. Caller maps keyed by column codes become manager
 * attributes through orgAttributes and ORG_ATTRIBUTES, or SQL conditions through filter, which
 * appends the values for its placeholders to a shared parameter list that must follow the order of
 * the ? marks. Most public methods call checkOrganization first, so a missing or deleted
 * organization fails with tcOrganizationNotFoundException before any change. Bulk variants loop
 * over the single-key methods and stop at the first exception, so later keys are not attempted.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcColumnNotFoundException;
import Thor.API.Exceptions.tcDuplicateOrganizationException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidOperationException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Operations.tcOrganizationOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.vo.ResourceData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;

/**
 * Server-side organization operations. Organizations are created, changed, enabled, disabled,
 * moved and deleted through the organization manager, users moved through the user manager; reads
 * are queries on act (parent_key the parent organization) and usr (act_key the user's
 * organization), with the accounts of an organization its orc rows that name no user. The
 * administrator groups of an organization (acp, with their write and delete rights) and the
 * resource objects allowed in it (acs, with whether provisioning them needs approval) are rows of
 * link tables.
 */
public class tcOrganizationOperationsBean extends tcTableOperationsBase implements tcOrganizationOperationsIntf {

    /** The organization column codes that create and update take, with the organization attribute of each. */
    private static final Map<String, String> ORG_ATTRIBUTES = new HashMap<String, String>();

    static {
        // Lookup is by exact key, so a code with other spelling or case, or a non-String key,
        // finds no attribute and orgAttributes rejects it. Parent key and parent name are separate
        // entries, and giving either one keeps createOrganization from defaulting to Top.
        ORG_ATTRIBUTES.put("Organizations.Organization Name", "Organization Name");
        ORG_ATTRIBUTES.put("Organizations.Parent Key", "parent_key");
        ORG_ATTRIBUTES.put("Organizations.Parent Name", "Parent Organization Name");
        ORG_ATTRIBUTES.put("Organizations.Type", "Organization Customer Type");
        ORG_ATTRIBUTES.put("Organizations.Status", "Organization Status");
        ORG_ATTRIBUTES.put("Organizations.Password Policy Key", "Password Policy");
    }

    /**
     * The explicit null test is needed because a null act_status makes the SQL <> comparison
     * unknown, which would drop organizations that never got a status. Any query using this text
     * must alias act as act, since it names act.act_status.
     */
    private static final String NOT_DELETED = "(act.act_status is null or act.act_status <> 'Deleted')";

    public tcOrganizationOperationsBean() {
        super("tcOrganizationOperations");
    }

    // ---- organizations ----

    /**
     * The organization name is required; without a parent the organization is placed under Top.
     */
    public long createOrganization(Map organizationAttributes) throws tcDuplicateOrganizationException,
            tcAttributeMissingException, tcInvalidAttributeException, tcAPIException {
        // Translation runs outside the try below, so an unknown column code surfaces as the
        // declared tcInvalidAttributeException instead of being wrapped.
        HashMap<String, Object> attributes = orgAttributes(organizationAttributes);
        Object name = attributes.get("Organization Name");
        // An empty name such as "" counts as missing, just like null.
        if (name == null || name.toString().length() == 0) {
            throw new tcAttributeMissingException("Organizations.Organization Name is required");
        }
        // Only organizations not marked deleted count, so the name of a deleted organization can
        // be used again.
        if (exists("select act_key from act act where act.act_name = ? and " + NOT_DELETED, name.toString())) {
            throw new tcDuplicateOrganizationException("Organization " + name + " already exists");
        }
        if (!attributes.containsKey("parent_key") && !attributes.containsKey("Parent Organization Name")) {
            // The Top row is looked up by name on each call that gives no parent.
            attributes.put("parent_key", Long.valueOf(first(query("select act_key from act where act_name = 'Top'"), "act_key")));
        }
        try {
            // The manager returns the new key as a string, which is parsed here; any manager
            // failure becomes tcAPIException.
            return Long.parseLong(orgs().create(new Organization(null, attributes)));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The organization's row must still carry the name the caller read; otherwise
     * tcStaleDataUpdateException is thrown.
     */
    public void updateOrganization(tcResultSet organizationInformation, Map updatedAttributes)
            throws tcAPIException, tcOrganizationNotFoundException, tcStaleDataUpdateException {
        long orgKey;
        String name;
        try {
            // Both columns must be present in the result set; a missing column is reported as
            // tcAPIException, not as not found.
            orgKey = organizationInformation.getLongValue("Organizations.Key");
            name = organizationInformation.getStringValue("Organizations.Organization Name");
        } catch (tcColumnNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // Existence is checked before the stale test, so a deleted organization gives
        // tcOrganizationNotFoundException rather than a stale-data error.
        checkOrganization(orgKey);
        // The test compares only the name: if the caller read "Sales" and the row now says "Sales
        // EU", the update is refused with the key among the failed keys. Other columns take no
        // part in the test.
        if (!exists("select act_key from act where act_key = ? and act_name = ?", orgKey, name)) {
            tcStaleDataUpdateException e = new tcStaleDataUpdateException("Organization " + orgKey + " was changed since it was read");
            e.setFailedKeys(new long[] { orgKey });
            throw e;
        }
        updateOrganization(orgKey, updatedAttributes);
    }

    /**
     * Sets only the attributes given. orgAttributes runs inside the try, so an unknown code
     * arrives here as tcAPIException. The manager's NoSuchOrganizationException still maps to not
     * found if the organization vanishes between the check and the change.
     */
    public void updateOrganization(long organizationKey, Map updatedAttributes)
            throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        try {
            orgs().modify(new Organization(String.valueOf(organizationKey), orgAttributes(updatedAttributes)));
        } catch (NoSuchOrganizationException e) {
            throw new tcOrganizationNotFoundException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Deletion is done by the organization manager through orgAction, which turns a refusal into
     * tcInvalidOperationException and a missing organization into tcOrganizationNotFoundException.
     */
    public void deleteOrganization(long organizationKey)
            throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException {
        orgAction(organizationKey, key -> orgs().delete(key, false));
    }

    public void deleteOrganizations(long[] organizationKeys)
            throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        // Keys are handled one at a time in array order; the first failure propagates and the
        // remaining keys are not attempted.
        for (long key : organizationKeys) {
            deleteOrganization(key);
        }
    }

    public void enableOrganization(long organizationKey)
            throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException {
        orgAction(organizationKey, key -> orgs().enable(key, false));
    }

    public void enableOrganizations(long[] organizationKeys)
            throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        // Same one-by-one handling as deleteOrganizations: processing stops at the first key that
        // fails.
        for (long key : organizationKeys) {
            enableOrganization(key);
        }
    }

    public void disableOrganization(long organizationKey)
            throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException {
        orgAction(organizationKey, key -> orgs().disable(key, false));
    }

    public void disableOrganizations(long[] organizationKeys)
            throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        // Same one-by-one handling as deleteOrganizations: processing stops at the first key that
        // fails.
        for (long key : organizationKeys) {
            disableOrganization(key);
        }
    }

    /**
     * Gives each organization the target as its parent.
     */
    public void moveOrganizations(long[] organizationKeys, long targetOrganizationKey)
            throws tcAPIException, tcOrganizationNotFoundException, tcBulkException {
        // The target is checked once before the loop, so a missing target fails before any
        // organization is moved.
        checkOrganization(targetOrganizationKey);
        for (long key : organizationKeys) {
            // A new single-entry map is built per key, so the Organization passed to modify
            // carries only the parent change. The parent_key is a Long, the same type that
            // orgAttributes produces for that attribute.
            HashMap<String, Object> parent = new HashMap<String, Object>();
            parent.put("parent_key", Long.valueOf(targetOrganizationKey));
            // Each organization is checked just before its own move. With keys {4, 9} where 9 is
            // missing, 4 has already been moved when tcOrganizationNotFoundException is thrown.
            checkOrganization(key);
            try {
                orgs().modify(new Organization(String.valueOf(key), parent));
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
    }

    /**
     * Moves each user into the organization through the user manager.
     */
    public void moveUsers(long[] usersKeys, long organizationKey)
            throws tcAPIException, tcUserNotFoundException, tcOrganizationNotFoundException, tcBulkException {
        checkOrganization(organizationKey);
        for (long userKey : usersKeys) {
            // Each user is checked inside the loop, so users before a missing one have already
            // been moved when it fails.
            checkUser(userKey);
            HashMap<String, Object> org = new HashMap<String, Object>();
            // The organization is the user's act_key attribute, set as a Long. It is the only
            // attribute passed to modify.
            org.put("act_key", Long.valueOf(organizationKey));
            try {
                Platform.getService(UserManager.class).modify(new User(String.valueOf(userKey), org));
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
    }

    // ---- searches ----

    public tcResultSet findOrganizations(Map organizationAttributes) throws tcAPIException {
        return findOrganizationsFiltered(organizationAttributes, null);
    }

    public tcResultSet findOrganizationsFiltered(Map organizationAttributes, String[] desiredAttributes) throws tcAPIException {
        // The defaults are no column list, no paging (page size 0) and the default ascending order
        // by name.
        return findOrganizationsFiltered(organizationAttributes, desiredAttributes, 0, 0, null, true);
    }

    /**
     * Page pageNumber (1-based) of pageSize rows when pageSize is above 0.
     */
    public tcResultSet findOrganizationsFiltered(Map organizationAttributes, String[] desiredAttributes, int pageSize,
            int pageNumber, String[] sortingAttributes, boolean sortAscending) throws tcAPIException {
        // Collects the values for filter's placeholders in the order filter writes them; the list
        // is handed to page together with the SQL.
        List<Object> params = new ArrayList<Object>();
        // Without desired attributes every act column is selected. Otherwise each code is mapped
        // to its column name and the names are joined, so two codes give two comma-separated
        // columns.
        String select = desiredAttributes == null || desiredAttributes.length == 0 ? "act.*"
                : String.join(", ", getColumnNameMap(desiredAttributes));
        String order = sortingAttributes == null || sortingAttributes.length == 0 ? " order by act.act_name"
                : orderBy(sortingAttributes, sortAscending);
        // Example: pageSize 20 and pageNumber 3 give first = 2*20+1 = 41 and last = 41+20-1 = 60.
        // A pageNumber of 0 or less is treated as 1. With pageSize 0, first is 0 and last is -1.
        int first = pageSize > 0 ? (Math.max(pageNumber, 1) - 1) * pageSize + 1 : 0;
        // The filter text is appended right after NOT_DELETED and fills params while the string is
        // built, before page runs.
        return page("select " + select + " from act act where " + NOT_DELETED + filter(organizationAttributes, params)
                + order, first, first + pageSize - 1, params);
    }

    public tcResultSet getListOfUsers(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        // Users are matched on usr.act_key and ordered by login, and rows marked 'Deleted' are
        // left out.
        return result("select usr.* from usr usr where usr.act_key = ? and usr.usr_status <> 'Deleted' order by usr.usr_login",
                organizationKey);
    }

    public long getNumberOfUsers(long organizationKey) throws tcOrganizationNotFoundException, tcAPIException {
        checkOrganization(organizationKey);
        // count(*) returns one row. The alias lets first read the value by the name user_count,
        // and the text is parsed into the long result.
        return Long.parseLong(first(query("select count(*) as user_count from usr where act_key = ? and usr_status <> 'Deleted'",
                organizationKey), "user_count"));
    }

    public tcResultSet getSubOrganizations(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        // Only direct children are matched, through parent_key; deeper descendants are not
        // included.
        return result("select act.* from act act where act.parent_key = ? and " + NOT_DELETED + " order by act.act_name",
                organizationKey);
    }

    public long getNumberOfSubOrgs(long organizationKey) throws tcOrganizationNotFoundException, tcAPIException {
        checkOrganization(organizationKey);
        // Counts the same direct, not-deleted children that getSubOrganizations lists.
        return Long.parseLong(first(query("select count(*) as org_count from act act where act.parent_key = ? and "
                + NOT_DELETED, organizationKey), "org_count"));
    }

    /**
     * The users of other organizations.
     */
    public tcResultSet getUnassignedUsers(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        // The explicit null test keeps users without an organization, which the <> comparison
        // alone would drop.
        return result("select usr.* from usr usr where (usr.act_key is null or usr.act_key <> ?)"
                + " and usr.usr_status <> 'Deleted' order by usr.usr_login", organizationKey);
    }

    /**
     * The organizations that could become sub-organizations: neither the organization, nor one
     * above it, nor already one of its sub-organizations.
     */
    public tcResultSet getUnassignedSubOrganizations(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        List<Object> params = new ArrayList<Object>();
        List<Long> excluded = new ArrayList<Long>();
        // Walks up through parent_key, collecting the organization and each ancestor; the contains
        // test ends the walk if a chain loops back. Example: 7 whose parent is 3, whose parent is
        // 1 with none, gives excluded [7, 3, 1].
        for (Long key = Long.valueOf(organizationKey); key != null && !excluded.contains(key);) {
            excluded.add(key);
            String parent = first(query("select parent_key from act where act_key = ?", key), "parent_key");
            // A null or empty parent_key ends the walk.
            key = parent == null || parent.length() == 0 ? null : Long.valueOf(parent);
        }
        // Builds one ? per excluded key, for example "?, ?, ?" for three, so the keys stay bound
        // parameters; they enter params in the same order.
        StringBuilder in = new StringBuilder();
        for (Long key : excluded) {
            in.append(in.length() == 0 ? "?" : ", ?");
            params.add(key);
        }
        // Binds the parent_key <> ? test, which comes after the in list in the SQL, so it must
        // follow the excluded keys. That test drops current direct children, and organizations
        // with no parent pass through the null test.
        params.add(organizationKey);
        return result("select act.* from act act where act.act_key not in (" + in + ")"
                + " and (act.parent_key is null or act.parent_key <> ?) and " + NOT_DELETED + " order by act.act_name",
                params.toArray());
    }

    /**
     * The entries of the lookup (className) whose code key is encodedCode.
     */
    public tcResultSet getEncodedValue(String className, String encodedCode) throws tcAPIException {
        // Joins each lookup value to its lookup through lku_key and matches both the lookup's type
        // string key and the encoded value exactly.
        return result("select lkv.lkv_encoded, lkv.lkv_decoded from lkv lkv, lku lku where lkv.lku_key = lku.lku_key"
                + " and lku.lku_type_string_key = ? and lkv.lkv_encoded = ?", className, encodedCode);
    }

    // ---- resources of the organization ----

    /**
     * The resource objects provisioned to the organization (its orc rows that name no user).
     */
    public tcResultSet getObjects(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        return getObjects(organizationKey, 0, 0, null);
    }

    public tcResultSet getObjects(long organizationKey, int pageSize, int pageNumber, Map objectAttributes)
            throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        List<Object> params = new ArrayList<Object>();
        // The organization key goes in before filter runs because its ? comes first in the SQL;
        // filter then appends its own values.
        params.add(organizationKey);
        // Same page arithmetic as findOrganizationsFiltered: pageSize 10 and pageNumber 2 give
        // rows 11 to 20.
        int first = pageSize > 0 ? (Math.max(pageNumber, 1) - 1) * pageSize + 1 : 0;
        // Process instances reach objects through pkg, and usr_key is null keeps only instances
        // held by the organization rather than by a user.
        return page("select orc.orc_key, obj.obj_key, obj.obj_name from orc orc, pkg pkg, obj obj"
                + " where orc.pkg_key = pkg.pkg_key and pkg.obj_key = obj.obj_key and orc.act_key = ? and orc.usr_key is null"
                + filter(objectAttributes, params) + " order by obj.obj_name", first, first + pageSize - 1, params);
    }

    public tcResultSet getUnassignedResources(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        // An object is left out when any of its processes has an organization-level instance here.
        return result("select obj.obj_key, obj.obj_name from obj obj where obj.obj_key not in (select pkg.obj_key"
                + " from orc orc, pkg pkg where orc.pkg_key = pkg.pkg_key and orc.act_key = ? and orc.usr_key is null)"
                + " order by obj.obj_name", organizationKey);
    }

    /**
     * Provisions the resource object to the organization: a process instance (orc) of the
     * organization, naming no user, of the object's process (its default one first), with the
     * columns that the column codes of the map name. Returns the process instance key. An object
     * already provisioned to the organization, or one without a process, is not provisioned.
     */
    public long provisionObject(long organizationKey, long catalogKey, Map objectAttributes) throws tcAPIException,
            tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException {
        // This check also validates the organization and the object, so missing keys fail before
        // the duplicate test.
        if (!canResourceBeProvisioned(organizationKey, catalogKey)) {
            throw new tcProvisioningNotAllowedException("Resource object " + catalogKey
                    + " is already provisioned to organization " + organizationKey);
        }
        // Sorting pkg_obj_default in descending order puts the default process first, which is the
        // row first() reads. The left join keeps a process that has no tos row, giving a null
        // tos_key.
        tcDataSet process = query("select pkg.pkg_key, tos.tos_key from pkg pkg left join tos tos on tos.pkg_key = pkg.pkg_key"
                + " where pkg.obj_key = ? order by pkg.pkg_obj_default desc", catalogKey);
        // Without a process there is nothing to instantiate, so the object is refused as not
        // provisionable.
        if (first(process, "pkg_key") == null) {
            throw new tcProvisioningNotAllowedException("Resource object " + catalogKey + " has no process");
        }
        // The new row gets the organization, the chosen process and tos keys, and a creation time.
        // No usr_key is set, unlike a user's instance.
        tcTableDataObj orc = openRow("orc", 0);
        orc.setLong("act_key", organizationKey);
        orc.setString("pkg_key", first(process, "pkg_key"));
        orc.setString("tos_key", first(process, "tos_key"));
        orc.setTimestamp("orc_create", new Timestamp(System.currentTimeMillis()));
        try {
            // This method does not declare tcInvalidAttributeException, so an invalid column code
            // is rethrown as tcAPIException.
            setColumns(orc, objectAttributes);
        } catch (tcInvalidAttributeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        save(orc);
        // The key is read only after save, which is when the row is stored.
        return orc.getLong("orc_key");
    }

    public long provisionObject(long organizationKey, long catalogKey) throws tcAPIException, tcObjectNotFoundException,
            tcProvisioningNotAllowedException, tcOrganizationNotFoundException {
        return provisionObject(organizationKey, catalogKey, null);
    }

    public ResourceData provisionResource(long organizationKey, long resourceKey) throws tcAPIException,
            tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException {
        // Pairs the resource key with the key of the new process instance.
        return new ResourceData(resourceKey, provisionObject(organizationKey, resourceKey, null));
    }

    /**
     * True when the resource object is not yet provisioned to the organization.
     */
    public boolean canResourceBeProvisioned(long organizationKey, long resourceKey)
            throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException {
        checkOrganization(organizationKey);
        checkObject(resourceKey);
        // Only organization-level instances block provisioning; an instance of the same object
        // held by a user does not.
        return !exists("select orc.orc_key from orc orc, pkg pkg where orc.pkg_key = pkg.pkg_key and orc.act_key = ?"
                + " and orc.usr_key is null and pkg.obj_key = ?", organizationKey, resourceKey);
    }

    /**
     * Allows the resource object in the organization; the flag says whether provisioning it there
     * needs approval.
     */
    public void addObjectAllowed(long organizationKey, long catalogKey, boolean defaultValue)
            throws tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException {
        checkOrganization(organizationKey);
        checkObject(catalogKey);
        // An existing acs pair is refused with tcAPIException, so no second row is inserted.
        if (exists("select obj_key from acs where act_key = ? and obj_key = ?", organizationKey, catalogKey)) {
            throw new tcAPIException("Resource object " + catalogKey + " is already allowed in organization " + organizationKey);
        }
        // The approval flag is stored as "1" or "0" through flag.
        update("insert into acs (act_key, obj_key, acs_approval_required) values (?, ?, ?)", organizationKey, catalogKey,
                flag(defaultValue));
    }

    /**
     * Allows the resource object in the organization with the columns that the column codes of
     * the map name.
     */
    public void addObjectAllowed(long organizationKey, long catalogKey, Map atttributes) throws tcAPIException,
            tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException {
        // Inserts first with approval not required, so updateObjectAllowed finds the acs row it
        // requires; the map can then replace that value.
        addObjectAllowed(organizationKey, catalogKey, false);
        updateObjectAllowed(organizationKey, catalogKey, atttributes);
    }

    public void removeObjectAllowed(long organizationKey, long catalogKey)
            throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException {
        checkOrganization(organizationKey);
        // The row count of the delete serves as the existence test: zero rows means the object was
        // not allowed here. The object itself is not looked up.
        if (update("delete from acs where act_key = ? and obj_key = ?", organizationKey, catalogKey) == 0) {
            throw new tcObjectNotFoundException("Resource object " + catalogKey + " is not allowed in organization " + organizationKey);
        }
    }

    public void updateObjectAllowed(long organizationKey, long catalogKey, Map objectAttributes) throws tcAPIException,
            tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException {
        checkOrganization(organizationKey);
        // The acs row must exist even when the map is null; a null map then changes nothing.
        if (!exists("select obj_key from acs where act_key = ? and obj_key = ?", organizationKey, catalogKey)) {
            throw new tcObjectNotFoundException("Resource object " + catalogKey + " is not allowed in organization " + organizationKey);
        }
        if (objectAttributes == null) {
            return;
        }
        for (Iterator it = objectAttributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String column = getColumnName(String.valueOf(entry.getKey()));
            // Only the approval column may be set; the code is resolved by getColumnName and
            // compared ignoring case. Entries written before an invalid one remain written when
            // the exception is thrown.
            if (!"ACS_APPROVAL_REQUIRED".equalsIgnoreCase(column)) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            // The value is stored as its String.valueOf text, for example Integer 1 as "1" and
            // Boolean true as "true", and a null value as SQL null.
            update("update acs set acs_approval_required = ? where act_key = ? and obj_key = ?",
                    entry.getValue() == null ? null : String.valueOf(entry.getValue()), organizationKey, catalogKey);
        }
    }

    public tcResultSet getObjectsAllowed(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        // Lists each allowed object with its approval flag, ordered by name.
        return result("select obj.obj_key, obj.obj_name, acs.acs_approval_required from acs acs, obj obj"
                + " where acs.obj_key = obj.obj_key and acs.act_key = ? order by obj.obj_name", organizationKey);
    }

    // ---- administrators ----

    public tcResultSet getAdministrators(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        // Returns each administrator group with its acp_write and acp_delete flags.
        return result("select ugp.ugp_key, ugp.ugp_name, acp.acp_write, acp.acp_delete from acp acp, ugp ugp"
                + " where acp.ugp_key = ugp.ugp_key and acp.act_key = ? order by ugp.ugp_name", organizationKey);
    }

    /**
     * The administrator groups of the organizations that match the column codes of the map.
     */
    public tcResultSet getAdministrators(Map administratorAttributes) throws tcAPIException, tcOrganizationNotFoundException {
        List<Object> params = new ArrayList<Object>();
        // The text "where 1 = 1" gives the appended filter text a condition to follow, as
        // NOT_DELETED does in the other searches. The acp.act_key column shows which organization
        // each row belongs to.
        return result("select acp.act_key, ugp.ugp_key, ugp.ugp_name, acp.acp_write, acp.acp_delete from acp acp, ugp ugp"
                + " where acp.ugp_key = ugp.ugp_key and acp.act_key in (select act_key from act where 1 = 1"
                + filter(administratorAttributes, params) + ") order by ugp.ugp_name", params.toArray());
    }

    /**
     * Makes the group an administrator of the organization with the write and delete rights.
     */
    public void addAdministrator(long organizationKey, long groupKey, boolean childOrganizations, boolean automembership)
            throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException {
        checkOrganization(organizationKey);
        checkGroup(groupKey);
        // A group that is already linked is refused, so it never gets a second acp row.
        if (exists("select ugp_key from acp where act_key = ? and ugp_key = ?", organizationKey, groupKey)) {
            throw new tcAPIException("Group " + groupKey + " already administers organization " + organizationKey);
        }
        // childOrganizations is stored in acp_write and automembership in acp_delete, each as "1"
        // or "0".
        update("insert into acp (act_key, ugp_key, acp_write, acp_delete) values (?, ?, ?, ?)", organizationKey, groupKey,
                flag(childOrganizations), flag(automembership));
    }

    public void removeAdministrator(long organizationKey, long groupKey)
            throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException {
        checkOrganization(organizationKey);
        // As in removeObjectAllowed, zero deleted rows means the group was not an administrator
        // here; the group itself is not looked up.
        if (update("delete from acp where act_key = ? and ugp_key = ?", organizationKey, groupKey) == 0) {
            throw new tcGroupNotFoundException("Group " + groupKey + " does not administer organization " + organizationKey);
        }
    }

    /**
     * Replaces the group's write and delete rights on the organization.
     */
    public void updateAdministrator(long organizationKey, long groupKey, boolean childOrganizations, boolean automembership)
            throws tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException {
        checkOrganization(organizationKey);
        // Both flags are overwritten together. Zero updated rows means no acp row links the group,
        // which is reported as tcGroupNotFoundException.
        if (update("update acp set acp_write = ?, acp_delete = ? where act_key = ? and ugp_key = ?",
                flag(childOrganizations), flag(automembership), organizationKey, groupKey) == 0) {
            throw new tcGroupNotFoundException("Group " + groupKey + " does not administer organization " + organizationKey);
        }
    }

    public tcResultSet getUnassignedAdministrators(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        checkOrganization(organizationKey);
        // Lists groups that have no acp row for this organization.
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where ugp.ugp_key not in"
                + " (select ugp_key from acp where act_key = ?) order by ugp.ugp_name", organizationKey);
    }

    /**
     * The groups that administer none of the organizations that match the column codes of the map.
     */
    public tcResultSet getUnassignedAdministrators(Map administratorAttributes)
            throws tcAPIException, tcOrganizationNotFoundException {
        List<Object> params = new ArrayList<Object>();
        // The filter selects organizations, and a group is left out if it administers any of them.
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where ugp.ugp_key not in (select acp.ugp_key from acp acp"
                + " where acp.act_key in (select act_key from act where 1 = 1" + filter(administratorAttributes, params)
                + ")) order by ugp.ugp_name", params.toArray());
    }

    // ---- helpers ----

    private interface OrgAction {
        /**
         * A java.util.function type cannot be used here because the manager calls throw checked
         * exceptions. The key arrives as the string the manager takes.
         */
        void apply(String orgKey) throws Exception;
    }

    private static OrganizationManager orgs() {
        // The service is looked up on each call; no field holds it.
        return Platform.getService(OrganizationManager.class);
    }

    private static String flag(boolean value) {
        // Converts a boolean to the "1" or "0" text that the acs and acp flag columns receive.
        return value ? "1" : "0";
    }

    private void checkOrganization(long organizationKey) throws tcAPIException, tcOrganizationNotFoundException {
        // Organizations marked 'Deleted' count as not found; one with a null status counts as
        // present.
        if (!exists("select act_key from act act where act.act_key = ? and " + NOT_DELETED, organizationKey)) {
            throw new tcOrganizationNotFoundException("Organization " + organizationKey + " not found");
        }
    }

    /**
     * Runs the organization manager action on an existing organization; a refusal of the manager
     * is an invalid operation.
     */
    private void orgAction(long organizationKey, OrgAction action)
            throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException {
        // Existence is checked first, so a deleted organization reports not found without calling
        // the manager.
        checkOrganization(organizationKey);
        try {
            action.apply(String.valueOf(organizationKey));
        } catch (NoSuchOrganizationException e) {
            throw new tcOrganizationNotFoundException(e.getMessage());
        } catch (Exception e) {
            // Any other manager exception becomes tcInvalidOperationException, carrying its
            // message.
            throw new tcInvalidOperationException(e.getMessage());
        }
    }

    /**
     * The organization attributes of the column codes; a code that names none is an invalid
     * attribute.
     */
    private static HashMap<String, Object> orgAttributes(Map attributes) throws tcInvalidAttributeException {
        HashMap<String, Object> orgAttributes = new HashMap<String, Object>();
        // A null map yields an empty map, so createOrganization then fails on the missing name.
        if (attributes == null) {
            return orgAttributes;
        }
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String attribute = ORG_ATTRIBUTES.get(entry.getKey());
            if (attribute == null) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            Object value = entry.getValue();
            // Key-type attributes given as text become Long, so "42" becomes 42L; empty strings
            // and non-String values pass through unchanged.
            if ((attribute.equals("parent_key") || attribute.equals("Password Policy")) && value instanceof String
                    && ((String) value).length() > 0) {
                value = Long.valueOf((String) value);
            }
            orgAttributes.put(attribute, value);
        }
        return orgAttributes;
    }
}
