/*
 * Sends the new status of a finished or changed request to the configured asynchronous web service
 * callbacks. After checking the id and whether callbacks are configured, it loads the request and
 * stops for child requests, requests with no orchestration and heterogeneous requests. It then
 * works out the entity type, operation, event type, target id and target GUID from the request
 * model, the request and its orchestration. Next it matches post-process policies and builds one
 * status-change message per policy, with any SoD conflicts attached. Each callback step of a
 * policy gets a database invocation record and is then queued in the retry store or sent at once.
 * Failed sends go to the retry store or to an in-memory retry handler that runs after the loop.
 */
package oracle.iam.asyncwsclient.eventhandlers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.asyncwsclient.impl.Approval;
import oracle.iam.asyncwsclient.impl.Operation;
import oracle.iam.asyncwsclient.impl.RequestStatusChangeServiceImpl;
import oracle.iam.asyncwsclient.impl.RoleSodConflict;
import oracle.iam.asyncwsclient.impl.RoleSodConflicts;
import oracle.iam.asyncwsclient.impl.StatusChangeRequest;
import oracle.iam.asyncwsclient.utils.DBHelper;
import oracle.iam.callbacks.common.CallbackHelper;
import oracle.iam.callbacks.common.CallbackLogger;
import oracle.iam.callbacks.dao.CallbackResultDAO;
import oracle.iam.callbacks.dao.CallbacksDAO;
import oracle.iam.callbacks.vo.ApplicableCallbacks;
import oracle.iam.callbacks.vo.CallbackConfiguration;
import oracle.iam.callbacks.vo.CallbackDestinations;
import oracle.iam.callbacks.vo.CallbackInvocationResult;
import oracle.iam.callbacks.vo.CallbackType;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.StatusChangeEvent;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.ApprovalData;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.rolesod.api.RoleSODService;
import oracle.iam.rolesod.exception.RoleSODServiceException;
import oracle.iam.rolesod.vo.RoleSODConflict;

/**
 * StatusChangeRequest plugin which subscribes to status change events of 
 * create user/modify user and create role request. Plugin is called after
 * a create user/modify user and role request is completed successfully or
 * when its status changes. The implementation of followUpActions() calls
 * configured Async Web service client with the respective status. 
 * 
 */
public class StatusChangePlugin implements StatusChangeEvent {

    /**
     * 
     * @param reqId Request ID which is being processed
     */
    @Override
    public void followUpActions(String reqId) {
        
        // A null id cannot be looked up, so the method logs a warning and returns before it
        // touches the configuration or the repository.
        if (reqId == null){
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030026");
            return;
        }
                
        // With no callbacks configured there is nothing to notify, so the request is never loaded.
        if (!CallbackHelper.isCallbacksConfigured()) {
            CallbackLogger.LOGGER
                    .log(Level.FINE, "IAM-2030164");
            return;
        }
        
        // Get request Object from DB
        RequestRepository requestRepository = RequestRepository.getInstance();
        Request request = null;
        // A RequestServiceException from the lookup is swallowed and leaves request null; the null
        // check below then logs and returns, so a failed lookup and a missing request end the same
        // way.
        try {
            request = requestRepository.getRequest(reqId);
        } catch (RequestServiceException e) {
        }

        // This debug trace runs before the null check, so the id is recorded even when loading
        // failed; the status slot is then null.
        if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
            Object objectArray[] = {reqId, request == null ? null : request.getRequestStatus()};
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030081", objectArray);
        }


        if (request == null) {
            Object objectArray[] = {reqId};
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030027", objectArray);
            return;
        }
        
