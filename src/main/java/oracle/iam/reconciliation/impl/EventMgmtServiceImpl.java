package oracle.iam.reconciliation.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.iam.reconciliation.api.EventMgmtService;
import oracle.iam.reconciliation.dao.event.EventMgmtDao;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.dao.xl.Usr;
import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.vo.Account;
import oracle.iam.reconciliation.vo.Organization;
import oracle.iam.reconciliation.vo.ReconEventData;
import oracle.iam.reconciliation.vo.ReconSearchCriteria;
import oracle.iam.reconciliation.vo.Role;
import oracle.iam.reconciliation.vo.RoleHierarchy;
import oracle.iam.reconciliation.vo.RoleMember;
import oracle.iam.reconciliation.vo.User;

/**
 * The event management of the server: events searched and read through the event DAO, the users
 * they matched or are linked to, their history; an administrator links an event to a user or
 * creates a user from it, links an account event to an account or to a user's account, assigns an
 * event to a user or group, closes events in bulk; the accounts and role relations events matched
 * or are linked to.
 */
public class EventMgmtServiceImpl implements EventMgmtService {

    /**
     * Each service instance makes its own DAO and engine. Nothing is shared between instances.
     */
    private final EventMgmtDao dao = new EventMgmtDao();

    private final ReconEngine engine = new ReconEngine();

    /** The events (oracle.iam.reconciliation.dao.event.ReconEvent) that meet the criteria. */
    public List search(ReconSearchCriteria filter, Vector orderBy, boolean ascending, int startPosition, int pageSize) {
        // The DAO result is copied into a new list, so callers can change it without touching the
        // DAO's list.
        return new ArrayList<ReconEvent>(dao.search(filter, orderBy, ascending, startPosition, pageSize));
    }

    public void createUser(long eventId, String userName, String password, String orgName)
            throws EventManagementException {
        engine.createUser(eventId, userName, password, orgName);
    }

    /**
     * Links an account event to the account (process instance) providerKey, which takes the
     * event's data and child data.
     */
    public void establishAccountLink(long eventKey, long providerKey, String accountId, String organization,
            String keyField) throws EventManagementException {
        // The event is looked up first, so an unknown key fails before any profile is read or
        // anything is linked.
        ReconEvent event = engine.requireEvent(eventKey);
        engine.linkAccount(event, engine.getProfileOf(event), providerKey, "Manual", "Establish Link");
    }

    /**
     * Performs the action on each of the events: "Close Event" closes them, the comment their
     * reason. Another action is refused.
     */
    public void performBulkAction(String bulkAction, HashMap input_args, List eventKeys, String comment)
            throws EventManagementException {
        // The action is checked before any event is looked up, so an unknown action leaves every
        // event unchanged.
        if (!"Close Event".equals(bulkAction)) {
            throw new EventManagementException("Unknown bulk action " + bulkAction);
        }
        ArrayList<Long> events = new ArrayList<Long>();
        // Keys are parsed from their string form. Long, Integer and numeric String entries all
        // work, while null or non-numeric entries throw NumberFormatException. If any key fails,
        // no event is updated.
        for (Object eventKey : eventKeys) {
            events.add(engine.requireEvent(Long.parseLong(String.valueOf(eventKey))).getReKey());
        }
        // All events change in one DAO call with status EVENT_CLOSED. The comment is passed on as
        // given and may be null.
        dao.performStatusUpdate(events, bulkAction, ReconEngine.EVENT_CLOSED, comment);
    }

    public void performBulkAction(String bulkAction, HashMap input_args, List eventKeys)
            throws EventManagementException {
        // This overload has no comment, so null reaches the DAO as the reason.
        performBulkAction(bulkAction, input_args, eventKeys, null);
    }

    public long getSearchCount(ReconSearchCriteria filter) {
        return dao.getSearchResultCount(filter);
    }

    /** Links the event to the user of the given key, whose attributes take the event's data. */
    public void establishLink(long eventKey, long userKey, String userId, String organization)
            throws EventManagementException {
        ReconEvent event = engine.requireEvent(eventKey);
        engine.link(event, engine.getProfileOf(event), userKey, "Manual", "Establish Link");
    }

