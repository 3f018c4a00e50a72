/*
 * Makes a request-driven orchestration that has no account key wait on another request that
 * provisions the beneficiary's account in the same application instance. execute loads the current
 * request from the request id held by ProvisioningUtil and then takes one of several paths. It can
 * hand off to the provide-information workflow, reuse a dependency that a sibling child of the
 * same bulk parent already set, reuse a pending account request, or create and start a new
 * provisioning request. On each of these paths the current request is marked as awaiting dependent
 * completion and tied to this event id; only when the request it already depends on has completed
 * does execute let the event go on. isApplicable decides whether the handler runs at all.
 */
package oracle.iam.provisioning.handlers;

import static oracle.iam.provisioning.spi.__.LOGGER;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ConditionalEventHandler;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;

import org.springframework.transaction.TransactionStatus;

public class AccountIdentifyPreProcessHandler
  implements PreProcessHandler, ConditionalEventHandler
{
  public void initialize(HashMap<String, String> params)
  {
  }

  /**
   * Returns null on every path that leaves the request waiting. It returns an EventResult with
   * processing-wait set to false only when an existing dependency is found completed.
   */
  public EventResult execute(long processId, long eventId, Orchestration orchestration)
  {
    String METHOD_NAME = "execute";

    LOGGER.entering(getClass().getName(), "execute", new Object[] { Long.valueOf(processId), Long.valueOf(eventId), orchestration });

    String dependencyCase = null;

    String parentRequestId = null;

    String dependsOnRequestID = null;

    String appInstanceKey = null;
    String userId = null;
    String requestId = null;
    String siblingDependentAppInstRequest = null;
    Serializable[] params = null;
    try {
      // The encrypted user key is placed in context before any service call and removed in the
      // finally block, so every return and every throw below clears it.
      APIUtils.setEncryptedUserKeyInContext();

      HashMap orchParameters = orchestration.getParameters();
      RequestInternalService requestIntService = Platform.getService(RequestInternalService.class);

      // The dependency case comes from the orchestration parameters; the value "Multiple Accounts
      // Target Not Identified" selects the provide-information path below instead of any
      // account-request lookup.
      dependencyCase = (String)orchParameters.get("DependencyCase");
      LOGGER.logp(Level.INFO, getClass().getName(), "execute", "DependencyCase: " + dependencyCase);

      // getRequestDetails turns lookup failures into EventFailedException, which the first catch
      // below rethrows unchanged, so its own error code survives.
      Request request = getRequestDetails();

      requestId = request.getRequestID();
      // A request without an id becomes a plain Exception, which the catch-all below converts into
      // an EventFailedException carrying the class name, a null request id and this code as the
      // message.
      if (requestId == null) {
        String errorCode = "IAM-4060042";
        LOGGER.logp(Level.SEVERE, getClass().getName(), "execute", errorCode);
        throw new Exception(errorCode);
      }
      dependsOnRequestID = request.getDependsOnRequestId();
      LOGGER.logp(Level.INFO, getClass().getName(), "execute", "dependsOnRequestID: " + dependsOnRequestID);

      // A null or empty depends-on id means no dependency exists yet, so one is chosen in this
      // block; otherwise the existing dependency's status is checked after it.
      if ((dependsOnRequestID == null) || (dependsOnRequestID.equals("")))
      {
        // In the multiple-accounts case no account request is created: status and event id are
        // recorded first, checkSOA runs with its own error code, and the provide-information
        // workflow is started for the current request itself.
        if (dependencyCase.equals("Multiple Accounts Target Not Identified")) {
          LOGGER.logp(Level.INFO, getClass().getName(), "execute", "Dependency case is Multiple Accounts Target Not Identified Updating :requestId: " + requestId + " eventId: " + eventId);
          updateRequestStatusAndEventId(requestId, eventId, requestIntService);
          ProvisioningUtil.checkSOA(null, "IAM-4062114");
          LOGGER.logp(Level.INFO, getClass().getName(), "execute", "Before Invoking SOA for requestId: " + requestId);
          invokeSOAWithoutTransaction(requestId);
          LOGGER.logp(Level.INFO, getClass().getName(), "execute", "After invoking SOA for requestId: " + requestId);
          return null;
        }

        // A parent request exists only for a child of a bulk request, and only then are siblings
        // searched; otherwise siblingDependentAppInstRequest stays null and the sibling branch is
        // skipped.
        Request parentRequest = request.getParentRequest();
        appInstanceKey = (String)orchParameters.get("AppInstanceKey");
        userId = (String)orchParameters.get("BeneficiaryKey");

        if (parentRequest != null)
        {
          parentRequestId = parentRequest.getRequestID();
          LOGGER.logp(Level.INFO, getClass().getName(), "execute", "Bulk parent request id is" + parentRequestId);
          siblingDependentAppInstRequest = findSiblingDependentApplicationInstanceRequest(appInstanceKey, userId, parentRequestId);
        }

        // Reusing a sibling's dependency means children of one bulk request that target the same
        // user and application instance all wait on one account request instead of each creating
        // their own.
        if ((siblingDependentAppInstRequest != null) && (!siblingDependentAppInstRequest.equals("")))
        {
          LOGGER.logp(Level.INFO, getClass().getName(), "execute", "Found sibling request with dependency on account request with id " + siblingDependentAppInstRequest);

          requestIntService.setDependsOnRequest(requestId, siblingDependentAppInstRequest);
          updateRequestStatusAndEventId(requestId, eventId, requestIntService);

          return null;
        }

        LOGGER.logp(Level.INFO, getClass().getName(), "execute", "There is no sibling created dependent account request for current request " + requestId);

        // Fallback order: if no account request is pending for this user and application instance,
        // create one and start its workflow; otherwise depend on the pending one.
        ProvisioningServiceInternal provisioningServiceInternal = Platform.getService(ProvisioningServiceInternal.class);
        if (!(provisioningServiceInternal.isAccountRequestPending(userId, appInstanceKey)))
        {
          ProvisioningUtil.checkSOA(null, "IAM-4062115");

          // The new request uses the original request's requester. The dependency and waiting
          // status are written before the workflow is invoked with the new request's id, not the
          // current one.
          String appInstanceRequest = createAppInstanceRequest(request.getRequesterKey(), appInstanceKey, userId, requestIntService);

          requestIntService.setDependsOnRequest(requestId, appInstanceRequest);
          updateRequestStatusAndEventId(requestId, eventId, requestIntService);

          invokeSOAWithoutTransaction(appInstanceRequest);

          return null;
        }

        // The pending request is only linked as the dependency; no workflow is invoked for it
        // here.
        Request pendingRequest = provisioningServiceInternal.getPendingAccountRequest(userId, appInstanceKey);

        requestIntService.setDependsOnRequest(request.getRequestID(), pendingRequest.getRequestID());

        updateRequestStatusAndEventId(requestId, eventId, requestIntService);

        return null;
      }

      // Full request data is fetched to read the dependency's status, compared case-insensitively
      // with "Request Completed". A null result or any other status falls through, re-marks the
      // current request as waiting and stores this event id again.
      Request dependsOnRequest = requestIntService.getCompleteRequestData(dependsOnRequestID);
      if ((dependsOnRequest != null) && ("Request Completed".equalsIgnoreCase(dependsOnRequest.getRequestStatus())))
      {
        EventResult eventResult = new EventResult();

        eventResult.setProcessingWait(false);
        return eventResult;
      }

      LOGGER.logp(Level.INFO, getClass().getName(), "execute", "Current request " + requestId + " already depends on " + dependsOnRequestID);
      updateRequestStatusAndEventId(requestId, eventId, requestIntService);
      return null;
    }
    catch (EventFailedException efe) {
      throw efe;
    }
    catch (Exception e) {
      String errorCode = "IAM-4060040";
      params = new Serializable[] { getClass().getName(), requestId, e.getMessage() };
      LOGGER.logp(Level.SEVERE, getClass().getName(), "execute", errorCode, params);
      throw ProvisioningUtil.createEventFailedException(errorCode, null, getClass().getName(), e, params);
    }
    finally
    {
      APIUtils.clearEncryptedUserKeyFromContext();
    }
  }

  /**
   * Starts the provide-information workflow for the given request inside oimExecute on the
   * platform transaction manager, after setting propagation behaviour 4 on that manager.
   * requestIntService is final so the anonymous callback can capture it.
   */
  private void invokeSOAWithoutTransaction(final String requestId)
  {
    final RequestInternalService requestIntService = Platform.getService(RequestInternalService.class);
    OIMTransactionManager txManager = Platform.getOIMTransactionManager();
    txManager.setPropagationBehavior(4);
    txManager.oimExecute(new OIMTransactionCallbackWithoutResult()
    {
      public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
        requestIntService.invokeProvideInformationWorkflow(requestId);
      }
    });
  }

  /**
   * Writes two fields on the same request: status "Request Awaiting Dependent Request Completion"
   * and the given event id. A RequestServiceException from either call propagates to execute's
   * catch-all, which wraps it.
   */
  private void updateRequestStatusAndEventId(String requestId, long eventId, RequestInternalService requestIntService) throws RequestServiceException
  {
    String METHOD_NAME = "updateRequestStatusAndEventId";

    LOGGER.entering(getClass().getName(), "updateRequestStatusAndEventId");
    requestIntService.updateRequestStatus(requestId, "Request Awaiting Dependent Request Completion");

    requestIntService.updateRequestEventID(requestId, eventId);
    LOGGER.exiting(getClass().getName(), "updateRequestStatusAndEventId");
  }

  /**
   * Reads the request id from ProvisioningUtil and fetches basic request data for it. A missing id
   * is logged as severe, and the lookup still runs with it; any exception from the lookup is
   * logged and rethrown as EventFailedException with the request id in its parameters.
   */
  private Request getRequestDetails()
  {
    String METHOD_NAME = "getRequestDetails";

    LOGGER.entering(getClass().getName(), "getRequestDetails");
    String requestId = null;
    Request request = null;
    Serializable[] params = null;

    requestId = ProvisioningUtil.getRequestId();
    if (requestId == null) {
      String errorCode = "IAM-4060042";
      LOGGER.logp(Level.SEVERE, getClass().getName(), "getRequestDetails", errorCode);
    }

    RequestService requestService = Platform.getService(RequestService.class);
    try {
      request = requestService.getBasicRequestData(requestId);
    }
    catch (Exception e1) {
      String errorCode = "IAM-4060043";

      params = new Serializable[] { getClass().getName(), requestId, e1.getMessage() };

      LOGGER.logp(Level.SEVERE, getClass().getName(), "getRequestDetails", errorCode, params);

      throw ProvisioningUtil.createEventFailedException(errorCode, null, getClass().getName(), e1, params);
    }

    LOGGER.exiting(getClass().getName(), "getRequestDetails");
    return request;
  }

  /**
   * Builds a request with one User beneficiary and one ApplicationInstance target entity with
   * operation PROVISION, and returns the id from createRequest. The key string is parsed as a long
   * to find the instance, e.g. "42" becomes findApplicationInstanceByKey(42L); its name becomes
   * the entity subtype and ends the justification text. Any failure, including a non-numeric key,
   * is rethrown as EventFailedException.
   */
  private String createAppInstanceRequest(String requesterKey, String appInstanceKey, String beneficiaryId, RequestInternalService reqIntSvc)
  {
    String METHOD_NAME = "createAppInstanceRequest";

    LOGGER.entering(getClass().getName(), "createAppInstanceRequest");
    Serializable[] params = null;
    String appInstanceRequest = null;
    try
    {
      RequestData requestData = new RequestData();

      ApplicationInstanceService appInstService = Platform.getService(ApplicationInstanceService.class);

      ApplicationInstance appInstance = appInstService.findApplicationInstanceByKey(Long.parseLong(appInstanceKey));
      String appInstanceName = appInstance.getApplicationInstanceName();

      RequestBeneficiaryEntity requestEntity = new RequestBeneficiaryEntity();
      requestEntity.setRequestEntityType(OIMType.ApplicationInstance);
      requestEntity.setEntitySubType(appInstanceName);
      requestEntity.setEntityKey(appInstanceKey);
      requestEntity.setOperation("PROVISION");

      List entities = new ArrayList();
      entities.add(requestEntity);

      Beneficiary beneficiary = new Beneficiary();
      beneficiary.setBeneficiaryKey(beneficiaryId);
      beneficiary.setBeneficiaryType("User");
      beneficiary.setTargetEntities(entities);

      List beneficiaries = new ArrayList();
      beneficiaries.add(beneficiary);

      requestData.setBeneficiaries(beneficiaries);
      requestData.setJustification("System generated account request to enable provisioning of entitlements in application " + appInstanceName);

      appInstanceRequest = reqIntSvc.createRequest(requesterKey, requestData);
    }
    catch (Exception e) {
      String errorCode = "IAM-4060041";

      params = new Serializable[] { getClass().getName(), e.getMessage() };

      LOGGER.logp(Level.SEVERE, getClass().getName(), "createAppInstanceRequest", errorCode, params);

      throw ProvisioningUtil.createEventFailedException(errorCode, null, getClass().getName(), e, params);
    }

    LOGGER.exiting(getClass().getName(), "createAppInstanceRequest");
    return appInstanceRequest;
  }

  /**
   * Walks the parent's child requests. For each child with a depends-on id it loads that request
   * and checks whether it provisions the same user's account in the same application instance.
   * Returns the first match's id; returns null when an input is missing, the parent has no
   * children, or nothing matches.
   */
  private String findSiblingDependentApplicationInstanceRequest(String appInstanceKey, String userId, String parentRequestId)
  {
    String METHOD_NAME = "findSiblingDependentApplicationInstanceRequest";

    LOGGER.entering(getClass().getName(), "findSiblingDependentApplicationInstanceRequest");
    List<Request> childRequestList = null;
    Serializable[] params = null;
    String siblingAppInstanceRequest = null;

    // Early null return keeps execute on its no-sibling path; userId and appInstanceKey are
    // non-null past this point, so equals can be called on them below.
    if ((parentRequestId == null) || (parentRequestId.equals("")) || (appInstanceKey == null) || (userId == null))
    {
      return siblingAppInstanceRequest;
    }
    try
    {
      RequestService requestService = Platform.getService(RequestService.class);

      Request parentRequest = requestService.getBasicRequestData(parentRequestId);

      childRequestList = parentRequest.getChildRequests();
      if ((childRequestList == null) || (childRequestList.size() == 0)) {
        return siblingAppInstanceRequest;
      }

      for (Request childRequest : childRequestList) {
        String childReqdependsOnRequest = childRequest.getDependsOnRequestId();
        if ((childReqdependsOnRequest == null) || (childReqdependsOnRequest.equals(""))) {
          continue;
        }
        Request independentRequest = requestService.getBasicRequestData(childReqdependsOnRequest);
        List irbList = independentRequest.getBeneficiaries();
        if ((irbList == null) || (irbList.size() == 0)) {
          continue;
        }
        // Only the first beneficiary and, below, its first target entity are compared; a request
        // with more entries is matched on those alone.
        Beneficiary independentRequestBeneficiary = (Beneficiary)irbList.get(0);

        String beneficiaryKey = independentRequestBeneficiary.getBeneficiaryKey();

        List entities = independentRequestBeneficiary.getTargetEntities();
        if (entities.size() == 0) {
          continue;
        }
        RequestBeneficiaryEntity rbe = (RequestBeneficiaryEntity)entities.get(0);
        String entityKey = rbe.getEntityKey();
        String entityType = rbe.getEntityType();
        String operation = rbe.getOperation();

        // Type and operation are compared case-insensitively, so "APPLICATIONINSTANCE"/"PROVISION"
        // match as well as "ApplicationInstance"/"Provision".
        if ((userId.equals(beneficiaryKey)) && (appInstanceKey.equals(entityKey)) && (entityType.equalsIgnoreCase("ApplicationInstance")) && (operation.equalsIgnoreCase("Provision")))
        {
          LOGGER.logp(Level.INFO, getClass().getName(), "findSiblingDependentApplicationInstanceRequest", "Sibling has already set dependency on app instance request " + childReqdependsOnRequest);

          return childReqdependsOnRequest;
        }
      }

      LOGGER.exiting(getClass().getName(), "findSiblingDependentApplicationInstanceRequest");
    }
    catch (Exception e) {
      String errorCode = "IAM-4060036";

      params = new Serializable[] { getClass().getName(), e.getMessage() };

      LOGGER.logp(Level.SEVERE, getClass().getName(), "findSiblingDependentApplicationInstanceRequest", errorCode, params);

      throw ProvisioningUtil.createEventFailedException(errorCode, null, getClass().getName(), e, params);
    }
    return siblingAppInstanceRequest;
  }

  public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration)
  {
    throw new RuntimeException("method not implemented");
  }

  /**
   * True only when a request id is in context and the orchestration has no account key. Example:
   * request id "12" with AccountKey null or "" gives true; AccountKey "100" gives false; no
   * request id gives false. An exception is logged and yields false, because retValue starts
   * false.
   */
  public boolean isApplicable(AbstractGenericOrchestration orchestration)
  {
    String METHOD_NAME = "isApplicable";
    LOGGER.entering(getClass().getName(), "isApplicable");
    String accountId = null;
    String requestId = null;
    boolean retValue = false;
    Serializable[] params = null;
    try
    {
      HashMap orchParameters = orchestration.getParameters();

      accountId = (String)orchParameters.get("AccountKey");

      requestId = ProvisioningUtil.getRequestId();
      if ((requestId == null) || (requestId.equals("")))
        return false;
      if ((accountId == null) || (accountId.equals("")))
      {
        retValue = true;
      }
      else retValue = false;
    }
    catch (Exception e)
    {
      String errorCode = "IAM-4060043";

      params = new Serializable[] { getClass().getName(), requestId, e.getMessage() };

      LOGGER.logp(Level.SEVERE, getClass().getName(), "isApplicable", errorCode, params);
    }
    LOGGER.exiting(getClass().getName(), "isApplicable");
    return retValue;
  }

  public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration)
  {
  }

  public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration)
  {
    return true;
  }
}
