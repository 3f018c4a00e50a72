/*
 * Implements the legacy user operations on the server by combining direct SQL against the identity
 * tables with calls to the platform's user manager, authenticated self service and provisioning
 * service. Reads build SQL text, bind values through statement, run it via select and wrap the
 * resulting tcDataSet as a tcMetaDataSet through toResultSet. User and account changes such as
 * delete, disable, enable or revoke first confirm by query that the user or account exists. They
 * then hand the change to a service inside userAction or accountAction, which turn service
 * exceptions into the legacy checked exceptions. Bulk methods run the single-key action for each
 * key through forEachKey and gather the failed keys. The calling user's key is read from the
 * database provider's user by selfKey.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Base.tcBaseUtility;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcColumnNotFoundException;
import Thor.API.Exceptions.tcDuplicateUserException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidQuestionException;
import Thor.API.Exceptions.tcNumberOfChallengesMismatchException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcPasswordIncorrectException;
import Thor.API.Exceptions.tcPasswordMismatchException;
import Thor.API.Exceptions.tcPasswordPolicyException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.Exceptions.tcQuestionsNotDefinedException;
import Thor.API.Exceptions.tcRecursiveProxyException;
import Thor.API.Exceptions.tcRevocationNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Operations.tcUserOperationsIntf;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcUserProvisionObject;
import com.selmedor.xl.orb.dataaccess.tcColumn;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.vo.ResourceData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RecursiveProxyException;
import oracle.iam.identity.exception.UserAlreadyExistsException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.Proxy;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.selfservice.exception.InvalidQuestionException;
import oracle.iam.selfservice.exception.NumberOfChallengesMismatchException;
import oracle.iam.selfservice.exception.PasswordIncorrectException;
import oracle.iam.selfservice.exception.PasswordMismatchException;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;

/**
 * Server-side user operations of the legacy user API. Reads run as queries on USR and its related
 * tables (usg/ugp for groups, oiu/obi/obj/ost for accounts, lku/lkv for lookups, the menu items
 * and data object permissions of the user's groups); user, proxy, password, challenge and account
 * changes go through the user manager, the self service and the provisioning service.
 */
public class tcUserOperationsBean extends tcBaseUtility implements tcUserOperationsIntf {

    /**
     * Shared FROM clause that joins each account (oiu) to its object instance, resource object and
     * status, and ends on a join condition so that callers can append further conditions starting
     * with " and ".
     */
    private static final String ACCOUNT_TABLES = "from oiu oiu, obi obi, obj obj, ost ost"
            + " where oiu.obi_key = obi.obi_key and obi.obj_key = obj.obj_key and oiu.ost_key = ost.ost_key";

    /**
     * Attribute names read from each Proxy in getProxyDetails, in this order; buildDataSet
     * upper-cases the same names to form the result's columns.
     */
    private static final String[] PROXY_COLUMNS = { "pxd_key", "pxd_orig_usr_key", "pxd_proxy_key",
            "pxd_start_date", "pxd_end_date", "pxd_status", "pxd_relationship", "pxd_create", "pxd_update" };

    // ---- users ----