    /** The target attributes (ReconTargetAttribute) of the event's profile, child forms with theirs. */
    public List getTargetAttrDetailsCollection(oracle.iam.reconciliation.vo.ReconEvent input) {
        return engine.targetAttributes(input.getReKey());
    }

    /** The event's staged attributes and child rows. */
    public ReconEventData getReconEventData(oracle.iam.reconciliation.vo.ReconEvent input) {
        return engine.eventData(input.getReKey());
    }

    public List getMatchedUsersForEvent(long eventKey) {
        List<User> users = new ArrayList<User>();
        for (Long userKey : dao.searchMatchedUsersByEventId(eventKey)) {
            // One DAO lookup is made per matched user. A user with no row still appears, with a
            // null login.
            users.add(toUser(userKey));
        }
        return users;
    }

    /** The roles the event matched. */
    public List getMatchedRolesForEvent(long eventKey) {
        List<Role> roles = new ArrayList<Role>();
        for (Long roleKey : dao.searchMatchedRolesByEventId(eventKey)) {
            // One UGP query is run per role. A role key with no row still appears, with a null
            // name.
            roles.add(toRole(roleKey));
        }
        return roles;
    }

    /** The role memberships (role and user) the event matched. */
    public List getMatchedRoleMembersForEvent(long eventKey) {
        return new ArrayList<RoleMember>(dao.searchMatchedRoleMembersByEventId(eventKey));
    }

    /** The role hierarchies (role and parent role) the event matched. */
    public List getMatchedRoleHierarchiesForEvent(long eventKey) {
        return new ArrayList<RoleHierarchy>(dao.searchMatchedRoleHierarchiesByEventId(eventKey));
    }

    /** The organizations the event matched. */
    public List getMatchedOrgsForEvent(long eventKey) {
        List<Organization> orgs = new ArrayList<Organization>();
        for (Long actKey : dao.searchMatchedOrgsByEventId(eventKey)) {
            // One name lookup is made per matched organization key.
            orgs.add(toOrganization(actKey));
        }
        return orgs;
    }

    /** The accounts the event matched, with their owners. */
    public List getMatchedAccountsForEvent(long eventKey) {
        return new ArrayList<Account>(dao.searchMatchedAccountsByEventId(eventKey));
    }

    /** The user the event is linked to, null when it is not linked. */
    public User getLinkedUserForEvent(long eventKey) {
        // This reads the loaded event object. The other linked getters read the RECON_EVENTS
        // columns directly.
        Long userKey = engine.requireEvent(eventKey).getUsrKey();
        return userKey == null ? null : toUser(userKey);
    }

    /** The organization the event is linked to, null when it is not linked. */
    public Organization getLinkedOrgForEvent(long eventKey) {
        Long actKey = asLong(linked(eventKey).get("ACT_KEY"));
        return actKey == null ? null : toOrganization(actKey);
    }

    /** The role the event is linked to, null when it is not linked. */
    public Role getLinkedRoleForEvent(long eventKey) {
        Long roleKey = asLong(linked(eventKey).get("UGP_KEY"));
        return roleKey == null ? null : toRole(roleKey);
    }

    /** The role membership (role and user) the event is linked to, null when it is not linked. */
    public RoleMember getLinkedRoleMemberForEvent(long eventKey) {
        Map<String, Object> event = linked(eventKey);
        // Both keys must be set. A role key without a user key, as in a plain role link, gives
        // null here.
        return event.get("UGP_KEY") == null || event.get("USR_KEY") == null ? null
                : new RoleMember(Long.valueOf(eventKey), asLong(event.get("UGP_KEY")), asLong(event.get("USR_KEY")));
    }

