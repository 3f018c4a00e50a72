/*
 * Keeps access policies, the resource objects and groups attached to them, and the process form
 * data they give each object, by reading and writing the pol, pop, pog, pof and poc tables through
 * the base class's query helpers. Most public methods first confirm the policy exists through
 * checkPolicy, or through checkAssigned when a policy-object pair must exist, then run one or a
 * few SQL statements with bound parameters. The createAccessPolicy overloads turn their flags into
 * pop_revoke_object codes and pass them to create; the overloads with resource data then write it
 * through setResourceData. Bulk assign and unassign calls process every key, then report all
 * rejected keys at once through bulkFailure.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAlreadyMemberException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotAssignedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Operations.tcAccessPolicyOperationsIntf;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.vo.AccessPolicyResourceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.iam.accesspolicy.utils.Constants;

/**
 * Server-side access policy operations on the policy tables: pol (the policy), pop (the resource
 * objects it provisions, revokes or denies) and pog (the groups it applies to); the process form
 * data it gives an object (AccessPolicyResourceData) is kept in pof (a row per form field) and poc
 * (a row per field of each child form record).
 */
public class tcAccessPolicyOperationsBean extends tcTableOperationsBase implements tcAccessPolicyOperationsIntf {

    /**
     * Written to pop flag columns when nothing is set: the action code of an object with no revoke
     * or disable action, and the denial flag of an object that is provisioned rather than denied.
     */
    private static final String NOT_SET = "0";

    /**
     * pop_denial value that create gives each key of deniedObjectKeys.
     */
    private static final String DENIED = "1";

    public tcAccessPolicyOperationsBean() {
        super("tcAccessPolicyOperations");
    }

    public tcResultSet getUnassignedObjects(long policyKey) throws tcPolicyNotFoundException, tcAPIException {
        checkPolicy(policyKey);
        // Denied objects also have pop rows, so they are excluded here just like provisioned ones.
        return result("select obj.obj_key, obj.obj_name from obj obj where obj.obj_key not in"
                + " (select pop.obj_key from pop pop where pop.pol_key = ?) order by obj.obj_name", policyKey);
    }

    public tcResultSet getAssignableObjects() throws tcAPIException {
        return result("select obj.obj_key, obj.obj_name from obj obj order by obj.obj_name");
    }

    public tcResultSet getAssignedObjects(long policyKey) throws tcPolicyNotFoundException, tcAPIException {
        checkPolicy(policyKey);
        return result("select obj.obj_key, obj.obj_name, pop.pop_revoke_object, pop.pop_denial from pop pop, obj obj"
                + " where pop.pol_key = ? and pop.obj_key = obj.obj_key order by obj.obj_name", policyKey);
    }

