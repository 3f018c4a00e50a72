/*
 * Upgrades the SOA side of an OIM installation as an OIMUpgradable step. doUpgrade first asks the
 * validator whether a SOA upgrade applies, then copies connection settings from the parameter map
 * into fields and branches on the server type. On "WAS" it redeploys composites through
 * CompositeDeployerItem. On "WLS" it reads the enabled workflow definition IDs from WF_DEFINITION,
 * matches them against composites deployed on the SOA server, and registers an OIM task display
 * URI for each human task that has none. Any other server type ends in an OIMUpgradeException.
 * getParamsFromMap must run before any SOA access, and the JNDI table and the host-and-port map
 * are built once per instance and then reused.
 */
package oracle.iam.oimupgrade.standalone.feature.soa;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.client.IWorkflowServiceClient;
import oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants;
import oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants.CONNECTION_PROPERTY;
import oracle.bpel.services.workflow.client.WorkflowServiceClientFactory;
import oracle.bpel.services.workflow.metadata.ITaskMetadataService;
import oracle.bpel.services.workflow.metadata.taskdefinition.model.TaskDefinition;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.bpel.services.workflow.runtimeconfig.IRuntimeConfigService;
import oracle.bpel.services.workflow.runtimeconfig.model.ObjectFactory;
import oracle.bpel.services.workflow.runtimeconfig.model.TaskDisplayInfoType;
import oracle.bpel.services.workflow.verification.IWorkflowContext;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.config.jaxb.XmlConfig;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.feature.config.MergeOIMConfig;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.platform.workflowservice.__;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.Component;
import oracle.soa.management.facade.Composite;
import oracle.soa.management.facade.Locator;
import oracle.soa.management.facade.LocatorFactory;
import oracle.soa.management.util.ComponentFilter;

public class SOAUpgrade implements OIMUpgradable {

  /**
   * Static, so one logger is shared by all instances; doUpgrade overwrites it on each run, and the
   * helper methods log through it, so they rely on doUpgrade having been called first.
   */
  private static Logger m_logger = null;
  private String soaBootstrapPort = null;
  private String soaContextFactory = null;
  /**
   * These static connection settings are shared across instances and overwritten each time
   * getParamsFromMap runs; soaPortNumber stays text and is parsed only when composites are
   * deployed.
   */
  static String soaPortNumber = null;
  static String soaHostMachine = null;
  private String soaAutoDeployHome = null;
  private String soaUrl;
  static String WLName = null;
  static String WLPassWord = null;
  static String outputReportFolder = null;
  static String oim11gHome = "";
  /**
   * MDS settings read by getOIMHostAndPort to load the OIM XML configuration; the JDBC value is
   * prefixed there with "jdbc:oracle:thin:@", so the parameter carries only the part after that
   * prefix.
   */
  private static String oimMDSUserName = null;
  private static String oimMDSJDBCUrl = null;
  private static String oimMDSApplicationName = null;
  private static String oimMDSSchemaPassword = null;
  private String serverType;
  private static String sourceVersion;
  private static String targetVersion;

  /**
   * Replaced by the caller's map in doUpgrade and handed to CompositeDeployerItem and
   * MergeOIMConfig, so those read the same parameters as this class.
   */
  private Map<String, String> m_params = new HashMap<String, String>();
  /**
   * Built lazily by getJndiProps and then reused; later changes to soaUrl or the credentials on
   * the same instance do not rebuild it.
   */
  private Hashtable<String, String> jndiProps = null;
  /**
   * Cache for getOIMHostAndPort; once filled it holds "HOST" plus exactly one of "PORT" or
   * "HTTPSPORT".
   */
  private Map<String, String> oimHostANDPortMap = null;

  /**
   * Stored as the URI of each human task's display info; host and port are set separately from the
   * OIM front-end URL.
   */
  public static final String HUMAN_TASK_RELATIVE_URL =
    "/identity/faces/adf.task-flow?_id=ApprovalTask_TaskFlow&_document=WEB-INF/ApprovalTask_TaskFlow.xml";
  /**
   * Used both to look up existing display info and to register new entries, so a task already
   * registered under this name is left untouched.
   */
  public static final String HUMAN_TASK_DEFAULT_APPLICATION_NAME =
    "worklist";

  private static final String WLS_SERVER = "WLS";

  /**
   * default constructor
   */
  public SOAUpgrade() {
    super();
  }

