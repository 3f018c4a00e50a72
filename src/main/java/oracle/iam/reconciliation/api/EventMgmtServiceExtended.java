/*
 * Declares the same 25 operations as EventMgmtService, each renamed with an x suffix and taking
 * one more String, context, as its last parameter. Return types and declared exceptions match the
 * unsuffixed methods one for one. Because the context always goes last, every other argument keeps
 * its position, so a call can be passed on by appending the context.
 */
package oracle.iam.reconciliation.api;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.vo.Account;
import oracle.iam.reconciliation.vo.Organization;
import oracle.iam.reconciliation.vo.ReconEvent;
import oracle.iam.reconciliation.vo.ReconEventData;
import oracle.iam.reconciliation.vo.ReconSearchCriteria;
import oracle.iam.reconciliation.vo.Role;
import oracle.iam.reconciliation.vo.RoleHierarchy;
import oracle.iam.reconciliation.vo.RoleMember;
import oracle.iam.reconciliation.vo.User;

/**
 * Remote contract behind EventMgmtServiceDelegate.
 */
public interface EventMgmtServiceExtended {

    List searchx(ReconSearchCriteria filter, Vector orderBy, boolean ascending, int startPosition, int pageSize, String context);

    void createUserx(long eventId, String userName, String password, String orgName, String context) throws EventManagementException;

    void establishAccountLinkx(long eventKey, long providerKey, String accountId, String organization, String keyField, String context) throws EventManagementException;

    /**
     * The two bulk overloads differ only by count: five parameters with the comment, four without
     * it, and the context is last in both.
     */
    void performBulkActionx(String bulkAction, HashMap input_args, List eventKeys, String comment, String context) throws EventManagementException;

    void performBulkActionx(String bulkAction, HashMap input_args, List eventKeys, String context) throws EventManagementException;

    long getSearchCountx(ReconSearchCriteria filter, String context);

    void establishLinkx(long eventKey, long userKey, String userId, String organization, String context) throws EventManagementException;

    List getTargetAttrDetailsCollectionx(ReconEvent input, String context);

    ReconEventData getReconEventDatax(ReconEvent input, String context) throws EventManagementException;

    /**
     * Each getMatched…x call returns a List for one event key, like its unsuffixed counterpart.
     */
    List getMatchedUsersForEventx(long eventKey, String context);

    List getMatchedRolesForEventx(long eventKey, String context);

    List getMatchedRoleMembersForEventx(long eventKey, String context);

    List getMatchedRoleHierarchiesForEventx(long eventKey, String context);

    List getMatchedOrgsForEventx(long eventKey, String context);

    List getMatchedAccountsForEventx(long eventKey, String context);

    /**
     * Each getLinked…x call returns one object for an event key, not a list.
     */
    User getLinkedUserForEventx(long eventKey, String context);

    Organization getLinkedOrgForEventx(long eventKey, String context);

    Role getLinkedRoleForEventx(long eventKey, String context);

    RoleMember getLinkedRoleMemberForEventx(long eventKey, String context);

    RoleHierarchy getLinkedRoleHierarchyForEventx(long eventKey, String context);

    Account getLinkedAccountForEventx(long eventKey, String context);

    List getReconHistoryForEventx(long eventKey, String context);

    /**
     * social and assign stay ahead of context, in the same order as in createAccount.
     */
    void createAccountx(long eventKey, long providerKey, String accountId, String organization, String keyField, String social, boolean assign, String context) throws EventManagementException;

    void establishUserLinkx(long eventKey, long providerKey, String accountId, String organization, String keyField, String context) throws EventManagementException;

    /**
     * Like assignEvent, returns a boolean and declares no EventManagementException.
     */
    boolean assignEventx(long eventKey, String assignee, long currentGroupKey, long targetGroupKey, String context);
}
