package oracle.iam.reconciliation.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.spi.ProvisioningMechanismFactory;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.reconciliation.api.ChangeType;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.config.api.ProfileManager;
import oracle.iam.reconciliation.config.vo.Action;
import oracle.iam.reconciliation.config.vo.ActionRule;
import oracle.iam.reconciliation.config.vo.Condition;
import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.ResourceType;
import oracle.iam.reconciliation.config.vo.TargetAttribute;
import oracle.iam.reconciliation.config.vo.Type;
import oracle.iam.reconciliation.dao.ReconActionDao;
import oracle.iam.reconciliation.dao.event.EventMgmtDao;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.dao.event.ReconJob;
import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.impl.config.ExtendedProfile;
import oracle.iam.reconciliation.impl.config.ProfileUtil;
import oracle.iam.reconciliation.utils.Sys;
import oracle.iam.reconciliation.vo.ReconEventData;
import oracle.iam.reconciliation.vo.ReconTargetAttribute;

/**
 * What the reconciliation services share: an event is created through the event DAO (the
 * RECON_CREATE_EVENTS procedure) under the profile of its resource object, its data staged in the
 * profile's staging table; a received event is matched to users by the profile's matching rule
 * (RECON_USER_MATCH) and linked when it matches one; an administrator links an event or creates a
 * user from it; a delete event that matches one user deletes it, one of an account profile revokes
 * the one account it matches; role events (profiles of resource type Role, RoleRole and RoleUser)
 * create, update or delete the role they match, add or remove a child role, grant or revoke a
 * role; the event's status changes are kept in its history.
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
    public static final String NO_ACCOUNT_MATCH = "No Account Match Found";
    public static final String MULTIPLE_ACCOUNT_MATCH = "Multiple Account Matches Found";
    public static final String EVENT_RECEIVED = "Event Received";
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
     * and, when it matches one user, deletes that user (when it matches one account, revokes it).
     */
    public long createEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes,
            boolean delete) {
        long eventId = createEvent(resourceObjectName, changeData, eventAttributes, delete, null, null, null);
        if (DATA_RECEIVED.equals(status(eventId))) {
            process(eventId);
        }
        return eventId;
    }

    /**
     * Creates the event in the job of the given key (a new job when null) and stages its data,
     * date values given as text read in the event's date format (by default the service's); the
     * rows of child data, by child form, are staged under the event's row, and allChildData says
     * that all of it is given (rows of the account's child forms not given are removed). The event
     * is not processed.
     */
    public long createEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes,
            boolean delete, Map<String, List<Map<String, Serializable>>> childData, Boolean allChildData,
            Long jobKey) {
        ExtendedProfile profile = getProfile(resourceObjectName);
        String dateFormat = eventAttributes.getDateFormat();
        HashMap<String, Object> data = new HashMap<String, Object>(changeData);
        for (TargetAttribute attribute : profile.getForm().getTargetAttributes()) {
            value(attribute, data, dateFormat);
        }
        if (eventAttributes.getChangeType() == null) {
            eventAttributes = new EventAttributes(eventAttributes.isEventFinished(), dateFormat, ChangeType.REGULAR,
                    eventAttributes.getActionDate());
        }
        ReconJob job = new ReconJob();
        job.setRjKey(jobKey != null ? jobKey : Long.valueOf(newJob()));
        job.setRjName(resourceObjectName);
        HashMap<String, Object> result = eventDao.create(job, ContextManager.getOIMUser(), profile, data,
                eventAttributes, new ReconEvent());
        long eventId = ((Number) result.get("eventID")).longValue();
        if (delete) {
            update("UPDATE RECON_EVENTS SET RE_CHANGE_TYPE = ? WHERE RE_KEY = ?", DELETE, Long.valueOf(eventId));
        }
        if (Boolean.TRUE.equals(allChildData)) {
            update("UPDATE RECON_EVENTS SET MULTI_ATTR_ALL_DATA = 1 WHERE RE_KEY = ?", Long.valueOf(eventId));
        }
        Long row = stage(profile.getForm(), null, null, eventId, data, dateFormat);
        if (childData != null) {
            for (Form child : profile.getForm().getForm()) {
                List<Map<String, Serializable>> rows = childData.get(child.getName());
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    stage(child, profile.getForm(), row, eventId, rows.get(i), dateFormat);
                }
            }
        }
        return eventId;
    }

    /** The event's status as the database holds it now. */
    public static String status(long eventId) {
        List<Map<String, Object>> rows = query("SELECT RE_STATUS FROM RECON_EVENTS WHERE RE_KEY = ?", Long.valueOf(eventId));
        return rows.isEmpty() ? null : (String) rows.get(0).get("RE_STATUS");
    }

    /** The key of a new reconciliation job. */
    public long newJob() {
        return nextValue("RECON_JOBS_SEQ");
    }

    /**
     * Stages a row of the form for the event, a child form's row under the given row of its parent
     * form, with the descriptive names of the OIM fields that the data carries as null (RE_NULLS);
     * the row's key (null when the form has no primary attribute).
     */
    private Long stage(Form form, Form parent, Long parentRow, long eventId, Map data, String dateFormat) {
        StringBuilder columns = new StringBuilder();
        StringBuilder values = new StringBuilder();
        List<Object> params = new ArrayList<Object>();
        Long key = null;
        boolean eventColumn = false;
        StringBuilder nulls = new StringBuilder();
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            String column = attribute.getStagingField().getName();
            columns.append(columns.length() > 0 ? "," : "").append(column);
            values.append(values.length() > 0 ? ",?" : "?");
            if (attribute.isPrimary()) {
                key = Long.valueOf(nextValue(form.getStagingTableName() + "_SEQ"));
                params.add(key);
            } else if ("RE_KEY".equalsIgnoreCase(column)) {
                eventColumn = true;
                params.add(Long.valueOf(eventId));
            } else {
                params.add(value(attribute, data, dateFormat));
                if (params.get(params.size() - 1) == null && attribute.getOIMDescName() != null && carries(attribute, data)) {
                    nulls.append(attribute.getOIMDescName()).append('\n');
                }
            }
        }
        columns.append(",RE_NULLS");
        values.append(",?");
        params.add(nulls.toString());
        if (parent != null) {
            columns.append(',').append(primaryColumn(parent));
            values.append(",?");
            params.add(parentRow);
            if (!eventColumn) {
                columns.append(",RE_KEY");
                values.append(",?");
                params.add(Long.valueOf(eventId));
            }
        }
        update("INSERT INTO " + form.getStagingTableName() + " (" + columns + ") VALUES (" + values + ")",
                params.toArray());
        return key;
    }

    /**
     * The value of the attribute in the data (by its name, or by the descriptive name of its OIM
     * field); a date given as text is read in the date format (by default the service's).
     */
    private static Object value(TargetAttribute attribute, Map data, String dateFormat) {
        Object value = data.containsKey(attribute.getName()) ? data.get(attribute.getName())
                : data.get(attribute.getOIMDescName());
        if (attribute.getType() == Type.Date && value instanceof String && ((String) value).length() > 0) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat != null && dateFormat.length() > 0
                        ? dateFormat : Constants.JAVA_DATE_FORMAT.toPattern());
                format.setLenient(false);
                value = format.parse((String) value);
            } catch (ParseException e) {
                throw new EventManagementException(attribute.getName() + ": " + e.getMessage(), e);
            } catch (IllegalArgumentException e) {
                throw new EventManagementException(e.getMessage(), e);
            }
        }
        return value instanceof Date ? new Timestamp(((Date) value).getTime()) : value;
    }

    /** Whether the data carries the attribute (by either name, as value reads it), be it null or not. */
    private static boolean carries(TargetAttribute attribute, Map data) {
        return data.containsKey(attribute.getName()) || data.containsKey(attribute.getOIMDescName());
    }

    /** The staging column of the form's primary attribute, which its child forms' rows refer to. */
    private static String primaryColumn(Form form) {
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            if (attribute.isPrimary()) {
                return attribute.getStagingField().getName();
            }
        }
        throw new EventManagementException("Form " + form.getName() + " has no primary attribute");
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
        if (profile.getResourceType() == ResourceType.Account) {
            processAccount(event, profile, delete);
            return;
        }
        if (profile.getResourceType() != ResourceType.User) {
            throw new EventManagementException("Event " + eventId + ": only user, account and role events are processed");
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
     * Matches an account event to the accounts (rows of the form's table, by the form's matching
     * rule): the one account it matches takes the event's data, its child forms the event's child
     * rows (for a delete event, it is revoked). Without a match, the owners the profile's matching
     * rule finds are recorded.
     */
    private void processAccount(ReconEvent event, Profile profile, boolean delete) {
        long eventId = event.getReKey().longValue();
        Form form = profile.getForm();
        String staging = form.getStagingTableName();
        String table = form.getOimTableName();
        List<Long> accounts = keys("SELECT DISTINCT " + table + ".ORC_KEY FROM " + table + ", " + staging + " WHERE "
                + staging + ".RE_KEY = ? AND (" + form.getMatchingRule() + ")", "ORC_KEY", eventId);
        for (Long account : accounts) {
            update("INSERT INTO RECON_ACCOUNT_MATCH (RE_KEY, ORC_KEY) VALUES (?, ?)", Long.valueOf(eventId), account);
        }
        if (accounts.size() == 1 && delete) {
            revokeAccount(event, accounts.get(0).longValue());
            return;
        }
        if (accounts.size() == 1) {
            linkAccount(event, profile, accounts.get(0).longValue(), "Auto", "Auto Action Rules Evaluation");
            return;
        }
        if (accounts.isEmpty() && profile.getMatchingRule() != null) {
            for (Long user : keys("SELECT USR.USR_KEY FROM USR, " + staging + " WHERE " + staging + ".RE_KEY = ? AND ("
                    + profile.getMatchingRule() + ") AND (USR.USR_STATUS IS NULL OR USR.USR_STATUS <> ?)", "USR_KEY",
                    eventId, "Deleted")) {
                update("INSERT INTO RECON_USER_MATCH (RE_KEY, USR_KEY) VALUES (?, ?)", Long.valueOf(eventId), user);
            }
        }
        setStatus(eventId, accounts.isEmpty() ? NO_ACCOUNT_MATCH : MULTIPLE_ACCOUNT_MATCH, null, null, null,
                "Auto Action Rules Evaluation");
    }

    /**
     * Links an account event to the account (process instance) of the key: the account's form row
     * takes the event's data; each child form's rows take the event's child rows, a row the child
     * form's matching rule finds updated, another added, and when all of the child form's data was
     * given (and not provided rows are to be removed), the rows not given are removed. The event
     * names the account and its owner.
     */
    public void linkAccount(ReconEvent event, Profile profile, long orcKey, String linkSource, String action) {
        long eventId = event.getReKey().longValue();
        if (profile.getResourceType() != ResourceType.Account) {
            throw new EventManagementException("Event " + eventId + " is no account event");
        }
        Form form = profile.getForm();
        String table = form.getOimTableName();
        List<Long> rows = keys("SELECT " + table + "_KEY FROM " + table + " WHERE ORC_KEY = ?", table.toUpperCase() + "_KEY",
                Long.valueOf(orcKey));
        if (rows.isEmpty()) {
            throw new EventManagementException("No account " + orcKey + " of resource object " + profile.getName());
        }
        Long formRow = rows.get(0);
        try {
            Map<String, Object> staged = query("SELECT * FROM " + form.getStagingTableName() + " WHERE RE_KEY = ?",
                    Long.valueOf(eventId)).get(0);
            setColumns(form, staged, table, table + "_KEY", formRow);
            boolean all = Integer.valueOf(1).equals(asInt(query("SELECT MULTI_ATTR_ALL_DATA FROM RECON_EVENTS WHERE RE_KEY = ?",
                    Long.valueOf(eventId)).get(0).get("MULTI_ATTR_ALL_DATA")));
            for (Form child : form.getForm()) {
                reconcileChild(eventId, form, child, staged.get(primaryColumn(form).toUpperCase()), table, formRow, all);
            }
        } catch (RuntimeException e) {
            setStatus(eventId, "Update Failed", String.valueOf(e.getMessage()), null, null, action);
            throw new EventManagementException(e);
        }
        List<Map<String, Object>> owner = query("SELECT USR_KEY FROM ORC WHERE ORC_KEY = ?", Long.valueOf(orcKey));
        update("UPDATE RECON_EVENTS SET ORC_KEY = ? WHERE RE_KEY = ?", Long.valueOf(orcKey), Long.valueOf(eventId));
        setStatus(eventId, UPDATE_SUCCEEDED, null, owner.isEmpty() ? null : asLong(owner.get(0).get("USR_KEY")),
                linkSource, action);
        update("UPDATE RECON_BATCHES SET " + ("Auto".equals(linkSource) ? "RB_EVT_AUTO_LK_CNT = RB_EVT_AUTO_LK_CNT + 1"
                : "RB_EVT_MAN_LK_CNT = RB_EVT_MAN_LK_CNT + 1")
                + ", RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = (SELECT RB_KEY FROM RECON_EVENTS WHERE RE_KEY = ?)",
                Long.valueOf(eventId));
    }

    /**
     * Links an account event to the account of the event's resource object (a row of the profile's
     * form) that the user owns; a user without one such account is refused.
     */
    public void linkUserAccount(ReconEvent event, Profile profile, long userKey) {
        if (profile.getResourceType() != ResourceType.Account) {
            throw new EventManagementException("Event " + event.getReKey() + " is no account event");
        }
        String table = profile.getForm().getOimTableName();
        List<Long> accounts = keys("SELECT DISTINCT ORC.ORC_KEY FROM ORC, " + table + " WHERE " + table
                + ".ORC_KEY = ORC.ORC_KEY AND ORC.USR_KEY = ?", "ORC_KEY", Long.valueOf(userKey));
        if (accounts.size() != 1) {
            throw new EventManagementException("User " + userKey + " has " + accounts.size() + " accounts of "
                    + profile.getName());
        }
        linkAccount(event, profile, accounts.get(0).longValue(), "Manual", "Establish Link");
    }

    /**
     * Creates the account of the event's resource object for the user, whom the event matched, while
     * the event waits without an account match: an account of the object's one application
     * instance, given through the provisioning mechanism with the event's data as its form data and
     * the event's child rows as its child form records. The event names the account and its owner.
     */
    public long createAccount(long eventId, long userKey) {
        ReconEvent event = requireEvent(eventId);
        Profile profile = getProfileOf(event);
        if (profile.getResourceType() != ResourceType.Account) {
            throw new EventManagementException("Event " + eventId + " is no account event");
        }
        String status = status(eventId);
        if (!NO_ACCOUNT_MATCH.equals(status)) {
            throw new EventManagementException("Event " + eventId + " is " + status + ", not open for an account");
        }
        if (query("SELECT USR_KEY FROM RECON_USER_MATCH WHERE RE_KEY = ? AND USR_KEY = ?", Long.valueOf(eventId),
                Long.valueOf(userKey)).isEmpty()) {
            throw new EventManagementException("Event " + eventId + " did not match user " + userKey);
        }
        List<ApplicationInstance> appInstances;
        try {
            appInstances = Platform.getService(ApplicationInstanceService.class).findApplicationInstance(
                    new SearchCriteria("APP_INSTANCE.OBJECT_KEY", event.getObjKey(), SearchCriteria.Operator.EQUAL), null);
        } catch (Exception e) {
            throw new EventManagementException(e);
        }
        if (appInstances.size() != 1) {
            throw new EventManagementException("Resource object " + profile.getName() + " has " + appInstances.size()
                    + " application instances; none is decided for event " + eventId);
        }
        Form form = profile.getForm();
        Map<String, Object> staged = query("SELECT * FROM " + form.getStagingTableName() + " WHERE RE_KEY = ?",
                Long.valueOf(eventId)).get(0);
        HashMap<String, ArrayList<ChildTableRecord>> childData = new HashMap<String, ArrayList<ChildTableRecord>>();
        for (Form child : form.getForm()) {
            ArrayList<ChildTableRecord> records = new ArrayList<ChildTableRecord>();
            for (Map<String, Object> row : query("SELECT * FROM " + child.getStagingTableName() + " WHERE RE_KEY = ? AND "
                    + primaryColumn(form) + " = ?", Long.valueOf(eventId), staged.get(primaryColumn(form).toUpperCase()))) {
                ChildTableRecord record = new ChildTableRecord();
                record.setAction(ChildTableRecord.ACTION.Add);
                record.setChildData(formValues(child, row));
                records.add(record);
            }
            childData.put(child.getOimTableName(), records);
        }
        AccountData accountData = new AccountData(String.valueOf(appInstances.get(0).getAccountForm().getFormKey()), null,
                formValues(form, staged));
        accountData.setChildData(childData);
        long orcKey;
        try {
            orcKey = DOBProvisioningUtil.getProcessInstanceKey(ProvisioningMechanismFactory.getInstance()
                    .getDefaultProvisioningMechanism().provision(String.valueOf(userKey),
                            new Account(appInstances.get(0), accountData)));
        } catch (Exception e) {
            setStatus(eventId, "Creation Failed", String.valueOf(e.getMessage()), null, null, "Create Account");
            throw new EventManagementException(e);
        }
        update("UPDATE RECON_EVENTS SET ORC_KEY = ? WHERE RE_KEY = ?", Long.valueOf(orcKey), Long.valueOf(eventId));
        setStatus(eventId, CREATION_SUCCEEDED, null, Long.valueOf(userKey), "Manual", "Create Account");
        update("UPDATE RECON_BATCHES SET RB_EVT_MAN_LK_CNT = RB_EVT_MAN_LK_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = (SELECT RB_KEY FROM RECON_EVENTS WHERE RE_KEY = ?)",
                Long.valueOf(eventId));
        return orcKey;
    }

    /** The staged row's values that are given, by the form table columns of the form's mapped attributes. */
    private static HashMap<String, Object> formValues(Form form, Map<String, Object> staged) {
        HashMap<String, Object> values = new HashMap<String, Object>();
        for (TargetAttribute attribute : form.getMappedAttributes()) {
            Object value = staged.get(attribute.getStagingField().getName().toUpperCase());
            if (value != null && !"RE_KEY".equalsIgnoreCase(attribute.getStagingField().getName())) {
                values.put(attribute.getOIMAttribute().getFieldName(), value);
            }
        }
        return values;
    }

    /**
     * The event's staged data by target attribute name, and the staged rows of each child form of
     * the profile's form under it.
     */
    public ReconEventData eventData(long eventId) {
        Form form = getProfileOf(requireEvent(eventId)).getForm();
        ReconEventData data = new ReconEventData();
        List<Map<String, Object>> rows = query("SELECT * FROM " + form.getStagingTableName() + " WHERE RE_KEY = ?",
                Long.valueOf(eventId));
        if (rows.isEmpty()) {
            return data;
        }
        data.getAttributes().putAll(named(form, rows.get(0)));
        for (Form child : form.getForm()) {
            ArrayList<Map<String, Object>> childRows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : query("SELECT * FROM " + child.getStagingTableName() + " WHERE RE_KEY = ? AND "
                    + primaryColumn(form) + " = ? ORDER BY " + primaryColumn(child), Long.valueOf(eventId),
                    rows.get(0).get(primaryColumn(form).toUpperCase()))) {
                childRows.add(named(child, row));
            }
            data.getChildData().put(child.getName(), childRows);
        }
        return data;
    }

    /** The staged row's values by target attribute name, leaving out its key and event. */
    private static Map<String, Object> named(Form form, Map<String, Object> row) {
        Map<String, Object> named = new HashMap<String, Object>();
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            String column = attribute.getStagingField().getName().toUpperCase();
            if (!attribute.isPrimary() && !"RE_KEY".equals(column) && row.get(column) != null) {
                named.put(attribute.getName(), row.get(column));
            }
        }
        return named;
    }

    /**
     * The target attributes of the event's profile form, leaving out its key and event; a child
     * form is an attribute with the child form's attributes as its children.
     */
    public List<ReconTargetAttribute> targetAttributes(long eventId) {
        return targetAttributes(getProfileOf(requireEvent(eventId)).getForm());
    }

    private static List<ReconTargetAttribute> targetAttributes(Form form) {
        List<ReconTargetAttribute> attributes = new ArrayList<ReconTargetAttribute>();
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            if (!attribute.isPrimary() && !"RE_KEY".equalsIgnoreCase(attribute.getStagingField().getName())) {
                ReconTargetAttribute target = new ReconTargetAttribute();
                target.setTadName(attribute.getName());
                attributes.add(target);
            }
        }
        for (Form child : form.getForm()) {
            ReconTargetAttribute target = new ReconTargetAttribute();
            target.setTadName(child.getName());
            for (ReconTargetAttribute childAttribute : targetAttributes(child)) {
                target.addTadParentKey(childAttribute);
            }
            attributes.add(target);
        }
        return attributes;
    }

    /** Sets the mapped columns of the row of the table to the staged row's values that are given. */
    private static void setColumns(Form form, Map<String, Object> staged, String table, String keyColumn, Long key) {
        StringBuilder set = new StringBuilder();
        List<Object> params = new ArrayList<Object>();
        for (TargetAttribute attribute : form.getMappedAttributes()) {
            Object value = staged.get(attribute.getStagingField().getName().toUpperCase());
            if (value != null && !"RE_KEY".equalsIgnoreCase(attribute.getStagingField().getName())) {
                set.append(set.length() > 0 ? ", " : "").append(attribute.getOIMAttribute().getFieldName()).append(" = ?");
                params.add(value);
            }
        }
        if (set.length() > 0) {
            params.add(key);
            update("UPDATE " + table + " SET " + set + " WHERE " + keyColumn + " = ?", params.toArray());
        }
    }

    /**
     * Reconciles the event's rows of the child form (under the staged row of the parent form) into
     * the child table's rows of the account's form row.
     */
    private void reconcileChild(long eventId, Form parent, Form child, Object stagedParent, String table, Long formRow,
            boolean allData) {
        String staging = child.getStagingTableName();
        String childTable = child.getOimTableName();
        String childKey = childTable + "_KEY";
        String parentRef = table + "_KEY";
        String stagingKey = primaryColumn(child);
        List<Long> kept = new ArrayList<Long>();
        for (Map<String, Object> row : query("SELECT * FROM " + staging + " WHERE RE_KEY = ? AND " + primaryColumn(parent)
                + " = ?", Long.valueOf(eventId), stagedParent)) {
            Object rowKey = row.get(stagingKey.toUpperCase());
            List<Long> existing = keys("SELECT " + childTable + "." + childKey + " FROM " + childTable + ", " + staging
                    + " WHERE " + staging + "." + stagingKey + " = ? AND " + childTable + "." + parentRef + " = ? AND ("
                    + child.getMatchingRule() + ")", childKey.toUpperCase(), rowKey, formRow);
            if (existing.isEmpty()) {
                long key = nextValue(childTable + "_SEQ");
                StringBuilder columns = new StringBuilder(childKey + ", " + parentRef);
                StringBuilder values = new StringBuilder("?, ?");
                List<Object> params = new ArrayList<Object>();
                params.add(Long.valueOf(key));
                params.add(formRow);
                for (TargetAttribute attribute : child.getMappedAttributes()) {
                    if (!"RE_KEY".equalsIgnoreCase(attribute.getStagingField().getName())) {
                        columns.append(", ").append(attribute.getOIMAttribute().getFieldName());
                        values.append(", ?");
                        params.add(row.get(attribute.getStagingField().getName().toUpperCase()));
                    }
                }
                update("INSERT INTO " + childTable + " (" + columns + ") VALUES (" + values + ")", params.toArray());
                kept.add(Long.valueOf(key));
            } else {
                setColumns(child, row, childTable, childKey, existing.get(0));
                kept.addAll(existing);
            }
        }
        List<Map<String, Object>> given = query("SELECT MULTI_ATTR_ALL_DATA FROM RECON_MULTI_ATTR_ALL_DATA WHERE RE_KEY = ?"
                + " AND UPPER(RMA_FORM_NAME) = UPPER(?) AND (RMA_PARENT_KEY IS NULL OR RMA_PARENT_KEY = ?)",
                Long.valueOf(eventId), child.getName(), stagedParent);
        if (allData || (!given.isEmpty() && Integer.valueOf(1).equals(asInt(given.get(0).get("MULTI_ATTR_ALL_DATA"))))) {
            StringBuilder sql = new StringBuilder("DELETE FROM " + childTable + " WHERE " + parentRef + " = ?");
            List<Object> params = new ArrayList<Object>();
            params.add(formRow);
            for (Long key : kept) {
                sql.append(params.size() == 1 ? " AND " + childKey + " NOT IN (?" : ", ?");
                params.add(key);
            }
            update(kept.isEmpty() ? sql.toString() : sql.append(')').toString(), params.toArray());
        }
    }

    /**
     * Records for the event that all data of the child form (under the staged row of its parent
     * form, or any) is given, and whether the account's rows not given are to be removed.
     */
    public void allChildData(long eventId, Long parentRow, Form child, boolean removeNotProvided) {
        if (parentRow == null) {
            update("DELETE FROM RECON_MULTI_ATTR_ALL_DATA WHERE RE_KEY = ? AND RMA_FORM_NAME = ? AND RMA_PARENT_KEY IS NULL",
                    Long.valueOf(eventId), child.getName());
        } else {
            update("DELETE FROM RECON_MULTI_ATTR_ALL_DATA WHERE RE_KEY = ? AND RMA_FORM_NAME = ? AND RMA_PARENT_KEY = ?",
                    Long.valueOf(eventId), child.getName(), parentRow);
        }
        update("INSERT INTO RECON_MULTI_ATTR_ALL_DATA (RE_KEY, RMA_FORM_NAME, RMA_PARENT_KEY, MULTI_ATTR_ALL_DATA) VALUES (?, ?, ?, ?)",
                Long.valueOf(eventId), child.getName(), parentRow, Integer.valueOf(removeNotProvided ? 1 : 0));
    }

    /**
     * The child form of the profile (by its name, staging table or form table) with the form it is
     * a child of: {child, parent}; null when the profile has none.
     */
    public static Form[] childForm(Profile profile, String name) {
        return childForm(profile.getForm(), name);
    }

    private static Form[] childForm(Form parent, String name) {
        for (Form child : parent.getForm()) {
            if (name != null && (name.equalsIgnoreCase(child.getName()) || name.equalsIgnoreCase(child.getStagingTableName())
                    || name.equalsIgnoreCase(child.getOimTableName()))) {
                return new Form[] { child, parent };
            }
            Form[] found = childForm(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Stages a row of the child form for the event under the given staged row of its parent form
     * (without one, the event's own row); its key. A row that is not the event's is refused.
     */
    public long addChildData(long eventId, Form[] forms, Long parentRow, Map data, String dateFormat) {
        String parentStaging = forms[1].getStagingTableName();
        List<Map<String, Object>> rows = parentRow == null
                ? query("SELECT " + primaryColumn(forms[1]) + " AS K FROM " + parentStaging + " WHERE RE_KEY = ?", Long.valueOf(eventId))
                : query("SELECT " + primaryColumn(forms[1]) + " AS K FROM " + parentStaging + " WHERE RE_KEY = ? AND "
                        + primaryColumn(forms[1]) + " = ?", Long.valueOf(eventId), parentRow);
        if (rows.isEmpty()) {
            throw new EventManagementException("Event " + eventId + " has no row " + (parentRow == null ? "" : parentRow)
                    + " of " + forms[1].getName());
        }
        return stage(forms[0], forms[1], asLong(rows.get(0).get("K")), eventId, data, dateFormat).longValue();
    }

    private static Long asLong(Object value) {
        return value == null ? null : Long.valueOf(((Number) value).longValue());
    }

    private static Integer asInt(Object value) {
        if (value instanceof Boolean) {
            return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        return value == null ? null : Integer.valueOf(((Number) value).intValue());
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

    /** Revokes the account (process instance) the delete event matched and links the event to it. */
    private void revokeAccount(ReconEvent event, long orcKey) {
        Long userKey;
        try {
            Map<String, Object> account = query("SELECT OIU_KEY, USR_KEY FROM OIU WHERE ORC_KEY = ?", Long.valueOf(orcKey)).get(0);
            userKey = asLong(account.get("USR_KEY"));
            ProvisioningMechanismFactory.getInstance().getDefaultProvisioningMechanism()
                    .revoke(asLong(account.get("OIU_KEY")).longValue());
        } catch (Exception e) {
            setStatus(event.getReKey().longValue(), "Delete Failed", String.valueOf(e.getMessage()), null, null,
                    "Delete Account");
            throw new EventManagementException(e);
        }
        update("UPDATE RECON_EVENTS SET ORC_KEY = ? WHERE RE_KEY = ?", Long.valueOf(orcKey), event.getReKey());
        setStatus(event.getReKey().longValue(), DELETE_SUCCEEDED, null, userKey, "Auto", "Delete Account");
        update("UPDATE RECON_BATCHES SET RB_EVT_AUTO_LK_CNT = RB_EVT_AUTO_LK_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT - 1 WHERE RB_KEY = (SELECT RB_KEY FROM RECON_EVENTS WHERE RE_KEY = ?)",
                event.getReKey());
    }

    /**
     * The users (not deleted) linked to events of the resource object whose staged data has the
     * values of one of the given entries (text in any case), by target attribute name in any case;
     * for a role profile, the roles linked to them.
     */
    public Set<Long> matchedUsers(String resourceObjectName, Map[] entries) {
        ExtendedProfile profile = getProfile(resourceObjectName);
        Form form = profile.getForm();
        boolean role = profile.getResourceType() == ResourceType.Role;
        Set<Long> users = new HashSet<Long>();
        for (Map entry : entries) {
            if (entry == null) {
                continue;
            }
            StringBuilder where = new StringBuilder();
            List<Object> params = new ArrayList<Object>();
            params.add(profile.getObjKey());
            if (!role) {
                params.add("Deleted");
            }
            for (Object key : entry.keySet()) {
                for (TargetAttribute attribute : form.getTargetAttributes()) {
                    if (attribute.getName().equalsIgnoreCase(String.valueOf(key)) && entry.get(key) != null) {
                        where.append(entry.get(key) instanceof String
                                ? " AND UPPER(S." + attribute.getStagingField().getName() + ") = UPPER(?)"
                                : " AND S." + attribute.getStagingField().getName() + " = ?");
                        params.add(entry.get(key));
                    }
                }
            }
            if (where.length() == 0) {
                continue;
            }
            String sql = role
                    ? "SELECT DISTINCT E.UGP_KEY FROM RECON_EVENTS E, " + form.getStagingTableName()
                            + " S, UGP WHERE S.RE_KEY = E.RE_KEY AND E.OBJ_KEY = ? AND UGP.UGP_KEY = E.UGP_KEY" + where
                    : "SELECT DISTINCT E.USR_KEY FROM RECON_EVENTS E, " + form.getStagingTableName()
                            + " S, USR WHERE S.RE_KEY = E.RE_KEY AND E.OBJ_KEY = ?"
                            + " AND USR.USR_KEY = E.USR_KEY AND (USR.USR_STATUS IS NULL OR USR.USR_STATUS <> ?)" + where;
            users.addAll(keys(sql, role ? "UGP_KEY" : "USR_KEY", params.toArray()));
        }
        return users;
    }

    /**
     * The user's values of the profile's attributes mapped to user columns, by target attribute
     * name; for a role profile, the role's.
     */
    public Map<String, Object> userData(Profile profile, long userKey) {
        Map<String, Object> data = new HashMap<String, Object>();
        List<Map<String, Object>> rows = profile.getResourceType() == ResourceType.Role
                ? query("SELECT * FROM UGP WHERE UGP_KEY = ?", Long.valueOf(userKey))
                : query("SELECT * FROM USR WHERE USR_KEY = ?", Long.valueOf(userKey));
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
     * Whether an event of the data would change nothing: the data (date values as text in the
     * date format) matches one user, role or account of the profile by its matching rule, whose
     * columns already hold each value given (for a user, a null given too). The data is staged for
     * the match and removed again.
     */
    public boolean ignore(String resourceObjectName, Map data, String dateFormat) {
        ExtendedProfile profile = getProfile(resourceObjectName);
        Map<String, Object> entity = matchedEntity(profile, data, dateFormat);
        return entity != null && holds(profile.getForm(), entity, data, dateFormat,
                profile.getResourceType() == ResourceType.User);
    }

    /**
     * Whether the child rows would change nothing: the data matches one account of the profile,
     * whose rows of the child form are as many as the given ones and hold each given row's values.
     */
    public boolean ignoreChildData(String resourceObjectName, Map data, Form child, Map[] rows, String dateFormat) {
        ExtendedProfile profile = getProfile(resourceObjectName);
        if (profile.getResourceType() != ResourceType.Account) {
            return false;
        }
        Map<String, Object> account = matchedEntity(profile, data, dateFormat);
        if (account == null) {
            return false;
        }
        String table = profile.getForm().getOimTableName();
        List<Map<String, Object>> existing = query("SELECT * FROM " + child.getOimTableName() + " WHERE " + table
                + "_KEY = ?", account.get(table.toUpperCase() + "_KEY"));
        if (existing.size() != (rows == null ? 0 : rows.length)) {
            return false;
        }
        for (int i = 0; rows != null && i < rows.length; i++) {
            boolean found = false;
            for (Map<String, Object> row : existing) {
                found = found || holds(child, row, rows[i], dateFormat, false);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes from the account of the profile that the data matches the rows of the child form
     * that hold the values of one of the given rows; an account the data does not match is refused.
     */
    public void deleteChildData(String resourceObjectName, Map data, Form child, List<Map> rows, String dateFormat) {
        ExtendedProfile profile = getProfile(resourceObjectName);
        Map<String, Object> account = profile.getResourceType() == ResourceType.Account
                ? matchedEntity(profile, data, dateFormat) : null;
        if (account == null) {
            throw new EventManagementException("No account of " + resourceObjectName + " matches " + data);
        }
        String table = profile.getForm().getOimTableName();
        String childKey = child.getOimTableName() + "_KEY";
        for (Map<String, Object> row : query("SELECT * FROM " + child.getOimTableName() + " WHERE " + table + "_KEY = ?",
                account.get(table.toUpperCase() + "_KEY"))) {
            for (Map given : rows) {
                if (holds(child, row, given, dateFormat, false)) {
                    update("DELETE FROM " + child.getOimTableName() + " WHERE " + childKey + " = ?",
                            row.get(childKey.toUpperCase()));
                    break;
                }
            }
        }
    }

    /** The one row of the profile's table (users, roles or the accounts' form) the data matches, or null. */
    private Map<String, Object> matchedEntity(Profile profile, Map data, String dateFormat) {
        Form form = profile.getForm();
        String table = profile.getResourceType() == ResourceType.Account ? form.getOimTableName()
                : ProfileUtil.getOIMTableName(profile.getResourceType());
        String rule = profile.getResourceType() == ResourceType.Account || form.getMatchingRule() != null
                ? form.getMatchingRule() : profile.getMatchingRule();
        String staging = form.getStagingTableName();
        Long row = stage(form, null, null, 0L, data, dateFormat);
        try {
            List<Map<String, Object>> matches = query("SELECT " + table + ".* FROM " + table + ", " + staging + " WHERE "
                    + staging + "." + primaryColumn(form) + " = ? AND (" + rule + ")", row);
            return matches.size() == 1 ? matches.get(0) : null;
        } finally {
            update("DELETE FROM " + staging + " WHERE " + primaryColumn(form) + " = ?", row);
        }
    }

    /**
     * Whether the row's columns hold each value the data gives for the form's mapped attributes;
     * with nulls, a null the data carries is given too (a user's attribute is cleared by it).
     */
    private static boolean holds(Form form, Map<String, Object> row, Map data, String dateFormat, boolean nulls) {
        for (TargetAttribute attribute : form.getMappedAttributes()) {
            String column = attribute.getOIMAttribute().getFieldName().toUpperCase();
            Object value = value(attribute, data, dateFormat);
            if (value == null && !(nulls && carries(attribute, data)) || "RE_KEY".equals(column) || !row.containsKey(column)) {
                continue;
            }
            Object current = row.get(column);
            if (value == null ? current != null : current == null || !(value instanceof Date
                    ? ((Date) value).getTime() == ((Date) current).getTime()
                    : String.valueOf(value).equals(String.valueOf(current)))) {
                return false;
            }
        }
        return true;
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

    /**
     * Links the event to the user, whose attributes take the event's data; an attribute the event
     * carried as null is cleared, one it did not carry is kept.
     */
    public void link(ReconEvent event, Profile profile, long userKey, String linkSource, String action) {
        HashMap<String, Object> attributes = toUser(getEventData(event.getReKey().longValue(), profile)).getAttributes();
        Object nulls = query("SELECT RE_NULLS FROM " + profile.getForm().getStagingTableName() + " WHERE RE_KEY = ?",
                event.getReKey()).get(0).get("RE_NULLS");
        for (String name : nulls == null ? new String[0] : ((String) nulls).split("\n")) {
            attributes.put(name, null);
        }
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
