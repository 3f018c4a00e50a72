package oracle.iam.reconciliation.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcEventNotFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;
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
 * processed (matched to users and linked) when all their data is there, linked and closed.
 * Multi-valued (child) data, delete events, deletion detection and the bulk creation are not
 * available here.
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

    public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey)
            throws tcAPIException, tcObjectNotFoundException {
        throw new UnsupportedOperationException("createDeleteReconciliationEvent");
    }

    public long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey, String defaultLookupKey)
            throws tcAPIException, tcObjectNotFoundException {
        throw new UnsupportedOperationException("createDeleteReconciliationEvent");
    }

    public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys) {
        throw new UnsupportedOperationException("getMissingAccounts");
    }

    public tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys, Map extraParams) {
        throw new UnsupportedOperationException("getMissingAccounts");
    }

    public long[] deleteDetectedAccounts(tcResultSet resultSet) {
        throw new UnsupportedOperationException("deleteDetectedAccounts");
    }

    public Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData) {
        throw new UnsupportedOperationException("provideDeletionDetectionData");
    }

    public Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData, Map lookupKey) {
        throw new UnsupportedOperationException("provideDeletionDetectionData");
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
