/*
 * Brings the workflow "Pending Approvals" task view and the human-workflow config MBean up to date
 * while an installation is upgraded between releases. doUpgrade loads connection settings from the
 * parameter map and then runs the steps chosen by the source version. The R1PS1, R1PS2 and R2
 * paths create the view if it is missing, and the R2PS1 path adds a namespace to the view's
 * filter. Every handled version then sets the custom classpath URL on the workflow config MBean
 * and renames the view. The workflow client, admin context, JNDI properties and composite list are
 * built on first use and cached in fields, so initParamsFromMap must run before any of them.
 * Failures are logged and rethrown as OIMUpgradeException.
 */
package oracle.iam.oimupgrade.standalone.feature.soa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.naming.Context;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.client.IWorkflowServiceClient;
import oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants;
import oracle.bpel.services.workflow.client.WorkflowServiceClientFactory;
import oracle.bpel.services.workflow.common.model.PrincipleRefType;
import oracle.bpel.services.workflow.metadata.ITaskMetadataService;
import oracle.bpel.services.workflow.metadata.taskattributes.model.TaskAttribute;
import oracle.bpel.services.workflow.metadata.taskdefinition.model.TaskDefinition;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.bpel.services.workflow.query.model.ClauseType;
import oracle.bpel.services.workflow.query.model.PredicateType;
import oracle.bpel.services.workflow.query.model.TaskPredicateType;
import oracle.bpel.services.workflow.repos.Column;
import oracle.bpel.services.workflow.repos.Predicate;
import oracle.bpel.services.workflow.user.IUserMetadataService;
import oracle.bpel.services.workflow.user.model.ColumnListType;
import oracle.bpel.services.workflow.user.model.ColumnType;
import oracle.bpel.services.workflow.user.model.ObjectFactory;
import oracle.bpel.services.workflow.user.model.UserViewDetail;
import oracle.bpel.services.workflow.user.model.UserViewList;
import oracle.bpel.services.workflow.user.model.ViewSummaryType;
import oracle.bpel.services.workflow.verification.IWorkflowContext;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.ReleaseVersionsEnum;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.feature.domainupgrade.DomainUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.soa.management.facade.Component;
import oracle.soa.management.facade.Locator;
import oracle.soa.management.facade.LocatorFactory;
import oracle.soa.management.util.ComponentFilter;

/**
 * Holds per-run state: initParamsFromMap fills the settings fields, and the cache fields below
 * stay null until first use, so one instance serves one doUpgrade run.
 */
public class SOAApprovalViewUpgrade implements OIMUpgradable{
	
    /**
     * Display name used to find the view; fetchExistingViewsWithIds keys views by this name, and
     * buildUserView creates the view under it.
     */
    private static final String PENDING_APPROVALS_VIEW = "Pending Approvals";
    /**
     * Name written over the display name during the R2PS2 to R2PS3 step; after that rename,
     * lookups by PENDING_APPROVALS_VIEW no longer find the view.
     */
    private static final String PENDING_APPROVALS_VIEW_UNTRANSLATED_NAME = "PENDING_APPROVALS_VIEW";
    /**
     * Compared case-insensitively with the serverType parameter; any other value, null included,
     * selects the IIOP branch.
     */
    private static final String WLS_SERVER= "WLS";   
    /**
     * Task namespace that updatePendingApprovalsView adds to the view's taskNamespace IN list when
     * it is absent.
     */
    private static final String CHALLENGE_TASKE_NS = "http://xmlns.oracle.com/BPEL/DefaultRequestApproval/ChallengeTask";
    
    /**
     * Appended to oim11gHome after a "file:" prefix to form the value written to the
     * WorkflowCustomClasspathURL MBean attribute.
     */
    private static final String ADF_LIB_PENDING_APPROVALS_UI_PATH = "/server/modules/oracle.iam.ui.view_11.1.2/adflibPendingApprovalsUI.jar";
        
    /**
     * Assigned at the start of doUpgrade; every log call in this class goes through it.
     */
    private Logger m_logger = null;
	
    private String sourceVersion=null;
    private String targetVersion=null;
    private String soaPortNumber=null;
    private String soaHostMachine=null;
    private String adminProtocol;
    private String WLName =null;
    private String WLPassWord=null;
    private String outputReportFolder=null;  
    private String oim11gHome = "";
    
