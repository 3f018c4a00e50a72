/*
 * Closes every request whose current stage is one of four template-approval stages, withdraws the
 * pending SOA workflow tasks tied to those requests, deletes those stage rows, and passes a map of
 * results to the report class. doUpgrade runs the database step, which reads the stage keys and
 * the matching requests, then calls closeAssociatedSOATask before it runs any write.
 * closeAssociatedSOATask gets a remote workflow client from getSOAClientConnection and looks up
 * tasks for each request through getBPELTasksWithCtx. The static soaProtocol, set in doUpgrade,
 * must be set before the client URL is built. The instance map requestIdAndAssociatedTaskIds is
 * filled during the database step and trimmed during task withdrawal, and the final map goes into
 * the report.
 */
package oracle.iam.oimupgrade.standalone.feature.request;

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
import oracle.bpel.services.workflow.repos.Column;
import oracle.bpel.services.workflow.repos.Predicate;
import oracle.bpel.services.workflow.repos.TableConstants;
import oracle.bpel.services.workflow.task.ITaskService;
import oracle.bpel.services.workflow.task.model.Task;
import oracle.bpel.services.workflow.verification.IWorkflowContext;
import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.pendingTransactionReport.RequestDetails;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.exception.UpgradeException;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;

/**
 * Upgrade step run through OIMUpgradable: examine always returns true and both report hooks do
 * nothing, so all the work happens in doUpgrade.
 */
