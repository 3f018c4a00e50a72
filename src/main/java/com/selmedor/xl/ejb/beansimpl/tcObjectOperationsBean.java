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
 * tos) and the accounts of users on it (oiu with obi). The administrators, authorizers, audit
 * objectives and dependencies of an object and the resources of organizations have no tables in
 * this tree, so those members fail.
 */
public class tcObjectOperationsBean extends tcTableOperationsBase implements tcObjectOperationsIntf {

    public tcObjectOperationsBean() {
        super("tcObjectOperations");
    }

public tcResultSet findObjects(Map objectInfo) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        return result("select obj.* from obj obj where 1 = 1" + filter(objectInfo, params) + " order by obj.obj_name",
                params.toArray());
    }

    public tcResultSet getAuthorizers(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getAuthorizers");
    }

    public tcResultSet getAuthorizers(Map objectInfo) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getAuthorizers");
    }

    public tcResultSet getAdministrators(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getAdministrators");
    }

    public tcResultSet getAdministrators(Map objectInfo) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getAdministrators");
    }

    public tcResultSet getAssociatedUsers(long objectKey, Map parameters) throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        return result("select usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name, oiu.oiu_key,"
                + " oiu.orc_key, ost.ost_status from oiu oiu join obi obi on obi.obi_key = oiu.obi_key"
                + " join usr usr on usr.usr_key = oiu.usr_key left join ost ost on ost.ost_key = oiu.ost_key"
                + " where obi.obj_key = ?" + filter(parameters, params) + " order by usr.usr_login", params.toArray());
    }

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

    public tcResultSet getAssociatedOrganizations(long objectKey, Map parameters) throws tcObjectNotFoundException, tcAPIException {
        throw unsupported("getAssociatedOrganizations");
    }

    public tcResultSet getDependencies(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getDependencies");
    }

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

    public tcResultSet getProcessesForObject(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        checkObject(objectKey);
        return result("select pkg.pkg_key, pkg.pkg_name, pkg.pkg_obj_default, tos.sdk_key from pkg pkg"
                + " left join tos tos on tos.pkg_key = pkg.pkg_key where pkg.obj_key = ? order by pkg.pkg_name",
                objectKey);
    }

    public void addAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("addAdministrators");
    }

    public void addAdministrator(long objectKey, long adminKey, boolean execute, boolean write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("addAdministrator");
    }

    public void removeAdministrators(long objectKey, long[] adminKeys) throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("removeAdministrators");
    }

    public void removeAdministrator(long objectKey, long adminKey) throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("removeAdministrator");
    }

    public void updateAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("updateAdministrators");
    }

    public void updateAdministrator(long objectKey, long adminKey, boolean execute, boolean write) throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("updateAdministrator");
    }

    public void addAuthorizer(long objectKey, long authKey) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("addAuthorizer");
    }

    public void removeAuthorizer(long objectKey, long authKey) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("removeAuthorizer");
    }

    public void addDependency(long objectKey, long dependsOnKey) throws tcAPIException, tcCycleDetectedException, tcObjectNotFoundException {
        throw unsupported("addDependency");
    }

    public void removeDependency(long objectKey, long dependsOnKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("removeDependency");
    }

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

    public void increaseGroupPriority(long groupKey, long objectKey) throws tcAPIException {
        throw unsupported("increaseGroupPriority");
    }

    public void decreaseGroupPriority(long groupKey, long objectKey) throws tcAPIException {
        throw unsupported("decreaseGroupPriority");
    }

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
        throw unsupported("findProvisionableObjectsForOrganizations");
    }

    public tcResultSet findProvisionableObjectsForOrganizations(long[] organizationKeys, Map objectInfo) throws tcOrganizationNotFoundException, tcBulkException, tcAPIException {
        throw unsupported("findProvisionableObjectsForOrganizations");
    }

    public void addAuthorizers(long objectKey, long[] authKeys) throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        throw unsupported("addAuthorizers");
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
        throw unsupported("removeAuthorizers");
    }

    public tcResultSet getUnassignedAdministrators(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getUnassignedAdministrators");
    }

    public tcResultSet getUnassignedAdministrators(long objectKey, String searchKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getUnassignedAdministrators");
    }

    public tcResultSet getUnassignedAuthorizers(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getUnassignedAuthorizers");
    }

    public tcResultSet getUnassignedAuthorizers(long objectKey, String searchKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getUnassignedAuthorizers");
    }

    public tcResultSet getUnassignedAuditObjectives(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getUnassignedAuditObjectives");
    }

    public void disableAppsForUsers(long[] userKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        forAccounts(userKeys, applicationKeys, "Disable", (users, user, account) -> users.disableAppForUser(user, account));
    }

    public void enableAppsForUsers(long[] userKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        forAccounts(userKeys, applicationKeys, "Enable", (users, user, account) -> users.enableAppForUser(user, account));
    }

    public void revokeAppsForUsers(long[] userKeys, long[] applicationKeys) throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        forAccounts(userKeys, applicationKeys, "Revoke", (users, user, account) -> users.revokeObject(user, account));
    }

    public tcResultSet getServiceAccountList(long objectKey, Map objectInfo) throws tcObjectNotFoundException, tcAPIException {
        checkObject(objectKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(objectKey));
        return result("select oiu.oiu_key, oiu.usr_key, usr.usr_login, oiu.orc_key from oiu oiu join obi obi on"
                + " obi.obi_key = oiu.obi_key join usr usr on usr.usr_key = oiu.usr_key where obi.obj_key = ?"
                + " and oiu.oiu_serviceaccount = 1" + filter(objectInfo, params), params.toArray());
    }

    public tcResultSet findProvisionableObjects(Map objectInfo) throws tcAPIException {
        return findObjects(objectInfo);
    }

    public boolean getPwdPolicy(String password) throws tcAPIException {
        throw unsupported("getPwdPolicy");
    }

    public tcResultSet getReconciliationFields(long objectKey) throws tcAPIException, tcObjectNotFoundException {
        throw unsupported("getReconciliationFields");
    }

    public void updateResourceObject(long objectKey, Map objectInfo) throws tcObjectNotFoundException, tcAPIException, tcInvalidAttributeException {
        checkObject(objectKey);
        tcTableDataObj row = openRow("obj", objectKey);
        setColumns(row, objectInfo);
        save(row);
    }
    private void checkObject(long objectKey) throws tcObjectNotFoundException, tcAPIException {
        if (!exists("select obj_key from obj where obj_key = ?", objectKey)) {
            throw new tcObjectNotFoundException("Resource object " + objectKey + " not found");
        }
    }

    private interface AccountAction {
        void apply(tcUserOperationsBean users, long userKey, long accountKey) throws Exception;
    }

    /**
     * Runs the action on each account of each user on each of the resource objects; an unknown
     * object or user is refused before any action, and the failed accounts are reported together.
     */
    private void forAccounts(long[] userKeys, long[] objectKeys, String operation, AccountAction action)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        for (long objectKey : objectKeys) {
            checkObject(objectKey);
        }
        for (long userKey : userKeys) {
            if (!exists("select usr_key from usr where usr_key = ?", userKey)) {
                throw new tcUserNotFoundException("User " + userKey + " not found");
            }
        }
        tcUserOperationsBean users = new tcUserOperationsBean();
        List<String> failed = new ArrayList<String>();
        for (long userKey : userKeys) {
            for (long objectKey : objectKeys) {
                for (Long account : longs(query("select oiu.oiu_key from oiu oiu, obi obi where oiu.obi_key = obi.obi_key"
                        + " and oiu.usr_key = ? and obi.obj_key = ?", userKey, objectKey), "oiu_key")) {
                    try {
                        action.apply(users, userKey, account.longValue());
                    } catch (Exception e) {
                        failed.add(String.valueOf(account));
                    }
                }
            }
        }
        if (!failed.isEmpty()) {
            throw new tcBulkException(operation + " failed for accounts " + failed);
        }
    }

    private static tcAPIException unsupported(String method) {
        String what = method.contains("Admin") ? "administrators of resource objects"
                : method.contains("Authorizer") ? "authorizers of resource objects"
                : method.contains("AuditObjective") ? "audit objectives of resource objects"
                : method.contains("Dependenc") ? "dependencies between resource objects"
                : method.contains("Organization") ? "resources of organizations"
                : method.contains("GroupPriority") ? "group priorities of resource objects"
                : method.contains("Reconciliation") ? "reconciliation fields of resource objects"
                : "password policies of resource objects";
        return new tcAPIException("tcObjectOperations." + method + " is not supported: the " + what
                + " have no table in this tree");
    }
}