    /**
     * Built in initParamsFromMap from the host plus either the bootstrap port (IIOP) or the
     * protocol and SOA port (WLS).
     */
    private String soaUrl;
  	private String soaBootstrapPort=null;
    private String soaContextFactory=null;
    /**
     * Cache for getWorkflowServiceClient; created once and then reused.
     */
    private IWorkflowServiceClient workflowServiceClient = null;
    private Hashtable<String, String> jndiProps = null;
    /**
     * Cache for getAdminContext. createPendingApprovalsView and createView read this field
     * directly, so getAdminContext must have run first.
     */
    private IWorkflowContext adminCtx = null;
    /**
     * Cache for getAllRegisteredComposites; the database is queried at most once per instance.
     */
    private List<String> allRegisteredComposites;
    private DomainUpgradeUtil util;

    /**
     * Static, so it is shared by all instances; each updateWorkflowConfigMbeanValue call replaces
     * it.
     */
    private static MBeanServerConnection connection;

    /**
     * Static WorkflowConfig MBean name chosen by updateWorkflowConfigMbeanValue and used there for
     * its attribute get and set.
     */
    private static ObjectName service;

    private String adminHostMachine;
    private String adminPortNumber;
	private String adminUser;
	private String adminPassword;
    private String serverType;
    
    /**
	 * default constructor
	 */
	public SOAApprovalViewUpgrade() {
	}

    /**
     * Chooses the upgrade path from sourceVersion. Each older release first runs its own step and
     * then the shared R2PS2 to R2PS3 step. For example, "R2PS1" runs updatePendingApprovalsView
     * and then updates the MBean and renames the view.
     */
    @Override
    public void doUpgrade(Connection connection, Map<String, String> map, Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        // Must run first: the switch below depends on sourceVersion, and all later lookups depend
        // on the URL, credentials and serverType set here.
        initParamsFromMap(map);
        ReleaseVersionsEnum relVersionEnumVal = ReleaseVersionsEnum.getEnumFromRelString(sourceVersion);
        // A source string that maps to no enum constant stops the upgrade before any remote call
        // is made.
        if (null == relVersionEnumVal) {
            throw new OIMUpgradeException("Invalid source version");
        }
        switch (relVersionEnumVal) {               
	        case R1PS1:
	        case R1PS2:
	              upgradeR1ToR2PS2 (connection);
	              upgradeR2PS2ToR2PS3(connection, map);
	              break;
	        case R2:
	              upgradeR2ToR2PS2 (connection);
	              upgradeR2PS2ToR2PS3(connection, map);
	              break;
	        case R2PS1:
	              upgradeR2PS1ToR2PS2 (connection, map);
	              upgradeR2PS2ToR2PS3(connection, map);
	              break;
	        case R2PS2:
	              upgradeR2PS2ToR2PS3(connection, map);
	              break;
	        // Versions without a case here make no changes at all.
	        default:
	              break;
	        }
    } 
       
    /**
     * Copies the upgrade parameters into fields and derives the SOA URL, the JNDI context factory
     * and the admin protocol from serverType.
     */
    private void initParamsFromMap (Map< String, String> map) {
    	
    	sourceVersion=map.get("sourceVersion");
    	targetVersion=map.get("targetVersion");
    	soaHostMachine=map.get("soaHostMachine");
    	WLName=map.get("SOAUsername");
    	WLPassWord=map.get("SOAPassword");
    	soaPortNumber=map.get("soaPortNumber");  
    	oim11gHome=map.get("OIMHomeDirectory");
    	outputReportFolder=map.get("loggingDirectory");
    	adminHostMachine=map.get("adminHostMachine");
    	adminPortNumber=map.get("adminport");
		adminUser=map.get("adminUsername");
		adminPassword=map.get("adminPassword");
        serverType=map.get("serverType");
    	if(!WLS_SERVER.equalsIgnoreCase(serverType)){
        	adminProtocol="iiop";
        	soaBootstrapPort=map.get("soaBootstrapPort");
        	soaUrl="corbaloc:iiop:"+soaHostMachine+":"+soaBootstrapPort;
        	soaContextFactory="com.ibm.websphere.naming.WsnInitialContextFactory";
    		// This sets a JVM-wide system property, so it affects everything else running in the
    		// same process, not just this class.
    		System.setProperty("oracle.fabric.config.platform", "websphere");
    	} else{
    		adminProtocol=map.get("weblogic_Protocol");
    		soaUrl=map.get("soa_Protocol")+"://"+soaHostMachine+":"+soaPortNumber;
        	soaContextFactory="weblogic.jndi.WLInitialContextFactory";
			System.setProperty("oracle.fabric.config.platform", "weblogic");
    	}
    }

