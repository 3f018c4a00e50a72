/*
 * Declares the scheduler operations that callers reach through the platform;
 * SchedulerConstants.getSchedulerService fetches the registered implementation with
 * Platform.getService. Jobs are named instances of scheduled task definitions, each with its own
 * parameters, and triggers decide when a job runs. Jobs, triggers and tasks are all addressed by
 * name. Failures are reported through the checked exceptions of oracle.iam.scheduler.exception,
 * and each method declares the ones it may raise.
 */
package oracle.iam.scheduler.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.scheduler.exception.CreateScheduleTaskDefinitionException;
import oracle.iam.scheduler.exception.DeleteScheduleTaskDefinitionException;
import oracle.iam.scheduler.exception.IncorrectScheduleTaskDefinationException;
import oracle.iam.scheduler.exception.JobParameterNotFoundException;
import oracle.iam.scheduler.exception.LastModifyDateNotSetException;
import oracle.iam.scheduler.exception.NoJobHistoryFoundException;
import oracle.iam.scheduler.exception.ParameterValueTypeNotSupportedException;
import oracle.iam.scheduler.exception.RequiredParameterNotSetException;
import oracle.iam.scheduler.exception.SchedulerAccessDeniedException;
import oracle.iam.scheduler.exception.SchedulerException;
import oracle.iam.scheduler.exception.SchedulerJobNotDeletableException;
import oracle.iam.scheduler.exception.UpdateScheduleTaskDefinitionException;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobHistory;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.NowTrigger;
import oracle.iam.scheduler.vo.ScheduledTask;
import oracle.iam.scheduler.vo.Trigger;

import org.w3c.dom.Document;

/**
 * Scheduler operations: starting and stopping the scheduler, jobs, triggers, scheduled task
 * definitions and job history.
 */
@Service
public interface SchedulerService {

	/**
	 * In SchedulerServiceImpl this starts Quartz. It also resumes Quartz after stop, because stop
	 * only puts it in standby.
	 */
	void start() throws SchedulerException, SchedulerAccessDeniedException;

	void stop() throws SchedulerException, SchedulerAccessDeniedException;

	/**
	 * Returns an int code; SchedulerServiceImpl returns 0 for shut down, 1 for started and 2 for
	 * stopped.
	 */
	int getStatus();

	JobDetails getJobDetail(String jobName) throws SchedulerException;

	/**
	 * Replaces the stored details of an existing job, found by its name.
	 */
	void updateJob(JobDetails job) throws SchedulerException, RequiredParameterNotSetException, ParameterValueTypeNotSupportedException, IncorrectScheduleTaskDefinationException, StaleDataException, LastModifyDateNotSetException, SchedulerAccessDeniedException;

	void resetRunningJobStatus() throws SchedulerException, SchedulerAccessDeniedException;

	String[] getAllJobs() throws SchedulerException;

	/**
	 * In SchedulerServiceImpl this returns 5 while the job runs, otherwise the status of its last
	 * history row, or 0 when it has no history.
	 */
	int getStatusOfJob(String jobName) throws SchedulerException;

	void stopJob(String jobName) throws SchedulerException, SchedulerAccessDeniedException;

	void addJob(JobDetails job) throws SchedulerException, RequiredParameterNotSetException, ParameterValueTypeNotSupportedException, IncorrectScheduleTaskDefinationException, SchedulerAccessDeniedException;

	void deleteJob(JobDetails job) throws SchedulerException, LastModifyDateNotSetException, StaleDataException, SchedulerAccessDeniedException, SchedulerJobNotDeletableException;

	void deleteTrigger(String triggerName) throws SchedulerException, SchedulerAccessDeniedException;

	/**
	 * Adds the job and then schedules it in one call; the String overload below only adds a
	 * trigger to a job that already exists.
	 */
	void scheduleJob(JobDetails job, Trigger trigger) throws SchedulerException, RequiredParameterNotSetException, ParameterValueTypeNotSupportedException, IncorrectScheduleTaskDefinationException, SchedulerAccessDeniedException;

	void scheduleJob(String jobName, Trigger trigger) throws SchedulerException, StaleDataException, SchedulerAccessDeniedException;

	void triggerNow(String jobName) throws SchedulerException, SchedulerAccessDeniedException;

	void triggerNow(String jobName, NowTrigger trigger) throws SchedulerException, SchedulerAccessDeniedException;

	Trigger[] getTriggersOfJob(String jobName) throws SchedulerException;

	/**
	 * triggerKey names the trigger to replace, and trigger describes its replacement.
	 */
	void rescheduleJob(String jobName, String triggerKey, Trigger trigger) throws SchedulerException, LastModifyDateNotSetException, StaleDataException, SchedulerAccessDeniedException;

	ScheduledTask lookupScheduledTask(String schTaskName) throws IncorrectScheduleTaskDefinationException;

	ScheduledTask[] lookupScheduledTaskbyClass(String schTaskClassName) throws IncorrectScheduleTaskDefinationException;

	/**
	 * Returns the details of the jobs deleted together with the task.
	 */
	JobDetails[] deleteScheduledTask(String taskName) throws SchedulerException, DeleteScheduleTaskDefinitionException, SchedulerAccessDeniedException, LastModifyDateNotSetException, StaleDataException, SchedulerJobNotDeletableException;

	/**
	 * The Document overloads read task definitions from XML; the ScheduledTask overloads take a
	 * definition that is already built.
	 */
	void createScheduledTask(Document doc) throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

	void createScheduledTask(ScheduledTask task) throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

	void updateScheduledTask(Document doc) throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, UpdateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

	void updateScheduledTask(ScheduledTask task) throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, UpdateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

	/**
	 * Raw map from task name to ScheduledTask definition.
	 */
	HashMap listScheduledTasks() throws IncorrectScheduleTaskDefinationException;

	String[] getJobs(String taskName) throws SchedulerException;

	JobDetails[] getJobDetails(String taskName) throws SchedulerException;

	String[] getScheduledTasks(String className) throws IncorrectScheduleTaskDefinationException;

	/**
	 * Raw List of JobHistory rows for one job; the long overload below fetches a single row by its
	 * history id.
	 */
	List getHistoryOfJob(String jobName);

	JobHistory getHistoryOfJob(long jobHistoryId) throws NoJobHistoryFoundException;

	JobHistory getLastHistoryOfJob(String jobName) throws NoJobHistoryFoundException;

	List getAllHistoryOfJob();

	void pauseJob(String jobName) throws SchedulerException, SchedulerAccessDeniedException;

	void resumeJob(String jobName) throws SchedulerException, SchedulerAccessDeniedException;

	JobDetails[] getJobsOfSchedulerTask(String taskName) throws SchedulerException;

	JobDetails[] getAllJobDetails() throws SchedulerException;

	/**
	 * Raw map of parameter name to JobParameter; SchedulerServiceImpl returns the job's
	 * parameters, or the task's when there is no such job.
	 */
	HashMap getJobParameters(String jobName, String taskName);

	JobParameter getJobParameter(long jobDetailId, String parameterName) throws JobParameterNotFoundException;

	JobParameter getJobParameter(String jobName, String parameterName) throws JobParameterNotFoundException;

	void pauseTrigger(String triggerName) throws SchedulerException, SchedulerAccessDeniedException;

	/**
	 * Raw map of job name to JobDetails for the jobs matching the criteria.
	 */
	HashMap searchJobs(SearchCriteria searchCriteria) throws SchedulerException, SchedulerAccessDeniedException;
}
