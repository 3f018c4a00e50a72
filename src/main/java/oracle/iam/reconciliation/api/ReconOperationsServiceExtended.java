/*
 * Declares context-carrying versions of the reconciliation operations, each named with a trailing
 * x. All but callingEndOfJobAPIx take the caller's context as a final String streamedContext
 * argument. The methods fall into groups: creating normal, delete and batch events; finding
 * missing accounts and supplying deletion-detection data; deciding whether incoming data can be
 * ignored; adding or deleting multi-valued attribute data; and finishing, processing, closing and
 * linking events by long keys. Most declare checked exceptions from Thor.API.Exceptions, while the
 * EventAttributes and batch creation methods declare none.
 */
package oracle.iam.reconciliation.api;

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

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extended ReconOperationsService.
 * 
 * The method signatures in this interface are NEARLY identical to the standard 
 * ones in ReconOperationsService, except that there is a 'context' parameter
 */
public interface ReconOperationsServiceExtended 
{
	/**
	 * The only method here without a streamedContext argument; it takes just the target system
	 * name.
	 */
	public void callingEndOfJobAPIx(
			String targetSystemName) throws tcAPIException; 
 
	/**
	 * Event-creation overload that carries its options in an EventAttributes object and returns a
	 * long; it declares no checked exception, unlike the boolean-flag overloads.
	 */
	public long createReconciliationEventx(
		   String resourceObjectName,Map information, EventAttributes eventAttributes, String streamedContext);
	 
	/**
	 * Same creation with a provideProcessData flag in place of EventAttributes.
	 */
	public long createReconciliationEventx(
			String resourceObjectName, Map information, boolean provideProcessData, String streamedContext) throws tcAPIException;
	 
	/**
	 * Adds a deleteEntityType string between the flag and the context.
	 */
	public long createReconciliationEventx(String resourceObjectName, Map information, boolean provideProcessData, String deleteEntityType, String streamedContext) throws tcAPIException; 

	/**
	 * Creates a delete event from the resource object name and data map; besides tcAPIException it
	 * may throw tcObjectNotFoundException.
	 */
	public long createDeleteReconciliationEventx(
			String resourceObjectName, Map information, String streamedContext)
			throws tcAPIException, tcObjectNotFoundException; 
	 
	/**
	 * Same as the previous overload plus a deleteEntityType string.
	 */
	public long createDeleteReconciliationEventx(
			String resourceObjectName, Map information, String deleteEntityType, String streamedContext)
			throws tcAPIException, tcObjectNotFoundException; 
	 
	/**
	 * Takes the resource object name and a Set of accounts and returns its answer as a
	 * tcResultSet.
	 */
	public tcResultSet getMissingAccountsx(
			String resourceObjectName, Set accountsInXLFile, String streamedContext)
			throws tcAPIException, tcIDNotFoundException,
			tcDataNotProvidedException; 
	 
	/**
	 * Same lookup with an additional paramMap.
	 */
	public tcResultSet getMissingAccountsx(
			String resourceObjectName, Set accountsInXLFile,
			Map paramMap, String streamedContext) throws tcAPIException, tcIDNotFoundException,
			tcDataNotProvidedException; 
	 
	/**
	 * Accepts a tcResultSet, the type getMissingAccountsx returns, and returns a long array.
	 */
	public long[] deleteDetectedAccountsx(
			tcResultSet resultSetOfMissingAccounts, String streamedContext) throws tcAPIException,
			tcAPIException; 
	 
	/**
	 * Takes an array of value maps for one resource object and returns a Set; may throw
	 * tcMultipleMatchesFoundException.
	 */
	public Set provideDeletionDetectionDatax(
			String resourcObjName, Map[] resObjectValMaps, String streamedContext)
			throws tcAPIException, tcIDNotFoundException,
			tcMultipleMatchesFoundException; 
	 
	/**
	 * Same with an additional paramMap.
	 */
	public Set provideDeletionDetectionDatax(
			String resourcObjName, Map[] resObjectValMaps,
			Map paramMap, String streamedContext) throws tcAPIException, tcIDNotFoundException,
			tcMultipleMatchesFoundException; 
	 
