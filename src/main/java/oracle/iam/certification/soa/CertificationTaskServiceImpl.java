/*
 * Starts certification review tasks in a BPEL workflow and then signs them off, closes them, reads
 * their titles and checks who they are assigned to. assignCertification builds an XML payload, in
 * flexible or legacy form depending on the composite, cuts the "!" suffix off the composite name
 * and starts the process through a new BPELProvider. After that, registerURI resolves the deployed
 * composite name and registers the composite's human task URIs in the workflow repository. A
 * static map of flags lets later calls skip a composite that is already registered. closeTask and
 * the title lookups also call registerURI, so every task path leads to it. IDCManager,
 * CertificationUtil and CertificationTaskManager come only from their setters, while the workflow
 * service, role manager and user manager are fetched from Platform on first use and cached.
 */
package oracle.iam.certification.soa;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import oracle.iam.certification.exception.CertificationWorkflowException;
import oracle.iam.certification.impl.CertificationUtil;
import oracle.iam.certification.impl.authorization.CertificationAuthorizationUtil;
import oracle.iam.certification.manager.CertificationTaskManager;
import oracle.iam.certification.manager.IDCManager;
import oracle.iam.certification.vo.CertificationTaskInfo;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.certification.vo.IdentityCertification;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.oimcommon.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.config.DiscoveryConfig;
import oracle.iam.platform.utils.Configuration;
import oracle.iam.platform.workflowservice.api.WorkflowProvider;
import oracle.iam.platform.workflowservice.api.WorkflowRepository;
import oracle.iam.platform.workflowservice.api.WorkflowService;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.platform.workflowservice.impl.WorkflowRepositoryImpl;
import oracle.iam.platform.workflowservice.vo.ApprovalTask;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.soa.management.facade.Composite;

public class CertificationTaskServiceImpl implements CertificationTaskService {
  
  private static String CLASSNAME = CertificationTaskServiceImpl.class.getName();
  /**
   * Injected through setIdcManager and used only when registerURI must derive the composite name
   * from a task's certification configuration; it stays null until the setter runs.
   */
  private IDCManager idcManager;
  private CertificationUtil certificationUtil;
  /**
   * Injected through a setter; it supplies task info for composite name lookup and the custom
   * attributes for bulk assignment.
   */
  private CertificationTaskManager certificationTaskManager;
  /**
   * Filled on first use by getRoleManager; isWorkflowTaskAssignee reads the field directly right
   * after calling that getter.
   */
  private RoleManager roleManager;
  private UserManagerInternal userManagerInternal;
  
  /**
   * Passed both to WorkflowProvider.initiate and to the WorkflowDefinition built during
   * registration, so the started process and the registered definition use the same service name.
   */
  public static final String serviceName = "CertificationTaskService";
  public static final String CertificationTaskName = "CertificationTask";
  public static final String operationName = "process";
  public static final String payloadID = "payload";
  public static final String signOff = "Sign Off";
  public static final String ok = "OK";
  public static final String WEBLOGIC_CTX_FACTORY = "weblogic.jndi.WLInitialContextFactory";
  public static final String WEBSPHERE_CTX_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
  public static final String DELIMITER = "://";
  /**
   * Shared by every instance in the JVM and keyed by the resolved composite name. Each name has
   * one flag, and the flag turns true only after that composite's human task URIs have been stored
   * in the repository.
   */
  private static final ConcurrentMap<String, AtomicBoolean> registerTaskMap = new ConcurrentHashMap<String, AtomicBoolean>();
  
  private WorkflowService workflowService;
  /**
   * Filled lazily by getCallbackURL; a null result is not cached.
   */
  private String callbackURL = null;
  