    /**
     * Logs in once to the task query service with the SOA credentials and caches the resulting
     * context for every later workflow call.
     */
    private IWorkflowContext getAdminContext() throws WorkflowException {
        if (adminCtx != null) {
            return adminCtx;
        }

        ITaskQueryService querySvc = getWorkflowServiceClient().getTaskQueryService();
        // These literal keys are the values of Context.SECURITY_PRINCIPAL and
        // Context.SECURITY_CREDENTIALS, which getJndiProps fills from WLName and WLPassWord.
        String userName = getJndiProps().get("java.naming.security.principal");
        String password = getJndiProps().get("java.naming.security.credentials");
        adminCtx = querySvc.authenticate(userName, password.toCharArray(), "jazn.com");
        return adminCtx;
    }
    
   
    
    /**
     * Creates the view only when serverType is WLS. On any other server type the
     * OIMUpgradeException thrown inside the try is caught by the catch below and wrapped a second
     * time.
     */
    private void upgradeR1ToR2PS2(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Performing R1PS1 to R2PS2 SOA Approval View upgrade");
        try {
        	 if(!WLS_SERVER.equalsIgnoreCase(serverType)){
                 m_logger.log(Level.SEVERE,"Upgrade is not supported in websphere from R1 to R2PS2 ");
                 throw new OIMUpgradeException("Upgrade is not supported in websphere from R1 to R2PS2 ");                 
             }
        	 else{
        		 // Creates the view only if no view named "Pending Approvals" exists yet, so a
        		 // repeated run leaves an existing view unchanged.
        		 createPendingApprovalsView(connection);
        	 }
        } catch (Throwable e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        }
    }
    
    /**
     * Follows the same rule as upgradeR1ToR2PS2: the view is created only on WLS, and only if it
     * is not already present.
     */
    private void upgradeR2ToR2PS2(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Performing R2 to R2PS2 SOA Approval View upgrade");
        try {
        	 if(!WLS_SERVER.equalsIgnoreCase(serverType)){
                 m_logger.log(Level.SEVERE,"Upgrade is not supported in websphere from R2 to R2PS2 ");
                 throw new OIMUpgradeException("Upgrade is not supported in websphere from R2 to R2PS2 ");                 
             }
        	 else{
        		 createPendingApprovalsView(connection);
        	 }
        } catch (Throwable e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        }
    }
    
