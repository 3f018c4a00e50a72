/*
 * Declares the scheduler service contract for jobs, their triggers, parameters and run history,
 * and for scheduled-task definitions, with no state of its own. Jobs are passed by name or as
 * JobDetails values, and scheduled tasks by name, class name, DOM Document or ScheduledTask value.
 * Several results come back as raw HashMap or List, so callers cast the contents themselves. Each
 * method lists its own checked exceptions, and callers must handle exactly those.
 */
package oracle.iam.scheduler.api;

import java.util.HashMap;
import java.util.List;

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
 * Every method takes as its last argument the caller's context, as wrapped by ContextManager.wrapContext.
 */
public abstract interface SchedulerServiceExtended
{
  /**
   * Returns one JobDetails for a job name and declares only the generic SchedulerException.
   */
  public abstract JobDetails getJobDetailx(String jobName, String wrappedContext)
    throws SchedulerException;

  public abstract JobDetails[] getAllJobDetailsx(String wrappedContext)
    throws SchedulerException;

  /**
   * Takes a scheduled task name, not a job name, and returns an array, so one task name can yield
   * several JobDetails.
   */
  public abstract JobDetails[] getJobDetailsx(String scheduledTaskName, String wrappedContext)
    throws SchedulerException;

  /**
   * Besides SchedulerException, declares SchedulerAccessDeniedException, as the other
   * state-changing calls here do.
   */
  public abstract void startx(String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  public abstract void stopx(String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  public abstract void stopJobx(String jobName, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  /**
   * Declares no checked exceptions and returns a raw HashMap keyed by both a job name and a
   * scheduled task name.
   */
  public abstract HashMap getJobParametersx(String jobName, String scheduledTaskName, String wrappedContext);

  /**
   * Overloaded with the next method: this form selects by a numeric key, the other by job name,
   * and both throw JobParameterNotFoundException.
   */
  public abstract JobParameter getJobParameterx(long jobParameterKey, String parameterName, String wrappedContext)
    throws JobParameterNotFoundException;

  public abstract JobParameter getJobParameterx(String jobName, String parameterName, String wrappedContext)
    throws JobParameterNotFoundException;

  /**
   * Returns the status as a bare int, whose values this interface does not define.
   */
  public abstract int getStatusOfJobx(String jobName, String wrappedContext)
    throws SchedulerException;

  /**
   * Declares validation failures (required parameter not set, unsupported value type, incorrect
   * task definition) on top of access denial.
   */
  public abstract void addJobx(JobDetails jobDetails, String wrappedContext)
    throws SchedulerException, RequiredParameterNotSetException, ParameterValueTypeNotSupportedException, IncorrectScheduleTaskDefinationException, SchedulerAccessDeniedException;

  /**
   * Declares SchedulerJobNotDeletableException, so a job that cannot be deleted is reported apart
   * from the generic SchedulerException.
   */
  public abstract void deleteJobx(JobDetails jobDetails, String wrappedContext)
    throws SchedulerException, LastModifyDateNotSetException, StaleDataException, SchedulerAccessDeniedException, SchedulerJobNotDeletableException;

  /**
   * Declares both the validation exceptions of addJobx and the StaleDataException and
   * LastModifyDateNotSetException of deleteJobx.
   */
  public abstract void updateJobx(JobDetails jobDetails, String wrappedContext)
    throws SchedulerException, RequiredParameterNotSetException, ParameterValueTypeNotSupportedException, IncorrectScheduleTaskDefinationException, StaleDataException, LastModifyDateNotSetException, SchedulerAccessDeniedException;

  public abstract void deleteTriggerx(String triggerName, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  /**
   * This overload takes a full JobDetails and declares validation exceptions, while the name-only
   * overload below declares StaleDataException instead.
   */
  public abstract void scheduleJobx(JobDetails jobDetails, Trigger trigger, String wrappedContext)
    throws SchedulerException, RequiredParameterNotSetException, ParameterValueTypeNotSupportedException, IncorrectScheduleTaskDefinationException, SchedulerAccessDeniedException;

  public abstract void scheduleJobx(String jobName, Trigger trigger, String wrappedContext)
    throws SchedulerException, StaleDataException, SchedulerAccessDeniedException;

  public abstract void triggerNowx(String jobName, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  /**
   * Adds a NowTrigger argument to the previous overload and declares the same exceptions.
   */
  public abstract void triggerNowx(String jobName, NowTrigger nowTrigger, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  public abstract Trigger[] getTriggersOfJobx(String jobName, String wrappedContext)
    throws SchedulerException;

  /**
   * Takes both the job name and the name of the trigger being replaced, and declares the same
   * staleness exceptions as deleteJobx.
   */
  public abstract void rescheduleJobx(String jobName, String triggerName, Trigger trigger, String wrappedContext)
    throws SchedulerException, LastModifyDateNotSetException, StaleDataException, SchedulerAccessDeniedException;

  public abstract ScheduledTask lookupScheduledTaskx(String scheduledTaskName, String wrappedContext)
    throws IncorrectScheduleTaskDefinationException;

  /**
   * Looks up by class name and returns an array, so several scheduled tasks may share one class.
   */
  public abstract ScheduledTask[] lookupScheduledTaskbyClassx(String className, String wrappedContext)
    throws IncorrectScheduleTaskDefinationException;

  public abstract HashMap listScheduledTasksx(String wrappedContext)
    throws IncorrectScheduleTaskDefinationException;

  /**
   * Returns an array of JobDetails and declares, among others, SchedulerJobNotDeletableException.
   */
  public abstract JobDetails[] deleteScheduledTaskx(String scheduledTaskName, String wrappedContext)
    throws SchedulerException, DeleteScheduleTaskDefinitionException, SchedulerAccessDeniedException, LastModifyDateNotSetException, StaleDataException, SchedulerJobNotDeletableException;

  /**
   * Overloaded with the next method: a DOM Document and a ScheduledTask value are two inputs with
   * identical declared exceptions.
   */
  public abstract void createScheduledTaskx(Document document, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

  public abstract void createScheduledTaskx(ScheduledTask scheduledTask, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

  /**
   * Unlike createScheduledTaskx, both update overloads also declare
   * UpdateScheduleTaskDefinitionException.
   */
  public abstract void updateScheduledTaskx(Document document, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, UpdateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

  public abstract void updateScheduledTaskx(ScheduledTask scheduledTask, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException, CreateScheduleTaskDefinitionException, UpdateScheduleTaskDefinitionException, IncorrectScheduleTaskDefinationException;

  /**
   * Returns job names as strings, where getJobsOfSchedulerTaskx returns full JobDetails for the
   * same kind of argument.
   */
  public abstract String[] getJobsx(String scheduledTaskName, String wrappedContext)
    throws SchedulerException;

  public abstract String[] getScheduledTasksx(String scheduledTaskName, String wrappedContext)
    throws IncorrectScheduleTaskDefinationException;

  public abstract void resetRunningJobStatusx(String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  public abstract String[] getAllJobsx(String wrappedContext)
    throws SchedulerException;

  /**
   * By job name this returns a raw List with no checked exceptions, while the overload below takes
   * a numeric history id and throws NoJobHistoryFoundException.
   */
  public abstract List getHistoryOfJobx(String jobName, String wrappedContext);

  public abstract JobHistory getHistoryOfJobx(long jobHistoryId, String wrappedContext)
    throws NoJobHistoryFoundException;

  /**
   * Throws NoJobHistoryFoundException rather than returning null when there is no history.
   */
  public abstract JobHistory getLastHistoryOfJobx(String jobName, String wrappedContext)
    throws NoJobHistoryFoundException;

  /**
   * Declares no checked exceptions and returns a raw List.
   */
  public abstract List getAllHistoryOfJobx(String wrappedContext);

  public abstract void pauseJobx(String jobName, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  public abstract void resumeJobx(String jobName, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  /**
   * Acts on a single trigger by name, whereas pauseJobx acts on a whole job.
   */
  public abstract void pauseTriggerx(String triggerName, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;

  public abstract JobDetails[] getJobsOfSchedulerTaskx(String scheduledTaskName, String wrappedContext)
    throws SchedulerException;

  /**
   * Returns a bare int with no checked exceptions, like getStatusOfJobx but without a job name.
   */
  public abstract int getStatusx(String wrappedContext);

  /**
   * Unlike the get and lookup methods, declares SchedulerAccessDeniedException, and it returns a
   * raw HashMap.
   */
  public abstract HashMap searchJobsx(SearchCriteria searchCriteria, String wrappedContext)
    throws SchedulerException, SchedulerAccessDeniedException;
}
