package oracle.iam.scheduler.vo;

import com.selmedor.xl.util.DirectDB;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;

import oracle.dms.instrument.Noun;
import oracle.dms.instrument.PhaseEvent;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.context.DuplicateContextValueException;
import oracle.iam.platform.context.NoContextException;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.scheduler.api.SchedulerConstants;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionStatus;

/**
 * <b>Description:</b>
 * TaskSupport.java is base class for all tasks which can be run by scheduler service.
 * It implements StoppableTask.
 * Scheduler tasks should extend this class to get the default implementation
 * of IS-STOP.
 */
public abstract class TaskSupport implements StoppableTask {
	/** DB identifier for Job */
	private Double jobID;
	/** Name of Job **/
	private String name;
	/** Task name of job */
	private String taskName;
	/** OIM internal username */
	private static final String OIMINTERNAL = "oiminternal";
	/** Java Class implementation */
	private String implementation;
	/** Flag for stop */
	private volatile boolean stop;
	/** Result of the last job run */
	protected boolean jobSuccess;

	/**
	 * returns true if job is success
	 */
	public boolean isJobSuccess() {
		return jobSuccess;
	}

	/**
	 * returns task name of job
	 */
	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * returns name of job
	 */
	public String getName() {
		return name;
	}
	
	public String getImplementation() {
		return this.implementation;
	}

	/**
	 * sets the name of the Job
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	public void setImplementation(String implementation) {
		this.implementation = implementation;
	}

	
	/**
	 * Sets stop flag to true
	 */
	public boolean stop() {
		// The flag is volatile, so a job thread polling isStop() sees a change made by the calling
		// thread.
		stop = true;
		LogHolder.LOGGER.log(Level.INFO,"IAM-1020002", "Stop");
		return true;
	}

	/**
	 * Checks the stop flag
	 * 
	 * @return boolean
	 */
	public boolean isStop() {
		//if scheduler is running in cluster mode, check the stored job status
		if (SchedulerConstants.isClustered()) {
			// When clustered, the local stop flag is ignored and the stored history status is read
			// instead. Before the first history write of a run, jobID is null, so this returns
			// false.
			if (jobID != null) {
				Session session = Platform.getToplinkSession();
				ExpressionBuilder builder = new ExpressionBuilder();
				Expression expression = builder.get("id").equal(jobID);
				JobHistory jobHistory = (JobHistory) session.readObject(JobHistory.class, expression);
				
				// refreshObject rereads the row from the database, so a status written by another
				// transaction after the cached read is seen.
				jobHistory = (JobHistory) session.refreshObject(jobHistory);
				//status "7" means the job has been stopped
				if (jobHistory != null && jobHistory.getStatus().equalsIgnoreCase("7")) {
					return true;
				}
			}
			return false;
		} else {
			// Only stop() sets this flag and nothing in this class clears it, so a non-clustered
			// instance keeps reporting stop once stopped.
			return stop;
		}

	}

	public String getId() {
		return null;
	}