  /**
   * Builds and starts one workflow instance for one reviewer and returns the key the provider
   * gives back. Any exception, including one from registration, is logged and rethrown as
   * IAM-8019002 with the certification name and id as error data.
   */
  @Override
  public String assignCertification(String reviewer, String certificationName,
      Long certificationId, String certificationType, String organizationName,
      String compositeName, Map<String, Object> customAttributesMap)
          throws CertificationWorkflowException {
    final String METHODNAME = "assignCertification";
    String identificationKey = null;
    String certificationPayload = null;
    
    try {
      // For Legacy Composite use CertificationTaskPayload as payload object
      if (!IDCConfiguration.isLegacyComposite(compositeName)) {
        certificationPayload = new FlexibleCertificationTaskPayload(
            certificationName, certificationId, certificationType,
            organizationName, reviewer, getCallbackURL())
            .generatePayloadXML(compositeName, customAttributesMap);
      } else {
        certificationPayload = new CertificationTaskPayload(certificationName,
            certificationId, certificationType, organizationName, reviewer,
            getCallbackURL()).toXML();
      }
      LogHolder.LOGGER.log(Level.INFO, "Composite Name : " + compositeName);
      LogHolder.LOGGER.log(Level.INFO, "Payload Data :  " + certificationPayload);
      
      // Remove string after "!" in the compositeName
      if (compositeName != null) {
        // Keeps the text before the last "!", so "CertComposite!2.0" becomes "CertComposite". A
        // name with no "!", or whose only "!" is at index 0, is kept whole because lastIndexOf
        // then returns -1 or 0.
        compositeName = compositeName.substring(0,
            (compositeName.lastIndexOf('!') > 0) ? compositeName.lastIndexOf('!')
                : compositeName.length());
      }
      
      // With a null payload no instance is started, so null is returned, but registerURI still
      // runs with a null task key and the stripped composite name.
      if (certificationPayload != null) {
        WorkflowProvider workflowProvider = new BPELProvider();
        identificationKey = workflowProvider.initiate(certificationPayload,
            compositeName, serviceName, operationName, payloadID);
      }
      
      // The stripped name is passed on, so getCompositeNameWithVersion does not need the task key
      // here and resolves the deployed name from it directly.
      registerURI(identificationKey, compositeName);
      
      return identificationKey;
    } catch (Exception ex) {
      String[] errorData = { certificationName, certificationId.toString() };
      LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019001", ex);
      throw new CertificationWorkflowException("IAM-8019002", errorData);
    }
  }
  
  /**
   * When no name is given, derives it from the task's certification configuration and strips the
   * "!" suffix. It then asks CertificationUtil for deployed composites under that base name and
   * returns the matching composite's DN string, or the base name with "!1.0" appended when none
   * matches.
   */
  private String getCompositeNameWithVersion(String taskUid, String assignedCompositeName) {
    final String METHODNAME = "getCompositeNameWithVersion";
    CertificationTaskInfo certificationTaskInfo = null;
    String compositeName = assignedCompositeName;
    IDCConfiguration config = null;
    
    if(compositeName == null) {
      certificationTaskInfo = certificationTaskManager.getTaskInfo(taskUid);
      config = idcManager
          .getCertificationConfiguration(certificationTaskInfo.getCertificationId());
      
      compositeName = config.getCompositeName();
      
      if (compositeName != null) {
        compositeName = compositeName.substring(0,
            (compositeName.lastIndexOf('!') > 0) ? compositeName.lastIndexOf('!')
                : compositeName.length());
      }
    }
    
    Map<String, Composite> compositeMap = null;
    try {
      compositeMap = certificationUtil.findComposites(compositeName);
      if (compositeMap != null && compositeMap.containsKey(compositeName)) {
        compositeName = compositeMap.get(compositeName).getCompositeDN()
            .getStringDN();
      } else {
        // Example: "CertComposite" with no match in the returned map becomes "CertComposite!1.0".
        compositeName += "!1.0";
      }
    } catch (Exception e) {
      // If findComposites throws, the error is only logged and the name is returned as it stood,
      // with no version appended, so registration then runs under that plain name.
      LogHolder.LOGGER.logp(Level.SEVERE, CLASSNAME, METHODNAME, "IAM-8019001", e);
    }
    
    return compositeName;
  }
  
