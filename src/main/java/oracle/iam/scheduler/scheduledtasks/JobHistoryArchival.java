/*
 * Scheduled task that calls a database stored procedure to archive or purge job history up to a
 * cutoff date, then moves that cutoff forward for the next run. execute reads the date, operation
 * type and batch size from the attribute map and rewrites the date as eight day-month-year digits.
 * It passes all three to the procedure, which returns the record count through an out parameter.
 * Only after the call succeeds does updateNewArchivalDate re-read the same attribute, add one day
 * without passing today, and save the result into the job's parameters through the scheduler
 * service.
 */
package oracle.iam.scheduler.scheduledtasks;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.IncorrectScheduleTaskDefinationException;
import oracle.iam.scheduler.exception.LastModifyDateNotSetException;
import oracle.iam.scheduler.exception.ParameterValueTypeNotSupportedException;
import oracle.iam.scheduler.exception.RequiredParameterNotSetException;
import oracle.iam.scheduler.exception.SchedulerAccessDeniedException;
import oracle.iam.scheduler.exception.SchedulerException;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.ScheduledTask;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * JobHistoryArchival : Scheduled task to archive or purge job history data up
 * to the given Archival Date, and then advance that date for the next run.
 * 
 * 
 */
public class JobHistoryArchival extends TaskSupport {

    /**
     * First pattern tried when reading Archival Date: a short month name, a two-digit day, a
     * comma, then a four-digit year.
     */
    private final static String UI_FORMAT = "MMM dd, yyyy";
    /**
     * Form always sent to the procedure and saved as the next date; its length of eight is also
     * the check applied before the fallback parse.
     */
    private final static String SERVER_FORMAT = "ddMMyyyy";
    /**
     * Key into the attribute map and the job parameter map; the same key is read here and written
     * back after the run.
     */
    private final static String ARCHIVAL_DATE = "Archival Date";
    private final static String OPERATION_TYPE = "Operation Type";
    private final static String BATCH_SIZE = "Batch Size";

    /**
     * Name used to look up both the job detail and the scheduled task definition when saving the
     * next date.
     */
    private final static String JOB_HISTORY_ARCHIVAL = "Job History Archival";

    private final static Logger LOGGER = SuperLogger.getLogger();

    @Override
    public HashMap getAttributes() {
	return null;
    }

    @Override
    public void setAttributes() {
    }

    /**
     * Any exception thrown before the procedure runs, including a bad date, ends the run with no
     * database work.
     */
    @Override
    public void execute(HashMap attributes) throws Exception {

	LOGGER.entering(getClass().getName(), "execute", new Object[] { attributes });

	String storedProcedure = "oim_sp_job_history_archive(?,?,?,?)";

	Connection connection = null;
	CallableStatement cs = null;
	Calendar calArch = null;

	try {
	    // A stop request before the run begins returns before any parsing or database work.
	    if (isStop())
		return;

	    String archiveDate = (String) attributes.get(ARCHIVAL_DATE);
	    String operationType = (String) attributes.get(OPERATION_TYPE);
	    // The cast requires a Long value; any other type throws a ClassCastException before the
	    // connection is opened.
	    Long batchSize = (Long) attributes.get(BATCH_SIZE);

	    final SimpleDateFormat sdf = new SimpleDateFormat(SERVER_FORMAT);
	    final SimpleDateFormat sdf1 = new SimpleDateFormat(UI_FORMAT);

	    // A missing or empty date becomes yesterday in server form; the UI parse then fails and
	    // the server branch accepts it.
	    if (archiveDate == null || archiveDate.isEmpty()) {
		// default to yesterday
		calArch = Calendar.getInstance();
		calArch.add(Calendar.DATE, -1);
		archiveDate = sdf.format(calArch.getTime());
	    }

	    Date archiveD = null;

	    try {
		// On success the value is rewritten in server form, so the procedure never receives the UI
		// form.
		archiveD = sdf1.parse(archiveDate);
		archiveDate = sdf.format(archiveD);

	    } catch (ParseException e) {
		// not in UI format, so it must already be in server format
		try {
		    // A string that is neither UI form nor eight characters is rejected here. This plain
		    // Exception skips the SQLException handler but still passes through the finally block.
		    if (archiveDate.length() != SERVER_FORMAT.length()) {
			LOGGER.log(Level.SEVERE, "IAM-1020063");
			throw new Exception(
				"Incorrect format of Archival Date parameter. Archival Date is expected in ddMMyyyy or UI Date format.");
		    }
		    archiveD = sdf.parse(archiveDate);
		} catch (ParseException e1) {
		    Object[] params = { e1.getMessage(), e1 };
		    LOGGER.log(Level.SEVERE, "IAM-1020062", params);
		    throw e1;
		}
	    }

	    // obtain operational data source.
	    DataSource ds = Platform.getOperationalDS();
	    connection = ds.getConnection();
	    // JDBC escape syntax. Placeholders 1, 2 and 4 are inputs and 3 is the output.
	    cs = connection.prepareCall("{call " + storedProcedure + "}");

	    cs.setString(1, archiveDate);

	    // Purge in any letter case sends 0; anything else, including a null type, sends 1, which
	    // archives.
	    if ("Purge".equalsIgnoreCase(operationType))
		cs.setString(2, "0");
	    else
		cs.setString(2, "1");

	    // If no batch size is given, 1000 is used.
	    if (batchSize != null)
		cs.setLong(4, batchSize);
	    else
		cs.setLong(4, new Long(1000));

	    // The out parameter must be registered before execute so the count can be read back from
	    // position 3.
	    cs.registerOutParameter(3, java.sql.Types.NUMERIC);
	    cs.execute();

	    Long recordsArchived = cs.getLong(3);
	    LOGGER.log(Level.INFO, "Number of Records Archived = {0}", recordsArchived);

	    try {
		// Reached only after the procedure succeeded, so a failure here is wrapped in a message
		// saying the history was already processed.
		updateNewArchivalDate(attributes);

	    } catch (Exception e) {
		LOGGER.log(Level.SEVERE, "IAM-1020087");

		throw new Exception(
			"Job History Purged suuccessfully. However, Error occured while updating Next date for Job History Archival.",
			e);
	    }

	} catch (SQLException e) {
	    // SQL failures are logged and rethrown. Other exceptions pass through unlogged, and the
	    // finally block runs either way.
	    LOGGER.log(Level.SEVERE, "IAM-1020060", new Object[] { storedProcedure, e.getMessage(), e });
	    throw e;
	} finally {
	    // Closes the statement first and the connection second. A failure on either close is
	    // logged and rethrown.
	    if (null != cs) {
		try {
		    cs.close();
		} catch (SQLException e) {
		    LOGGER.log(Level.SEVERE, "IAM-1020060", new Object[] { storedProcedure, e.getMessage(), e });
		    throw e;
		}
	    }

	    if (null != connection) {
		try {
		    connection.close();
		} catch (SQLException e) {
		    LOGGER.log(Level.SEVERE, "IAM-1020060", new Object[] { storedProcedure, e.getMessage(), e });
		    throw e;
		}
	    }
	}
    }

