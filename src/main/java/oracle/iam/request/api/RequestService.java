package oracle.iam.request.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.annotations.Service;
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
import oracle.iam.request.vo.RequestHistory;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.iam.request.vo.RequestStage;
import oracle.iam.request.vo.RequestStatusSummary;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateAttribute;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

/**
 * Public request API: submitting, searching and reading requests, plus models, data sets, comments
 * and drafts.
 */
@Service
public abstract interface RequestService
{
  /**
   * Method to submit the request based on the provided data.
   * @param requestData
   * @return
   * @throws InvalidRequestException
   * @throws InvalidRequestDataException
   * @throws RequestServiceException
   */
  public abstract String submitRequest(RequestData requestData) throws InvalidRequestException,
      InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException;
  
  /**
   * Method to validate the request data.
   * @param requestData
   * @throws InvalidRequestDataException
   * @throws RequestServiceException
   */
  public abstract void validateRequestData(RequestData requestData) throws InvalidRequestDataException,
  		RequestServiceException;
  
  /**
   * Method to get the dataset information for the given entity id and dataset name.
   * @param EntityId
   * @param dataSetName
   * @return
   * @throws RequestServiceException
   */
  @Deprecated
  public abstract RequestDataSet getRequestDataSet(String EntityId,String dataSetName) throws RequestServiceException;
  
  /**
   * Entity and beneficiary overloads that replace the deprecated lookup by entity ID and data set
   * name.
   */
  public abstract RequestDataSet getRequestDataSet(RequestEntity entity) throws RequestServiceException;
  
  public abstract RequestDataSet getRequestDataSet(RequestBeneficiaryEntity beneficiary) throws RequestServiceException;
  
  
  /**
   * Method to get the dataset name for the given entity id and entity type.
   * @param EntityId
   * @param entitytype
   * @return
   * @throws RequestServiceException
   */
  @Deprecated
  public abstract String getRequestDataSetName(String EntityId,String entitytype) throws RequestServiceException;
  
  /**
   * Entity and beneficiary overloads that replace the deprecated lookup by entity ID and type.
   */
  public abstract String getRequestDataSetName(RequestEntity entity) throws RequestServiceException;
  
  public abstract String getRequestDataSetName(RequestBeneficiaryEntity beneficiary) throws RequestServiceException;
  
  /**
   * Method to return the available template names
   * @return
   * @throws RequestServiceException
   */
  @Deprecated
  public abstract List<String> getTemplateNames() throws RequestServiceException;
	
  /**
   * Method to return a Request instance that contains only basic information about the request.
   * @param requestId
   * @return
   * @throws RequestServiceException
   * @throws NoRequestPermissionException
   */
  public abstract Request getBasicRequestData(String requestId) throws RequestServiceException, NoRequestPermissionException;
  
  /**
   * Method to search for Request Records.
   * @param searchCriteria
   * @param responseColumns
   * @param options : additional options
   * options : command parameters and their value. given if some additional parameters required.
   * @return
   * @throws RequestServiceException
   */
  public abstract List<Request> search(RequestSearchCriteria searchCriteria, Set<String> responseColumns, HashMap<String, Object> options)
	      throws RequestServiceException;
  
	/**
	* Method to get the model of the request based on the request model name.
	* @param modelName
	* @return
	* @throws RequestServiceException
	*/
	public abstract RequestModel getModel(String modelName)throws RequestServiceException;
	/**
	* Method to get the model of the request based on the request type
	* @param requesttype
	* @param requestSubType Request Type Name
	* @return
	* @throws RequestServiceException
	*/
	public abstract RequestModel getRequestModel(String requesttype, String requestSubType)
		throws RequestServiceException;
	
	/**
	 * Deprecated along with the other template methods; use getRequestModel with type and subtype
	 * instead.
	 */
	@Deprecated
	public abstract RequestModel getModelForTemplate(String templateName)throws RequestServiceException; 
	
	/**
	   * Method to get the restricted dataset information for the given request id and dataset name.
	   * @param requestId
	   * @param datasetName
	   * @return
	   * @throws RequestServiceException
	   */
	  @Deprecated
	  public abstract RequestDataSet getRestrictedDataSet(String requestId, String datasetName) throws RequestServiceException;
	  
	  /**
	   * Method to return request History records
	   * @param requestId
	   * @return
	   * @throws RequestServiceException
	   */
	  public abstract List<RequestHistory> getRequestHistory(String requestId) throws RequestServiceException;	
	  
