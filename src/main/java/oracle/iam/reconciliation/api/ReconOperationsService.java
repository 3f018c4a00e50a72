/*
 * Declares the calls that feed data into reconciliation. They create events from change maps one
 * at a time or as a batch, add multi-valued child table rows to an event, and finish, process and
 * close events. They also link an event to a user or resource instance, find and delete accounts
 * missing from the target, and check whether an event or its child data can be ignored. Most
 * operations come as overloads that differ only by an added lookup key or an mltRecordKey.
 * Failures mostly surface as checked Thor exceptions; only the EventAttributes create and the
 * batch create declare none.
 */
package oracle.iam.reconciliation.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcDataNotProvidedException;
import Thor.API.Exceptions.tcEventDataReceivedException;
import Thor.API.Exceptions.tcEventNotFoundException;
import Thor.API.Exceptions.tcIDNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcMultipleMatchesFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;
import oracle.iam.platform.annotations.Service;

/**
 * Service contract implemented by ReconOperationsServiceDelegate.
 */
@Service
public interface ReconOperationsService {

    void callingEndOfJobAPI() throws tcAPIException;

    /**
     * The only single-event create that declares no checked exception, and the only one taking
     * EventAttributes instead of the allAtrributesSet flag.
     */
    long createReconciliationEvent(String resourceObjectName, Map changeData, EventAttributes eventAttributes);

    long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet) throws tcAPIException;

    /**
     * Same as the overload above with a lookupKey String added.
     */
    long createReconciliationEvent(String resourceObjectName, Map changeData, boolean allAtrributesSet, String lookupKey) throws tcAPIException;

    long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey) throws tcAPIException, tcObjectNotFoundException;

    /**
     * Adds a defaultLookupKey String to the Map-keyed delete above.
     */
    long createDeleteReconciliationEvent(String resourceObjectName, Map lookupKey, String defaultLookupKey) throws tcAPIException, tcObjectNotFoundException;

    /**
     * Takes a Set named eventKeys, the type provideDeletionDetectionData returns;
     * deleteDetectedAccounts takes the tcResultSet type returned here.
     */
    tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys) throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException;

    /**
     * Differs from the overload above only by the extraParams Map.
     */
    tcResultSet getMissingAccounts(String resourceObjectName, Set eventKeys, Map extraParams) throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException;

    long[] deleteDetectedAccounts(tcResultSet resultSet) throws tcAPIException;

    /**
     * Takes one change-data Map per array element; the overload below adds a Map lookupKey.
     */
    Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData) throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException;

    Set provideDeletionDetectionData(String resourceObjectName, Map[] changeData, Map lookupKey) throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException;

    boolean ignoreEvent(String reconAction, Map reconKeys) throws tcAPIException, tcObjectNotFoundException;

    /**
     * Same check as the overload above with a lookupKey String added.
     */
    boolean ignoreEvent(String reconAction, Map reconKeys, String lookupKey) throws tcObjectNotFoundException, tcAPIException;

    String getDefaultDateFormat() throws tcAPIException;

    /**
     * Narrows the ignore check to the single attribute attrName, whose rows come as an array of
     * maps.
     */
    boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData, String lookupKey) throws tcAPIException, tcObjectNotFoundException;

    boolean ignoreEventAttributeData(String reconAction, Map reconKeys, String attrName, Map[] attrData) throws tcAPIException, tcObjectNotFoundException;

    /**
     * The four bulk overloads cover each mix of mltRecordKey and key; only the two taking
     * mltRecordKey declare tcAttributeNotFoundException and tcInvalidAttributeException.
     */
    void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData, String key) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException;

    void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData) throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException;

    void addDirectBulkMultiAttributeData(long eventKey, String childTable, List childData) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException;

    void addDirectBulkMultiAttributeData(long eventKey, long mltRecordKey, String childTable, List childData, String key) throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException;

    /**
     * removeNotProvidedReceord is spelled as declared; the overload below adds an mltRecordKey.
     */
    void providingAllMultiAttributeData(long eventKey, String childTable, boolean removeNotProvidedReceord) throws tcAPIException;

    void providingAllMultiAttributeData(long eventKey, long mltRecordKey, String childTable, boolean removeNotProvidedReceord) throws tcAPIException;

    /**
     * Of the finish, process and close calls, only this one declares tcEventNotFoundException and
     * tcEventDataReceivedException; the other two declare only tcAPIException.
     */
    void finishReconciliationEvent(long eventKey) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException;

    void processReconciliationEvent(long eventKey) throws tcAPIException;

    /**
     * Returns a long, unlike the bulk overloads; of the four addMultiAttributeData overloads, only
     * the one taking mltRecordKey without key declares tcInvalidAttributeException.
     */
    long addMultiAttributeData(long eventKey, String childTable, Map childData, String key) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException;

    long addMultiAttributeData(long eventKey, String childTable, Map childData) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException;

    long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData, String key) throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException;

    long addMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData) throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException;

    /**
     * Has the same four parameter shapes and declared exceptions as addMultiAttributeData,
     * overload for overload.
     */
    long addDirectMultiAttributeData(long eventKey, String childTable, Map childData, String key) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException;

    long addDirectMultiAttributeData(long eventKey, String childTable, Map childData) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcAttributeNotFoundException;

    long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData, String key) throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException;

    long addDirectMultiAttributeData(long eventKey, long mltRecordKey, String childTable, Map childData) throws tcAPIException, tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException;

    void closeReconciliationEvent(long eventKey) throws tcAPIException;

    void linkEventToResourceInstanceForUser(long eventKey, long resourceObjKey) throws tcAPIException, tcEventNotFoundException;

    /**
     * Unlike the resource-instance link above, also declares tcUserNotFoundException.
     */
    void linkEventToUser(long eventKey, long userKey) throws tcAPIException, tcEventNotFoundException, tcUserNotFoundException;

    /**
     * Takes no event key, only a childTable, a lookupKeyMap, a singleAttribName and a
     * selectionKeys list; the overload below adds a defaultLookupKey.
     */
    void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName, List selectionKeys) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException;

    void deleteBulkMultiAttributeData(String childTable, Map lookupKeyMap, String singleAttribName, List selectionKeys, String defaultLookupKey) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException;

    /**
     * Declares no checked exception; per-input outcomes come back in the ReconciliationResult as
     * event keys and as FailedInputData entries carrying each failure.
     */
    ReconciliationResult createReconciliationEvents(BatchAttributes batchAttrs, InputData[] inputData);

}
