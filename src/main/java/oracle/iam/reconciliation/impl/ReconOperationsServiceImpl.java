package oracle.iam.reconciliation.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import Thor.API.Exceptions.tcAPIException;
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
import oracle.iam.reconciliation.api.InputData;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.reconciliation.api.ReconciliationResult;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.exception.EventManagementException;

/**
 * The reconciliation operations of the server: events created for a resource object's profile,
 * processed (matched to users and linked) when all their data is there, linked and closed; delete
 * events, and the deletion detection that makes them for the users of a resource missing from the
 * target. Multi-valued (child) data and the bulk creation are not available here.
 */
public class ReconOperationsServiceImpl implements ReconOperationsService {

    private final ReconEngine engine = new ReconEngine();

    /** Ends event creation for the jobs still creating events and processes what they received. */
    public void callingEndOfJobAPI() throws tcAPIException {
        try {
            engine.endOfJobs();
        } catch (RuntimeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public long createReconciliationEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes) {
        return engine.createEvent(resourceObjectName, changeData, eventAttributes);
    }

    public long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet)
            throws tcAPIException {
        try {
            return engine.createEvent(resourceObjectName, changeData,
                    new EventAttributes(allAtrributesSet, getDefaultDateFormat(), ChangeType.REGULAR, null));
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    public long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet,
            String lookupKey) throws tcAPIException {
        return createReconciliationEvent(resourceObjectName, changeData, allAtrributesSet);
    }

    /** Creates a delete event of the data and processes it: the one user it matches is deleted. */
    public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey)
            throws tcAPIException, tcObjectNotFoundException {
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

    public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey, String defaultLookupKey)
            throws tcAPIException, tcObjectNotFoundException {
        return createDeleteReconciliationEvent(resourceObjectName, lookupKey);
    }

