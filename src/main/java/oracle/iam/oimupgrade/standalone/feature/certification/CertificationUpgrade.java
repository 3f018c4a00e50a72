/*
 * Upgrades and reports certification data during a standalone upgrade run, driven by the source
 * and target version strings in the parameter map. The three entry points set the shared logger
 * and map fields and fill in a default report directory. Each then builds a map from a key to
 * lists of CertificationDataUpgradeVO rows and hands it to CertificationDisplayNameUpgradeReport.
 * For source 11.1.2.1.0 the rows come from CERT_TASK_INFO, and task titles from the remote
 * workflow task query service fill its null TASK_NAME values, written back one row per commit
 * during the upgrade to 11.1.2.2.0. Depending on the target version, named standard task views are
 * also removed through the workflow user metadata service, with a report row added for each. Every
 * SOA call first connects through getSoaConnectionDetails, which returns an empty map rather than
 * throwing when the server cannot be reached.
 */
package oracle.iam.oimupgrade.standalone.feature.certification;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.client.IWorkflowServiceClient;
import oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants;
import oracle.bpel.services.workflow.client.WorkflowServiceClientFactory;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.bpel.services.workflow.repos.Predicate;
import oracle.bpel.services.workflow.repos.TableConstants;
import oracle.bpel.services.workflow.task.model.Task;
import oracle.bpel.services.workflow.user.IUserMetadataService;
import oracle.bpel.services.workflow.user.model.UserViewDetail;
import oracle.bpel.services.workflow.user.model.UserViewList;
import oracle.bpel.services.workflow.user.model.ViewSummaryType;
import oracle.bpel.services.workflow.verification.IWorkflowContext;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

/**
 * Implements the OIMUpgradable steps; examine does no checks. The other three steps each rebind
 * m_logger and m_map before calling the private helpers, which read those fields, so a helper must
 * not run before an entry point has set them.
 */
public class CertificationUpgrade implements OIMUpgradable {
    
    /**
     * Report directory put into the map under reportDir when the caller supplies none.
     */
    private static String REPORTDIR = "/tmp";

    /**
     * Key under which CERT_TASK_INFO rows are stored in result maps and the prefix of related log
     * messages; it is a map key, not the TABLE_NAME value carried in each row.
     */
    private static String CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2 = 
        "CERT_TASK_INFO.TASK_NAME";
    /**
     * Selects only rows whose TASK_NAME is null, aliased to the five columns getDbRecordsBySql
     * reads; NEW_COLUMN_VALUE starts as a fixed placeholder that is replaced when a task title is
     * found.
     */
    private static String CERT_TASK_INFO_TASK_NAME_SELECT_R2PS1_R2PS2 = 
        "SELECT 'CERT_TASK_INFO' as TABLE_NAME, " + "'TASK_NAME' as COLUMN_NAME, \n" +
        "   CERT_TASK_INFO.TASK_UID as ID_STR, " + "CERT_TASK_INFO.TASK_NAME as COLUMN_VALUE, " +
        "  'SOA SERVICE RESPONSE VALUE' as NEW_COLUMN_VALUE\n" + "  FROM CERT_TASK_INFO\n" +
        " WHERE CERT_TASK_INFO.TASK_NAME IS NULL";
    /**
     * Parameters bind in order: the new task title first, then the TASK_UID that identifies the
     * row.
     */
    private static String CERT_TASK_INFO_TASK_NAME_UPDATE_R2PS1_R2PS2 = 
        "UPDATE CERT_TASK_INFO SET TASK_NAME = ? \n" + "WHERE TASK_UID = ? ";
    /**
     * Selects every CERT_TASK_INFO row, not only those with a null TASK_NAME, with a single space
     * as the current value, so the pre-upgrade report lists all task ids.
     */
    private static String CERT_TASK_INFO_TASK_UID_SELECT_R2PS1_PRE_R2PS2 = 
        "SELECT 'CERT_TASK_INFO' as TABLE_NAME, " + "'TASK_NAME' as COLUMN_NAME, \n" +
        "   CERT_TASK_INFO.TASK_UID as ID_STR, " + "' ' as COLUMN_VALUE, " +
        "  'SOA SERVICE RESPONSE VALUE' as NEW_COLUMN_VALUE\n" + "  FROM CERT_TASK_INFO";
    /**
     * Display name matched against standard task view names by deleteView.
     */
    private static final String PENDING_CERTIFICATIONS = 
        "Pending Certifications";
    private static final String MANUAL_PROVISIONING = 
        "Manual Provisioning";

