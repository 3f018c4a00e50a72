/*
 * Declares the event management operations on reconciliation events: paged search with a matching
 * count, reading what was matched to or linked with an event and its history, and acting on events
 * by creating users or accounts, linking them, assigning them and running bulk actions. Most calls
 * take an event key. The create, link and bulk-action calls report failure through
 * EventManagementException, while assignEvent returns a boolean instead.
 */
package oracle.iam.reconciliation.api;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.iam.platform.annotations.Service;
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
 * Service contract implemented by EventMgmtServiceDelegate.
 */
@Service
public interface EventMgmtService {

    /**
     * startPosition and pageSize pick one page of the matches, in the order orderBy and ascending
     * give; getSearchCount takes the same criteria type for the total.
     */
    List search(ReconSearchCriteria filter, Vector orderBy, boolean ascending, int startPosition, int pageSize);

    void createUser(long eventId, String userName, String password, String orgName) throws EventManagementException;

    void establishAccountLink(long eventKey, long providerKey, String accountId, String organization, String keyField) throws EventManagementException;

    void performBulkAction(String bulkAction, HashMap input_args, List eventKeys, String comment) throws EventManagementException;

    /**
     * Same as the overload above but without the comment argument.
     */
    void performBulkAction(String bulkAction, HashMap input_args, List eventKeys) throws EventManagementException;

    long getSearchCount(ReconSearchCriteria filter);

    void establishLink(long eventKey, long userKey, String userId, String organization) throws EventManagementException;

    List getTargetAttrDetailsCollection(ReconEvent input);

    ReconEventData getReconEventData(ReconEvent input) throws EventManagementException;

    List getMatchedUsersForEvent(long eventKey);

    List getMatchedRolesForEvent(long eventKey);

    List getMatchedRoleMembersForEvent(long eventKey);

    List getMatchedRoleHierarchiesForEvent(long eventKey);

    List getMatchedOrgsForEvent(long eventKey);

    List getMatchedAccountsForEvent(long eventKey);

    /**
     * The getLinked calls each return a single object per event, where the getMatched calls above
     * return lists.
     */
    User getLinkedUserForEvent(long eventKey);

    Organization getLinkedOrgForEvent(long eventKey);

    Role getLinkedRoleForEvent(long eventKey);

    RoleMember getLinkedRoleMemberForEvent(long eventKey);

    RoleHierarchy getLinkedRoleHierarchyForEvent(long eventKey);

    Account getLinkedAccountForEvent(long eventKey);

    List getReconHistoryForEvent(long eventKey);

    void createAccount(long eventKey, long providerKey, String accountId, String organization, String keyField, String social, boolean assign) throws EventManagementException;

    void establishUserLink(long eventKey, long providerKey, String accountId, String organization, String keyField) throws EventManagementException;

    /**
     * Reports its outcome as a boolean and, alone among the write calls here, declares no
     * EventManagementException.
     */
    boolean assignEvent(long eventKey, String assignee, long currentGroupKey, long targetGroupKey);

}