    /** The role hierarchy (role and parent role) the event is linked to, null when it is not linked. */
    public RoleHierarchy getLinkedRoleHierarchyForEvent(long eventKey) {
        Map<String, Object> event = linked(eventKey);
        // Both the role key and the parent role key must be set. A role key alone gives null here.
        return event.get("UGP_KEY") == null || event.get("PARENT_UGP_KEY") == null ? null
                : new RoleHierarchy(Long.valueOf(eventKey), asLong(event.get("UGP_KEY")), asLong(event.get("PARENT_UGP_KEY")));
    }

    /** The account the event is linked to, null when it is not linked. */
    public Account getLinkedAccountForEvent(long eventKey) {
        Object orcKey = linked(eventKey).get("ORC_KEY");
        // The driver decides the numeric class of the column, so the value is read through Number.
        return orcKey == null ? null : dao.searchAccountByKey(((Number) orcKey).longValue());
    }

    /** The event's history entries (oracle.iam.reconciliation.dao.event.ReconHistory). */
    public List getReconHistoryForEvent(long eventKey) {
        return new ArrayList<Object>(dao.searchHistoryByEventId(eventKey));
    }

    /**
     * Creates the account of the event's resource object for the user providerKey, whom the event
     * matched, of the event's data and child data, and links the event to it.
     */
    public void createAccount(long eventKey, long providerKey, String accountId, String organization, String keyField,
            String social, boolean assign) throws EventManagementException {
        // Only the event key and the user providerKey reach the engine, which looks the event up
        // itself.
        engine.createAccount(eventKey, providerKey);
    }

    /**
     * Links an account event to the account of the event's resource object that the user
     * providerKey owns, which takes the event's data and child data.
     */
    public void establishUserLink(long eventKey, long providerKey, String accountId, String organization,
            String keyField) throws EventManagementException {
        // requireEvent runs first, so an unknown key fails before the profile is read or the
        // engine is called.
        ReconEvent event = engine.requireEvent(eventKey);
        engine.linkUserAccount(event, engine.getProfileOf(event), providerKey);
    }

    /**
     * Assigns the event to the user of the login assignee or, without one, to the target group;
     * false when the event is assigned to another group than currentGroupKey (0: any) or the
     * assignee is no user.
     */
    public boolean assignEvent(long eventKey, String assignee, long currentGroupKey, long targetGroupKey) {
        return engine.assign(eventKey, assignee, currentGroupKey, targetGroupKey);
    }

    /** The event's links (USR_KEY, ACT_KEY, ORC_KEY, UGP_KEY, PARENT_UGP_KEY) as the database holds them. */
    private Map<String, Object> linked(long eventKey) {
        // The event is checked first, so an unknown key fails there rather than as an index error
        // on get(0).
        engine.requireEvent(eventKey);
        return ReconEngine.query("SELECT USR_KEY, ACT_KEY, ORC_KEY, UGP_KEY, PARENT_UGP_KEY FROM RECON_EVENTS WHERE RE_KEY = ?",
                Long.valueOf(eventKey)).get(0);
    }

    private static Long asLong(Object value) {
        // Accepts whatever Number the driver returns. For example, BigDecimal 42 becomes 42L, and
        // a fraction such as 4.9 would be cut to 4.
        return value == null ? null : Long.valueOf(((Number) value).longValue());
    }

    private Organization toOrganization(Long actKey) {
        // actKey must not be null. Every caller shown here checks for null before calling.
        return new Organization(actKey.longValue(), dao.getOrgNameForId(actKey));
    }

    private static Role toRole(Long roleKey) {
        List<Map<String, Object>> rows = ReconEngine.query("SELECT UGP_NAME FROM UGP WHERE UGP_KEY = ?", roleKey);
        // An unknown role key gives a Role with a null name instead of an error.
        return new Role(roleKey.longValue(), rows.isEmpty() ? null : (String) rows.get(0).get("UGP_NAME"));
    }

    private User toUser(Long userKey) {
        Usr usr = dao.searchUserByKey(userKey.longValue());
        User user = new User();
        user.setId(userKey.longValue());
        // A key with no user row gives a User with only the id set.
        user.setLoginId(usr == null ? null : usr.getUsrLogin());
        return user;
    }
}