    /**
     * Set by each entry point and read by every helper for logging and SOA settings.
     */
    private Logger m_logger;
    private Map<String, String> m_map;

    /**
     * Static, so shared by all instances; reloaded from the map by doUpgrade and the two record
     * readers before each version check.
     */
    private static String sourceVersion = null;
    private static String targetVersion = null;
    /**
     * Set only on the non-WLS connection path in getSoaConnectionDetails.
     */
    private String soaBootstrapPort = null;

    public CertificationUpgrade() {
        super();
    }


    /**
     * Chooses its work from the exact version strings. Source 11.1.2.1.0 with target 11.1.2.2.0
     * fills task names and removes the Pending Certifications view. Any source with target
     * 11.1.2.3.0 removes both the Pending Certifications and Manual Provisioning views. Any other
     * pair changes nothing and reports an empty map. Any failure, including a view deletion, skips
     * the report and is rethrown as OIMUpgradeException carrying only the message.
     */
    public void doUpgrade(Connection connection, Map<String, String> map,
                          Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        m_map = map;

        Map<String, List<CertificationDataUpgradeVO>> results = new HashMap<String, List<CertificationDataUpgradeVO>>();
        // The map is written to, so callers must pass a mutable map; a supplied reportDir is put
        // back unchanged, otherwise the default is added.
        String reportDirParam = m_map.get("reportDir");

        if (reportDirParam != null) {
            m_map.put("reportDir", reportDirParam);
        } else {
            m_map.put("reportDir", REPORTDIR);
        }

        try {
            this.sourceVersion = m_map.get("sourceVersion");
            this.targetVersion = m_map.get("targetVersion");

            WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                  "Certificaiton.doUpgrade versions : " + 
                                  sourceVersion + ", " + targetVersion);

            // Both versions must match exactly; data row failures inside
            // upgradeR2PS1toR2PS2Records are only logged, so the view deletion still runs after
            // them.
            if ("11.1.2.1.0".equals(this.sourceVersion) && 
                "11.1.2.2.0".equals(this.targetVersion)) {
                // 11g R2PS1 to R2PS2 upgrade
                results = upgradeR2PS1toR2PS2Records(connection);
                //Delete the Pending Certifications view from the Filter View Dropdown
                this.deletePendingCertsView(m_map);
                //Add a row to the report
                List<CertificationDataUpgradeVO> certificationDataUpgradeVOList =
                    new ArrayList<CertificationDataUpgradeVO>(); 
                // This row is reached only when deleteView did not throw, and it names the view
                // without saying whether a matching view existed.
                certificationDataUpgradeVOList.add(updatePendingCertReportRecord());
                results.put("PendingCertsView", certificationDataUpgradeVOList);
                
            } else if ("11.1.2.3.0".equals(this.targetVersion)) {
                //Delete the Pending Certifications view from the Filter View Dropdown
                this.deletePendingCertsView(m_map);
                //Add a row to the report
                List<CertificationDataUpgradeVO> certificationDataUpgradeVOList =
                    new ArrayList<CertificationDataUpgradeVO>();
                    certificationDataUpgradeVOList.add(updatePendingCertReportRecord());
                results.put("PendingCertsView", certificationDataUpgradeVOList);
                //Delete Manual Provisioning view from the OOTB Filter View Dropdown
                this.deleteView(MANUAL_PROVISIONING, m_map);
                //Add a row to the report
                certificationDataUpgradeVOList =
                    new ArrayList<CertificationDataUpgradeVO>();
                    // Each view's row goes under its own key, so both appear in the report.
                    certificationDataUpgradeVOList.add(updateDeleteViewReportRecord(MANUAL_PROVISIONING));
                results.put("ManualProvisioningView", certificationDataUpgradeVOList);

            }
            //Prepare report
            CertificationDisplayNameUpgradeReport rptHandler =
                new CertificationDisplayNameUpgradeReport(m_logger, m_map);

            // The report is compiled even when no version branch matched, with an empty result
            // map.
            rptHandler.compileReport(results);

        } catch (Exception e) {
            e.printStackTrace();
            // Only the message is kept in the new exception; the cause's stack was printed to
            // standard error just above.
            throw new OIMUpgradeException(e.getMessage());
        }
    }

    /**
     * Reports what the upgrade would change without writing to the database. Every CERT_TASK_INFO
     * TASK_UID is listed, and where the task query service returns a title for it, the placeholder
     * new value is replaced by that title. When the source version is not 11.1.2.1.0 the record
     * reader returns null and no report is compiled.
     */
    public void preUpgradeReport(Connection connection,
                                 Map<String, String> map,
                                 Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        m_map = map;

        Map<String, List<CertificationDataUpgradeVO>> results = new HashMap<String, List<CertificationDataUpgradeVO>>();
        String reportDirParam = m_map.get("reportDir");

        if (reportDirParam != null) {
            m_map.put("reportDir", reportDirParam);
        } else {
            m_map.put("reportDir", REPORTDIR);
        }

        try {
            results = getPreUpgradeRecords(connection);
            if (null != results) {
                // The key is always present here, since getDbRecordsBySql puts a list, possibly
                // empty, for each query it runs.
                if (results.get(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2).size() > 
                    0) {
                    List<CertificationDataUpgradeVO> tmpVos =
                        results.get(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2);
                    List<String> taskUids = new ArrayList<String>();
                    for (CertificationDataUpgradeVO certTaskInfo : tmpVos) {
                        taskUids.add(certTaskInfo.getIdStr());
                    }
                    if (taskUids.size() > 0) {
                        // One SOA query covers all ids; an id with no matching task keeps the
                        // placeholder. For example, ids A and B with only A found give A its title
                        // and leave B with the placeholder.
                        Map<String, String> taskUidTaskTitles =
                            getSoaTaskTitlesByTaskUids(taskUids, m_map);
                        if (null != taskUidTaskTitles &&
                            taskUidTaskTitles.size() > 0) {
                            for (CertificationDataUpgradeVO certTaskInfo : 
                                 tmpVos) {
                                if (null !=
                                    taskUidTaskTitles.get(certTaskInfo.getIdStr())) {
                                    certTaskInfo.setNewColumnValue(taskUidTaskTitles.get(certTaskInfo.getIdStr()));
                                }
                            }
                        }
                    }
                }
                CertificationDisplayNameUpgradeReport rptHandler =
                    new CertificationDisplayNameUpgradeReport(m_logger, m_map);

                rptHandler.compileReport(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new OIMUpgradeException(e.getMessage());
        }
    }

    /**
     * Performs no check and always reports that the upgrade can proceed.
     */
    public boolean examine(Connection connection, Map<String, String> map,
                           Logger logger) throws OIMUpgradeException {
        return true;
    }

    /**
     * Lists CERT_TASK_INFO rows whose TASK_NAME is still null after the upgrade, with the
     * placeholder new value; for a source other than 11.1.2.1.0 the reader returns null and that
     * null is passed to the report.
     */
    public void postUpgradeReport(Connection connection,
                                  Map<String, String> map,
                                  Logger logger) throws OIMUpgradeException {
        m_logger = logger;
        m_map = map;

        Map<String, List<CertificationDataUpgradeVO>> results =
            new HashMap<String, List<CertificationDataUpgradeVO>>();
        String reportDirParam = m_map.get("reportDir");

        if (reportDirParam != null) {
            m_map.put("reportDir", reportDirParam);
        } else {
            m_map.put("reportDir", REPORTDIR);
        }

        try {
            results = getUpgradeRecords(connection);

            //Prepare report
            CertificationDisplayNameUpgradeReport rptHandler =
                new CertificationDisplayNameUpgradeReport(m_logger, m_map);

            rptHandler.compileReport(results);

        } catch (Exception e) {
            e.printStackTrace();
            throw new OIMUpgradeException(e.getMessage());
        }
    }

    /**
     * Returns null, not an empty map, unless the source version is 11.1.2.1.0; query errors are
     * logged here and rethrown unchanged.
     */
    private Map<String, List<CertificationDataUpgradeVO>> getUpgradeRecords(Connection connection) throws OIMUpgradeException {

        Map<String, List<CertificationDataUpgradeVO>> results = null;
        Map<String, String> tableNameSqlStrs =
            new HashMap<String, String>();

        try {
            this.sourceVersion = m_map.get("sourceVersion");
            this.targetVersion = m_map.get("targetVersion");

            WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                  "Certificaiton.getUpgradeRecords version : " +
                                  sourceVersion + ", " + targetVersion);
            // Only the source version is checked here, so any target paired with source 11.1.2.1.0
            // gets the null TASK_NAME listing.
            if ("11.1.2.1.0".equals(this.sourceVersion)) {
                // 11g R2PS1 to R2PS2 upgrade
                tableNameSqlStrs.put(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2,
                                     CERT_TASK_INFO_TASK_NAME_SELECT_R2PS1_R2PS2);
                results = getDbRecordsBySql(tableNameSqlStrs, connection);
            }
        }
        catch (OIMUpgradeException e) {
            WriteLog.write(m_logger, e);
            throw e;
        }

        return results;
    }

    /**
     * Same shape as getUpgradeRecords but uses the all-rows select, so the pre-upgrade report
     * covers every task id.
     */
    private Map<String, List<CertificationDataUpgradeVO>> getPreUpgradeRecords(Connection connection) throws OIMUpgradeException {

        Map<String, List<CertificationDataUpgradeVO>> results = null;
        Map<String, String> tableNameSqlStrs =
            new HashMap<String, String>();

        try {
            this.sourceVersion = m_map.get("sourceVersion");
            this.targetVersion = m_map.get("targetVersion");

            WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                  "Certificaiton.getPreUpgradeRecords version : " +
                                  sourceVersion + ", " + targetVersion);
            if ("11.1.2.1.0".equals(this.sourceVersion)) {
                // 11g R2PS1 to R2PS2 upgrade
                tableNameSqlStrs.put(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2,
                                     CERT_TASK_INFO_TASK_UID_SELECT_R2PS1_PRE_R2PS2);
                results = getDbRecordsBySql(tableNameSqlStrs, connection);
            }
        } catch (OIMUpgradeException e) {
            WriteLog.write(m_logger, e);
            throw e;
        }

        return results;
    }

    /**
     * Runs each select in the map and stores its rows under the same key. Each query must alias
     * its columns as TABLE_NAME, COLUMN_NAME, ID_STR, COLUMN_VALUE and NEW_COLUMN_VALUE, since
     * every row is read by those labels. A query with no rows still yields an empty list under its
     * key. Any error, SQL or otherwise, is logged and rethrown as OIMUpgradeException.
     */
    private Map<String, List<CertificationDataUpgradeVO>> getDbRecordsBySql(Map<String, String> tableNameSqlStrs,
                                                                            Connection connection) throws OIMUpgradeException {

        Map<String, List<CertificationDataUpgradeVO>> results =
            new HashMap<String, List<CertificationDataUpgradeVO>>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            for (String tableName : tableNameSqlStrs.keySet()) {
                List<CertificationDataUpgradeVO> updObjs =
                    new ArrayList<CertificationDataUpgradeVO>();
                String statement = tableNameSqlStrs.get(tableName);
                pstmt = connection.prepareStatement(statement);
                rs = pstmt.executeQuery();

                while (rs.next()) {
                    CertificationDataUpgradeVO updObj =
                        new CertificationDataUpgradeVO();
                    updObj.setTableName(rs.getString("TABLE_NAME"));
                    updObj.setColumnName(rs.getString("COLUMN_NAME"));
                    updObj.setIdStr(rs.getString("ID_STR"));
                    updObj.setColumnValue(rs.getString("COLUMN_VALUE"));
                    updObj.setNewColumnValue(rs.getString("NEW_COLUMN_VALUE"));
                    // Inserting at index size() appends, keeping the query's row order.
                    updObjs.add(updObjs.size(), updObj);
                }
                results.put(tableName, updObjs);
            }
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        } finally {
            // Closing errors are only logged, so they cannot replace the result or the exception
            // already thrown.
            try {
                if (null != rs) {
                    rs.close();
                }
                if (null != pstmt) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                WriteLog.write(m_logger, e);
            }
        }

        return results;
    }
    
    /**
     * Thin wrapper so both version branches delete the same view name.
     */
    private void deletePendingCertsView(Map<String, String> paramMap)
            throws OIMUpgradeException {

            this.deleteView(PENDING_CERTIFICATIONS, paramMap);
            

        }

    /**
     * Removes a standard task view matched by its display name. An exception is thrown when SOA is
     * unavailable. Nothing is deleted when no view has that name, yet a success message is still
     * logged.
     */
    private void deleteView(String viewName, Map<String, String> paramMap)
            throws OIMUpgradeException {
            
            WriteLog.writeMessage(m_logger, ODLLevel.WARNING, "Deleting "+ viewName + " Filter View ");
            
            try {

                // An empty map here means the connection or login failed; that case becomes the
                // exception thrown below.
                Map<String, Object> soaConnDtls = getSoaConnectionDetails(paramMap);

                    if (null != soaConnDtls && soaConnDtls.size() > 0 &&
                        soaConnDtls.get("taskQuerySvc") instanceof ITaskQueryService &&
                        soaConnDtls.get("workflowCtx") instanceof IWorkflowContext) {
                    
                    // getSoaConnectionDetails stores all three entries together, so the client is
                    // present whenever the two checked entries are.
                    IWorkflowServiceClient wfsClient =
                        (IWorkflowServiceClient)soaConnDtls.get("wfSvcClient");
                    
                    IWorkflowContext adminCtx  =
                        (IWorkflowContext) soaConnDtls.get("workflowCtx");

                    IUserMetadataService userMetadataService = wfsClient.getUserMetadataService();

                    // Names map to view ids, because deletion takes the id rather than the display
                    // name.
                    Map<String, String> existingStandardViewNames= 
                            fetchExistingViewsWithIds(userMetadataService, adminCtx);

                        if(existingStandardViewNames != null && existingStandardViewNames.containsKey(viewName)){

                            userMetadataService.deleteUserTaskView(adminCtx, existingStandardViewNames.get(viewName));

                        } 
                        
                        WriteLog.writeMessage(m_logger, ODLLevel.WARNING, viewName + " Filter View deleted successfully");
                } else {
                    throw new OIMUpgradeException("SOA server details not available; " + viewName + " Filter View was not deleted.");
                }
                
            } catch (WorkflowException wfe) {
                WriteLog.write(m_logger, wfe);
                throw new OIMUpgradeException(wfe);
            } catch (Exception e) {
                WriteLog.write(m_logger, e);
                throw new OIMUpgradeException(e);
            } 
        }
    
    
    /**
     * Builds a map from each standard view's display name to its id, making one details call per
     * listed view. Two views with the same name leave only the id of the one listed last. A null
     * view list gives an empty map, never null.
     */
    private Map<String, String> fetchExistingViewsWithIds(IUserMetadataService userMetadataService, IWorkflowContext adminCtx) throws WorkflowException {
        
        Map<String, String> existingStandardViewNames= new HashMap<String, String>();

        UserViewList userViewList = userMetadataService.getStandardTaskViewList(adminCtx);

        if(userViewList != null){

            List<ViewSummaryType> existingViews = userViewList.getView();

            for(ViewSummaryType existingView : existingViews ){

                UserViewDetail viewDetails = userMetadataService.getStandardTaskViewDetails(adminCtx, existingView.getId());

                existingStandardViewNames.put(viewDetails.getName(), viewDetails.getId());
                
            }
            
        }

        return existingStandardViewNames;

    }

    /**
     * Queries the task service once for all given ids, matching them against each task's
     * identification key, and maps that key to the task title; ids with no task are absent from
     * the result. When SOA is unreachable it logs a warning and returns an empty map, while a
     * failing query is rethrown as OIMUpgradeException.
     */
    private Map<String,
                                                                                             String> getSoaTaskTitlesByTaskUids(List<String> taskUidStrs,
                                                                                                                                Map<String, String> paramMap) throws OIMUpgradeException {
        Map<String, String> results =
            new HashMap<String, String>();
        ITaskQueryService taskQuerySvc = null;
        IWorkflowContext workflowCtx = null;

        try {
            Map<String, Object> soaConnDtls = getSoaConnectionDetails(paramMap);
            if (null != soaConnDtls && soaConnDtls.size() > 0 &&
                soaConnDtls.get("taskQuerySvc") instanceof ITaskQueryService &&
                soaConnDtls.get("workflowCtx") instanceof IWorkflowContext) {
                taskQuerySvc =
                        (ITaskQueryService)soaConnDtls.get("taskQuerySvc");
                workflowCtx =
                        (IWorkflowContext)soaConnDtls.get("workflowCtx");

                // Callers look titles up by TASK_UID, so a title is used only when the task's
                // identification key equals that TASK_UID.
                Predicate predicate =
                    new Predicate(TableConstants.WFTASK_IDENTIFICATIONKEY_COLUMN,
                                  Predicate.OP_IN, taskUidStrs);

                List queryColumns = new ArrayList();
                queryColumns.add("TASKID");
                queryColumns.add("TITLE");
                queryColumns.add("IDENTIFICATIONKEY");

                List<Task> tasks =
                    taskQuerySvc.queryTasks(workflowCtx, queryColumns, null,
                                            ITaskQueryService.AssignmentFilter.ALL,
                                            null, predicate, null, 0, 0);
                if (tasks != null && tasks.size() > 0) {
                    for (Task task : tasks) {
                        // A repeated identification key keeps the title of the last task returned.
                        results.put(task.getIdentificationKey(),
                                    task.getTitle());
                    }
                }

            } else {
                WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                      "SOA server details not available.");
            }
        } catch (WorkflowException wfe) {
            WriteLog.write(m_logger, wfe);
            throw new OIMUpgradeException(wfe);
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        } finally {
            // The context is released only when a connection was made, so the empty-details path
            // skips it; a release failure is logged and does not replace the result.
            try {
                if (null != taskQuerySvc) {
                    taskQuerySvc.destroyWorkflowContext(workflowCtx);
                }
            } catch (WorkflowException WFE) {
                WriteLog.write(m_logger, WFE);
            }
        }

        return results;
    }

    /**
     * Opens a remote workflow client from the soaHostMachine, soaPortNumber, soa_Protocol,
     * SOAUsername and SOAPassword map entries and logs in. The result holds wfSvcClient,
     * taskQuerySvc and workflowCtx only when login returned a context. Otherwise, or on any
     * exception, the map is empty, and callers test its size instead of catching.
     */
    private Map<String, Object> getSoaConnectionDetails(Map<String, String> paramMap) throws Exception {
        Map<String, Object> soaConnectionDetails = new HashMap<String, Object>();

        String soaHost = paramMap.get("soaHostMachine");
        String username = paramMap.get("SOAUsername");
        String password = paramMap.get("SOAPassword");
        String port = paramMap.get("soaPortNumber");
        WriteLog.writeMessage(m_logger, ODLLevel.FINE,
                              "Checking the SOA server status");
        try {
            HashMap<oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String> props =
                new HashMap<oracle.bpel.services.workflow.client.IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String>();
            String soaURL =
                paramMap.get("soa_Protocol") + "://" + soaHost + ":" +
                port + "/soa-infra";
            String soaContextFactory = "weblogic.jndi.WLInitialContextFactory";
            // A serverType other than WLS, ignoring case, or a missing one, switches to an IIOP
            // corbaloc URL on soaBootstrapPort with the other context factory, and sets a JVM-wide
            // system property that stays set for later calls.
            if (!"WLS".equalsIgnoreCase(paramMap.get("serverType"))) {
                soaBootstrapPort = paramMap.get("soaBootstrapPort");
                soaURL = "corbaloc:iiop:" + soaHost + ":" + soaBootstrapPort;
                soaContextFactory =
                        "com.ibm.websphere.naming.WsnInitialContextFactory";
                System.setProperty("oracle.fabric.config.platform", "websphere");
            }
            props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_PROVIDER_URL,
                      soaURL);
            props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL,
                      username);
            props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS,
                      password);
            props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_INITIAL_CONTEXT_FACTORY,
                      soaContextFactory);
            IWorkflowServiceClient wfSvcClient =
                WorkflowServiceClientFactory.getWorkflowServiceClient("REMOTE",
                                                                      props,
                                                                      null);
            ITaskQueryService taskQuerySvc =
                wfSvcClient.getTaskQueryService();
            // Login reuses the username and password given for the EJB connection, against a fixed
            // realm name.
            IWorkflowContext workflowCtx =
                taskQuerySvc.authenticate(username, password.toCharArray(),
                                          "jazn.com");
            if (null != workflowCtx) {
                soaConnectionDetails.put("wfSvcClient", wfSvcClient);
                soaConnectionDetails.put("taskQuerySvc", taskQuerySvc);
                soaConnectionDetails.put("workflowCtx", workflowCtx);
            }
            // This message is logged even when login returned a null context and the map stays
            // empty.
            WriteLog.writeMessage(m_logger, ODLLevel.FINE,
                                  "Connection to the SOA server is successful");
        } catch (Exception e) {
            // The exception is not rethrown; the empty map tells callers the connection failed.
            WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                  "Error with connection to the SOA server:  attempting connection.");
        }

        return soaConnectionDetails;
    }

    /**
     * Executes one statement with no parameters and commits at once, returning the affected row
     * count; a null statement returns 0 without touching the connection.
     */
    private int updateDbDataBySql(Connection connection,
                                  String updateSql) throws OIMUpgradeException {
        int iRtn = 0;
        PreparedStatement pstmt = null;

        try {
            if (null != updateSql) {
                pstmt = connection.prepareStatement(updateSql);
                iRtn = pstmt.executeUpdate();
                connection.commit();
                // Closing and nulling here marks success, so the finally block only closes, with a
                // warning, a statement left open by an exception.
                pstmt.close();
                pstmt = null;
            }
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        } finally {
            try {
                if (null != pstmt) {
                    WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                          "Update statement did not execute 'close' as expected.");
                    pstmt.close();
                }
            } catch (SQLException e) {
                WriteLog.write(m_logger, e);
            }
        }

        return iRtn;
    }

    /**
     * Same as updateDbDataBySql but binds each string to the placeholders in array order, index i
     * to parameter i + 1. For the task-name update, {title, uid} sets TASK_NAME to the title where
     * TASK_UID equals uid. A null array executes the statement with nothing bound.
     */
    private int updateDbRecordBySqlParam(Connection connection,
                                         String updateSql,
                                         String[] sqlParams) throws OIMUpgradeException {
        int iRtn = 0;
        PreparedStatement pstmt = null;

        try {
            if (null != updateSql) {
                pstmt = connection.prepareStatement(updateSql);

                if (null != sqlParams) {
                    for (int i = 0; i < sqlParams.length; i++) {
                        pstmt.setString(i + 1, sqlParams[i]);
                    }
                }
                iRtn = pstmt.executeUpdate();
                // Committing per call means each row is committed on its own, so a failure part
                // way leaves the earlier rows updated.
                connection.commit();
                pstmt.close();
                pstmt = null;
            }
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(e);
        } finally {
            try {
                if (null != pstmt) {
                    WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                          "Update statement did not execute 'close' as expected.");
                    pstmt.close();
                }
            } catch (SQLException e) {
                WriteLog.write(m_logger, e);
            }
        }

        return iRtn;
    }

    /**
     * Runs sqlSelect to find rows needing change and, only if it returns any, runs sqlUpdate once.
     * The returned map holds the selected rows under tableName, or is empty when none were found.
     * Database errors are logged and not thrown, so a failed update still returns the rows already
     * selected.
     */
    private Map<String, List<CertificationDataUpgradeVO>> doDbDataUpgradeForTableByQuery(Connection connection,
                                                                                         String tableName,
                                                                                         String sqlSelect,
                                                                                         String sqlUpdate) {

        Map<String, List<CertificationDataUpgradeVO>> results =
            new HashMap<String, List<CertificationDataUpgradeVO>>();
        Map<String, String> tableNameSqlStrs = new HashMap<String, String>();
        try {

            tableNameSqlStrs.put(tableName, sqlSelect);
            Map<String, List<CertificationDataUpgradeVO>> tmpResults =
                getDbRecordsBySql(tableNameSqlStrs, connection);

            if (null != tmpResults && tmpResults.size() > 0 &&
                tmpResults.get(tableName).size() > 0) {

                results.putAll(tmpResults);
                int updateCnt = updateDbDataBySql(connection, sqlUpdate);
                if (updateCnt > 0) {
                    WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                          tableName + " updated row count: " +
                                          updateCnt);
                } else {
                    WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                          tableName + " was not updated.");
                }

            } else {
                WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                                      tableName + " has no data that needs upgrade.");
            }

        } catch (OIMUpgradeException e) {
            WriteLog.write(m_logger, e);
        }
        return results;
    }

    /**
     * Finds CERT_TASK_INFO rows with a null TASK_NAME, fetches their task titles in one SOA query
     * and writes each found title back as the row's TASK_NAME. The returned lists are the same
     * objects updated in the loop, so each report row carries the title written, or the
     * placeholder when none was found. Every exception is logged and swallowed, so doUpgrade
     * continues with the rows gathered so far.
     */
    private Map<String, List<CertificationDataUpgradeVO>> upgradeR2PS1toR2PS2Records(Connection connection) {

        Map<String, List<CertificationDataUpgradeVO>> results =
            new HashMap<String, List<CertificationDataUpgradeVO>>();
        WriteLog.writeMessage(m_logger, ODLLevel.FINE,
                              "Certification.upgradeR2PS1toR2PS2Records started with record count: " +
                              results.size());
        Map<String, String> tableNameSqlStrs =
            new HashMap<String, String>();
        try {

            tableNameSqlStrs.put(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2,
                                 CERT_TASK_INFO_TASK_NAME_SELECT_R2PS1_R2PS2);
            Map<String, List<CertificationDataUpgradeVO>> tmpResults =
                getDbRecordsBySql(tableNameSqlStrs, connection);

            if (null != tmpResults && tmpResults.size() > 0 &&
                tmpResults.get(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2).size() >
                0) {
                results.putAll(tmpResults);

                List<String> taskUids = new ArrayList<String>();
                for (CertificationDataUpgradeVO certTaskInfo : tmpResults.get(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2)) {
                    taskUids.add(certTaskInfo.getIdStr());
                }

                if (taskUids.size() > 0) {
                    Map<String, String> taskUidTaskTitles =
                        getSoaTaskTitlesByTaskUids(taskUids, m_map);

                    if (null != taskUidTaskTitles &&
                        taskUidTaskTitles.size() > 0) {
                        for (CertificationDataUpgradeVO certTaskInfo : tmpResults.get(CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2)) {
                            if (null !=
                                taskUidTaskTitles.get(certTaskInfo.getIdStr())) {
                                certTaskInfo.setNewColumnValue(taskUidTaskTitles.get(certTaskInfo.getIdStr()));
                                int tmpUpdateCnt =
                                    updateDbRecordBySqlParam(connection,
                                                             CERT_TASK_INFO_TASK_NAME_UPDATE_R2PS1_R2PS2,
                                                             new String[] { certTaskInfo.getNewColumnValue(),
                                                                            certTaskInfo.getIdStr() });
                                // A count below 1 means no row with that TASK_UID was there to
                                // update.
                                if (tmpUpdateCnt < 1) {
                                    WriteLog.writeMessage(m_logger,
                                                          ODLLevel.WARNING,
                                                          CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2 +
                                                          " was not updated for TASK_UID,TASK_NAME: " +
                                                          certTaskInfo.getIdStr() +
                                                          "," +
                                                          certTaskInfo.getNewColumnValue() +
                                                          ".");

                                }
                            } else {
                                // No title came back for this id, so the row is not written, and
                                // the logged value is still the placeholder.
                                WriteLog.writeMessage(m_logger,
                                                      ODLLevel.WARNING,
                                                      CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2 +
                                                      " was not updated for TASK_UID,TASK_NAME: " +
                                                      certTaskInfo.getIdStr() +
                                                      "," +
                                                      certTaskInfo.getNewColumnValue() +
                                                      ".");
                            }
                        }
                    } else {
                        // An empty title map also covers SOA being unreachable, since the lookup
                        // then returns an empty map.
                        WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                              CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2 +
                                              " was not updated for TASK_UID and TASK_NAME, no SOA results found.");
                    }
                }
            } else {
                WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                                      CERT_TASK_INFO_TABLE_NAME_TASK_NAME_R2PS1_R2PS2 +
                                      " has no data that needs upgrade.");
            }


        } catch (OIMUpgradeException e) {
            WriteLog.write(m_logger, e);
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
        }
        WriteLog.writeMessage(m_logger, ODLLevel.FINE,
                              "Certification.upgradeR2PS1toR2PS2Records complete with record count:  " +
                              results.size());
        return results;
    }

    /**
     * Report row for the Pending Certifications view removal.
     */
    private CertificationDataUpgradeVO updatePendingCertReportRecord() {
        
        return this.updateDeleteViewReportRecord(PENDING_CERTIFICATIONS);
     }
     
     /**
      * Builds a report row naming the view under WFUSERTASKVIEW.VIEWNAME; the id and new value are
      * left unset, so the report sees only the view name.
      */
     private CertificationDataUpgradeVO updateDeleteViewReportRecord(String viewName) {
        CertificationDataUpgradeVO certificationDataUpgradeVO = new CertificationDataUpgradeVO();
        
        certificationDataUpgradeVO.setTableName("WFUSERTASKVIEW");
        certificationDataUpgradeVO.setColumnName("VIEWNAME");
        certificationDataUpgradeVO.setColumnValue(viewName);
        
        return certificationDataUpgradeVO;
     }

}
