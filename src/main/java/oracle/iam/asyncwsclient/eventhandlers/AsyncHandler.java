/*
 * Runs after user, role and role-membership operations finish and sends the matching callback
 * policies' asynchronous web service calls to HTTP endpoints. For a single orchestration, execute
 * builds one request per target and callback, creates an invocation record for each, and only then
 * invokes them, so every record exists before any call goes out. The bulk execute groups notify
 * requests by callback URL and sends each group as one bulk request, and invokeCallbacks does the
 * same work for a request with no orchestration. A failed call is either stored in the
 * failed-callback tables, when the retry-failed-callbacks system property is true, or retried in
 * memory by RetryHandler. CallbackLocalCache shares fetched entities and attribute sets between
 * TargetReader and WSDLMapper during one event, and CallbackProcessingState skips callbacks that
 * are already recorded.
 */
package oracle.iam.asyncwsclient.eventhandlers;

import com.sun.xml.ws.client.ClientTransportException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import oracle.iam.asyncwsclient.impl.AsyncWSClientServiceImpl;
import oracle.iam.asyncwsclient.impl.BasicRequest;
import oracle.iam.asyncwsclient.impl.BulkNotifyRequest;
import oracle.iam.asyncwsclient.impl.LocalizedString;
import oracle.iam.asyncwsclient.impl.Modification;
import oracle.iam.asyncwsclient.impl.NotifyRequestType;
import oracle.iam.asyncwsclient.impl.PostProcessingRequest;
import oracle.iam.asyncwsclient.impl.RequestStatusChangeServiceImpl;
import oracle.iam.asyncwsclient.impl.StatusChangeRequest;
import oracle.iam.asyncwsclient.utils.DBHelper;
import oracle.iam.callbacks.common.CallbackHelper;
import oracle.iam.callbacks.common.CallbackLogger;
import oracle.iam.callbacks.dao.CallbackResultDAO;
import oracle.iam.callbacks.dao.CallbacksDAO;
import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.callbacks.vo.ApplicableCallbacks;
import oracle.iam.callbacks.vo.CallbackConfiguration;
import oracle.iam.callbacks.vo.CallbackDestinations;
import oracle.iam.callbacks.vo.CallbackInvocationResult;
import oracle.iam.callbacks.vo.CallbackPayload;
import oracle.iam.callbacks.vo.CallbackType;
import oracle.iam.callbacks.vo.FailedCallbacks;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleCategoryManager;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.utils.Utils;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.ProcessState;
import oracle.iam.platform.kernel.spi.ConditionalEventHandler;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.wsschema.model.common.pso.DsmlAttr;
import oracle.iam.wsschema.transformer.MultiTenancyUtility;
import oracle.iam.wsschema.transformer.ObjectTransformer;
import oracle.toplink.exceptions.DatabaseException;

/**
 * Serves as both the post-process handler (single and bulk execute, compensate, cancel) and the
 * conditional handler (isApplicable). Per instance it keeps only the lazily loaded role category
 * keys; all other state is static or local to a call.
 */
public class AsyncHandler implements PostProcessHandler, ConditionalEventHandler 
{
 
  /**
   * Orchestration parameter key whose value is the list of user keys in a role-membership
   * operation; getMembershipMapFromOrch reads it.
   */
  private static String USER_KEYS = "userKeys";
  /**
   * Compared case-insensitively with a callback's WSDL version; on a match, notify requests are
   * converted to PostProcessingRequest and sent through processCallback instead of
   * processNotification.
   */
  private static String FA_VERSION_DROP1 = "FA_VERSION_DROP1";
  /**
   * beginIndex and endIndex cut a status-change failure message to at most 128 characters before
   * it is stored, e.g. a 300-character message keeps characters 0 to 127.
   */
  private static int beginIndex = 0;
  private static int endIndex = 128;
  /**
   * Entity type names that EntityReader passes to CallbackHelper.getEntityFromId when it resolves
   * reference values to ids.
   */
  private static String ENTITY_TYPE_USER = "User";
  private static String ENTITY_TYPE_ROLE = "Role";
  /**
   * RetryHandler makes up to RETRY_COUNT rounds and sleeps RETRY_INTERVAL milliseconds before
   * each, so one failing URL can hold the handler thread for about 3 x 5000 ms = 15 seconds.
   */
  private static int RETRY_COUNT = 3;
  private static int RETRY_INTERVAL = 5000;
  /**
   * Orchestration parameter keys for role-membership operations: a single role key takes
   * precedence over the list of role keys.
   */
  private static String SINGLE_ROLE_KEY = "roleKey";
  private static String MULTIPLE_ROLE_KEYS = "roleKeys";

  /**
   * Upper-case user operations accepted by isEventApplicable for non-create user events. The list
   * decides only when there is no request; with a request, the notParent test replaces the list
   * check.
   */
  private static List<String> userOpsHandled =
          Arrays.asList("ADD", "CREATE", "MODIFY", "DELETE", 
                        "SUSPEND", "RESUME", "ENABLE", "DISABLE");

  /**
   * Upper-case role operations accepted for non-create role events; with a request, the event must
   * also be for a request that is not a parent.
   */
  private static List<String> roleOpsHandled =
          Arrays.asList("ADD", "CREATE", "MODIFY", "DELETE");

  /**
   * Legacy role operations that handleOldRoleOrch rewrites to the RoleUser type, with CREATE for
   * the assign variants and DELETE for the remove variants.
   */
  private static List<String> oldRoleOps = 
          Arrays.asList("ASSIGNROLES", "REMOVEROLES", "SELFASSIGNROLES", "SELFREMOVEROLES");
    
    /**
     * Set only after the property has been read without a configuration exception, so a failed
     * read is tried again on the next call to isRetryFailedCallbacksEnabled.
     */
    private static boolean initialized = false;
    private static boolean retryFailedCallbacksEnabled = false;
    
    /**
     * Returns the cached retry flag. Until one read of the property succeeds, each call reads it
     * again, and the flag stays false while reads keep failing.
     */
    public static boolean isRetryFailedCallbacksEnabled() {
        if(!initialized) {
            initialized = initRetryCallbackFlag();
        }
            
        return retryFailedCallbacksEnabled;
    }
    
