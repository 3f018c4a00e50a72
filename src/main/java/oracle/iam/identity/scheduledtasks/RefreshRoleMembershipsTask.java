/*
 * Re-evaluates role membership rules for roles queued in a change log, and grants or revokes the
 * role for the users the rule engine reports. execute stops at once when the data provider is
 * LDAP. Otherwise it reads the queued role ids, searches them in batches for key, name and rule,
 * and hands each batch to computeMembershipRuleForRoles. Ids mapped to PROCESSED are deleted from
 * the change log inside a transaction. Names of the rest are collected over all batches and
 * reported together in one exception after the loop. initRolesMap is built only on a batch's first
 * failure, to turn failed ids into names.
 */
package oracle.iam.identity.scheduledtasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.ruleengine.impl.RuleEngine;
import oracle.iam.identity.ruleengine.vo.RelationshipChanges;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.util.DynamicEvaluationChangelogHelper;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.scheduler.vo.TaskSupport;

import org.springframework.transaction.TransactionStatus;

public class RefreshRoleMembershipsTask extends TaskSupport {

    /**
     * Job parameter key for the batch size, parsed from the string form of the parameter's value.
     */
    public static String BATCH_SIZE = "Batch Size";
    public static String USERID_LIST = "UserID List";
    /**
     * Status value that decides which role ids are removed from the change log.
     */
    public static String PROCESSED = "PROCESSED";
    public static String PROCESSING = "PROCESSING";
    /**
     * Status written when rule evaluation throws, or when a grant or revoke does not report
     * COMPLETED.
     */
    public static String FAILED = "FAILED";

    @Override
    public void execute(HashMap attributes) throws Exception {
        // The default of 100 is kept when the parameter is missing, zero or negative, and the size
        // is capped at 1000 before batching.
        int batchsize = 100;
        // In LDAP mode the job logs a warning and returns before reading any parameter or
        // change-log entry, so nothing is thrown.
        if (OIMEnv.isLDAPDataProvider()) {
            __.LOGGER.log(Level.WARNING, "DBModeOnlyJob", "Schedule task in not applicable in LDAP mode.");
            return;
        }
        if (null != attributes.get(BATCH_SIZE)) {
            // A non-integer value throws NumberFormatException here, outside the try, so it is not
            // wrapped in SuperRuntimeException.
            batchsize = Integer.valueOf(attributes.get(BATCH_SIZE).toString());
            if (batchsize <= 0) {
                batchsize = 100;
            }
        }
        List<String> failedRoleNames = new ArrayList<String>();
        try {
            RoleManagerInternal roleMgr = Platform.getService(RoleManagerInternal.class);
            List<String> roleIds = DynamicEvaluationChangelogHelper
                    .readEntries(DynamicEvaluationChangelogHelper.RelationType.ROLE_USER);

            HashSet<String> searchAttributes = new HashSet<String>();
            searchAttributes.add(RoleManagerConstants.ROLE_KEY);
            searchAttributes.add(RoleManagerConstants.ROLE_NAME);
            searchAttributes.add(RoleManagerConstants.ROLE_USER_MEMBERSHIP_RULE);

            // A null read counts as zero entries, so no search is made and nothing is thrown.
            int numberOfEntries = roleIds != null ? roleIds.size() : 0;
            if (numberOfEntries > 0) {
                int ctr = 0;
                int startIndex = 0;
                int endIndex = 0;
                // Decremented by the whole batch size on each pass. With 2500 ids and batch size
                // 1000, the passes read [0,1000), [1000,2000) and [2000,2500), while the counter
                // goes 2500, 1500, 500, -500.
                long numberOfEntriesLeft = numberOfEntries;
                // getting role details for all the changed roles.This may be big
                // list.So applying batchsize logic
                // Batches hold at most 1000 records.
                batchsize = batchsize < 1000 ? batchsize : 1000;
                while (numberOfEntriesLeft > 0) {
                    startIndex = ctr * batchsize;
                    startIndex = startIndex < numberOfEntries ? startIndex : numberOfEntries - 1;
                    endIndex = (ctr + 1) * batchsize;
                    endIndex = endIndex < numberOfEntries ? endIndex : numberOfEntries;

                    List<String> changedRoleIds = roleIds.subList(startIndex,
                            endIndex);
                    Map<String, Role> rolesMap = null;
                    if (changedRoleIds != null && !changedRoleIds.isEmpty()) {
                        SearchCriteria sc = new SearchCriteria(
                                RoleManagerConstants.ROLE_KEY, changedRoleIds,
                                SearchCriteria.Operator.IN);
                        // Roles are looked up by key through the IN criteria. A queued key that
                        // matches no role is absent from the result map and is counted among the
                        // failures under its raw key.
                        List<Role> roles = roleMgr.search(sc, searchAttributes,
                                null);
                        Map<String, String> result = computeMembershipRuleForRoles(roles);
                        // processed roles are removed from the changelog; failed roles
                        // stay there for the next run.
                        List<String> processedRolesKeys = new ArrayList<String>();
                        for (String roleKey : changedRoleIds) {
                            if (PROCESSED.equals(result.get(roleKey))) {
                                processedRolesKeys.add(roleKey);
                            } else {
                                if (rolesMap == null) {
                                    rolesMap = initRolesMap(roles);
                                }
                                Role failedRole = rolesMap.get(roleKey);
                                // Uses the role name when the role came back from the search, and
                                // the raw key otherwise.
                                failedRoleNames.add(failedRole != null ? (String) failedRole
                                        .getAttribute(RoleManagerConstants.ROLE_NAME)
                                        : roleKey);
                            }
                        }
                        // Only this batch's processed keys are deleted, and only when there is at
                        // least one, so a batch in which every role failed leaves the change log
                        // unchanged.
                        if (!processedRolesKeys.isEmpty()) {
                            OIMTransactionManager txManager = Platform
                                    .getOIMTransactionManager();
                            txManager
                                    .setPropagationBehavior(3);
                            txManager
                                    .execute(new OIMTransactionCallbackWithoutResult() {
                                        @Override
                                        public void processWithoutResult(
                                                TransactionStatus txStatus)
                                                throws Throwable {
                                            DynamicEvaluationChangelogHelper
                                                    .deleteProcessedEntry(
                                                            processedRolesKeys,
                                                            DynamicEvaluationChangelogHelper.RelationType.ROLE_USER);
                                        }
                                    });
                        }
                    }
                    numberOfEntriesLeft -= batchsize;
                    ctr++;
                }
            }
        } catch (Throwable t) {
            // Any error from the lookup, search or delete is rethrown wrapped, and the
            // failed-roles report below is then skipped.
            throw new SuperRuntimeException(t);
        }
        if (failedRoleNames.isEmpty() == false) {
            // Joins the names with commas; the same text is logged and placed in the exception
            // message.
            String failedRoles = failedRoleNames.get(0);
            for (int i = 1; i < failedRoleNames.size(); i++) {
                failedRoles += "," + failedRoleNames.get(i);
            }
            __.LOGGER.log(Level.INFO,"Role membership rule evaluation failed for following roles :"+failedRoles);
            throw new SuperRuntimeException(
                    "Role membership rule evaluation failed for following roles :"
                            + failedRoles);
        }
    }