	  /**
	   * Method to return the request level pre populate. No Entity
	   * @param requestId
	   * @param bean
	   * @param requestdata
	   * @return
	   * @throws RequestServiceException
	   */
	  public abstract Serializable prePopulate(String requestId,RequestDataSet bean, RequestData requestdata)throws RequestServiceException;
	   
	  /**
	   * Method to return the Entity level pre populate
	   * @param bean
	   * @param dataset
	   * @param requestdata
	   * @return
	   * @throws RequestServiceException
	   */
	  public abstract RequestEntity prePopulate(RequestEntity bean, RequestDataSet dataset, RequestData requestdata)throws RequestServiceException;
	  
	  /**
	   * Method to return the Bene level pre populate
	   * @param bean
	   * @param dataset
	   * @param requestdata
	   * @return
	   * @throws RequestServiceException
	   */
	  public abstract RequestBeneficiaryEntity prePopulate(RequestBeneficiaryEntity bean, RequestDataSet dataset, RequestData requestdata)throws RequestServiceException;
	  
	  /**
	   * Method to get the pre populate of the request based on the request model name.
	   * @param requestId
	   * @param modelName
	   * @param bean
	   * @param requestdata
	   * @return
	   * @throws RequestServiceException
	   */
	  public abstract Serializable prePopulate(String requestId,String modelName,RequestDataSet bean, RequestData requestdata)throws RequestServiceException;
	  
	  /**
	   * Method to return all the names of the available request model names.
	   *  @return List<String> requestModel names.
	   *  @throws RequestServiceException.
	   */
	  public abstract List<String> getModelNames() throws RequestServiceException;
	  
	  /**
	   * Method to return all the names of the available request model names.
	   *  @return List<String> requestModel names.
	   *  @throws RequestServiceException.
	   */
	  public abstract List<String> getAllModelNames() throws RequestServiceException;
	  
	  /**
	   * Method to return model names based on the modeltype provided
	   * @param modelType
	   *  @return List<String> requestModel names.
	   *  @throws RequestServiceException.
	   */
	  public abstract List<String> getModelNames(String modelType) throws RequestServiceException;
	  
	  /**
	   * Counts requests the user created; the criteria narrow the count.
	   */
	  public abstract long getNumberOfRequestsCreatedByUser(long userId, RequestSearchCriteria searchCriteria)
			  throws RequestServiceException;
	  
	  /**
	   * Counts requests created for the user as beneficiary, as opposed to by the user.
	   */
	  public abstract long getNumberOfRequestsCreatedForUser(long userId, RequestSearchCriteria searchCriteria)
			  throws RequestServiceException;
	  
	  /**
	   * Returns requests whose parent is the given request ID; needs permission on the parent.
	   */
	  public abstract List<Request> getChildRequests(String parentRequestId)
			  throws RequestServiceException, NoRequestPermissionException;
	  
	  /**
	   * @param templateName
	   * @return
	   * @deprecated
	   */
	  @Deprecated
	  public abstract RequestTemplate getTemplate(String templateName) throws RequestServiceException;
	  
	  /**
	   * Returns one summary per status for the request, as an array.
	   */
	  public abstract RequestStatusSummary[] getRequestStatusSummary(String requestId) throws RequestServiceException;
	  
	  /**
	   * Returns the number of matches for the criteria without loading the requests.
	   */
	  public abstract long getSearchResultCount(RequestSearchCriteria criteria) throws RequestServiceException;
	  
	  public abstract void addRequestComment(String requestId, RequestComment comment) throws RequestServiceException;
	  
	  public abstract List<RequestComment> getRequestComments(String requestId) throws RequestServiceException;
	  
	  /**
	   * Comments of one type only; the next overload also narrows them to one beneficiary.
	   */
	  public abstract List<RequestComment> getRequestComments(String requestId, RequestComment.TYPE type) throws RequestServiceException;
	  
	  public abstract List<RequestComment> getRequestComments(String requestId, String beneficiaryId, RequestComment.TYPE type)
			  throws RequestServiceException;
	  
	  /**
	   * Withdraw and close both throw AccessDeniedException when the caller may not act on the
	   * request.
	   */
	  public abstract void withdrawRequest(String requestId) throws RequestServiceException, AccessDeniedException;
	  
	  public abstract void closeRequest(String requestId) throws RequestServiceException, AccessDeniedException;
	  