    /* This method update the Archival Date for the next purging date */
    @SuppressWarnings("unchecked")
    private void updateNewArchivalDate(HashMap attributes)
	    throws ParseException, SchedulerException, IncorrectScheduleTaskDefinationException,
	    RequiredParameterNotSetException, ParameterValueTypeNotSupportedException, LastModifyDateNotSetException,
	    SchedulerAccessDeniedException {

	// The date is worked out again from the raw attribute, because the normalised value from
	// execute is not passed in.
	final SimpleDateFormat sdf = new SimpleDateFormat(SERVER_FORMAT);

	String archiveDate = (String) attributes.get(ARCHIVAL_DATE);

	if (archiveDate == null || archiveDate.isEmpty()) {
	    Calendar calArch = Calendar.getInstance();
	    calArch.add(Calendar.DATE, -1);
	    archiveDate = sdf.format(calArch.getTime());
	}

	Date archiveD;
	try {
	    // This fallback has no length check, unlike execute. A string that execute accepted parses
	    // the same way here.
	    archiveD = new SimpleDateFormat(UI_FORMAT).parse(archiveDate);
	} catch (ParseException e) {
	    archiveD = sdf.parse(archiveDate);
	}

	Calendar calArch = Calendar.getInstance();
	calArch.setTime(archiveD); // Start date of Job

	// Parsed dates fall at midnight. After adding one day, a cutoff of yesterday becomes today's
	// midnight, which is not after now, so it is kept.
	calArch.add(Calendar.DATE, 1);

	Date jobEndTime = new Date(System.currentTimeMillis());
	Calendar calCur = Calendar.getInstance();
	calCur.setTime(jobEndTime); // end date of Job run

	String jobNextStartDate = null;

	// never move the archival date past the current date
	if (calArch.getTime().after(calCur.getTime())) {
	    // A cutoff of today would become tomorrow's midnight, which is after now, so the current
	    // time is formatted instead and the date stays today.
	    jobNextStartDate = sdf.format(calCur.getTime());
	} else {
	    jobNextStartDate = sdf.format(calArch.getTime());
	}

	SchedulerService schedulerService = Platform.getService(SchedulerService.class);
	JobDetails jobDetail = schedulerService.getJobDetail(JOB_HISTORY_ARCHIVAL);
	Map<String, JobParameter> jobParams = jobDetail.getParams(); // Update also in job

	ScheduledTask task = schedulerService.lookupScheduledTask(JOB_HISTORY_ARCHIVAL);
	Map<String, JobParameter> taskParams = task.getParameters();
	// The task definition must hold an Archival Date parameter. Otherwise get returns null and
	// setValue throws a NullPointerException.
	JobParameter jobParam = taskParams.get(ARCHIVAL_DATE);
	jobParam.setValue(jobNextStartDate);

	jobParams.put(ARCHIVAL_DATE, jobParam);
	jobDetail.setParams((HashMap) jobParams);
	// Saving the job makes the next run read the advanced date from its attributes.
	schedulerService.updateJob(jobDetail);
	LOGGER.log(Level.INFO, "Job History Archival Date updated to {0}", jobNextStartDate);

    }
}