    /**
     * Maps each role's entity id to the Role so that failed keys can be shown by name; a null list
     * gives an empty map.
     */
    private Map<String, Role> initRolesMap(List<Role> roles) {
        Map<String, Role> rolesMap = new HashMap<String, Role>();
        if (roles != null) {
            for (Role role : roles) {
                rolesMap.put(role.getEntityId(), role);
            }
        }
        return rolesMap;
    }

    /**
     * Compute Dynamic User Membership for a List of Roles
     *
     * @param roles
     * @return Key = role id , value - one of the values - { PROCESSED,
     * FAILED }
     */
    private Map<String, String> computeMembershipRuleForRoles(List<Role> roles) {

        String METHOD_NAME = "computeMembershipRuleForRoles";
        Map<String, String> statusMap = new HashMap<String, String>();
        RuleEngine rengine = RuleEngine.getRuleEngine();
        // Role service used to read the current members and to grant and revoke the role.
        RoleManagerInternal roleMgr = Platform.getService(RoleManagerInternal.class);
        RoleManagerResult grantResult = null;
        RoleManagerResult revokeResult = null;
        for (Role role : roles) {
            // results of a previous role must not decide this role's status
            grantResult = null;
            revokeResult = null;
            try {
                String roleKey = role.getEntityId();
                RelationshipChanges relationshipChanges = rengine
                        .getRelationshipChanges(
                                "RoleUser", role, true);
                Set<String> usersToAdd = relationshipChanges.getEntitiesToAdd();
                Set<String> usersToRemove = relationshipChanges
                        .getEntitiesToRemove();
                // Users who already have the role granted are not granted again
                List<User> grantedUsers = roleMgr.getRoleMembers(roleKey, true);
                // If the rule adds users 1, 2 and 3 and users 2 and 3 already hold the role, only
                // user 1 is passed to grantRolesDynamic.
                for (User user : grantedUsers) {
                    if (usersToAdd.contains(user.getEntityId())) {
                        usersToAdd.remove(user.getEntityId());
                    }
                }
                RoleManagerUtils.debug(this.getClass().getName(), METHOD_NAME,
                        "Users to add = " + usersToAdd + " For the role id" +
                                roleKey);
                RoleManagerUtils.debug(this.getClass().getName(), METHOD_NAME,
                        "Users to remove = " + usersToRemove + " For the role id" +
                                roleKey);
                // The status starts as PROCESSED and is only downgraded below, so a role with
                // nothing to add or remove counts as processed.
                statusMap.put(role.getEntityId(), PROCESSED);
                // Grant and revoke are called only for non-empty sets. An uncalled operation
                // leaves its result null, which the check below treats as success.
                if(usersToAdd.size() > 0) {
                	grantResult = roleMgr.grantRolesDynamic(roleKey, usersToAdd);
                }
                if(usersToRemove.size() > 0) {
                	revokeResult = roleMgr.revokeRoleGrant(roleKey, usersToRemove);
                }
                // Any status other than COMPLETED, compared ignoring case, from either call marks
                // the role FAILED, so the role stays in the change log.
                if((null != grantResult && !grantResult.getStatus().equalsIgnoreCase("COMPLETED")) ||
                		(null != revokeResult && !revokeResult.getStatus().equalsIgnoreCase("COMPLETED"))) {
                	statusMap.put(role.getEntityId(), FAILED);
                }

            } catch (Throwable t) {
                // A throwable from the rule engine, the member lookup, the grant or the revoke
                // marks only this role failed; the remaining roles are still processed.
                statusMap.put(role.getEntityId(), FAILED);
                __.LOGGER.log(Level.WARNING, "Role " + role.getName() + "could not assigned to the users", t.getCause());
            }
        }
        return statusMap;
    }

    @Override
    public HashMap getAttributes() {
        return null;
    }

    @Override
    public void setAttributes() {

    }
}