	  /**
	   * "Me" methods read the caller from the login context, not from a user parameter.
	   */
	  public abstract List<Request> getRequestsRaisedForMe(RequestSearchCriteria searchCriteria, Set<String> cols,
			  HashMap<String, Object> options) throws RequestServiceException;
	  
	  public abstract List<Request> getRequestsRaisedByMe(RequestSearchCriteria searchCriteria, Set<String> cols,
			  HashMap<String, Object> options) throws RequestServiceException;
	  
	  public abstract long getNumberOfRequestsRaisedForMe(RequestSearchCriteria criteria)
	  		throws RequestServiceException;
	  
	  public abstract long getNumberOfRequestsRaisedByMe(RequestSearchCriteria criteria)
	    		throws RequestServiceException;

	  /**
	   * Takes the user explicitly, unlike the "me" methods.
	   */
	  public abstract List<Request> getRequestsForUser(String user, RequestSearchCriteria criteria, HashMap<String, Object> options)
	  	  			throws RequestServiceException;
	  
	  public abstract List<Request> getCertificationRequests(String user, RequestSearchCriteria criteria, HashMap<String, Object> options)
  					throws RequestServiceException;
	  
	  /**
	   * Method to get the request stage names
	   * @return List<String> -- List of RequestStage names
	   * @throws RequestServiceException
	   */
	  public abstract List<String> getRequestStageNames()
				throws RequestServiceException;
	  
	  /**
	   * Method to get all the RequestStages
	   * @return List<RequestStage> -- List of Configured RequestStage
	   * @throws RequestServiceException
	   */
	  public abstract List<RequestStage> getRequestStages()
				throws RequestServiceException;
	  
	  /**
	   * Method used to get the request Error for given requestId
	   * @param requestId
	   * @return RequestError
	   * @throws RequestServiceException
	   */
	  public RequestError getRequestError(String requestId)
			  throws RequestServiceException;

	  /**
	   * Method to update the approver only data of the raised request.
	   * @param requestId
	   * @param users
	   * @param entities
	   * @throws RequestServiceException
	   */
	  public abstract void updateApproverOnlyData(String requestId, List<RequestBeneficiaryEntity> users,
	      List<RequestEntity> entities) throws RequestServiceException;
	  
	  /**
	   * Method to update the data in the raised request.
	   * @param requestId
	   * @param users
	   * @param entitiesToProcess
	   * @throws RequestServiceException
	   * @throws InvalidRequestDataException
	   */
	  public abstract void updateRequestData(String requestId, List<RequestBeneficiaryEntity> users,
			  			List<RequestEntity> entitiesToProcess)
					throws RequestServiceException, InvalidRequestDataException;
	  
	  /**
	   * Method to get all the templates for the "me"
	   * @return List<String> -- List of Template names
	   * @throws RequestServiceException
	   */
	  @Deprecated
	  public abstract List<String> getTemplateNamesForSelf()
				throws RequestServiceException;
	  
		/**
		 * Sets the request status directly from the given string.
		 */
		public abstract void updateRequestStatus(String requestId, String status)
			throws RequestServiceException; 
		
		/**
		 * Deprecated template search, kept for older callers.
		 */
		@Deprecated
		public abstract List<RequestTemplate> getRequestTemplates(RequestTemplateSearchCriteria searchCriteria, Set<String> responseColumns, Map<String, Object> options)
			     throws RequestServiceException;

		/**
		 * Draft methods store and change requests without submitting them; submitDraftRequest
		 * validates the draft like submitRequest.
		 */
		public abstract void deleteDraftRequest(String requestId)
	  			throws RequestServiceException;

		public abstract String saveDraftRequest(RequestData requestData)
	  			throws RequestServiceException;

		public abstract void updateDraftRequest(String requestId,
				RequestData requestData) throws RequestServiceException;
		
		public abstract void submitDraftRequest(String requestId,
				RequestData requestData) throws InvalidRequestException,
	      InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException;

		/**
		 * Returns requests that depend on the given request.
		 */
		public List<Request> getDependentRequests(String requestId)
				 throws RequestServiceException, NoRequestPermissionException;
		
		/**
		 * This updateRequestData overload also takes template attributes along with added users
		 * and entities.
		 */
		public abstract void updateRequestData(String requestId, List<RequestBeneficiaryEntity> addedUsers, List<RequestEntity> users,
			      List<RequestTemplateAttribute> attributes) throws RequestServiceException, InvalidRequestDataException;
}
