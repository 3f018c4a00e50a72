package oracle.iam.reconciliation.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.config.api.ProfileManager;
import oracle.iam.reconciliation.config.vo.Action;
import oracle.iam.reconciliation.config.vo.ActionRule;
import oracle.iam.reconciliation.config.vo.Condition;
import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.ResourceType;
import oracle.iam.reconciliation.config.vo.TargetAttribute;
import oracle.iam.reconciliation.dao.ReconActionDao;
import oracle.iam.reconciliation.dao.event.EventMgmtDao;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.dao.event.ReconJob;
import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.impl.config.ExtendedProfile;
import oracle.iam.reconciliation.utils.Sys;

/**
 * What the reconciliation services share: an event is created through the event DAO (the
 * RECON_CREATE_EVENTS procedure) under the profile of its resource object, its data staged in the
 * profile's staging table; a received event is matched to users by the profile's matching rule
 * (RECON_USER_MATCH) and linked when it matches one; an administrator links an event or creates a
 * user from it; a delete event that matches one user deletes it; role events (profiles of resource
 * type Role, RoleRole and RoleUser) create, update or delete the role they match, add or remove a
 * child role, grant or revoke a role; the event's status changes are kept in its history.
 */
public class ReconEngine {

    public static final String DATA_RECEIVED = "Data Received";
    public static final String NO_USER_MATCH = "No User Match Found";
    public static final String MULTIPLE_USER_MATCH = "Multiple User Matches Found";
    public static final String UPDATE_SUCCEEDED = "Update Succeeded";
    public static final String CREATION_SUCCEEDED = "Creation Succeeded";
    public static final String EVENT_CLOSED = "Event Closed";
    public static final String DELETE_SUCCEEDED = "Delete Succeeded";
    public static final String NO_ROLE_MATCH = "No Role Match Found";
    public static final String MULTIPLE_ROLE_MATCH = "Multiple Role Matches Found";
    public static final String NO_ROLE_PARENT = "No Role Parent Found";
    public static final String NO_ROLE_MEMBER = "No Role Member Found";
    private static final String ROLE_CATEGORY_KEY = "Role Category Key";
    /** The change type of an event that tells of an account deleted in the target. */
    public static final String DELETE = "DELETE";

    private final EventMgmtDao eventDao = new EventMgmtDao();

    private final ReconActionDao actionDao = new ReconActionDao();

    /**
     * The profile of the resource object with its key; an unknown resource object, or one without
     * a profile, is refused.
     */
    public ExtendedProfile getProfile(String resourceObjectName) {
        Long objKey = actionDao.getOBJKey(resourceObjectName);
        Profile profile = objKey == null ? null : Platform.getBean(ProfileManager.class).getProfile(resourceObjectName);
        if (profile == null) {
            throw new EventManagementException("No reconciliation profile for resource object " + resourceObjectName);
        }
        return new ExtendedProfile(profile, objKey);
    }