    public tcResultSet getUnassignedGroups(long policyKey) throws tcAPIException, tcPolicyNotFoundException {
        checkPolicy(policyKey);
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where ugp.ugp_key not in"
                + " (select pog.ugp_key from pog pog where pog.pol_key = ?) order by ugp.ugp_name", policyKey);
    }

    public tcResultSet getAssignableGroups() throws tcAPIException {
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp order by ugp.ugp_name");
    }

    public tcResultSet getAssignedGroups(long policyKey) throws tcAPIException, tcPolicyNotFoundException {
        checkPolicy(policyKey);
        return result("select ugp.ugp_key, ugp.ugp_name from pog pog, ugp ugp"
                + " where pog.pol_key = ? and pog.ugp_key = ugp.ugp_key order by ugp.ugp_name", policyKey);
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes,
            long[] deniedObjectKeys, long[] groupKeys) throws tcObjectNotFoundException, tcGroupNotFoundException,
            tcInvalidAttributeException, tcAPIException {
        // actionCodes builds one code per object key, so create can index codes and keys in
        // parallel.
        return create(attributes, objectKeys, actionCodes(objectKeys, actionTypes), deniedObjectKeys, groupKeys);
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, boolean[] revokeFlags, long[] deniedObjectKeys,
            long[] groupKeys) throws tcObjectNotFoundException, tcGroupNotFoundException, tcInvalidAttributeException,
            tcAPIException {
        // Missing or short revoke flags count as false: keys {5, 7} with flags {true} give codes
        // {Constants.REVOKE, NOT_SET}.
        String[] codes = new String[objectKeys == null ? 0 : objectKeys.length];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = revokeFlags != null && i < revokeFlags.length && revokeFlags[i] ? Constants.REVOKE : NOT_SET;
        }
        return create(attributes, objectKeys, codes, deniedObjectKeys, groupKeys);
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes,
            long[] deniedObjectKeys, long[] groupKeys, AccessPolicyResourceData[] resourceData)
            throws tcObjectNotFoundException, tcGroupNotFoundException, tcInvalidAttributeException,
            tcObjectNotAssignedException, tcAPIException {
        // The resource data is checked and written only after the policy and its rows are
        // inserted, so each item's object must be among objectKeys or deniedObjectKeys, or
        // tcObjectNotAssignedException is raised at that point.
        long policyKey = createAccessPolicy(attributes, objectKeys, actionTypes, deniedObjectKeys, groupKeys);
        setResourceData(policyKey, resourceData);
        return policyKey;
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, boolean[] revokeFlags, long[] deniedObjectKeys,
            long[] groupKeys, AccessPolicyResourceData[] resourceData) throws tcObjectNotFoundException,
            tcGroupNotFoundException, tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException {
        long policyKey = createAccessPolicy(attributes, objectKeys, revokeFlags, deniedObjectKeys, groupKeys);
        setResourceData(policyKey, resourceData);
        return policyKey;
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes,
            long[] deniedObjectKeys) throws tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException {
        try {
            // With null group keys create skips the group checks; the tcGroupNotFoundException
            // that create declares is rethrown as tcAPIException because this overload does not
            // declare it.
            return create(attributes, objectKeys, actionCodes(objectKeys, actionTypes), deniedObjectKeys, null);
        } catch (tcGroupNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes,
            long[] deniedObjectKeys, AccessPolicyResourceData[] resourceData) throws tcObjectNotFoundException,
            tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException {
        long policyKey = createAccessPolicy(attributes, objectKeys, actionTypes, deniedObjectKeys);
        setResourceData(policyKey, resourceData);
        return policyKey;
    }

    public void updateAccessPolicy(tcResultSet policy, Map attributes)
            throws tcPolicyNotFoundException, tcInvalidAttributeException, tcAPIException {
        long policyKey;
        try {
            // The key is read from the current row of the given result set; any failure to read
            // it, such as a missing column, surfaces as tcAPIException.
            policyKey = policy.getLongValue("Access Policies.Key");
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        checkPolicy(policyKey);
        // Only the columns named in the attributes map are changed on the existing pol row; the
        // policy's objects and groups are left as they are.
        tcTableDataObj row = openRow("pol", policyKey);
        setColumns(row, attributes);
        save(row);
    }

    public void assignObjects(long policyKey, long[] objectKeys, Map options)
            throws tcPolicyNotFoundException, tcBulkException, tcInvalidAttributeException, tcAPIException {
        checkPolicy(policyKey);
        List<String> failed = new ArrayList<String>();
        // A null array is treated as empty, so nothing is inserted and no exception is raised.
        for (int i = 0; objectKeys != null && i < objectKeys.length; i++) {
            // An unknown object or one already on the policy is recorded as failed and skipped; a
            // key repeated in the array fails the second time because its first pass inserted the
            // row.
            if (!exists("select obj_key from obj where obj_key = ?", objectKeys[i])
                    || isObjectAssigned(policyKey, objectKeys[i])) {
                failed.add(String.valueOf(objectKeys[i]));
                continue;
            }
            tcLinkDataObj row = new tcLinkDataObj(getDataBase(), "pop", new String[] { "pol_key", "obj_key" });
            row.LinkDataObj_initialize(new String[] { String.valueOf(policyKey), String.valueOf(objectKeys[i]) }, null);
            // Both flags are set before the options are applied, so options can override them.
            row.setString(Constants.OBJACTION_INAPPLICABLE, NOT_SET);
            row.setString(Constants.OBJECT_DENIED_BY_POLICY, NOT_SET);
            if (options != null) {
                setColumns(row, options);
            }
            save(row);
        }
        // Valid keys are already inserted when this throws: keys {3, 4} with 4 unknown insert 3,
        // then fail with "Failed for objects [4]".
        bulkFailure("objects", failed);
    }

    public void assignGroups(long policyKey, long[] groupKeys)
            throws tcPolicyNotFoundException, tcBulkException, tcAPIException {
        checkPolicy(policyKey);
        List<String> failed = new ArrayList<String>();
        for (int i = 0; groupKeys != null && i < groupKeys.length; i++) {
            // Same rules as assignObjects: a missing group or an existing link goes to the failure
            // list rather than stopping the loop.
            if (!exists("select ugp_key from ugp where ugp_key = ?", groupKeys[i])
                    || isGroupAssigned(policyKey, groupKeys[i])) {
                failed.add(String.valueOf(groupKeys[i]));
                continue;
            }
            update("insert into pog (pol_key, ugp_key) values (?, ?)", policyKey, groupKeys[i]);
        }
        bulkFailure("groups", failed);
    }

    public void unAssignObjects(long policyKey, long[] objectKeys)
            throws tcPolicyNotFoundException, tcAPIException, tcBulkException {
        checkPolicy(policyKey);
        List<String> failed = new ArrayList<String>();
        for (int i = 0; objectKeys != null && i < objectKeys.length; i++) {
            // The delete's row count decides failure: a key not linked to the policy deletes
            // nothing and is reported, while the others are still removed.
            if (update("delete from pop where pol_key = ? and obj_key = ?", policyKey, objectKeys[i]) == 0) {
                failed.add(String.valueOf(objectKeys[i]));
            }
        }
        bulkFailure("objects", failed);
    }

    public void unAssignGroups(long policyKey, long[] groupKeys)
            throws tcPolicyNotFoundException, tcAPIException, tcBulkException {
        checkPolicy(policyKey);
        List<String> failed = new ArrayList<String>();
        for (int i = 0; groupKeys != null && i < groupKeys.length; i++) {
            if (update("delete from pog where pol_key = ? and ugp_key = ?", policyKey, groupKeys[i]) == 0) {
                failed.add(String.valueOf(groupKeys[i]));
            }
        }
        bulkFailure("groups", failed);
    }

    public tcResultSet findAccessPolicies(Map criteria) throws tcAPIException {
        Vector<String> params = new Vector<String>();
        // getQueryFilter appends its clauses and fills params with their values; "where 1=1" lets
        // each clause begin with "and" even when it is the first. Null criteria return every
        // policy, ordered by name.
        String filter = criteria == null ? "" : getQueryFilter(criteria, params);
        try {
            tcDataSet ds = execPreparedStatement("select pol.* from pol pol where 1=1" + filter
                    + " order by pol.pol_name", params, 1);
            // Wraps the raw data set together with the database so it can be returned as a
            // tcResultSet.
            return new tcMetaDataSet(ds, getDataBase());
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public AccessPolicyResourceData getDataSpecifiedForObject(long policyKey, long objectKey, long formKey)
            throws tcPolicyNotFoundException, tcAPIException, tcObjectNotAssignedException {
        // checkAssigned also checks the policy, so a missing policy is reported before a missing
        // assignment.
        checkAssigned(policyKey, objectKey);
        return resourceData(policyKey, objectKey, formKey);
    }

    public void setDataSpecifiedForObject(long policyKey, long objectKey, long formKey,
            AccessPolicyResourceData resourceData)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException {
        checkAssigned(policyKey, objectKey);
        // Merges: fields and child forms named in the data are replaced, and everything else
        // already stored is kept.
        writeResourceData(policyKey, objectKey, formKey, resourceData, false);
    }

    public tcResultSet getDataSpecifiedFor(long policyKey) throws tcPolicyNotFoundException, tcAPIException {
        checkPolicy(policyKey);
        return result("select pof.* from pof pof where pof.pol_key = ?", policyKey);
    }

    /**
     * The policies, and the resource objects they provision or deny, that the user would come
     * under by joining the group.
     */
    public tcResultSet evaluatePolicyEffect(long userKey, long groupKey)
            throws tcUserNotFoundException, tcAPIException, tcAlreadyMemberException {
        // Unlike the user, the group is not checked; an unknown group simply yields no rows.
        checkUser(userKey);
        // Joining a group the user already belongs to would change nothing, so this case is
        // rejected rather than evaluated.
        if (exists("select usr_key from usg where usr_key = ? and ugp_key = ?", userKey, groupKey)) {
            throw new tcAlreadyMemberException("User " + userKey + " is already a member of group " + groupKey);
        }
        // One row per policy-object pair of the group's policies, with policies that have no
        // objects dropped by the inner join; ordering by pol_priority puts the highest-priority
        // policies first.
        return result("select pol.pol_key, pol.pol_name, pol.pol_priority, obj.obj_key, obj.obj_name,"
                + " pop.pop_revoke_object, pop.pop_denial from pog pog, pol pol, pop pop, obj obj"
                + " where pog.ugp_key = ? and pol.pol_key = pog.pol_key and pop.pol_key = pol.pol_key"
                + " and obj.obj_key = pop.obj_key order by pol.pol_priority", groupKey);
    }

    /**
     * The largest priority number in use, which is the lowest priority; 0 with no policies.
     */
    public int getLowestPriority() throws tcAPIException {
        try {
            tcDataSet ds = query("select max(pol_priority) as lowest from pol");
            // max over an empty table gives a single null row, which this check turns into 0; the
            // row-count test covers a data set without rows.
            return ds.getRowCount() == 0 || ds.isNull("lowest") ? 0 : ds.getInt("lowest");
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public AccessPolicyResourceData[] getDataSpecifiedForObjects(long policyKey)
            throws tcPolicyNotFoundException, tcAPIException {
        checkPolicy(policyKey);
        // One item is built per distinct object and form pair that has at least one named field in
        // pof; pairs with only child records in poc are not returned.
        tcDataSet forms = query("select distinct obj_key, sdk_key from pof where pol_key = ? and pof_field_name is not null"
                + " order by obj_key, sdk_key", policyKey);
        try {
            AccessPolicyResourceData[] data = new AccessPolicyResourceData[forms.getRowCount()];
            for (int i = 0; i < data.length; i++) {
                forms.goToRow(i);
                // resourceData reads child records by object alone, so two forms of the same
                // object each get that object's full child data.
                data[i] = resourceData(policyKey, forms.getLong("obj_key"), forms.getLong("sdk_key"));
            }
            return data;
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void setDataSpecifiedForObjects(long policyKey, AccessPolicyResourceData[] resourceData)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException {
        checkPolicy(policyKey);
        // Every item is checked before any is written, so one unassigned object stops the call
        // before any data is changed.
        for (AccessPolicyResourceData data : resourceData) {
            checkAssigned(policyKey, data.getObjectKey());
        }
        for (AccessPolicyResourceData data : resourceData) {
            writeResourceData(policyKey, data.getObjectKey(), data.getFormKey(), data, false);
        }
    }

    public void removeDataSpecifiedForObject(long policyKey, long objectKey, long formKey)
            throws tcPolicyNotFoundException, tcAPIException, tcObjectNotAssignedException {
        checkAssigned(policyKey, objectKey);
        // The field rows are limited to the given form, but the second delete removes the child
        // records of every child form of the object.
        update("delete from pof where pol_key = ? and obj_key = ? and sdk_key = ? and pof_field_name is not null", policyKey,
                objectKey, formKey);
        update("delete from poc where pol_key = ? and obj_key = ?", policyKey, objectKey);
    }

    public void updateAllDataSpecifiedForObject(long policyKey, long objectKey, long formKey,
            AccessPolicyResourceData resourceData)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException {
        checkAssigned(policyKey, objectKey);
        // Passing true makes writeResourceData clear the form's fields and all the object's child
        // records first, so only what the data holds remains.
        writeResourceData(policyKey, objectKey, formKey, resourceData, true);
    }

    public tcResultSet getAccessPolicyByResourceName(String resourceName)
            throws tcAPIException, tcObjectNotFoundException {
        // Names are compared case-insensitively; a known object with no policy gives an empty
        // result rather than an exception.
        if (!exists("select obj_key from obj where upper(obj_name) = upper(?)", resourceName)) {
            throw new tcObjectNotFoundException("Resource object " + resourceName + " not found");
        }
        return result("select pol.* from pol pol, pop pop, obj obj where pop.pol_key = pol.pol_key"
                + " and pop.obj_key = obj.obj_key and upper(obj.obj_name) = upper(?)", resourceName);
    }

    /**
     * Removes the child form data of the policy that grants the entitlement of the resource
     * object; true when some was removed.
     */
    public boolean removeEntitlementFromPolicy(Long policyKey, Long objectKey, String entitlementCode,
            String entitlementValue) throws tcPolicyNotFoundException, tcAPIException {
        // Unboxing the Long keys here and in update means both must be non-null.
        checkPolicy(policyKey.longValue());
        // The subquery limits the removed poc values to codes listed in ent_list for this object;
        // it is left open so that each branch can add its own closing part.
        String sql = "delete from poc where pol_key = ? and poc_field_value in"
                + " (select ent_code from ent_list where obj_key = ? and ent_code = ?";
        if (entitlementValue == null) {
            // With no value given, every ent_list row with the object and code matches, whatever
            // its ent_value.
            return update(sql + ")", policyKey, objectKey, entitlementCode) > 0;
        }
        return update(sql + " and ent_value = ?)", policyKey, objectKey, entitlementCode, entitlementValue) > 0;
    }

    public void assignGroupToPolicies(long groupKey, long[] policyKeys)
            throws tcPolicyNotFoundException, tcGroupNotFoundException, tcAPIException {
        // The group and every policy are checked before any insert, so one missing policy leaves
        // all links unchanged.
        checkGroup(groupKey);
        for (int i = 0; policyKeys != null && i < policyKeys.length; i++) {
            checkPolicy(policyKeys[i]);
        }
        for (int i = 0; policyKeys != null && i < policyKeys.length; i++) {
            // Existing links are skipped silently rather than reported, and a policy key repeated
            // in the array is only linked once because the check runs again on each pass.
            if (!isGroupAssigned(policyKeys[i], groupKey)) {
                update("insert into pog (pol_key, ugp_key) values (?, ?)", policyKeys[i], groupKey);
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Writes the policy row from the attributes, then its objects (with their pop_revoke_object
     * codes), denied objects and groups.
     */
    private long create(Map attributes, long[] objectKeys, String[] actionCodes, long[] deniedObjectKeys,
            long[] groupKeys) throws tcObjectNotFoundException, tcGroupNotFoundException,
            tcInvalidAttributeException, tcAPIException {
        // All object and group keys are validated first, so an unknown key fails the call before
        // the pol row is written.
        for (int i = 0; objectKeys != null && i < objectKeys.length; i++) {
            checkObject(objectKeys[i]);
        }
        for (int i = 0; deniedObjectKeys != null && i < deniedObjectKeys.length; i++) {
            checkObject(deniedObjectKeys[i]);
        }
        for (int i = 0; groupKeys != null && i < groupKeys.length; i++) {
            checkGroup(groupKeys[i]);
        }
        // The row is opened with key 0; after save, the policy key is read back through
        // getKeyValue and used for the pop and pog inserts.
        tcTableDataObj policy = openRow("pol", 0);
        setColumns(policy, attributes);
        save(policy);
        long policyKey = Long.parseLong(policy.getKeyValue());
        for (int i = 0; objectKeys != null && i < objectKeys.length; i++) {
            // actionCodes[i] belongs to objectKeys[i]; both callers build the code array with the
            // length of objectKeys.
            insertObject(policyKey, objectKeys[i], actionCodes[i], NOT_SET);
        }
        for (int i = 0; deniedObjectKeys != null && i < deniedObjectKeys.length; i++) {
            // Denied objects are stored in pop like the others, with no action code and DENIED as
            // their pop_denial.
            insertObject(policyKey, deniedObjectKeys[i], NOT_SET, DENIED);
        }
        for (int i = 0; groupKeys != null && i < groupKeys.length; i++) {
            update("insert into pog (pol_key, ugp_key) values (?, ?)", policyKey, groupKeys[i]);
        }
        return policyKey;
    }

    private void insertObject(long policyKey, long objectKey, String actionCode, String denial) throws tcAPIException {
        update("insert into pop (pol_key, obj_key, pop_revoke_object, pop_denial) values (?, ?, ?, ?)", policyKey,
                objectKey, actionCode, denial);
    }

    /**
     * The pop_revoke_object code of each object: REVOKE "1", DISABLE "2", none "0".
     */
    private static String[] actionCodes(long[] objectKeys, PolicyNLAObjectActionType[] actionTypes) {
        String[] codes = new String[objectKeys == null ? 0 : objectKeys.length];
        for (int i = 0; i < codes.length; i++) {
            // Missing or null action types give NOT_SET: keys {5, 7} with types {DISABLE} give
            // {Constants.DISABLE, NOT_SET}.
            PolicyNLAObjectActionType type = actionTypes != null && i < actionTypes.length ? actionTypes[i] : null;
            codes[i] = type == PolicyNLAObjectActionType.REVOKE ? Constants.REVOKE
                    : type == PolicyNLAObjectActionType.DISABLE ? Constants.DISABLE : NOT_SET;
        }
        return codes;
    }

    private void checkAssigned(long policyKey, long objectKey)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException {
        checkPolicy(policyKey);
        // Same test as isObjectAssigned, but it throws rather than returning false; denied objects
        // count as assigned.
        if (!exists("select pol_key from pop where pol_key = ? and obj_key = ?", policyKey, objectKey)) {
            throw new tcObjectNotAssignedException("Resource object " + objectKey + " is not assigned to policy " + policyKey);
        }
    }

    /**
     * The process form data the policy gives the resource object: the form's field values (pof)
     * and the records of its child forms (poc, by child form key and record number).
     */
    private AccessPolicyResourceData resourceData(long policyKey, long objectKey, long formKey) throws tcAPIException {
        try {
            Map<String, String> formData = new HashMap<String, String>();
            tcDataSet fields = query("select pof_field_name, pof_field_value from pof where pol_key = ? and obj_key = ?"
                    + " and sdk_key = ? and pof_field_name is not null", policyKey, objectKey, formKey);
            for (int i = 0; i < fields.getRowCount(); i++) {
                fields.goToRow(i);
                // Rows with a null field name are excluded by the query; a repeated field name
                // keeps the value of the last row read.
                formData.put(fields.getString("pof_field_name"), fields.getString("pof_field_value"));
            }
            Map<Long, List<Map<String, String>>> childData = new HashMap<Long, List<Map<String, String>>>();
            tcDataSet children = query("select sdk_key, poc_record_number, poc_field_name, poc_field_value from poc where"
                    + " pol_key = ? and obj_key = ? and poc_field_name is not null order by sdk_key, poc_record_number",
                    policyKey, objectKey);
            // Records are keyed by child form and record number together, so record 1 of two
            // different child forms stays separate.
            Map<String, Map<String, String>> records = new HashMap<String, Map<String, String>>();
            for (int i = 0; i < children.getRowCount(); i++) {
                children.goToRow(i);
                Long child = Long.valueOf(children.getLong("sdk_key"));
                String record = child + ":" + children.getString("poc_record_number");
                // The first row of a new record creates its map and appends it to its child form's
                // list; because rows are sorted by sdk_key and record number, the list follows
                // record order. Rows (12, 1, a), (12, 1, b), (12, 2, a) give {12: [{a, b}, {a}]}.
                if (!records.containsKey(record)) {
                    records.put(record, new HashMap<String, String>());
                    if (!childData.containsKey(child)) {
                        childData.put(child, new ArrayList<Map<String, String>>());
                    }
                    childData.get(child).add(records.get(record));
                }
                records.get(record).put(children.getString("poc_field_name"), children.getString("poc_field_value"));
            }
            return new AccessPolicyResourceData(objectKey, formKey, formData, childData);
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Writes the form's field values and child form records of the resource data: the fields it
     * names are set (all the form's and children's earlier data removed first when replacing),
     * and the records of each child form it names replace that child form's records.
     */
    private void writeResourceData(long policyKey, long objectKey, long formKey, AccessPolicyResourceData data,
            boolean replace) throws tcAPIException {
        // Replacing clears every child form of the object, including those the data does not name.
        if (replace) {
            update("delete from pof where pol_key = ? and obj_key = ? and sdk_key = ? and pof_field_name is not null",
                    policyKey, objectKey, formKey);
            update("delete from poc where pol_key = ? and obj_key = ?", policyKey, objectKey);
        }
        // Each field is deleted before it is inserted, so a form field has only one pof row even
        // when merging; new keys come from pof_seq.
        for (Map.Entry<String, String> field : data.getFormData().entrySet()) {
            update("delete from pof where pol_key = ? and obj_key = ? and sdk_key = ? and pof_field_name = ?", policyKey,
                    objectKey, formKey, field.getKey());
            update("insert into pof (pof_key, pol_key, obj_key, sdk_key, pof_field_name, pof_field_value) values"
                    + " (pof_seq.nextval, ?, ?, ?, ?, ?)", policyKey, objectKey, formKey, field.getKey(), field.getValue());
        }
        for (Map.Entry<Long, List<Map<String, String>>> child : data.getChildData().entrySet()) {
            // A named child form loses all its stored records, then gets those of the data
            // renumbered from 1 in list order.
            update("delete from poc where pol_key = ? and obj_key = ? and sdk_key = ?", policyKey, objectKey, child.getKey());
            int record = 0;
            for (Map<String, String> fields : child.getValue()) {
                // The number advances even for an empty record map, which writes no rows: records
                // [{}, {x}] store x as record 2.
                record++;
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    update("insert into poc (pol_key, obj_key, sdk_key, poc_record_number, poc_field_name, poc_field_value)"
                            + " values (?, ?, ?, ?, ?, ?)", policyKey, objectKey, child.getKey(), Integer.valueOf(record),
                            field.getKey(), field.getValue());
                }
            }
        }
    }

    private void setResourceData(long policyKey, AccessPolicyResourceData[] resourceData)
            throws tcObjectNotAssignedException, tcAPIException {
        // A null array means no resource data was given, so nothing is written.
        if (resourceData == null) {
            return;
        }
        try {
            setDataSpecifiedForObjects(policyKey, resourceData);
        } catch (tcPolicyNotFoundException e) {
            // The policy was just created by the caller, but the exception is declared by
            // setDataSpecifiedForObjects and this method does not declare it, so it is rethrown as
            // tcAPIException.
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private static void bulkFailure(String what, List<String> failed) throws tcBulkException {
        if (!failed.isEmpty()) {
            // The list prints its keys in order, for example "Failed for groups [8, 9]".
            throw new tcBulkException("Failed for " + what + " " + failed);
        }
    }

    private void checkPolicy(long policyKey) throws tcPolicyNotFoundException, tcAPIException {
        // Called first by nearly every public method, so an unknown policy key stops the call
        // before anything is read or written.
        if (!exists("select pol_key from pol where pol_key = ?", policyKey)) {
            throw new tcPolicyNotFoundException("Access policy " + policyKey + " not found");
        }
    }

    private boolean isObjectAssigned(long policyKey, long objectKey) throws tcAPIException {
        return exists("select pol_key from pop where pol_key = ? and obj_key = ?", policyKey, objectKey);
    }

    private boolean isGroupAssigned(long policyKey, long groupKey) throws tcAPIException {
        return exists("select pol_key from pog where pol_key = ? and ugp_key = ?", policyKey, groupKey);
    }
}
