package oracle.iam.reconciliation.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcEventDataReceivedException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcColumnNotFoundException;
import Thor.API.Exceptions.tcEventNotFoundException;
import Thor.API.Exceptions.tcIDNotFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcMetaDataSet;
import Thor.API.tcResultSet;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.util.XLEJBContext;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.reconciliation.api.BatchAttributes;
import oracle.iam.reconciliation.api.ChangeType;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.api.FailedInputData;
import oracle.iam.reconciliation.api.InputData;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.reconciliation.api.ReconciliationResult;
import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.ResourceType;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.exception.EventManagementException;

/**
 * The reconciliation operations of the server: events created for a resource object's profile,
 * processed (matched to users and linked) when all their data is there, linked and closed; delete
 * events, and the deletion detection that makes them for the users (or roles) of a resource missing
 * from the target; an account event's child (multi-valued) data staged and reconciled into the
 * account's child forms; events created in bulk; data that would change nothing told apart.
 */
public class ReconOperationsServiceImpl implements ReconOperationsService {

    private final ReconEngine engine = new ReconEngine();

    /** Ends event creation for the jobs still creating events and processes what they received. */
    public void callingEndOfJobAPI() throws tcAPIException {
        try {
            engine.endOfJobs();
        } catch (RuntimeException e) {
            // The runtime failure is kept as the cause.
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Exceptions from the engine propagate unwrapped here, unlike in the overloads below.
     */
    public long createReconciliationEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes) {
        return engine.createEvent(resourceObjectName, changeData, eventAttributes);
    }

    public long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet)
            throws tcAPIException {
        try {
            // The default date format is used, with a regular change type and no action date.
            return engine.createEvent(resourceObjectName, changeData,
                    new EventAttributes(allAtrributesSet, getDefaultDateFormat(), ChangeType.REGULAR, null));
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    /** Creates the event as above, its date values given as text in the date format lookupKey. */
    public long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet,
            String lookupKey) throws tcAPIException {
        try {
            return engine.createEvent(resourceObjectName, changeData,
                    new EventAttributes(allAtrributesSet, lookupKey, ChangeType.REGULAR, null));
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    /** Creates a delete event of the data and processes it: the one user it matches is deleted. */
    public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey)
            throws tcAPIException, tcObjectNotFoundException {
        // The profile is looked up first so that an unknown resource object gives
        // tcObjectNotFoundException rather than tcAPIException.
        try {
            engine.getProfile(resourceObjectName);
        } catch (EventManagementException e) {
            throw new tcObjectNotFoundException(e.getMessage());
        }
        try {
            return engine.createEvent(resourceObjectName, lookupKey,
                    new EventAttributes(true, getDefaultDateFormat(), ChangeType.REGULAR, null), true);
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    /**
     * defaultLookupKey is not used; the data is read in the default date format.
     */
    public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey, String defaultLookupKey)
            throws tcAPIException, tcObjectNotFoundException {
        return createDeleteReconciliationEvent(resourceObjectName, lookupKey);
    }

    /**
     * The users of the resource object (linked to its events, not deleted) whose keys are not
     * among the given ones: columns Users.Key, Users.User ID and Objects.Name; for a role
     * profile, its roles (Groups.Key, Groups.Role Name and Objects.Name).
     */
    public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys)
            throws tcAPIException, tcIDNotFoundException {
        Long objKey;
        boolean role;
        try {
            // An unknown resource object gives tcIDNotFoundException.
            objKey = engine.getProfile(resourceObjectName).getObjKey();
            role = engine.getProfile(resourceObjectName).getResourceType() == ResourceType.Role;
        } catch (EventManagementException e) {
            throw new tcIDNotFoundException(e.getMessage());
        }
        // DISTINCT is needed because one user or role can be linked to many events. A NULL status
        // is tested on its own because "<> ?" is never true for NULL in SQL, and such users would
        // otherwise be dropped.
        StringBuilder sql = new StringBuilder(role
                ? "SELECT DISTINCT UGP.UGP_KEY, UGP.UGP_ROLENAME, OBJ.OBJ_NAME FROM UGP, RECON_EVENTS, OBJ"
                        + " WHERE RECON_EVENTS.UGP_KEY = UGP.UGP_KEY AND RECON_EVENTS.OBJ_KEY = OBJ.OBJ_KEY AND OBJ.OBJ_KEY = ?"
                : "SELECT DISTINCT USR.USR_KEY, USR.USR_LOGIN, OBJ.OBJ_NAME FROM USR, RECON_EVENTS, OBJ"
                        + " WHERE RECON_EVENTS.USR_KEY = USR.USR_KEY AND RECON_EVENTS.OBJ_KEY = OBJ.OBJ_KEY AND OBJ.OBJ_KEY = ?"
                        + " AND (USR.USR_STATUS IS NULL OR USR.USR_STATUS <> ?)");
        String keyColumn = role ? "UGP.UGP_KEY" : "USR.USR_KEY";
        tcDataProvider db = new tcDataBase(new XLEJBContext(ContextManager.getOIMUser()), ContextManager.getOIMUser());
        PreparedStatementUtil ps = new PreparedStatementUtil();
        List<Long> keys = new ArrayList<Long>();
        for (Object key : eventKeys) {
            // Each key goes through its text form, so a key that is null or not a whole number
            // throws NumberFormatException here, before any query runs.
            keys.add(Long.valueOf(String.valueOf(key)));
            // The first key opens "NOT IN (?" and each later key adds ", ?". With an empty set, no
            // NOT IN clause is added and every linked user or role is returned.
            sql.append(keys.size() == 1 ? " AND " + keyColumn + " NOT IN (?" : ", ?");
        }
        // The list is closed only if it was opened, so an empty key set still gives valid SQL.
        if (!keys.isEmpty()) {
            sql.append(')');
        }
        ps.setStatement(db, sql.toString());
        ps.setLong(1, objKey.longValue());
        if (!role) {
            ps.setString(2, "Deleted");
        }
        // Placeholder 1 is the object key and, for users only, 2 is the "Deleted" status, so the
        // event keys start at 2 for roles and 3 for users. For example, user keys {5, 7} bind
        // 1=objKey, 2="Deleted", 3=5, 4=7.
        for (int i = 0; i < keys.size(); i++) {
            ps.setLong(i + (role ? 2 : 3), keys.get(i).longValue());
        }
        try {
            ps.execute();
            return new tcMetaDataSet(ps.getDataSet(), db);
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * extraParams is not used.
     */
    public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys, Map extraParams)
            throws tcAPIException, tcIDNotFoundException {
        return getMissingAccounts(resourceObjectName, eventKeys);
    }

    /**
     * Creates a delete event for each user (or role) of the result (as getMissingAccounts gives
     * it), of its values of the profile's attributes, which deletes it; the events' keys.
     */
    public long[] deleteDetectedAccounts(tcResultSet resultSet) throws tcAPIException {
        long[] events = new long[resultSet.getRowCount()];
        for (int i = 0; i < events.length; i++) {
            resultSet.goToRow(i);
            try {
                // Each row names its own resource object, so one result may mix several profiles.
                String resourceObjectName = resultSet.getStringValue("Objects.Name");
                Profile profile = engine.getProfile(resourceObjectName);
                // The key column must match the profile's type, as getMissingAccounts names it:
                // Groups.Key for roles and Users.Key otherwise.
                Map<String, Object> data = engine.userData(profile, resultSet.getLongValue(
                        profile.getResourceType() == ResourceType.Role ? "Groups.Key" : "Users.Key"));
                // The trailing true makes this a delete event, as in
                // createDeleteReconciliationEvent.
                events[i] = engine.createEvent(resourceObjectName, data,
                        new EventAttributes(true, getDefaultDateFormat(), ChangeType.REGULAR, null), true);
            } catch (tcColumnNotFoundException e) {
                throw new tcAPIException(e.getMessage(), e);
            } catch (EventManagementException e) {
                throw new tcAPIException(e.getMessage());
            }
        }
        return events;
    }

    /**
     * The keys of the users of the resource object that the entries (values by target attribute
     * name) match: those linked to an event whose data has the entry's values.
     */
    public Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData)
            throws tcIDNotFoundException {
        // An unknown resource object gives tcIDNotFoundException.
        try {
            return engine.matchedUsers(resourceObjectName, changeData);
        } catch (EventManagementException e) {
            throw new tcIDNotFoundException(e.getMessage());
        }
    }

    /**
     * lookupKey is not used.
     */
    public Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData, Map lookupKey)
            throws tcIDNotFoundException {
        return provideDeletionDetectionData(resourceObjectName, changeData);
    }

    /**
     * Whether an event of the data for the resource object would change nothing: it matches one
     * user, role or account whose values are already those given.
     */
    public boolean ignoreEvent(String reconAction, Map reconKeys) throws tcAPIException, tcObjectNotFoundException {
        return ignoreEvent(reconAction, reconKeys, getDefaultDateFormat());
    }

    /** As above, the date values given as text in the date format lookupKey. */
    public boolean ignoreEvent(String reconAction, Map reconKeys, String lookupKey)
            throws tcObjectNotFoundException, tcAPIException {
        // This runs outside the try so that an unknown profile stays tcObjectNotFoundException.
        requireProfile(reconAction);
        try {
            return engine.ignore(reconAction, reconKeys, lookupKey);
        } catch (RuntimeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /** The format of the date values in reconciliation data. */
    public String getDefaultDateFormat() throws tcAPIException {
        // This is the pattern that every overload without an explicit date format uses.
        return Constants.JAVA_DATE_FORMAT.toPattern();
    }

    /**
     * Whether the child rows of the account the data matches would change nothing: its rows of the
     * child form attrName are those given. The date values are given as text in the date format
     * lookupKey.
     */
    public boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData,
            String lookupKey) throws tcAPIException, tcObjectNotFoundException {
        // Only the first form of the array is compared, while addChild passes the whole array to
        // addChildData.
        Form[] forms = ReconEngine.childForm(requireProfile(reconAction), attrName);
        // An unknown child form gives tcAPIException, not tcAttributeNotFoundException.
        if (forms == null) {
            throw new tcAPIException("No child form " + attrName + " in the profile of " + reconAction);
        }
        try {
            return engine.ignoreChildData(reconAction, reconKeys, forms[0], attrData, lookupKey);
        } catch (RuntimeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData)
            throws tcAPIException, tcObjectNotFoundException {
        return ignoreEventAttributeData(reconAction, reconKeys, attrName, attrData, getDefaultDateFormat());
    }

    /** Adds each of the rows to the received event's child form childTable; key is their date format. */
    public void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData, String key)
            throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException {
        // Each element must be a Map. Rows are staged one at a time, and a failing row stops the
        // loop after the rows before it.
        for (Object row : childData) {
            try {
                addChild(eventKey, null, childTable, (Map) row, key);
            } catch (tcAttributeNotFoundException e) {
                // This overload does not declare tcAttributeNotFoundException, so it becomes
                // tcAPIException here.
                throw new tcAPIException(e.getMessage());
            }
        }
    }

    public void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData)
            throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException,
            tcInvalidAttributeException {
        addDirectBulkMultiAttributeData(eventKey, mltRecordKey, childTable, childData, getDefaultDateFormat());
    }

    public void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData)
            throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException {
        addDirectBulkMultiAttributeData(eventKey, childTable, childData, getDefaultDateFormat());
    }