    /**
     * Creates the event (its job named after the resource object), stages its data and, when all
     * of it is there, processes it.
     */
    public long createEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes) {
        return createEvent(resourceObjectName, changeData, eventAttributes, false);
    }

    /**
     * Creates the event as above; a delete event (change type DELETE) is matched like any other
     * and, when it matches one user, deletes that user.
     */
    public long createEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes,
            boolean delete) {
        ExtendedProfile profile = getProfile(resourceObjectName);
        ReconJob job = new ReconJob();
        job.setRjKey(Long.valueOf(nextValue("RECON_JOBS_SEQ")));
        job.setRjName(resourceObjectName);
        HashMap<String, Object> data = new HashMap<String, Object>(changeData);
        HashMap<String, Object> result = eventDao.create(job, ContextManager.getOIMUser(), profile, data,
                eventAttributes, new ReconEvent());
        long eventId = ((Number) result.get("eventID")).longValue();
        if (delete) {
            update("UPDATE RECON_EVENTS SET RE_CHANGE_TYPE = ? WHERE RE_KEY = ?", DELETE, Long.valueOf(eventId));
        }
        data.put("re_key", Long.valueOf(eventId));
        stage(profile.getForm(), data);
        if (DATA_RECEIVED.equals(result.get("status"))) {
            process(eventId);
        }
        return eventId;
    }

    private void stage(Form form, Map<String, Object> data) {
        StringBuilder columns = new StringBuilder();
        StringBuilder values = new StringBuilder();
        List<Object> params = new ArrayList<Object>();
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            if (columns.length() > 0) {
                columns.append(',');
                values.append(',');
            }
            columns.append(attribute.getStagingField().getName());
            if (attribute.isPrimary()) {
                values.append(form.getStagingTableName()).append("_SEQ.NEXTVAL");
            } else {
                values.append('?');
                Object value = data.containsKey(attribute.getName()) ? data.get(attribute.getName())
                        : data.get(attribute.getOIMDescName());
                params.add(value instanceof Date ? new Timestamp(((Date) value).getTime()) : value);
            }
        }
        update("INSERT INTO " + form.getStagingTableName() + " (" + columns + ") VALUES (" + values + ")",
                params.toArray());
    }

    /** The event's staged data by the OIM descriptive names of the profile's attributes. */
    public Map<String, Object> getEventData(long eventId, Profile profile) {
        Form form = profile.getForm();
        Map<String, Object> data = new HashMap<String, Object>();
        List<Map<String, Object>> rows = query("SELECT * FROM " + form.getStagingTableName() + " WHERE RE_KEY = ?",
                Long.valueOf(eventId));
        if (rows.isEmpty()) {
            return data;
        }
        for (TargetAttribute attribute : form.getMappedAttributes()) {
            data.put(attribute.getOIMDescName(), rows.get(0).get(attribute.getStagingField().getName().toUpperCase()));
        }
        return data;
    }

    /**
     * Matches a received event to the users by the profile's matching rule and links it to the one
     * user it matches; otherwise the event says it matched none or several.
     */
    public void process(long eventId) {
        ReconEvent event = requireEvent(eventId);
        Profile profile = getProfileOf(event);
        boolean delete = DELETE.equals(query("SELECT RE_CHANGE_TYPE FROM RECON_EVENTS WHERE RE_KEY = ?",
                Long.valueOf(eventId)).get(0).get("RE_CHANGE_TYPE"));
        if (profile.getResourceType() == ResourceType.Role) {
            processRole(event, profile, delete);
            return;
        }
        if (profile.getResourceType() == ResourceType.RoleRole || profile.getResourceType() == ResourceType.RoleUser) {
            processRoleRelation(event, profile, delete);
            return;
        }
        if (profile.getResourceType() != ResourceType.User) {
            throw new EventManagementException("Event " + eventId + ": only user and role events are processed");
        }
        Form form = profile.getForm();
        String rule = form.getMatchingRule() != null ? form.getMatchingRule() : profile.getMatchingRule();
        List<Map<String, Object>> matches = query("SELECT USR.USR_KEY FROM USR, " + form.getStagingTableName()
                + " WHERE " + form.getStagingTableName() + ".RE_KEY = ? AND (" + rule
                + ") AND (USR.USR_STATUS IS NULL OR USR.USR_STATUS <> ?)", Long.valueOf(eventId), "Deleted");
        for (Map<String, Object> match : matches) {
            update("INSERT INTO RECON_USER_MATCH (RE_KEY, USR_KEY) VALUES (?, ?)", Long.valueOf(eventId),
                    match.get("USR_KEY"));
        }
        if (delete && matches.size() == 1) {
            deleteUser(event, ((Number) matches.get(0).get("USR_KEY")).longValue());
        } else if (matches.size() == 1) {
            link(event, profile, ((Number) matches.get(0).get("USR_KEY")).longValue(), "Auto",
                    "Auto Action Rules Evaluation");
        } else if (!delete && matches.isEmpty() && action(profile, Condition.noMatch) == Action.createUser) {
            Map<String, Object> staged = query("SELECT * FROM " + form.getStagingTableName() + " WHERE RE_KEY = ?",
                    Long.valueOf(eventId)).get(0);
            createUser(eventId, (String) getEventData(eventId, profile).get("User Login"), null,
                    (String) staged.get(stagingColumn(form, "Organization Name")));
        } else {
            setStatus(eventId, matches.isEmpty() ? NO_USER_MATCH : MULTIPLE_USER_MATCH, null, null, null,
                    "Auto Action Rules Evaluation");
        }
    }

    /**
     * Matches a role event to the roles by the form's matching rule: the one role it matches is
     * updated with the event's data (deleted, for a delete event); when it matches none and the
     * profile's rule says "Create Role", a role is made of the data.
     */
    private void processRole(ReconEvent event, Profile profile, boolean delete) {
        long eventId = event.getReKey().longValue();
        Form form = profile.getForm();
        String rule = form.getMatchingRule() != null ? form.getMatchingRule() : profile.getMatchingRule();
        List<Long> matches = keys("SELECT UGP.UGP_KEY FROM UGP, " + form.getStagingTableName() + " WHERE "
                + form.getStagingTableName() + ".RE_KEY = ? AND (" + rule + ")", "UGP_KEY", eventId);
        for (Long match : matches) {
            update("INSERT INTO RECON_ROLE_MATCH (RE_KEY, UGP_KEY) VALUES (?, ?)", Long.valueOf(eventId), match);
        }
        if (matches.size() == 1 && delete) {
            roleDone(eventId, DELETE_SUCCEEDED, "Delete Failed", "Delete Role", matches.get(0), null, null,
                    () -> Platform.getService(RoleManager.class).delete(String.valueOf(matches.get(0))));
        } else if (matches.size() == 1) {
            HashMap<String, Object> attributes = roleData(eventId, profile);
            roleDone(eventId, UPDATE_SUCCEEDED, "Update Failed", "Update Role", matches.get(0), null, null,
                    () -> Platform.getService(RoleManager.class).modify(new Role(String.valueOf(matches.get(0)), attributes)));
        } else if (!delete && matches.isEmpty() && action(profile, Condition.noMatch) == Action.createRole) {
            HashMap<String, Object> attributes = roleData(eventId, profile);
            roleDone(eventId, CREATION_SUCCEEDED, "Creation Failed", "Create Role", null, null, null,
                    () -> Platform.getService(RoleManager.class).create(new Role(attributes)));
        } else {
            setStatus(eventId, matches.isEmpty() ? NO_ROLE_MATCH : MULTIPLE_ROLE_MATCH, null, null, null,
                    "Auto Action Rules Evaluation");
        }
    }

    /**
     * The event's data as role attributes; the category, staged by name, as its key. An unknown
     * category fails the event's data validation.
     */
    private HashMap<String, Object> roleData(long eventId, Profile profile) {
        HashMap<String, Object> attributes = new HashMap<String, Object>();
        for (Map.Entry<String, Object> attribute : getEventData(eventId, profile).entrySet()) {
            if (!"re_key".equals(attribute.getKey()) && attribute.getValue() != null) {
                attributes.put(attribute.getKey(), attribute.getValue());
            }
        }
        Object category = attributes.get(ROLE_CATEGORY_KEY);
        if (category != null) {
            List<Long> categories = keys("SELECT ROLE_CATEGORY_KEY FROM ROLE_CATEGORY WHERE ROLE_CATEGORY_NAME = ?",
                    "ROLE_CATEGORY_KEY", category);
            if (categories.isEmpty()) {
                setStatus(eventId, "Data Validation Failed", "Invalid Role Category Name " + category, null, null,
                        "Auto Action Rules Evaluation");
                throw new EventManagementException("Invalid Role Category Name " + category);
            }
            attributes.put(ROLE_CATEGORY_KEY, categories.get(0));
        }
        return attributes;
    }

    /**
     * A role hierarchy (RoleRole) or membership (RoleUser) event: the profile's matching rule
     * matches the role (for a hierarchy, the parent role), the form's the member (the child role,
     * or the user); when each matches one, the child is added to the parent or the role granted to
     * the user, and for a delete event the child removed or the grant revoked.
     */
    private void processRoleRelation(ReconEvent event, Profile profile, boolean delete) {
        long eventId = event.getReKey().longValue();
        boolean hierarchy = profile.getResourceType() == ResourceType.RoleRole;
        String staging = profile.getForm().getStagingTableName();
        List<Long> roles = keys("SELECT UGP.UGP_KEY FROM UGP, " + staging + " WHERE " + staging + ".RE_KEY = ? AND ("
                + profile.getMatchingRule() + ")", "UGP_KEY", eventId);
        List<Long> members = hierarchy
                ? keys("SELECT UGP.UGP_KEY FROM UGP, " + staging + " WHERE " + staging + ".RE_KEY = ? AND ("
                        + profile.getForm().getMatchingRule() + ")", "UGP_KEY", eventId)
                : keys("SELECT USR.USR_KEY FROM USR, " + staging + " WHERE " + staging + ".RE_KEY = ? AND ("
                        + profile.getForm().getMatchingRule() + ") AND (USR.USR_STATUS IS NULL OR USR.USR_STATUS <> ?)",
                        "USR_KEY", eventId, "Deleted");
        if (roles.size() != 1) {
            setStatus(eventId, hierarchy ? NO_ROLE_PARENT : NO_ROLE_MATCH, null, null, null,
                    "Auto Action Rules Evaluation");
            return;
        }
        if (members.size() != 1) {
            setStatus(eventId, hierarchy ? NO_ROLE_MATCH : NO_ROLE_MEMBER, null, null, null,
                    "Auto Action Rules Evaluation");
            return;
        }
        String role = String.valueOf(roles.get(0));
        String member = String.valueOf(members.get(0));
        RoleManager roleManager = Platform.getService(RoleManager.class);
        if (hierarchy) {
            update("INSERT INTO RECON_ROLE_HIERARCHY_MATCH (RE_KEY, UGP_KEY, PARENT_UGP_KEY) VALUES (?, ?, ?)",
                    Long.valueOf(eventId), members.get(0), roles.get(0));
            if (delete) {
                roleDone(eventId, DELETE_SUCCEEDED, "Delete Failed", "Delete Role Hierarchy", members.get(0), roles.get(0),
                        null, () -> roleManager.removeRoleRelationship(role, member));
            } else {
                roleDone(eventId, CREATION_SUCCEEDED, "Creation Failed", "Create Role Hierarchy", members.get(0),
                        roles.get(0), null, () -> roleManager.addRoleRelationship(role, member));
            }
        } else {
            update("INSERT INTO RECON_ROLE_MEMBER_MATCH (RE_KEY, UGP_KEY, USR_KEY) VALUES (?, ?, ?)",
                    Long.valueOf(eventId), roles.get(0), members.get(0));
            if (delete) {
                roleDone(eventId, DELETE_SUCCEEDED, "Delete Failed", "Revoke Role", roles.get(0), null, members.get(0),
                        () -> roleManager.revokeRoleGrant(role, Collections.singleton(member)));
            } else {
                roleDone(eventId, CREATION_SUCCEEDED, "Creation Failed", "Grant Role", roles.get(0), null,
                        members.get(0), () -> roleManager.grantRole(role, Collections.singleton(member)));
            }
        }
    }

    /** A change of the role service that a role event makes. */
    private interface RoleChange {
        RoleManagerResult run() throws Exception;
    }

    /**
     * Makes the change and sets the event's status (failed, with the reason, when the change
     * fails), its role (without one given, the role the change made), parent role and user, and
     * counts it as linked automatically.
     */
    private void roleDone(long eventId, String status, String failed, String action, Long roleKey, Long parentKey,
            Long userKey, RoleChange change) {
        try {
            RoleManagerResult result = change.run();
            if (roleKey == null) {
                roleKey = Long.valueOf(result.getEntityId());
            }
        } catch (Exception e) {
            setStatus(eventId, failed, String.valueOf(e.getMessage()), null, null, action);
            throw new EventManagementException(e);
        }
        update("UPDATE RECON_EVENTS SET UGP_KEY = COALESCE(?, UGP_KEY), PARENT_UGP_KEY = COALESCE(?, PARENT_UGP_KEY) WHERE RE_KEY = ?",
                roleKey, parentKey, Long.valueOf(eventId));
        setStatus(eventId, status, null, userKey, "Auto", action);
        update("UPDATE RECON_BATCHES SET RB_EVT_AUTO_LK_CNT = RB_EVT_AUTO_LK_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = (SELECT RB_KEY FROM RECON_EVENTS WHERE RE_KEY = ?)",
                Long.valueOf(eventId));
    }

    /** The keys in the column of the rows of the query. */
    private static List<Long> keys(String sql, String column, Object... params) {
        List<Long> keys = new ArrayList<Long>();
        for (Map<String, Object> row : query(sql, params)) {
            keys.add(Long.valueOf(((Number) row.get(column)).longValue()));
        }
        return keys;
    }

    /** Deletes the user the delete event matched and links the event to it. */
    private void deleteUser(ReconEvent event, long userKey) {
        try {
            Platform.getService(UserManager.class).delete(String.valueOf(userKey), false);
        } catch (Exception e) {
            setStatus(event.getReKey().longValue(), "Delete Failed", String.valueOf(e.getMessage()), null, null,
                    "Delete User");
            throw new EventManagementException(e);
        }
        setStatus(event.getReKey().longValue(), DELETE_SUCCEEDED, null, Long.valueOf(userKey), "Auto", "Delete User");
        update("UPDATE RECON_BATCHES SET RB_EVT_AUTO_LK_CNT = RB_EVT_AUTO_LK_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = (SELECT RB_KEY FROM RECON_EVENTS WHERE RE_KEY = ?)",
                event.getReKey());
    }

    /**
     * The users (not deleted) linked to events of the resource object whose staged data has the
     * values of one of the given entries, by target attribute name in any case.
     */
    public Set<Long> matchedUsers(String resourceObjectName, Map[] entries) {
        ExtendedProfile profile = getProfile(resourceObjectName);
        Form form = profile.getForm();
        Set<Long> users = new HashSet<Long>();
        for (Map entry : entries) {
            if (entry == null) {
                continue;
            }
            StringBuilder where = new StringBuilder();
            List<Object> params = new ArrayList<Object>();
            params.add(profile.getObjKey());
            params.add("Deleted");
            for (Object key : entry.keySet()) {
                for (TargetAttribute attribute : form.getTargetAttributes()) {
                    if (attribute.getName().equalsIgnoreCase(String.valueOf(key)) && entry.get(key) != null) {
                        where.append(" AND S.").append(attribute.getStagingField().getName()).append(" = ?");
                        params.add(entry.get(key));
                    }
                }
            }
            if (where.length() == 0) {
                continue;
            }
            for (Map<String, Object> row : query("SELECT DISTINCT E.USR_KEY FROM RECON_EVENTS E, "
                    + form.getStagingTableName() + " S, USR WHERE S.RE_KEY = E.RE_KEY AND E.OBJ_KEY = ?"
                    + " AND USR.USR_KEY = E.USR_KEY AND (USR.USR_STATUS IS NULL OR USR.USR_STATUS <> ?)" + where,
                    params.toArray())) {
                users.add(Long.valueOf(((Number) row.get("USR_KEY")).longValue()));
            }
        }
        return users;
    }

    /** The user's values of the profile's attributes mapped to user columns, by target attribute name. */
    public Map<String, Object> userData(Profile profile, long userKey) {
        Map<String, Object> data = new HashMap<String, Object>();
        List<Map<String, Object>> rows = query("SELECT * FROM USR WHERE USR_KEY = ?", Long.valueOf(userKey));
        if (rows.isEmpty()) {
            return data;
        }
        for (TargetAttribute attribute : profile.getForm().getMappedAttributes()) {
            String column = attribute.getOIMAttribute().getFieldName().toUpperCase();
            if (!"RE_KEY".equals(column) && rows.get(0).get(column) != null) {
                data.put(attribute.getName(), rows.get(0).get(column));
            }
        }
        return data;
    }

    /**
     * Assigns the event to the user of the login or, without one, to the group, replacing its
     * assignment, and records it in the event's history; false when the event's group is not
     * currentGroupKey (0: any) or no user has the login.
     */
    public boolean assign(long eventId, String assignee, long currentGroupKey, long targetGroupKey) {
        requireEvent(eventId);
        if (currentGroupKey != 0L) {
            List<Map<String, Object>> current = query(
                    "SELECT REA_ADMIN_GRP_KEY FROM RECON_EVENT_ASSIGNMENT WHERE RE_KEY = ?", Long.valueOf(eventId));
            if (current.isEmpty() || current.get(0).get("REA_ADMIN_GRP_KEY") == null
                    || ((Number) current.get(0).get("REA_ADMIN_GRP_KEY")).longValue() != currentGroupKey) {
                return false;
            }
        }
        Long userKey = null;
        if (assignee != null && assignee.length() > 0) {
            List<Map<String, Object>> users = query("SELECT USR_KEY FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)", assignee);
            if (users.isEmpty()) {
                return false;
            }
            userKey = Long.valueOf(((Number) users.get(0).get("USR_KEY")).longValue());
        }
        update("DELETE FROM RECON_EVENT_ASSIGNMENT WHERE RE_KEY = ?", Long.valueOf(eventId));
        update("INSERT INTO RECON_EVENT_ASSIGNMENT (RE_KEY, REA_ADMIN_USR_KEY, REA_ADMIN_GRP_KEY) VALUES (?, ?, ?)",
                Long.valueOf(eventId), userKey, userKey == null ? Long.valueOf(targetGroupKey) : null);
        update("INSERT INTO RECON_HISTORY (RH_KEY, RE_KEY, RH_STATUS, RH_ACTION_PERFORMED, RH_MODIFY, RH_MODIFIER, RH_ROWVER) SELECT RECON_HISTORY_SEQ.NEXTVAL, RE_KEY, RE_STATUS, ?, ?, ?, 0 FROM RECON_EVENTS WHERE RE_KEY = ?",
                userKey == null ? "Assign to Group" : "Assign to User", new Timestamp(System.currentTimeMillis()),
                Sys.getLoggedInUserId(), Long.valueOf(eventId));
        return true;
    }

    /** The action of the profile's rule for the condition, null when it has none. */
    private static Action action(Profile profile, Condition condition) {
        if (profile.getActionRules() != null && profile.getActionRules().getActionRule() != null) {
            for (ActionRule rule : profile.getActionRules().getActionRule()) {
                if (rule.getCondition() == condition) {
                    return rule.getAction();
                }
            }
        }
        return null;
    }

    /** The staging column of the form's target attribute, in upper case as query returns it. */
    private static String stagingColumn(Form form, String attributeName) {
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            if (attributeName.equals(attribute.getName())) {
                return attribute.getStagingField().getName().toUpperCase();
            }
        }
        return null;
    }

    /** Links the event to the user, whose attributes take the event's data. */
    public void link(ReconEvent event, Profile profile, long userKey, String linkSource, String action) {
        HashMap<String, Object> attributes = toUser(getEventData(event.getReKey().longValue(), profile)).getAttributes();
        attributes.remove("User Login");
        User user = new User(String.valueOf(userKey), attributes);
        if (!user.getAttributes().isEmpty()) {
            try {
                Platform.getService(UserManager.class).modify(user);
            } catch (Exception e) {
                setStatus(event.getReKey().longValue(), "Update Failed", String.valueOf(e.getMessage()), null, null, action);
                throw new EventManagementException(e);
            }
        }
        setStatus(event.getReKey().longValue(), UPDATE_SUCCEEDED, null, Long.valueOf(userKey), linkSource, action);
        if ("Auto".equals(linkSource)) {
            update("UPDATE RECON_BATCHES SET RB_EVT_AUTO_LK_CNT = RB_EVT_AUTO_LK_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = (SELECT RB_KEY FROM RECON_EVENTS WHERE RE_KEY = ?)",
                    event.getReKey());
        } else {
            update("UPDATE RECON_BATCHES SET RB_EVT_MAN_LK_CNT = RB_EVT_MAN_LK_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = (SELECT RB_KEY FROM RECON_EVENTS WHERE RE_KEY = ?)",
                    event.getReKey());
        }
    }

    /**
     * Creates a user of the event's data, with the given login, password and organization, and
     * links the event to it.
     */
    public long createUser(long eventId, String userName, String password, String orgName) {
        ReconEvent event = requireEvent(eventId);
        if (event.getUsrKey() != null) {
            throw new EventManagementException("Event " + eventId + " is already linked to user " + event.getUsrKey());
        }
        Profile profile = getProfileOf(event);
        User user = toUser(getEventData(eventId, profile));
        user.setLogin(userName);
        if (password != null) {
            user.setAttribute("usr_password", password);
        }
        Long orgKey = actionDao.getActKeyFromOrgName(orgName);
        if (orgKey == null) {
            throw new EventManagementException("No organization " + orgName);
        }
        user.setOrganizationKey(String.valueOf(orgKey));
        long userKey;
        try {
            userKey = Long.parseLong(Platform.getService(UserManager.class).create(user).getEntityId());
        } catch (Exception e) {
            setStatus(eventId, "Creation Failed", String.valueOf(e.getMessage()), null, null, "Create User");
            throw new EventManagementException(e);
        }
        setStatus(eventId, CREATION_SUCCEEDED, null, Long.valueOf(userKey), "Manual", "Create User");
        update("UPDATE RECON_BATCHES SET RB_EVT_MAN_LK_CNT = RB_EVT_MAN_LK_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = ?",
                event.getReconBatch() == null ? null : event.getReconBatch().getRbKey());
        return userKey;
    }

    /**
     * Ends event creation for the jobs still creating events: their batches are closed (endOfJob)
     * and the received events of the batches left to process are processed.
     */
    public void endOfJobs() {
        for (Map<String, Object> job : query("SELECT RJ_KEY FROM RECON_JOBS WHERE RJ_JOB_STATUS = ?", "Job Started")) {
            for (Long batchId : eventDao.endOfJob(Long.valueOf(((Number) job.get("RJ_KEY")).longValue()))) {
                for (ReconEvent event : actionDao.getEventsByBatchId(batchId.longValue())) {
                    if (DATA_RECEIVED.equals(event.getReStatus())) {
                        process(event.getReKey().longValue());
                    }
                }
            }
        }
    }

    public void close(long eventId) {
        requireEvent(eventId);
        ArrayList<Long> events = new ArrayList<Long>();
        events.add(Long.valueOf(eventId));
        eventDao.performStatusUpdate(events, "Close Event", EVENT_CLOSED, null);
    }

    private User toUser(Map<String, Object> data) {
        User user = new User(null);
        for (Map.Entry<String, Object> attribute : data.entrySet()) {
            if (!"re_key".equals(attribute.getKey()) && attribute.getValue() != null) {
                user.setAttribute(attribute.getKey(), attribute.getValue());
            }
        }
        return user;
    }

    public ReconEvent requireEvent(long eventId) {
        ReconEvent event = eventDao.searchEventById(eventId);
        if (event == null) {
            throw new EventManagementException("No reconciliation event " + eventId);
        }
        return event;
    }

    /** The profile of the resource object the event belongs to. */
    public Profile getProfileOf(ReconEvent event) {
        List<Map<String, Object>> rows = query("SELECT OBJ_NAME FROM OBJ WHERE OBJ_KEY = ?", event.getObjKey());
        if (rows.isEmpty()) {
            throw new EventManagementException("Event " + event.getReKey() + " has no resource object");
        }
        return getProfile((String) rows.get(0).get("OBJ_NAME"));
    }

    /**
     * Sets the event's status (and reason, user and link source when given) and records it in the
     * event's history with the action performed.
     */
    private void setStatus(long eventId, String status, String reason, Long userKey, String linkSource, String action) {
        Long modifier = Sys.getLoggedInUserId();
        Timestamp now = new Timestamp(System.currentTimeMillis());
        update("UPDATE RECON_EVENTS SET RE_STATUS = ?, RE_REASON = ?, USR_KEY = COALESCE(?, USR_KEY), RE_LINK_SOURCE = COALESCE(?, RE_LINK_SOURCE), RE_MODIFY = ?, RE_MODIFIER = ? WHERE RE_KEY = ?",
                status, reason, userKey, linkSource, now, modifier, Long.valueOf(eventId));
        update("INSERT INTO RECON_HISTORY (RH_KEY, RE_KEY, RH_STATUS, RH_NOTE, RH_ACTION_PERFORMED, RH_MODIFY, RH_MODIFIER, RH_ROWVER) VALUES (RECON_HISTORY_SEQ.NEXTVAL, ?, ?, ?, ?, ?, ?, 0)",
                Long.valueOf(eventId), status, reason, action, now, modifier);
    }

    private long nextValue(String sequence) {
        return ((Number) query("SELECT " + sequence + ".NEXTVAL AS NEXTVAL FROM DUAL").get(0).get("NEXTVAL")).longValue();
    }

    static List<Map<String, Object>> query(String sql, Object... params) {
        Connection conn = null;
        PreparedStatement stmt = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            ResultSet rs = stmt.executeQuery();
            ResultSetMetaData meta = rs.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            while (rs.next()) {
                Map<String, Object> row = new HashMap<String, Object>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i).toUpperCase(), rs.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new SuperRuntimeException(e);
        } finally {
            close(stmt, conn);
        }
    }

    static void update(String sql, Object... params) {
        Connection conn = null;
        PreparedStatement stmt = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new SuperRuntimeException(e);
        } finally {
            close(stmt, conn);
        }
    }

    private static void close(PreparedStatement stmt, Connection conn) {
        try {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            // nothing more can be done while closing
        }
    }
}