  @Override
  public void doUpgrade(Connection connection, Map<String, String> params,
                        Logger m_logger) throws OIMUpgradeException {
    this.m_logger = m_logger;
    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                          "SOAUpgade.doUpgrade start...");
    m_params = params;
    // When the validator says no SOA upgrade is needed, the method returns without reading
    // parameters or touching SOA.
    if (ValidatorUpgradeUtil.performSoaUpgrade(params)) {
      // Must run before either branch, since it fills the URL, context factory and credentials
      // that every later SOA call reads.
      getParamsFromMap(params);
      /*Calling upgradeComposite only in case of Websphere*/
      if ("WAS".equalsIgnoreCase(serverType)) {
        m_logger.log(Level.SEVERE, "calling Upgrade composite for was");
        this.upgradeComposite();
      }

      // "WAS" runs only upgradeComposite and then skips this chain because the else-if is false;
      // "WLS" updates task URIs; any other value, including null, reaches the throw.
      if (WLS_SERVER.equalsIgnoreCase(serverType)) {
        this.upgradeR1ToR2HumanTaskURI(connection);
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                              "SOAUpgrade.doUpgrade completes.");
      }
      else if (!"WAS".equalsIgnoreCase(serverType)) {
        String mesg = "Upgrade is not supported in websphere";
        m_logger.log(Level.SEVERE, mesg);
        throw new OIMUpgradeException(mesg);
      }
    }
  }

  /**
   * No pre-upgrade report is produced for this feature; the body is empty.
   */
  @Override
  public void preUpgradeReport(Connection connection,
                               Map<String, String> params,
                               Logger reportLogger) {
  }



  /**
   * soaPortNumber goes through Integer.parseInt, so a missing or non-numeric port surfaces as a
   * NumberFormatException rather than an OIMUpgradeException; deployment itself is the static
   * deployComposites call with host, credentials, port, OIM home and log folder.
   */
  private void upgradeComposite() throws OIMUpgradeException {
    CompositeDeployerItem cp =
      new CompositeDeployerItem(m_logger, this.m_params);
    CompositeDeployerItem.deployComposites(soaHostMachine,
                                           WLName,
                                           WLPassWord,
                                           Integer.parseInt(soaPortNumber),
                                           oim11gHome,
                                           outputReportFolder, null);
    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                          "SOAUpgade.upgradeComposite complete");
  }

  /**
   * Reads the enabled workflow definitions through the caller's connection, then updates their
   * task URIs; any Throwable from either step is logged and rethrown as an OIMUpgradeException.
   */
  private void upgradeR1ToR2HumanTaskURI(Connection conn) throws OIMUpgradeException {
    WriteLog.writeMessage(this.m_logger, ODLLevel.NOTIFICATION,
                          "Performing R1/R1PS1/R1PS2 to R2 SOA upgrade human task URI");
    try {
        List<String> allRegisteredComposites = getAllRegisteredComposites(conn);
      // getAllRegisteredComposites starts from an empty list, so an empty table leads to
      // updateHumanTaskURI with no definitions to process.
      if (allRegisteredComposites != null)
        updateHumanTaskURI(allRegisteredComposites);
    } catch (Throwable th) {
      m_logger.log(Level.SEVERE,
                   "Exception in SOAUpgade.upgradeR1ToR2HumanTaskURI", th);
      throw new OIMUpgradeException("Exception in SOAUpgade.upgradeR1ToR2HumanTaskURI",th);
    }

    WriteLog.writeMessage(this.m_logger, ODLLevel.NOTIFICATION,
                          "SOA Upgrade human task URI from R1/R1PS1/R1PS2 to R2 completed");
  }

  /**
   * Method to update the human Task with URI information.
   *
   *
     * @param allRegisteredComposites
   * @throws OIMUpgradeException
   */
  public void updateHumanTaskURI(List<String> allRegisteredComposites) throws OIMUpgradeException {

    IWorkflowContext adminCtx = null;
    ITaskQueryService querySvc = null;

    Locator locator = null;
    String oimComposite = null;

    try {
      // The locator needs the JNDI table, which depends on getParamsFromMap having set soaUrl, the
      // context factory and the credentials.
      locator = LocatorFactory.createLocator(this.getJndiProps());
      adminCtx = this.getAdminContext();

      IWorkflowServiceClient workflowServiceClient =
        this.getWorkflowServiceClient();
      querySvc = workflowServiceClient.getTaskQueryService();

      // Deployed composites are listed once up front, and each OIM definition is matched against
      // this list instead of being queried separately.
      List<CompositeDN> compositeDNList = locator.listComposites();

      // With nothing deployed there is nothing to match; returning here still runs the finally
      // block, which closes the locator and destroys the admin context.
      if(compositeDNList == null || compositeDNList.isEmpty()){
         WriteLog.writeMessage(m_logger, ODLLevel.WARNING, "SOA task registration is skipped becasue no composites are deployed on SOA server");
               return;
      }

        for (int i = 0; i < allRegisteredComposites.size(); i++) {
            oimComposite = allRegisteredComposites.get(i);

          List<Composite> composites = new ArrayList<Composite>();
          // Definition IDs are read as "domain/name!revision": "default/ApprovalWF!1.0" gives
          // domain "default" and workflowName "ApprovalWF". The revision is ignored, so every
          // deployed revision of that composite matches. An ID lacking "/" or "!" makes substring
          // throw, and the generic catch turns that into an OIMUpgradeException.
          String domain =
            oimComposite.substring(0, oimComposite.indexOf("/"));
          String workflowName =
            oimComposite.substring(oimComposite.indexOf("/") + 1,
                                   oimComposite.indexOf("!"));

          for (CompositeDN compositeDN : compositeDNList) {
            String compositeNameInSOA = compositeDN.getCompositeName();
            String domainNameInSOA = compositeDN.getDomainName();
            // Both the composite name and the domain must be equal; lookupComposite can still
            // return null, which the next loop handles.
            if (workflowName.equals(compositeNameInSOA) &&
                domain.equals(domainNameInSOA))
              composites.add(locator.lookupComposite(compositeDN));
          }

          for (Composite composite : composites) {
              // Null entries come from lookupComposite; skipping them lets the remaining matched
              // revisions still be processed.
              if (composite == null) {
                  WriteLog.writeMessage(m_logger, ODLLevel.WARNING,"The composite " + oimComposite + " is skipped becasue it does not exist on SOA server");
                  continue;
              }

            // Namespaces are resolved per composite DN, so each matched revision gets its own
            // list.
            List<String> taskDefinitionNameSpaceList =
              this.getHumanTaskNameSpaceListByCompositeDN(composite.getCompositeDN().getStringDN(), locator,
                       workflowServiceClient, adminCtx);
            if (taskDefinitionNameSpaceList == null || taskDefinitionNameSpaceList.isEmpty()) {
              WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Update of task URI is skipped as no human tasks are associated with the composite" + composite.getCompositeDN().getStringDN());
              continue;
            }

            IRuntimeConfigService runtimeConfigService =
              workflowServiceClient.getRuntimeConfigService();

            // One display entry is built per composite, and the same one-element list is written
            // for every task namespace of that composite.
            ObjectFactory objectFactory = new ObjectFactory();
            List<TaskDisplayInfoType> taskDisplayInfoList =
              new ArrayList<TaskDisplayInfoType>();

            // Read from the OIM configuration on the first call and cached, so later composites
            // reuse the same host and port.
            Map<String, String> oimHostANDPortMap = getOIMHostAndPort();

            TaskDisplayInfoType taskDisplayInfoType =
              objectFactory.createTaskDisplayInfo();


            taskDisplayInfoType.setApplicationName(HUMAN_TASK_DEFAULT_APPLICATION_NAME);

            // Only one scheme is registered: an https front end sets the https port and sets the
            // http port to "0"; an http front end does the reverse.
            if (oimHostANDPortMap.containsKey("HTTPSPORT")) {
              taskDisplayInfoType.setHttpsPort(oimHostANDPortMap.get("HTTPSPORT"));
              taskDisplayInfoType.setHttpPort("0");
            } else {
              taskDisplayInfoType.setHttpPort(oimHostANDPortMap.get("PORT"));
              taskDisplayInfoType.setHttpsPort("0");
            }

            //OIM host name is used.
            taskDisplayInfoType.setHostname(oimHostANDPortMap.get("HOST"));
            // getTaskURI returns the fixed relative path for any non-blank definition ID, so every
            // task gets the same URI.
            taskDisplayInfoType.setUri(getTaskURI(oimComposite));
            taskDisplayInfoList.add(taskDisplayInfoType);

            for (String taskDefinitionNS : taskDefinitionNameSpaceList) {

              // Looks for display info already stored under the same namespace, revision,
              // partition and application name.
              List<TaskDisplayInfoType> retrievedTaskDisplayInfoList =
                runtimeConfigService.getTaskDisplayInfo(adminCtx,
                                                        taskDefinitionNS,
                                                        composite.getCompositeDN().getRevision(),
                                                        composite.getPartition(),
                                                        HUMAN_TASK_DEFAULT_APPLICATION_NAME);
              // Existing entries are kept as they are, so rerunning the upgrade does not overwrite
              // URIs set earlier.
              if(retrievedTaskDisplayInfoList != null && !retrievedTaskDisplayInfoList.isEmpty()) {
                 WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Update of task URI is skipped as it is already set for composite " + composite.getCompositeDN().getStringDN());
                 continue;
              }

              runtimeConfigService.setTaskDisplayInfo(adminCtx,
                                                      taskDefinitionNS,
                                                      composite.getCompositeDN().getRevision(),
                                                      composite.getPartition(),
                                                      taskDisplayInfoList);
            }
          }
      }
    } catch (WorkflowException wfe) {
        // oimComposite names the definition being processed when the failure happened, or is null
        // if the failure came before the loop; both catch blocks wrap the cause the same way.
        WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Error occurred while updating human task uri information for composite" + oimComposite);
        throw new OIMUpgradeException("Error occurred while updating human task uri information for composite",wfe);
    } catch (Exception e) {
        WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Error occurred while updating human task uri information for composite" + oimComposite);
        throw new OIMUpgradeException("Error occurred while updating human task uri information for composite",e);
    } finally {
        // Cleanup runs on every exit path, including the early return when no composites are
        // deployed.
        if (locator != null)
            locator.close();

        try {
            if (adminCtx != null) {
                // If destroying the context fails, the new OIMUpgradeException replaces any
                // exception already leaving the try block.
                querySvc.destroyWorkflowContext(adminCtx);
                __.LOGGER.log(Level.FINER, "Destroyed the Admin Context");
            }
        } catch (WorkflowException wfe) {
            WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Error occurred while destroying admin context");
            throw new OIMUpgradeException("Error occurred while destroying admin context",wfe);
        }

    }
  }

  /**
   * Gets all the registered composites in oim
   *
   * @return
   * @throws OIMUpgradeException
   */
  private List<String> getAllRegisteredComposites(Connection conn) throws OIMUpgradeException {
      // The list starts empty, so a table with no enabled rows yields an empty list, never null.
      List<String> allRegisteredComposites = new ArrayList<String>();

      PreparedStatement stmt = null;

      try {
          // Only rows with ENABLED=1 are read; each DEFINITIONID is later parsed as
          // domain/name!revision.
          String query =
              "SELECT DEFINITIONID FROM WF_DEFINITION WHERE ENABLED=1";
          stmt =
                  conn.prepareStatement(query, ResultSet.TYPE_FORWARD_ONLY,
                          ResultSet.CONCUR_READ_ONLY);
          ResultSet resultSet = stmt.executeQuery();

          while (resultSet != null && resultSet.next()) {
                  String compositeName = resultSet.getString(1);
            allRegisteredComposites.add(compositeName);

          }

      } catch (SQLException e) {
          String errorMsg = "Error while getting all registered composites";
          m_logger.log(Level.SEVERE, errorMsg, e);
          throw new OIMUpgradeException(errorMsg, e);
      } finally {
          // close the statement
          try {
              // Closing the statement also closes its ResultSet; the connection belongs to the
              // caller and stays open.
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
   * Built on first call from the fields set by getParamsFromMap, with "dedicated.connection" added
   * next to the standard JNDI keys.
   */
  private Hashtable<String, String> getJndiProps() {
    if (this.jndiProps != null)
      return this.jndiProps;
    else {
      this.jndiProps = new Hashtable<String, String>();
      jndiProps.put(Context.INITIAL_CONTEXT_FACTORY, soaContextFactory);
      jndiProps.put(Context.PROVIDER_URL, soaUrl);
      jndiProps.put(Context.SECURITY_PRINCIPAL, WLName);
      jndiProps.put(Context.SECURITY_CREDENTIALS, WLPassWord);
      jndiProps.put("dedicated.connection", "true");

      return this.jndiProps;
    }
  }

  /**
   * Authenticates the SOA user and password taken from the JNDI table against the "jazn.com"
   * identity context, using a query service from a freshly created workflow client.
   */
  private IWorkflowContext getAdminContext() throws WorkflowException {

    IWorkflowContext adminCtx = null;
    ITaskQueryService querySvc =
      this.getWorkflowServiceClient().getTaskQueryService();
    String userName =
      this.getJndiProps().get(Context.SECURITY_PRINCIPAL);
    String password =
      this.getJndiProps().get(Context.SECURITY_CREDENTIALS);

    adminCtx =
        querySvc.authenticate(userName, password.toCharArray(), "jazn.com");
    return adminCtx;
  }

  /**
   * Creates a new remote workflow client on every call, configured with the same URL, context
   * factory and credentials as the JNDI table; nothing is cached.
   */
  private IWorkflowServiceClient getWorkflowServiceClient(){

    IWorkflowServiceClient workflowServiceClient = null;

    HashMap<CONNECTION_PROPERTY, String> props =
      new HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String>();
    props.put(CONNECTION_PROPERTY.EJB_INITIAL_CONTEXT_FACTORY,
              soaContextFactory);
    props.put(CONNECTION_PROPERTY.EJB_PROVIDER_URL, soaUrl);
    props.put(CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS, WLPassWord);
    props.put(CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL, WLName);

    workflowServiceClient =
        WorkflowServiceClientFactory.getWorkflowServiceClient("REMOTE",
                                                              props, null);
    return workflowServiceClient;
  }


  /**
   * Lists the composite's components of engine type "workflow" and resolves each task definition
   * by the ID compositeDN + "/" + component name, collecting its target namespace. Returns null
   * instead of an empty list when there are no such components; the caller checks for both.
   */
  private List<String> getHumanTaskNameSpaceListByCompositeDN(String compositeDN,
                                                              Locator locator,
                                                              IWorkflowServiceClient workflowServiceClient,
                                                              IWorkflowContext adminCtx) throws Exception{

      ComponentFilter compfilter = new ComponentFilter();
      compfilter.setEngineType("workflow");
    compfilter.setCompositeDN(compositeDN);
    List<Component> humanTasks = locator.getComponents(compfilter);

    if(humanTasks == null || humanTasks.isEmpty()) {
       WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Skipping the task uri update as no human tasks are associated with the composite" + compositeDN);
       return null;
    }

    ITaskMetadataService iTaskMetadataService =
        workflowServiceClient.getTaskMetadataService();

    List<String> taskDefinitionNameSpaceList = new ArrayList<String>();

    for (int i = 0; i < humanTasks.size(); i++) {

        TaskDefinition taskDefinition =
            iTaskMetadataService.getTaskDefinitionById(adminCtx,
                                                       compositeDN + "/" +
                                                       humanTasks.get(i).getName());

        taskDefinitionNameSpaceList.add(taskDefinition.getTargetNamespace());
    }

      return taskDefinitionNameSpaceList;

  }

  /**
   * Method to retrieve OIM host and port information from MDS xml.
   * Information would be kept in a HashMap.
   *
   *
   * @throws OIMUpgradeException
   */
  private Map<String, String> getOIMHostAndPort() throws OIMUpgradeException {
    if (this.oimHostANDPortMap != null)
      return this.oimHostANDPortMap;

    this.oimHostANDPortMap = new HashMap<String, String>();

    // Loads the OIM XML configuration from MDS using the schema owner, password, prefixed JDBC
    // string, MDS application name and log folder.
    MergeOIMConfig mergeOIMConfig = new MergeOIMConfig(this.m_params, m_logger);
    XmlConfig xmlConfig =
      mergeOIMConfig.getXmlConfig(oimMDSUserName, oimMDSSchemaPassword,
                                  "jdbc:oracle:thin:@" + oimMDSJDBCUrl,
                                  oimMDSApplicationName, outputReportFolder);
    String oimFrontEndURL =
      xmlConfig.getDiscoveryConfig().getOimExternalFrontEndURL();

    // The external front-end URL wins when set; a null or blank value falls back to the internal
    // front-end URL.
    if (oimFrontEndURL == null || oimFrontEndURL.trim().equals("")) {
      oimFrontEndURL = xmlConfig.getDiscoveryConfig().getOimFrontEndURL();
    }
    URL url = null;
    try {
      url = new URL(oimFrontEndURL);
    } catch (MalformedURLException e) {

       WriteLog.writeMessage(m_logger, ODLLevel.SEVERE, "OIM front-end url " + oimFrontEndURL
                + "doesn''t follow supported format. It should be of the format http(s)://host(:port)");
        throw new OIMUpgradeException(e);
    }

    String oimHost = url.getHost();
    int oimPort;
    if (oimHost == null || oimHost.equals("")) {

      WriteLog.writeMessage(m_logger, ODLLevel.SEVERE, "OIM front-end url " + oimFrontEndURL
               + "doesn''t follow supported format. It should be of the format http(s)://host(:port)");
      throw new OIMUpgradeException("OIM front-end url " + oimFrontEndURL
               + "doesn''t follow supported format. It should be of the format http(s)://host(:port)");
    } else {
        if(url.getPort() != -1)
            oimPort = url.getPort();
        else {
            oimPort = url.getDefaultPort();
        }
        // Only http and https are accepted; any other protocol is logged and rejected with an
        // OIMUpgradeException.
        if (url.getProtocol().equalsIgnoreCase("https"))
        this.oimHostANDPortMap.put("HTTPSPORT", Integer.toString(oimPort));
        else if (url.getProtocol().equalsIgnoreCase("http"))
            this.oimHostANDPortMap.put("PORT", Integer.toString(oimPort));
        else {
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE, "OIM front-end url " + oimFrontEndURL
                       + "doesn''t follow supported format. It should be of the format http(s)://host(:port)");
            throw new OIMUpgradeException("OIM front-end url " + oimFrontEndURL
                                     + "doesn''t follow supported format. It should be of the format http(s)://host(:port)");
        }
    }

    // HOST is added only after the protocol and port have been accepted.
    this.oimHostANDPortMap.put("HOST", oimHost);

    return this.oimHostANDPortMap;
  }


    /**
     * Returns "" for a null or blank definition ID and the fixed relative URL otherwise; the
     * content of the ID does not change the result.
     */
    private String getTaskURI(String oimComposite) {

        String taskURI = "";

        if (oimComposite == null || oimComposite.trim().equals(""))
            return taskURI;

        taskURI = HUMAN_TASK_RELATIVE_URL;
        return taskURI;
    }

  /**
   * Reports that this feature can run without making any database or SOA check.
   */
  @Override
  public boolean examine(Connection connection, Map<String, String> map,
                         Logger logger) {
    return true;
  }

  /*Get params from input Map*/
  private void getParamsFromMap(Map<String, String> params) {
    // Keys missing from the map leave the matching field null; the static fields set here are
    // shared by all instances.
    this.sourceVersion = params.get("sourceVersion");
    this.targetVersion = params.get("targetVersion");
    this.soaHostMachine = params.get("soaHostMachine");
    this.WLName = params.get("SOAUsername");
    this.WLPassWord = params.get("SOAPassword");
    this.soaPortNumber = params.get("soaPortNumber");
    this.oim11gHome = params.get("OIMHomeDirectory");
    this.outputReportFolder = params.get("loggingDirectory");
    this.oimMDSUserName = params.get("MDSSchemaOwner");
    this.oimMDSJDBCUrl = params.get("MDSConnectionString");
    this.oimMDSApplicationName = params.get("mdsApplication");
    this.oimMDSSchemaPassword = params.get("MDSSchemaPassword");
    this.serverType = params.get("serverType");
    // Anything other than WLS, including a null server type, is set up for WebSphere: host
    // "soahost" with bootstrap port "2809" gives "corbaloc:iiop:soahost:2809", paired with the
    // WebSphere naming factory.
    if(!WLS_SERVER.equalsIgnoreCase(serverType)){
      this.soaBootstrapPort = params.get("soaBootstrapPort");
      this.soaUrl = "corbaloc:iiop:" + this.soaHostMachine + ":"+ this.soaBootstrapPort;
      this.soaContextFactory = "com.ibm.websphere.naming.WsnInitialContextFactory";
      // A JVM-wide system property, so it is visible to all code in the process, not just this
      // class.
      System.setProperty("oracle.fabric.config.platform", "websphere");
    }
    else{
        this.soaUrl = params.get("soa_Protocol") + "://" + this.soaHostMachine + ":"+ this.soaPortNumber;
        this.soaContextFactory = "weblogic.jndi.WLInitialContextFactory";
        System.setProperty("oracle.fabric.config.platform", "weblogic");
    }

  }

    /**
     * No post-upgrade report is produced for this feature; the body is empty.
     */
    @Override
    public void postUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {
    }
}