	/**
	 * Returns a boolean for the given user ID and data map.
	 */
	public boolean ignoreEventx(
			String userID, Map information, String streamedContext) throws tcAPIException,
			tcObjectNotFoundException; 
	 
	/**
	 * Keyed by resource object name instead, with a multipleMatchesOption string.
	 */
	public boolean ignoreEventx(
			String resourceObjectName, Map information,
			String multipleMatchesOption, String streamedContext) throws tcObjectNotFoundException,
			tcAPIException; 
	 
	/**
	 * Needs only the context and returns the default date format as a String.
	 */
	public String getDefaultDateFormatx(String streamedContext) throws tcAPIException; 
	 
	/**
	 * Like ignoreEventx, plus a process key attribute name and an array of maps pairing date
	 * formats with attribute values.
	 */
	public boolean ignoreEventAttributeDatax(
			String resourceObjectName, Map information,
			String processKeyAttributeName, Map[] dttmFormatVsAttributeVals,
			String multipleMatchesOption, String streamedContext) throws tcAPIException,
			tcObjectNotFoundException; 
	 
	/**
	 * Same as the previous overload without multipleMatchesOption.
	 */
	public boolean ignoreEventAttributeDatax(
			String resourceObjectName, Map information,
			String processKeyAttributeName, Map[] dttmFormatVsAttributeVals,
			String streamedContext) throws tcAPIException,
			tcObjectNotFoundException; 
	 
