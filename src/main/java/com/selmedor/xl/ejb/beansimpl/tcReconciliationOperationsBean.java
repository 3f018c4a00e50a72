/*
 * Passes each reconciliation call straight to the ReconOperationsService that Platform.getService
 * returns, looking it up anew on every call and keeping no state of its own. Arguments and results
 * go through unchanged, except in the createReconciliationEvent overloads that take a date format
 * or an action date, which pack finishEvent, the format and the date into an EventAttributes whose
 * third argument is null. Four attribute-data methods without a parent key catch
 * tcAttributeNotFoundException and rethrow it as tcAPIException with the same message and cause,
 * because their own throws clauses do not list it.
 */
package com.selmedor.xl.ejb.beansimpl;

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
import Thor.API.Operations.tcReconciliationOperationsIntf;
import Thor.API.tcResultSet;

import oracle.iam.platform.Platform;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.api.ReconOperationsService;

import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server-side reconciliation operations: each call is the reconciliation operations service's
 * member of the same name; a date format, an action date and whether the event is finished go to
 * the service as the event's attributes.
 */
public class tcReconciliationOperationsBean extends tcTableOperationsBase implements tcReconciliationOperationsIntf {

    /**
     * Only passes the operations name to the base class; the bean declares no fields.
     */
    public tcReconciliationOperationsBean() {
        super("tcReconciliationOperations");
    }

/**
 * finishEvent goes to the service as a plain boolean; no EventAttributes is built here.
 */
public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent) throws tcObjectNotFoundException, tcAPIException {
        return service().createReconciliationEvent(objectName, inputData, finishEvent);
    }

    public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, String dateFormat) throws tcObjectNotFoundException, tcAPIException {
        // Only the date format is set; the action date slot stays null.
        return service().createReconciliationEvent(objectName, inputData, new EventAttributes(finishEvent, dateFormat, null, null));
    }

    public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, Date actionDate) throws tcObjectNotFoundException, tcAPIException {
        // Only the action date is set, a java.sql.Date passed as given; the date format slot stays
        // null.
        return service().createReconciliationEvent(objectName, inputData, new EventAttributes(finishEvent, null, null, actionDate));
    }

    public long createReconciliationEvent(String objectName, Map inputData, boolean finishEvent, String dateFormat, Date actionDate) throws tcObjectNotFoundException, tcAPIException {
        // Both format and date are set, and the third EventAttributes argument is null as in the
        // other overloads.
        return service().createReconciliationEvent(objectName, inputData, new EventAttributes(finishEvent, dateFormat, null, actionDate));
    }

    public long createDeleteReconciliationEvent(String objectName, Map inputData) throws tcObjectNotFoundException, tcAPIException {
        // A deletion event takes only the object name and input data; there is no finish flag or
        // EventAttributes.
        return service().createDeleteReconciliationEvent(objectName, inputData);
    }

    public long createDeleteReconciliationEvent(String objectName, Map inputData, String dateFormat) throws tcAPIException, tcObjectNotFoundException {
        // Here the date format goes to the service as a separate argument, not inside
        // EventAttributes.
        return service().createDeleteReconciliationEvent(objectName, inputData, dateFormat);
    }

    public tcResultSet getMissingAccounts(String objectName, Set accountsFound) throws tcIDNotFoundException, tcDataNotProvidedException, tcAPIException {
        // The set of found accounts is handed over as is, and the service's result set is returned
        // unchanged.
        return service().getMissingAccounts(objectName, accountsFound);
    }

    public tcResultSet getMissingAccounts(String objectName, Set accountsFound, Map attributeMap) throws tcAPIException, tcIDNotFoundException, tcDataNotProvidedException {
        // Same as the two-argument form, with the attribute map also passed to the service.
        return service().getMissingAccounts(objectName, accountsFound, attributeMap);
    }

    public long[] deleteDetectedAccounts(tcResultSet accounts) throws tcAPIException {
        // Returns the service's array of keys unchanged.
        return service().deleteDetectedAccounts(accounts);
    }

    public Set provideDeletionDetectionData(String objectName, Map[] accountData) throws tcIDNotFoundException, tcMultipleMatchesFoundException, tcAPIException {
        // The array of account maps goes to the service unchanged, and its set is returned as is.
        return service().provideDeletionDetectionData(objectName, accountData);
    }

    public Set provideDeletionDetectionData(String objectName, Map[] accountData, Map attributeMap) throws tcAPIException, tcIDNotFoundException, tcMultipleMatchesFoundException {
        // Same as the two-argument form, with the attribute map added.
        return service().provideDeletionDetectionData(objectName, accountData, attributeMap);
    }

    public boolean ignoreEvent(String objectName, Map inputData) throws tcObjectNotFoundException, tcAPIException {
        // Returns the service's boolean without interpreting it.
        return service().ignoreEvent(objectName, inputData);
    }

    public boolean ignoreEvent(String objectName, Map inputData, String dateFormat) throws tcObjectNotFoundException, tcAPIException {
        // The date format is passed as a separate argument, as in createDeleteReconciliationEvent.
        return service().ignoreEvent(objectName, inputData, dateFormat);
    }

    public String getDefaultDateFormat() throws tcAPIException {
        // The bean supplies no default of its own; overloads given a null format pass that null
        // on.
        return service().getDefaultDateFormat();
    }

    public boolean ignoreEventAttributeData(String objectName, Map inputData, String childTableName, Map[] childData, String dateFormat) throws tcObjectNotFoundException, tcAPIException {
        // The child table name and its row maps go to the service together with the parent's input
        // data and format.
        return service().ignoreEventAttributeData(objectName, inputData, childTableName, childData, dateFormat);
    }

    public boolean ignoreEventAttributeData(String objectName, Map inputData, String childTableName, Map[] childData) throws tcAPIException, tcObjectNotFoundException {
        // Same as the overload above without a date format.
        return service().ignoreEventAttributeData(objectName, inputData, childTableName, childData);
    }

    public void addDirectBulkMultiAttributeData(long eventKey, String attributeName, List dataList, String dateFormat) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException {
        // Bulk data for an attribute directly on the event; the service's exceptions reach the
        // caller unchanged.
        service().addDirectBulkMultiAttributeData(eventKey, attributeName, dataList, dateFormat);
    }

    public void addDirectBulkMultiAttributeData(long eventKey, long parentKey, String attributeName, List dataList) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException {
        // The parentKey form targets child data under a parent row and declares the attribute
        // exceptions the service can raise.
        service().addDirectBulkMultiAttributeData(eventKey, parentKey, attributeName, dataList);
    }

    public void addDirectBulkMultiAttributeData(long eventKey, String attributeName, List dataList) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException {
        // Same as the dated form without a format.
        service().addDirectBulkMultiAttributeData(eventKey, attributeName, dataList);
    }

    public void addDirectBulkMultiAttributeData(long eventKey, long parentKey, String attributeName, List dataList, String dateFormat) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException {
        // Parent-keyed bulk form with an explicit date format.
        service().addDirectBulkMultiAttributeData(eventKey, parentKey, attributeName, dataList, dateFormat);
    }

    public void providingAllMultiAttributeData(long eventKey, String attributeName, boolean allProvided) throws tcAPIException {
        // Forwards the allProvided flag for an attribute directly on the event.
        service().providingAllMultiAttributeData(eventKey, attributeName, allProvided);
    }

    public void providingAllMultiAttributeData(long eventKey, long parentKey, String attributeName, boolean allProvided) throws tcAPIException {
        // Same flag for an attribute under the given parent row.
        service().providingAllMultiAttributeData(eventKey, parentKey, attributeName, allProvided);
    }

    public void finishReconciliationEvent(long eventKey) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException {
        // The service's not-found and data-received exceptions pass through unchanged.
        service().finishReconciliationEvent(eventKey);
    }

    public void processReconciliationEvent(long eventKey) throws tcAPIException {
        // Only tcAPIException is declared, so only the service's tcAPIException or unchecked
        // exceptions can come out.
        service().processReconciliationEvent(eventKey);
    }

    public long addMultiAttributeData(long eventKey, String attributeName, Map data, String dateFormat) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException {
        try {
            // The service can raise tcAttributeNotFoundException, which this parent-less overload
            // does not declare; it is caught and rethrown as tcAPIException with the original as
            // cause.
            return service().addMultiAttributeData(eventKey, attributeName, data, dateFormat);
        } catch (tcAttributeNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public long addMultiAttributeData(long eventKey, String attributeName, Map data) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException {
        try {
            // Same conversion as the dated overload above.
            return service().addMultiAttributeData(eventKey, attributeName, data);
        } catch (tcAttributeNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public long addMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data, String dateFormat) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException {
        // This parent-keyed overload declares tcAttributeNotFoundException, so the service's
        // exception reaches the caller unchanged.
        return service().addMultiAttributeData(eventKey, parentKey, attributeName, data, dateFormat);
    }

    public long addMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException {
        // Parent-keyed form without a format; exceptions pass through unchanged.
        return service().addMultiAttributeData(eventKey, parentKey, attributeName, data);
    }

    public long addDirectMultiAttributeData(long eventKey, String attributeName, Map data, String dateFormat) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException {
        try {
            // Same tcAttributeNotFoundException conversion as in addMultiAttributeData.
            return service().addDirectMultiAttributeData(eventKey, attributeName, data, dateFormat);
        } catch (tcAttributeNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public long addDirectMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data, String dateFormat) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException {
        // Parent-keyed direct form; the attribute exceptions are declared and pass through.
        return service().addDirectMultiAttributeData(eventKey, parentKey, attributeName, data, dateFormat);
    }

    public long addDirectMultiAttributeData(long eventKey, long parentKey, String attributeName, Map data) throws tcEventNotFoundException, tcAttributeNotFoundException, tcEventDataReceivedException, tcInvalidAttributeException, tcAPIException {
        // Same as the dated parent-keyed form without a format.
        return service().addDirectMultiAttributeData(eventKey, parentKey, attributeName, data);
    }

    public long addDirectMultiAttributeData(long eventKey, String attributeName, Map data) throws tcEventNotFoundException, tcEventDataReceivedException, tcAPIException {
        // Same conversion as the dated parent-less direct overload.
        try {
            return service().addDirectMultiAttributeData(eventKey, attributeName, data);
        } catch (tcAttributeNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public void closeReconciliationEvent(long eventKey) throws tcAPIException {
        // Forwards the close request by key.
        service().closeReconciliationEvent(eventKey);
    }

    public void linkEventToResourceInstanceForUser(long eventKey, long resourceInstanceKey) throws tcEventNotFoundException, tcAPIException {
        // Links the event to a resource instance through the service.
        service().linkEventToResourceInstanceForUser(eventKey, resourceInstanceKey);
    }

    public void linkEventToUser(long eventKey, long userKey) throws tcEventNotFoundException, tcUserNotFoundException, tcAPIException {
        // The service's user-not-found exception reaches the caller unchanged.
        service().linkEventToUser(eventKey, userKey);
    }

    public void deleteBulkMultiAttributeData(String objectName, Map inputData, String attributeName, List dataList) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException {
        // The event is named by object name and input data, not by key.
        service().deleteBulkMultiAttributeData(objectName, inputData, attributeName, dataList);
    }

    public void deleteBulkMultiAttributeData(String objectName, Map inputData, String attributeName, List dataList, String dateFormat) throws tcAPIException, tcEventNotFoundException, tcEventDataReceivedException, tcObjectNotFoundException {
        // Same as above with an explicit date format.
        service().deleteBulkMultiAttributeData(objectName, inputData, attributeName, dataList, dateFormat);
    }
    /**
     * Looked up on each call rather than kept in a field, so every method uses whatever service
     * Platform returns at that moment.
     */
    private static ReconOperationsService service() {
        return Platform.getService(ReconOperationsService.class);
    }
}