  /**
   * The custom attributes are computed once and reused for every reviewer. One task is started per
   * reviewer, and results are keyed by reviewer id, so two reviewers with the same id leave only
   * the later task key. A null or empty list returns an empty map. The first failure propagates
   * and the map of tasks already started is discarded.
   */
  @Override
  public Map<Long, String> assignCertification(List<User> reviewers,
      IdentityCertification idc, String certificationType) throws CertificationWorkflowException {
    Map<Long, String> reviewerIdTaskUidMap = new HashMap<Long, String>();
    
    Map<String, Object> customAttributesMap = certificationTaskManager
        .getCustomAttributeMap(idc);
    if (reviewers != null && !reviewers.isEmpty()) {
      for (User reviewer : reviewers) {
        String taskUid = assignCertification(reviewer.getUserName(), idc.getName(),
            idc.getId(), certificationType, idc.getBusinessUnitName(),
            idc.getConfiguration().getCompositeName(), customAttributesMap);
        reviewerIdTaskUidMap.put(reviewer.getId(), taskUid);
      }
    }
    return reviewerIdTaskUidMap;
  }
  
  /**
   * Reads only the reviewer's status. A deleted, disabled or disabled-until-start-date user gets
   * the task closed instead of given the outcome. Every failure, including a
   * CertificationWorkflowException from closeTask, is rethrown as IAM-8019003 with the key and
   * user login.
   */
  @Override
  public void updateCertificationSignOff(String identificationKey, String user,
      String outCome) throws CertificationWorkflowException {
    final String METHODNAME = "updateCertificationSignOff";
    WorkflowProvider workflowProvider;
    try {
      
      Set<String> searchAttrs = new HashSet<String>();
      searchAttrs.add(UserManagerConstants.AttributeName.STATUS.getId());
      oracle.iam.identity.usermgmt.vo.User userLookup = getUserManagerInternal().getDetails(user, searchAttrs, true);
      
      workflowProvider = new BPELProvider();
      
      if (UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId()
          .equals(userLookup.getStatus())
          || UserManagerConstants.AttributeValues.USER_STATUS_DISABLED
              .getId().equals(userLookup.getStatus())
          || UserManagerConstants.AttributeValues.USER_STATUS_DISABLED_UNTIL_START_DATE
              .getId().equals(userLookup.getStatus())) {
        LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME,
            "User Manager Is Deleted. Clsoing Task Initiated.");
        this.closeTask(identificationKey);
      } else {
        workflowProvider.updateTask(identificationKey, user, outCome);
      }
      
    } catch (Exception ex) {
      LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019001", ex);
      String[] errorData = { identificationKey, user };
      throw new CertificationWorkflowException("IAM-8019003", errorData);
    }
  }
  
  /**
   * Closes the task first and registers its composite afterwards. A registration failure is
   * therefore reported as IAM-8019004 even though the close already went through.
   */
  @Override
  public void closeTask(String identificationKey)
      throws CertificationWorkflowException {
    final String METHODNAME = "closeTask";
    WorkflowProvider workflowProvider;
    try {
      workflowProvider = new BPELProvider();
      workflowProvider.close(identificationKey);
      
      // A null composite name makes getCompositeNameWithVersion look the composite up from this
      // task's stored certification info.
      registerURI(identificationKey, null);
    } catch (Exception ex) {
      LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019001", ex);
      String[] errorData = { identificationKey };
      throw new CertificationWorkflowException("IAM-8019004", errorData);
    }
  }
  
  @Override
  public String getTaskTitle(String identificationKey) throws CertificationWorkflowException {
    final String METHODNAME = "getTaskTitle";
    WorkflowProvider workflowProvider;
    try {
      workflowProvider = new BPELProvider();
      // Registration runs before the title query, so an exception while resolving the task's
      // composite aborts the lookup with IAM-8019005.
      registerURI(identificationKey, null);
      
      return workflowProvider.getTaskTitle(identificationKey);
    } catch (Exception ex) {
      LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019001", ex);
      String[] errorData = { identificationKey };
      throw new CertificationWorkflowException("IAM-8019005", errorData);
    }
  }
  
  @Override
  public Map<String, String> getTaskTitles(List<String> identificationKeys)
      throws CertificationWorkflowException {
    final String METHODNAME = "getTaskTitles";
    WorkflowProvider workflowProvider;
    try {
      workflowProvider = new BPELProvider();
      // Only the first key's composite is registered. An empty list makes get(0) throw, which ends
      // in IAM-8019005 with an empty error data array.
      registerURI(identificationKeys.get(0), null);
      
      return workflowProvider.getTaskTitles(identificationKeys);
    } catch (Exception ex) {
      LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019001", ex);
      String[] errorData = identificationKeys
          .toArray(new String[identificationKeys.size()]);
      throw new CertificationWorkflowException("IAM-8019005", errorData);
    }
  }
  
  /**
   * Refuses with IAM-8019008 unless userKey is the logged-in user's key. After that, the answer
   * comes from isApprovalTaskAssigned for the task alone, and userKey only serves the identity
   * check and the error data. A workflow failure becomes IAM-8019009.
   */
  @Override
  public boolean hasWorkflowTaskAccess(String taskUid, Long userKey)
      throws CertificationWorkflowException {
    final String METHODNAME = "isWorkflowTaskAssignee";
    LogHolder.LOGGER.entering(CLASSNAME, METHODNAME, new String[] { taskUid, String.valueOf(userKey) });
    
    Long loggedInUserKey = CertificationAuthorizationUtil.getLoggedInUserKey();
    if(!loggedInUserKey.equals(userKey)) {
      CertificationWorkflowException ex = new CertificationWorkflowException("IAM-8019008",
        new String[] { 
          CertificationAuthorizationUtil.getLoggedInUser(), 
          String.valueOf(loggedInUserKey), 
          CertificationAuthorizationUtil.getUserLoginIdFromKey(userKey), 
          String.valueOf(userKey) });
      LogHolder.LOGGER.throwing(CLASSNAME, METHODNAME, ex);
      throw ex;
    }
    
    boolean isAssigned;
    try {
      WorkflowService workflowService = getWorkflowService();
      isAssigned = workflowService.isApprovalTaskAssigned(taskUid, false);
    } catch (Exception ex) {
      LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019001", ex);
      CertificationWorkflowException throwing = new CertificationWorkflowException("IAM-8019009",
          new String[] { CertificationAuthorizationUtil.getUserLoginIdFromKey(userKey), String.valueOf(userKey), taskUid });
      LogHolder.LOGGER.throwing(CLASSNAME, METHODNAME, throwing);
      throw throwing;
    }
    
    LogHolder.LOGGER.exiting(CLASSNAME, METHODNAME, isAssigned);
    return isAssigned;
  }
  
  /**
   * Returns false instead of throwing when the tasks cannot be fetched, because the catch replaces
   * them with an empty array and the loop then never runs.
   */
  @Override
  public boolean isWorkflowTaskAssignee(String taskUid, Long userKey) {
    final String METHODNAME = "isWorkflowTaskAssignee";
    LogHolder.LOGGER.entering(CLASSNAME, METHODNAME, new String[] { taskUid, String.valueOf(userKey) });
    
    ApprovalTask[] tasks;
    try {
      WorkflowService workflowService = getWorkflowService();
      tasks = workflowService.getApprovalTasks(taskUid, false, false);
      // Any count other than one is only logged; every returned task is still checked below.
      if(1 != tasks.length) {
        LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019006",
            new String[] { taskUid, String.valueOf(tasks.length) });
      }
    } catch (Exception ex) {
      LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019001", ex);
      tasks = new ApprovalTask[0];
    }
    
    boolean isAssigned = false;
    String userLogin = CertificationAuthorizationUtil.getUserLoginIdFromKey(userKey);
    
    // A user assignee that matches the login, ignoring case, ends the loop with true. For a group
    // assignee, the role is looked up by name and its grant to the user replaces isAssigned, and
    // the loop goes on to the next task. A role lookup or membership exception ends the loop and
    // keeps the value reached so far.
    for(ApprovalTask task: tasks){
      String assignee = task.getAssignee();
      
      if(task.getAssigneeType().equalsIgnoreCase("Group")) {
        String roleName = task.getAssignee();
        Set<String> propertiesToFetch = new HashSet<String>();
        propertiesToFetch.add(RoleManagerConstants.ROLE_KEY);
        try {
          Role role = 
              getRoleManager().getDetails(RoleManagerConstants.ROLE_NAME, roleName, propertiesToFetch);
          isAssigned = roleManager.isRoleGranted(role.getEntityId(), String.valueOf(userKey), false);
        } catch (SearchKeyNotUniqueException e) {
          LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019011", new String[] { taskUid });
          break;
        } catch (NoSuchRoleException e) {
          LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019011", new String[] { taskUid });
          break;
        } catch (RoleLookupException e) {
          LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019011", new String[] { taskUid });
          break;
        } catch (UserMembershipException e) {
          LogHolder.LOGGER.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8019012", new String[] { taskUid });
          break;
        }
        
      } else if(userLogin.equalsIgnoreCase(assignee)) {
        isAssigned = true;
        break;
      }
    }
    
    // Logged at FINE only, with the task key, task count and login, so a negative answer is
    // traceable without raising an error.
    if(!isAssigned) {
      LogHolder.LOGGER.logp(Level.FINE, CLASSNAME, METHODNAME, "IAM-8019007",
          new String[] { taskUid, String.valueOf(tasks.length), userLogin });
    }
    
    LogHolder.LOGGER.exiting(CLASSNAME, METHODNAME, isAssigned);
    return isAssigned;
  }
  
  /**
   * Returns the OIM front end URL from the discovery configuration,
   * looked up once and cached.
   * @return the callback URL, or null if it is not configured
   */
  public String getCallbackURL() {
    // Because null is not stored as a result, each call repeats the configuration lookup until a
    // URL is configured.
    if(callbackURL == null) {
      callbackURL = fetchURLFromConfig();
    }
    return callbackURL;
  }
  
  /**
   * Walks Platform configuration to the discovery settings, returning null if either level is
   * missing.
   */
  private String fetchURLFromConfig() {
    Configuration config = Platform.getConfiguration();
    if(config != null) {
      DiscoveryConfig discoveryConfig = config.getDiscoveryConfig();
      if(discoveryConfig != null) {
        return discoveryConfig.getOimFrontEndURL();
      }
    }
    return null;
  }
  
  /**
   * Registers the human task URIs of the certification composite.
   *<br><br> 
   * Dont registers composite URI if already registered  
   * <br> 
   * A static map keeps track of registered certification taskflows:
   * composite name (key) to registration state (value);
   * if already registered then dont register again, otherwise register.
   * @param taskUid 
   * @param assignedCompositeName some execute operations can have the composite name established prior to this call. 
   * @throws IAMWorkflowException throws exception 
   */   
  private void registerURI(String taskUid, String assignedCompositeName) throws IAMWorkflowException {
    String compositeName = null;
    AtomicBoolean workingAtomic = null;
       
    // This may be the plain base name when findComposites failed, so the same composite can appear
    // under two keys in the map.
    compositeName = getCompositeNameWithVersion(taskUid, assignedCompositeName);  
       
    /* In one statement task can check if already registered , if not then run      
     * register flow */  
    AtomicBoolean newBoolean = new AtomicBoolean(false); 
    // putIfAbsent returns the flag already stored for this name, or null when the new flag was
    // inserted. Either way every caller for one name ends up holding the same AtomicBoolean.
    workingAtomic = registerTaskMap.putIfAbsent(compositeName, newBoolean);   
       
    if (workingAtomic == null) {    
      workingAtomic = newBoolean; 
    } 
       
    // The flag is true only after an earlier registration finished. A false flag, left by a failed
    // attempt or one not yet finished, lets registration run again.
    if (workingAtomic.get()) { 
      return;  
    } 
       
    registerCertificationTaskflow(compositeName, workingAtomic);   
  } 
     
  /**    
   * <br>  <b>Method to register all the humantasks URI for a certification      
   * taskflow composite</b>
   * <br>  This method gets the list of humantasks of the composite, builds
   * a workflow definition from it and updates the human task URIs
   * in the workflow repository.
   * @param compositeName 
   * @param compURI   
   */   
  private void registerCertificationTaskflow(String compositeName, AtomicBoolean compURI)   
      throws IAMWorkflowException { 
    final String METHODNAME = "registerCertificationTaskflow";
    
    LogHolder.LOGGER.entering(CLASSNAME, METHODNAME);
       
    WorkflowProvider workflowProvider = new BPELProvider();   
       
    try { 
      // The composite's human tasks come back as a single string, which is stored as is in the
      // definition's task list.
      String listOfTasks = workflowProvider    
          .getAllHumanTasksForComposite(compositeName);  
        
      /* create a workflow definition for the composite */ 
      WorkflowDefinition workflowDefinition = new WorkflowDefinition();   
      workflowDefinition.setName(compositeName);    
      workflowDefinition.setCategory("Certification");  
      workflowDefinition.setProviderType("BPEL");   
      workflowDefinition.setServiceName(serviceName);   
      workflowDefinition.setListOfTasks(listOfTasks);   
      workflowDefinition.setEnabled(true);  
        
      WorkflowRepository workflowRepository = new WorkflowRepositoryImpl(); 
            
      workflowRepository.updateHumanTaskURI(workflowDefinition);   
        
      // The flag is set only after the repository update returns, so a swallowed
      // IAMWorkflowException below leaves it false and the next registerURI call for this
      // composite tries again.
      compURI.set(true);    
    } 
    catch (IAMWorkflowException e) { 
      LogHolder.LOGGER.logp(Level.SEVERE, CLASSNAME, METHODNAME, "IAM-8019001", e);
    } 
    
    LogHolder.LOGGER.exiting(CLASSNAME, METHODNAME);
  } 
     
  /**
   * Lets a caller supply the workflow service; otherwise getWorkflowService takes it from Platform
   * on first use and keeps it.
   */
  public void setWorkflowService(WorkflowService workflowService) {   
    this.workflowService = workflowService;
  } 
     
  WorkflowService getWorkflowService() {    
    if (null == workflowService) {  
      workflowService = Platform.getService(WorkflowService.class);  
    } 
    return workflowService;   
  } 
     
  public RoleManager getRoleManager() { 
    if (null == roleManager) {  
      roleManager = Platform.getService(RoleManager.class);  
    } 
    return roleManager;   
  } 
  
  /**
   * Unlike the Platform services, these collaborators have no lazy lookup and must be injected
   * before any call that derives a composite name or builds custom attributes.
   */
  public void setIdcManager(IDCManager idcManager) {
    this.idcManager = idcManager;
  }
  
  public void setCertificationTaskManager(CertificationTaskManager certificationTaskManager) {
  	this.certificationTaskManager = certificationTaskManager;
  }
  
  public void setCertificationUtil(CertificationUtil idcUtil) {
    this.certificationUtil = idcUtil;
  }
  
  /**
   * Fetched from Platform once and cached; updateCertificationSignOff uses it to read the
   * reviewer's status.
   */
  private UserManagerInternal getUserManagerInternal() {
    if (userManagerInternal == null) {
      userManagerInternal = Platform.getService(UserManagerInternal.class);
    }
    return userManagerInternal;
  }
}
