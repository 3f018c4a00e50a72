/*
 * Reads and writes resource object data with plain SQL through the helpers of
 * tcTableOperationsBase. Queries that take a map append its conditions with filter, which adds
 * their values to the same params list after any values already placed, so the list order matches
 * the placeholders. Writes to the link tables oug, oba and obd check the object key first and
 * treat zero affected rows as "not found". The bulk members loop over the single-item ones and
 * stop at the first exception. The account actions run through tcUserOperationsBean and report
 * failures together in one tcBulkException.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcCycleDetectedException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Operations.tcObjectOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Server-side resource object operations on obj, its process definitions (pkg, with their form in
 * tos), the accounts of users on it (oiu with obi) and its process instances for organizations (orc
 * naming no user), the groups that administer it (oug) and authorize it (oba, by priority), the
 * objects it depends on (obd) and its reconciliation fields (orf). The audit objectives of an
 * object, the revoking, enabling and disabling of organizations' resources and the password check
 * have no data, so those members fail.
 */
public class tcObjectOperationsBean extends tcTableOperationsBase implements tcObjectOperationsIntf {

    public tcObjectOperationsBean() {
        super("tcObjectOperations");
    }

/**
 * The filter text is appended after the existing conditions in every query of this class, so "1 =
 * 1" gives it a where clause to follow when there is no other condition.
 */
public tcResultSet findObjects(Map objectInfo) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result("select obj.* from obj obj where 1 = 1" + filter(objectInfo, params) + " order by obj.obj_name",
                params.toArray());
    }

    public tcResultSet getAuthorizers(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        checkObject(objectKey);
        return result("select ugp.ugp_key, ugp.ugp_name, oba.oba_priority from oba oba, ugp ugp where oba.ugp_key ="
                + " ugp.ugp_key and oba.obj_key = ? order by oba.oba_priority", objectKey);
    }

    /**
     * Inner joins through oba mean an object with no authorizer groups gives no row; an object
     * with several gives one row per group, ordered by object name and then priority.
     */
    public tcResultSet getAuthorizers(Map objectInfo) throws tcAPIException, tcObjectNotFoundException {
        List<Object> params = new ArrayList<Object>();
        return result("select obj.obj_key, obj.obj_name, ugp.ugp_key, ugp.ugp_name, oba.oba_priority from obj obj, oba oba,"
                + " ugp ugp where oba.obj_key = obj.obj_key and oba.ugp_key = ugp.ugp_key" + filter(objectInfo, params)
                + " order by obj.obj_name, oba.oba_priority", params.toArray());
    }

    /**
     * The object key is checked before querying; each row carries the group and its write and
     * execute flags from oug, ordered by group name.
     */
    public tcResultSet getAdministrators(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        checkObject(objectKey);
        return result("select ugp.ugp_key, ugp.ugp_name, oug.oug_write, oug.oug_execute from oug oug, ugp ugp where"
                + " oug.ugp_key = ugp.ugp_key and oug.obj_key = ? order by ugp.ugp_name", objectKey);
    }

    public tcResultSet getAdministrators(Map objectInfo) throws tcAPIException, tcObjectNotFoundException {
        List<Object> params = new ArrayList<Object>();
        return result("select obj.obj_key, obj.obj_name, ugp.ugp_key, ugp.ugp_name, oug.oug_write, oug.oug_execute from obj obj,"
                + " oug oug, ugp ugp where oug.obj_key = obj.obj_key and oug.ugp_key = ugp.ugp_key"
                + filter(objectInfo, params) + " order by obj.obj_name, ugp.ugp_name", params.toArray());
    }

    /**
     * The object key is the first parameter because its placeholder comes before any that filter
     * adds. The left join to ost keeps accounts with no status row, with a null status.
     */
    public tcResultSet getAssociatedUsers(long objectKey, Map parameters) throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        return result("select usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name, oiu.oiu_key,"
                + " oiu.orc_key, ost.ost_status from oiu oiu join obi obi on obi.obi_key = oiu.obi_key"
                + " join usr usr on usr.usr_key = oiu.usr_key left join ost ost on ost.ost_key = oiu.ost_key"
                + " where obi.obj_key = ?" + filter(parameters, params) + " order by usr.usr_login", params.toArray());
    }

    /**
     * The process id is compared with orc_key cast to varchar, so it must be the key's exact text,
     * such as "42". Params go object key, then process id, then filter values, the same order as
     * the placeholders.
     */
    public tcResultSet getAssociatedUsers(String processId, long objectKey, Map parameters) throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        params.add(processId);
        return result("select usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name, oiu.oiu_key,"
                + " oiu.orc_key, ost.ost_status from oiu oiu join obi obi on obi.obi_key = oiu.obi_key"
                + " join usr usr on usr.usr_key = oiu.usr_key left join ost ost on ost.ost_key = oiu.ost_key"
                + " where obi.obj_key = ? and cast(oiu.orc_key as varchar) = ?" + filter(parameters, params)
                + " order by usr.usr_login", params.toArray());
    }

    /**
     * Only process instances with a null user count, so these are instances for organizations,
     * reached through their process definition's object key.
     */
    public tcResultSet getAssociatedOrganizations(long objectKey, Map parameters) throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        return result("select act.act_key, act.act_name, orc.orc_key, orc.orc_status from orc orc join pkg pkg on"
                + " pkg.pkg_key = orc.pkg_key join act act on act.act_key = orc.act_key where pkg.obj_key = ? and"
                + " orc.usr_key is null" + filter(parameters, params) + " order by act.act_name", params.toArray());
    }

    /**
     * Rows of obd whose obj_key is this object are joined on their parent key, so the result lists
     * the objects this one depends on, not the ones depending on it.
     */
    public tcResultSet getDependencies(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        checkObject(objectKey);
        return result("select obj.obj_key, obj.obj_name, obj.obj_type from obd obd, obj obj where obd.obd_parent_key ="
                + " obj.obj_key and obd.obj_key = ? order by obj.obj_name", objectKey);
    }

    /**
     * This and the other members that only call unsupported fail with a tcAPIException whose
     * reason is chosen from the method name.
     */
    public void revokeAppsForOrganizations(long[] organizationKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        throw unsupported("revokeAppsForOrganizations");
    }

    public void enableAppsForOrganizations(long[] organizationKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        throw unsupported("enableAppsForOrganizations");
    }

    public void disableAppsForOrganizations(long[] organizationKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        throw unsupported("disableAppsForOrganizations");
    }

    public tcResultSet getAuditObjectives(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getAuditObjectives");
    }

    /**
     * The left join keeps process definitions with no tos row, with a null sdk_key; a definition
     * with several tos rows appears once per row.
     */
    public tcResultSet getProcessesForObject(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        checkObject(objectKey);
        return result("select pkg.pkg_key, pkg.pkg_name, pkg.pkg_obj_default, tos.sdk_key from pkg pkg"
                + " left join tos tos on tos.pkg_key = pkg.pkg_key where pkg.obj_key = ? order by pkg.pkg_name",
                objectKey);
    }

    /**
     * The three arrays are parallel, so execute and write need at least as many entries as
     * adminKeys. The first failing group ends the loop, with the groups before it already
     * processed.
     */
    public void addAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        for (int i = 0; i < adminKeys.length; i++) {
            addAdministrator(objectKey, adminKeys[i], execute[i], write[i]);
        }
    }

    /**
     * Both the object and the group are checked, and a group already in oug for this object is
     * refused.
     */
    public void addAdministrator(long objectKey, long adminKey, boolean execute, boolean write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        checkObjectAndGroup(objectKey, adminKey);
        if (exists("select ugp_key from oug where obj_key = ? and ugp_key = ?", objectKey, adminKey)) {
            throw new tcAPIException("Group " + adminKey + " already administers resource object " + objectKey);
        }
        // The flags are stored as "1" or "0". They are bound in column order, write then execute,
        // which is the reverse of the method's parameter order.
        update("insert into oug (obj_key, ugp_key, oug_write, oug_execute, oug_create, oug_update)"
                + " values (?, ?, ?, ?, current_timestamp, current_timestamp)", objectKey, adminKey, flag(write),
                flag(execute));
    }

    public void removeAdministrators(long objectKey, long[] adminKeys) throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException {
        for (long adminKey : adminKeys) {
            removeAdministrator(objectKey, adminKey);
        }
    }

    /**
     * The group's existence is not checked separately: deleting no row is what signals a group
     * that does not administer the object.
     */
    public void removeAdministrator(long objectKey, long adminKey) throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException {
        checkObject(objectKey);
        if (update("delete from oug where obj_key = ? and ugp_key = ?", objectKey, adminKey) == 0) {
            throw new tcAdminNotFoundException("Group " + adminKey + " does not administer resource object " + objectKey);
        }
    }

    public void updateAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        for (int i = 0; i < adminKeys.length; i++) {
            updateAdministrator(objectKey, adminKeys[i], execute[i], write[i]);
        }
    }

    /**
     * Only an existing oug row is updated; zero rows updated gives tcAdminNotFoundException rather
     * than an insert.
     */
    public void updateAdministrator(long objectKey, long adminKey, boolean execute, boolean write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        checkObject(objectKey);
        if (update("update oug set oug_write = ?, oug_execute = ?, oug_update = current_timestamp where obj_key = ?"
                + " and ugp_key = ?", flag(write), flag(execute), objectKey, adminKey) == 0) {
            throw new tcAdminNotFoundException("Group " + adminKey + " does not administer resource object " + objectKey);
        }
    }

    /**
     * Refused when the group is already an authorizer, so each group holds at most one priority
     * per object.
     */
    public void addAuthorizer(long objectKey, long authKey) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        checkObjectAndGroup(objectKey, authKey);
        if (exists("select ugp_key from oba where obj_key = ? and ugp_key = ?", objectKey, authKey)) {
            throw new tcAPIException("Group " + authKey + " already authorizes resource object " + objectKey);
        }
        // The new authorizer takes one more than the object's highest priority, or 1 when it has
        // none. With priorities 1 and 2, the new group gets 3. The object key is bound twice, once
        // for the value and once for the subquery.
        update("insert into oba (obj_key, ugp_key, oba_priority) select ?, ?, coalesce(max(oba_priority), 0) + 1 from oba"
                + " where obj_key = ?", objectKey, authKey, objectKey);
    }

    /**
     * Removing an authorizer leaves the other groups' priorities as they were.
     */
    public void removeAuthorizer(long objectKey, long authKey) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        checkObject(objectKey);
        if (update("delete from oba where obj_key = ? and ugp_key = ?", objectKey, authKey) == 0) {
            throw new tcGroupNotFoundException("Group " + authKey + " does not authorize resource object " + objectKey);
        }
    }

    /**
     * Both keys must name existing objects before the cycle check.
     */
    public void addDependency(long objectKey, long dependsOnKey) throws tcAPIException, tcCycleDetectedException, tcObjectNotFoundException {
        checkObject(objectKey);
        checkObject(dependsOnKey);
        // reached serves as both queue and visited set. Starting from dependsOnKey, it follows obd
        // parent keys until no new object appears, and each object is expanded once even when
        // ancestors are shared. If objectKey is reached, the new link would close a cycle.
        // Example: with A depending on B, addDependency(B, A) starts from [A], adds B as A's
        // parent, and throws on reaching B. A key equal to itself throws at once.
        List<Long> reached = new ArrayList<Long>();
        reached.add(Long.valueOf(dependsOnKey));
        for (int i = 0; i < reached.size(); i++) {
            if (reached.get(i).longValue() == objectKey) {
                throw new tcCycleDetectedException("Resource object " + dependsOnKey + " depends on " + objectKey);
            }
            for (Long parent : longs(query("select obd_parent_key from obd where obj_key = ?", reached.get(i)),
                    "obd_parent_key")) {
                if (!reached.contains(parent)) {
                    reached.add(parent);
                }
            }
        }
        // An existing link is left as it is without error, so adding the same dependency twice is
        // harmless.
        if (!exists("select obj_key from obd where obj_key = ? and obd_parent_key = ?", objectKey, dependsOnKey)) {
            update("insert into obd (obj_key, obd_parent_key) values (?, ?)", objectKey, dependsOnKey);
        }
    }

    /**
     * A missing link is reported as tcObjectNotFoundException, whether or not dependsOnKey names
     * an object.
     */
    public void removeDependency(long objectKey, long dependsOnKey) throws tcAPIException, tcObjectNotFoundException {
        checkObject(objectKey);
        if (update("delete from obd where obj_key = ? and obd_parent_key = ?", objectKey, dependsOnKey) == 0) {
            throw new tcObjectNotFoundException("Resource object " + objectKey + " does not depend on " + dependsOnKey);
        }
    }

    /**
     * Distinct non-null types in name order. Any failure while reading the rows is rethrown as
     * tcAPIException with the same message.
     */
    public String[] getObjectTypes() throws tcAPIException {
        tcDataSet ds = query("select distinct obj_type from obj where obj_type is not null order by obj_type");
        try {
            String[] types = new String[ds.getRowCount()];
            for (int i = 0; i < types.length; i++) {
                ds.goToRow(i);
                types[i] = ds.getString("obj_type");
            }
            return types;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * A step of +1 moves the group one place later in the priority order; decreaseGroupPriority
     * uses -1.
     */
    public void increaseGroupPriority(long groupKey, long objectKey) throws tcAPIException {
        changePriority(groupKey, objectKey, 1);
    }

    public void decreaseGroupPriority(long groupKey, long objectKey) throws tcAPIException {
        changePriority(groupKey, objectKey, -1);
    }

    /**
     * Matches accounts whose request_key, cast to varchar, equals the request key. Unlike
     * getAssociatedUsers, it returns no status column.
     */
    public tcResultSet getAssociatedUsersForRequest(String requestKey, long objectKey, Map parameters) throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        params.add(requestKey);
        return result("select usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name, oiu.oiu_key,"
                + " oiu.orc_key from oiu oiu join obi obi on obi.obi_key = oiu.obi_key join usr usr on usr.usr_key ="
                + " oiu.usr_key where obi.obj_key = ? and cast(oiu.request_key as varchar) = ?"
                + filter(parameters, params) + " order by usr.usr_login", params.toArray());
    }

    /**
     * The user must exist. The result is every object on which the user holds no account, further
     * narrowed by the map.
     */
    public tcResultSet findProvisionableObjectsForUser(long userKey, Map objectInfo) throws tcAPIException {
        if (!exists("select usr_key from usr where usr_key = ?", userKey)) {
            throw new tcAPIException("User " + userKey + " not found");
        }
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(userKey));
        return result("select obj.* from obj obj where obj.obj_key not in (select obi.obj_key from oiu oiu, obi obi"
                + " left join ost ost on 1 = 1 where oiu.obi_key = obi.obi_key and oiu.usr_key = ?)"
                + filter(objectInfo, params) + " order by obj.obj_name", params.toArray());
    }

    public tcResultSet findProvisionableObjectsForOrganizations(long[] organizationKeys) throws tcOrganizationNotFoundException, tcBulkException, tcAPIException {
        return findProvisionableObjectsForOrganizations(organizationKeys, null);
    }

    /**
     * Only objects with at least one process definition are listed. Each organization is checked
     * and adds its own "not in" subquery and parameter, so an object is dropped when any of the
     * organizations has an instance of it. An empty array leaves just the definition condition.
     */
    public tcResultSet findProvisionableObjectsForOrganizations(long[] organizationKeys, Map objectInfo) throws tcOrganizationNotFoundException, tcBulkException, tcAPIException {
        List<Object> params = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("select obj.* from obj obj where exists (select pkg.pkg_key from pkg pkg"
                + " where pkg.obj_key = obj.obj_key)");
        for (long organizationKey : organizationKeys) {
            if (!exists("select act_key from act where act_key = ?", organizationKey)) {
                throw new tcOrganizationNotFoundException("Organization " + organizationKey + " not found");
            }
            sql.append(" and obj.obj_key not in (select pkg.obj_key from orc orc, pkg pkg where orc.pkg_key = pkg.pkg_key"
                    + " and orc.act_key = ? and orc.usr_key is null)");
            params.add(Long.valueOf(organizationKey));
        }
        return result(sql.append(filter(objectInfo, params)).append(" order by obj.obj_name").toString(),
                params.toArray());
    }

    public void addAuthorizers(long objectKey, long[] authKeys) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        for (long authKey : authKeys) {
            addAuthorizer(objectKey, authKey);
        }
    }

    public void addAuditObjectives(long objectKey, long[] objectiveKeys) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("addAuditObjectives");
    }

    public void addAuditObjective(long objectKey, long objectiveKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("addAuditObjective");
    }

    public void removeAuditObjectives(long objectKey, long[] objectiveKeys) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("removeAuditObjectives");
    }

    public void removeAuditObjective(long objectKey, long objectiveKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("removeAuditObjective");
    }

    public void removeAuthorizers(long objectKey, long[] authKeys) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        for (long authKey : authKeys) {
            removeAuthorizer(objectKey, authKey);
        }
    }

    /**
     * A null search key means no name condition.
     */
    public tcResultSet getUnassignedAdministrators(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        return getUnassignedAdministrators(objectKey, null);
    }

    public tcResultSet getUnassignedAdministrators(long objectKey, String searchKey) throws tcAPIException, tcObjectNotFoundException {
        return unassignedGroups("oug", objectKey, searchKey);
    }

    public tcResultSet getUnassignedAuthorizers(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        return getUnassignedAuthorizers(objectKey, null);
    }

    public tcResultSet getUnassignedAuthorizers(long objectKey, String searchKey) throws tcAPIException, tcObjectNotFoundException {
        return unassignedGroups("oba", objectKey, searchKey);
    }

    public tcResultSet getUnassignedAuditObjectives(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getUnassignedAuditObjectives");
    }

    /**
     * Each lambda adapts one tcUserOperationsBean call to AccountAction. The operation word leads
     * the bulk error message.
     */
    public void disableAppsForUsers(long[] userKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        forAccounts(userKeys, applicationKeys, "Disable", (users, user, account) -> users.disableAppForUser(user, account));
    }

    public void enableAppsForUsers(long[] userKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        forAccounts(userKeys, applicationKeys, "Enable", (users, user, account) -> users.enableAppForUser(user, account));
    }

    public void revokeAppsForUsers(long[] userKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        forAccounts(userKeys, applicationKeys, "Revoke", (users, user, account) -> users.revokeObject(user, account));
    }

    /**
     * Only accounts flagged as service accounts (oiu_serviceaccount = 1), in no set order.
     */
    public tcResultSet getServiceAccountList(long objectKey, Map objectInfo) throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        return result("select oiu.oiu_key, oiu.usr_key, usr.usr_login, oiu.orc_key from oiu oiu join obi obi on"
                + " obi.obi_key = oiu.obi_key join usr usr on usr.usr_key = oiu.usr_key where obi.obj_key = ?"
                + " and oiu.oiu_serviceaccount = 1" + filter(objectInfo, params), params.toArray());
    }

    /**
     * Gives the same rows as findObjects; no provisioning condition is added.
     */
    public tcResultSet findProvisionableObjects(Map objectInfo) throws tcAPIException {
        return findObjects(objectInfo);
    }

    public boolean getPwdPolicy(String password) throws tcAPIException {
        throw unsupported("getPwdPolicy");
    }

    /**
     * The object's reconciliation fields with their types, in field name order.
     */
    public tcResultSet getReconciliationFields(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        checkObject(objectKey);
        return result("select orf.orf_key, orf.orf_fieldname, orf.orf_fieldtype from orf orf where orf.obj_key = ?"
                + " order by orf.orf_fieldname", objectKey);
    }

    /**
     * The object key is checked first. The obj row is then opened, the map applied to its columns
     * and the row saved, in that order.
     */
    public void updateResourceObject(long objectKey, Map objectInfo) throws tcObjectNotFoundException, tcAPIException, tcInvalidAttributeException {
        checkObject(objectKey);
        tcTableDataObj row = openRow("obj", objectKey);
        setColumns(row, objectInfo);
        save(row);
    }

    private void checkObjectAndGroup(long objectKey, long groupKey)
            throws tcObjectNotFoundException, tcGroupNotFoundException, tcAPIException {
        checkObject(objectKey);
        checkGroup(groupKey);
    }

    /**
     * Adds the step to the priority of the group among the authorizers of the resource object;
     * the authorizer that held that priority takes the group's former one.
     */
    private void changePriority(long groupKey, long objectKey, int step) throws tcAPIException {
        // The neighbour is moved first: the authorizer at the group's priority plus step takes the
        // group's priority. Then the group moves by step. Example: G at 2, H at 3, step +1 gives H
        // 2 and G 3. In the reverse order, the subquery would read G's new priority and move the
        // wrong row. When no authorizer holds the target priority, only the group moves.
        update("update oba set oba_priority = oba_priority - ? where obj_key = ? and oba_priority = (select oba_priority + ?"
                + " from oba where obj_key = ? and ugp_key = ?)", Integer.valueOf(step), objectKey, Integer.valueOf(step),
                objectKey, groupKey);
        // When the group is not an authorizer, the subquery above matches nothing, so neither
        // update changes a row, and this count of zero gives the error.
        if (update("update oba set oba_priority = oba_priority + ? where obj_key = ? and ugp_key = ?", Integer.valueOf(step),
                objectKey, groupKey) == 0) {
            throw new tcAPIException("Group " + groupKey + " does not authorize resource object " + objectKey);
        }
    }

    /**
     * The groups not yet in the link table (oug or oba) of the resource object, those whose name
     * is like the search key when one is given.
     */
    private tcResultSet unassignedGroups(String link, long objectKey, String searchKey)
            throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        // The search is case-insensitive and "*" works as the SQL wildcard: "adm*" becomes "adm%".
        String search = "";
        if (searchKey != null && searchKey.length() > 0) {
            search = " and upper(ugp.ugp_name) like upper(?)";
            params.add(searchKey.replace('*', '%'));
        }
        // The subquery leaves out null keys because "not in" over a list containing null matches
        // no row at all.
        return result("select ugp.ugp_key, ugp.ugp_name from ugp ugp where ugp.ugp_key not in (select ugp_key from " + link
                + " where obj_key = ? and ugp_key is not null)" + search + " order by ugp.ugp_name", params.toArray());
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    /**
     * Lets the disable, enable and revoke actions share forAccounts. It may throw any exception,
     * which is caught for each account.
     */
    private interface AccountAction {
        void apply(tcUserOperationsBean users, long userKey, long accountKey) throws Exception;
    }

    /**
     * Runs the action on each account of each user on each of the resource objects; an unknown
     * object or user is refused before any action, and the failed accounts are reported together.
     */
    private void forAccounts(long[] userKeys, long[] objectKeys, String operation, AccountAction action)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        // Every object and user is checked before the first action, so an unknown key stops the
        // call with nothing changed.
        for (long objectKey : objectKeys) {
            checkObject(objectKey);
        }
        for (long userKey : userKeys) {
            checkUser(userKey);
        }
        tcUserOperationsBean users = new tcUserOperationsBean();
        List<String> failed = new ArrayList<String>();
        for (long userKey : userKeys) {
            for (long objectKey : objectKeys) {
                // Each user's accounts on each object come from oiu joined to obi. A user with no
                // account on an object gives no action and no failure.
                for (Long account : longs(query("select oiu.oiu_key from oiu oiu, obi obi where oiu.obi_key = obi.obi_key"
                        + " and oiu.usr_key = ? and obi.obj_key = ?", userKey, objectKey), "oiu_key")) {
                    try {
                        action.apply(users, userKey, account.longValue());
                    } catch (Exception e) {
                        // A failing account is recorded by key and the loop goes on with the rest.
                        failed.add(String.valueOf(account));
                    }
                }
            }
        }
        if (!failed.isEmpty()) {
            // All failures are reported at once, such as "Disable failed for accounts [12, 15]".
            // Accounts that succeeded are not listed.
            throw new tcBulkException(operation + " failed for accounts " + failed);
        }
    }

    private static tcAPIException unsupported(String method) {
        // The reason is picked by name: a name containing "AuditObjective" gives the table reason,
        // one containing "Organization" gives the status reason, and any other, such as
        // getPwdPolicy, gives the password reason.
        String what = method.contains("AuditObjective") ? "the audit objectives of resource objects have no table"
                : method.contains("Organization") ? "the statuses an organization's resources are revoked, enabled"
                        + " or disabled to are not given"
                : "the password policy a password alone is checked against is not given";
        return new tcAPIException("tcObjectOperations." + method + " is not supported: " + what + " in this tree");
    }
}