	/**
	 * Runs the job and records its execution in the job history.
	 */
	public final void executeJob(HashMap attributes) throws Exception {
		LogHolder.LOGGER.entering(this.getClass().getName(), "executeJob", new Object[] { attributes });
		LogHolder.LOGGER.log(Level.INFO,"IAM-1020014","executeJob " +  name);
		// One start time is captured and reused by every history write of this run.
		final long jobStartTime = System.currentTimeMillis();
		//job id should be null for first time it is called.
		jobID = null;
		// Clearing the direct Database Cache from the connection.
		DirectDB.clear();
		// The first write passes a null id, so a new history row is created. Its id is kept in
		// jobID and reused by each later update of this run.
		try {

			// creating a new transaction only for setting the jobstatus in jobhistory
			jobID = logJobExecution(null, jobStartTime, null, "5", null);
			// Reset to true for every run; only the catch inside the job callback sets it to
			// false.
			jobSuccess = true;
			OIMTransactionManager txManager = Platform.getOIMTransactionManager();
			// Set just before execute, because logJobExecution sets its own value on the manager
			// before each of its writes.
			txManager.setPropagationBehavior(4);

			txManager.execute(new OIMTransactionCallbackWithoutResult() {
				public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
					try {
						HashMap parameterAttributes = new HashMap();
						// Null attributes give the job an empty map. Null JobParameter entries are
						// dropped; every other key maps to its parameter's value.
						if (null != attributes) {
							Iterator itr = attributes.keySet().iterator();
							while (itr.hasNext()) {
								String key = (String) itr.next();
								JobParameter jp = (JobParameter) attributes.get(key);
								if (null != jp) {
									parameterAttributes.put(key, jp.getValue());
								}
							}
						}
						//execute job
						invokeExecute(parameterAttributes);
						jobSuccess = true;
					} catch (Throwable e) {
						// The throwable is not rethrown from this callback. The job's work is
						// marked for rollback and the failure is recorded in history instead.
						txStatus.setRollbackOnly();
						LogHolder.LOGGER.log(Level.FINE,"IAM-1020021", "Unable to execute job : " + jobID.longValue());
						LogHolder.LOGGER.log(Level.WARNING,"IAM-1020021 Unable to execute job : " + name + " with Job History Id:" + jobID.longValue(), e);
						jobSuccess = false;
						final long jobEndTime = System.currentTimeMillis();
						// Wrapped because logJobExecution takes an Exception, while e may be any
						// Throwable, such as an Error.
						logJobExecution(jobID, jobStartTime, jobEndTime, "6", new Exception(e));
						// Returning skips the success write below, so this callback records
						// exactly one of "6" or "2".
						return;
					}
					final long jobEndTime = System.currentTimeMillis();
					logJobExecution(jobID, jobStartTime, jobEndTime, "2", null);
				}
			});
		} catch (Exception e) {
			// Failures outside the job callback are recorded with status "6" and rethrown to the
			// caller, unlike job errors caught inside.
			LogHolder.LOGGER.log(Level.INFO,e.getMessage(), e);
			LogHolder.LOGGER.log(Level.INFO,"IAM-1020034", "  Jobname " +  name);
			final long jobEndTime = System.currentTimeMillis();
			logJobExecution(jobID, jobStartTime, jobEndTime, "6", e);
			throw e;
		}
	}
	
	//seperate call to execute for capturing metric
	private void invokeExecute(HashMap parameterAttributes) throws Exception {
		//steps for stopping the peformance metric quietly.
		PhaseEvent pe = null;
		long token = 0;
		
		PhaseEvent peFailed = null;
		long tokenFailed = 0;
		// Metric setup errors are ignored so instrumentation cannot stop the job from running.
		try{
			// A job named a.b gives the noun path /a/b. A null name throws here and is swallowed
			// like any other metric setup failure.
			Noun noun = Noun.create("/"+ name.replace(".", "/"), "OIM_ScheduledJob");
			pe = PhaseEvent.create(noun, "execute", "job execution details");
			//set metric scope
			pe.deriveMetric(511);
			//to generate failed execute metric on exception
			peFailed = PhaseEvent.create(noun, "Failed_"+ "execute", "job execution details");
			//set metric scope
			peFailed.deriveMetric(511);
			//start the observation
			token = pe.start();
			// Both observations start together. Later exactly one is stopped and the other
			// aborted, so a run counts as either execute or Failed_execute.
			tokenFailed = peFailed.start();
		}catch(Exception e){
			//ignore
		}
		
		try {
			// Invokes user
			execute(parameterAttributes);
		}catch (Exception e){
			//stop the failed execute metric			
			try {
				peFailed.stop(tokenFailed);
				pe.abort(token);
			} catch (Exception localException) {
			}
			// The original exception is rethrown after metric cleanup. Cleanup errors are
			// discarded so they cannot replace it.
			throw e;
		}
		
		//stop the execute observation
		try {
			pe.stop(token);
			peFailed.abort(tokenFailed);
		} catch (Exception e) {
			//ignore
		}		
	}
	
	/**
	 * Log start and end of status of job and accepts start and end time.
	 */
	private Double logJobExecution(final Double jobID, final Long jobStartTime, final Long jobEndTime,
			final String status, final Exception e) {
		LogHolder.LOGGER.entering(this.getClass().getName(), "logJobExecution", new Object[] { jobID, jobStartTime, jobEndTime, status, e });

		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(3);
		JobHistory jobHistoryClone = txManager.execute(new OIMTransactionCallback<JobHistory>() {
			public JobHistory process(TransactionStatus txStatus) throws Throwable {
				JobHistory jobHistoryClone = null;
				try {
					Session session = Platform.getToplinkSession();
					UnitOfWork unit = session.getActiveUnitOfWork();
					JobHistory jobHistory = new JobHistory();
					jobHistoryClone = null;
					// With an id, the existing row is re-read, refreshed and updated in place;
					// without one, a new row is registered.
					if (jobID != null) {
						ExpressionBuilder builder = new ExpressionBuilder();
						Expression expression = builder.get("id").equal(jobID);
						jobHistoryClone = (JobHistory) unit.readObject(JobHistory.class, expression);
						if (null != jobHistoryClone) {
							unit.refreshObject(jobHistoryClone);
							populateJobHIstory(jobHistoryClone, jobStartTime, jobEndTime, status, e);
						}
					} else {
						populateJobHIstory(jobHistory, jobStartTime, jobEndTime, status, e);
						jobHistoryClone = (JobHistory) unit.registerNewObject(jobHistory);
					}
					// Flushes inside the current transaction; commit is left to the transaction
					// manager.
					unit.writeChanges();
				} catch (Exception e) {
					// A persistence error rolls back only this history write and is logged, not
					// rethrown.
					txStatus.setRollbackOnly();
					LogHolder.LOGGER.log(Level.INFO,"IAM-1020021", "Unable to save job history object");
					LogHolder.LOGGER.log(Level.FINE,"IAM-1020021" + "Unable to save job history object" + e.getMessage(), e);
				}
				return jobHistoryClone;
			}
		});

		// Context values are set only on the first write of a run, with the new history id.
		if (jobID == null) {
			setContextValues(jobHistoryClone.getId().longValue());
		}
		return jobHistoryClone.getId();
	}
	
	/**
	 * Set context values, so that it can be used by adapter and orchestration
	 * code.
	 */
	private void setContextValues(Long jobHistoryId) {
		LogHolder.LOGGER.entering(this.getClass().getName(), "setContextValues", new Object[] { jobHistoryId, name });
		try {
			// The values go into the admin context pushed here. Duplicate-value and no-context
			// errors are only logged, so the job still runs without them.
			ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
			ContextManager.setValue("JOBHISTORYID", new ContextAwareNumber(jobHistoryId.longValue()));
			// Only JOBHISTORYID is always set; a null name or task name is skipped.
			if (name != null) {
				ContextManager.setValue("JOBNAME", new ContextAwareString(name));
			}
			if (taskName != null) {
				ContextManager.setValue("TASKNAME", new ContextAwareString(taskName));
			}
		} catch (DuplicateContextValueException e) {
			LogHolder.LOGGER.log(Level.WARNING,"IAM-1020036", e);
		} catch (NoContextException e) {
			LogHolder.LOGGER.log(Level.WARNING,"IAM-1020036", e);
		}
	}

	/**
	 * Gives TopLink unitofWork instance.
	 */
	private static UnitOfWork getUnitOfWork(Session session) {
		UnitOfWork work = session.getActiveUnitOfWork();
		if (work == null) {
			work = session.acquireUnitOfWork();
		}
		return work;
	}

	/**
	 * Set Job history object
	 * 
	 */
	private void populateJobHIstory(JobHistory jobHistory, Long jobStartTime, Long jobEndTime,
			String status, Exception e) {
		jobHistory.setInfotype("S");
		// A null start or end time clears the stored value. Error data is only written when e is
		// non-null, so a success update keeps any earlier error data.
		if (jobStartTime != null) {
			jobHistory.setJobStartTime(new Timestamp(jobStartTime.longValue()));
		} else {
			jobHistory.setJobStartTime(null);
		}
		jobHistory.setJobName(name);
		if (jobEndTime != null) {
			jobHistory.setJobEndTime(new Timestamp(jobEndTime.longValue()));
		} else {
			jobHistory.setJobEndTime(null);
		}
		jobHistory.setStatus(status);
		if (e != null) {
			// The exception is stored Java-serialized. If serialization fails, for example on a
			// non-serializable cause, the row is saved without error data.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			try {
				ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
				objectOutputStream.writeObject(e);
				jobHistory.setErrorData(byteArrayOutputStream.toByteArray());
			} catch (IOException e1) {
				LogHolder.LOGGER.log(Level.WARNING,"IAM-1020035", e1);
			}
		}
	}
}
