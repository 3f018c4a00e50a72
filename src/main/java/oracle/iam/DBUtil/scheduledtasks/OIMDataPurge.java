/*
 * Runs a data purge as a scheduled task by reading its settings from the scheduler's parameter map
 * and handing them all to a single database stored procedure. Each entity selection checkbox
 * becomes a Y or N flag, and each numeric setting becomes decimal text. For each of the four
 * entities (request, recon, provisioning task, orchestration), the settings travel as two parallel
 * Oracle collections: one holds parameter names and one holds values at the same positions. The
 * fields cache what execute reads, so they only hold meaningful values after execute has started.
 * The procedure call is followed by a commit, and the connection is closed in the finally block.
 */
package oracle.iam.DBUtil.scheduledtasks;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.scheduler.vo.TaskSupport;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

/**
 * This program can be used to invoke purge data related procs.
 */
public class OIMDataPurge extends TaskSupport {

	/**
	 * Keys looked up in the params map given to execute; a key that is absent yields null, and the
	 * casts and unboxing in execute then throw NullPointerException before any database work
	 * starts.
	 */
	private static final String MAXPURGE_DURATION = "Maximum Purge Run Duration Per Entity(in Mins)";
	private static final String BATCH_SIZE = "Batch Size";

	// Entity Purge Flags
	private static final String PROCESS_RECON = "Recon Entity Selection";
	private static final String PROCESS_REQUEST = "Request Entity Selection";
	private static final String PROCESS_TASK = "Provisioning Task Entity Selection";
	private static final String PROCESS_ORCH = "Orchestration Entity Selection";

	// Purging criteria for Recon and Request Data
	private static final String RETENTION_PERIOD_RECON = "Recon Retention Period(in days)";
	private static final String PURGE_CRITERIA_RECON = "Recon Purge Criteria";
	private static final String RETENTION_PERIOD_REQUEST = "Request Retention Period(in days)";
	private static final String PURGE_CRITERIA_REQUEST = "Request Purge Criteria";

	// Purging criteria for Provisioning Task Purge
	private static final String RETENTION_PERIOD_PROV_TASK = "Provisioning Tasks Retention Period(in days)";
	private static final String PURGE_CRITERIA_PROV_TASK = "Provisioning Tasks Purge Criteria";

	// Purging criteria for Orchestration Data Purge
	private static final String RETENTION_PERIOD_ORCH = "Orchestration[COMPLETED] Retention Period(in days)";

	private static final String RETENTION_PERIOD_FAILED_ORCH = "Orchestration[OTHERS] Retention Period(in days)";

	private static final String PURGE_CRITERIA_ORCH = "Orchestration Purge Criteria";

	// Array Parameters for flags in SP
	// Entity Purge Flags
	private static final String PROCESS_RECON_SP_VAR = "PROCESS_RECON";
	/**
	 * Names sent in the name collections; each must sit at the same index as its value in the
	 * matching value collection, because the procedure receives names and values as separate
	 * arrays.
	 */
	private static final String PROCESS_REQUEST_SP_VAR = "PROCESS_REQUEST";
	private static final String PROCESS_TASK_SP_VAR = "PROCESS_TASK";
	private static final String PROCESS_ORCH_SP_VAR = "PROCESS_ORCH";

	// Purging criteria for Recon and Request Data
	private static final String RETENTION_PERIOD_RECON_SP_VAR = "RETENTION_PERIOD_RECON";
	private static final String PURGE_CRITERIA_RECON_SP_VAR = "PURGE_CRITERIA_RECON";
	private static final String RETENTION_PERIOD_REQUEST_SP_VAR = "RETENTION_PERIOD_REQUEST";
	private static final String PURGE_CRITERIA_REQUEST_SP_VAR = "PURGE_CRITERIA_REQUEST";

	// Purging criteria for Provisioning Task Purge
	private static final String RETENTION_PERIOD_PROV_TASK_SP_VAR = "RETENTION_PERIOD_PROV_TASK";
	private static final String PURGE_CRITERIA_PROV_TASK_SP_VAR = "PURGE_CRITERIA_PROV_TASK";

	// Purging criteria for Orchestration Data Purge
	private static final String RETENTION_PERIOD_ORCH_SP_VAR = "RETENTION_PERIOD_ORCH";

	private static final String RETENTION_PERIOD_FAILED_ORCH_SP_VAR = "RETENTION_PERIOD_FAILED_ORCH";
	private static final String PURGE_CRITERIA_ORCH_SP_VAR = "PURGE_CRITERIA_ORCH";

