/*
 * Declares request operations meant for local callers. They cover reading a whole request or one
 * by numeric key; changing its status, stage, error text and event id; linking it to a request it
 * depends on; resuming orchestration; and creating it under a supplied id. It also includes checks
 * on pending account requests and on what the login user may submit. Several signatures and throws
 * clauses match ones in RequestService, so one implementing class can satisfy both with a single
 * method.
 */
package oracle.iam.request.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.request.exception.AccessDeniedException;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestSearchCriteria;

@Service(local=true)
public abstract interface RequestInternalService
{
  public abstract Request getCompleteRequestData(String requestId)
    throws RequestServiceException, NoRequestPermissionException;

  public abstract void updateRequestWithError(String requestId, String error)
    throws RequestServiceException;

  public abstract void updateRequestStatus(String requestId, String status)
    throws RequestServiceException;

  public abstract void updateRequestStageAndStatus(String requestId, String stage)
    throws RequestServiceException;
  
  /**
   * Looks up by the numeric request key, whereas the other methods here take the string request
   * id.
   */
  public abstract Request getRequest(Long requestKey)
      throws RequestServiceException;

  public abstract void setDependsOnRequest(String requestId, String dependsOnRequestId)
      throws RequestServiceException;

  /**
   * The event id is a primitive long, so a boxed value must be unwrapped and cannot be null.
   */
  public abstract void updateRequestEventID(String requestId, long eventId)
      throws RequestServiceException;

  public abstract void resumeOrchestration(String requestId) throws RequestServiceException;
  
  /**
   * The caller supplies the request id together with the data. Besides RequestServiceException, it
   * can fail with four request-specific exceptions that callers must handle or declare.
   */
  public abstract String createRequest(String requestId, RequestData requestData)
      throws RequestServiceException, InvalidRequestException, BulkEntitiesAddException, BulkBeneficiariesAddException,
      InvalidRequestDataException;
  
  public abstract void updateRequestData(String request,
			List<RequestBeneficiaryEntity> beneficiariesToProcess,
			List<RequestEntity> entitiesToProcess)
					throws RequestServiceException, InvalidRequestDataException;
  
  public abstract void invokeProvideInformationWorkflow(String request)
		  throws RequestServiceException;
  
  public abstract boolean isAccountRequestPending(String userKey, String target)
		      throws RequestServiceException;
  
  /**
   * Declared without abstract, which in an interface changes nothing. It returns a list of
   * requests where isAccountRequestPending returns only a boolean.
   */
  public List<Request> getPendingAccountRequests(String userKey, String targetEntityKey)
			throws RequestServiceException ;
  
  public abstract void closeRequest(String requestId) throws RequestServiceException, AccessDeniedException;
  
  public abstract boolean isLoginUserAuthorizedToSubmitRequest(RequestData requestData)
			throws RequestServiceException ;
  
  public abstract List<String> getLoginUserAuthorizedRequestBeneficiaryIds(String requestId)
			throws RequestServiceException ;
  
  /**
   * Also implicitly abstract despite the missing keyword.
   */
  public String getRequestPreventiveScanId(String requestId)
			throws RequestServiceException;
  
  public abstract List<Request> getRequestsForUser(String user, RequestSearchCriteria criteria, HashMap<String, Object> options)
  			throws RequestServiceException;
}
