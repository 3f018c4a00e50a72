/*
 * Declares, without implementation, a broad set of request-service operations. These cover
 * searching and counting requests and fetching data sets, models, templates, stages, comments,
 * history and errors. They also cover prepopulating entities and submitting, updating, withdrawing
 * and closing requests and drafts. No fields or shared state are declared, so any required order
 * between calls is left to implementations. Every method declares RequestServiceException, and
 * most take a locale string. Collections are raw types, so element types are not fixed by these
 * signatures and callers must cast results.
 */
package oracle.iam.request.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.AccessDeniedException;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestComment;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestError;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.iam.request.vo.RequestStatusSummary;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

/**
 * Implementations must supply every method below; as an interface it carries no instance state of
 * its own.
 */
public abstract interface RequestServiceExtended
{

	/**
	 * Hints must be a concrete HashMap here, whereas getRequestTemplatesx accepts any Map;
	 * returnAttributes is a raw Set, so its contents are not constrained by the type.
	 */
	public List searchx(RequestSearchCriteria search, Set returnAttributes, HashMap hints, String locale)
		throws RequestServiceException;

	/**
	 * Three overloads return a RequestDataSet: this one is keyed by a request ID plus a name
	 * string, the other two by a target entity or a target beneficiary object.
	 */
	public RequestDataSet getRequestDataSetx(String requestID, String name, String locale)
		throws RequestServiceException;

	public RequestDataSet getRequestDataSetx(RequestEntity targetEntity, String locale)
		throws RequestServiceException;

	public RequestDataSet getRequestDataSetx(RequestBeneficiaryEntity targetBeneficiary, String locale)
		throws RequestServiceException;

	public RequestModel getRequestModelx(String requestID, String categoryName, String locale)
		throws RequestServiceException;

	public RequestModel getModelx(String modelName, String locale)
		throws RequestServiceException;

	public void updateRequestStatusx(String requestId, String status, String cause)
		throws RequestServiceException;

	/**
	 * This method, getChildRequestsx and getDependentRequestsx are the only ones that declare
	 * NoRequestPermissionException alongside RequestServiceException.
	 */
	public Request getBasicRequestDatax(String requestId, String locale)
		throws RequestServiceException, NoRequestPermissionException;

	public List getChildRequestsx(String requestId, String locale)
		throws RequestServiceException, NoRequestPermissionException;

	/**
	 * The two getModelNamesx overloads differ only by the extra locale argument, unlike
	 * getAllModelNamesx and getTemplateNamesx, which take a category alone.
	 */
	public List getModelNamesx(String requestCategory)
		throws RequestServiceException;

	public List getModelNamesx(String requestCategory, String locale)
		throws RequestServiceException;

	public List getRequestTemplatesx(RequestTemplateSearchCriteria search, Set returnAttributes, Map hints, String locale)
		throws RequestServiceException;

	public RequestTemplate getTemplatex(String templateName, String locale)
		throws RequestServiceException;

	public RequestDataSet getRestrictedDataSetx(String requestID, String entityType, String entityKey)
		throws RequestServiceException;

	public List getRequestStageNamesx(String requestContent)
		throws RequestServiceException;

	public List getAllModelNamesx(String category)
		throws RequestServiceException;

	/**
	 * Shares the widest exception list with submitDraftRequestx: invalid request, invalid request
	 * data and the two bulk-add exceptions, on top of the general service exception.
	 */
	public String submitRequestx(RequestData request, String locale)
		throws InvalidRequestException, InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException;

	public void addRequestCommentx(String requestID, RequestComment comment, String locale)
		throws RequestServiceException;

	/**
	 * There are four prePopulatex overloads. Two take a module name and a target data set and
	 * return a Serializable, and the later one also takes a child entity type. The other two take
	 * a master data set and return the same kind of entity or beneficiary object they are given.
	 */
	public Serializable prePopulatex(String moduleName, RequestDataSet targetDataSet, RequestData request, String locale)
		throws RequestServiceException;

	public RequestEntity prePopulatex(RequestEntity targetEntity, RequestDataSet masterDataSet, RequestData request, String locale)
		throws RequestServiceException;

	public RequestBeneficiaryEntity prePopulatex(RequestBeneficiaryEntity targetBeneficiary, RequestDataSet masterDataSet, RequestData request, String locale)
		throws RequestServiceException;

	public Serializable prePopulatex(String moduleName, String childEntityType, RequestDataSet targetDataSet, RequestData request, String locale)
		throws RequestServiceException;

	/**
	 * Withdraw and close both take an ID and a cause string, and they are the only methods
	 * declaring AccessDeniedException.
	 */
	public void withdrawRequestx(String reqId, String cause)
		throws RequestServiceException, AccessDeniedException;