	/**
	 * Adds a List of value maps in one call, keyed by processKey with a searchAttribute.
	 */
	public void addDirectBulkMultiAttributeDatax(
			long processKey, String multiAttributeDataName, List valueMapsList,
			String searchAttribute, String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcEventDataReceivedException; 
	 
	/**
	 * Bulk variant keyed by eventKey and eventHandle, naming the multi-valued parent attribute;
	 * may also throw tcAttributeNotFoundException and tcInvalidAttributeException.
	 */
	public void addDirectBulkMultiAttributeDatax(
			long eventKey, long eventHandle, String multiValuedParentAttribute,
			List childAttributeValueMapsList, String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcAttributeNotFoundException, tcEventDataReceivedException,
			tcInvalidAttributeException; 
	 
	/**
	 * Keyed by processHandle, with no search attribute.
	 */
	public void addDirectBulkMultiAttributeDatax(
			long processHandle, String multiAttributeDataName, List valueMapsList,
			String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcEventDataReceivedException; 
	 
	/**
	 * Event-keyed bulk variant that also names the child attribute.
	 */
	public void addDirectBulkMultiAttributeDatax(
			long eventKey, long eventHandle, String multiValuedParentAttribute,
			List childAttributeValueMapsList, String childAttributeName,
			String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcAttributeNotFoundException, tcEventDataReceivedException,
			tcInvalidAttributeException; 
	 
	/**
	 * Takes an eventKey, a child attribute name and a noAttributeSpecified flag.
	 */
	public void providingAllMultiAttributeDatax(
			long eventKey, String childAttributeName, boolean noAttributeSpecified, String streamedContext)
			throws tcAPIException; 
	 
	/**
	 * Event and handle form that names the multi-valued parent attribute instead of a child
	 * attribute.
	 */
	public void providingAllMultiAttributeDatax(
			long eventKey, long eventHandle, String multiValuedParentAttribute,
			boolean noAttributeSpecified, String streamedContext) throws tcAPIException; 
	 
	/**
	 * Takes a deliveryKey; may throw tcEventNotFoundException and tcEventDataReceivedException.
	 */
	public void finishReconciliationEventx(
			long deliveryKey, String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcEventDataReceivedException; 
	 
	/**
	 * Takes a deliveryKey as well but declares only tcAPIException.
	 */
	public void processReconciliationEventx(long deliveryKey, String streamedContext)
			throws tcAPIException;  
	 
	 
	/**
	 * Adds one Map of values, keyed by processKey and searchAttribute, and returns a long.
	 */
	public long addMultiAttributeDatax(
			long processKey, String multiAttributeDataName, Map valueMap,
			String searchAttribute, String streamedContext) throws tcAPIException,
			tcEventNotFoundException, tcEventDataReceivedException,
			tcAttributeNotFoundException; 
	 
	 
	/**
	 * Keyed by eventKey and the parent attribute name.
	 */
	public long addMultiAttributeDatax(
			long eventKey, String multiValuedParentAttribute,
			Map childAttributeValuesMap, String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcEventDataReceivedException, tcAttributeNotFoundException; 
	 
	 
	/**
	 * Adds eventHandle and may throw tcInvalidAttributeException.
	 */
	public long addMultiAttributeDatax(
			long eventKey, long eventHandle, String multiValuedParentAttribute,
			Map childAttributeValuesMap, String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcAttributeNotFoundException, tcEventDataReceivedException,
			tcInvalidAttributeException; 
	 
	 
	/**
	 * Adds a childAttributeName; unlike the previous overload it does not declare
	 * tcInvalidAttributeException.
	 */
	public long addMultiAttributeDatax(
			long eventKey, long eventHandle, String multiValuedParentAttribute,
			Map childAttributeValuesMap, String childAttributeName,
			String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcAttributeNotFoundException, tcEventDataReceivedException; 
	 
	/**
	 * The addDirectMultiAttributeDatax overloads repeat the four parameter shapes and exception
	 * lists of addMultiAttributeDatax; this one takes processKey and searchAttribute.
	 */
	public long addDirectMultiAttributeDatax(
			long processKey, String multiAttributeDataName, Map valueMap,
			String searchAttribute, String streamedContext) throws tcAPIException,
			tcEventNotFoundException, tcEventDataReceivedException,
			tcAttributeNotFoundException; 
	 
	public long addDirectMultiAttributeDatax(
			long eventKey, String multiValuedParentAttribute,
			Map childAttributeValuesMap, String streamedContext) throws tcAPIException,
			tcEventNotFoundException, tcEventDataReceivedException,
			tcAttributeNotFoundException; 
	 
	public long addDirectMultiAttributeDatax(
			long eventKey, long eventHandle, String multiValuedParentAttribute,
			Map childAttributeValuesMap, String streamedContext) throws tcAPIException,
			tcEventNotFoundException, tcAttributeNotFoundException,
			tcEventDataReceivedException, tcInvalidAttributeException; 
	 
	public long addDirectMultiAttributeDatax(
			long eventKey, long eventHandle, String multiValuedParentAttribute,
			Map childAttributeValuesMap, String childAttributeName,
			String streamedContext) throws tcAPIException, tcEventNotFoundException,
			tcAttributeNotFoundException, tcEventDataReceivedException; 
	 
	 
	/**
	 * Takes only the eventKey and the context.
	 */
	public void closeReconciliationEventx(long eventKey, String streamedContext) throws tcAPIException; 
	 
	/**
	 * Links an event, by eventKey, to a resource instance key.
	 */
	public void linkEventToResourceInstanceForUserx(
			long eventKey, long resourceInstanceKey, String streamedContext)
			throws tcAPIException, tcEventNotFoundException; 
	 
	/**
	 * Links an event to a user key; may throw tcUserNotFoundException.
	 */
	public void linkEventToUserx(
			long eventKey, long userKey, String streamedContext) throws tcAPIException,
			tcEventNotFoundException, tcUserNotFoundException, tcAPIException; 
	 
	 
	/**
	 * Deletes multi-valued data selected by a parent filter name and map and a List of filter
	 * maps.
	 */
	public void deleteBulkMultiAttributeDatax(
			String parentDataFilterName, Map parentFilterDataMap,
			String multiValuedAttributeName, List filterDataMapsList,
			String streamedContext) throws tcAPIException,
			tcEventNotFoundException, tcEventDataReceivedException,
			tcObjectNotFoundException; 
	 
	/**
	 * Adds a childFilterDataName after the filter list.
	 */
	public void deleteBulkMultiAttributeDatax(
			String parentDataFilterName, Map parentFilterDataMap,
			String multiValuedParentAttributeName, List filterDataMapsList,
			String childFilterDataName, String streamedContext)
			throws tcAPIException, tcEventNotFoundException,
			tcEventDataReceivedException, tcObjectNotFoundException;

	/**
	 * Batch form: takes BatchAttributes and an InputData array, returns a ReconciliationResult,
	 * and declares no checked exception.
	 */
	public ReconciliationResult createReconciliationEventsx(BatchAttributes batchAttributes,
			InputData[] reconInputData, String streamedContext);
}
