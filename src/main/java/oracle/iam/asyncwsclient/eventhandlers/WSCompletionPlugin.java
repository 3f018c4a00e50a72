/*
 * Runs the completion-stage web-service callbacks for a finished request. When a status change
 * arrives, it loads the top-level request, resolves its target type and operation, and picks a
 * single target entity or beneficiary. It then asks the policy matcher which completion callbacks
 * apply. Each matched policy's synchronous steps are sent a CompletionRequest through a fresh
 * CompletionClientServiceImpl, and a shared processing state skips steps that already succeeded.
 * Steps failing with RemoteException or ClientTransportException are collected by step name and
 * retried up to three times, one minute apart, on the calling thread; other failures are only
 * logged.
 */
package oracle.iam.asyncwsclient.eventhandlers;

import com.sun.xml.ws.client.ClientTransportException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.asyncwsclient.impl.Approval;
import oracle.iam.asyncwsclient.impl.CompletionClientServiceImpl;
import oracle.iam.asyncwsclient.impl.CompletionRequest;
import oracle.iam.asyncwsclient.impl.Operation;
import oracle.iam.callbacks.common.CallbackHelper;
import oracle.iam.callbacks.common.CallbackLogger;
import oracle.iam.callbacks.dao.CallbackResultDAO;
import oracle.iam.callbacks.vo.ApplicableCallbacks;
import oracle.iam.callbacks.vo.CallbackConfiguration;
import oracle.iam.callbacks.vo.CallbackInvocationResult;
import oracle.iam.callbacks.vo.CallbackType;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.StatusChangeEvent;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.ApprovalData;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;

/**
 * Request status-change plugin that keeps no instance state, so each call works only from the
 * request ID it receives and from repository lookups.
 */