@SuppressWarnings("unchecked")
public final class UnsupportedRequestStagesUpgrade implements
        OIMUpgradable {
    /**
     * __STAGES_ID__ is replaced with a comma-joined list of numeric stage keys. The join to
     * REQUEST_STAGES also returns each request's stage name for the report.
     */
    private final static String SELECT_REQUEST_WITH_UNSUPPORTED_REQ_STAGES_SQL = "SELECT REQUEST_KEY,REQUEST_STAGE_NAME FROM REQUEST, REQUEST_STAGES WHERE REQUEST_STAGE =  REQUEST_STAGE_KEY AND REQUEST_STAGE IN (__STAGES_ID__ )";
    /**
     * __REQUEST_CLOSE_STAGES__ is replaced with requestClosedStage, which carries its own single
     * quotes, so the condition becomes = 'Request Closed'.
     */
    private final static String SELECT_REQUEST_CLOSE_STAGES_ID_SQL = "SELECT REQUEST_STAGE_KEY FROM REQUEST_STAGES WHERE REQUEST_STAGE_NAME =__REQUEST_CLOSE_STAGES__";
    /**
     * The closed stage key is pasted into the text once, and only the request key is bound as a
     * parameter for each batch entry.
     */
    private final static String UPDATE_REQUEST_STATUS_SQL = "UPDATE REQUEST SET REQUEST_STAGE  = __REQUEST_CLOSED_STAGE_ID__, REQUEST_STATUS = 'Request Closed' WHERE REQUEST_KEY = ?";
    /**
     * Takes the same key list as the select above. It runs after the batch update, when no request
     * the select found still points at these keys.
     */
    private final static String DELETE_REQUEST_STAGES_SQL = "DELETE REQUEST_STAGES WHERE REQUEST_STAGE_KEY IN (__STAGES_ID__ )";

    /**
     * Static and filled once by the static block with four stage names. The same list object goes
     * into the result map as UNSUPPORTED_REQUEST_STAGES_LST.
     */
    private static List<String> unSupportedRequestStagesLst = new ArrayList<String>(
            4);
    /**
     * The quotes are part of the value because it is substituted straight into the SQL text
     * instead of being bound.
     */
    private static String requestClosedStage = "'Request Closed'";
    /**
     * Maps a request key to the task IDs whose withdrawal failed. Each matching request gets an
     * empty list, and the key is removed once all its tasks are withdrawn. A key is left with an
     * empty list when the task lookup for that request failed.
     */
    private Map<String, List<String>> requestIdAndAssociatedTaskIds = new HashMap<String, List<String>>();
    /**
     * Set from the soa_Protocol property in doUpgrade and read when the SOA URL is built.
     */
    static String soaProtocol = null;
    
    static {
        unSupportedRequestStagesLst.add("Obtaining Template Approval");
        unSupportedRequestStagesLst.add("Template Approval Approved");
        unSupportedRequestStagesLst.add("Template Approval Rejected");
        unSupportedRequestStagesLst.add("Template Approval Auto Approved");
    }

    /**
     * Builds the report object first, which initializes Velocity, then runs the update and adds
     * the source and target versions to the map before rendering. An OIMUpgradeException from the
     * update is logged and rethrown, so no report is written in that case.
     */
    public void doUpgrade(Connection conn, Map<String, String> upgProperties,
            Logger m_logger) throws OIMUpgradeException {
        try {
            Boolean upgradeExceptionOccured = Boolean.FALSE;
            String exceptionMessage = "";
            // Must be assigned before updateRequestWithUnsupportedRequestStage, because
            // closeAssociatedSOATask builds the SOA URL from this static field.
            soaProtocol = upgProperties.get("soa_Protocol");
            UnsupportedRequestStagesUpgradeReport unsupportedRequestStagesUpgradeReport = new UnsupportedRequestStagesUpgradeReport(
                    m_logger, upgProperties);
            Map<String, Object> resultingMap = updateRequestWithUnsupportedRequestStage(
                    conn, upgProperties, m_logger);
            resultingMap.put("SOURCE_VERSION",
                    upgProperties.get("sourceVersion"));
            resultingMap.put("TARGET_VERSION",
                    upgProperties.get("targetVersion"));
            try {
                unsupportedRequestStagesUpgradeReport
                        .generateUnsupportedRequestStagesReport(resultingMap);
            } catch (UpgradeException e) {
                WriteLog.write(m_logger, e);
                upgradeExceptionOccured = Boolean.TRUE;
                exceptionMessage = "Exception occured in generating report for updation of request with unsupported request stages";
            }
            // Raised outside the inner catch so the outer handler logs it once more before it
            // propagates.
            if (upgradeExceptionOccured) {
                throw new OIMUpgradeException(exceptionMessage);
            }
        } catch (OIMUpgradeException e) {
            WriteLog.write(m_logger, e);
            throw e;
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                "Exiting successfully doUpgrade of "
                        + UnsupportedRequestStagesUpgrade.class.getName());
    }

    /**
     * Resolves the 'Request Closed' stage key and the keys of the unsupported stage names, then
     * collects the matching requests and queues one update per request. It withdraws their SOA
     * tasks, then runs the batch and the stage delete and commits them together.
     * UNSUPPORTED_REQUEST_STAGES_LST is always in the result. The request and task keys appear
     * only when at least one unsupported stage row exists. Any exception rolls back the
     * transaction and is rethrown as OIMUpgradeException.
     */
    private Map<String, Object> updateRequestWithUnsupportedRequestStage(
            Connection conn, Map<String, String> upgProperties, Logger m_logger)
            throws OIMUpgradeException {
        PreparedStatement prepareStatement = null;
        PreparedStatement prepareStatementRequestClosedStage = null;
        PreparedStatement prepareStatementRequestUnsupportedStages = null;
        PreparedStatement updateStatementRequestStage = null;
        PreparedStatement deleteUnsupportedRequestStagesStatement = null;
        Map<String, Object> resultingMap = new HashMap<String, Object>();
        Long closedStageId = null;
        ResultSet resultSet = null;
        ResultSet requestClosedStageResultSet = null;
        ResultSet requestUnsupportedStageResultSet = null;
        try {
            resultingMap.put("UNSUPPORTED_REQUEST_STAGES_LST",
                    unSupportedRequestStagesLst);
            prepareStatementRequestClosedStage = conn
                    .prepareStatement(SELECT_REQUEST_CLOSE_STAGES_ID_SQL.replace(
                            "__REQUEST_CLOSE_STAGES__", requestClosedStage));
            requestClosedStageResultSet = prepareStatementRequestClosedStage
                    .executeQuery();
            // Only the first row is used, so the closed stage key is taken from whichever 'Request
            // Closed' row the query returns first.
            requestClosedStageResultSet.next();
            closedStageId = requestClosedStageResultSet.getLong(1);
            StringBuilder findUnsupportedRequestStagesId = new StringBuilder();
            findUnsupportedRequestStagesId
                    .append("SELECT REQUEST_STAGE_KEY FROM REQUEST_STAGES WHERE REQUEST_STAGE_NAME IN ( ");
            // Walks the list from the end and adds a comma only while i > 0, so there is no
            // trailing comma. With the four static names the clause is ('Template Approval Auto
            // Approved','Template Approval Rejected','Template Approval Approved','Obtaining
            // Template Approval').
            for (int i = unSupportedRequestStagesLst.size() - 1; i >= 0; i--) {
                findUnsupportedRequestStagesId.append("'"
                        + unSupportedRequestStagesLst.get(i) + "'");
                if (i > 0) {
                    findUnsupportedRequestStagesId.append(",");
                }
            }
            findUnsupportedRequestStagesId.append(" )");
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "stageslistsql"
                    + findUnsupportedRequestStagesId.toString());
            prepareStatementRequestUnsupportedStages = conn
                    .prepareStatement(findUnsupportedRequestStagesId.toString());
            requestUnsupportedStageResultSet = prepareStatementRequestUnsupportedStages
                    .executeQuery();
            List<Long> unsupportedRequestStageKeyLst = new ArrayList<Long>();
            while (requestUnsupportedStageResultSet.next()) {
                unsupportedRequestStageKeyLst.add(requestUnsupportedStageResultSet
                        .getLong("REQUEST_STAGE_KEY"));
            }
            // With no matching stage rows nothing is updated, and the map holds only the stage
            // name list. Autocommit has not been switched off yet, and the finally block still
            // sets it to true.
            if (unsupportedRequestStageKeyLst.isEmpty()) {
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.INFO,
                        "No unsupported request stages exist in this system, hence no request would exist for unsupported request");
                return resultingMap;
            }
            StringBuilder unsupportedStages = new StringBuilder();
            // Joins the keys in reverse order. For example, keys [11, 12] become "12,11", which
            // fills both the select and the delete below.
            for (int i = unsupportedRequestStageKeyLst.size() - 1; i >= 0; i--) {
                unsupportedStages.append(unsupportedRequestStageKeyLst.get(i));
                if (i > 0) {
                    unsupportedStages.append(",");
                }
            }
            // Manual commit makes the batched request updates and the stage delete succeed or roll
            // back as one unit.
            conn.setAutoCommit(false);
            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                    "Get All Request for unsupported request stages");
            prepareStatement = conn
                    .prepareStatement(SELECT_REQUEST_WITH_UNSUPPORTED_REQ_STAGES_SQL
                            .replace("__STAGES_ID__",
                                    unsupportedStages.toString()));
            resultSet = prepareStatement.executeQuery();

            // For example, a closed stage key of 5 turns the text into SET REQUEST_STAGE  = 5.
            // Only REQUEST_KEY stays a placeholder.
            updateStatementRequestStage = conn
                    .prepareStatement(UPDATE_REQUEST_STATUS_SQL.replace(
                            "__REQUEST_CLOSED_STAGE_ID__",
                            closedStageId.toString()));
            List<String> requestIdLst = new ArrayList<String>();
            List<RequestDetails> requestDetailsLst = new ArrayList<RequestDetails>();
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "afterallrequest");
            // Each matching request adds one batch entry and its key to the list used for task
            // withdrawal. It also adds a RequestDetails entry that records the stage name before
            // the update, and an empty entry in the task map.
            while (resultSet.next()) {
                updateStatementRequestStage.setLong(1,
                        resultSet.getLong("REQUEST_KEY"));
                updateStatementRequestStage.addBatch();
                requestIdLst.add(resultSet.getString("REQUEST_KEY"));
                RequestDetails requestDetails = new RequestDetails();
                requestDetails.setRequestID(resultSet.getString("REQUEST_KEY"));
                requestDetails.setRequestStatus(resultSet
                        .getString("REQUEST_STAGE_NAME"));
                requestIdAndAssociatedTaskIds.put(resultSet.getString("REQUEST_KEY"),new ArrayList<String>());
                requestDetailsLst.add(requestDetails);
            }
            resultingMap.put("REQUEST_TASK_STATUS",
                    requestIdAndAssociatedTaskIds);
            resultingMap.put("REQUEST_CLOSED_LST", requestDetailsLst);
            resultingMap.put("REQUEST_TASK_SUCCESSFULL", Boolean.FALSE);
            // The SOA withdrawal runs before the batch executes. If it throws, for example when no
            // SOA connection can be made, the rollback leaves the database as it was. If only
            // single tasks fail, it returns FALSE and the database changes still go ahead.
            resultingMap.put("REQUEST_TASK_SUCCESSFULL",
                    closeAssociatedSOATask(requestIdLst, upgProperties,
                            m_logger));
            updateStatementRequestStage.executeBatch();
            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                    "After UpdateStatementRequestStage");
            // The delete must follow the batch update. Before the update, the requests found above
            // still reference these stage keys.
            deleteUnsupportedRequestStagesStatement = conn
                    .prepareStatement(DELETE_REQUEST_STAGES_SQL.replace(
                            "__STAGES_ID__", unsupportedStages.toString()));
            deleteUnsupportedRequestStagesStatement.execute();
            conn.commit();
            resultingMap.put("REQUEST_UPDATION_SUCCESSFULL", Boolean.TRUE);
        } catch (Exception ex) {
            WriteLog.write(m_logger, ex);
            try {
                conn.rollback();
            } catch (SQLException sqlException) {
                WriteLog.write(m_logger, sqlException);
            }
            throw new OIMUpgradeException(
                    "Updation of Request to close staged failed");
        } finally {
            // Each resource is closed in its own try, so a failure closing one does not keep the
            // others from being closed.
            try {
                if (prepareStatement != null) {
                    resultSet.close();
                }
                if (prepareStatementRequestUnsupportedStages != null) {
                    prepareStatementRequestUnsupportedStages.close();
                }
            } catch (Exception ex) {
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.WARNING,
                        "Exception occured while closing statement, exception message is "
                                + ex.getMessage());
            }
            try {
                if (prepareStatement != null) {
                    resultSet.close();
                }
                if (prepareStatement != null) {
                    prepareStatement.close();
                }
            } catch (Exception ex) {
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.WARNING,
                        "Exception occured while closing statement, exception message is "
                                + ex.getMessage());
            }
            try {
                if (prepareStatementRequestClosedStage != null) {
                    requestClosedStageResultSet.close();
                }
                if (prepareStatementRequestClosedStage != null) {
                    prepareStatementRequestClosedStage.close();
                }
            } catch (Exception ex) {
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.WARNING,
                        "Exception occured while closing statement, exception message is "
                                + ex.getMessage());
            }
            try {
                if (updateStatementRequestStage != null) {
                    updateStatementRequestStage.close();
                }
            } catch (Exception ex) {
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.WARNING,
                        "Exception occured while closing statement, exception message is "
                                + ex.getMessage());
            }
            try {
                if (deleteUnsupportedRequestStagesStatement != null) {
                    deleteUnsupportedRequestStagesStatement.close();
                }
            } catch (Exception ex) {
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.WARNING,
                        "Exception occured while closing statement - deleteUnsupportedRequestStagesStatement, exception message is "
                                + ex.getMessage());
            }
            try {
                // Restores autocommit so the caller gets the connection back in its default mode
                // after either the commit or the rollback.
                conn.setAutoCommit(true);
            } catch (Exception e) {
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.WARNING,
                        "Exception occured while closing statement, exception message is "
                                + e.getMessage());
            }
        }
        return resultingMap;
    }

    private IWorkflowServiceClient getSOAClientConnection(
            Map<String, String> upgProperties) {
        Map<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String> props = new HashMap<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String>();
        String soaURL = soaProtocol + "://"
                + upgProperties.get("soaHostMachine") + ":"
                + upgProperties.get("soaPortNumber") + "/soa-infra";
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_PROVIDER_URL, soaURL);
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL,
                upgProperties.get("SOAUsername"));
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS,
                upgProperties.get("SOAPassword"));
        props.put(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_INITIAL_CONTEXT_FACTORY,
                "weblogic.jndi.WLInitialContextFactory");
        IWorkflowServiceClient wfSvcClient = WorkflowServiceClientFactory
                .getWorkflowServiceClient(
                        "REMOTE", props, null);

        return wfSvcClient;
    }

    /**
     * Returns TRUE only if every task lookup and every withdrawal succeeded. A failed lookup or
     * withdrawal for one request is logged, sets the result to FALSE, and moves on to the next
     * request or task. A failure to get the client, the query service or authentication is thrown
     * as OIMUpgradeException, which stops the whole database step.
     */
    private Boolean closeAssociatedSOATask(List<String> requestIdsLst,
            Map<String, String> upgProperties, Logger m_logger)
            throws OIMUpgradeException {
        IWorkflowServiceClient wfSvcClient = null;
        Boolean success = Boolean.TRUE;
        try {
            wfSvcClient = getSOAClientConnection(upgProperties);
        } catch (Exception e) {
            success = Boolean.FALSE;
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE,
                    "Error occured while getting SOA Connection.");
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(
                    "Error occured in getting SOA connection");
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                "SOA Connection established successfully");

        ITaskQueryService querySvc = null;
        try {
            querySvc = wfSvcClient.getTaskQueryService();
            WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                    "getTaskQueryService");

            // The admin context from this login is used for every withdrawTask call. The task
            // query itself is passed a null context.
            IWorkflowContext adminCtx = querySvc.authenticate(
                    upgProperties.get("SOAUsername"),
                    upgProperties.get("SOAPassword").toCharArray(), "jazn.com");
            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "authenticate");

            ITaskService taskSvc = wfSvcClient.getTaskService();

            for (String requestId : requestIdsLst) {
                List<Task> tasks = null;
                try {
                    // true/false asks for the request's tasks in state ASSIGNED or INFO_REQUESTED,
                    // with the request key used as the task identification key.
                    tasks = getBPELTasksWithCtx(querySvc, null,
                            requestId, true, false, m_logger);
                } catch (Exception e) {
                    success = Boolean.FALSE;
                    WriteLog.writeMessage(m_logger, ODLLevel.WARNING,
                            "Error occured while getting associated SOA task for request id "+requestId);
                    WriteLog.write(m_logger, e);
                    continue;
                }
                WriteLog.writeMessage(
                        m_logger,
                        ODLLevel.INFO,
                        "number of task for request id :" + requestId
                                + ", is :"
                                + (tasks == null ? 0 : tasks.size()));
                // Stays TRUE only if every task of this request was withdrawn. Then the request's
                // entry is dropped from the task map, so the report lists only requests with
                // failures.
                Boolean allTaskClosed = Boolean.TRUE;
                for (Task task : tasks) {
                    WriteLog.writeMessage(
                            m_logger,
                            ODLLevel.INFO,
                            "withdrawing task "
                                    + task.getSystemAttributes().getTaskId()
                                    + " for requestid " + requestId);
                    try {
                        taskSvc.withdrawTask(adminCtx, task
                                .getSystemAttributes().getTaskId());
                    } catch (Exception e) {
                        success = Boolean.FALSE;
                        allTaskClosed = Boolean.FALSE;
                        // The entry always exists here because the database step created one for
                        // each request key in requestIdsLst.
                        requestIdAndAssociatedTaskIds.get(requestId).add(task.getSystemAttributes().getTaskId());
                        WriteLog.writeMessage(
                                m_logger,
                                ODLLevel.WARNING,
                                "Error occured while withdrawing associated SOA task id "
                                        + task.getSystemAttributes().getTaskId() + " ,for request id "+requestId);
                        WriteLog.write(m_logger, e);
                    }
                }
                if(allTaskClosed){
                    requestIdAndAssociatedTaskIds.remove(requestId);
                }
            }
            return success;
        } catch (Exception e) {
            success = Boolean.FALSE;
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE,
                    "Error occured while getting associated SOA task.");
            WriteLog.write(m_logger, e);
            throw new OIMUpgradeException(
                    "Error occured in getting associated SOA tasks");
        }
    }

    /**
     * Queries workflow tasks whose identification key equals the given value, optionally narrowed
     * by state. Predicate construction errors and query errors are both rethrown as
     * IAMWorkflowException.
     */
    private List<Task> getBPELTasksWithCtx(ITaskQueryService querySvc,
            IWorkflowContext ctx, String identificationKey,
            boolean onlyPendingTasks, boolean onlyAssignedTasks, Logger m_logger)
            throws IAMWorkflowException {

        // tasks with the identification key, narrowed by state as asked
        Predicate reqPredicate = null;
        try {
            reqPredicate = new Predicate(
                    TableConstants.WFTASK_IDENTIFICATIONKEY_COLUMN,
                    Predicate.OP_EQ, identificationKey);

            // pending and assigned gives key AND state = ASSIGNED. Pending alone gives key AND
            // (ASSIGNED OR INFO_REQUESTED). Pending false adds no state clause, whatever the
            // assigned flag is.
            if ((onlyPendingTasks) && (onlyAssignedTasks)) {
                reqPredicate.addClause(Predicate.AND, Column
                        .getColumn("state"), Predicate.OP_EQ, "ASSIGNED");
            } else if ((onlyPendingTasks) && (!onlyAssignedTasks)) {
                Predicate predicate = new Predicate(Column.getColumn("state"),
                        Predicate.OP_EQ, "ASSIGNED");
                predicate.addClause(Predicate.OR, Column
                        .getColumn("state"), Predicate.OP_EQ,
                        "INFO_REQUESTED");
                reqPredicate = new Predicate(reqPredicate, Predicate.AND,
                        predicate);
            }
        } catch (WorkflowException e) {
            throw new IAMWorkflowException(e);
        }

        // Only these task columns are requested. The task ID is the one later used for withdrawal.
        List queryColumns = new ArrayList();
        queryColumns.add("TASKID");
        queryColumns.add("TASKNUMBER");
        queryColumns.add("TITLE");
        queryColumns.add("OUTCOME");
        queryColumns.add("STATE");
        queryColumns.add("ASSIGNEDDATE");

        List<Task> tasks = null;
        try {
            // AssignmentFilter.ALL returns matching tasks whatever their assignee, so the query is
            // not limited to the login's own tasks.
            tasks = querySvc.queryTasks(ctx, queryColumns, null,
                    ITaskQueryService.AssignmentFilter.ALL, null, reqPredicate,
                    null, 0, 0);
        } catch (WorkflowException e) {
            WriteLog.writeMessage(m_logger, ODLLevel.SEVERE,
                    "Exception occured while fetching asscociated task for request id "
                            + identificationKey
                            + " corresponding error message is :"
                            + e.getMessage());
            throw new IAMWorkflowException(e);
        }
        WriteLog.writeMessage(m_logger, ODLLevel.INFO,
                "Returning Tasks for RequesIid  " + identificationKey);
        return tasks;
    }

    public void preUpgradeReport(Connection conn,
            Map<String, String> upgProperties, Logger m_logger) {
    }

    /**
     * Always reports that this step applies, so no database check gates the upgrade.
     */
    public boolean examine(Connection conn, Map<String, String> upgProperties,
            Logger m_logger) {
        return true;
    }

    public void postUpgradeReport(Connection conn,
            Map<String, String> upgProperties, Logger m_logger) {
    }

}
