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
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.iam.accesspolicy.utils.Constants;

/**
 * Server-side access policy operations on the policy tables: pol (the policy), pop (the resource
 * objects it provisions, revokes or denies) and pog (the groups it applies to).
 */
public class tcAccessPolicyOperationsBean extends tcTableOperationsBase implements tcAccessPolicyOperationsIntf {

    private static final String NOT_SET = "0";

    private static final String DENIED = "1";

    public tcAccessPolicyOperationsBean() {
        super("tcAccessPolicyOperations");
    }

    public tcResultSet getUnassignedObjects(long policyKey) throws tcPolicyNotFoundException, tcAPIException {
        checkPolicy(policyKey);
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
        return create(attributes, objectKeys, actionCodes(objectKeys, actionTypes), deniedObjectKeys, groupKeys);
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, boolean[] revokeFlags, long[] deniedObjectKeys,
            long[] groupKeys) throws tcObjectNotFoundException, tcGroupNotFoundException, tcInvalidAttributeException,
            tcAPIException {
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
        checkNoResourceData(resourceData);
        return createAccessPolicy(attributes, objectKeys, actionTypes, deniedObjectKeys, groupKeys);
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, boolean[] revokeFlags, long[] deniedObjectKeys,
            long[] groupKeys, AccessPolicyResourceData[] resourceData) throws tcObjectNotFoundException,
            tcGroupNotFoundException, tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException {
        checkNoResourceData(resourceData);
        return createAccessPolicy(attributes, objectKeys, revokeFlags, deniedObjectKeys, groupKeys);
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes,
            long[] deniedObjectKeys) throws tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException {
        try {
            return create(attributes, objectKeys, actionCodes(objectKeys, actionTypes), deniedObjectKeys, null);
        } catch (tcGroupNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public long createAccessPolicy(Map attributes, long[] objectKeys, PolicyNLAObjectActionType[] actionTypes,
            long[] deniedObjectKeys, AccessPolicyResourceData[] resourceData) throws tcObjectNotFoundException,
            tcInvalidAttributeException, tcObjectNotAssignedException, tcAPIException {
        checkNoResourceData(resourceData);
        return createAccessPolicy(attributes, objectKeys, actionTypes, deniedObjectKeys);
    }

    public void updateAccessPolicy(tcResultSet policy, Map attributes)
            throws tcPolicyNotFoundException, tcInvalidAttributeException, tcAPIException {
        long policyKey;
        try {
            policyKey = policy.getLongValue("Access Policies.Key");
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        checkPolicy(policyKey);
        tcTableDataObj row = openRow("pol", policyKey);
        setColumns(row, attributes);
        save(row);
    }

    public void assignObjects(long policyKey, long[] objectKeys, Map options)
            throws tcPolicyNotFoundException, tcBulkException, tcInvalidAttributeException, tcAPIException {
        checkPolicy(policyKey);
        List<String> failed = new ArrayList<String>();
        for (int i = 0; objectKeys != null && i < objectKeys.length; i++) {
            if (!exists("select obj_key from obj where obj_key = ?", objectKeys[i])
                    || isObjectAssigned(policyKey, objectKeys[i])) {
                failed.add(String.valueOf(objectKeys[i]));
                continue;
            }
            tcLinkDataObj row = new tcLinkDataObj(getDataBase(), "pop", new String[] { "pol_key", "obj_key" });
            row.LinkDataObj_initialize(new String[] { String.valueOf(policyKey), String.valueOf(objectKeys[i]) }, null);
            row.setString(Constants.OBJACTION_INAPPLICABLE, NOT_SET);
            row.setString(Constants.OBJECT_DENIED_BY_POLICY, NOT_SET);
            if (options != null) {
                setColumns(row, options);
            }
            save(row);
        }
        bulkFailure("objects", failed);
    }

    public void assignGroups(long policyKey, long[] groupKeys)
            throws tcPolicyNotFoundException, tcBulkException, tcAPIException {
        checkPolicy(policyKey);
        List<String> failed = new ArrayList<String>();
        for (int i = 0; groupKeys != null && i < groupKeys.length; i++) {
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
        String filter = criteria == null ? "" : getQueryFilter(criteria, params);
        try {
            tcDataSet ds = execPreparedStatement("select pol.* from pol pol where 1=1" + filter
                    + " order by pol.pol_name", params, 1);
            return new tcMetaDataSet(ds, getDataBase());
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public AccessPolicyResourceData getDataSpecifiedForObject(long policyKey, long objectKey, long formKey)
            throws tcPolicyNotFoundException, tcAPIException, tcObjectNotAssignedException {
        throw resourceDataUnsupported();
    }

    public void setDataSpecifiedForObject(long policyKey, long objectKey, long formKey,
            AccessPolicyResourceData resourceData)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException {
        throw resourceDataUnsupported();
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
        if (!exists("select usr_key from usr where usr_key = ?", userKey)) {
            throw new tcUserNotFoundException("User " + userKey + " not found");
        }
        if (exists("select usr_key from usg where usr_key = ? and ugp_key = ?", userKey, groupKey)) {
            throw new tcAlreadyMemberException("User " + userKey + " is already a member of group " + groupKey);
        }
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
            return ds.getRowCount() == 0 || ds.isNull("lowest") ? 0 : ds.getInt("lowest");
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public AccessPolicyResourceData[] getDataSpecifiedForObjects(long policyKey)
            throws tcPolicyNotFoundException, tcAPIException {
        throw resourceDataUnsupported();
    }

    public void setDataSpecifiedForObjects(long policyKey, AccessPolicyResourceData[] resourceData)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException {
        throw resourceDataUnsupported();
    }

    public void removeDataSpecifiedForObject(long policyKey, long objectKey, long formKey)
            throws tcPolicyNotFoundException, tcAPIException, tcObjectNotAssignedException {
        throw resourceDataUnsupported();
    }

    public void updateAllDataSpecifiedForObject(long policyKey, long objectKey, long formKey,
            AccessPolicyResourceData resourceData)
            throws tcPolicyNotFoundException, tcObjectNotAssignedException, tcAPIException {
        throw resourceDataUnsupported();
    }

    public tcResultSet getAccessPolicyByResourceName(String resourceName)
            throws tcAPIException, tcObjectNotFoundException {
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
        checkPolicy(policyKey.longValue());
        String sql = "delete from poc where pol_key = ? and poc_field_value in"
                + " (select ent_code from ent_list where obj_key = ? and ent_code = ?";
        if (entitlementValue == null) {
            return update(sql + ")", policyKey, objectKey, entitlementCode) > 0;
        }
        return update(sql + " and ent_value = ?)", policyKey, objectKey, entitlementCode, entitlementValue) > 0;
    }

    public void assignGroupToPolicies(long groupKey, long[] policyKeys)
            throws tcPolicyNotFoundException, tcGroupNotFoundException, tcAPIException {
        checkGroup(groupKey);
        for (int i = 0; policyKeys != null && i < policyKeys.length; i++) {
            checkPolicy(policyKeys[i]);
        }
        for (int i = 0; policyKeys != null && i < policyKeys.length; i++) {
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
        for (int i = 0; objectKeys != null && i < objectKeys.length; i++) {
            checkObject(objectKeys[i]);
        }
        for (int i = 0; deniedObjectKeys != null && i < deniedObjectKeys.length; i++) {
            checkObject(deniedObjectKeys[i]);
        }
        for (int i = 0; groupKeys != null && i < groupKeys.length; i++) {
            checkGroup(groupKeys[i]);
        }
        tcTableDataObj policy = openRow("pol", 0);
        setColumns(policy, attributes);
        save(policy);
        long policyKey = Long.parseLong(policy.getKeyValue());
        for (int i = 0; objectKeys != null && i < objectKeys.length; i++) {
            insertObject(policyKey, objectKeys[i], actionCodes[i], NOT_SET);
        }
        for (int i = 0; deniedObjectKeys != null && i < deniedObjectKeys.length; i++) {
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
            PolicyNLAObjectActionType type = actionTypes != null && i < actionTypes.length ? actionTypes[i] : null;
            codes[i] = type == PolicyNLAObjectActionType.REVOKE ? Constants.REVOKE
                    : type == PolicyNLAObjectActionType.DISABLE ? Constants.DISABLE : NOT_SET;
        }
        return codes;
    }

    private static void checkNoResourceData(AccessPolicyResourceData[] resourceData) throws tcAPIException {
        if (resourceData != null && resourceData.length > 0) {
            throw resourceDataUnsupported();
        }
    }

    private static tcAPIException resourceDataUnsupported() {
        return new tcAPIException("Access policy resource data is not supported: AccessPolicyResourceData"
                + " carries no object, form or field values");
    }

    private static void bulkFailure(String what, List<String> failed) throws tcBulkException {
        if (!failed.isEmpty()) {
            throw new tcBulkException("Failed for " + what + " " + failed);
        }
    }

    private void checkPolicy(long policyKey) throws tcPolicyNotFoundException, tcAPIException {
        if (!exists("select pol_key from pol where pol_key = ?", policyKey)) {
            throw new tcPolicyNotFoundException("Access policy " + policyKey + " not found");
        }
    }

    private void checkObject(long objectKey) throws tcObjectNotFoundException, tcAPIException {
        if (!exists("select obj_key from obj where obj_key = ?", objectKey)) {
            throw new tcObjectNotFoundException("Resource object " + objectKey + " not found");
        }
    }

    private void checkGroup(long groupKey) throws tcGroupNotFoundException, tcAPIException {
        if (!exists("select ugp_key from ugp where ugp_key = ?", groupKey)) {
            throw new tcGroupNotFoundException("Group " + groupKey + " not found");
        }
    }

    private boolean isObjectAssigned(long policyKey, long objectKey) throws tcAPIException {
        return exists("select pol_key from pop where pol_key = ? and obj_key = ?", policyKey, objectKey);
    }

    private boolean isGroupAssigned(long policyKey, long groupKey) throws tcAPIException {
        return exists("select pol_key from pog where pol_key = ? and ugp_key = ?", policyKey, groupKey);
    }
}