	private static final Logger LOGGER = SuperLogger.getLogger();

	// cached values for task attributes
	long batchSize = 0;
	long timePeriod = 0;
	/**
	 * The only two flag values put into the value collections; execute sets every entity flag to
	 * one of them on each run.
	 */
	private static String NO = "N";
	private static String YES = "Y";

	// indicates whether purge is to be done for each entity.
	String reconPurge = NO;
	String requestPurge = NO;
	String taskPurge = NO;
	String orchPurge = NO;

	/**
	 * Kept as strings because they go into the character collections; null until execute converts
	 * the Long parameters.
	 */
	String retentionPeriodRecon = null;
	String retentionPeriodRequest = null;
	String retentionPeriodProvTask = null;
	String retentionPeriodOrch = null;
	String retentionPeriodFailedOrch = null;

	String purgeCriteriaRecon = null;
	String purgeCriteriaRequest = null;
	String purgeCriteriaProvTask = null;
	String purgeCriteriaOrch = null;

	/**
	 * Reads and logs every parameter, then builds eight collections on the native connection,
	 * binds them with the duration, batch size and job id, and calls the wrapper procedure,
	 * committing only if the call returns without an SQLException.
	 */
	public void execute(HashMap params) throws Exception {
		LOGGER.entering("OIMDataPurge", "execute", params);
		System.out.println("********************Purge job Started******************************");
		LOGGER.info("********************** Purge Job Started**************************");

		// Cast and unboxing in one step, so a missing Batch Size or duration parameter fails here
		// with NullPointerException.
		batchSize = (Long) (params.get(BATCH_SIZE));
		timePeriod = (Long) (params.get(MAXPURGE_DURATION));

		Date today = new Date(System.currentTimeMillis());

		// Converts the entity selection checkboxes to Y/N flags.
		if (((Boolean) params.get(PROCESS_RECON)).booleanValue()) {
			reconPurge = YES;
		} else {
			reconPurge = NO;
		}

		if (((Boolean) params.get(PROCESS_REQUEST)).booleanValue()) {
			requestPurge = YES;
		} else {
			requestPurge = NO;
		}

		if (((Boolean) params.get(PROCESS_TASK)).booleanValue()) {
			taskPurge = YES;
		} else {
			taskPurge = NO;
		}

		if (((Boolean) params.get(PROCESS_ORCH)).booleanValue()) {
			orchPurge = YES;
		} else {
			orchPurge = NO;
		}

		// Long.toString gives plain decimal text, so a retention of 30 days is sent as "30" in the
		// value collection.
		retentionPeriodRecon = ((Long) params.get(RETENTION_PERIOD_RECON)).toString();
		retentionPeriodRequest = ((Long) params.get(RETENTION_PERIOD_REQUEST)).toString();
		retentionPeriodProvTask = ((Long) params.get(RETENTION_PERIOD_PROV_TASK)).toString();
		retentionPeriodOrch = ((Long) params.get(RETENTION_PERIOD_ORCH)).toString();
		retentionPeriodFailedOrch = ((Long) params.get(RETENTION_PERIOD_FAILED_ORCH)).toString();

		// The purge criteria also arrive as Long values and are sent as text in the same way as
		// the retention periods.
		purgeCriteriaRecon = ((Long) params.get(PURGE_CRITERIA_RECON)).toString();
		purgeCriteriaRequest = ((Long) params.get(PURGE_CRITERIA_REQUEST)).toString();
		purgeCriteriaProvTask = ((Long) params.get(PURGE_CRITERIA_PROV_TASK)).toString();
		purgeCriteriaOrch = ((Long) params.get(PURGE_CRITERIA_ORCH)).toString();

		// Printing the parameter values.
		LOGGER.info("Printing parameters of Entity Purge Data Schedule Task");
		LOGGER.info(MAXPURGE_DURATION + ":" + timePeriod);
		LOGGER.info(BATCH_SIZE + ":" + batchSize);
		LOGGER.info(PROCESS_RECON + ":" + reconPurge);
		LOGGER.info(PROCESS_REQUEST + ":" + requestPurge);
		LOGGER.info(PROCESS_TASK + ":" + taskPurge);
		LOGGER.info(PROCESS_ORCH + ":" + orchPurge);
		LOGGER.info(RETENTION_PERIOD_RECON + ":" + retentionPeriodRecon);
		LOGGER.info(RETENTION_PERIOD_REQUEST + ":" + retentionPeriodRequest);
		LOGGER.info(RETENTION_PERIOD_PROV_TASK + ":" + retentionPeriodProvTask);
		LOGGER.info(RETENTION_PERIOD_ORCH + ":" + retentionPeriodOrch);
		LOGGER.info(RETENTION_PERIOD_FAILED_ORCH + ":" + retentionPeriodFailedOrch);
		LOGGER.info(PURGE_CRITERIA_RECON + ":" + purgeCriteriaRecon);
		LOGGER.info(PURGE_CRITERIA_REQUEST + ":" + purgeCriteriaRequest);
		LOGGER.info(PURGE_CRITERIA_PROV_TASK + ":" + purgeCriteriaProvTask);
		LOGGER.info(PURGE_CRITERIA_ORCH + ":" + purgeCriteriaOrch);

		Connection connection = null;
		Connection nativeConnection = null;
		Connection conn = null;
		OracleCallableStatement callableStatement = null;
		try {
             
			// The statement is prepared, committed and closed on this connection, and it is closed
			// in finally whatever the outcome.
			connection = Platform.getNonXADataSource().getConnection();
			// The Oracle driver connection is needed by ArrayDescriptor and ARRAY to resolve the
			// database collection type OIM_TYP_SMALLCHARARR, while the call itself is still
			// prepared on the wrapper connection.
			nativeConnection = connection.unwrap(OracleConnection.class);

			// Names for Request data
			ArrayDescriptor purgeRequestParamName = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			// The list is reassigned to a fresh ArrayList before each collection, and toArray
			// returns a new array, so building a later collection never changes one already
			// created.
			List<Object> attrColNameList = new ArrayList<>();
			attrColNameList.add(PROCESS_REQUEST_SP_VAR);
			attrColNameList.add(RETENTION_PERIOD_REQUEST_SP_VAR);
			attrColNameList.add(PURGE_CRITERIA_REQUEST_SP_VAR);
			ARRAY requestParamNameArray = new ARRAY(purgeRequestParamName, nativeConnection,
					attrColNameList.toArray());

			// Values for Request Data
			ArrayDescriptor purgeRequestParamValues = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			attrColNameList = new ArrayList<>();
			// The value order must mirror the name order above (flag, retention period, purge
			// criteria), because the procedure pairs names and values by position.
			attrColNameList.add(requestPurge);
			attrColNameList.add(retentionPeriodRequest);
			attrColNameList.add(purgeCriteriaRequest);
			ARRAY requestParamValueArray = new ARRAY(purgeRequestParamValues, nativeConnection,
					attrColNameList.toArray());

			// Names for RECON DATA
			ArrayDescriptor purgeReconParamName = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			attrColNameList = new ArrayList<>();
			attrColNameList.add(PROCESS_RECON_SP_VAR);
			attrColNameList.add(RETENTION_PERIOD_RECON_SP_VAR);
			attrColNameList.add(PURGE_CRITERIA_RECON_SP_VAR);

			ARRAY reconParamNameArray = new ARRAY(purgeReconParamName, nativeConnection, attrColNameList.toArray());

			// Values for Recon Data
			ArrayDescriptor purgeReconParamValues = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			attrColNameList = new ArrayList<>();
			attrColNameList.add(reconPurge);
			attrColNameList.add(retentionPeriodRecon);
			attrColNameList.add(purgeCriteriaRecon);
			ARRAY reconParamValueArray = new ARRAY(purgeReconParamValues, nativeConnection, attrColNameList.toArray());

			// Names for Provisioning Task
			ArrayDescriptor purgeProvTaskParamName = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			attrColNameList = new ArrayList<>();
			attrColNameList.add(PROCESS_TASK_SP_VAR);
			attrColNameList.add(RETENTION_PERIOD_PROV_TASK_SP_VAR);
			attrColNameList.add(PURGE_CRITERIA_PROV_TASK_SP_VAR);

			ARRAY provTaskParamNameArray = new ARRAY(purgeProvTaskParamName, nativeConnection,
					attrColNameList.toArray());

			// Values for Provisioning Task
			ArrayDescriptor purgeProvTaskParamValues = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			attrColNameList = new ArrayList<>();
			attrColNameList.add(taskPurge);
			attrColNameList.add(retentionPeriodProvTask);
			attrColNameList.add(purgeCriteriaProvTask);
			ARRAY provTaskParamValueArray = new ARRAY(purgeProvTaskParamValues, nativeConnection,
					attrColNameList.toArray());

			// Names for ORCHESTRATION DATA
			ArrayDescriptor purgeOrchParamName = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			// Orchestration has four entries, not three, because it carries two retention periods:
			// one for COMPLETED records and one for OTHERS.
			attrColNameList = new ArrayList<>();
			attrColNameList.add(PROCESS_ORCH_SP_VAR);
			attrColNameList.add(RETENTION_PERIOD_ORCH_SP_VAR);
			attrColNameList.add(RETENTION_PERIOD_FAILED_ORCH_SP_VAR);
			attrColNameList.add(PURGE_CRITERIA_ORCH_SP_VAR);

			ARRAY orchParamNameArray = new ARRAY(purgeOrchParamName, nativeConnection, attrColNameList.toArray());

			// Values for ORCHESTRATION DATA
			ArrayDescriptor purgeOrchParamValues = new ArrayDescriptor("OIM_TYP_SMALLCHARARR", nativeConnection);
			// The values are in the same four-slot order as the orchestration names: flag,
			// completed retention, others retention, criteria.
			attrColNameList = new ArrayList<>();
			attrColNameList.add(orchPurge);
			attrColNameList.add(retentionPeriodOrch);
			attrColNameList.add(retentionPeriodFailedOrch);
			attrColNameList.add(purgeCriteriaOrch);
			ARRAY orchParamValueArray = new ARRAY(purgeOrchParamValues, nativeConnection, attrColNameList.toArray());

			// The job history id comes from the execution context and is passed to the procedure
			// as parameter 11; it is null when the context holds no JOBHISTORYID.
			Long jobID = null;
			if (ContextManager.getValue("JOBHISTORYID") != null)
				jobID = (Long) ContextManager.getValue("JOBHISTORYID");

			// There are thirteen placeholders: four name collections, then four value collections
			// (both in request, recon, provisioning task, orchestration order), then duration,
			// batch size, job id, and two out parameters.
			callableStatement = (OracleCallableStatement) connection
					.prepareCall("{call OIM_SP_DATAPURGETASK_WRAPPER(?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			// The positions must match the procedure's parameter order, so name and value
			// collections must not be swapped between slots 1 to 4 and 5 to 8.
			callableStatement.setARRAY(1, requestParamNameArray);
			callableStatement.setARRAY(2, reconParamNameArray);
			callableStatement.setARRAY(3, provTaskParamNameArray);
			callableStatement.setARRAY(4, orchParamNameArray);
			callableStatement.setARRAY(5, requestParamValueArray);
			callableStatement.setARRAY(6, reconParamValueArray);
			callableStatement.setARRAY(7, provTaskParamValueArray);
			callableStatement.setARRAY(8, orchParamValueArray);
			callableStatement.setLong(9, timePeriod);
			callableStatement.setLong(10, batchSize);
			callableStatement.setLong(11, jobID);
			// Out parameters 12 (number) and 13 (text) must be registered before execute, or the
			// driver cannot return them.
			callableStatement.registerOutParameter(12, OracleTypes.NUMBER);
			callableStatement.registerOutParameter(13, OracleTypes.VARCHAR);

			callableStatement.execute();
			callableStatement.getInt(12);
			callableStatement.getString(13);
			// The commit is reached only if execute returns normally; an SQLException skips it and
			// goes to the catch.
			connection.commit();
			System.out.println("********************Purge job succeded******************************");
			LOGGER.info("********************** Purge Job Completed**************************");

		}

		catch (SQLException e) {
			// The catch covers every SQLException in the try, including those raised by the
			// procedure call, not only errors in array building; the exception is logged and
			// rethrown so the scheduler sees the job fail.
			LOGGER.log(Level.SEVERE, "Error while Building the array parameters ", e);
			throw e;
		}

		finally {
			// The connection is closed even when the call failed; a close failure is logged and
			// rethrown from finally.
			if (null != connection) {
				try {
					connection.close();
				} catch (SQLException e) {
					LOGGER.log(Level.SEVERE, "Error while closing the DB connection during Entity purge ", e);
					throw e;
				}
			}
			if (null != callableStatement) {
				try {
					callableStatement.close();
				} catch (SQLException e) {
				}
			}
		}

	}

	public HashMap getAttributes() {
		return null;
	}

	public void setAttributes() {
	}

}