    /** Adds each of the rows under the staged record mltRecordKey of the child form's parent form. */
    public void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData,
            String key) throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException,
            tcEventDataReceivedException, tcInvalidAttributeException {
        for (Object row : childData) {
            // Unlike the overload without mltRecordKey, tcAttributeNotFoundException propagates as
            // it is.
            addChild(eventKey, Long.valueOf(mltRecordKey), childTable, (Map) row, key);
        }
    }

    /**
     * Says that all rows of the child form childTable are given for the event; with
     * removeNotProvidedReceord, the account's rows not given are removed when it is processed.
     */
    public void providingAllMultiAttributeData(long eventKey, String childTable, boolean removeNotProvidedReceord)
            throws tcAPIException {
        allChildData(eventKey, null, childTable, removeNotProvidedReceord);
    }

    /** As above, for the rows under the staged record mltRecordKey of the child form's parent form. */
    public void providingAllMultiAttributeData(long eventKey, long mltRecordKey, String childTable,
            boolean removeNotProvidedReceord) throws tcAPIException {
        allChildData(eventKey, Long.valueOf(mltRecordKey), childTable, removeNotProvidedReceord);
    }

    /** Marks a received event's data complete and processes it. */
    public void finishReconciliationEvent(long eventKey) throws tcAPIException, tcEventNotFoundException {
        ReconEvent event = requireEvent(eventKey);
        // Only an event still receiving data can be finished.
        if (!"Event Received".equals(event.getReStatus())) {
            throw new tcAPIException("Event " + eventKey + " is " + event.getReStatus());
        }
        // The status moves to DATA_RECEIVED before processing. createReconciliationEvents also
        // requires this status before it processes an event.
        ReconEngine.update("UPDATE RECON_EVENTS SET RE_STATUS = ? WHERE RE_KEY = ?", ReconEngine.DATA_RECEIVED,
                Long.valueOf(eventKey));
        processReconciliationEvent(eventKey);
    }

    public void processReconciliationEvent(long eventKey) throws tcAPIException {
        try {
            engine.process(eventKey);
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    public long addMultiAttributeData(long eventKey, String childTable, Map childData, String key)
            throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException {
        return addChild(eventKey, null, childTable, childData, key);
    }

    public long addMultiAttributeData(long eventKey, String childTable, Map childData)
            throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException {
        return addChild(eventKey, null, childTable, childData, getDefaultDateFormat());
    }

    public long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData, String key)
            throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException {
        return addChild(eventKey, Long.valueOf(mltRecordKey), childTable, childData, key);
    }

    public long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData)
            throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException,
            tcInvalidAttributeException {
        return addChild(eventKey, Long.valueOf(mltRecordKey), childTable, childData, getDefaultDateFormat());
    }

    public long addDirectMultiAttributeData(long eventKey, String childTable, Map childData, String key)
            throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException {
        return addChild(eventKey, null, childTable, childData, key);
    }

    public long addDirectMultiAttributeData(long eventKey, String childTable, Map childData)
            throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException {
        return addChild(eventKey, null, childTable, childData, getDefaultDateFormat());
    }

    public long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData, String key)
            throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException {
        return addChild(eventKey, Long.valueOf(mltRecordKey), childTable, childData, key);
    }

    public long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData)
            throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException,
            tcInvalidAttributeException {
        return addChild(eventKey, Long.valueOf(mltRecordKey), childTable, childData, getDefaultDateFormat());
    }

    public void closeReconciliationEvent(long eventKey) throws tcAPIException {
        try {
            engine.close(eventKey);
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    /**
     * Links an account event to the account of the resource object instance (OIU) of the key,
     * which takes the event's data.
     */
    public void linkEventToResourceInstanceForUser(long eventKey, long resourceObjKey)
            throws tcAPIException, tcEventNotFoundException {
        ReconEvent event = requireEvent(eventKey);
        List<Map<String, Object>> rows = ReconEngine.query("SELECT ORC_KEY FROM OIU WHERE OIU_KEY = ?",
                Long.valueOf(resourceObjKey));
        // The OIU row must exist and carry an ORC_KEY. The key is read as any Number because the
        // query does not fix its Java type.
        if (rows.isEmpty() || rows.get(0).get("ORC_KEY") == null) {
            throw new tcAPIException("No resource instance " + resourceObjKey);
        }
        try {
            engine.linkAccount(event, engine.getProfileOf(event), ((Number) rows.get(0).get("ORC_KEY")).longValue(),
                    "Manual", "Establish Link");
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    public void linkEventToUser(long eventKey, long userKey)
            throws tcAPIException, tcEventNotFoundException, tcUserNotFoundException {
        // The event is checked before the user, so an unknown event gives tcEventNotFoundException
        // even when the user is also unknown.
        ReconEvent event = requireEvent(eventKey);
        // The user must exist; otherwise tcUserNotFoundException is thrown before any link is
        // made.
        if (ReconEngine.query("SELECT USR_KEY FROM USR WHERE USR_KEY = ?", Long.valueOf(userKey)).isEmpty()) {
            throw new tcUserNotFoundException();
        }
        try {
            engine.link(event, engine.getProfileOf(event), userKey, "Manual", "Establish Link");
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    /**
     * Removes from the account of the resource object childTable that the data lookupKeyMap
     * matches the rows of its child form singleAttribName that hold the values of one of the given
     * rows (selectionKeys, maps by attribute name).
     */
    public void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName,
            List selectionKeys) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException,
            tcObjectNotFoundException {
        deleteBulkMultiAttributeData(childTable, lookupKeyMap, singleAttribName, selectionKeys, getDefaultDateFormat());
    }

    /** As above, the date values given as text in the date format defaultLookupKey. */
    public void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName,
            List selectionKeys, String defaultLookupKey) throws tcAPIException, tcEventNotFoundException,
            tcEventDataReceivedException, tcObjectNotFoundException {
        // Here childTable names the resource object whose profile is used, and singleAttribName
        // names the child form.
        Form[] forms = ReconEngine.childForm(requireProfile(childTable), singleAttribName);
        if (forms == null) {
            throw new tcAPIException("No child form " + singleAttribName + " in the profile of " + childTable);
        }
        try {
            // Each element of selectionKeys must be a Map of values by attribute name.
            engine.deleteChildData(childTable, lookupKeyMap, forms[0], (List<Map>) selectionKeys, defaultLookupKey);
        } catch (RuntimeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * Creates an event of each input for the profile of the batch, in one job, with its child data;
     * with ignoreDuplicate, an input that would change nothing (ignoreEvent) makes none. Then the
     * events are processed. The result holds the events' keys and the inputs that made no event,
     * with the reason.
     */
    public ReconciliationResult createReconciliationEvents(BatchAttributes batchAttrs, InputData[] inputData) {
        String profileName = batchAttrs.getProfileName();
        // One job is shared by every event of the batch.
        long job = engine.newJob();
        List<Long> events = new ArrayList<Long>();
        List<FailedInputData> failed = new ArrayList<FailedInputData>();
        for (InputData input : inputData) {
            try {
                // An input skipped as a duplicate makes neither an event nor a failed entry.
                if (batchAttrs.isIgnoreDuplicate() && engine.ignore(profileName, input.getReconData(),
                        batchAttrs.getDateFormat())) {
                    continue;
                }
                events.add(Long.valueOf(engine.createEvent(profileName, input.getReconData(),
                        new EventAttributes(true, batchAttrs.getDateFormat(), input.getChangeType(), input.getActionDate()),
                        false, input.getMultiValueData(), input.hasAllMultiValueData(), Long.valueOf(job))));
            } catch (RuntimeException e) {
                failed.add(new FailedInputData(input, e));
            }
        }
        for (Long event : events) {
            // Only events whose data is complete are processed. Events still waiting for child
            // data stay as they are, and processing starts only after every input has been tried.
            if (ReconEngine.DATA_RECEIVED.equals(ReconEngine.status(event.longValue()))) {
                try {
                    engine.process(event.longValue());
                } catch (EventManagementException e) {
                    // the event's status and history tell of the failure
                }
            }
        }
        return new ReconciliationResult(events, failed);
    }

    /** The profile of the resource object; an unknown one is refused. */
    private Profile requireProfile(String resourceObjectName) throws tcObjectNotFoundException {
        try {
            return engine.getProfile(resourceObjectName);
        } catch (EventManagementException e) {
            throw new tcObjectNotFoundException(e.getMessage());
        }
    }

    /**
     * Stages a row of the child form childTable for the event, whose data must still be coming, under
     * the staged record parentRow of the child form's parent form (null: the event's own row).
     */
    private long addChild(long eventKey, Long parentRow, String childTable, Map childData, String dateFormat)
            throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException {
        ReconEvent event = requireEvent(eventKey);
        // Rows can be staged only while the event is still receiving data; otherwise
        // tcEventDataReceivedException reports its current status.
        if (!ReconEngine.EVENT_RECEIVED.equals(ReconEngine.status(eventKey))) {
            throw new tcEventDataReceivedException("Event " + eventKey + " is " + ReconEngine.status(eventKey));
        }
        Form[] forms;
        try {
            forms = ReconEngine.childForm(engine.getProfileOf(event), childTable);
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
        // A child form missing from the profile gives tcAttributeNotFoundException, named by
        // childTable.
        if (forms == null) {
            throw new tcAttributeNotFoundException(childTable);
        }
        try {
            return engine.addChildData(eventKey, forms, parentRow, childData, dateFormat);
        } catch (EventManagementException e) {
            // Only with a parent row does a failure with no cause become
            // tcAttributeNotFoundException; every other failure becomes tcAPIException.
            if (parentRow != null && e.getCause() == null) {
                throw new tcAttributeNotFoundException(e.getMessage());
            }
            throw new tcAPIException(e.getMessage());
        }
    }

    private void allChildData(long eventKey, Long parentRow, String childTable, boolean removeNotProvided)
            throws tcAPIException {
        try {
            // The event is looked up through the engine here, so an unknown event gives
            // tcAPIException, not tcEventNotFoundException.
            ReconEvent event = engine.requireEvent(eventKey);
            Form[] forms = ReconEngine.childForm(engine.getProfileOf(event), childTable);
            if (forms == null) {
                throw new tcAPIException("No child form " + childTable);
            }
            engine.allChildData(eventKey, parentRow, forms[0], removeNotProvided);
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    private ReconEvent requireEvent(long eventKey) throws tcEventNotFoundException {
        try {
            return engine.requireEvent(eventKey);
        } catch (EventManagementException e) {
            // The engine's message is not carried over.
            throw new tcEventNotFoundException();
        }
    }
}