	public List getRequestCommentsx(String requestId, String locale)
		throws RequestServiceException;

	/**
	 * The three getRequestCommentsx overloads add, in turn, a comment TYPE filter and then a user
	 * login ahead of the request ID.
	 */
	public List getRequestCommentsx(String requestId, RequestComment.TYPE type, String locale)
		throws RequestServiceException;

	public List getRequestCommentsx(String userLogin, String requestId, RequestComment.TYPE type, String locale)
		throws RequestServiceException;

	public List getRequestHistoryx(String requestId, String locale)
		throws RequestServiceException;

	public void validateRequestDatax(RequestData requestData, String locale)
		throws InvalidRequestDataException, RequestServiceException;

	public List getTemplateNamesx(String requestCategory)
		throws RequestServiceException;

	public String getRequestDataSetNamex(String requestID, String moduleName, String formName)
		throws RequestServiceException;

	public String getRequestDataSetNamex(RequestEntity targetEntity, String locale)
		throws RequestServiceException;

	public String getRequestDataSetNamex(RequestBeneficiaryEntity targetBeneficiary, String locale)
		throws RequestServiceException;

	public RequestModel getModelForTemplatex(String templateName, String locale)
		throws RequestServiceException;

	/**
	 * The counting methods return a primitive long, so a result can never be null; an
	 * implementation either returns a number or throws.
	 */
	public long getNumberOfRequestsCreatedByUserx(long userKey, RequestSearchCriteria search, String locale)
		throws RequestServiceException;

	public long getNumberOfRequestsCreatedForUserx(long userKey, RequestSearchCriteria search, String locale)
		throws RequestServiceException;

	/**
	 * Returns an array rather than a List, unlike every other method that yields several results.
	 */
	public RequestStatusSummary[] getRequestStatusSummaryx(String parentRequestId, String locale)
		throws RequestServiceException;

	public long getSearchResultCountx(RequestSearchCriteria search, String locale)
		throws RequestServiceException;

	public void closeRequestx(String requestId, String cause)
		throws RequestServiceException, AccessDeniedException;

	public List getRequestsRaisedByMex(RequestSearchCriteria search, Set returnAttributes, HashMap hints, String locale)
		throws RequestServiceException;

	public List getRequestsRaisedForMex(RequestSearchCriteria search, Set returnAttributes, HashMap hints, String locale)
		throws RequestServiceException;

	public long getNumberOfRequestsRaisedByMex(RequestSearchCriteria search, String locale)
		throws RequestServiceException;

	public long getNumberOfRequestsRaisedForMex(RequestSearchCriteria search, String locale)
		throws RequestServiceException;

	public List getRequestStagesx(String requestID)
		throws RequestServiceException;

	public RequestError getRequestErrorx(String requestID, String locale)
		throws RequestServiceException;

	public List getRequestsForUserx(String userKey, RequestSearchCriteria search, HashMap hints, String locale)
		throws RequestServiceException;

	/**
	 * childEntityIndices and datasets are separate raw lists, and nothing in the signature ties
	 * their lengths or order together.
	 */
	public void updateApproverOnlyDatax(String requestID, List childEntityIndices, List datasets, String locale)
		throws RequestServiceException;

	/**
	 * The two updateRequestDatax overloads differ in whether existing entities and new objects
	 * travel in one list or two; both declare InvalidRequestDataException as well.
	 */
	public void updateRequestDatax(String requestID, List serializableObjects, List targetUGPReplications, String locale)
		throws RequestServiceException, InvalidRequestDataException;

	public void updateRequestDatax(String requestID, List existingEntities, List newObjects, List targetUGPReplications, String locale)
		throws RequestServiceException, InvalidRequestDataException;

	public List getTemplateNamesForSelfx(String requestCategory)
		throws RequestServiceException;

	public List getCertificationRequestsx(String userLogin, RequestSearchCriteria search, HashMap hints, String locale)
		throws RequestServiceException;

	/**
	 * Among the draft methods, saveDraftRequestx returns a String, while update and submit take a
	 * requestId and delete takes a parameter named key.
	 */
	public void updateDraftRequestx(String requestId, RequestData draftData, String locale)
	throws RequestServiceException;

	public void deleteDraftRequestx(String key , String locale)
		throws RequestServiceException;
	
	public String saveDraftRequestx(RequestData requestData, String locale)
		throws RequestServiceException;
	
	public void submitDraftRequestx(String requestId, RequestData draftData, String Locale) throws InvalidRequestException,
			InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException,
			BulkEntitiesAddException;

	/**
	 * Like getChildRequestsx, takes a request ID and locale, returns a raw List and declares the
	 * permission exception.
	 */
	public List getDependentRequestsx(String requestId, String locale) throws RequestServiceException,
			NoRequestPermissionException;


}