    /**
     * Reads the retry property and sets the static flag to true only when the value is non-null
     * and Boolean.valueOf accepts it as true (e.g. "TRUE" or "true"; "yes" gives false). It
     * returns true when the read completed and false on a SystemConfigurationServiceException,
     * leaving the flag unchanged.
     */
    private static boolean initRetryCallbackFlag() {
        try {
            SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
            // Get Property from Configuration.
            SystemProperty prop = scs.getSystemProperty("OIM.RetryFailedCallbacks");
            String retryEnabled = prop.getPtyValue();
            Object[] params = { retryEnabled };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, 
                                         "IAM-2030178", params);
            // The flag is reset before the value is tested, so a read of a false or missing value
            // switches off a flag that was set earlier.
            retryFailedCallbacksEnabled = false;
            if(retryEnabled != null && Boolean.valueOf(retryEnabled)) {
                retryFailedCallbacksEnabled = true;
            }
        } catch(SystemConfigurationServiceException e) {
            Object[] params = { e.getMessage() };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, 
                                         "IAM-2030177", params);
            return false;
        }

        return true;
    }
    

  /**
   * Upper-cased attribute ids gathered for exclusion: password fields, login and reset counters,
   * the disabled flag, the role LDAP GUID and DN, and FAOpData. Because the entries are
   * upper-cased, a lookup must also upper-case the name it checks.
   */
  static List<String> attrsToExclude = 
          Arrays.asList(UserManagerConstants.AttributeName.PASSWORD.getId().toUpperCase(),
                        UserManagerConstants.AttributeName.PASSWORD_GENERATED.getId().toUpperCase(),
                        UserManagerConstants.AttributeName.PWD_EXPIRE_DATE.getId().toUpperCase(),
                        UserManagerConstants.AttributeName.LOGIN_ATTEMPTS_CTR.getId().toUpperCase(),
                        UserManagerConstants.AttributeName.PWD_RESET_ATTEMPTS_CTR.getId().toUpperCase(),
                        UserManagerConstants.AttributeName.IS_USER_DISABLED.getId().toUpperCase(),
                        RoleManagerConstants.RoleAttributeName.LDAP_GUID.getId().toUpperCase(), 
                        RoleManagerConstants.RoleAttributeName.LDAP_DN.getId().toUpperCase(), 
                        "FAOpData".toUpperCase());  
    
  /**
   * Upper-cased names of attributes whose value is a user key; isTransformableAttribute and
   * flattenReferenceValues use this list to replace such a key with the user's target id
   * attribute.
   */
  private static List<String> userTypeReferenceAttributes = 
          Arrays.asList(UserManagerConstants.AttributeName.MANAGER_KEY.getId().toUpperCase(), 
                        ObjectTransformer.IdentityAttribute.MANAGER.getName().toUpperCase(),  // this is a constant
                        RoleManagerConstants.RoleAttributeName.OWNER_KEY.getId().toUpperCase());    
  
  /**
   * Attributes holding a role category key; flattenReferenceValues replaces the key with the
   * category name.
   */
  private static List<String> roleCategoryReferenceAttributes = 
          Arrays.asList(RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId().toUpperCase(), 
                        RoleManagerConstants.ROLE_CATEGORY_NAME.toUpperCase());
 
  /**
   * Attribute holding a user's organization key; flattenReferenceValues replaces it with the
   * organization name.
   */
  private static List<String> userOrgReferenceAttributes = 
          Arrays.asList(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId().toUpperCase());
  
  /**
   * Upper-cased attribute names holding role keys, resolved to the role id attribute by
   * flattenReferenceValues; when a name is also in the user list, the user list wins.
   */
  private static List<String> roleTypeReferenceAttributes = 
          Arrays.asList("PARENT ROLE KEY", "parentRole".toUpperCase(), "childRole".toUpperCase());  
  
  
  /**
   * Keys of the role categories found by setOOTBRoleCategories. Each event's CallbackLocalCache
   * gets this set, and EntityReader.getRoleIDAttrs skips roles in these categories.
   */
  private Set<String> ootbRoleCategoryKeys = null;
  
  /**
   * Set to true after the first load attempt even when the search failed, so a failed load is not
   * repeated and the key set stays empty.
   */
  private boolean ootbCatsInited = false;

  /**
   *  Constructor
   */
  public AsyncHandler() 
  {
  }

  @Override
  public void initialize(HashMap<String, String> parameters) 
  {
  }

  /**
   * Gate checked before execute. A null orchestration is not applicable. A BulkRequest target
   * returns true without a policy check because its real entity type is known only from the
   * request model, which execute reads. Otherwise it answers whether any POST_PROCESS policy
   * exists for the type and operation.
   */
  @Override
  public boolean isApplicable(AbstractGenericOrchestration orchestration) 
  {
    boolean ret = false;
    
    if (orchestration == null)
    {
      CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030114");
      return false;
    }
        
    OrchestrationTarget target = orchestration.getTarget();
    String ttype = target == null ? null : target.getType();
    String operation = orchestration.getOperation();

    // The handler executes even for Bulk Operation, so we will proceed on that front
    boolean bulkRequest = "BulkRequest".equalsIgnoreCase(ttype);
    if (bulkRequest)
    {
      CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030145");
      return true;
    }
    
    // Maps legacy role operations before the policy lookup, e.g. Role with ASSIGNROLES becomes
    // RoleUser with CREATE, so that membership policies match.
    String[] newRoleOrch = TargetReader.handleOldRoleOrch(ttype, operation);
    if (newRoleOrch != null)
    {
      ttype = newRoleOrch[0];
      operation = newRoleOrch[1];
    }
    
    ret = CallbackHelper.hasApplicablePoliciesForEvent(CallbackConfiguration.ProvisioningStep.POST_PROCESS, ttype, operation);   
     
    
    Object[] params = { ret };
    CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030146", params);
        
    return ret;
  }

  /**
   * Single-entity handler. It matches policies, builds one request per target for each callback of
   * each policy, records every invocation first, then sends them. It returns null when at least
   * one callback-only (initiate) request was sent, so the event waits for the asynchronous reply;
   * otherwise it returns a result with processing wait off and any warnings.
   */
  @Override
  public EventResult execute(long processId, long eventId, 
                             Orchestration orchestration) 
  {    
    OrchestrationEngine orchEngine = Platform.getService(OrchestrationEngine.class);    
    List<String> warnings = new ArrayList<String>();

    if (orchestration == null) 
    {
        Object[] params = { processId, eventId };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030005", params);
        // setEventResult adds the warnings and turns processing wait off; it returns null only
        // when the engine or result is null or adding fails.
        return setEventResult(orchEngine, processId, eventId, new EventResult(), "(orchestration == null)", warnings);
    }

    Request request = null;    
    
    try 
    {
      // The request comes from the current context. It is null for direct operations that were not
      // made through a request, and later steps treat null as a direct or non-request event.
      request = CallbackHelper.getRequestFromContext();
    } 
    catch(Exception ex) 
    {
        Object[] params = { processId, eventId, ex.getMessage() };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030006", params);
        return setEventResult(orchEngine, processId, eventId, new EventResult(), "getRequest exception", warnings);
    }
    
    if(request != null) {
        Object[] reqParams = { request.getRequestID() };
        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, 
                                     "IAM-2030050", reqParams);                 
    }

    if (request == null && CallbackLogger.LOGGER.isLoggable(Level.FINE)) 
    {
        Object[] params = { processId, eventId};
        CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030007", params);
    }
       
    // typeOp[2] is "true" only when the target type was BulkRequest; in that case the type and
    // operation come from the request model and not from the orchestration.
    String[] typeOp = TargetReader.getTargetTypeAndOperation(orchestration, processId, eventId, request);
    String ttype = typeOp[0];
    String operation = typeOp[1];
    boolean bulkRequest = Boolean.parseBoolean(typeOp[2]);
       
    if (ttype == null || ttype.isEmpty() || operation == null || operation.isEmpty()) 
    {
        Object[] params = { processId, eventId, ttype, operation };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030045", params);
        return setEventResult(orchEngine, processId, eventId, new EventResult(), "(ttype == null)", warnings);
    }  
    
    // The process state is used only for membership events, where a positive parent process id
    // makes isEventApplicable return false.
    ProcessState pstate = orchEngine.getProcessState(processId);    
    
    // A direct create is a User or Role create with no request. isEventApplicable returns false
    // for it because creates require a request, but instead of ending here such events continue,
    // and only policies whose allowCreateCallbacks is DIRECT or ALL are run below.
    boolean isDirectCreateOperation = isDirectUserCreateOperation(request, ttype, operation) || 
                                      isDirectRoleCreateOperation(request, ttype, operation);        
    
    boolean goAhead = isEventApplicable(ttype, operation, request, pstate);         
    
    Object[] result_params = { processId, eventId, ttype, operation, goAhead };
    CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030147", result_params);
    
    if (!goAhead)
    {
      if (!isDirectCreateOperation)
      {
        Object[] params = { processId, eventId, ttype, operation };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030030", params);
        return setEventResult(orchEngine, processId, eventId, new EventResult(), "", warnings);        
      }
      else 
      {
        Object[] params = { processId, eventId, ttype, operation };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030185", params);
      }
    }
        
    // With no request, reqID is null and reqKey is -1; both go only into logs and invocation
    // records.
    String reqID = (request == null ? null : request.getRequestID());
    long reqKey = request == null ? -1 : request.getRequestKey();
    // Stores this orchestration's process and event ids on the request row. A failure is logged
    // and callbacks still run.
    if(request != null) {
        try {
            RequestRepository reqRepos = RequestRepository.getInstance();
            reqRepos.updateRequestOrchID(reqKey, processId);
            reqRepos.updateRequestEventID(reqKey, eventId);
        } catch(Exception e) {
            e.printStackTrace();
            Object[] params = { reqID, e.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030031", params);
        }
    }

    // The entity id is put into the orchestration parameter map under "entityId" so that the
    // policy matcher can test conditions on it.
    String entityId = TargetReader.getTargetId(orchestration, ttype, operation);  
    HashMap<String, Serializable> contextParams = orchestration.getParameters();
    contextParams.put("entityId", entityId);  
    HashMap<String, Serializable>  interEventData = orchestration.getInterEventData();
    
    // The matcher holds the POST_PROCESS policies for this type and operation; getMatchedCallbacks
    // keeps those whose conditions pass against the parameters, the inter-event data and the
    // request.
    CallbackHelper.PolicyMatcher pMatcher = CallbackHelper.getPolicyMatcher(CallbackConfiguration.ProvisioningStep.POST_PROCESS, ttype, operation);
    
    List<ApplicableCallbacks> pols = pMatcher.getMatchedCallbacks(contextParams, interEventData, request);
         
    if (pols == null || pols.size() == 0)
    {
        EventResult er = setEventResult(orchEngine, processId, eventId, new EventResult(), "pols == null", warnings);               
 
        if(CallbackLogger.LOGGER.isLoggable(Level.INFO)) {
            Object[] params = { processId, eventId, reqID, reqKey };
            CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030009", params);
        }

      return er;
    }
             
    String[] targetIds = null;
    String targetId = null;
    int numTargets = 0;
    
    CallbackHelper.EVENT_TYPE eType = CallbackHelper.getEventType(ttype, operation);
    // One cache per event, read and filled by TargetReader and WSDLMapper, so an entity fetched to
    // find the GUID is reused when the payload is built.
    CallbackLocalCache localCache = new CallbackLocalCache(eType, request, contextParams, processId, eventId);     
    
    // Loads the excluded role category keys once per handler instance, then hands the set to the
    // cache.
    if(!ootbCatsInited) {
        setOOTBRoleCategories();
    }
    localCache.setExcludedRoleCategories(ootbRoleCategoryKeys); 
    
    // Analyze WSDL Mappers to set ID attributes
    Set<String> targetIDAttrs = CallbackHelper.getTargetIDAttributes(pols);
    Set<String> roleIDAttrs = CallbackHelper.getRoleIDAttributes(pols);   
    roleIDAttrs.add(RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId());
    
    localCache.put(CallbackLocalCache.CACHE_KEY.TARGET_ID_ATTRIBUTES, targetIDAttrs); 
    localCache.put(CallbackLocalCache.CACHE_KEY.ROLE_ID_ATTRIBUTES, roleIDAttrs); 
    
    // For membership events, the user-to-roles map is built first and WSDLMapper.filterPolicies
    // narrows the policies with it; if none remain, the event ends with a plain result.
    boolean roleMemberOp = CallbackHelper.isEntityTypeMember(ttype);  
    HashMap<String, Set<String>> userRoleMap = null;
    if (roleMemberOp) 
    {
      userRoleMap = RoleMemberOpReader.getRoleMembershipMap(contextParams, request, bulkRequest);
      localCache.put(CallbackLocalCache.CACHE_KEY.USER_ROLE_MAP, userRoleMap);        
      pols = WSDLMapper.filterPolicies(pols, userRoleMap, localCache);
      if (pols == null || pols.size() == 0)
      {          
        EventResult er = setEventResult(orchEngine, processId, eventId, new EventResult(), "pols == null", warnings);             

        if(CallbackLogger.LOGGER.isLoggable(Level.INFO)) {
            Object[] params = { processId, eventId, reqID, reqKey };
            CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030009", params);
        }

        return er;
      }
    }    
          
    // Every user key in the membership map is a separate target; other events have only the
    // orchestration's entity id, and a null id means zero targets, so the loops below do nothing.
    if (roleMemberOp)  
    {
      targetIds = TargetReader.getTargetsForMemberOp(userRoleMap);                
      numTargets = (targetIds == null ? 0 : targetIds.length);
      if (numTargets == 1)
        targetId = targetIds[0];
    }
    else
    {
      targetId = TargetReader.getTargetId(orchestration, ttype, operation);
      numTargets = (targetId == null ? 0 : 1);
    }

    String targetGuid = null;
    String[] targetGuids = null;

    // With exactly one target, targetId and targetGuid are used; with more, targetIds[k] and
    // targetGuids[k] are paired by index in the loops below.
    if (numTargets > 1)
      targetGuids = TargetReader.getTargetGuids(orchestration, localCache, ttype,
                                                targetIds, processId, eventId);
    else   
      targetGuid = TargetReader.getTargetGuid(orchestration, localCache, ttype, targetId, processId, eventId);
                                                           
    CallbackHelper.getCallbackResultDAO(); 
      
    // Loads the results already stored for this process and event, so a re-executed event skips
    // callbacks recorded before. initState throws EventFailedException only when the DAO error is
    // caused by a DatabaseException.
    CallbackProcessingState cpState = new CallbackProcessingState(processId);  // NOTE: For all types, this is orchestration
    cpState.initState(processId, eventId);
    
    boolean waitForResponse = false; 

    BasicRequest postProcRequest = null; 
    
    // Holds failed messages for in-memory retries, one message at a time; it is used only when the
    // retry-failed-callbacks flag is off.
    RetryHandler retryHandler = new RetryHandler(processId, eventId, false);
    
    DBHelper dbHelper = new DBHelper(); 
    
    // Messages are only collected in this first pass; invocation happens in the second loop, after
    // every invocation record has been created.
    List<CallbackMsg> msgs = new ArrayList<CallbackMsg>();
            
    for(ApplicableCallbacks apol : pols)
    {            
      List<CallbackType> callbacks = apol.getAsyncCallbacks();
      
      // The tenant name is non-null only in a multi-tenant environment where the GUID lookup
      // succeeds.
      String tenantName = getTenantName(apol.getTenantGUID());
              
      if (callbacks == null || callbacks.size() <= 0) {
        if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
            Object[] params = { apol.getPolicyName() };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030103", params);              
        }
        continue;
      }      
      
      String allowCreateCallbacks = apol.getAllowCreateCallbacks();
      
      String performNonRequestCreateOperation = null;

      boolean isDirectApplicable = 
          isDirectCreateCallbacksApplicable(request, allowCreateCallbacks);

      // For a direct create, a policy is skipped unless allowCreateCallbacks is DIRECT or ALL;
      // when it qualifies, the value is passed to WSDLMapper. For other events
      // performNonRequestCreateOperation stays null.
      if (isDirectCreateOperation && !isDirectApplicable)
      {
        Object[] params = { processId, eventId, ttype, operation };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030186", params);
        continue;
      }
      else if (isDirectCreateOperation && isDirectApplicable)
      {
        performNonRequestCreateOperation = allowCreateCallbacks;
        Object[] params = { performNonRequestCreateOperation, processId, eventId, ttype, operation };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030187", params);
      }
      
      if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
      {
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030054");
      }                       
      
      // Callback-only policies get a PostProcessingRequest, sent with processCallback, which makes
      // the event wait; other policies get a NotifyRequestType, which is sent and marked
      // successful right away.
      boolean callbackOnly = apol.isCallbackOnly();      
      
      for (int k = 0; k < numTargets; k++)
      {
        String tid = null, tguid = null;
        if (numTargets == 1)
        {
          tid = targetId;
          tguid = targetGuid;
        }
        else
        {
          tid = targetIds[k];
          tguid = targetGuids[k];
        }
        // A new request object is made for each target, so data mapped for one target does not
        // carry over to the next.
        if (callbackOnly)
          postProcRequest = new PostProcessingRequest();
        else 
          postProcRequest = new NotifyRequestType();               

           // WSDLMapper fills the request from the cache and entities; false means nothing was
           // mapped, and this target is skipped for this policy.
           boolean addedData = 
             WSDLMapper.requestDataToPostRequest(postProcRequest, tid, tguid, reqID, 
                                                 ttype, operation, 
                                                 null, localCache, apol,
                                                 performNonRequestCreateOperation);

          if(!addedData) 
          {
            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
            {
              Object[] params = { apol.getPolicyName() };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030056", params);
            }
            continue;
          }                   
                    
          // The count includes null callback entries. The first callback uses the built
          // PostProcessingRequest, and each later one gets a shallow copy, because each carries
          // its own correlation id. For example, with two URLs the first uses the original with
          // record id 10, and the second uses a copy with record id 11.
          int numReqsNeeded = 0;
                    
          for(CallbackType callback :  callbacks)
          {
            numReqsNeeded++;
            if(callback == null)
              continue;
            String cb = callback.getStepName();
            if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
            {
              Object[] params = { processId, eventId, cb };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030011", params);
            }
            if(cb == null)
              continue;
            // The key tid:url limits deduplication to one target. A callback counts as done if
            // either this key or the plain URL is among the stored results or was marked earlier
            // in this run, checked case-insensitively.
            String prefix = tid + ":" + cb;
            boolean done = cpState.alreadyProcessed(prefix) || cpState.alreadyProcessed(cb);
            if(done)
            {
              if(CallbackLogger.LOGGER.isLoggable(Level.FINE))
              {
                Object[] params = { cb, processId, eventId };
                CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030012", params);
              }
              continue;
            }
            long id = 0L;
            
            try 
            {
              // The invocation record id becomes the correlation id that links the later success
              // or failure update, and any asynchronous reply, to this call.
              id = dbHelper.createInvocationRecord(processId, eventId, reqID, null, cb);
              if(callbackOnly) 
              {
                PostProcessingRequest preq = null;
                if (numReqsNeeded == 1)
                  preq = (PostProcessingRequest)postProcRequest;
                else
                  preq = shallowCopy2PostProcRequest(postProcRequest); // need a separate one for each DB Record
                  
                preq.setCorrelationID(Long.toString(id));
                // Order 0 is used because single-entity messages have no bulk position.
                CallbackMsg msg = new CallbackMsg(0, preq, id, true, tenantName); // orchestration is always this way                            
                msg.setForCallback(callback);
                msgs.add(msg);
              }                     
              else
              {
                // Notify requests are not copied, so every callback of the policy for this target
                // shares one NotifyRequestType.
                CallbackMsg msg = new CallbackMsg(0, (NotifyRequestType)postProcRequest, id, false, tenantName);
                msg.setForCallback(callback);
                msgs.add(msg);
              }
              // Marks the tid:url key, so the same URL for the same target from a later policy is
              // skipped, while the same URL for another target is still sent.
              cpState.processedCallback(prefix);
            } // Note: cpState is now per Entity
            catch (Exception e) 
            {
              String err = e.getClass().getName();
              dbHelper.updateRecordWithFailure(id, err);
              warnings.add(cb + ":" + err);
            }
          }  
      }      
    }          
             
    // Second pass: each collected message is sent or stored, in the order it was collected.
    CallbacksDAO callbacksDAO = CallbackHelper.getCallbacksDAO();
    for(CallbackMsg msg : msgs)
    {                  
      BasicRequest breq = msg.getRequest();
      long id = msg.getCorrelationId();
      CallbackType callback = msg.getForCallback();
      String cb = callback.getStepName();
      
      // When the retry flag is on and the destination already has pending failed callbacks, the
      // message is stored behind them in the failed tables and is not sent now.
      boolean addStop = checkFailedCallbacks(callbacksDAO, cb);
      if(addStop) {
          CallbackMsg callbackMsg = new CallbackMsg(0, breq, id, msg.isCallbackMsg(), msg.getTenantName());
          callbackMsg.setForCallback(callback);

          addFailedCallbackToDB(id, cb, callbacksDAO, callbackMsg);
          
          if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                Object[] params = { cb, id };
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030410", params);
            }
  
      }
      // Destinations with pending failed callbacks are not invoked; the message is queued instead
      if(!addStop) { 
      
          try
          {
            if (breq != null) 
            {
              // An initiate call sets waitForResponse, so the method returns null and the event
              // stays open for the reply; a notify record is marked successful as soon as the call
              // returns.
              if (msg.isCallbackMsg())
              {
                invokeInitiate(msg); 
                waitForResponse = true;
              }            
              else
              {
                invokeNotify(msg);            
                dbHelper.updateRecordWithSuccess(id);
              }
            }
            if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
              Object[] params = { cb };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030055", params);
            }
          }
          catch(Exception e) 
          {
            // Both branches rebuild a fresh message for the failed call. With the retry flag on,
            // it is stored in the failed tables; otherwise RetryHandler keeps it and a warning
            // naming the URL and exception class is added.
            Object[] params = { cb, processId, eventId, e.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030014", params);

              CallbackMsg callbackMsg = new CallbackMsg(0, breq, id, msg.isCallbackMsg(), msg.getTenantName());
              callbackMsg.setForCallback(callback);
              boolean added = false;
              if(retryFailedCallbacksEnabled) {
                  added = addFailedCallbackToDB(id, cb, callbacksDAO, callbackMsg);
              } else {
                retryHandler.addFailedMessage(cb, callbackMsg); // to be retried after all normal invocation is done
                String err = e.getClass().getName();
                warnings.add(cb + ":" + err);
              }
          } 
      } 
    }
    
    // This local variable reads the flag again; in-memory retries run only when the flag is off.
    boolean retryFailedCallbacksEnabled = isRetryFailedCallbacksEnabled();
    if(!retryFailedCallbacksEnabled) {
        boolean retry = retryHandler.hasRetryEvents();
        if (retry)
            waitForResponse |= retryHandler.retryEvents(dbHelper, warnings);        
    }
      
    // Returning null leaves the orchestration waiting for the asynchronous response.
    if (!waitForResponse)
    {
        // to complete synchronous processing
        orchEngine = Platform.getService(OrchestrationEngine.class);
        return setEventResult(orchEngine, processId, eventId, new EventResult(), "(waitForResponse == false)", warnings);        
    }
    else
    {
      return null;
    }
  }
  
    /**
     * With the retry flag on, stores the message as a payload, finds the destination row for the
     * URL or creates one, and adds a failed-callback row with the current time that links the
     * invocation id, destination and payload. It returns true only when every step succeeds; it
     * returns false when the flag is off or a CallbackException is thrown.
     */
    public static boolean addFailedCallbackToDB(long id, String url, CallbacksDAO callbacksDAO, CallbackMsg callbackMsg) {
            boolean ret = false;
            boolean retryFailedCallbacksEnabled = isRetryFailedCallbacksEnabled();
             CallbackDestinations destinationId = null;
            if(retryFailedCallbacksEnabled) {
                CallbackPayload payload = new CallbackPayload();
                payload.setCallbackPayloadData((Serializable)callbackMsg);
                Long payloadId = 0l;
                try {
                     payloadId = callbacksDAO.addCallbackPayload(callbackMsg);
                     Long destId = 0l;
                     destinationId = callbacksDAO.getCallbackDestination(url);
                     if(destinationId == null) {
                         destId = callbacksDAO.addCallbackDestination(url);
                     } else {
                         destId = destinationId.getCallbackDestinationId();
                     }
                    callbacksDAO.addFailedCallbacks(id, destId, payloadId, Calendar.getInstance());
                    ret = true;
                } catch(CallbackException cbe) {
                    Serializable params[] = { cbe.getMessage() };
                    CallbackLogger.LOGGER.log(Level.SEVERE, "IAM-2030407", params);
                    ret = false;
                }

            } 
            return ret;
    }
    
    /**
     * True only when the retry flag is on, a destination row exists for the URL, and
     * getFailedCallbacks with that destination id and a second argument of 1 returns a non-empty
     * list; callers then store the message in the failed tables without sending it.
     */
    private static boolean checkFailedCallbacks(CallbacksDAO callbacksDAO, String url) {
        boolean ret = false;
        boolean retryFailedCallbacksEnabled = isRetryFailedCallbacksEnabled();
        CallbackDestinations destinationId = null;
        if(retryFailedCallbacksEnabled) {
            destinationId = callbacksDAO.getCallbackDestination(url);
            if(destinationId != null) {
                List<FailedCallbacks> result = callbacksDAO.getFailedCallbacks(destinationId.getCallbackDestinationId(),
                                                                                  1);
                if(result != null && result.size() != 0) {
                    ret = true;
                }
            }
        }
        return ret;    
    }
  
    /**
     * True only for a User create with no request, which isEventApplicable always rejects.
     */
    private boolean isDirectUserCreateOperation(Request request, 
                                                String ttype, String operation)
    {
       return ((request == null) && CallbackHelper.isEntityTypeUser(ttype) && 
               CallbackHelper.isOperationCreate(operation)); 
    }
    
    /**
     * True only for a Role create with no request, the counterpart of the user check above.
     */
    private boolean isDirectRoleCreateOperation(Request request, 
                                                String ttype, String operation)
    {
       return ((request == null) && CallbackHelper.isEntityTypeRole(ttype) && 
               CallbackHelper.isOperationCreate(operation)); 
    }   

    /**
     * Requires no request and an allowCreateCallbacks value of DIRECT or ALL, compared
     * case-insensitively; e.g. "all" passes and "RECON" fails.
     */
    private boolean isDirectCreateCallbacksApplicable(Request request, 
                                                      String allowCreateCallbacks)
    {
      return ((request == null) && (allowCreateCallbacks != null) && 
              (allowCreateCallbacks.equalsIgnoreCase("DIRECT") || 
               allowCreateCallbacks.equalsIgnoreCase("ALL")));        
    }    

    /**
     * The bulk and invokeCallbacks paths have no request, so only the type and operation are
     * tested here.
     */
    private boolean isReconUserCreateOperation(String ttype, String operation)
    {
       return (CallbackHelper.isEntityTypeUser(ttype) && 
               CallbackHelper.isOperationCreate(operation)); 
    }
    
    private boolean isReconRoleCreateOperation(String ttype, String operation)
    {
       return (CallbackHelper.isEntityTypeRole(ttype) && 
               CallbackHelper.isOperationCreate(operation)); 
    }    
    
    /**
     * Recon creates run only for policies whose allowCreateCallbacks is RECON or ALL, compared
     * case-insensitively; null fails.
     */
    private boolean isReconCreateCallbacksApplicable(String allowCreateCallbacks)
    {
      return ((allowCreateCallbacks != null) && 
              (allowCreateCallbacks.equalsIgnoreCase("RECON") || 
               allowCreateCallbacks.equalsIgnoreCase("ALL")));                
    }
    
  @Override
  public void compensate(long processId, long eventId, 
                         AbstractGenericOrchestration orchestration) 
  {
  }

  /**
   * Cancellation is not supported; the return value is always false.
   */
  @Override
  public boolean cancel(long processId, long eventId, 
                        AbstractGenericOrchestration orchestration) 
  {
    return false;
  }

  /**
   * Bulk handler. For each entity id, it matches each policy against that entity's parameters,
   * builds a NotifyRequestType per target, and groups the messages by callback URL; each group is
   * then sent as one BulkNotifyRequest. Callback-only requests are never built here, so the method
   * always returns a result with processing wait off.
   */
  @Override
  public BulkEventResult execute(long processId, long eventId, 
                                 BulkOrchestration orchestration) 
  {    
    OrchestrationEngine orchEngine = Platform.getService(OrchestrationEngine.class);    
    List<String> warnings = new ArrayList<String>();
    
    if (orchestration == null) 
    {
        Object[] params = { processId, eventId };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030005", params);
        return (BulkEventResult) setEventResult(orchEngine, processId, eventId, new BulkEventResult(), "(orchestration == null)", warnings);
    }
    // One parameter map per entity, or a single map shared by all entities.
    HashMap<String, Serializable>[] bulkParams = orchestration.getBulkParameters();
    
    if(bulkParams == null) 
    {
      Object[] params = { processId, eventId };
      CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030093", params);
      return (BulkEventResult) setEventResult(orchEngine, processId, eventId, new BulkEventResult(), "(bulkParams == null)", warnings);
    }
    
    
    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, 
                                 "IAM-2030050");                 
                     
    // The type and operation are read straight from the bulk target and orchestration, with no
    // request-model lookup and no legacy role mapping.
    String[] typeOp = TargetReader.getTargetTypeAndOperation(orchestration);
    String ttype = typeOp[0], operation = typeOp[1];
    String[] entityIds = TargetReader.getTargetIds(orchestration);
    if (entityIds == null || entityIds.length == 0)
    {
      Object[] params = { processId, eventId, ttype, operation };
      CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030045", params);
      return (BulkEventResult) setEventResult(orchEngine, processId, eventId, new BulkEventResult(), "(entityIds == null)", warnings);
    }  

    ProcessState pstate = orchEngine.getProcessState(processId); 
    
    // With a null request, isEventApplicable returns false for creates, so User and Role creates
    // continue only through policies that allow RECON or ALL.
    boolean isReconCreateOperation = isReconUserCreateOperation(ttype, operation) ||
                                     isReconRoleCreateOperation(ttype, operation);

    boolean goAhead = isEventApplicable(ttype, operation, null, pstate); 
    if (!goAhead)
    {
      if (!isReconCreateOperation)
      {
        Object[] params = { processId, eventId, ttype, operation };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030030", params);
        return (BulkEventResult) setEventResult(orchEngine, processId, eventId, new BulkEventResult(), "", warnings);
      }
      else 
      {
        Object[] params = { processId, eventId, ttype, operation };
        CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030188", params);
      }      
    } 
    
    // numParams may differ from numEntities. One map is shared by every entity; otherwise entity i
    // gets map i, or null when i >= numParams. For example, with 3 entities and 2 maps, entity 2
    // gets null and a new map is made for it below.
    int numEntities = entityIds.length;
    int numParams = bulkParams.length;
    
    CallbackHelper.PolicyMatcher pMatcher = CallbackHelper.getPolicyMatcher(CallbackConfiguration.ProvisioningStep.POST_PROCESS, ttype, operation);
    
    // All policies for the event are returned here; matching is done per entity below
    List<ApplicableCallbacks> cbForEvent = pMatcher.getAllPoliciesForEvent();

    if ((cbForEvent == null) || (cbForEvent.size() <= 0)) 
    {
      BulkEventResult er = (BulkEventResult) setEventResult(orchEngine, processId, eventId, new BulkEventResult(), "(cbForEvent == null)", warnings);             

        if(CallbackLogger.LOGGER.isLoggable(Level.INFO)) {
            Object[] params = { processId, eventId, null, null };
            CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030009", params);
        }

      return er;
    }
    
    Set<String> targetIDAttrs = CallbackHelper.getTargetIDAttributes(cbForEvent);
    Set<String> roleIDAttrs = CallbackHelper.getRoleIDAttributes(cbForEvent);
    roleIDAttrs.add(RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId());
    CallbackProcessingState cpState = new CallbackProcessingState(processId);  // NOTE: For all types, this is orchestration
    // The batch size is the entity count, so per-message slots can be marked. Orders come from
    // numMsgs, which starts at 1 and counts built requests; an order at or above the batch size is
    // not recorded in this run.
    cpState.initState(processId, eventId, numEntities); 

    CallbackHelper.EVENT_TYPE eType = CallbackHelper.getEventType(ttype, operation);
    // The cache starts without a request or parameters; cleanInit sets the parameters for each
    // entity.
    CallbackLocalCache localCache = new CallbackLocalCache(eType, null, null, processId, eventId);
    
    if(!ootbCatsInited) {
        setOOTBRoleCategories();
    }
    localCache.setExcludedRoleCategories(ootbRoleCategoryKeys);     
    
    // Callback URL mapped to the messages for it, across all entities, so each URL gets one bulk
    // call.
    HashMap<String, List<CallbackMsg>> callbackMessages = new HashMap<String, List<CallbackMsg>>();
    
    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
      Object[] params = { numEntities };
      CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030104", params);
    }
    int numMsgs = 0;
    HashMap<String, Serializable> orchParam;
    
    for(int orchIndex = 0; orchIndex < numEntities; orchIndex++)
    {            
      orchParam = null;
      List<ApplicableCallbacks> entityCbs = cbForEvent;
      if (numParams == 1)
        orchParam = bulkParams[0];
      else 
        orchParam = (orchIndex < numParams ? bulkParams[orchIndex] : null);
      
      // cleanInit empties the cache, so entities fetched for one entity are not reused for the
      // next. The id attribute sets must therefore be put back each time.
      localCache.cleanInit(null, orchParam);      
      localCache.put(CallbackLocalCache.CACHE_KEY.TARGET_ID_ATTRIBUTES, targetIDAttrs); 
      localCache.put(CallbackLocalCache.CACHE_KEY.ROLE_ID_ATTRIBUTES, roleIDAttrs);       
      
      boolean roleMemberOp = CallbackHelper.isEntityTypeMember(ttype);  
      HashMap<String, Set<String>> userRoleMap = null;
      if (roleMemberOp) 
      {
        // With no request here, the membership map comes only from this entity's orchestration
        // parameters.
        userRoleMap = RoleMemberOpReader.getRoleMembershipMap(orchParam, null, false);
        localCache.put(CallbackLocalCache.CACHE_KEY.USER_ROLE_MAP, userRoleMap);        
        // The filtered list applies to this entity only. An empty result skips the entity.
        entityCbs = WSDLMapper.filterPolicies(cbForEvent, userRoleMap, localCache);
        if (entityCbs == null || entityCbs.size() == 0)
          continue;
      }      
      
      for(ApplicableCallbacks ac : entityCbs)
      {
        List<CallbackType> callbacks = ac.getAsyncCallbacks();
        
        String tenantName = getTenantName(ac.getTenantGUID());
               
        if ((callbacks == null) || (callbacks.size() <= 0)) 
        {
          if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
          {
            Object[] params = { ac.getPolicyName() };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030103", params);              
          }
          continue;
        }  
        
        String allowCreateCallbacks = ac.getAllowCreateCallbacks();
        
        String performNonRequestCreateOperation = null;

        boolean isReconApplicable = 
            isReconCreateCallbacksApplicable(allowCreateCallbacks);

        // Recon creates skip policies that do not allow RECON or ALL; for other events
        // performNonRequestCreateOperation stays null.
        if (isReconCreateOperation && !isReconApplicable)
        {
          Object[] params = { processId, eventId, ttype, operation };
          CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030189", params);
          continue;
        }
        else if (isReconCreateOperation && isReconApplicable)
        {
          performNonRequestCreateOperation = allowCreateCallbacks;
          Object[] params = { performNonRequestCreateOperation, processId, eventId, ttype, operation };
          CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030190", params);
        }        
                
        // Policy matching uses the id of the entity at orchIndex as entityId, the same entity
        // used as the target below.
        String entityID = entityIds[orchIndex];
        // When numParams is 1, the same map object serves every entity, so "entityId" is
        // overwritten before each match and the condition sees the current entity.
        if (orchParam == null)
          orchParam = new HashMap<String, Serializable>();
        orchParam.put("entityId", entityID);                                                              
        // The policy is matched with a null request, so only the parameters and the inter-event
        // data can satisfy its conditions.
        boolean match = pMatcher.matchPolicy(ac.getPolicyName(), orchParam,
                                             orchestration.getInterEventData(), 
                                             null);
        if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
          Object[] params = { ac.getPolicyName(), match };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030105", params);
        }
        if(!match) 
          continue;
        
        String[] targetIds = null;
        String targetId = null;
        int numTargets = 0;
        String targetGuid = null;
        String[] targetGuids = null;
        
        if (roleMemberOp)  
        {
          targetIds = TargetReader.getTargetsForMemberOp(userRoleMap);                
          numTargets = (targetIds == null ? 0 : targetIds.length);
          if (numTargets == 1)
            targetId = targetIds[0];
        }
        else
        {
          // A non-membership entity is its own single target.
          targetId = entityIds[orchIndex];
          numTargets = 1;
        }
        
        if (numTargets > 1)
          targetGuids = TargetReader.getTargetGuids(orchestration, localCache, ttype, targetIds, processId, eventId);
        else   
          targetGuid = TargetReader.getTargetGuid(orchestration, localCache, ttype, 
                                                  targetId, processId, eventId);                
        
        if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
          Object[] params = { targetGuid };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030106", params);
        }
        
        if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
        {
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030054");
        }                               
        for (int k = 0; k < numTargets; k++)
        {
          String tid = null, tguid = null;
          if (numTargets == 1)
          {
            tid = targetId;
            tguid = targetGuid;
          }
          else
          {
            tid = targetIds[k];
            tguid = targetGuids[k];
          }            
          // The bulk path always builds notify requests, even for policies marked callback-only.
          NotifyRequestType postProcRequest = new NotifyRequestType();             
               boolean added =
                WSDLMapper.requestDataToPostRequest(postProcRequest, tid, 
                                                      tguid, null, ttype, operation,
                                                      null, localCache, ac, 
                                                      performNonRequestCreateOperation);
                  
          if (!added) 
          {
            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
            {
              Object[] params = { ac.getPolicyName() };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030056", params);
            }
            continue;
          }        
                  
          // numMsgs is incremented before use, so orders start at 1 and are unique across all
          // entities, policies and targets. The order is later stored as the invocation record's
          // message id string, which alreadyProcessed(cb, order) compares with stored external
          // message ids when the event runs again.
          numMsgs++;
                  
          for(CallbackType callback :  callbacks)
          {              
            if(callback == null)
              continue;
            String cb = callback.getStepName();
            if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
            {
                Object[] params = { processId, eventId, cb, orchIndex };
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030095", params);                  
            }
            if(cb == null)
              continue;
            // Checked per URL and order, so the same URL is still sent for other entities in this
            // batch.
            boolean done = cpState.alreadyProcessed(cb, numMsgs);
            if(done)
            {
              if(CallbackLogger.LOGGER.isLoggable(Level.FINE))
              {
                Object[] params = { cb, processId, eventId, orchIndex };
                CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030096", params);                  
              }
              continue;
            }            
            List<CallbackMsg> lst = callbackMessages.get(cb);
            if(lst == null) 
            {
              lst = new ArrayList<CallbackMsg>();
              callbackMessages.put(cb, lst);
            }
            // The correlation id is -1 until the send phase creates the invocation record.
            CallbackMsg oreq = new CallbackMsg(numMsgs, postProcRequest, -1, false, tenantName);
            oreq.setForCallback(callback);
            lst.add(oreq);
            cpState.processedCallback(cb, numMsgs);
          }                
        }
      }  
    }
    // The bulk retry handler resends each URL's pending messages as one bulk request.
    AsyncHandler.RetryHandler retryHandler = new AsyncHandler.RetryHandler(processId, eventId, true);
    DBHelper dbHelper = new DBHelper();
    
    if(callbackMessages != null) 
    {
        CallbackHelper.getCallbackResultDAO(); 
        CallbacksDAO callbacksDAO = CallbackHelper.getCallbacksDAO();
        
        Set<String> callbacks = callbackMessages.keySet();

        for(String cb : callbacks) 
        {
            List<CallbackMsg> bulkMsgs = callbackMessages.get(cb);
            // When the destination has pending failed callbacks, each message still gets an
            // invocation record, so it has a correlation id, and is stored in the failed tables;
            // nothing is sent to that URL now.
            boolean addStop = checkFailedCallbacks(callbacksDAO, cb);
            
            if(addStop) {
                for(CallbackMsg omsg : bulkMsgs) {
                    int msgId = omsg.getOrder();
                    NotifyRequestType msg = (NotifyRequestType) omsg.getRequest();

                     long id = dbHelper.createInvocationRecord(processId, eventId, null, Integer.toString(msgId), cb);
                     omsg.setCorrelationId(id);
                    addFailedCallbackToDB(id, cb, callbacksDAO, omsg);
                }
            }
            // Records are created for the whole group before the one bulk call, and all of them
            // are marked successful together when the call returns.
            if(!addStop && bulkMsgs != null && bulkMsgs.size() > 0) {
                BulkNotifyRequest bulkReq = new BulkNotifyRequest();
                List<NotifyRequestType> notes = bulkReq.getNotifyRequest();
                for(CallbackMsg omsg : bulkMsgs) {
                    int msgId = omsg.getOrder();
                    NotifyRequestType msg = (NotifyRequestType) omsg.getRequest();

                    long id = dbHelper.createInvocationRecord(processId, eventId, null, Integer.toString(msgId), cb);
                    omsg.setCorrelationId(id);
                    notes.add(msg);
                }
                
                try 
                {
                  if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL))
                  {
                      Object[] params = { processId, eventId, cb };
                      CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030011", params);
                  }

                  invokeBulkNotify(bulkReq, bulkMsgs);
                  if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                    Object[] params = { cb };
                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030055", params);
                  }
                  for(CallbackMsg omsg : bulkMsgs) {
                    long id = omsg.getCorrelationId();                     
                    dbHelper.updateRecordWithSuccess(id);                     
                  }
                } 
                catch(Exception e) 
                {
                  Object[] params = { cb, processId, eventId, e.getMessage() };
                  CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030014", params);
                    
                    // With the retry flag on, every message in the group is stored in the failed
                    // tables. Otherwise, transport-level errors (RemoteException or
                    // ClientTransportException) queue the whole group for in-memory retries; any
                    // other error marks every record failed and adds one warning for the URL.
                    if(isRetryFailedCallbacksEnabled()) {
                        for(CallbackMsg omsg : bulkMsgs)
                        {
                            long id = omsg.getCorrelationId();
                            addFailedCallbackToDB(id, omsg.getForCallback().getStepName(), callbacksDAO, omsg);

                        }
                    } else {
                        
                        if (e instanceof RemoteException || e instanceof ClientTransportException)
                        {
                            retryHandler.addFailedMessage(cb, bulkMsgs);
                        }
                        else 
                        {
                          String err = e.getClass().getName();
                          for(CallbackMsg omsg : bulkMsgs)
                          {
                            long id = omsg.getCorrelationId();
                            dbHelper.updateRecordWithFailure(id, err);
                          }
                          warnings.add(cb + ":" + err);
                        }
                    }
                } 
            }
        } 
     }  
        // In-memory retries run last; the bulk handler does not wait for responses, so their
        // result is not used.
        if(!isRetryFailedCallbacksEnabled()) {
            boolean retry = retryHandler.hasRetryEvents();
            if (retry)
                retryHandler.retryEvents(dbHelper, warnings);        
        }
    return (BulkEventResult) setEventResult(orchEngine, processId, eventId, new BulkEventResult(), "(waitForResponse == false)", warnings);        
  }
  
  /**
   * Returns null for a null key, and an empty list when the lookup throws. The lookup is called
   * with a second argument of false.
   */
  static List<Role> getUserMemberships(String targetId)
  {
    List<Role> roles = null;   
    if (targetId != null) 
    {      
      RoleManager roleManager = Platform.getService(RoleManager.class);
      roles = new ArrayList<Role>();
      try 
      {
        roles = roleManager.getUserMemberships(targetId, false);                      
      } 
      catch (Exception ex) 
      {
          Object[] params = {targetId, ex.getMessage()};
          CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030036", params);
      } 
    }
    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
      Object[] params = { roles == null ? 0 : roles.size() };
      CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030063", params);
    }
    return roles;
  }
  
  /**
   * Decides whether a non-bulk event should run. Creates need a request with no parent request, so
   * direct creates are false. For other user operations, the request test replaces the list check:
   * with a request, notParent decides. For roles, both tests must pass. Membership needs no parent
   * process and, with a request, no parent request. Any other type or a null operation gives
   * false. Example: Role MODIFY with a request whose isParent is "true" gives false.
   */
  private boolean isEventApplicable(String ttype, String operation, Request request, 
                                    ProcessState pstate)
  {
    boolean ret = false;
           
    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
      Object[] params = { ttype, operation };
      CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030059", params);
    }
    
    // notParent is true when a request exists and isParent() does not parse as true; with no
    // request it is false, but every branch checks for a request before using it.
    boolean notParent = (request == null ? false : !Boolean.parseBoolean(request.isParent()));
      
    if (operation != null)
    {
      if (CallbackHelper.isEntityTypeUser(ttype)) 
      {
        if (CallbackHelper.isOperationCreate(operation))
        {
            ret = ((request != null) && (request.getParentRequest() == null)); 
        }
        else 
        {
          ret = userOpsHandled.contains(operation.toUpperCase());
          if (request != null)
            ret = notParent;
        }
      }
      else if (CallbackHelper.isEntityTypeRole(ttype)) 
      {
        if (CallbackHelper.isOperationCreate(operation))
        {
            ret = ((request != null) && (request.getParentRequest() == null));
        }          
        else 
        {
          ret = roleOpsHandled.contains(operation.toUpperCase());
          if (ret && request != null)
            ret = notParent;          
        }  
      }
      else if (CallbackHelper.isEntityTypeMember(ttype)) 
      {      
        long parentProcId = (pstate == null ? 0 : pstate.getParentProcessId());
        ret = (parentProcId <= 0);
        if (request != null)
          ret &= (request.getParentRequest() == null);
      }      
    }
    return ret;
  }    
  
  /**
   * Sends a callback-only request. It returns false when the request or URL is missing or the URL
   * does not start with "http" (case-insensitive); otherwise it calls processCallback and returns
   * true. Exceptions from the call propagate, so callers can record or retry the failure.
   */
  private static boolean invokeInitiate(CallbackMsg cmsg) throws Exception 
  {    
    CallbackType callback = (cmsg == null ? null : cmsg.getForCallback());
    
    String cb = (callback == null ? null : callback.getStepName());   
    
    PostProcessingRequest postProcRequest = (PostProcessingRequest)cmsg.getRequest();
    
    if (postProcRequest == null || cb == null)
    {
      return false;
    }
    
    String lcb = cb.toLowerCase();
    
    if (lcb.startsWith("http"))
    {
      AsyncWSClientServiceImpl impl = AsyncWSClientServiceImpl.getInstance();
      impl.processCallback(postProcRequest, cb, cmsg.getTenantName());    
      return true;
    }
    return false;
  }  
  
  /**
   * Sends a notify request to an http URL. Callbacks whose WSDL version equals FA_VERSION_DROP1
   * instead receive a converted PostProcessingRequest through processCallback, with the
   * correlation id built from the message's id. Exceptions propagate to the caller.
   */
  private static boolean invokeNotify(CallbackMsg cmsg) throws Exception 
  {    
    CallbackType callback = (cmsg == null ? null : cmsg.getForCallback());
    
    String cb = (callback == null ? null : callback.getStepName());    
    
    NotifyRequestType notifyRequest = (NotifyRequestType)cmsg.getRequest();
    
    if(notifyRequest == null || cb == null) 
    {
      return false;
    } 
  
    String lcb = cb.toLowerCase();
    
    if(lcb.startsWith("http")) 
    {      
      AsyncWSClientServiceImpl impl = AsyncWSClientServiceImpl.getInstance();
      String version = callback.getServiceWSDLVersion();
      if (version != null && FA_VERSION_DROP1.equalsIgnoreCase(version))
      {
        long id = cmsg.getCorrelationId();
        PostProcessingRequest postProcRequest = notifyRequest2PostProcessingRequest(notifyRequest, id);
        impl.processCallback(postProcRequest, cb, cmsg.getTenantName()); 
      }
      else
        impl.processNotification(notifyRequest, cb, cmsg.getTenantName());      
      return true;
    }
    return false;
  } 
  
  /**
   * The URL, WSDL version and bulk flag come from the first message; each list passed in is
   * grouped by URL. There are three modes: the FA_VERSION_DROP1 version sends one processCallback
   * per message; a bulk flag of false sends one processNotification per message; otherwise one
   * processBulkNotification goes out with the first message's tenant name. A null bulk flag counts
   * as true.
   */
  private static boolean invokeBulkNotify(BulkNotifyRequest notifyRequest, 
                                          List<CallbackMsg> bulkMsgs) throws Exception 
  {    
    if(bulkMsgs != null && bulkMsgs.size() > 0) 
    {
      CallbackMsg cmsg = bulkMsgs.get(0);
      CallbackType callback = (cmsg == null ? null : cmsg.getForCallback());
      
      String cb = (callback == null ? null : callback.getStepName()); 
      
      if(notifyRequest == null || cb == null) 
      {
        return false;
      } 

      String lcb = cb.toLowerCase();

      if(lcb.startsWith("http")) 
      {      
        AsyncWSClientServiceImpl impl = AsyncWSClientServiceImpl.getInstance();
        String version = callback.getServiceWSDLVersion();
        Boolean handlesBulkFlag = callback.isHandlesBulkRequest();
        boolean handlesBulk = (handlesBulkFlag == null ? true : handlesBulkFlag);
        if (version != null && 
            FA_VERSION_DROP1.equalsIgnoreCase(version))
        {
          // An exception part way through this loop leaves the earlier messages already delivered,
          // while callers treat the whole list as failed.
          for(CallbackMsg msg : bulkMsgs) 
          {
            long id = msg.getCorrelationId();
            NotifyRequestType nRequest = (NotifyRequestType)msg.getRequest();
            PostProcessingRequest postProcRequest = 
                notifyRequest2PostProcessingRequest(nRequest, id);
            impl.processCallback(postProcRequest, cb, msg.getTenantName());                       
          }        
        }
        else if (!handlesBulk)
        {
          for(CallbackMsg msg : bulkMsgs) 
          {
            NotifyRequestType nRequest = (NotifyRequestType)msg.getRequest();
            impl.processNotification(nRequest, cb, msg.getTenantName());                        
          }                
        }      
        else
        {
          if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
            Object[] params = { cb };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030141", params);
          }
          impl.processBulkNotification(notifyRequest, cb, cmsg.getTenantName());
        }      
        return true;
      }
    }
    return false;
  }       
  
  /**
   * Rebuilds the excluded category key set by searching for categories whose name equals the
   * literal shown, asking only for the key attribute. On an exception the set keeps whatever was
   * added before it, and ootbCatsInited still becomes true, so no later attempt is made.
   */
  private synchronized void setOOTBRoleCategories()
  {
    this.ootbRoleCategoryKeys = new HashSet<String>();
    RoleCategoryManager roleCatManager = 
       Platform.getService(RoleCategoryManager.class);     
    SearchCriteria criteria = 
            new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_NAME, 
                               "OIM Roles", SearchCriteria.Operator.EQUAL); 
    Set<String> searchAttrs = new HashSet<String>();
    searchAttrs.add(RoleManagerConstants.ROLE_CATEGORY_KEY);    
    try
    {
      List<RoleCategory> roleCategories = roleCatManager.search (criteria, searchAttrs, null);
      int numDefaultCats = (roleCategories == null ? 0 : roleCategories.size());
      if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
          Object[] params = { numDefaultCats };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030100", params);
      }
      if(roleCategories != null)
      {
        for(RoleCategory cat : roleCategories)
        {
          String key = cat.getEntityId();
          this.ootbRoleCategoryKeys.add(key);
          if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
              Object[] params = { key };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030101", params);
          }
        }
      }
    }
    catch(Exception ex)
    {
      Object[] params = { ex.getMessage() };
      CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030102", params);      
    }        
    this.ootbCatsInited = true;
  }
  
  /**
   * Adds each warning to the result and turns processing wait off, so the engine goes on without
   * waiting. It returns null when the engine or result is null or when adding fails; msg appears
   * only in the failure log.
   */
  private EventResult setEventResult(OrchestrationEngine orchEngine, long processId, long eventId, EventResult result, String msg, List<String> warnings) 
  {
    try 
    {
        if(orchEngine != null && result != null) {

            if(warnings != null) 
            {
                for(String warning : warnings)
                    result.addWarning(warning);
            }
            result.setProcessingWait(false);
            return result;
        }
        else {
            Object[] params = { processId };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030110", params);
        }
    } catch(Exception ex) {
        Object[] params = { processId, msg, ex.getMessage() };
        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030111", params);
    }             
    return (EventResult)null;
  }    
  
  /**
   * Copies the request fields into a new PostProcessingRequest and sets the correlation id to
   * NOTIFY_COR_ID_PREFIX followed by the numeric id, e.g. id 42 gives the prefix plus "42". It
   * returns null for a null input.
   */
  private static PostProcessingRequest notifyRequest2PostProcessingRequest(NotifyRequestType notifyRequest,
                                                            long correlationId)
  {
    PostProcessingRequest postProcRequest = null;
    
    if (notifyRequest != null) 
    {    
      postProcRequest = new PostProcessingRequest();

      postProcRequest.setRequestData(notifyRequest.getRequestData());
      postProcRequest.setLocale(notifyRequest.getLocale());
      postProcRequest.setOperation(notifyRequest.getOperation());
      postProcRequest.setRequestID(notifyRequest.getRequestID());
      postProcRequest.setTargetGUID(notifyRequest.getTargetGUID());
      postProcRequest.setTargetType(notifyRequest.getTargetType());
      postProcRequest.setTenantGUID(notifyRequest.getTenantGUID());
      String sid = CallbackHelper.NOTIFY_COR_ID_PREFIX + Long.toString(correlationId);
      postProcRequest.setCorrelationID(sid);      
    }
    return postProcRequest;
  }
  
  /**
   * The tenant GUID is copied too, as in notifyRequest2PostProcessingRequest; the caller sets the
   * correlation id.
   */
  private static PostProcessingRequest shallowCopy2PostProcRequest(BasicRequest req)
  {
      PostProcessingRequest postProcRequest = null;

      // A null input gives null, which the caller then dereferences when it sets the correlation
      // id.
      if (req != null) 
      {    
        postProcRequest = new PostProcessingRequest();

        postProcRequest.setRequestData(req.getRequestData());
        postProcRequest.setLocale(req.getLocale());
        postProcRequest.setOperation(req.getOperation());
        postProcRequest.setRequestID(req.getRequestID());
        postProcRequest.setTargetGUID(req.getTargetGUID());
        postProcRequest.setTargetType(req.getTargetType());
        postProcRequest.setTenantGUID(req.getTenantGUID());
      }
      return postProcRequest;    
  }
    
  /**
   * Sends a status-change request. The URL comes from the message's callbackURL field, which only
   * the status-change constructor or the setter fills. Exceptions propagate.
   */
  public static void invokeStatusChangeCallback(CallbackMsg msg) throws Exception
  {
    String cb = msg.getCallbackURL();
    RequestStatusChangeServiceImpl impl = RequestStatusChangeServiceImpl.getInstance();
    impl.processRequestStatusChange((StatusChangeRequest)msg.getRequest(),
                                     cb, msg.getTenantName());  
    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
        Serializable[] params = { cb, msg.getCorrelationId() };
        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030408", params);
    }
    
  }
    
  /**
   * Replays a stored payload. The payload object is cast back to CallbackMsg and dispatched by
   * content: a StatusChangeRequest goes to the status-change service, a callback-only message to
   * invokeInitiate, and any other to invokeNotify. No record is updated here, and exceptions reach
   * the caller.
   */
  public static void invokeCallbacks(CallbackPayload payload) throws Exception 
  {    
      boolean result = false;
      if(payload != null) {
          
          Object pData = payload.getCallbackPayload();
          Object o = pData;
          CallbackMsg cmsg = (CallbackMsg)o;
          if(cmsg.getRequest() instanceof StatusChangeRequest) {
              invokeStatusChangeCallback(cmsg);
          } else if(cmsg.isCallbackMsg()) {
              invokeInitiate(cmsg);
          } else {
              invokeNotify(cmsg);
          }
          
          if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
              Serializable[] params = { cmsg.getCallbackURL() };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030409", params);
          }                
          
    }
      result = true;
  }  
  
    /**
     * Sends post-process callbacks for a request outside an orchestration. The type and operation
     * come from the request's first target entity, or else from its first beneficiary's first
     * target. The entity id, target id, GUID list and tenant GUID come from additionalParams,
     * which must be a non-null map. Only policies allowing RECON or ALL run, and warnings are
     * collected but not returned.
     */
    public void invokeCallbacks(long processId, long eventId, Request request,
                                Map<String, Serializable> additionalParams) {

        List<String> warnings = new ArrayList<String>();
        if(request != null) {
            Object[] reqParams = { request.getRequestID() };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
                                      "IAM-2030050", reqParams);
        }

        if (request == null && CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
            Object[] params = { processId, eventId };
            CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030007", params);
        }
        
        // Nothing can be matched without a request, so a null request ends the method.
        if(request == null)
            return;

        String[] targetInfo = TargetReader.getTargetTypeAndOperationFromRequest(eventId, processId, 
                                                                                request);
        String ttype = targetInfo[0];
        String operation = targetInfo[1];
        boolean bulkRequest = new Boolean(targetInfo[2]);
        // Unlike execute, an empty type or operation is only logged and processing continues.
        if (ttype == null || ttype.isEmpty() || 
            operation == null || operation.isEmpty()) {
            Object[] params = { processId, eventId, ttype, operation };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030045", params);

        }
        
        String reqID = null;
        long reqKey = -1;
            
        // Clears the id and key on the caller's request object, so the matcher and the mapper see
        // a request without them, and the invocation records get a null request id.
        request.setRequestID(null);
        request.setRequestKey(-1L);
            
        HashMap<String, Serializable> contextParams = new HashMap<String, Serializable>();
        // The entity id for policy conditions is the ENTITY_ID value in additionalParams.
        contextParams.put("entityId", additionalParams.get("ENTITY_ID"));
            
        CallbackHelper.PolicyMatcher pMatcher = CallbackHelper.getPolicyMatcher(CallbackConfiguration.ProvisioningStep.POST_PROCESS, ttype, operation);
        List<ApplicableCallbacks> pols = pMatcher.getMatchedCallbacks(contextParams, null, request);
        
        // An empty or null policy list returns early. The message is logged only when INFO
        // logging is on.
        if (pols == null || pols.size() == 0) {
            if (CallbackLogger.LOGGER.isLoggable(Level.INFO)) {
                Object[] params = { processId, eventId, reqID, reqKey };
                CallbackLogger.LOGGER.log(Level.INFO, "IAM-2030009", params);
            }
            return;
        }
        
        CallbackHelper.EVENT_TYPE eType = CallbackHelper.getEventType(ttype, operation);
        CallbackLocalCache localCache = new CallbackLocalCache(eType, request, contextParams, processId, eventId);
            
        if(!ootbCatsInited) {
            setOOTBRoleCategories();
        }
        localCache.setExcludedRoleCategories(ootbRoleCategoryKeys); 
            
        // Analyze WSDL Mappers to set ID attributes
        Set<String> targetIDAttrs = CallbackHelper.getTargetIDAttributes(pols);
        Set<String> roleIDAttrs = CallbackHelper.getRoleIDAttributes(pols);   
        roleIDAttrs.add(RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId());
            
        localCache.put(CallbackLocalCache.CACHE_KEY.TARGET_ID_ATTRIBUTES, targetIDAttrs); 
        localCache.put(CallbackLocalCache.CACHE_KEY.ROLE_ID_ATTRIBUTES, roleIDAttrs); 
            
        boolean roleMemberOp = CallbackHelper.isEntityTypeMember(ttype);  
        HashMap<String, Set<String>> userRoleMap = null;
        if (roleMemberOp) 
        {
          userRoleMap = RoleMemberOpReader.getRoleMembershipMap(contextParams, request, bulkRequest);
          localCache.put(CallbackLocalCache.CACHE_KEY.USER_ROLE_MAP, userRoleMap);        
        }    
                
        String targetId = null;
        String[] targetIds = null;
        int numTargets = 0;
        if (roleMemberOp)  
        {
          targetIds = TargetReader.getTargetsForMemberOp(userRoleMap);                
          numTargets = (targetIds == null ? 0 : targetIds.length);
          if (numTargets == 1)
            targetId = targetIds[0];
        }
        else
        {
          // The target id comes from the TARGET_ENTITY_ID entry, cast to String.
          targetId = TargetReader.getTargetId(additionalParams);
          numTargets = (targetId == null ? 0 : 1);
        }

        String targetGuid = null;
        String[] targetGuids = null;

        // GUIDs come from the TARGET_GUID_LIST entry and not from entity lookups; the cache is not
        // used for them.
        if (numTargets > 1)
          targetGuids = TargetReader.getTargetGuids(additionalParams, localCache, ttype,
                                                    targetIds, processId, eventId);
        else   
          targetGuid = TargetReader.getTargetGuid(additionalParams, targetId);

        CallbackProcessingState cpState =
          new CallbackProcessingState(processId);  // NOTE: For all types, this is orchestration
        cpState.initState(processId, eventId);
        
        boolean waitForResponse = false; 

        BasicRequest postProcRequest = null; 
            
        RetryHandler retryHandler = new RetryHandler(processId, eventId, false);
            
        DBHelper dbHelper = new DBHelper(); 
    
        List<CallbackMsg> msgs = new ArrayList<CallbackMsg>();
        
        DsmlAttr tenantGUIDDsmlAttrRef = null;
        
        for(ApplicableCallbacks apol : pols) {

            List<CallbackType> callbacks = apol.getAsyncCallbacks();
            String tenantName = getTenantName(apol.getTenantGUID());
        
            if (callbacks == null || callbacks.size() <= 0) {
                if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                    Object[] params = { apol.getPolicyName() };
                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030103", params);              
                }
                continue;
            }      
                
            String allowCreateCallbacks = apol.getAllowCreateCallbacks();
                
            boolean isReconCreateApplicable = 
                isReconCreateCallbacksApplicable(allowCreateCallbacks);

            // Unlike execute, this check applies to every operation and not only to creates.
            if (!isReconCreateApplicable) {
                Object[] params = { processId, eventId, ttype, operation };
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030186", params);
                continue;
            }
            
            if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030054");
            }                       
                
            boolean callbackOnly = apol.isCallbackOnly();      
                
            for (int k = 0; k < numTargets; k++) {
                String tid = null, tguid = null;
                if (numTargets == 1)
                {
                  tid = targetId;
                  tguid = targetGuid;
                }
                else
                {
                  tid = targetIds[k];
                  tguid = targetGuids[k];
                }
                if (callbackOnly)
                  postProcRequest = new PostProcessingRequest();
                else 
                  postProcRequest = new NotifyRequestType();               

                // A TENANT_GUID entry in additionalParams overrides the policy's callback tenant
                // GUID; the value is turned into a string by concatenation.
                String tenantGUID = apol.getCallbackTenantGUID();
                if(additionalParams.get("TENANT_GUID") != null) {
                    tenantGUID = additionalParams.get("TENANT_GUID") + "";
                }
                boolean addedData = WSDLMapper.populateRequestDataToPostRequest(request, postProcRequest, 
                                            tid, tguid, ttype,
                                            operation, null, localCache, 
                                            apol, tenantGUID);
            
                if(!addedData) 
                {
                    if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
                    {
                        Object[] params = { apol.getPolicyName() };
                        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030056", params);
                    }
                    continue;
                }                   
                
                int numReqsNeeded = 0;
                
                for(CallbackType callback :  callbacks) {
                    numReqsNeeded++;
                    if(callback == null)
                      continue;
                    String cb = callback.getStepName();
                    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                        Object[] params = { processId, eventId, cb };
                        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030011", params);
                    }
                    if(cb == null)
                      continue;
                    // Same two-level deduplication as in execute: tid:url for this target, or the
                    // plain URL.
                    boolean done = cpState.alreadyProcessed(tid + ":" + cb) || cpState.alreadyProcessed(cb);
                    if(done) {
                        if(CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
                            Object[] params = { cb, processId, eventId };
                            CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030012", params);
                        }
                        continue;
                    }
                    long id = 0L;
            
                    try {
                        id = dbHelper.createInvocationRecord(processId, eventId, reqID,
                                                             null, cb);
                        if(callbackOnly) {
                            PostProcessingRequest preq = null;
                            if (numReqsNeeded == 1)
                                preq = (PostProcessingRequest)postProcRequest;
                            else
                                preq = shallowCopy2PostProcRequest(postProcRequest); // need a separate one for each DB Record
                      
                            preq.setCorrelationID(Long.toString(id));
                            CallbackMsg msg = new CallbackMsg(0, preq, id, true, tenantName); // orchestration is always this way                            
                            msg.setForCallback(callback);
                            msgs.add(msg);
                        } else {
                            CallbackMsg msg = new CallbackMsg(0, (NotifyRequestType)postProcRequest, id, false, tenantName);
                            msg.setForCallback(callback);
                            msgs.add(msg);
                        }
                        cpState.processedCallback(tid + ":" + cb);
                    } catch (Exception e) {
                        String err = e.getClass().getName();
                        warnings.add(cb + ":" + err);
                    }
                }                           
            }          
        }          
             
        CallbacksDAO callbacksDAO = CallbackHelper.getCallbacksDAO();
        // Read once and used both for the failure branch and for the in-memory retry decision
        // below.
        boolean retryFailedCallbacksEnabled = isRetryFailedCallbacksEnabled();
        for(CallbackMsg msg : msgs) {
            
            BasicRequest breq = msg.getRequest();
            long id = msg.getCorrelationId();
            CallbackType callback = msg.getForCallback();
            String cb = callback.getStepName();
            boolean callbackOnly = msg.isCallbackMsg();
            boolean addStop = checkFailedCallbacks(callbacksDAO, cb);
            if(addStop) {
                CallbackMsg callbackMsg =
                        new CallbackMsg(0, breq, id, msg.isCallbackMsg(), msg.getTenantName());
                callbackMsg.setForCallback(callback);
                addFailedCallbackToDB(id, cb, callbacksDAO, callbackMsg);
                if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                    Object[] params = { cb, id };
                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030410", params);
                }
                
            }
            if(!addStop) {
                try {
                    if (breq != null) {
                        if (callbackOnly) {
                            invokeInitiate(msg);
                            waitForResponse = true;
                        } else {
                            invokeNotify(msg);
                            dbHelper.updateRecordWithSuccess(id);
                        }
                    }
                    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                        Object[] params = { cb };
                        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030055", params);
                    }
                } catch(Exception e) {
                    Object[] params = { cb, processId, eventId, e.getMessage() };
                    CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030014", params);
                    
                    CallbackMsg callbackMsg =
                        new CallbackMsg(0, breq, id, callbackOnly, msg.getTenantName());
                    callbackMsg.setForCallback(callback);
                    boolean added = false;
                    if(retryFailedCallbacksEnabled) {
                        added = addFailedCallbackToDB(id, cb, callbacksDAO, callbackMsg);
                    } else {
                        retryHandler.addFailedMessage(cb, callbackMsg); // to be retried after all normal invocation is done
                        String err = e.getClass().getName();
                        warnings.add(cb + ":" + err);
                    }
                } 
            }
        }
        
        if(!retryFailedCallbacksEnabled) {
            boolean retry = retryHandler.hasRetryEvents();
            if (retry)
                waitForResponse |= retryHandler.retryEvents(dbHelper, warnings);        
        }
    }  
        
      /**
       * Per-event map that lets the handler, TargetReader and WSDLMapper share values. Shared
       * values are keyed by enum name, target entities by "TE_" plus the id, and role identities
       * by "RE_" plus the id. The prefixes keep an entity id from colliding with an enum name,
       * e.g. an id of "USER" is stored as "TE_USER". Puts with a null key or value are ignored.
       */
      static class CallbackLocalCache 
    {
      private static String TARGET_ENTITY = "TE_"; 
      private static String ROLE_ENTITY = "RE_"; 
      
      private HashMap<String, Serializable> orchParams;
      private HashMap<String, Object> cache = new HashMap<String, Object>();
      private Request request;
      private CallbackHelper.EVENT_TYPE eType;      
      private Set<String> ootbCats;   
      
      private long processId;
      private long eventId;
      
      /**
       * The handler itself fills TARGET_ID_ATTRIBUTES, ROLE_ID_ATTRIBUTES, USER_ROLE_MAP,
       * DELETED_ROLE and DELETED_USER.
       */
      public enum CACHE_KEY
      {
        TARGET_ID_ATTRIBUTES,
        ROLE_ID_ATTRIBUTES,
        BENEFICIARY_MAP,
        USER,
        USER_ROLES,
        USER_MODS,        
        ROLE,
        ROLE_MODS,
        ROLE_ENTITIES,
        USER_ROLE_MAP,
        DELETED_ROLE,
        DEFAULT_LOCALE,
        DEFAULT_TGUID_USER,
        DEFAULT_TGUID_ROLE,
        DELETED_USER
      }
      public CallbackLocalCache(CallbackHelper.EVENT_TYPE eType,
        Request request, HashMap<String, Serializable> params, 
                                long processid, long eventid)
      {
        this.request = request;
        this.orchParams = params;
        this.eType = eType;
        this.processId = processid;
        this.eventId = eventid;
      }
      
      /**
       * Replaces the request and parameters and clears every cached value, including the id
       * attribute sets. The event type, ids and excluded categories are kept.
       */
      public void cleanInit(Request request, HashMap<String, Serializable> params)
      {
        this.request = request;
        this.orchParams = params;        
        cache.clear();
      }
      
      public long getProcessId()
      {
        return processId;
      }
      
      public long getEventId()
      {
        return eventId;
      }
      
      public HashMap<String, Serializable> getEventOrchParams()
      {
        return orchParams;
      }
      
      public Request getEventRequest()
      {
        return request;
      }
      
      public void put(CACHE_KEY key, Object value)
      {
        if (key == null || value == null)
          return;
        cache.put(key.toString(), value);
      }
      
      public void putTargetEntity(String id, Entity entity)
      {
        if (id == null || entity == null)
          return;
        cache.put(TARGET_ENTITY + id, entity);                    
      }
      
      public void putRoleEntity(String id, Identity entity)
      {
        if (id == null || entity == null)
          return;
        cache.put(ROLE_ENTITY + id, entity);                    
      }      
      
      /**
       * Returns null for a null key or a key that is not stored; callers cast the result to the
       * expected type.
       */
      public Object get(CACHE_KEY key)
      {
        Object ret = null;
        if (key == null)
          return ret;
        ret = cache.get(key.toString());
        return ret;
      }
      
      /**
       * Returns the entity cached by putTargetEntity for this id, or null.
       */
      public Entity getTargetEntity(String id)
      {
          Entity entity = null;
          if (id == null)
              return null;
          entity = (Entity)cache.get(TARGET_ENTITY + id);                           
          return entity;
      }
    
      public Identity getRoleEntity(String id)
      {
        Identity entity = null;
        if (id == null)
          return null;
        entity = (Identity)cache.get(ROLE_ENTITY + id);
        return entity;
        }
    
      public CallbackHelper.EVENT_TYPE getEventType()
      {
        return eType;
      }
      
      /**
       * Keeps a reference to the handler's set, so every cache for this handler sees the same
       * keys.
       */
      public void setExcludedRoleCategories(Set<String> cats)
      {
        this.ootbCats = cats;
      }
      
      /**
       * False when no set was given or the key is null.
       */
      public boolean isRoleCategoryExcluded(String cat)
      {
          boolean ret = false;
          if (ootbCats != null && cat != null)
          {
              ret = ootbCats.contains(cat);
          }
          return ret;
      }
    } 
    
    /**
     * Records which callbacks an event has already handled. It combines results stored by earlier
     * runs (dbState) with this run's marks (currentStateCb), keyed by the upper-cased name with
     * one boolean per bulk slot. An initState variant must run first, because it creates the mark
     * map.
     */
    static class CallbackProcessingState 
    {
        private List<CallbackInvocationResult> dbState = null;
        private HashMap<String, boolean[]> currentStateCb;
        /**
         * Number of slots per name; it is 1 unless the bulk initState sets a positive size.
         */
        private int batchSize;
    private long processId;
        private boolean hasDBState;
        
        public CallbackProcessingState() 
        {
      hasDBState = false;          
        }
    
      public CallbackProcessingState(long processId) 
        {
      this.processId = processId;
      hasDBState = true;          
        }

        /**
         * Resets the marks without loading stored results, so only this run's marks count.
         */
        public void initState() throws EventFailedException {
            currentStateCb = new HashMap<String, boolean[]>();
            batchSize = 1;
        }
    
        /**
         * Loads the stored results for the process and event. Any exception is logged, and only
         * one caused by a DatabaseException is rethrown as EventFailedException; otherwise dbState
         * keeps its previous value, null on the first call, and nothing counts as done from
         * storage.
         */
        public void initState(long processId, long eventId) throws EventFailedException {
            currentStateCb = new HashMap<String, boolean[]>();
            batchSize = 1;
            
            CallbackResultDAO dao = CallbackHelper.getCallbackResultDAO();                
            try
            {
                dbState = dao.getResults(processId, eventId);
            }
            catch(Exception ex)
            {
                Object[] params = { processId, eventId, ex.getMessage() };
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030015", params);
                    Throwable t = ex.getCause();
                    if(t != null && (t instanceof DatabaseException)) {
                        throw new EventFailedException(ex.getMessage(), ex);
                    }
            } 
    }

        /**
         * A batch size of zero or less keeps the default of one slot.
         */
        public void initState(long processId, long eventId, int batchSize) throws EventFailedException {
            initState(processId, eventId);
            if(batchSize > 0) {
                this.batchSize = batchSize;
            }
        }

        public boolean alreadyProcessed(String cb) {
            if(cb != null && cb.length() != 0) {
                boolean done = false;
                if(dbState != null && dbState.size() > 0) {
                    for(CallbackInvocationResult res : dbState) {
                        if(cb.equalsIgnoreCase(res.getCallbackName())) {
                            done = true;
                    break;
                }
                }
            }
            if(!done) {
                        done = currentStateCb.containsKey(cb.toUpperCase());
            }
            return done;
        } else {
           return false;
        }
    }

        /**
         * This is the bulk form. A message is done only if a stored result for the same name
         * carries an external message id equal to bulkOrder, or if this run has already marked
         * that slot. Negative orders always count as not done.
         */
        public boolean alreadyProcessed(String cb, int bulkOrder) {
            if(bulkOrder >= 0) {
                boolean done = false;
                if(dbState != null && dbState.size() > 0) {
                    //1) Get Message id
                    //2) Check or batch order IN state and against msgId
                    for(CallbackInvocationResult res : dbState) {

                        if(cb.equalsIgnoreCase(res.getCallbackName())) {
                            String msgIdStr = res.getExternalMsgId();
                            if(msgIdStr != null) {
                                try {
                                    // A stored message id that is not an integer is logged and
                                    // skipped, and the remaining results are still checked.
                                    int msgid = Integer.parseInt(msgIdStr);
                                    if(msgid == bulkOrder) {
                                        done = true;
                                        break;
                                    }
                                } catch(Exception ex) {
                                    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                                        Object[] params =
                                        { bulkOrder, processId, ex.getMessage() };
                                        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
                                                                  "IAMCALLBACKS-00113", params);
                                    }
                                }
                            }
                        }
                    }
                }
                if(!done) {
                    boolean[] cbBulk = currentStateCb.get(cb.toUpperCase());
                    // This run's marks are arrays of length batchSize, so an order at or beyond it
                    // never counts as done from this run.
                    if(cbBulk != null && cbBulk.length > bulkOrder) {
                        done = cbBulk[bulkOrder];
                    }
                }
                return done;
            } else {
                return false;
            }
        }

        /**
         * Single-entity marks always use slot 0.
         */
        public void processedCallback(String cb) {
            processedCallback(cb, 0);
        }

        /**
         * Ignored unless 0 <= order < batchSize and the name is non-empty. The first mark for a
         * name creates its array. For example, with batchSize 3, order 2 sets arr[2], and order 3
         * is dropped.
         */
        public void processedCallback(String cb, int order) {
            if(order >= 0 && order < batchSize && cb != null && cb.length() > 0) {
                boolean[] arr = currentStateCb.get(cb.toUpperCase());
                if(arr == null) {
                    arr = new boolean[batchSize];
                    currentStateCb.put(cb.toUpperCase(), arr);
                }
                arr[order] = true;
            }
        }
    }  
    
    /**
     * Holds failed calls in memory for retries during the same handler call. failed keeps a list
     * of messages per URL. statusChangeCallbackFailed keeps one message per key, and a later
     * message under the same key replaces the earlier one.
     */
    static class RetryHandler 
    {
      HashMap<String, List<CallbackMsg>> failed;
      HashMap<String, CallbackMsg> statusChangeCallbackFailed;
      
      boolean hasEvents = false;    
      boolean hasStatusChangeCallbacks = false;
      boolean retryBulk;
      long processId;
      long eventId;
    
    public RetryHandler(long processId, long eventId, boolean retryBulk) 
    {
      this.retryBulk = retryBulk;          
      this.processId = processId;
      this.eventId = eventId;
    }
    
    /**
     * Creates the map on first use and appends the message to its URL's list; a null URL or
     * message is ignored.
     */
    public void addFailedMessage(String cb, CallbackMsg req)
    {
      if (cb == null || req == null)
        return;
      if (failed == null)
        failed = new HashMap<String, List<CallbackMsg>>();
      List<CallbackMsg> msgList = failed.get(cb);
      if (msgList == null) 
      {
        msgList = new ArrayList<CallbackMsg>();
        failed.put(cb, msgList);
      }
      msgList.add(req);
      hasEvents = true;
    }
      
      public void addStatusChangeCallbackFailedMessage(String cb, CallbackMsg req)
      {
          if(cb == null || req == null)
              return;
          
          if(statusChangeCallbackFailed == null)
              statusChangeCallbackFailed = new HashMap<String, CallbackMsg>();
          statusChangeCallbackFailed.put(cb, req);
          hasStatusChangeCallbacks = true;
      }

    
    /**
     * Appends a whole group for one URL; a null or empty group is ignored.
     */
    public void addFailedMessage(String cb, List<CallbackMsg> msgs)
    {
      if (cb == null || msgs == null || msgs.size() <= 0)
        return;
      if (failed == null)
        failed = new HashMap<String, List<CallbackMsg>>();
      List<CallbackMsg> msgList = failed.get(cb);
      if (msgList == null) 
      {
        msgList = new ArrayList<CallbackMsg>();
        failed.put(cb, msgList);
      }
      msgList.addAll(msgs);
      hasEvents = true;
    }
    
    public boolean hasRetryEvents()
    {
      return hasEvents;          
    }
      
      public boolean hasSoDRetryCallbacks() {
          return hasStatusChangeCallbacks;
      } 
    
    /**
     * Runs up to RETRY_COUNT rounds. Each round sleeps, then retries every URL, in bulk or one
     * message at a time. A URL leaves the map when all its messages succeed, and the rounds stop
     * early once the map is empty. An interrupted sleep is logged and the round still runs.
     * Example: one URL fails all three rounds, and after about 15 seconds each of its messages
     * adds a warning.
     */
    public boolean retryEvents(DBHelper dbHelper, List<String> warnings)
    {
      boolean retried = false;
        if (failed == null) {
            return retried;
        }
      
      for(int i = 0; i < RETRY_COUNT; i++) 
      {
        if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
          Object[] params = { processId, i + 1 };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030057", params);
        }
        try 
        {
          Thread.sleep(RETRY_INTERVAL);
        }
        catch(InterruptedException iex) 
        {
          Object[] params = { processId, eventId, iex.getMessage() };
          CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030015", params);
        }
        // copy, since successful retries remove entries from failed
        Set<String> keys = new HashSet<String>(failed.keySet());
        for(String cb : keys) 
        {
          if(retryBulk)
            retryBulkMessages(cb, dbHelper, warnings);
          else 
            retryEachMessage(cb, dbHelper, warnings);
        }
        if(failed.size() == 0) 
        {
          hasEvents = false;
          if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030058");
          }                  
          break;
        }
      }
      // Whatever is still pending after the last round is given up: each message adds a "Max retry
      // count complete." warning, and hasEvents is cleared.
      if(failed.size() > 0) 
      {
        Set<String> keys = failed.keySet();
        for(String cb : keys) 
        {
          List<CallbackMsg> requests = failed == null ? null : failed.get(cb);
          int size = requests.size();
          if(requests != null && size > 0) 
          {
            for(int m = 0; m < size; m++) 
            {
              CallbackMsg cmsg = requests.get(m);
              BasicRequest request = cmsg.getRequest();
              long corid = cmsg.getCorrelationId();
              String err = "Max retry count complete.";
              if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                  Object[] params = { corid, cb };
                  CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030109", params);
              }
              warnings.add(cb + ":" + err);
            }
          }
        }
        hasEvents = false;
      }
      return retried;
    }
    
    /**
     * Retries each pending status-change message up to RETRY_COUNT times, each attempt preceded by
     * a sleep. A success removes the key and marks the record successful; after all attempts fail,
     * the truncated error is stored through updateSoDCallbackWithFailure. It returns true only
     * when the map becomes empty, and clears hasStatusChangeCallbacks in either case.
     */
    public boolean retryStatusChangeCallbacks(DBHelper dbHelper) {
        boolean retried = false;
        if(statusChangeCallbackFailed == null) {
            return retried;
        }
        
        RequestStatusChangeServiceImpl impl = RequestStatusChangeServiceImpl.getInstance();
        
        // copy, since successful retries remove entries from statusChangeCallbackFailed
        Set<String> keys = new HashSet<String>(statusChangeCallbackFailed.keySet());
        for(String keyString : keys) {
            boolean callbackInvoked = false;
            String errMsg = null;
            String cb = null;
            Long correlationId = 0l;
            
            CallbackMsg cmsg = null;
            StatusChangeRequest failed_statusChangeReq = null;
                    
                cmsg = statusChangeCallbackFailed.get(keyString);
                failed_statusChangeReq = cmsg.getStatusChangeRequest();
                cb = cmsg.getCallbackURL();
                correlationId = cmsg.getCorrelationId();
            for(int i = 0; i < RETRY_COUNT; i++) {
                try {
                    if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                        String sodStatus = failed_statusChangeReq == null ? null :
                                        failed_statusChangeReq.getStatus();
                        String reqId = failed_statusChangeReq == null ? null :
                                       failed_statusChangeReq.getRequestID();
                      Object[] params = { reqId, i + 1, sodStatus };
                      CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
                                                "IAM-2030085", params);
                      }
                      Thread.sleep(RETRY_INTERVAL);
                } catch(InterruptedException iex) {
                  Object[] params = { iex.getMessage() };
                  CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030152", params);
                }
                try {
                   impl.processRequestStatusChange(failed_statusChangeReq, cb, cmsg.getTenantName());
                   statusChangeCallbackFailed.remove(keyString);
                   callbackInvoked = true;
                   if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                       Object[] params = { correlationId, cb };
                       CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030137", params);
                   }
                  break;
                } catch(Exception e) {
                    callbackInvoked = false;
                    String sodStatus = null;
                    String reqId = null;
                    if(failed_statusChangeReq != null ) {
                        sodStatus = failed_statusChangeReq.getStatus();
                        reqId = failed_statusChangeReq.getRequestID();
                    }
                    Object[] params = { cb, reqId, sodStatus, e.getMessage() };
                    CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030041", params);
                    // Falls back to the exception class name when there is no message, then keeps
                    // at most the first 128 characters.
                    errMsg = (e.getMessage() != null ? e.getMessage() : e.getClass().getName());
                    if(errMsg.length() > endIndex) {
                        errMsg = errMsg.substring(beginIndex, endIndex);
                    }
                    if(CallbackLogger.LOGGER.isLoggable(Level.FINE)) {
                        Object[] logParams = {correlationId, cb};
                        CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030136", logParams);
                    }
                }
            }
            if(callbackInvoked) {
            dbHelper.updateRecordWithSuccess(correlationId);
            } else {
                dbHelper.updateSoDCallbackWithFailure(correlationId, errMsg);
            }
            // The map empties only after its last pending key succeeds, so the loop ends there.
            if(statusChangeCallbackFailed.size() == 0) {
                if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                    CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030058");
                }                  
                retried = true;
                hasStatusChangeCallbacks = false;
                break;
                }
            }
        // Keys still failing are logged one by one, and the method returns false.
        if(statusChangeCallbackFailed.size() > 0) {
            Set<String> failedKeys = statusChangeCallbackFailed.keySet();
            for(String keyString : failedKeys) {
                CallbackMsg failed_msg = statusChangeCallbackFailed.get(keyString);
                StatusChangeRequest failed_req = failed_msg.getStatusChangeRequest();
                String sodStatus = failed_req == null ? null : failed_req.getStatus();
                String reqId = failed_req == null ? null : failed_req.getRequestID();
                Object[] params = { reqId, keyString, sodStatus };
                    CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030043", params);
            }
        retried = false;
            hasStatusChangeCallbacks = false;
        }
        return retried;

    }
    
    /**
     * Sends each pending message for the URL once, using initiate or notify by message kind. A
     * failure marks the record failed and adds a warning in every round, so a message that fails
     * three rounds gives three warnings plus the final one. Succeeded messages are removed, and
     * the URL entry goes when its list is empty.
     */
    private void retryEachMessage(String cb, DBHelper dbHelper, List<String> warnings)
    {
          List<CallbackMsg> requests = failed == null ? null : failed.get(cb);
          if(requests != null && requests.size() > 0) 
          {
            int size = requests.size();
            boolean[] processed = new boolean[size];
            for(int j = 0; j < size; j++) 
            {
              CallbackMsg cmsg = requests.get(j);
              try 
              {
                if (cmsg.isCallbackMsg()) 
                {
                  invokeInitiate(cmsg);
                } 
                else 
                {
                  invokeNotify(cmsg);
                }
                processed[j] = true;
                                                      
              } 
              catch(Exception e) 
              {
                Object[] params = { cb, processId, eventId, e.getMessage() };
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030014", params);
                Object[] corIdParams = { cmsg.getCorrelationId(), processId, eventId, e.getMessage() };
                CallbackLogger.LOGGER.log(Level.SEVERE, "IAM-2030153", corIdParams);                                      
                long corid = cmsg.getCorrelationId();
                String err = e.getClass().getName();
                dbHelper.updateRecordWithFailure(corid, err);
                warnings.add(cb + ":" + err);
              }
            }
            // remove from the end so that earlier indexes stay valid
            for(int j = size - 1; j >= 0; j--) 
            {
              if(processed[j]) 
                requests.remove(j);
            }
            if(requests.size() == 0) 
              failed.remove(cb);
          }    
    }  
    
    /**
     * Rebuilds one bulk request from all pending messages for the URL, so the group succeeds or
     * fails as a whole. On success every record is marked successful and the URL is removed; on
     * failure every record is marked failed and one warning is added.
     */
    private void retryBulkMessages(String cb, DBHelper dbHelper, List<String> warnings)
    {
         List<CallbackMsg> requests = failed == null ? null : failed.get(cb);
                int size = 0;
                if(requests != null && (size = requests.size()) > 0) {

                    BulkNotifyRequest bulkReq = new BulkNotifyRequest();
                    List<NotifyRequestType> notes = bulkReq.getNotifyRequest();
                    
                    for(int j = 0; j < size; j++) {
                      CallbackMsg cmsg = requests.get(j);
                      NotifyRequestType msg = (NotifyRequestType) cmsg.getRequest();
                      notes.add(msg);
                    }


                    try {
                      invokeBulkNotify(bulkReq, requests);
                      for(CallbackMsg omsg : requests) {
                        long id = omsg.getCorrelationId();
                        dbHelper.updateRecordWithSuccess(id);
                      }
                      failed.remove(cb);
                    } catch(Exception e) 
                    {
                      Object[] params = { cb, processId, eventId, e.getMessage() };
                      CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030014", params);   
                      Object[] bulkErrParams = { processId, eventId, e.getMessage() };
                      CallbackLogger.LOGGER.log(Level.SEVERE, "IAM-2030154", bulkErrParams);                                      

                      String err = e.getClass().getName();
                      for(CallbackMsg omsg : requests) {
                        long id = omsg.getCorrelationId();
                        dbHelper.updateRecordWithFailure(id, err);
                      }
                      warnings.add(cb + ":" + err);
                    }
                }
            
    } 
  }
  
  /**
   * Holds one outgoing call: the request, its invocation record id, the callback it is for, and
   * the tenant name. It is handed to the callbacks DAO as a failed-call payload, and
   * invokeCallbacks(payload) casts the stored payload back to this type, so its fields travel with
   * it through serialization.
   */
  static class CallbackMsg implements Serializable
  {
    /**
     * Position of the message in a bulk batch, starting at 1 there; non-bulk messages use 0.
     */
    private int order;
    private BasicRequest req;
    private long correlationId;
    /**
     * True for callback-only messages, which go through invokeInitiate; false for notify messages.
     */
    private boolean callback;
    private CallbackType forCallback;
      
      private String callbackURL;
      private String tenantName;
    
    public CallbackMsg(int order, BasicRequest req, long corId,
                       boolean callback, String tenantName) 
    {
      this.order = order;
      this.req = req;
      this.correlationId = corId;
      this.callback = callback;
        this.tenantName = tenantName;
    }
      
      /**
       * Status-change form: the order is 0, the callback flag false and forCallback null, and the
       * URL is kept in callbackURL for invokeStatusChangeCallback.
       */
      public CallbackMsg(StatusChangeRequest req, long corId, String callbackURL, String tenantName) 
      {
        this.req = req;
        this.correlationId = corId;
        this.callbackURL = callbackURL;
        this.tenantName = tenantName;
      }    
    
    public int getOrder()
    {
      return order;
    }
    
    public BasicRequest getRequest()
    {
      return req;
    }
    
    public long getCorrelationId()
    {
      return correlationId;
    }
    
    public CallbackType getForCallback()
    {
      return forCallback;
    }
    
    public boolean isCallbackMsg()
    {
      return callback;
    }
    
    public void setCorrelationId(long id)
    {
      this.correlationId = id;
    }
    
    public void setForCallback(CallbackType cb)
    {
      this.forCallback = cb;
    }
      
      public String getCallbackURL()
      {
          return callbackURL;
      }
      
      public void setCallbackURL(String callbackURL)
      {
          this.callbackURL = callbackURL;
      }
      
      /**
       * Throws ClassCastException when the message holds a different request type.
       */
      public StatusChangeRequest getStatusChangeRequest()
      {
          return (StatusChangeRequest)this.req;
      }
        
        public String getTenantName() {
            return this.tenantName;
        }
  }
  
  static class OrchDataReader
  {
    /**
     * Appends one orchestration value to the Modification by type. ContextAware values are
     * unwrapped first, with CLOB and BLOB kept wrapped. A HashMap adds one LocalizedString per
     * locale key, with values cast to String. A Long is added as a number, and a Date as a
     * dateTime in the default time zone. Anything else is added as an unlocalized string, so Long
     * 5 gives number "5" but Integer 5 gives string "5". Null inputs are ignored.
     */
    public static void setModificationData(Modification mod, Object orchVal, CallbackLocalCache localCache)
    { 
      if (mod == null || orchVal == null || localCache == null)
        return;
      Object val = null;
      if(orchVal instanceof ContextAware) {
          ContextAware ca = (ContextAware)orchVal;
        if(ca.getType() == ContextAware.Type.CLOB || ca.getType() == ContextAware.Type.BLOB) {
            val = ca.wrap();
        } else {
          val = ca.getObjectValue();
        }
      } else {
          val = orchVal;
      }
     
      if (val instanceof HashMap) 
      {
              Set<String> locales = ((HashMap) val).keySet();
              List<LocalizedString> vals = mod.getString();
              for (String locale : locales) 
              {
                  Object lval = ((HashMap) val).get(locale);
                  LocalizedString lstr = new LocalizedString();
                  lstr.setLocale(locale);
                  lstr.setValue((String) lval);
                  vals.add(lstr);
              }
          return;
      }
     if (val instanceof Long) 
      {
          List<String> vals = mod.getNumber();

        vals.add(val.toString());
      }
      else if (val instanceof java.util.Date) 
      {
          List<XMLGregorianCalendar> vals = mod.getDateTime();
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime((java.util.Date) val);
          DatatypeFactory dtf = null;
          try {
            dtf = DatatypeFactory.newInstance();
          } catch(Exception ex) {
            Object[] lparams = { localCache.getProcessId(), ex.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAMCALLBACKS-00032", lparams);              
          }
            XMLGregorianCalendar xgc = dtf.newXMLGregorianCalendar(gc);
        
          vals.add(xgc);
      }
      else if (val instanceof String) 
      {
          List<LocalizedString> vals = mod.getString();
          LocalizedString lval = new LocalizedString();
          lval.setValue(val.toString());
          vals.add(lval);
      } 
      else if (val instanceof Boolean) 
      {
        List<LocalizedString> vals = mod.getString();
        LocalizedString lval = new LocalizedString();
        lval.setValue(val.toString());
        vals.add(lval);
      }
      else 
      {
          List<LocalizedString> vals = mod.getString();        
          LocalizedString lval = new LocalizedString();
          lval.setValue(val.toString());        
          if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
            Object[] params = { val.getClass().getName() };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030124", params);
          }
          vals.add(lval);
      }
    }  
  }
  
  static class EntityReader
  {
    /**
     * Collects the id attribute value of each role as a string, skipping roles whose category key
     * is excluded and roles without the attribute. It returns null for a null list and an empty
     * set when nothing qualifies.
     */
    public static Set<String> getRoleIDAttrs(List<Role> roles, String roleIdAttr, 
                                             CallbackLocalCache localCache)
    {
      Set<String> roleG = null;
      if (roles == null)
        return roleG;  
      roleG = new HashSet<String>();
      for (Role role : roles)
      {
        Object obj = getIdentityAttribute(role, RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId());
        String rcKey = (obj == null ? null : obj.toString());
        if (rcKey != null && localCache.isRoleCategoryExcluded(rcKey))
          continue;
        obj = getIdentityAttribute(role, roleIdAttr);
        String roleId = (obj == null ? null : LocaleUtil.getStringValue(obj)); 
        if (roleId != null) 
          roleG.add(roleId);
        if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
          Object[] params = { roleId };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030064", params);       
        }      
      }
      return roleG;      
    }
    
    /**
     * Fetches the user with only the requested attribute and returns its value as a string. It
     * returns null for null input, a missing value, or a lookup failure, which is logged.
     */
    public static String getUserTargetId(String usrKey, String targetIdAttr)
    {
        String ret = null;
        
        if (usrKey == null || targetIdAttr == null)
          return ret;

        try 
        {
          Set<String> attrs = new HashSet<String>();
          attrs.add(targetIdAttr);
          Entity entity =
            CallbackHelper.getEntityFromId(ENTITY_TYPE_USER, usrKey, attrs);          
          Object obj = getEntityAttribute(entity, targetIdAttr);          
          ret = (obj == null ? null : obj.toString());          
        }
        catch(Exception ex) 
        { 
            Object[] params = { usrKey, ex.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030049", params);             
        }
        return ret;
    } 
    
      /**
       * True when the upper-cased name appears in any of the four reference lists, meaning
       * flattenReferenceValues would replace its key value.
       */
      public static boolean isTransformableAttribute(String attrName)
      {
        String uname = attrName.toUpperCase();
        boolean userRef = userTypeReferenceAttributes.contains(uname);
        if (userRef)
          return true;
        boolean roleRef = roleTypeReferenceAttributes.contains(uname);
        if (roleRef)
          return true;
        boolean roleCategoryRef = 
          roleCategoryReferenceAttributes.contains(uname);
        if (roleCategoryRef)
          return true;
        boolean userOrgRef = userOrgReferenceAttributes.contains(uname);
        if (userOrgRef)
          return true;                  
        return false;
      }
      
      /**
       * Turns a reference value into a readable id, using only the first value. A user or role key
       * is fetched as an entity and replaced by its target or role id attribute; a category key by
       * the category name; an organization key by the organization name. It returns null for null
       * or empty input, on failure, or when nothing is found. A non-reference attribute returns
       * the given list itself.
       */
      public static List<String> flattenReferenceValues(String attrName, List<String> dvalues, 
                                                        String targetIdAttr, String roleIdAttr) 
      {
          List<String> ret = null;
          
          if (attrName == null || dvalues == null || dvalues.size() <= 0)
            return ret;
          
          String uname = attrName.toUpperCase();
          boolean userRef = userTypeReferenceAttributes.contains(uname);
          // A name in both the user and the role lists is treated as a user reference.
          boolean roleRef = (userRef ? false : roleTypeReferenceAttributes.contains(uname));
          boolean roleCategoryRef = roleCategoryReferenceAttributes.contains(uname);
          boolean userOrgRef = userOrgReferenceAttributes.contains(uname);

          if (userRef || roleRef)  
          {
            String ttype = roleRef ? ENTITY_TYPE_ROLE : ENTITY_TYPE_USER;
            String idAttr = roleRef ? roleIdAttr : targetIdAttr;                        
            
            String key = null;
            
            try 
            {                          
              key = dvalues.get(0);
              Set<String> attrs = new HashSet<String>();
              attrs.add(idAttr);

              Entity entity =
                CallbackHelper.getEntityFromId(ttype, key, null);          

              Object obj = getEntityAttribute(entity, idAttr);
              String id = (obj == null ? null : obj.toString());                                 
              if (id != null)
              {
                  ret = new ArrayList<String>();
                  ret.add(id);
              }
          
            } 
            catch(Exception ex) 
            { 
                Object[] params = { key, ex.getMessage() };
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030049", params);             
            }
          }
          else if (roleCategoryRef) 
          {          
            String idAttr = 
                RoleManagerConstants.ROLE_CATEGORY_NAME;
            
            String keyValue = dvalues.get(0);

            RoleCategoryManager roleCatManager = 
               Platform.getService(RoleCategoryManager.class);                     
            SearchCriteria criteria = 
                    new SearchCriteria(RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId(), 
                                       keyValue, SearchCriteria.Operator.EQUAL); 
            Set<String> searchAttrs = new HashSet<String>();
            searchAttrs.add(idAttr);   
            try
            {
              List<RoleCategory> roleCategories = roleCatManager.search (criteria, searchAttrs, null);
              if(roleCategories != null) 
              {
                // When several categories match, the last one with a non-null name wins, and the
                // result always has at most one entry.
                for(RoleCategory roleCategory : roleCategories) 
                {
                  String name = roleCategory.getName();
                  if(name != null) 
                  {                   
                    ret = new ArrayList<String>();
                    ret.add(name);
                  }
                }
              }            
            }
            catch(Exception e) {
              Object[] params = { e.getMessage() };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030160", params);
            }
          }
          else if (userOrgRef)  
          {          
            String idAttr =   "Organization Name";
            
            String keyValue = dvalues.get(0);

            OrganizationManager orgManager = Platform.getService(OrganizationManager.class);
            SearchCriteria criteria = new SearchCriteria(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId(), 
                                              keyValue, SearchCriteria.Operator.EQUAL);

            Set<String> searchAttrs = new HashSet<String>();
            searchAttrs.add(idAttr);   
            try
            {
              List<Organization> userOrganizations = orgManager.search(criteria, searchAttrs, null);
              if(userOrganizations != null) 
              {
                // As with categories, the last organization with a non-null name sets the single
                // result.
                for(Organization organization : userOrganizations) 
                {
                  String name = (String)organization.getAttribute(idAttr);
                  if(name != null) 
                  {                   
                    ret = new ArrayList<String>();
                    ret.add(name);
                  }
                }
              }            
            }
            catch(Exception e) {
              Object[] params = { e.getMessage() };
              CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030161", params);
            }
          }          
          else
            ret = dvalues;                        
          return ret;         
      }        
      
      /**
       * Returns null for null input or when the read throws; the error is logged at debug level
       * only.
       */
      public static Object getEntityAttribute(Entity entity, String attr)
      {
        Object obj = null;
        if (entity == null || attr == null)
          return obj;
        try 
        {            
          obj = entity.getAttribute(attr);          
        }
        catch(Exception ex) 
        { 
            Object[] params = { attr, entity.getID(), ex.getMessage() };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030107", params);            
        }        
        return obj;
      }
    
    /**
     * Same as getEntityAttribute, but for Identity objects such as roles and deleted users.
     */
    public static Object getIdentityAttribute(Identity entity, String attr)
    {
      Object obj = null;
      if (entity == null || attr == null)
        return obj;
      try 
      {            
        obj = entity.getAttribute(attr);          
      }
      catch(Exception ex) 
      { 
          Object[] params = { attr, entity.getEntityId(), ex.getMessage() };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030107", params);            
      }        
      return obj;
    }  
  }

  /**
   * Builds a map from user key to the set of role keys in a membership operation. With a request,
   * it reads the request's beneficiaries, or those of its child requests for bulk requests;
   * without one, it reads the orchestration parameters.
   */
  static class RoleMemberOpReader 
  {
    public static HashMap<String, Set<String>> 
         getRoleMembershipMap(HashMap<String, Serializable> orchParams, 
                              Request request, boolean bulkRequest) 
    {
      HashMap<String, Set<String>> userRoleMap = null;
      
      if (request != null)
      {
        if (!bulkRequest)
          userRoleMap = getMembershipMapFromRequest(request);
        else
          userRoleMap = getMembershipMapFromChildRequests(request);
      }
      else 
        userRoleMap = getMembershipMapFromOrch(orchParams);
      
      return userRoleMap;
    }           
    
    private static HashMap<String, Set<String>> 
       getMembershipMapFromRequest(Request request)
    {
      List<Request> requests = new ArrayList<Request>();
      requests.add(request);
      HashMap<String, Set<String>> userRoleMap =
        getMembershipMapFromRequests(requests);
        
      return userRoleMap;      
    }
    
    /**
     * Returns an empty map when there are no children; otherwise it merges the beneficiaries of
     * every child.
     */
    private static HashMap<String, Set<String>> 
       getMembershipMapFromChildRequests(Request prequest)
    {
      List<Request> children = 
        (prequest == null ? null : prequest.getChildRequests());
        
      if (children == null || children.size() == 0)
        return new HashMap<String, Set<String>>();
      
      if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
      {
        Object[] params = { children.size() };
        CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030065", params);       
      }        
      HashMap<String, Set<String>> userRoleMap =
        getMembershipMapFromRequests(children);
        
      return userRoleMap;      
    }
    
    /**
     * For each beneficiary that has target entities, adds the entity keys to that member's set,
     * merging across requests; requests without beneficiaries are skipped. Example: child 1 gives
     * u1 r1, and child 2 gives u1 r2, so the map has u1 with {r1, r2}.
     */
    private static HashMap<String, Set<String>> 
            getMembershipMapFromRequests(List<Request> requests)
    {
      HashMap<String, Set<String>> userRoleMap =
              new HashMap<String, Set<String>>();
      Set<String> roles4User = null;
      List<RequestBeneficiaryEntity> targets = null;
      for (Request request : requests)      
      {       
        List<Beneficiary> bens = request.getBeneficiaries();
        if (bens == null || bens.size() <= 0) 
        {
          if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
          {
            Object[] params = { request.getRequestID() };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030066", params);       
          }           
          continue;
        }
        String member = null;
        for (Beneficiary ben : bens) 
        {
          member = ben.getBeneficiaryKey();
          targets = ben.getTargetEntities();          
          if (targets == null || targets.size() <= 0)
            continue;
          
          Set<String> role4User = userRoleMap.get(member);
          if (role4User == null)
            role4User = new HashSet<String>();
          for (RequestBeneficiaryEntity target : targets)
          {
            String key = target.getEntityKey();
            role4User.add(key);
          }
          if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
          {
            Object[] params = { member, role4User };
            CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030067", params);       
          }           
          userRoleMap.put(member, role4User);
        }
      }
      return userRoleMap;
    }
    
    /**
     * A single role key wins over the role key list. The list is used only when users exist and
     * the two sizes match; a size mismatch returns an empty map. Every user is mapped to the same
     * shared set of all roles, not paired by position. When no roles are found, users map to null.
     */
    private static HashMap<String, Set<String>> 
            getMembershipMapFromOrch(HashMap<String, Serializable> orchParams)
    {
      List<String> users = (orchParams == null ? null : (List<String>)orchParams.get(USER_KEYS) );        
      HashMap<String, Set<String>> userRoleMap =
              new HashMap<String, Set<String>>();
      Set<String> roles = null;
      
      String arole = (String)orchParams.get(SINGLE_ROLE_KEY);
      
      if(arole != null) 
      {
          roles = new HashSet<String>();                   
          roles.add(arole);
      } 
      else 
      {
        List<String> roleKeys = (List<String>)orchParams.get(MULTIPLE_ROLE_KEYS);
        if (users != null && roleKeys != null)
        {
          if (roleKeys.size() != users.size())
          {
            if(CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
                Object[] params = { roleKeys, users };
                CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030134", params);
            }
            return userRoleMap;
          }
          roles = new HashSet<String>();                  
          roles.addAll(roleKeys);        
        }
      }      
      
      // containsAll against a one-element list is true only when every entry equals the first, so
      // [u1, u1] collapses to [u1].
      if (users != null && users.size() > 0) // for single User ADD/MOD
      {
        List<String> check = new ArrayList<String>();
        check.add(users.get(0));
        if (check.containsAll(users))
          users = check;
      }            
     
      if (users != null)
      {
        for (String user : users)
          userRoleMap.put(user, roles);
      }                
      return userRoleMap;
    }       
  }
  
  /**
   * Works out target ids, GUIDs, types and operations from orchestrations, requests or parameter
   * maps for the three entry points.
   */
  static class TargetReader
  {
      /**
       * Returns the user keys of the membership map in its iteration order, or null when it is
       * empty; the GUIDs resolved for them use the same order.
       */
      public static String[] getTargetsForMemberOp(HashMap<String, Set<String>> userRoleMap)
      {
          Set<String> keys = (userRoleMap == null ? null : userRoleMap.keySet());
          int size = (keys == null ? 0 : keys.size());
          String[] targetIds = null;
          if (size <= 0)
              return targetIds;
          targetIds = new String[size];
          int i = 0;
          Iterator<String> iterator = keys.iterator();
          for(i = 0; i < size; i++) 
          {
             targetIds[i] = iterator.next();
          }
          return targetIds;
      }
      
      public static String getTargetId(Map<String, Serializable> params) 
      {
          String ret = null;

          ret = (String)params.get("TARGET_ENTITY_ID");
          
          return ret;
      }         
      
      /**
       * Uses the target's entity id. For a user create without one, it falls back to the user key
       * parameter, which it expects to be a ContextAwareString.
       */
      public static String getTargetId(AbstractGenericOrchestration orchestration, String ttype, String operation) 
      {
        String ret = null;

        OrchestrationTarget target = orchestration.getTarget();
        ret = (target == null ? null : target.getEntityId());
        
        if (CallbackHelper.isEntityTypeUser(ttype) && CallbackHelper.isOperationCreate(operation) && ret == null) 
        {
          HashMap<String, Serializable> contextParams = orchestration.getParameters();
          ContextAwareString cs = (ContextAwareString)contextParams.get(UserManagerConstants.AttributeName.USER_KEY.getId());
          ret = (String)cs.getObjectValue();          
        }

        return ret;
      }        

      /**
       * Starts from the default GUID attribute in the orchestration parameters, unwrapping a
       * ContextAwareString. If the policies need only that attribute and it is present, the entity
       * is fetched just to fill the cache, and the parameter value is kept. Otherwise a role or
       * user delete reads the removed identity from the inter-event data, and other events fetch
       * the entity with the needed attributes, replacing the value from the parameters.
       */
      public static String getTargetGuid(AbstractGenericOrchestration orchestration, CallbackLocalCache localCache, 
        String ttype, String targetId, long processId, long eventId) 
      {
        String ret = null;
        HashMap<String, Serializable> contextParams = localCache.getEventOrchParams();
        Request request = localCache.getEventRequest();
        
        if(contextParams != null) 
        {            
            Object ob = contextParams.get(CallbackHelper.getDefaultTargetGUIDAttribute(ttype));
            if(ob instanceof ContextAwareString) {
              ContextAwareString cStr = (ContextAwareString)ob;
              ret = (String)cStr.getObjectValue();
            } 
            else
              ret = (String)contextParams.get(CallbackHelper.getDefaultTargetGUIDAttribute(ttype));
        }
        Set<String> attrs = null;
        if (CallbackHelper.isEntityTypeRole(ttype))
          attrs = (Set<String>)localCache.get(CallbackLocalCache.CACHE_KEY.ROLE_ID_ATTRIBUTES);
        else 
          attrs = (Set<String>)localCache.get(CallbackLocalCache.CACHE_KEY.TARGET_ID_ATTRIBUTES);
        
        if (attrs != null && 
            attrs.contains(CallbackHelper.getDefaultTargetGUIDAttribute(ttype)) &&
            attrs.size() == 1 && ret != null)
        {
          try 
          {                          
            Entity entity = CallbackHelper.getEntityFromId(ttype, targetId, attrs);
            if (entity != null)
              localCache.putTargetEntity(targetId, entity);
          }
          catch(Exception ex) 
          { 
              Object[] params = { processId, eventId, ex.getMessage() };
              CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030046", params);               
          }            
        }
        else if (targetId != null) 
        {
            
          // A deleted role can no longer be fetched, so its identity is taken from the inter-event
          // data stored under the target id. For an array the first element is used, and it is
          // cached as DELETED_ROLE for the mapper.
          if (localCache.getEventType() == CallbackHelper.EVENT_TYPE.ROLE_DELETE)  // Delete Role Operation
          {
            HashMap<String, Serializable> interEventData = orchestration.getInterEventData();                      
            if (interEventData != null)
            {
              Object obj = interEventData.get(targetId);
              if (obj != null)
              {
                  Identity role = null;
                  if(obj instanceof Identity[]) {
                      Identity[] identityArray = (Identity[])obj;
                      role = identityArray[0];
                  } else {
                      role = (Identity) obj;
                  }
                localCache.put(CallbackLocalCache.CACHE_KEY.DELETED_ROLE, role);
                Object guidVal = 
                  EntityReader.getIdentityAttribute(role, 
                      CallbackHelper.getDefaultTargetGUIDAttribute(ttype));
                ret = (guidVal == null ? null : LocaleUtil.getStringValue(guidVal));              
              }
            }
          }
          else if (localCache.getEventType() == CallbackHelper.EVENT_TYPE.USER_DELETE) 
          {
            HashMap<String, Serializable> interEventData = orchestration.getInterEventData();
            if (interEventData != null)
            {
              // The deleted user's identity is stored under "CURRENT_USER" and not under its id,
              // and it is cached as DELETED_USER.
              Object obj = interEventData.get("CURRENT_USER");
              if(obj != null) {
                  Identity user = null;
                  if(obj instanceof Identity[]) {
                      Identity[] identityArray = (Identity[])obj;
                      user = identityArray[0];
                  } else {
                      user = (Identity) obj;
                  }
                
                localCache.put(CallbackLocalCache.CACHE_KEY.DELETED_USER, user);
                Object guidVal = 
                  EntityReader.getIdentityAttribute(user, 
                      CallbackHelper.getDefaultTargetGUIDAttribute(ttype));
                ret = (guidVal == null ? null : LocaleUtil.getStringValue(guidVal));               
                
              }
            }
          }                      
          else
          {
            // The entity is fetched with every needed id attribute, so the mapper can later read
            // them from the cache without another lookup.
            try 
            {                          
              Entity entity =
                CallbackHelper.getEntityFromId(ttype, targetId, attrs);          
              Object obj = 
                EntityReader.getEntityAttribute(entity, 
                    CallbackHelper.getDefaultTargetGUIDAttribute(ttype));              
              ret = (obj == null ? null : obj.toString());
              if (entity != null)
                localCache.putTargetEntity(targetId, entity);
            }
            catch(Exception ex) 
            { 
                Object[] params = { processId, eventId, ex.getMessage() };
                CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030046", params);               
            }
          }              
        }
              
        if(CallbackLogger.LOGGER.isLoggable(Level.FINE)) 
        {
          Object[] params = { processId, eventId, ret };
          CallbackLogger.LOGGER.log(Level.FINE, "IAM-2030010", params);
        }
        return ret;
      }      
      
      /**
       * Returns one GUID per target id at the same index, or null when there are no ids.
       */
      public static String[] getTargetGuids(AbstractGenericOrchestration orchestration, CallbackLocalCache localCache, 
                                 String ttype, String[] targetIds,
                                 long processId, long eventId)
      {
          String[] ret = null;
          int size = (targetIds != null ? targetIds.length : 0);
          if (size > 0)
          {
              ret = new String[size];
              int i = 0;
              for (i = 0; i < size; i++)
                ret[i] = getTargetGuid(orchestration, localCache, ttype, targetIds[i], processId, eventId);                  
          }
          return ret;
      }
      
      /**
       * The cache and event ids are not used; every GUID comes from the parameters'
       * TARGET_GUID_LIST.
       */
      public static String[] getTargetGuids(Map<String, Serializable> additionalParams, 
                                            CallbackLocalCache localCache, 
                                            String ttype, String[] targetIds,
                                            long processId, long eventId)
      {
          String[] ret = null;
          int size = (targetIds != null ? targetIds.length : 0);
          if (size > 0)
          {
              ret = new String[size];
              int i = 0;
              for (i = 0; i < size; i++)
                  ret[i] = getTargetGuid(additionalParams, targetIds[i]);
          }
          return ret;
      }      
      
      /**
       * TARGET_GUID_LIST may be a single String, which is then returned for every key, or a map
       * from target id to GUID; null when it is missing.
       */
      private static String getTargetGuid(Map<String, Serializable> params, String key)
      {
          Map<String, String> targetGuidList = null;
          String value = null;
          Object values = params.get("TARGET_GUID_LIST");     
          if(values != null && values instanceof String) {
              value = (String)values;
          } else if(values != null) {
              targetGuidList = (HashMap<String, String>)values;
              value = targetGuidList.get(key);
          }
          return value;
      }
      
      /**
       * Returns the type, the operation, and "true" or "false" for a BulkRequest target. For bulk
       * requests the request model gives the real type and operation, with the legacy role mapping
       * applied. If the model lookup fails, it logs and keeps the BulkRequest type.
       */
      public static String[] getTargetTypeAndOperation(Orchestration orchestration, long processId,
                                                     long eventId, Request request) 
      {
        String[] ret = new String[3];
        
        OrchestrationTarget target = orchestration.getTarget();
        String ttype = target == null ? null : target.getType();       
        String operation = orchestration.getOperation();
        if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
        {
          Object[] params = { ttype, operation };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030051", params);
        }
        
        boolean bulkRequest = "BulkRequest".equalsIgnoreCase(ttype);
        RequestModel reqModel = null;
        String modelName = (request == null ?  null : request.getRequestModelName());
        if (bulkRequest) 
        {
          try 
          {
            reqModel = CallbackHelper.getRequestModel(modelName);
            ttype = reqModel.getEntityType();
            operation = reqModel.getOperation();
            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
            {
                Object[] params = { ttype, operation };
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030052", params);
            }  
            String[] newRoleOrch = handleOldRoleOrch(ttype, operation);
            if (newRoleOrch != null)
            {
              ttype = newRoleOrch[0];
              operation = newRoleOrch[1];
            }
            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
            {
                Object[] params = { ttype, operation };
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030052", params);
            }                  
          } 
          catch(Exception ex) 
          {
            Object[] params = { processId, eventId, modelName, ex.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030048", params);                         
          }
        }
        
        ret[0] = ttype;
        ret[1] = operation;
        ret[2] = String.valueOf(bulkRequest);        
        return ret;
      }  
      
      /**
       * Reads the type and operation from the request's first target entity, or else from its
       * first beneficiary's first target entity, then applies the legacy role mapping. The third
       * element holds the bulk flag as a string.
       */
      public static String[] getTargetTypeAndOperationFromRequest(long eventId, long processId,
                                                     Request request) 
      {
        String[] ret = new String[3];
        String entitytype=null;
        String operation=null;
        boolean bulkRequest = "BulkRequest".equalsIgnoreCase(entitytype);
        RequestModel reqModel = null;
        String modelName = (request == null ?  null : request.getRequestModelName());
        if (bulkRequest) 
        {
          try 
          {
            reqModel = CallbackHelper.getRequestModel(modelName);
            entitytype = reqModel.getEntityType();
            operation = reqModel.getOperation();
            if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
            {
                Object[] params = { entitytype, operation };
                CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030052", params);
            }  
          } 
          catch(Exception ex) 
          {
            Object[] params = { processId, eventId, modelName, ex.getMessage() };
            CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030048", params);                         
          }
        }
        else if(request.getTargetEntities() != null && request.getTargetEntities().size() > 0) {
            operation = request.getTargetEntities().get(0).getOperation();
                        entitytype =
            request.getTargetEntities().get(0).getRequestEntityType().toString();
            
        } else if(request.getBeneficiaries() != null && request.getBeneficiaries().size() > 0) {
            operation =
            request.getBeneficiaries().get(0).getTargetEntities().get(0).getOperation();
                        entitytype =
            request.getBeneficiaries().get(0).getTargetEntities().get(0).getRequestEntityType().toString();
            
        } 
        if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) 
        {
          Object[] params = { entitytype, operation };
          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL, "IAM-2030051", params);
        }
              String[] newRoleOrch = handleOldRoleOrch(entitytype, operation);
              if (newRoleOrch != null)
              {
                entitytype = newRoleOrch[0];
                operation = newRoleOrch[1];
              }         
        ret[0] = entitytype;
        ret[1] = operation;
        ret[2] = String.valueOf(bulkRequest);        
        
        return ret;
      }        
      
      /**
       * Returns a two-element array of target type and operation, with no bulk flag; both are null
       * for a null orchestration.
       */
      public static String[] getTargetTypeAndOperation(BulkOrchestration orchestration) 
      {
        String[] ret = new String[2];
          
        if (orchestration == null)
          return ret;
        
        OrchestrationTarget target = orchestration.getTarget();
        ret[0] = target == null ? null : target.getType();             
        ret[1] = orchestration.getOperation();
        
        return ret;
      }        
      
      /**
       * Returns every entity id of the bulk target, or null for a null orchestration.
       */
      public static String[] getTargetIds(BulkOrchestration orchestration) 
      {
          String[] ret = null;
          if(orchestration != null) {
              OrchestrationTarget target = orchestration.getTarget();
              ret = target.getAllEntityId();
          }
          return ret;
      }

      /**
       * Returns null unless the type is a role and the upper-cased operation is one of the four
       * legacy names. SELFASSIGNROLES ends with ASSIGNROLES and becomes CREATE; REMOVEROLES and
       * SELFREMOVEROLES become DELETE.
       */
      public static String[] handleOldRoleOrch(String ttype, String operation) 
      {
        String[] ret = null;
        if (!CallbackHelper.isEntityTypeRole(ttype) || operation == null)
          return ret;
        String op = operation.toUpperCase();  
        if (!oldRoleOps.contains(op))
          return ret;
        ret = new String[2];
        ret[0] = "RoleUser";
        if (op.endsWith("ASSIGNROLES"))
          ret[1] = "CREATE";
        else if (op.endsWith("REMOVEROLES"))
          ret[1] = "DELETE";
        return ret;
      } 
  }  
  /**
   * Looks up the tenant name only in a multi-tenant environment. It returns null otherwise, or
   * when the lookup throws, which is logged at debug level.
   */
  public static String getTenantName(String tenantGUID) {
      String tenantName = null;
      boolean isMt = MultiTenancyUtility.isMultiTenancyEnv();
      if (isMt) {
          try {
              tenantName = Utils.getTenantName(tenantGUID);
          } catch (Exception ex) {
                          CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,"IAM-2030197",
                                                                  new Serializable[]{tenantGUID});            }
      }
      return tenantName;
  }
}