    public long createUser(Map attributes)
            throws tcAPIException, tcDuplicateUserException, tcAttributeMissingException, tcInvalidAttributeException {
        // The attribute map is translated by get11gMapping for the user entity, and a User with no
        // id is created. The entity id returned by the user manager is parsed as the numeric user
        // key, so a non-numeric id ends as tcAPIException from the general handler.
        try {
            User user = new User(null, get11gMapping(attributes, Entities.USER));
            return Long.parseLong(userManager().create(user).getEntityId());
        } catch (UserAlreadyExistsException e) {
            throw new tcDuplicateUserException(e.getMessage());
        } catch (ValidationFailedException e) {
            throw new tcInvalidAttributeException(e.getMessage());
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void deleteUser(long userKey) throws tcAPIException, tcUserNotFoundException {
        // userAction runs checkUser before the manager's delete, so an unknown key fails with
        // tcUserNotFoundException without reaching the user manager.
        userAction(userKey, (manager, key) -> manager.delete(key, false));
    }

    public void deleteUsers(long[] userKeys) throws tcAPIException, tcUserNotFoundException, tcBulkException {
        // Each key goes through deleteUser in array order. forEachKey collects only failures that
        // are tcAPIException; an exception of any other type leaves the loop at once.
        forEachKey(userKeys, "Delete", key -> deleteUser(key));
    }

    public void disableUser(long userKey) throws tcAPIException, tcUserNotFoundException {
        // Like deleteUser: the user is confirmed by query and the key is passed to the user
        // manager as text.
        userAction(userKey, (manager, key) -> manager.disable(key, false));
    }

    public void disableUsers(long[] userKeys) throws tcAPIException, tcUserNotFoundException, tcBulkException {
        // Bulk form of disableUser; failed keys are reported together through tcBulkException.
        forEachKey(userKeys, "Disable", key -> disableUser(key));
    }

    public void enableUser(long userKey) throws tcAPIException, tcUserNotFoundException {
        // Like disableUser, with the manager's enable.
        userAction(userKey, (manager, key) -> manager.enable(key, false));
    }

    public void enableUsers(long[] userKeys) throws tcAPIException, tcUserNotFoundException, tcBulkException {
        // Bulk form of enableUser, with the same failure handling as disableUsers.
        forEachKey(userKeys, "Enable", key -> enableUser(key));
    }

    public void unlockUsers(long[] userKeys) throws tcAPIException, tcUserNotFoundException, tcBulkException {
        // There is no single-key unlock method, so the lambda calls userAction directly; each key
        // is still checked with checkUser before the manager's unlock.
        forEachKey(userKeys, "Unlock", key -> userAction(key, (manager, k) -> manager.unlock(k, false)));
    }

    /**
     * The user manager's lock takes no reason, so the reason is not stored.
     */
    public void lockSelf(String reason) throws tcAPIException, tcUserNotFoundException {
        // Locks the calling user, whose key selfKey reads from the database provider; a provider
        // user that is not a number fails as tcAPIException before any lock.
        userAction(selfKey(), (manager, key) -> manager.lock(key, false));
    }

    /**
     * The user's current data must still match the stored row in every column both hold;
     * otherwise tcStaleDataUpdateException is thrown with the user's key. The flag is not used.
     */
    public void updateUser(tcResultSet userData, Map attributes, boolean flag)
            throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException {
        // Declared outside the try so that the stale check and the modify after the try can use
        // it; the catch always throws, so it is assigned when used.
        long userKey;
        boolean stale = false;
        try {
            // The key comes from the caller's result set, not from a parameter; a missing key
            // column ends as tcAPIException through the tcColumnNotFoundException handler.
            userKey = userData.getLongValue(USR_KEY_COL_CODE);
            tcResultSet stored = query("select * from usr where usr_key = ?", userKey);
            // Checked before the comparison so that a missing row gives tcUserNotFoundException
            // rather than a stale-data error.
            if (stored.getRowCount() == 0) {
                throw new tcUserNotFoundException("User " + userKey + " not found");
            }
            // Only columns present in both rows are compared, as strings, with null equal only to
            // null. For example, if the caller read usr_status as Active and the row now says
            // Disabled, stale becomes true. Columns that only the caller's result set holds are
            // ignored.
            List<String> storedColumns = Arrays.asList(stored.getColumnNames());
            for (String column : userData.getColumnNames()) {
                if (storedColumns.contains(column) && !same(userData.getStringValue(column), stored.getStringValue(column))) {
                    stale = true;
                }
            }
        } catch (tcColumnNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // The check runs after the whole loop, so every shared column is compared before the call
        // fails; setFailedKeys carries this one user's key.
        if (stale) {
            tcStaleDataUpdateException e = new tcStaleDataUpdateException("User " + userKey + " was changed since it was read");
            e.setFailedKeys(new long[] { userKey });
            throw e;
        }
        // The attributes are mapped once; modify receives a User that holds the key and only the
        // mapped changes, and userAction confirms again that the user exists.
        HashMap<String, Object> changes = get11gMapping(attributes, Entities.USER);
        userAction(userKey, (manager, key) -> manager.modify(new User(key, changes)));
    }

    public void updateUser(tcResultSet userData, Map attributes)
            throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException {
        // Delegates with the flag set to false.
        updateUser(userData, attributes, false);
    }

    // ---- searches ----

    public tcResultSet getSelfProfile() throws tcAPIException {
        // Every usr column of the calling user: one row, or none if no row has that key.
        return query("select * from usr where usr_key = ?", selfKey());
    }

    public tcResultSet getSelfProfileFiltered(String[] fields) throws tcAPIException {
        // Field codes become column names through columns(); a null or empty array selects all
        // columns.
        return query("select " + columns(fields) + " from usr where usr_key = ?", selfKey());
    }

    public tcResultSet findUsers(Map criteria) throws tcAPIException {
        return findUsers(criteria, null, null);
    }

    public tcResultSet findUsers(Map criteria, String sortColumn) throws tcAPIException {
        return findUsers(criteria, sortColumn, null);
    }

    public tcResultSet findUsers(Map criteria, String sortColumn, String[] fields) throws tcAPIException {
        // A single sort column becomes a one-element orderBy, sorted ascending; with none, no
        // order by clause is added.
        String[] order = sortColumn == null ? null : new String[] { sortColumn };
        // Users whose status is Deleted are left out; a startRow and pageSize of 0 return all
        // matching rows.
        return toResultSet(searchUsers("usr_status <> 'Deleted'", criteria, fields, order, true, 0, 0));
    }

    /**
     * startRow is the 1-based first row of the page.
     */
    public tcResultSet findUsersFiltered(Map criteria, String[] fields, int startRow, int pageSize, String[] orderBy,
            boolean ascending) throws tcAPIException {
        // With pageSize 0 or less, all matching rows come back and startRow is ignored; for
        // example, startRow 21 and pageSize 10 return rows 21 to 30.
        return toResultSet(searchUsers("usr_status <> 'Deleted'", criteria, fields, orderBy, ascending, startRow, pageSize));
    }

    public tcResultSet findUsersFiltered(Map criteria, String[] fields) throws tcAPIException {
        // Delegates without a sort column or paging.
        return findUsers(criteria, null, fields);
    }

    public int findUsersFilteredCount(Map criteria, String[] fields) throws tcAPIException {
        Vector<String> params = new Vector<String>();
        // The criteria filter is appended after the Deleted exclusion, and its values are added to
        // params in placeholder order.
        String sql = "select count(*) as user_count from usr where usr_status <> 'Deleted'" + filter(criteria, params);
        tcDataSet ds = select(sql, params.toArray());
        try {
            // The count is read by its alias and the long is cast to int.
            return (int) ds.getLong("user_count");
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public tcResultSet findAllUsers(Map criteria) throws tcAPIException {
        // The always-true condition gives the criteria filter a condition to follow. Unlike
        // findUsers, users with status Deleted are included.
        return toResultSet(searchUsers("1 = 1", criteria, null, null, true, 0, 0));
    }

    public tcResultSet findAllUsersFiltered(Map criteria, String[] fields) throws tcAPIException {
        return toResultSet(searchUsers("1 = 1", criteria, fields, null, true, 0, 0));
    }

    public tcResultSet getActiveUsers(Map criteria) throws tcAPIException {
        // Only users whose status is exactly Active; rows with any other status are excluded.
        return toResultSet(searchUsers("usr_status = 'Active'", criteria, null, null, true, 0, 0));
    }

    // ---- groups ----

    public tcResultSet getGroups(long userKey) throws tcAPIException, tcUserNotFoundException {
        // The user is confirmed first, so an unknown key gives tcUserNotFoundException instead of
        // an empty result.
        checkUser(userKey);
        return query("select ugp.* from ugp ugp, usg usg where ugp.ugp_key = usg.ugp_key and usg.usr_key = ?", userKey);
    }

    /**
     * The groups of the users that match the criteria.
     */
    public tcResultSet getGroups(Map criteria) throws tcAPIException, tcUserNotFoundException {
        Vector<String> params = new Vector<String>();
        // The criteria filter the users in the subquery, and distinct keeps a group shared by
        // several matching users to one row. With null or empty criteria, the groups of every user
        // come back.
        return query("select distinct ugp.* from ugp ugp, usg usg where ugp.ugp_key = usg.ugp_key"
                + " and usg.usr_key in (select usr_key from usr where 1 = 1" + filter(criteria, params) + ")",
                params.toArray());
    }

    public tcResultSet getUnAssignedGroups(long userKey) throws tcAPIException, tcUserNotFoundException {
        checkUser(userKey);
        // A user with no memberships gets every group.
        return query("select ugp.* from ugp ugp where ugp.ugp_key not in (select usg.ugp_key from usg usg where usg.usr_key = ?)",
                userKey);
    }

    // ---- resource objects and accounts ----

    public tcResultSet getObjects(long userKey) throws tcAPIException, tcUserNotFoundException {
        checkUser(userKey);
        // An empty condition lists all of the user's accounts in any status, revoked ones
        // included.
        return query(accountsQuery(""), userKey);
    }

    public tcResultSet getObjectsByType(long userKey, String objectType) throws tcAPIException, tcUserNotFoundException {
        checkUser(userKey);
        // Placeholder order: the user key from accountsQuery first, then the object type.
        return query(accountsQuery(" and obj.obj_type = ?"), userKey, objectType);
    }

    public tcResultSet getObjectsByTypeStatus(long userKey, String objectType, String status)
            throws tcAPIException, tcUserNotFoundException {
        checkUser(userKey);
        // Bound in placeholder order: user key, object type, then status.
        return query(accountsQuery(" and obj.obj_type = ? and ost.ost_status = ?"), userKey, objectType, status);
    }

    public tcResultSet getAvailableObjectsForSelf() throws tcAPIException {
        // A null criteria map adds no filter.
        return getAvailableObjectsForSelf(null);
    }

    public tcResultSet getAvailableObjectsForSelf(Map criteria) throws tcAPIException {
        // The calling user is not checked with checkUser, unlike in getAvailableObjects.
        return availableObjects(new long[] { selfKey() }, criteria);
    }

    public tcResultSet getAvailableObjectsForUser(long[] userKeys) throws tcUserNotFoundException, tcAPIException {
        // Same as getAvailableObjects with no criteria.
        return getAvailableObjects(userKeys, null);
    }

    public tcResultSet getAvailableObjects(long[] userKeys) throws tcUserNotFoundException, tcAPIException {
        return getAvailableObjects(userKeys, null);
    }

    /**
     * The resource objects that none of the users holds a live (not revoked) account of.
     */
    public tcResultSet getAvailableObjects(long[] userKeys, Map criteria) throws tcUserNotFoundException, tcAPIException {
        // Every key is checked before the query, so a single unknown key fails the whole call. An
        // empty array skips the checks and, through availableObjects, returns every resource
        // object that matches the criteria.
        for (long userKey : userKeys) {
            checkUser(userKey);
        }
        return availableObjects(userKeys, criteria);
    }

    /**
     * The logins of the users whose account on the resource object has the value in the given
     * field of its process form.
     */
    public String[] getUserFromObjectInfo(String objectName, String fieldName, String fieldValue) throws tcAPIException {
        // Finds the process form tables linked to the resource object through its packages. Only
        // the current row is read below, so when several forms are linked, only one of them is
        // searched.
        tcDataSet form = select("select distinct sdk.sdk_name from obj obj, pkg pkg, tos tos, sdk sdk"
                + " where obj.obj_name = ? and pkg.obj_key = obj.obj_key and tos.pkg_key = pkg.pkg_key"
                + " and tos.sdk_key = sdk.sdk_key", objectName);
        // getColumnName maps the field name to a column name. That name must consist of word
        // characters only, because it is put into the SQL text rather than bound.
        String column = getColumnName(fieldName);
        if (rowCount(form) == 0 || !column.matches("\\w+")) {
            throw new tcAPIException("No process form field " + fieldName + " for resource object " + objectName);
        }
        try {
            // The form table name and column are placed in the SQL text, and only the value is
            // bound. The form row's orc_key ties it to the account (oiu), and through that account
            // to the user's login.
            tcDataSet users = select("select distinct usr.usr_login from usr usr, oiu oiu, " + form.getString("sdk_name")
                    + " frm where frm.orc_key = oiu.orc_key and oiu.usr_key = usr.usr_key and frm." + column + " = ?",
                    fieldValue);
            // goToRow is given indexes 0 to rowCount - 1; when no user matches, an empty array is
            // returned.
            String[] logins = new String[users.getRowCount()];
            for (int i = 0; i < logins.length; i++) {
                users.goToRow(i);
                logins[i] = users.getString("usr_login");
            }
            return logins;
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Creates the user's account on the resource object and returns its key (oiu_key).
     */
    public long provisionObject(long userKey, long objectKey)
            throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException {
        // User and object are both confirmed before anything is written, so either missing key
        // fails without creating an account.
        checkUser(userKey);
        if (rowCount(select("select obj_key from obj where obj_key = ?", objectKey)) == 0) {
            throw new tcObjectNotFoundException("Resource object " + objectKey + " not found");
        }
        // The provisioning object is built from the object and user keys as text and two empty
        // byte arrays; save() reports failure by returning false.
        tcUserProvisionObject account = new tcUserProvisionObject(getDataBase(), null, null, String.valueOf(objectKey),
                String.valueOf(userKey), new byte[0], new byte[0]);
        if (!account.save()) {
            // Errors are used ahead of rejections, and only the first entry's code and description
            // reach the message. When both lists are empty, a message naming the object and the
            // user is used instead.
            tcError[] errors = account.getErrors().length > 0 ? account.getErrors() : account.getRejections();
            throw new tcProvisioningNotAllowedException(errors.length > 0
                    ? errors[0].isCode + ": " + errors[0].isDescription
                    : "Resource object " + objectKey + " was not provisioned to user " + userKey);
        }
        // After a successful save, the object holds the new account's key.
        return account.getLong("oiu_key");
    }

    public long provisionObject(long userKey, long objectKey, boolean flag)
            throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException {
        throw new tcAPIException("provisionObject with a flag is not supported: what its notify flag notifies is not"
                + " given in this tree");
    }

    /**
     * Provisions the resource object to the user as provisionObject does; the resource data names
     * the object and the account's process instance.
     */
    public ResourceData provisionResource(long userKey, long objectKey)
            throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException {
        // The account is created first and its process instance key is read afterwards, so a
        // failure of that read ends as tcAPIException after the account was already saved.
        long accountKey = provisionObject(userKey, objectKey);
        try {
            return new ResourceData(objectKey, select("select orc_key from oiu where oiu_key = ?", accountKey).getLong("orc_key"));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public ResourceData provisionResource(long userKey, long objectKey, boolean flag)
            throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcUserNotFoundException {
        throw new tcAPIException("provisionResource with a flag is not supported: what its notify flag notifies is not"
                + " given in this tree");
    }

    /**
     * True when the resource object is one of the user's available objects: the user holds no
     * live (not revoked) account of it.
     */
    public boolean canResourceBeProvisioned(long userKey, long objectKey)
            throws tcAPIException, tcUserNotFoundException, tcObjectNotFoundException {
        // Same existence checks as provisionObject, so an unknown user or object throws instead of
        // returning false.
        checkUser(userKey);
        if (rowCount(select("select obj_key from obj where obj_key = ?", objectKey)) == 0) {
            throw new tcObjectNotFoundException("Resource object " + objectKey + " not found");
        }
        // Revoked accounts do not count, so a user whose only account of the object is revoked can
        // be provisioned again; an account in any other status makes the result false.
        return rowCount(select("select obi.obj_key " + ACCOUNT_TABLES + " and ost.ost_status <> 'Revoked'"
                + " and oiu.usr_key = ? and obi.obj_key = ?", userKey, objectKey)) == 0;
    }

    public void revokeObject(long userKey, long objectInstanceKey)
            throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException {
        // checkUser confirms the user, then accountAction confirms that the account belongs to
        // this user before the provisioning service revokes it.
        checkUser(userKey);
        accountAction(userKey, objectInstanceKey, (service, key) -> service.revoke(key));
    }

    public void revokeObjects(long userKey, long[] objectInstanceKeys) throws tcAPIException, tcObjectNotFoundException,
            tcRevocationNotAllowedException, tcUserNotFoundException, tcBulkException {
        checkUser(userKey);
        // The user is checked once for all keys, and each account key is then checked against that
        // user. forEachKey collects tcAPIException failures; an exception of another type leaves
        // the loop at once.
        forEachKey(objectInstanceKeys, "Revoke", key -> accountAction(userKey, key, (service, k) -> service.revoke(k)));
    }

    public void enableAppForUser(long userKey, long objectInstanceKey)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException {
        checkUser(userKey);
        // Same checks as revokeObject, with the provisioning service's enable.
        accountAction(userKey, objectInstanceKey, (service, key) -> service.enable(key));
    }

    public void enableAppsForUser(long userKey, long[] objectInstanceKeys)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        checkUser(userKey);
        // Bulk form of enableAppForUser, with the same key handling as revokeObjects.
        forEachKey(objectInstanceKeys, "Enable", key -> accountAction(userKey, key, (service, k) -> service.enable(k)));
    }

    public void disableAppForUser(long userKey, long objectInstanceKey)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException {
        checkUser(userKey);
        // Same checks as revokeObject, with the provisioning service's disable.
        accountAction(userKey, objectInstanceKey, (service, key) -> service.disable(key));
    }

    public void disableAppsForUser(long userKey, long[] objectInstanceKeys)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        checkUser(userKey);
        // Bulk form of disableAppForUser, with the same key handling as revokeObjects.
        forEachKey(objectInstanceKeys, "Disable", key -> accountAction(userKey, key, (service, k) -> service.disable(k)));
    }

    /**
     * The data objects on which the user's groups have permissions: each permission ('1' or '0')
     * as the most any of the groups has.
     */
    public tcResultSet getObjectAuthorizationPermissions(long userKey) throws tcAPIException, tcUserNotFoundException {
        checkUser(userKey);
        // Permissions are taken as the maximum over the user's groups; for example, groups with
        // update_allowed '0' and '1' give '1'. A user whose groups have no data object permissions
        // gets no rows.
        return query("select dob.dob_key, dob.dob_name, max(gdp.insert_allowed) insert_allowed, max(gdp.update_allowed)"
                + " update_allowed, max(gdp.delete_allowed) delete_allowed from dob dob, group_data_object_permission gdp,"
                + " usg usg where gdp.dob_key = dob.dob_key and gdp.ugp_key = usg.ugp_key and usg.usr_key = ?"
                + " group by dob.dob_key, dob.dob_name order by dob.dob_name", userKey);
    }

    /**
     * Links the account to the user; the flag (moveResource) says whether its process instance
     * moves along with it.
     */
    public void relinkAccount(long objectInstanceKey, long userKey, boolean flag) throws tcAPIException {
        // The user is checked before any update, so a missing user changes nothing.
        if (rowCount(select("select usr_key from usr where usr_key = ?", userKey)) == 0) {
            throw new tcAPIException("User " + userKey + " not found");
        }
        // update returns the number of rows changed, so 0 means there is no account with that key.
        if (update("update oiu set usr_key = ? where oiu_key = ?", userKey, objectInstanceKey) == 0) {
            throw new tcAPIException("Account " + objectInstanceKey + " not found");
        }
        // The process instance row (orc) is found through the account's orc_key, and it follows
        // the account only when the flag is set.
        if (flag) {
            update("update orc set usr_key = ? where orc_key = (select orc_key from oiu where oiu_key = ?)", userKey,
                    objectInstanceKey);
        }
    }

    /**
     * Moves the service account to the user, together with its process instance.
     */
    public void moveServiceAccount(long objectInstanceKey, long userKey) throws tcAPIException {
        // The user is checked first, so a missing user changes neither table.
        if (rowCount(select("select usr_key from usr where usr_key = ?", userKey)) == 0) {
            throw new tcAPIException("User " + userKey + " not found");
        }
        // The account type is compared in upper case with the service account id. A key that
        // matches no account, or an account of another type, updates nothing and fails.
        if (update("update oiu set usr_key = ? where oiu_key = ? and upper(account_type) = ?", userKey,
                objectInstanceKey, Account.ACCOUNT_TYPE.ServiceAccount.getId().toUpperCase()) == 0) {
            throw new tcAPIException("Account " + objectInstanceKey + " is not a service account");
        }
        // Unlike in relinkAccount, the process instance always moves with the account.
        update("update orc set usr_key = ? where orc_key = (select orc_key from oiu where oiu_key = ?)", userKey,
                objectInstanceKey);
    }

    public void changeToServiceAccount(long objectInstanceKey) throws tcAPIException {
        // Sets the service account type id and the '1' flag together through setAccountType.
        setAccountType(objectInstanceKey, Account.ACCOUNT_TYPE.ServiceAccount, "1");
    }

    /**
     * The account becomes an account of type other.
     */
    public void changeFromServiceAccount(long objectInstanceKey) throws tcAPIException {
        // Sets the Other type id and the '0' flag together.
        setAccountType(objectInstanceKey, Account.ACCOUNT_TYPE.Other, "0");
    }

    // ---- passwords and challenges ----

    public void changePasswordforSelf(String oldPassword, String newPassword, String confirmPassword)
            throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException {
        // Checked locally before the self service is called; a null new or confirmation password
        // counts as a mismatch. A null old password fails inside the try and ends as
        // tcAPIException.
        if (newPassword == null || !newPassword.equals(confirmPassword)) {
            throw new tcPasswordMismatchException("The new password and its confirmation differ");
        }
        try {
            selfService().changePassword(oldPassword.toCharArray(), newPassword.toCharArray(),
                    confirmPassword.toCharArray());
        } catch (oracle.iam.selfservice.exception.ValidationFailedException e) {
            // A validation failure thrown directly by the self service is reported as a password
            // policy failure.
            throw new tcPasswordPolicyException(e.getMessage());
        } catch (Exception e) {
            // causedBy walks the cause chain, so a matching exception wrapped by the service still
            // maps. The checks run in this order, so an incorrect old password is reported before
            // a mismatch or a policy failure.
            if (causedBy(e, PasswordIncorrectException.class)) {
                throw new tcPasswordIncorrectException(e.getMessage());
            }
            if (causedBy(e, PasswordMismatchException.class)) {
                throw new tcPasswordMismatchException(e.getMessage());
            }
            if (causedBy(e, oracle.iam.selfservice.exception.PasswordPolicyException.class)
                    || causedBy(e, ValidationFailedException.class)) {
                throw new tcPasswordPolicyException(e.getMessage());
            }
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The credential of a user is the password.
     */
    public void changeCredForSelf(String oldCredential, String newCredential, String confirmCredential)
            throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException, tcPasswordPolicyException {
        changePasswordforSelf(oldCredential, newCredential, confirmCredential);
    }

    public void setChallengeValuesForSelf(Map challengeAnswers)
            throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException {
        try {
            selfService().setChallengeValues(challengeAnswers);
        } catch (Exception e) {
            // Wrapped causes map too; a count mismatch is checked before an invalid question, and
            // anything else becomes tcAPIException.
            if (causedBy(e, NumberOfChallengesMismatchException.class)) {
                throw new tcNumberOfChallengesMismatchException(e.getMessage());
            }
            if (causedBy(e, InvalidQuestionException.class)) {
                throw new tcInvalidQuestionException(e.getMessage());
            }
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public tcResultSet getChallengeValuesForSelf() throws tcAPIException, tcQuestionsNotDefinedException {
        // Reads through selfChallenges, which turns a null map into an empty one, so a caller with
        // no answers gets tcQuestionsNotDefinedException.
        return challengeResultSet(selfChallenges(), selfKey());
    }

    public tcResultSet getChallengeValuesForUser(long userKey)
            throws tcAPIException, tcQuestionsNotDefinedException, tcUserNotFoundException {
        checkUser(userKey);
        Map challenges;
        try {
            // checkUser has already run, so any failure here, including one from the user manager,
            // becomes tcAPIException.
            challenges = userManager().getUserChallengeValues(String.valueOf(userKey), false);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return challengeResultSet(challenges, userKey);
    }

    /**
     * True when every question has the stored answer.
     */
    public boolean compareChallengeValuesForSelf(Map challengeAnswers)
            throws tcNumberOfChallengesMismatchException, tcAPIException {
        Map stored = selfChallenges();
        // The answer count must equal the stored count; for example, 3 stored questions and 2
        // answers throw before any answer is compared. A null map also throws.
        if (challengeAnswers == null || challengeAnswers.size() != stored.size()) {
            throw new tcNumberOfChallengesMismatchException("Expected " + stored.size() + " challenge answers");
        }
        for (Object question : challengeAnswers.keySet()) {
            // The first unknown question or differing answer returns false; answers are compared
            // with equals, and null equals only null.
            if (!stored.containsKey(question) || !same(stored.get(question), challengeAnswers.get(question))) {
                return false;
            }
        }
        return true;
    }

    public boolean isChallengeQuestionsSetForSelf() throws tcAPIException {
        // A null map from the self service counts as not set.
        return !selfChallenges().isEmpty();
    }

    // ---- proxies ----

    public tcResultSet getProxyDetails(long userKey) throws tcAPIException, tcUserNotFoundException {
        // checkUser runs first; a NoSuchUserException from the manager is also mapped to
        // tcUserNotFoundException.
        checkUser(userKey);
        List proxies;
        try {
            proxies = userManager().getAllProxies(String.valueOf(userKey), false);
        } catch (NoSuchUserException e) {
            throw new tcUserNotFoundException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        for (Object proxy : proxies) {
            // Each proxy becomes one row, with one value per PROXY_COLUMNS entry in that order.
            Object[] row = new Object[PROXY_COLUMNS.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = ((Proxy) proxy).getAttribute(PROXY_COLUMNS[i]);
            }
            rows.add(row);
        }
        // buildDataSet stores every value as text.
        return toResultSet(buildDataSet(PROXY_COLUMNS, rows));
    }

    public void deleteProxies(long userKey) throws tcAPIException, tcUserNotFoundException {
        // Goes through userAction, so the user is checked before all of the user's proxies are
        // removed.
        userAction(userKey, (manager, key) -> manager.removeAllProxiesForUser(key, false));
    }

    public void deleteProxy(long userKey, long proxyKey) throws tcAPIException, tcUserNotFoundException {
        // The proxy key is passed to the manager as given; only the user key is checked.
        userAction(userKey, (manager, key) -> manager.removeProxy(key, proxyKey, false));
    }

    public long setProxyForUser(long userKey, long proxyUserKey, Date startDate, Date endDate)
            throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException {
        // Both the original user and the proxy user are confirmed before the proxy is added; the
        // value returned by addProxyForUser is passed back.
        checkUser(userKey);
        checkUser(proxyUserKey);
        try {
            return userManager().addProxyForUser(String.valueOf(userKey), proxyUserKey, startDate, endDate, false);
        } catch (NoSuchUserException e) {
            throw new tcUserNotFoundException(e.getMessage());
        } catch (RecursiveProxyException e) {
            throw new tcRecursiveProxyException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void updateProxyForUser(long proxyKey, Map attributes)
            throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException {
        try {
            // No checkUser here, because the key is a proxy key; the user manager's exceptions are
            // translated instead.
            userManager().updateProxyForUser(proxyKey, attributes);
        } catch (NoSuchUserException e) {
            throw new tcUserNotFoundException(e.getMessage());
        } catch (RecursiveProxyException e) {
            throw new tcRecursiveProxyException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The users the user is a proxy for, with their proxy rows (pxd).
     */
    public tcResultSet getProxiedUser(long userKey) throws tcAPIException, tcUserNotFoundException {
        checkUser(userKey);
        // Rows are the proxy entries in which this user is the proxy, each joined to the original
        // user's usr row.
        return query("select usr.usr_key, usr.usr_login, usr.usr_first_name, usr.usr_last_name, pxd.pxd_key,"
                + " pxd.pxd_start_date, pxd.pxd_end_date, pxd.pxd_status from pxd pxd, usr usr"
                + " where pxd.pxd_orig_usr_key = usr.usr_key and pxd.pxd_proxy_key = ? order by usr.usr_login", userKey);
    }

    /**
     * The given fields (column codes) of the proxy rows (pxd) of the users that match the criteria.
     */
    public tcResultSet getProxyList(Map criteria, String[] fields) throws tcUserNotFoundException, tcAPIException {
        Vector<String> params = new Vector<String>();
        // The criteria filter the original users, and params fill the placeholders in filter
        // order.
        return query("select " + columns(fields) + " from pxd pxd, usr usr where pxd.pxd_orig_usr_key = usr.usr_key"
                + filter(criteria, params) + " order by pxd.pxd_key", params.toArray());
    }

    // ---- menus and lookups ----

    public tcResultSet getMenuListForSelf() throws tcAPIException {
        try {
            // getMenuList declares tcUserNotFoundException; for the calling user it is reported as
            // tcAPIException.
            return getMenuList(selfKey());
        } catch (tcUserNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * The forms that the user's groups have as menu items.
     */
    public tcResultSet getMenuList(long userKey) throws tcUserNotFoundException, tcAPIException {
        checkUser(userKey);
        // distinct keeps a form that is a menu item of several of the user's groups to one row.
        return query("select distinct sdk.sdk_key, sdk.sdk_name, sdk.sdk_description from sdk sdk, group_menu_item mnu,"
                + " usg usg where mnu.sdk_key = sdk.sdk_key and mnu.ugp_key = usg.ugp_key and usg.usr_key = ?"
                + " order by sdk.sdk_name", userKey);
    }

    /**
     * The lookup entries of the lookup code whose decoded value is the given value.
     */
    public tcResultSet getEncodedValue(String lookupCode, String value) throws tcAPIException {
        // Matches the lookup type key and the decoded value exactly; several encoded values may
        // come back.
        return query("select lkv.lkv_encoded, lkv.lkv_decoded from lkv lkv, lku lku where lkv.lku_key = lku.lku_key"
                + " and lku.lku_type_string_key = ? and lkv.lkv_decoded = ?", lookupCode, value);
    }

    // ---- helpers ----

    private interface UserAction {
        /**
         * Lets a user manager call throw any exception; userAction translates it.
         */
        void apply(UserManager manager, String userKey) throws Exception;
    }

    private interface AccountAction {
        /**
         * Lets a provisioning service call throw any exception; accountAction translates it.
         */
        void apply(ProvisioningService service, long accountKey) throws Exception;
    }

    private interface KeyAction<E extends Exception> {
        /**
         * The type parameter carries one extra checked exception through forEachKey, so bulk
         * methods can declare it.
         */
        void apply(long key) throws tcAPIException, E;
    }

    private UserManager userManager() {
        // Fetched from the platform on each call rather than kept in a field.
        return Platform.getService(UserManager.class);
    }

    private AuthenticatedSelfService selfService() {
        return Platform.getService(AuthenticatedSelfService.class);
    }

    /**
     * Runs the user manager action on an existing user.
     */
    private void userAction(long userKey, UserAction action) throws tcAPIException, tcUserNotFoundException {
        // Existence is checked by query before the manager is called, and the manager receives the
        // key as text.
        checkUser(userKey);
        try {
            action.apply(userManager(), String.valueOf(userKey));
        } catch (NoSuchUserException e) {
            throw new tcUserNotFoundException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Runs the provisioning service action on an account of the user.
     */
    private void accountAction(long userKey, long accountKey, AccountAction action)
            throws tcAPIException, tcObjectNotFoundException {
        // The account must belong to the user, so another user's account key fails as not found.
        if (rowCount(select("select oiu_key from oiu where oiu_key = ? and usr_key = ?", accountKey, userKey)) == 0) {
            throw new tcObjectNotFoundException("Account " + accountKey + " of user " + userKey + " not found");
        }
        try {
            action.apply(Platform.getService(ProvisioningService.class), accountKey);
        } catch (AccountNotFoundException e) {
            throw new tcObjectNotFoundException(e.getMessage());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Runs the action for each key. A failure (tcAPIException) of one key does not stop the others;
     * the failed keys are reported together in a tcBulkException.
     */
    private <E extends Exception> void forEachKey(long[] keys, String operation, KeyAction<E> action)
            throws tcAPIException, tcBulkException, E {
        List<Long> failed = new ArrayList<Long>();
        // Keys are processed in array order; an empty array does nothing.
        for (long key : keys) {
            try {
                action.apply(key);
            } catch (tcAPIException e) {
                // Only tcAPIException is collected. An exception of another type leaves the loop
                // at once, and earlier failures are not reported.
                failed.add(key);
            }
        }
        if (!failed.isEmpty()) {
            // The message lists the failed keys, for example "Delete failed for keys [4, 9]".
            throw new tcBulkException(operation + " failed for keys " + failed);
        }
    }

    private void checkUser(long userKey) throws tcAPIException, tcUserNotFoundException {
        // A missing row gives tcUserNotFoundException; the row's status is not checked, so users
        // with status Deleted pass.
        if (rowCount(select("select usr_key from usr where usr_key = ?", userKey)) == 0) {
            throw new tcUserNotFoundException("User " + userKey + " not found");
        }
    }

    /**
     * The key of the calling user.
     */
    private long selfKey() throws tcAPIException {
        try {
            // The database provider's user must parse as a long key.
            return Long.parseLong(getDataBase().getUser());
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private Map selfChallenges() throws tcAPIException {
        try {
            Map challenges = selfService().getChallengeValuesForSelf();
            // A null map becomes an empty one, so callers can call size and isEmpty without a null
            // check.
            return challenges == null ? new HashMap() : challenges;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private tcResultSet challengeResultSet(Map challenges, long userKey)
            throws tcAPIException, tcQuestionsNotDefinedException {
        // Null and empty both mean no questions; userKey is used in the message and passed to
        // getDataSet.
        if (challenges == null || challenges.isEmpty()) {
            throw new tcQuestionsNotDefinedException("No challenge questions are set for user " + userKey);
        }
        try {
            return toResultSet(getDataSet(challenges, String.valueOf(userKey)));
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private void setAccountType(long accountKey, Account.ACCOUNT_TYPE type, String serviceAccount) throws tcAPIException {
        // Type and flag are set in one statement, so they change together; 0 rows changed means an
        // unknown account.
        if (update("update oiu set account_type = ?, oiu_serviceaccount = ? where oiu_key = ?", type.getId(),
                serviceAccount, accountKey) == 0) {
            throw new tcAPIException("Account " + accountKey + " not found");
        }
    }

    private String accountsQuery(String condition) {
        // The user key placeholder comes before any condition placeholders, so callers pass
        // userKey first.
        return "select oiu.oiu_key, oiu.obi_key, oiu.orc_key, obj.obj_key, obj.obj_name, obj.obj_type, ost.ost_status "
                + ACCOUNT_TABLES + " and oiu.usr_key = ?" + condition;
    }

    private tcResultSet availableObjects(long[] userKeys, Map criteria) throws tcAPIException {
        Vector<String> params = new Vector<String>();
        // The filter is built first to collect its values but appended last, so its placeholders
        // follow those of the user keys.
        String criteriaFilter = filter(criteria, params);
        StringBuilder sql = new StringBuilder("select obj.* from obj obj where 1 = 1");
        List<Object> values = new ArrayList<Object>();
        // With no user keys, no exclusion applies.
        if (userKeys.length > 0) {
            sql.append(" and obj.obj_key not in (select obi.obj_key ").append(ACCOUNT_TABLES)
                    .append(" and ost.ost_status <> 'Revoked' and oiu.usr_key in (");
            // One placeholder per key; for example, keys {5, 7} give "in (?, ?)" and values [5,
            // 7], followed by the criteria values.
            for (int i = 0; i < userKeys.length; i++) {
                sql.append(i == 0 ? "?" : ", ?");
                values.add(userKeys[i]);
            }
            sql.append("))");
        }
        sql.append(criteriaFilter);
        values.addAll(params);
        return query(sql.toString(), values.toArray());
    }

    /**
     * Users in the given state that match the criteria; rows from startRow to startRow + pageSize - 1
     * when pageSize is above 0.
     */
    private tcDataSet searchUsers(String state, Map criteria, String[] fields, String[] orderBy, boolean ascending,
            int startRow, int pageSize) throws tcAPIException {
        Vector<String> params = new Vector<String>();
        // The state condition comes first, and the filter text is appended directly after it.
        StringBuilder sql = new StringBuilder("select ").append(columns(fields)).append(" from usr where ")
                .append(state).append(filter(criteria, params));
        if (orderBy != null && orderBy.length > 0) {
            sql.append(" order by ");
            // Sort columns are mapped from field codes, and the same direction is applied to each
            // one.
            String[] names = getColumnNameMap(orderBy);
            for (int i = 0; i < names.length; i++) {
                sql.append(i == 0 ? "" : ", ").append(names[i]).append(ascending ? " asc" : " desc");
            }
        }
        if (pageSize > 0) {
            // The last row is startRow + pageSize - 1; for example, startRow 1 and pageSize 25
            // give rows 1 to 25.
            return select(sql.toString(), startRow, startRow + pageSize - 1, params.toArray());
        }
        return select(sql.toString(), params.toArray());
    }

    /**
     * The columns of the field codes, or all columns when no field is given.
     */
    private String columns(String[] fields) throws tcAPIException {
        if (fields == null || fields.length == 0) {
            return "*";
        }
        // The mapped column names are joined with commas.
        return String.join(", ", getColumnNameMap(fields));
    }

    private String filter(Map criteria, Vector<String> params) throws tcAPIException {
        // Null or empty criteria add no condition and no parameters.
        if (criteria == null || criteria.isEmpty()) {
            return "";
        }
        return getQueryFilter(criteria, params);
    }

    private tcResultSet query(String sql, Object... params) throws tcAPIException {
        return toResultSet(select(sql, params));
    }

    private tcResultSet toResultSet(tcDataSet ds) throws tcAPIException {
        // Wraps the data set together with the database provider.
        return new tcMetaDataSet(ds, getDataBase());
    }

    private tcDataSet select(String sql, Object... params) throws tcAPIException {
        // A firstRow of 0 runs the query without paging.
        return select(sql, 0, 0, params);
    }

    /**
     * Runs the query; only rows firstRow to lastRow (1-based) when firstRow is above 0.
     */
    private tcDataSet select(String sql, int firstRow, int lastRow, Object... params) throws tcAPIException {
        try {
            PreparedStatementUtil ps = statement(sql, params);
            if (firstRow > 0) {
                ps.execute(firstRow, lastRow);
            } else {
                ps.execute();
            }
            return ps.getDataSet();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private int update(String sql, Object... params) throws tcAPIException {
        try {
            // executeUpdate returns the number of rows changed, which callers compare against 0.
            return statement(sql, params).executeUpdate();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private PreparedStatementUtil statement(String sql, Object[] params) {
        tcDataProvider db = getDataBase();
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(db, sql);
        // Parameters are 1-based, so element i binds to position i + 1. Long binds as a number and
        // Date as a Timestamp keeping its milliseconds. Anything else, Integer included, binds as
        // text through toString, and null binds as a null string.
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof Long) {
                ps.setLong(i + 1, (Long) params[i]);
            } else if (params[i] instanceof Date) {
                ps.setTimestamp(i + 1, new Timestamp(((Date) params[i]).getTime()));
            } else {
                ps.setString(i + 1, params[i] == null ? null : params[i].toString());
            }
        }
        return ps;
    }

    private int rowCount(tcDataSet ds) throws tcAPIException {
        try {
            return ds.getRowCount();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * A data set with the given columns and rows, values kept as text.
     */
    private tcDataSet buildDataSet(String[] columnNames, List<Object[]> rows) throws tcAPIException {
        try {
            tcDataSet ds = new tcDataSet();
            for (String name : columnNames) {
                // Each column gets the upper-cased name as both of its names, and setString below
                // uses the same upper-cased name.
                ds.addColumn(new tcColumn(name.toUpperCase(), name.toUpperCase(), 10, 0, 0, 0, false));
            }
            for (Object[] row : rows) {
                if (ds.isEmpty()) {
                    ds.insertRow();
                    ds.deleteRow();
                }
                for (int i = 0; i < columnNames.length; i++) {
                    ds.setString(columnNames[i].toUpperCase(), row[i] == null ? null : row[i].toString());
                }
                ds.insertRow();
            }
            if (!rows.isEmpty()) {
                ds.deleteRow();
            }
            return ds;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private static boolean same(Object a, Object b) {
        // Null equals only null; otherwise the first value's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    private static boolean causedBy(Throwable e, Class<? extends Throwable> type) {
        // Walks from e through getCause until null and returns true on the first instance of the
        // type, e itself included.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
}