        if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
            Object objectArray[] = {reqId};
            CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030008", objectArray);
        }
        
        // A request that has a parent returns here, so only top-level requests reach callback
        // processing; the member branch below reaches child requests through the parent instead.
        if (request.getParentRequest() != null){
            if (CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
                Object objectArray[] = {reqId};
                CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030029", objectArray);
            }
            return;
        }
        // The status is read from the first loaded request, before any session refresh below, and
        // is the value later mapped to the web service status.
        String reqStatus = request.getRequestStatus();
        // get orchestration ID from request object
        long orchId = request.getOrchID();
        // An orchestration id of zero means the loaded request has none; the session is refreshed
        // once and the id read again. If it is still zero the method returns, because the
        // orchestration supplies the target, the inter-event data and the invoke-on-change check
        // used later.
        if (0 == orchId) {
            // close and get new session for orchID
            request = requestRepository.refreshSession(request);
            orchId = request.getOrchID();
            if (0 == orchId) {
                // still no orchestration, nothing to do
                return;
            }
        }
       
        OrchestrationEngine orchEngine = Platform.getService(OrchestrationEngine.class);
        AbstractGenericOrchestration orch = orchEngine.getOrchestration(orchId);
       
        try {
            String model = request.getRequestModelName();
            if (model.equals("Heterogeneous Request")){
                // Heterogeneous requests are ignored
                return;
            }
            // When no model is found, both operation and ttype stay null and are passed unchanged
            // to handleOldRoleOrch, getEventType and the policy matcher.
            RequestModel reqModel = requestRepository.getRequestModel(model);
            String operation = reqModel == null ? null :  reqModel.getOperation();
            String ttype = reqModel == null ? null :reqModel.getEntityType();


            if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                Object objectArray[] = {reqId, ttype, operation};
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030082", objectArray);
            }

            // try to deduce old role or member orchestrations
            String[] newRoleOrch = AsyncHandler.TargetReader.handleOldRoleOrch(ttype, operation);
            // A non-null result replaces the entity type with element 0 and the operation with
            // element 1; a null result keeps the model's values. The two debug logs use the same
            // message id, so the trace shows the values before and after this rewrite.
            if (newRoleOrch != null) {
                ttype = newRoleOrch[0];
                operation = newRoleOrch[1];
            }

            if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                Object objectArray[] = {reqId, ttype, operation};
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030082", objectArray);
            }
            
            // The event type decides where the create target id comes from, whether a delete reads
            // its entity from inter-event data, and is passed to the invoke-on-change and role
            // checks.
            CallbackHelper.EVENT_TYPE eType = CallbackHelper.getEventType(ttype, operation);
            
            String tenantName = null;
            
            // get approval data to find if user had auto approved
            List<ApprovalData> ad = request.getApprovalData();
            String approvalStatus = (ad == null || ad.size() == 0) ? null : ad.get(0).getStatus();
        
            // Get the ID from the Request Entity; the callback web service uses it
            // to identify the target
            String targetGuid = null;
            String targetId = null;
            // For membership operations the target id is the key of the first beneficiary, taken
            // from the first child request when there are children and from this request
            // otherwise; with children [c1, c2], only c1's first beneficiary counts.
            if (CallbackHelper.isEntityTypeMember(ttype)){
                // Role grant entity. Do something different.
                List <Request> children = request.getChildRequests();
                List<Beneficiary> bens = null;
                // Child requests
                if(children != null && children.size() != 0) {
                    Request child = children.get(0);
                    bens = child == null ? null : child.getBeneficiaries();
                    
                }
                // Parent Request
                else bens = request.getBeneficiaries();
                // Role Grant
                if (bens != null && bens.size() > 0) {
                    Beneficiary ben = bens.get(0);
                    targetId = ben == null ? null : ben.getBeneficiaryKey();
                }
            } else {
                // this is a modify, create or delete
                List<RequestEntity> entities = request.getTargetEntities();
                // With zero or several target entities, targetId stays null; both counts are
                // logged under the same message id, zero at FINER and several at the callback
                // debug level.
                if (entities == null || entities.size() == 0) {
                    if (CallbackLogger.LOGGER.isLoggable(Level.FINER)) {
                        Object objectArray[] = {reqId, 0};
                        CallbackLogger.LOGGER.log(Level.FINER, "IAM-2030083", objectArray);
                    }
                } else {
                    if (entities.size() > 1) {
                        if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                            Object objectArray[] = {reqId, entities.size()};
                            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030083", objectArray);
                        }
                    } else  { // Exactly 1 Request Entity 
                        // for role or user creation the target ID comes from the orchestration target
                        if (eType == CallbackHelper.EVENT_TYPE.ROLE_CREATE ||
                            eType == CallbackHelper.EVENT_TYPE.USER_CREATE) {
                            OrchestrationTarget orchTarget = orch.getTarget();
                            targetId = (orchTarget == null) ? null : orchTarget.getEntityId();
                        }
                        else {
                            RequestEntity entity = entities.get(0);
                            targetId = entity.getEntityKey();
                        }
                    }
                }
            }
            
            // grab relevant policies to route messages
            CallbackHelper.PolicyMatcher pMatcher = CallbackHelper.getPolicyMatcher(CallbackConfiguration.ProvisioningStep.POST_PROCESS, ttype, operation);
            
            // Policies are matched for the post-process step and the current type and operation,
            // using the orchestration's inter-event data and the request.
            List<ApplicableCallbacks> pols = pMatcher.getMatchedCallbacks(null, orch.getInterEventData(), request);

            // For role membership orchestrations refine the set of policies
            // to include only those that reference one of the roles involved
            // in the request.
            boolean roleMemberOp = CallbackHelper.isEntityTypeMember(ttype);
            HashMap<String, Set<String>> userRoleMap = null;
            if (roleMemberOp) {
                userRoleMap = AsyncHandler.RoleMemberOpReader.getRoleMembershipMap(null, request, false);
                pols = WSDLMapper.filterPolicies(pols, userRoleMap, null);
            } 

            // With no policy left, the method logs at INFO and returns before any invocation
            // record is created.
            if (pols == null || pols.size() == 0) {
                if (CallbackLogger.LOGGER.isLoggable(Level.INFO)) {
                    Object objectArray[] = {reqId};
                    CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030039", objectArray);
                }
                // no ops
                return;
            }

            // The attribute names that the matched policies use as target ids are collected once
            // and handed to getEntityFromId with the type and id.
            Set<String> targetIDs = CallbackHelper.getTargetIDAttributes(pols);

            Object ent = null;
            Entity pEntity = null;
            
            // Fetch Entity
            try {
                // A user delete takes its entity from the inter-event data under "CURRENT_USER"
                // instead of a lookup by id; an Identity[] yields its first element and any other
                // non-null value is used as it is.
                if (eType != CallbackHelper.EVENT_TYPE.USER_DELETE) {
                    ent = CallbackHelper.getEntityFromId(ttype, targetId, targetIDs);
                }
                else {
                    HashMap<String, Serializable> interEventData = orch.getInterEventData();
                    
                    // only one entity in case of delete user
                    if (interEventData!=null) {
                        Object tmp = interEventData
                                .get("CURRENT_USER");
    
                        // check if the value is of Identity[] type
                        if (tmp != null) {
                            if (tmp instanceof Identity[]) {
                                Identity[] tmpEntity = (Identity[]) tmp;
                                ent = tmpEntity[0];
                            }
                            else ent = tmp;
                        }
                       
                    }
                    
                }

                // Fetch target GUID
                Object value = null;
                // An Entity is read through Entity.getAttribute and also kept in pEntity for the
                // message; any other object is cast to Identity, and a failed cast lands in the
                // catch below.
                if (ent != null){
                    if (ent instanceof Entity){
                        value = ((Entity)ent).getAttribute(CallbackHelper.getDefaultTargetGUIDAttribute(ttype));
                        pEntity = (Entity) ent;
                    }
                    else{
                        value = ((Identity)ent).getAttribute(CallbackHelper.getDefaultTargetGUIDAttribute(ttype));
                    }
                }
                // The GUID comes from the type's default GUID attribute; no entity or no attribute
                // value leaves targetGuid null.
                targetGuid = value == null ? null : value.toString();
            } catch (Exception ex) {
                // A failure here is logged with the orchestration id, and processing goes on with
                // whatever ent, pEntity and targetGuid were set before it.
                Object objectArray[] = {request.getOrchID(), 0, ex.getMessage()};
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030046", objectArray);
             }
        
            // Figure out WSDL Fields based on Request
            String wsdlTarget = WSDLMapper.mapTargetTypeToWSDLTarget(ttype, operation);
            Operation wsdlOp = WSDLMapper.mapOperationToWSDLOperation(ttype, operation);
            HashMap<String, StatusChangeRequest> failed = null;
            StatusChangeRequest statusChangeReq = null;
            String reqStatusWSDL = WSDLMapper.mapStatusToRequestStatus(reqStatus);
            

            // A successful request with failed callback results for it
            // is mapped to SUCCESS_WITH_ERRORS
            try {
                // The empty list is replaced by the DAO's result; if reading failed results
                // throws, the error is logged and the mapped status is kept unchanged.
                List<CallbackInvocationResult> warnings = new ArrayList<CallbackInvocationResult>();
                CallbackResultDAO dao = CallbackHelper.getCallbackResultDAO();
                warnings = dao.getFailedResultsForRequest(reqId);
                if (reqStatusWSDL == "SUCCESS" && warnings != null && warnings.size() > 0){
                    reqStatusWSDL = "SUCCESS_WITH_ERRORS";
                }
                
            } catch (Exception ex) {
                Object objectArray[] = {reqId, ex.getMessage()};
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030123", objectArray);

            }
            Approval approvalStatusWSDL = null;
            // cpState holds step names that were already sent successfully and is shared by all
            // policies, so a step listed by two policies is sent directly only once; a step is
            // marked only after a successful direct send.
            AsyncHandler.CallbackProcessingState cpState = new AsyncHandler.CallbackProcessingState();
            cpState.initState();
            DBHelper dbHelper = new DBHelper();
            // retryHandler keeps failed sends in memory when database retry is off, and those are
            // retried after all policies are done.
            AsyncHandler.RetryHandler retryHandler = new AsyncHandler.RetryHandler(0, 0, false);
            // corrId holds the invocation record id of the step in progress and is reset to zero
            // for each policy.
            long corrId = 0L;
            // Set up is done. Now process and send messages out;
            // failed status change callbacks are collected and retried afterwards
            for (ApplicableCallbacks apol : pols)
            {
                // Skip policies not present in the InvokeOnChange list
                boolean isInvokeOnChange = WSDLMapper.checkInvokeOnChangeList(eType, reqStatusWSDL, orch, apol);
                if (!isInvokeOnChange) {
                    Object objectArray[] = {reqId, apol.getPolicyName()};
                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030184", objectArray);
                    continue;
                }
                
                // fetch tenant name
                tenantName = AsyncHandler.getTenantName(apol.getTenantGUID());
                corrId = 0L;
                String attr = apol.getTargetIDAttributeName();
                String value = null;
                
                // Check if user is in specified roles
                boolean added = WSDLMapper.checkIsUserInRoles(apol, targetId, userRoleMap, eType, null);
                if (!added)
                    continue;
                
                // The message is built per policy because it carries the policy's callback tenant
                // GUID; all steps of this policy then share the same object, and its target GUID
                // is overwritten just below.
                statusChangeReq = WSDLMapper.requestDataToStatusChangeRequest(targetGuid, reqId, 
                        wsdlTarget, wsdlOp, null, reqStatusWSDL, targetId, pEntity, orch, eType,
                        apol.getCallbackTenantGUID()
                        );
                // Without a policy-specific id attribute, the default GUID attribute and the
                // targetGuid fetched earlier are used; otherwise that attribute is read from the
                // fetched entity and turned into a string with LocaleUtil.getStringValue.
                if (attr == null){
                    attr = CallbackHelper.getDefaultTargetGUIDAttribute(ttype);
                    value = targetGuid;
                }
                else{
                    Object obj = null;
                    if (ent != null){
                        if (ent instanceof Entity){
                            obj = ((Entity)ent).getAttribute(attr);
                        }
                        else{
                            obj = ((Identity)ent).getAttribute(attr);
                        }
                    }
                    value = (obj == null) ? null : LocaleUtil.getStringValue(obj);
                }
                // The fallback looks up the inter-event data by targetId and casts the value to
                // Identity; any failure, such as a null map or a value of another type, is logged
                // at debug level and leaves the value null.
                if (value == null){
                    try{
                        HashMap<String, Serializable> interEventData = orch.getInterEventData();
                        Object obj = interEventData.get(targetId);
                        if (obj != null){
                            Identity entity = (Identity)obj;
                            Object objAttr = entity.getAttribute(attr);
                            value = (objAttr == null) ? null : LocaleUtil.getStringValue(objAttr);
                        }
                    }catch (Exception e) {
                        Object objectArray[] = {attr, e.getMessage()};
                        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030156", objectArray);
                    }
                }
                statusChangeReq.setTargetGUID(value);
                
                
                //Check if there is any SoD conflict.
                RoleSODService roleSodService = Platform.getService(RoleSODService.class);
                RoleSODConflict sodConflicts[] = null;
                try {
                    sodConflicts = roleSodService.getSODConflicts(reqId);
                } catch (RoleSODServiceException ex) {
                    Object objectArray[] = {reqId, ex.getMessage()};
                    CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030138", objectArray);
                    ex.printStackTrace();
                }
                // Each conflict is copied field by field into the web service type, with the user
                // GUID becoming the target GUID; an empty array still attaches an empty conflicts
                // object, and only a null result leaves the message without one.
                if(sodConflicts != null){
                    RoleSodConflicts wsSodConflicts = new RoleSodConflicts();
                    for(RoleSODConflict conflict : sodConflicts){
                        RoleSodConflict wsConflict = new RoleSodConflict();
                        wsConflict.setRequestID(conflict.getRequestID());
                        wsConflict.setTargetGUID(conflict.getUserGUID());
                        wsConflict.setRequestedRoleGUID(conflict.getRequestedRoleGUID());
                        wsConflict.setConflictingWithRoleGUID(conflict.getConflictingRoleGUID());
                        wsConflict.setIssuePath(conflict.getIssuePath());
                        
                        wsSodConflicts.getRoleSodConflict().add(wsConflict);
                        if (CallbackLogger.LOGGER.isLoggable(Level.INFO)) {
                            Object objectArray[] = {wsConflict, reqId};
                            CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030139", objectArray);
                        }
                    }
                    statusChangeReq.setRoleSodConflicts(wsSodConflicts);
                }else{
                    if (CallbackLogger.LOGGER.isLoggable(Level.INFO)) {
                        Object objectArray[] = {reqId};
                        CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030140", objectArray);
                    }
                }

                // for retries, create event records for each callback and use that for correlation ID for that callback
                // this is helpful as multiple callbacks going to different targets can be retried independently                

                List<CallbackType> callbacks  = apol.getAsyncCallbacks();
                // Steps that are null, have no step name, or are already marked as processed are
                // skipped without a record.
                for (CallbackType callback : callbacks) {
                    String cb = (callback == null) ? null :callback.getStepName();
                    if (cb == null) continue;
                    
                    boolean done = cpState.alreadyProcessed(cb);
                    if (done){
                        if (CallbackLogger.LOGGER.isLoggable(Level.FINE)){
                            Object objectArray[] = {cb, reqId};
                            CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030131", objectArray);
                        }
                        
                        continue;
                    }
                    
                    if (CallbackLogger.LOGGER.isLoggable(Level.FINE)){
                        Object objectArray[] = {cb, reqId};
                        CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030040", objectArray);
                    }
                    //Create an event record in DB before invoking the callback
                    //to track the status of the callback invocation.
                    corrId = dbHelper.createInvocationRecord(request.getOrchID(),request.getEventID(),reqId, null, cb );
                    if (CallbackLogger.LOGGER.isLoggable(Level.FINE)){
                        Object objectArray[] = {corrId};
                        CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030135", objectArray);
                    }
                    
                    // if retrying failed callbacks is enabled and a destination exists,
                    // add to the retry store and continue to next callback
                    boolean addStop = false;
                    CallbacksDAO callbacksDAO = CallbackHelper.getCallbacksDAO();
                    // When database retry is on and the step has a destination, the message goes
                    // straight to the retry store instead of being sent now, and addStop skips the
                    // direct send; with no destination the step is sent directly.
                    if (AsyncHandler.isRetryFailedCallbacksEnabled()){
                        CallbackDestinations destination = callbacksDAO.getCallbackDestination(cb);
                        if (destination != null){
                            AsyncHandler.CallbackMsg callbackMsg = new AsyncHandler.CallbackMsg(statusChangeReq, corrId, cb, tenantName);
                            AsyncHandler.addFailedCallbackToDB(corrId, cb, callbacksDAO, callbackMsg);
                            addStop = true;
                        }
                    }
                    if (!addStop){
                        try{

                            // After a successful send the record is updated and the step is marked
                            // as processed; a step queued in the retry store is never marked, so
                            // another policy listing it queues it again.
                            RequestStatusChangeServiceImpl impl = RequestStatusChangeServiceImpl.getInstance();
                            impl.processRequestStatusChange(statusChangeReq, cb, tenantName);
                            
                            //request sent successfully
                            dbHelper.updateRecordWithSuccess(corrId);
                            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)){
                                Object objectArray[] = {cb, statusChangeReq.getRequestID(), 
                                    statusChangeReq.getStatus(), 
                                    statusChangeReq.getLocale(), 
                                    statusChangeReq.getTargetGUID(), corrId};
                                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030084", objectArray);
                            }
                            cpState.processedCallback(cb);
                        }catch (Exception e){
                            // callback failed, keep it for a later retry
                            Object objectArray[] = {cb, reqId, e.getMessage()};
                            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030041", objectArray);
                            
                            // The failed message carries its CallbackType; with database retry on
                            // it goes to the retry store under its correlation id, otherwise it
                            // waits in retryHandler for the retry after the loop.
                            AsyncHandler.CallbackMsg callbackMsg = new AsyncHandler.CallbackMsg(statusChangeReq, corrId, cb, tenantName);
                            callbackMsg.setForCallback(callback);
                            if (AsyncHandler.isRetryFailedCallbacksEnabled()){
                                AsyncHandler.addFailedCallbackToDB(corrId, cb, callbacksDAO, callbackMsg);
                            }else {
                                retryHandler.addStatusChangeCallbackFailedMessage(cb, callbackMsg);
                            }

                        }
                    }
                }
            }
            // The in-memory retry runs only when hasSoDRetryCallbacks reports pending messages,
            // and it gets the same dbHelper that created the invocation records.
            boolean retry = retryHandler.hasSoDRetryCallbacks();
            if (retry) retryHandler.retryStatusChangeCallbacks(dbHelper);
            Object objectArray[] = {reqId};
            // This message is logged at WARNING every time the loop finishes, whatever the outcome
            // of the individual sends.
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030155", objectArray);
            return;

        } catch (RequestServiceException e) {
            // A RequestServiceException raised anywhere in the block is logged with the request id
            // and ends processing; steps already sent or queued keep their records.
            Object objectArray[] = {reqId, e.getMessage()};
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030044", objectArray);
            return;
        } 
    }
    
    
}