    /**
     * Extends the filter of the existing view. Any Throwable, including runtime exceptions that
     * updatePendingApprovalsView does not catch, is logged and wrapped here.
     */
    private void upgradeR2PS1ToR2PS2(Connection connection, Map < String, String> m_map) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Performing R2PS1 to R2PS2 SOA Approval View upgrade");
        try {
        		updatePendingApprovalsView(connection, m_map);
        } catch (Throwable e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        }
    }
    
    /**
     * The MBean update runs before the rename, so a failure in the MBean step skips the rename,
     * and both are reported as one OIMUpgradeException.
     */
    private void upgradeR2PS2ToR2PS3(Connection connection, Map < String, String> m_map) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.NOTIFICATION, "Performing R2PS2 to R2PS3 SOA Approval View upgrade");
        try {
        	   updateWorkflowConfigMbeanValue();
        	    updatePendingApprovalsViewName(connection);
        } catch (Throwable e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        }
    }

    /**
     * Renames the view found under the display name to the untranslated name. If no such view
     * exists, nothing is changed and the success message is still logged.
     */
    private void updatePendingApprovalsViewName(Connection connection) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Updating Pending Approvals View Name");
        try {
        	IWorkflowServiceClient wfsClient = getWorkflowServiceClient();
            IWorkflowContext adminCtx = getAdminContext();
            IUserMetadataService userMetadataService = wfsClient.getUserMetadataService();
          
            Map<String, String> existingStandardViewNames = fetchExistingViewsWithIds(userMetadataService, adminCtx);
            // Holds null when the view is absent; the id is used only inside the guarded block
            // below.
            String pendingApprViewId = existingStandardViewNames.get(PENDING_APPROVALS_VIEW);
            if((existingStandardViewNames != null) && existingStandardViewNames.containsKey(PENDING_APPROVALS_VIEW)) {
            UserViewDetail pendingApprovalsView = userMetadataService.getStandardTaskViewDetails(adminCtx, pendingApprViewId);
            	pendingApprovalsView.setName(PENDING_APPROVALS_VIEW_UNTRANSLATED_NAME);     
            	userMetadataService.updateUserTaskView(adminCtx, pendingApprovalsView);	
            }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Pending Approvals View Name Updated successfully");           
        } catch (WorkflowException wfe) {
            m_logger.log(Level.SEVERE, "Error while Updating Pending Approvals View name ", wfe);
            throw new OIMUpgradeException(wfe);
        } catch (Exception e) {
            m_logger.log(Level.SEVERE, "Error while Updating Pending Approvals View name ", e);
            throw new OIMUpgradeException(e);
        }
    }
    
    /**
     * Opens an MBean connection (WLS or the other server type), finds the human-workflow
     * WorkflowConfig MBean, and sets WorkflowCustomClasspathURL only when it is empty.
     */
    public void updateWorkflowConfigMbeanValue()  throws OIMUpgradeException ,MalformedObjectNameException,Exception{
    	WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Updating WorkflowConfig MBean Value");
    // A new helper is created on each call, and the static connection field is overwritten with
    // the connection it returns.
    util=new DomainUpgradeUtil(m_logger);
    if(WLS_SERVER.equalsIgnoreCase(serverType)){
    connection=util.getMBeanServerConnectionWLSForApplicationDefinedMbean(adminHostMachine,adminPortNumber,adminUser,adminPassword,adminProtocol);
    }
    else{
    connection=util.getMBeanServerConnectionWASForApplicationDefinedMbean(adminHostMachine,adminPortNumber,adminUser,adminPassword,adminProtocol);
    }
    // Pattern query with wildcards on the domain and on extra key properties; when several MBeans
    // match, the first one the set's iterator returns is used.
    Set<ObjectName> mbeans =
	connection.queryNames(new ObjectName("*:name=human-workflow,type=WorkflowConfig,*"), null);
    if(mbeans != null)
	service = mbeans.iterator().next();

    WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n ApllicationDefinedMbean Connection established ....");
    Object workflowCustomClasspathURL =connection.getAttribute(service, "WorkflowCustomClasspathURL");
    // A non-empty value already set is left as it is, so repeated runs never overwrite it.
    if((workflowCustomClasspathURL!=null) && (!workflowCustomClasspathURL.equals(""))){
    WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n WorkflowCustomClasspathURL value is already set, and value is:-"+workflowCustomClasspathURL.toString());
    }
    else{
    WriteLog.writeMessage(m_logger, ODLLevel.INFO, "\n WorkflowCustomClasspathURL value is null");
    // Example: oim11gHome "/u01/oim" gives
    // "file:/u01/oim/server/modules/oracle.iam.ui.view_11.1.2/adflibPendingApprovalsUI.jar".
    String workflowCustomClasspathURLValue="file:"+oim11gHome+ADF_LIB_PENDING_APPROVALS_UI_PATH;
    Attribute workflowCustomClasspathURLAttribue = new Attribute("WorkflowCustomClasspathURL", workflowCustomClasspathURLValue);
    connection.setAttribute(service, workflowCustomClasspathURLAttribue);
    }
    
    }
   

    /**
     * Deletes the view found under the display name "Pending Approvals"; when no such view exists,
     * it makes no change and still logs success.
     */
    private void deletePendingApprovalView(Map < String, String> paramMap) throws OIMUpgradeException {
        WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Deleting Pending Approval View ");
        try {
             IWorkflowServiceClient wfsClient = getWorkflowServiceClient();
            IWorkflowContext adminCtx = getAdminContext();
            IUserMetadataService userMetadataService = wfsClient.getUserMetadataService();

          
            Map<String, String> existingStandardViewNames = fetchExistingViewsWithIds(userMetadataService, adminCtx);
                   if((existingStandardViewNames != null) && existingStandardViewNames.containsKey(PENDING_APPROVALS_VIEW)) {
            userMetadataService.deleteUserTaskView(adminCtx, existingStandardViewNames.get(PENDING_APPROVALS_VIEW));
            }
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Pending Approval View deleted successfully");
        } catch (WorkflowException wfe) {
            m_logger.log(Level.SEVERE, "Error while deleting the view", wfe);
            throw new OIMUpgradeException(wfe);
        } catch (Exception e) {
            m_logger.log(Level.SEVERE, "Error while deleting the view", e);
            throw new OIMUpgradeException(e);
        }
    }
    
    /**
     * Maps each standard view's display name to its id, making one details call per listed view.
     * When two views share a name, the one read later replaces the earlier one. A null view list
     * yields an empty map.
     */
    private Map<String, String> fetchExistingViewsWithIds(IUserMetadataService userMetadataService,
                                                          IWorkflowContext adminCtx) throws WorkflowException {
        Map<String, String> existingStandardViewNames = new HashMap<String, String>();
        UserViewList userViewList = userMetadataService.getStandardTaskViewList(adminCtx);
        if (userViewList != null) {
            List<ViewSummaryType> existingViews = userViewList.getView();
            for (ViewSummaryType existingView : existingViews) {
                UserViewDetail viewDetails =
                    userMetadataService.getStandardTaskViewDetails(adminCtx, existingView.getId());
                existingStandardViewNames.put(viewDetails.getName(), viewDetails.getId());
            }
        }
        return existingStandardViewNames;
    }
    
    /**
     * Scans the user task views for a case-insensitive match on "Pending Approvals" and builds a
     * new view only when none is found. The scan stops at the first match.
     */
    private void createPendingApprovalsView(Connection connection) throws OIMUpgradeException {
        IUserMetadataService userMetadataService = getWorkflowServiceClient().getUserMetadataService();
        UserViewDetail pendingApprovalView = null;
        List userViewDetailLst=null;
        try {
            UserViewList userViewList = userMetadataService.getStandardTaskViewList(getAdminContext());
            userViewDetailLst = userViewList.getView();
            int n = userViewDetailLst.size();
            for (int i = 0; i < n; i++) {
                ViewSummaryType viewSummary = (ViewSummaryType)userViewDetailLst.get(i);
                // Uses the adminCtx field directly; getAdminContext() in the list call above has
                // already filled it.
                UserViewDetail view = userMetadataService.getUserTaskViewDetails(adminCtx, viewSummary.getId());
              if (view.getName().equalsIgnoreCase(PENDING_APPROVALS_VIEW)) {
              pendingApprovalView = view;
              break;
                 
                }  
            }
           
        } catch (Exception e) {
            String errorMsg = "Error while getting 'Pending Approvals' view";
            m_logger.log(Level.SEVERE, errorMsg, e);
            throw new OIMUpgradeException(errorMsg, e);
        }
        // An existing view is returned unchanged and is not brought in line with the current
        // composites.
        if (pendingApprovalView != null) {
            m_logger.log(Level.INFO, "'Pending Approvals' view already exists " + "the view doesn't get updated");
            return;
        }
        m_logger.log(Level.INFO, "Creating 'Pending Approvals' view ");
        createView(connection, userMetadataService);
    }

    /**
     * Builds the view from live data: enabled composites from the database, then their human-task
     * namespaces, then the wanted columns, then creation with the cached admin context.
     */
    private void createView(Connection connection, IUserMetadataService userMetadataService)
            throws OIMUpgradeException {
        try {
            List<String> composites = getAllRegisteredComposites(connection);
            List<String> taskDefinitionNameSpaces = getTaskDefNameSpaces(composites);
            List<String> requiredColumns = getRequiredColumnNames();
            UserViewDetail pendingApprovalsView = buildUserView(requiredColumns, taskDefinitionNameSpaces);
            userMetadataService.createUserTaskView(adminCtx, pendingApprovalsView);
        } catch (Exception e) {
            String errorMsg = "Error while creating 'Pending Approvals' view";
            m_logger.log(Level.SEVERE, errorMsg, e);
            throw new OIMUpgradeException(errorMsg, e);
        }
    }

    /**
     * Assembles a STANDARD_VIEW owned by the admin user in realm "jazn.com". Its filter covers the
     * given namespaces, and its columns keep only the required names the server knows.
     */
    private UserViewDetail buildUserView(List<String> requiredColumns, List<String> namespaceNames) throws OIMUpgradeException {
        UserViewDetail userViewDetail = null;
        String viewName = PENDING_APPROVALS_VIEW;
        try {
            userViewDetail = new ObjectFactory().createUserViewDetail();
            userViewDetail.setName(viewName);
            userViewDetail.setDescription(viewName);
            userViewDetail.setViewType("STANDARD_VIEW");
            oracle.bpel.services.workflow.common.model.PrincipleRefType principleRefType =
                new oracle.bpel.services.workflow.common.model.ObjectFactory().createPrincipleRefType();
            principleRefType.setName(getAdminContext().getUser());
            principleRefType.setRealm("jazn.com");
            userViewDetail.setOwner(principleRefType);
            userViewDetail.setViewPredicate(buildPredicates(namespaceNames));
            // Columns are checked against the server's task attributes, so any required name the
            // server lacks is dropped from the view.
            List<String> existingColumns = fetchAllAttributeColumnNames();
            userViewDetail.setViewColumns(defineTaskViewColumns(existingColumns, requiredColumns));
            return userViewDetail;
        } catch (Exception e) {
            String errorMsg = "Error while buliding 'Pending Approvals' view";
            m_logger.log(Level.SEVERE, errorMsg, e);
            throw new OIMUpgradeException(errorMsg, e);
        }
    }
    
    /**
     * Collects the attribute column name of every task attribute the metadata service reports, in
     * the order it returns them.
     */
    private List<String> fetchAllAttributeColumnNames() throws Exception {
        List<String> attributeColumnNames = new ArrayList<String>();
        ITaskMetadataService taskMetadataService = getWorkflowServiceClient().getTaskMetadataService();
        List<TaskAttribute> attributes = taskMetadataService.getTaskAttributes(getAdminContext());
        for (TaskAttribute attribute : attributes) {
            attributeColumnNames.add(attribute.getAttributeColumn());
        }
        return attributeColumnNames;
    }

   /**
    * Returns the required columns that appear in the available list, keeping the required order.
    * For example, available {title, state, priority} with the default required list gives title
    * then state. A null available list returns null.
    */
   private ColumnListType defineTaskViewColumns(List<String> availableAttributeColumnNames, List<String> requiredViewColumns)
            throws WorkflowException {
        if (availableAttributeColumnNames != null) {
            ColumnListType columnListType = new ObjectFactory().createColumnListType();
            for (String requiredTaskColumn : requiredViewColumns) {
                if (availableAttributeColumnNames.contains(requiredTaskColumn)) {
                    ColumnType columnType = new ObjectFactory().createColumnType();
                    columnType.setColumnName(requiredTaskColumn);
                    columnListType.getColumn().add(columnType);
                }
            }
            return columnListType;
        }
        return null;
    }

   private TaskPredicateType buildPredicates(List<String> namespaceNames) throws WorkflowException {
           // Filters on taskNamespace using operator OP_IN against the collected namespace list.
           // updatePendingApprovalsView rebuilds the predicate with this same operator, so both must
           // stay in step.
           Predicate namespacePredicate = new Predicate(Column.getColumn("taskNamespace"), Predicate.OP_IN, namespaceNames);
            TaskPredicateType taskPredicateType = new oracle.bpel.services.workflow.query.model.ObjectFactory().createTaskPredicateType();
            // Assignment filter is the literal "My+Group". updatePendingApprovalsView copies
            // whatever filter a view already has rather than setting this value again.
            taskPredicateType.setAssignmentFilter("My+Group");
            PredicateType predicateType = namespacePredicate.getPredicateType();
            taskPredicateType.setPredicate(predicateType);
            return taskPredicateType;
        }

 
  
    
    /**
     * For each composite DN, lists its workflow-engine components and reads each component's task
     * definition to collect the target namespaces. The list is not deduplicated, so repeated
     * namespaces stay in it.
     */
    private List<String> getTaskDefNameSpaces(List<String> composites) throws OIMUpgradeException {
        try {
            List<String> taskDefinitionNameSpaceList = new ArrayList<String>();
            Locator locator = LocatorFactory.createLocator(getJndiProps());
            for (String compositeDN : composites) {
                ComponentFilter compfilter = new ComponentFilter();
                compfilter.setEngineType("workflow");
                // A null or empty DN leaves the filter limited by engine type only, so that pass
                // can return human tasks from every composite.
                if (compositeDN != null && !"".equals(compositeDN)) {
                    compfilter.setCompositeDN(compositeDN);
                }
                // Find the human task components.
                List<Component> humanTasks = locator.getComponents(compfilter);
                if (humanTasks != null && !humanTasks.isEmpty()) {
                    ITaskMetadataService iTaskMetadataService =
                        getWorkflowServiceClient().getTaskMetadataService();
                    for (int i = 0; i < humanTasks.size(); i++) {
                        // The task definition id is the component's composite DN, a slash and the
                        // component name; for example, DN "compA" and name "TaskX" give
                        // "compA/TaskX".
                        TaskDefinition taskDefinition =
                            iTaskMetadataService.getTaskDefinitionById(getAdminContext(), humanTasks.get(i).getCompositeDN()
                                                              + "/" + humanTasks.get(i).getName());
                        taskDefinitionNameSpaceList.add(taskDefinition.getTargetNamespace());
                    }
                }
            }
            // The locator is closed once all composites have been processed, before the list is
            // returned.
            locator.close();
            return taskDefinitionNameSpaceList;
        } catch (Exception e) {
            String errorMsg = "Error while getting custom approval task definitions";
            m_logger.log(Level.SEVERE, errorMsg, e);
            throw new OIMUpgradeException(errorMsg, e);
        }
    }

    /**
     * Builds the JNDI properties on first call and caches them. Later changes to the URL or
     * credential fields are not picked up once the table exists.
     */
    private Hashtable<String, String> getJndiProps() {
        if (jndiProps != null) {
            return jndiProps;
        }
        jndiProps = new Hashtable<String, String>();
        jndiProps.put(Context.INITIAL_CONTEXT_FACTORY, soaContextFactory);
        jndiProps.put(Context.PROVIDER_URL, soaUrl);
        jndiProps.put(Context.SECURITY_PRINCIPAL, WLName);
        jndiProps.put(Context.SECURITY_CREDENTIALS, WLPassWord);
        jndiProps.put("dedicated.connection", "true");
        return jndiProps;
    }

    /**
     * Creates a REMOTE workflow client on first call, using the same context factory, URL and
     * credentials as the JNDI properties, and caches it.
     */
    private IWorkflowServiceClient getWorkflowServiceClient() {
        if (workflowServiceClient != null) {
            return workflowServiceClient;
        }
        final HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String> props =
            new HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String>();
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_INITIAL_CONTEXT_FACTORY,
                  soaContextFactory);
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_PROVIDER_URL,
                  soaUrl);
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS,
                  WLPassWord);
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL,
                  WLName);
        workflowServiceClient = WorkflowServiceClientFactory.getWorkflowServiceClient("REMOTE", props, null);
        return workflowServiceClient;
    }
    
    
    /**
     * Reads the DEFINITIONID of every enabled row in WF_DEFINITION and caches the list. A query
     * failure is logged without throwing, so the rows read so far are returned and stay cached,
     * while a failure to close the statement throws.
     */
    private List<String> getAllRegisteredComposites(Connection connection) throws OIMUpgradeException {
        if (allRegisteredComposites != null) {
            return allRegisteredComposites;
        }
        allRegisteredComposites = new ArrayList<String>();
        String query = "SELECT DEFINITIONID FROM WF_DEFINITION WHERE ENABLED=1";
        PreparedStatement stmt = null;
        try {
            stmt = connection.prepareStatement(query, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ResultSet resultSet = stmt.executeQuery();
            while (resultSet != null && resultSet.next()) {
                String compositeName = resultSet.getString(1);
                allRegisteredComposites.add(compositeName);
            }
        } catch (SQLException e) {
            m_logger.log(Level.SEVERE, "Error while getting registered custom composites ", e);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                String errorMsg = "Error while closing DB connection";
                m_logger.log(Level.SEVERE, errorMsg, e);
                throw new OIMUpgradeException(errorMsg, e);
            }
        }
        return allRegisteredComposites;
    }

    /**
     * Fixed order of the columns wanted in the view; defineTaskViewColumns keeps this order.
     */
    private List<String> getRequiredColumnNames() {
        List<String> requiredColumnNames = new ArrayList<String>();
        requiredColumnNames.add("title");
        requiredColumnNames.add("assignees");
        requiredColumnNames.add("state");
        requiredColumnNames.add("createdDate");
        requiredColumnNames.add("expirationDate");
        return requiredColumnNames;
    }

    @Override
    public void preUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {
        
    }

    /**
     * Reports the feature as applicable without checking the connection or the parameters.
     */
    @Override
    public boolean examine(Connection connection, Map<String, String> map, Logger logger) {
        return true;
    }

    @Override
    public void postUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {
        
    }
    
    /**
     * Adds the challenge-task namespace to the view's taskNamespace IN list and saves the view.
     * The assignment filter is kept, and the predicate is rebuilt from only the first clause of
     * its left-hand side.
     */
    private void updatePendingApprovalsView(Connection connection, Map <String, String> m_map) throws OIMUpgradeException {
        try {
            m_logger.log(Level.INFO, "Updating 'Pending Approvals' view ");
            IWorkflowContext adminCtx = getAdminContext();

            IUserMetadataService userMetadataService = getWorkflowServiceClient().getUserMetadataService();
            Map<String, String> existingStandardViewNames = fetchExistingViewsWithIds(userMetadataService, adminCtx);
            String pendingApprViewId = existingStandardViewNames.get(PENDING_APPROVALS_VIEW);
            // A missing or blank id means the view does not exist, so nothing is updated.
            if (pendingApprViewId != null && !pendingApprViewId.trim().equals("")) {
                UserViewDetail pendingApprovalsView =
                    userMetadataService.getStandardTaskViewDetails(adminCtx, pendingApprViewId);
                TaskPredicateType oldViewPredicate = pendingApprovalsView.getViewPredicate();
                // Only the left-hand side of the stored predicate is read; when it is null, the
                // view is left unchanged.
                PredicateType oldPredicate = oldViewPredicate.getPredicate().getLhs();
                if (oldPredicate != null) {
                    ClauseType clause = oldPredicate.getClause().get(0);
                    List taskNameSpaces = clause.getValueList().getValue();
                    // The contains check makes the step idempotent: running it again adds no
                    // duplicate namespace.
                    if(!taskNameSpaces.contains(CHALLENGE_TASKE_NS)) {
                        taskNameSpaces.add(CHALLENGE_TASKE_NS);
                    }

                    // Uses the same column and OP_IN operator as buildPredicates, so created and
                    // updated views filter the same way.
                    Predicate newPredicate =
                        new Predicate(Column.getColumn("taskNamespace"), Predicate.OP_IN,
                                      taskNameSpaces);
                    TaskPredicateType newViewPredicate =
                        new oracle.bpel.services.workflow.query.model.ObjectFactory().createTaskPredicateType();
                    newViewPredicate.setAssignmentFilter(oldViewPredicate.getAssignmentFilter());
                    newViewPredicate.setPredicate(newPredicate.getPredicateType());
                    pendingApprovalsView.setViewPredicate(newViewPredicate);

                    userMetadataService.updateUserTaskView(adminCtx, pendingApprovalsView);
                }
            }
        } catch (WorkflowException we) {
            String errorMsg = "Error occurred while updating pending approvals view";
            m_logger.log(Level.SEVERE, errorMsg, we);
            throw new OIMUpgradeException(errorMsg, we);
        }
    }
}