    /**
     * The users of the resource object (linked to its events, not deleted) whose keys are not
     * among the given ones: columns Users.Key, Users.User ID and Objects.Name.
     */
    public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys)
            throws tcAPIException, tcIDNotFoundException {
        Long objKey;
        try {
            objKey = engine.getProfile(resourceObjectName).getObjKey();
        } catch (EventManagementException e) {
            throw new tcIDNotFoundException(e.getMessage());
        }
        StringBuilder sql = new StringBuilder("SELECT DISTINCT USR.USR_KEY, USR.USR_LOGIN, OBJ.OBJ_NAME FROM USR, RECON_EVENTS, OBJ"
                + " WHERE RECON_EVENTS.USR_KEY = USR.USR_KEY AND RECON_EVENTS.OBJ_KEY = OBJ.OBJ_KEY AND OBJ.OBJ_KEY = ?"
                + " AND (USR.USR_STATUS IS NULL OR USR.USR_STATUS <> ?)");
        tcDataProvider db = new tcDataBase(new XLEJBContext(ContextManager.getOIMUser()), ContextManager.getOIMUser());
        PreparedStatementUtil ps = new PreparedStatementUtil();
        List<Long> keys = new ArrayList<Long>();
        for (Object key : eventKeys) {
            keys.add(Long.valueOf(String.valueOf(key)));
            sql.append(keys.size() == 1 ? " AND USR.USR_KEY NOT IN (?" : ", ?");
        }
        if (!keys.isEmpty()) {
            sql.append(')');
        }
        ps.setStatement(db, sql.toString());
        ps.setLong(1, objKey.longValue());
        ps.setString(2, "Deleted");
        for (int i = 0; i < keys.size(); i++) {
            ps.setLong(i + 3, keys.get(i).longValue());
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

    public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys, Map extraParams)
            throws tcAPIException, tcIDNotFoundException {
        return getMissingAccounts(resourceObjectName, eventKeys);
    }

    /**
     * Creates a delete event for each user of the result (as getMissingAccounts gives it), of the
     * user's values of the profile's attributes, which deletes the user; the events' keys.
     */
    public long[] deleteDetectedAccounts(tcResultSet resultSet) throws tcAPIException {
        long[] events = new long[resultSet.getRowCount()];
        for (int i = 0; i < events.length; i++) {
            resultSet.goToRow(i);
            try {
                String resourceObjectName = resultSet.getStringValue("Objects.Name");
                Map<String, Object> data = engine.userData(engine.getProfile(resourceObjectName),
                        resultSet.getLongValue("Users.Key"));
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
        try {
            return engine.matchedUsers(resourceObjectName, changeData);
        } catch (EventManagementException e) {
            throw new tcIDNotFoundException(e.getMessage());
        }
    }

    public Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData, Map lookupKey)
            throws tcIDNotFoundException {
        return provideDeletionDetectionData(resourceObjectName, changeData);
    }

    public boolean ignoreEvent(String reconAction, Map reconKeys) {
        throw new UnsupportedOperationException("ignoreEvent");
    }

    public boolean ignoreEvent(String reconAction, Map reconKeys, String lookupKey) {
        throw new UnsupportedOperationException("ignoreEvent");
    }

    /** The format of the date values in reconciliation data. */
    public String getDefaultDateFormat() throws tcAPIException {
        return Constants.JAVA_DATE_FORMAT.toPattern();
    }

    public boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData,
            String lookupKey) {
        throw new UnsupportedOperationException("ignoreEventAttributeData");
    }

    public boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData) {
        throw new UnsupportedOperationException("ignoreEventAttributeData");
    }

    public void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData, String key) {
        throw new UnsupportedOperationException("addDirectBulkMultiAttributeData");
    }

    public void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData) {
        throw new UnsupportedOperationException("addDirectBulkMultiAttributeData");
    }

    public void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData) {
        throw new UnsupportedOperationException("addDirectBulkMultiAttributeData");
    }

    public void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData,
            String key) {
        throw new UnsupportedOperationException("addDirectBulkMultiAttributeData");
    }

    public void providingAllMultiAttributeData(long eventKey, String childTable, boolean removeNotProvidedReceord) {
        throw new UnsupportedOperationException("providingAllMultiAttributeData");
    }

    public void providingAllMultiAttributeData(long eventKey, long mltRecordKey, String childTable,
            boolean removeNotProvidedReceord) {
        throw new UnsupportedOperationException("providingAllMultiAttributeData");
    }

    /** Marks a received event's data complete and processes it. */
    public void finishReconciliationEvent(long eventKey) throws tcAPIException, tcEventNotFoundException {
        ReconEvent event = requireEvent(eventKey);
        if (!"Event Received".equals(event.getReStatus())) {
            throw new tcAPIException("Event " + eventKey + " is " + event.getReStatus());
        }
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

    public long addMultiAttributeData(long eventKey, String childTable, Map childData, String key) {
        throw new UnsupportedOperationException("addMultiAttributeData");
    }

    public long addMultiAttributeData(long eventKey, String childTable, Map childData) {
        throw new UnsupportedOperationException("addMultiAttributeData");
    }

    public long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData, String key) {
        throw new UnsupportedOperationException("addMultiAttributeData");
    }

    public long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData) {
        throw new UnsupportedOperationException("addMultiAttributeData");
    }

    public long addDirectMultiAttributeData(long eventKey, String childTable, Map childData, String key) {
        throw new UnsupportedOperationException("addDirectMultiAttributeData");
    }

    public long addDirectMultiAttributeData(long eventKey, String childTable, Map childData) {
        throw new UnsupportedOperationException("addDirectMultiAttributeData");
    }

    public long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData,
            String key) {
        throw new UnsupportedOperationException("addDirectMultiAttributeData");
    }

    public long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData) {
        throw new UnsupportedOperationException("addDirectMultiAttributeData");
    }

    public void closeReconciliationEvent(long eventKey) throws tcAPIException {
        try {
            engine.close(eventKey);
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    public void linkEventToResourceInstanceForUser(long eventKey, long resourceObjKey) {
        throw new UnsupportedOperationException("linkEventToResourceInstanceForUser");
    }

    public void linkEventToUser(long eventKey, long userKey)
            throws tcAPIException, tcEventNotFoundException, tcUserNotFoundException {
        ReconEvent event = requireEvent(eventKey);
        if (ReconEngine.query("SELECT USR_KEY FROM USR WHERE USR_KEY = ?", Long.valueOf(userKey)).isEmpty()) {
            throw new tcUserNotFoundException();
        }
        try {
            engine.link(event, engine.getProfileOf(event), userKey, "Manual", "Establish Link");
        } catch (EventManagementException e) {
            throw new tcAPIException(e.getMessage());
        }
    }

    public void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName,
            List selectionKeys) {
        throw new UnsupportedOperationException("deleteBulkMultiAttributeData");
    }

    public void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName,
            List selectionKeys, String defaultLookupKey) {
        throw new UnsupportedOperationException("deleteBulkMultiAttributeData");
    }

    public ReconciliationResult createReconciliationEvents(BatchAttributes batchAttrs, InputData[] inputData) {
        throw new UnsupportedOperationException("createReconciliationEvents");
    }

    private ReconEvent requireEvent(long eventKey) throws tcEventNotFoundException {
        try {
            return engine.requireEvent(eventKey);
        } catch (EventManagementException e) {
            throw new tcEventNotFoundException();
        }
    }
}