public class WSCompletionPlugin
    implements StatusChangeEvent
{

    /**
     * Number of retry rounds for transport failures; each round retries every step still pending.
     */
    private static final int RETRY_COUNT = 3;
    /**
     * Pause before each retry round, in milliseconds: 60 * 1000 = 60000, one minute, so three
     * rounds can hold the caller for about three minutes of sleeping alone.
     */
    private static final int RETRY_INTERVAL = 60 * 1000;



   /**
    * Entry point for a request status change. It returns early, after logging, on a null ID, an
    * unreadable or missing request, a child request, or when no completion callback matches;
    * otherwise it invokes and retries the matched callbacks.
    */
   @Override
    public void followUpActions(String reqId)
        {
            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
            {
                Object[] params = { reqId };
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,"IAM-2030081", params);
            }
           // A null ID is rejected after the debug log, since the lookup below needs a key.
           if (reqId == null) 
           {
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030026");
                return;
           }
            RequestRepository requestRepository = RequestRepository.getInstance();
            Request request = null;
            // A RequestServiceException from the lookup is discarded, leaving request null; the
            // null check below then logs and returns, so both cases end the same way.
            try
            {
                request = requestRepository.getRequest(reqId);
            }
            catch (RequestServiceException ex)
            {
            }
            if (request == null)
            {
                Object[] params = { reqId };
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030027", params);
                return;
            }

            if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) 
            {
                Object[] params = { reqId };
                CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030008", params);
            }
            // Proceed only if this is a top-level request
            if (request.getParentRequest() != null)
            {
                if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) 
                {
                    Object[] params = { reqId };
                    CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030029", params);
                }
                return;
            }
            // The raw status is kept here and mapped to its web-service form later, once callbacks
            // are known to apply.
            String reqStatus = request.getRequestStatus();
            try
            {
                String model = request.getRequestModelName();
                RequestModel reqModel = requestRepository.getRequestModel(model);
                // A missing model leaves operation and target type null; they are still passed on
                // to the role remapping and the policy matcher.
                String operation = reqModel  == null? null:reqModel.getOperation();
                String ttype = reqModel  == null? null:reqModel.getEntityType();
                
                // Logged once before and once after the old-role remapping with the same message,
                // so the two lines show whether the mapping changed the values.
                if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
                {
                    Object[] params = { reqId, ttype, operation};
                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,"IAM-2030082", params);
                }
                
                // Map old role orchestration target type and operation
                String[] newRoleOrch = AsyncHandler.TargetReader.handleOldRoleOrch(ttype, operation);
                // A null result means no remapping; otherwise the array holds the target type at
                // index 0 and the operation at index 1.
                if (newRoleOrch != null)
                {
                    ttype = newRoleOrch[0];
                    operation = newRoleOrch[1];
                }
                
                if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
                {
                    Object[] params = { reqId, ttype, operation};
                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,"IAM-2030082", params);
                }

                List<ApprovalData> ad = request.getApprovalData();
                // Only the first approval entry's status is read; a null or empty list gives null.
                String approvalStatus = (ad == null || ad.size() == 0) ? null : ad.get(0).getStatus();
                // targetId selects the entity to load, and targetGuid is later read from that
                // loaded entity.
                String targetGuid = null;
                String targetId = null;

                // Check for target entity. If target entities > 1, no target ID is set.
                if (!CallbackHelper.isEntityTypeMember(ttype))
                {
                    List<RequestEntity> entities = request.getTargetEntities();
                    // With no target entities targetId stays null and only the count 0 is logged.
                    if (entities == null || entities.size() == 0)
                    {
                        if (CallbackLogger.LOGGER.isLoggable(Level.FINER))
                        {
                            Object[] params = { reqId, 0 };
                            CallbackLogger.LOGGER.log(Level.FINER,"IAM-2030083", params);
                        }

                    }
                    else
                    {
                        // Example: a request with three target entities logs the count 3 and
                        // leaves targetId null, so no single entity is chosen.
                        if (entities.size() > 1)
                        {
                            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
                            {
                                Object[] params = { reqId, entities.size() };
                                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,"IAM-2030083", params);
                            }
                        }
                        else
                        { // size must be 1
                            // With exactly one entity, its key becomes the ID used to load the
                            // entity below.
                            RequestEntity entity = entities.get(0);
                            targetId = entity.getEntityKey();
                        }
                    }
                }
                else
                {
                    // handle member targets through beneficiaries
                    List<Request> children = request.getChildRequests();
                    List<Beneficiary> bens = null;
                    if (children == null || children.size() == 0)
                    {
                        // no child requests: use the request's own beneficiaries
                        bens = request.getBeneficiaries();
                    }
                    else
                    {
                        // use the beneficiaries of the first child request
                        Request child = children.get(0);
                        // A null first child leaves bens null, so targetId stays null instead of
                        // failing.
                        bens = (child == null) ? null : child.getBeneficiaries();
                    }
                    if (bens != null && bens.size() > 0)
                    {
                        Beneficiary ben = bens.get(0);
                        // Only the first beneficiary is used, and a null entry leaves targetId
                        // null.
                        targetId = (ben == null)? null: ben.getBeneficiaryKey();
                    }
                }

                // Matching uses the possibly remapped type and operation at the COMPLETION step,
                // and only the request is passed to getMatchedCallbacks.
                CallbackHelper.PolicyMatcher pMatcher = CallbackHelper.getPolicyMatcher(CallbackConfiguration.ProvisioningStep.COMPLETION, ttype, operation);
                List<ApplicableCallbacks> pols = pMatcher.getMatchedCallbacks(null, null, request);

                // With no matching policy the work ends here, before any entity lookup or
                // web-service call.
                if (pols == null || pols.size() == 0)
                {
                    if (CallbackLogger.LOGGER.isLoggable(Level.INFO))
                    {
                        Object[] params = { reqId };
                        CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030039", params);
                    }
                    return;
                }
                // Collects the target-ID attribute names that the matched policies ask for, so the
                // entity load can fetch them.
                Set<String> targetIDs = CallbackHelper.getTargetIDAttributes(pols);
                // Now that we know we need this, get the entity
                Entity pentity = null;
                 // Any failure loading the entity is logged and leaves pentity and targetGuid
                 // null; processing continues, so per-policy values may then be null.
                 try
                 {
                     pentity = CallbackHelper.getEntityFromId(ttype, targetId, targetIDs);
                     // We are just assuming that this exists
                     Object obj = pentity == null? null:pentity.getAttribute(CallbackHelper.getDefaultTargetGUIDAttribute(ttype));
                     targetGuid = obj == null ? null : obj.toString();
                 }
                 catch (Exception ex)
                 {
                     Object[] params =
                         {request.getOrchID(), 0, ex.getMessage() };
                     CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030046", params);
                 }
                 
                // Web-service target, operation and status are derived once and shared by every
                // policy's CompletionRequest.
                String wsdlTarget = WSDLMapper.mapTargetTypeToWSDLTarget(ttype, operation);
                Operation wsdlOp = WSDLMapper.mapOperationToWSDLOperation(ttype, operation);
                HashMap<String, CompletionRequest> failed = null;
                CompletionRequest cRequest = null;
                String reqStatusWSDL = WSDLMapper.mapStatusToRequestStatus(reqStatus);
                try
                {
                    // Report SUCCESS_WITH_ERRORS if earlier callback invocations for this request failed
                    List<CallbackInvocationResult> warnings = new ArrayList<CallbackInvocationResult>();
                    CallbackResultDAO dao = CallbackHelper.getCallbackResultDAO();
                    warnings = dao.getFailedResultsForRequest(reqId);
                    // Only an exact "SUCCESS" is upgraded, and only when the DAO returns at least
                    // one failed result; for example, a mapped "SUCCESS" with two stored failures
                    // is sent as "SUCCESS_WITH_ERRORS". A DAO error is logged and the mapped
                    // status is kept.
                    if ("SUCCESS".equals(reqStatusWSDL) && warnings != null && warnings.size() > 0)
                    {
                        reqStatusWSDL = "SUCCESS_WITH_ERRORS";
                    }
                 }
                 catch (Exception ex)
                 {
                     Object[] params = {reqId ,ex.getMessage() };
                     CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030123", params);
                 }
                 // Stays null and is passed as the approval to every CompletionRequest built
                 // below.
                 Approval approvalStatusWSDL = null;

                // Track callbacks already invoked
                AsyncHandler.CallbackProcessingState cpState = new AsyncHandler.CallbackProcessingState();

                // The state is set up once before the policy loop and lives only for this call, so
                // it is shared across all policies of this request but not across separate status
                // events.
                cpState.initState();
                
                for (ApplicableCallbacks apol : pols)
                {
                     String attr = apol.getTargetIDAttributeName();
                     String value = null;
                     // A policy without its own attribute uses the type's default GUID attribute
                     // and the GUID already read; otherwise the named attribute is read from the
                     // loaded entity and turned into a string through LocaleUtil.
                     if (attr == null)
                     {
                         attr = CallbackHelper.getDefaultTargetGUIDAttribute(ttype);
                         value = targetGuid;
                     } 
                     else
                     {
                         Object obj = AsyncHandler.EntityReader.getEntityAttribute(pentity, attr);
                         value = obj == null? null:LocaleUtil.getStringValue(obj);
                     }
                     // A null value is only logged; the policy's callbacks are still sent, with a
                     // null target GUID.
                     if (value == null)
                     {
                         String pid = pentity == null? null:pentity.getID();
                         Object[] params = {pid, attr, apol.getPolicyName() };
                         CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030108", params);
                     }

                     // A separate cRequest is built for each policy, so entries stored in the
                     // retry map keep the target GUID of the policy they belong to.
                     cRequest = WSDLMapper.requestDataToCompletionRequest(targetGuid, reqId, wsdlTarget, wsdlOp,
                                   null, reqStatusWSDL, approvalStatusWSDL);
                     // Replaces the GUID given to the mapper with this policy's own value.
                     cRequest.setTargetGUID(value);
                     
                     //Now loop over step IDs
                     List<CallbackType> callbacks = apol.getSyncCallbacks();
                     // Entries that are null or have no step name are skipped.
                     for (CallbackType callback: callbacks)
                     {
                         String cb = callback == null? null:callback.getStepName();
                         if (cb == null) continue;
                         // Only steps that succeeded are marked as processed, so a step that
                         // failed under one policy is attempted again if a later policy lists it.
                         boolean done = cpState.alreadyProcessed(cb);
                         if (done)
                         {
                             if (CallbackLogger.LOGGER.isLoggable(Level.FINE))
                             {
                                 Object[] params = { cb, reqId };
                                 CallbackLogger.LOGGER.log(Level.FINE,"IAM-2030131", params);
                             }
                             continue;
                         }

                         if (CallbackLogger.LOGGER.isLoggable(Level.FINE))
                         {
                             Object[] params = { cb, reqId };
                             CallbackLogger.LOGGER.log(Level.FINE,"IAM-2030040", params);
                         }
                         try
                         {
                             // A new client is created for every call; the policy's cRequest is
                             // passed as is.
                             CompletionClientServiceImpl impl = new CompletionClientServiceImpl();
                             impl.complete(cRequest, cb);
                             if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
                             {
                                    Object[] params =
                                        { cb, cRequest.getRequestID(),
                                            cRequest.getStatus(),
                                            cRequest.getApproval(),
                                            cRequest.getLocale(),
                                            cRequest.getTargetGUID() };
                                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,"IAM-2030084",
                                                              params);
                             }
                             // Marked only after complete returns without throwing, so failed
                             // steps stay eligible.
                             cpState.processedCallback(cb);
                         }
                         catch (Exception e)
                         {
                             {
                                 // Every failure is logged; only the two transport exception types
                                 // are kept for retry.
                                 Object[] params = { cb, reqId, e.getMessage() };
                                 CallbackLogger.LOGGER.log(Level.WARNING,"IAM-2030041", params);
                             }
                             // Transport failures are queued for retry
                             if (e instanceof RemoteException || e instanceof ClientTransportException)
                             {
                                 // The retry map is created only on the first transport failure,
                                 // and while it stays null the whole retry block is skipped.
                                 // Because it is keyed by step name, it holds at most one pending
                                 // request per step, and a later failure of the same step replaces
                                 // the stored one.
                                 if (failed == null)
                                 {
                                     failed = new HashMap<String, CompletionRequest>();
                                 }
                                 // The policy's own CompletionRequest is stored, so a retry sends
                                 // the same target GUID as the original failed attempt.
                                 failed.put(cb, cRequest);
                             }
                         }
                     }
                 }
                // Retry callbacks that failed with transport errors
                if (failed != null)
                {
                    int retryCount = 0;
                    // Each round first sleeps, then retries every pending step. For example, a
                    // step that fails twice more and then succeeds is removed in round 3, after
                    // about three minutes of waiting.
                    for (int i = 0; i < RETRY_COUNT; i++)
                    {
                        if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
                        {
                            Object[] params = { reqId, (i + 1) };
                            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,"IAM-2030085", params);
                        }
                        try
                        {
                            // An interrupt cuts the sleep short and the round proceeds at once;
                            // the interrupt is not rethrown.
                            Thread.sleep(RETRY_INTERVAL);
                        }
                        catch (InterruptedException iex)
                        {
                        }
                        // iterate over a copy since entries are removed below
                        Set<String> keys = new HashSet<String>(failed.keySet());
                        for (String cb : keys)
                        {
                            CompletionClientServiceImpl impl = new CompletionClientServiceImpl();
                            // The stored request is reused unchanged, so each retry sends the same
                            // fields as the first attempt.
                            cRequest = failed.get(cb);
                            try
                            {
                                impl.complete(cRequest, cb);
                                failed.remove(cb);
                            }
                            catch (Exception e)
                            {
                                {
                                    Object[] params = { cb, reqId, e.getMessage() };
                                    CallbackLogger.LOGGER.log(Level.WARNING,"IAM-2030041", params);
                                }
                                // A non-transport failure on retry drops the step from further
                                // rounds, while transport failures stay for the next round.
                                if (!(e instanceof RemoteException || e instanceof ClientTransportException))
                                {
                                    failed.remove(cb);
                                }
                            }
                        }
                        // Stops early once nothing is pending, skipping the remaining sleeps.
                        if (failed.size() == 0)
                        {
                            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
                            {
                                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
                                                          "IAM-2030058");
                            }
                            break;
                        }
                    }

                    // Steps still pending after all rounds are logged once each and then
                    // abandoned.
                    if (failed.size() > 0)
                    {
                        Set<String> keys = failed.keySet();
                        for (String cb : keys)
                        {
                            Object[] params = { reqId, cb };
                            CallbackLogger.LOGGER.log(Level.WARNING,"IAM-2030043", params);
                        }
                    }
                }
            }
            catch (RequestServiceException ex)
            {
                    // Any RequestServiceException from the block above ends processing with this
                    // warning, and callbacks already sent are left as they are.
                    Object[] params = { reqId, ex.getMessage() };
                    CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030044", params);
                }
        }
}
