package oracle.iam.scheduler.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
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

import org.springframework.jndi.JndiTemplate;
import org.w3c.dom.Document;

/**
 * The delegate class that implements the <code>SchedulerService</code> remote
 * interface, which provide scheduler related operations. A delegate prevents
 * outside components from having direct access to EJB APIs. This class performs
 * a JNDI lookup on the <code>EJB Remote</code> view of the
 * <code>SchedulerService</code> to communicate with the scheduler task
 * service.
 */
public class SchedulerServiceDelegate implements SchedulerService,
		Serializable {

	/**
	 * Remote scheduler EJB that every forwarding method calls. It is transient, so serialization
	 * never writes it and readObject has to fetch it again. After the no-argument constructor it
	 * stays null until setSchedulerService runs, and any forwarding call made before then fails
	 * with a NullPointerException on this field.
	 */
	private transient SchedulerServiceExtended schedulerService;

	/**
	 * Creates a <code>Scheduler Service</code> Delegate object without
	 * looking up the EJB; the service is set through
	 * {@link #setSchedulerService(SchedulerServiceExtended)}.
	 */
	public SchedulerServiceDelegate() throws NoSuchServiceException {
	}

	/**
	 * Creates a <code>Scheduler Service</code> Delegate object and invokes
	 * JNDI look up to retrieve <code>SchedulerService</code> EJB
	 * 
	 * @param jndiTemplate
	 *            An instance {@link org.springframework.jndi.JndiTemplate}that
	 *            is used to perform
	 *            {@link org.springframework.jndi.JndiTemplate#lookup(String)}
	 *            of a service via its provider URL.
	 * @throws NoSuchServiceException
	 *             if the look up fails and Remote EJB is not available.
	 */
	public SchedulerServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {

		// Only NamingException is caught here. Which JNDI name is looked up, and how the result is
		// cast, depends on the application server reported by OIMPlatformFactory.
		try {
			// On WebSphere the remote view is bound under the bare remote interface name. The
			// object found is an RMI-IIOP stub, so it goes through PortableRemoteObject.narrow
			// before being used as SchedulerServiceExtended; a plain Java cast is not the portable
			// way to type such a stub.
			if (OIMPlatformFactory.isWebSphere()) {
				Object schedulerServiceObj = jndiTemplate
						.lookup("oracle.iam.scheduler.api.SchedulerServiceRemote");
				schedulerService = (SchedulerServiceExtended) PortableRemoteObject
						.narrow(schedulerServiceObj,
								SchedulerServiceExtended.class);
			} else {

				// On other servers the bean is found under a mapped name of the form
				// 'ejb.stateless.SchedulerService#' plus the remote interface. The typed
				// JndiTemplate.lookup overload checks the bound object against
				// SchedulerServiceExtended and throws a NamingException subclass if the type
				// differs.
				schedulerService = jndiTemplate
						.lookup(
								"ejb.stateless.SchedulerService#oracle.iam.scheduler.api.SchedulerServiceRemote",
								SchedulerServiceExtended.class);
			}

		} catch (NamingException e) {

			// Any naming failure, including the type mismatch above, becomes a
			// NoSuchServiceException that keeps the NamingException as its cause. The constructor
			// then does not return, so no delegate exists with an unset service from this path.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Starts the <code>SchedulerService</code>.
	 * 
	 * @throws SchedulerAccessDeniedException
	 *             if access to the scheduler is denied
	 * @throws SchedulerException
	 *             if the operation fails
	 */
	@Override
	public void start() throws SchedulerException,
			SchedulerAccessDeniedException {

		// The remote call needs a caller context to wrap. When the current thread has none,
		// ClientContextSetter installs one first; a context the thread already carries is left as
		// it is and is what gets sent.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Stays null if wrapping throws. The exception is only printed to standard error, and the
		// remote call still goes ahead with null as its context argument.
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timing starts after the context work. The logged duration therefore covers the remote
		// call plus the stack scan done in the finally block.
		long start = System.currentTimeMillis();
		try {

			// Sends the request to startx with the wrapped context as its only argument.
			// Exceptions from startx other than EJBException are not caught here and propagate
			// unchanged.
			schedulerService.startx(wrappedContext);
		} catch (EJBException e) {
			// getCause may be null. In that case the instanceof test below fails and the original
			// EJBException is rethrown.
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				// A runtime cause is thrown in place of its wrapper, so callers catch the cause's
				// own unchecked type. For example, an IllegalStateException inside an EJBException
				// reaches the caller as IllegalStateException, not as EJBException.
				throw (RuntimeException) detailException;
			}
			// If the cause is a checked exception, an Error or null, the original EJBException
			// propagates. EJBException is itself unchecked, so the method needs no extra throws
			// clause for it.
			throw e;
		} finally {
			// Logging sits in finally, so a call that throws is timed and logged too, with the
			// time measured until the failure.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			// The stack capture below has a cost, so it runs only when FINE is enabled for this
			// logger; otherwise the finally block does nothing.
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				// The Exception is created only to read the current call stack and is never
				// thrown. Frame 0 is this method and later frames are its callers, nearest first.
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				// Scans outward and stops at the first frame whose class name contains '.ui.', so
				// the nearest UI caller wins. This class's own frame never matches, because its
				// package name has no ui segment.
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				// Worked example: start reads 1000, the log call reads 1250, and the nearest
				// matching frame is a.b.ui.JobPage.onRun. The record is then
				// API:[start,schedulerService] UI:[a.b.ui.JobPage,onRun] TIME:[250]. With no
				// matching frame, the UI part shows NON-UI Class and NON-UI Method.
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "start", "schedulerService", stackClass,
								stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Stops the <code>SchedulerService</code>
	 * 
	 * @throws SchedulerAccessDeniedException
	 *             if access to the scheduler is denied
	 * @throws SchedulerException
	 *             if the operation fails
	 */
	@Override
	public void stop() throws SchedulerException,
			SchedulerAccessDeniedException {

		// Same sequence as start; only the remote method and the logged API name differ. The guard
		// means a thread with no context still sends a wrapped one.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			// Wrapping happens on every call rather than once per delegate. Each stop request
			// therefore carries the context current on the calling thread at that moment.
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// stopx receives only the wrapped context. Anything it throws other than EJBException
			// passes through untouched.
			schedulerService.stopx(wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under API name 'stop'. The elapsed time runs from just before stopx until the
			// log call.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "stop", "schedulerService", stackClass,
								stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Returns the status of <code>SchedulerService</code>
	 * 
	 * @return the status of the scheduler service
	 */
	@Override
	public int getStatus() {

		// getStatus declares no checked exceptions, so any failure here reaches the caller
		// unchecked: either the EJBException, its runtime cause, or an Error.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();

		try {

			// The int comes straight from getStatusx and is not interpreted here. Because the
			// return sits inside try, the finally logging runs after the value is computed and
			// before the caller receives it.
			return schedulerService.getStatusx(wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'getStatus'. A caller that polls this method at FINE level pays for one
			// stack capture per poll.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getStatus", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the details of a job.
	 * 
	 * @param jobName
	 *            name of the job
	 * @return a <code>JobDetails</code> object for the job
	 * @throws SchedulerException
	 *             when the method fail to get the job details
	 */
	@Override
	public JobDetails getJobDetail(String jobName) throws SchedulerException {
		// Looks up one job by name. jobName is passed through without any check, so how a null or
		// unknown name is handled is decided by getJobDetailx.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Returns the JobDetails from getJobDetailx as received. The finally block logs before
			// the caller gets it.
			return schedulerService.getJobDetailx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'getJobDetail', which differs from the plural getJobDetails logged
			// further down, so the two stay apart in the perf log.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getJobDetail", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Updates a job.
	 * 
	 * @param job
	 *            a <code>JobDetails</code> object
	 * @throws SchedulerException
	 *             when the method fail to update the job details
	 * @throws RequiredParameterNotSetException
	 *             when the required parameter of the job definition are not set
	 * @throws ParameterValueTypeNotSupportedException
	 *             when the parameters value type is not supported
	 * @throws IncorrectScheduleTaskDefinationException
	 *             when the scheduler task definition is in-correct
	 * @throws StaleDataException
	 *             if the <code> JobDetails </code> is not fresh as the
	 *             <code> JobDetails </code> data is newer in the database
	 * @throws LastModifyDateNotSetException
	 *             if the last modified date is not set.
	 */
	@Override
	public void updateJob(JobDetails job) throws SchedulerException,
			RequiredParameterNotSetException,
			ParameterValueTypeNotSupportedException,
			IncorrectScheduleTaskDefinationException, StaleDataException,
			LastModifyDateNotSetException, SchedulerAccessDeniedException {

		// The delegate checks nothing in job. Validation failures such as
		// RequiredParameterNotSetException or StaleDataException are raised by updateJobx and pass
		// through this method.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {
			// The whole JobDetails goes to the remote side together with the context. No field of
			// job is read or changed here.
			schedulerService.updateJobx(job, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'updateJob'. The duration includes any time the remote side spends
			// before rejecting an invalid or stale job.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "updateJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Resets the status of the running jobs.
	 * 
	 * @throws SchedulerException
	 *             when the method fail to update the jobs status
	 */
	@Override
	public void resetRunningJobStatus() throws SchedulerException,
			SchedulerAccessDeniedException {

		// Takes no job argument. resetRunningJobStatusx gets only the wrapped context and decides
		// itself which jobs count as running.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// A failure inside resetRunningJobStatusx arrives either as a declared exception or as
			// an EJBException, which is unwrapped below.
			schedulerService.resetRunningJobStatusx(wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'resetRunningJobStatus'. The API name is written as a literal in each
			// method, so renaming a method does not change its log entry.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "resetRunningJobStatus",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Returns all the jobs in the <code>SchedulerService</code>
	 * 
	 * @return the names of all the of the jobs
	 * 
	 * @throws SchedulerException
	 *             if the method fails to get all the jobs
	 */
	@Override
	public String[] getAllJobs() throws SchedulerException {

		// Takes no filter. The full name list comes from getAllJobsx.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The array is returned exactly as getAllJobsx produced it. Whether an empty scheduler
			// gives an empty array or null is decided remotely.
			return schedulerService.getAllJobsx(wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'getAllJobs'. The time covers building and transferring the whole name
			// list.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getAllJobs", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns the status of a particular job identified by its name
	 * 
	 * @param jobName
	 *            the name of the job
	 * @return the status of the job
	 * 
	 * @throws SchedulerException
	 *             fails to get status of the job
	 */
	@Override
	public int getStatusOfJob(String jobName) throws SchedulerException {
		// Reads the status of one job given by jobName. The returned int comes from
		// getStatusOfJobx unchanged.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// return inside try means the finally logging below always runs, whether the status is
			// returned or an exception leaves the method.
			return schedulerService.getStatusOfJobx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getStatusOfJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Stops a job
	 * 
	 * @param jobName
	 *            the name of the job
	 * @throws SchedulerException
	 *             fail to stop the job
	 */
	@Override
	public void stopJob(String jobName) throws SchedulerException, SchedulerAccessDeniedException {

		// Stops one named job through stopJobx. SchedulerAccessDeniedException is declared here
		// but is never thrown by this class's own code.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// jobName and the context are the only inputs sent. The delegate keeps no record of
			// stopped jobs.
			schedulerService.stopJobx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "stopJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Adds a new job without any trigger
	 * 
	 * @param job
	 *            a <code>JobDetails</code> object
	 * @throws SchedulerException
	 *             when the method fail to to add the job
	 * @throws RequiredParameterNotSetException
	 *             when the required parameter of a task is not set
	 * @throws ParameterValueTypeNotSupportedException
	 *             when the parameter value type is not supported
	 * @throws IncorrectScheduleTaskDefinationException
	 *             when the scheduler task defined is in-correct in the scheduler
	 *             metadata
	 */
	@Override
	public void addJob(JobDetails job) throws SchedulerException,
			RequiredParameterNotSetException,
			ParameterValueTypeNotSupportedException,
			IncorrectScheduleTaskDefinationException, SchedulerAccessDeniedException {

		// Registers a job from JobDetails alone. Pairing it with a trigger is done separately,
		// through the scheduleJob overload that takes a job name.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Whatever addJobx raises for a bad definition, such as
			// IncorrectScheduleTaskDefinationException, reaches the caller directly.
			schedulerService.addJobx(job, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'addJob'. When addJobx throws, the record is still written, with the
			// time until the failure.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "addJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Permanently deletes a job
	 * 
	 * @param job
	 *            a <code>JobDetails</code> object
	 * @throws SchedulerException
	 *             when the method fail to to delete the job
	 */
	@Override
	public void deleteJob(JobDetails job) throws SchedulerException,
			LastModifyDateNotSetException, StaleDataException,
			SchedulerAccessDeniedException, SchedulerJobNotDeletableException {

		// Takes the whole JobDetails rather than a name and hands it unchanged to deleteJobx. The
		// stale-data, last-modify-date and not-deletable exceptions it declares are raised there,
		// not here.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The job object and the wrapped context are the only arguments. The delegate keeps
			// nothing to clean up after a delete.
			schedulerService.deleteJobx(job, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'deleteJob'. Compare deleteTrigger and deleteScheduledTask, which log
			// their own names.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "deleteJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Permanently deletes a trigger
	 * 
	 * @param triggerName
	 *            name of a trigger
	 * @throws SchedulerException
	 *             when the method fail to delete the trigger
	 */
	@Override
	public void deleteTrigger(String triggerName) throws SchedulerException,
			SchedulerAccessDeniedException {

		// Removes a trigger identified only by triggerName. No job name is sent alongside it.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// A null triggerName is passed through as is, so deleteTriggerx decides how to handle
			// it.
			schedulerService.deleteTriggerx(triggerName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "deleteTrigger", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Schedules a job. To be used for defining a new job and a trigger at a
	 * time
	 * 
	 * @param job
	 *            a <code>JobDetails</code> object
	 * @param trigger
	 *            a <code>Trigger</code> object
	 * @throws SchedulerException
	 *             when the method fail to to schedule the job
	 * @throws ParameterValueTypeNotSupportedException
	 *             when the parameter value is not supported
	 * @throws RequiredParameterNotSetException
	 *             when the required parameter is not set
	 * @throws IncorrectScheduleTaskDefinationException
	 *             when the scheduler task definition in metadata is incorrect
	 */
	@Override
	public void scheduleJob(JobDetails job, Trigger trigger)
			throws SchedulerException, RequiredParameterNotSetException,
			ParameterValueTypeNotSupportedException,
			IncorrectScheduleTaskDefinationException, SchedulerAccessDeniedException {

		// Sends a new job and its trigger together in one remote call. The overload below instead
		// attaches a trigger to a job that already exists, given by name.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Calls the scheduleJobx overload taking a JobDetails. Java picks the remote overload
			// from the static type of the first argument.
			schedulerService.scheduleJobx(job, trigger, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Both scheduleJob overloads log the API name 'scheduleJob'. Their perf records differ
			// only in the UI frame and the time.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "scheduleJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Schedules an existing job with the given trigger.
	 * 
	 * @param jobName
	 *            the name of the job
	 * @param trigger
	 *            a <code>Trigger</code> object
	 * @throws SchedulerException
	 *             when the method fail to to schedule the job
	 */
	@Override
	public void scheduleJob(String jobName, Trigger trigger)
			throws SchedulerException, StaleDataException,
			SchedulerAccessDeniedException {
		// Attaches trigger to the job named jobName. Unlike the JobDetails overload, this one
		// declares StaleDataException and none of the parameter-validation exceptions.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Calls the scheduleJobx overload taking a String job name, again chosen by the
			// argument's static type.
			schedulerService.scheduleJobx(jobName, trigger, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "scheduleJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Immediately starts the job execution.
	 * 
	 * @param jobName
	 *            the name of the job
	 * @throws SchedulerException
	 *             when the method fails
	 */
	@Override
	public void triggerNow(String jobName) throws SchedulerException, SchedulerAccessDeniedException {
		// Runs a job at once without the caller supplying a trigger object. The one-argument
		// triggerNowx decides how the immediate run is set up.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// jobName and the context are all that is sent.
			schedulerService.triggerNowx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "triggerNow", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Immediately starts the job execution.
	 * 
	 * @param jobName
	 *            the name of the job
	 * @param trigger
	 *            a <code>NowTrigger</code> object
	 * @throws SchedulerException
	 *             when the method fails
	 */
	@Override
	public void triggerNow(String jobName, NowTrigger trigger)
			throws SchedulerException, SchedulerAccessDeniedException {
		// Same as triggerNow(String), but passes a caller-built NowTrigger to the three-argument
		// triggerNowx.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// A null trigger is not checked here and goes to the remote side as is.
			schedulerService.triggerNowx(jobName, trigger, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Both triggerNow overloads log as 'triggerNow'. They cannot be told apart by API name
			// in the perf log.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "triggerNow", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Returns all the triggers for a particular job
	 * 
	 * @param jobName
	 *            the name of the job
	 * @return all the triggers associated with the job
	 * 
	 * @throws SchedulerException
	 *             if the triggers could not be retrieved from
	 *             <code> SchedulerService</code>
	 */
	@Override
	public Trigger[] getTriggersOfJob(String jobName) throws SchedulerException {
		// Lists the triggers attached to jobName.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The Trigger array from getTriggersOfJobx is returned without a copy, so a null or
			// empty result passes straight through to the caller.
			return schedulerService.getTriggersOfJobx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getTriggersOfJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Reschedules a job by replacing the named trigger with the given one.
	 */
	@Override
	public void rescheduleJob(String jobName, String triggerKey, Trigger trigger)
			throws SchedulerException, LastModifyDateNotSetException,
			StaleDataException, SchedulerAccessDeniedException {
		// Needs the job name, the key of the trigger being replaced and the new trigger. All three
		// go to rescheduleJobx in that order, followed by the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The stale-data and last-modify-date exceptions this method declares come from
			// rescheduleJobx. The delegate itself compares no dates.
			schedulerService.rescheduleJobx(
					jobName, triggerKey, trigger, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Logged under 'rescheduleJob'. A reschedule rejected as stale still produces a timed
			// record.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "rescheduleJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Looks up one scheduled-task definition by name. Its only checked exception is
	 * IncorrectScheduleTaskDefinationException, so any other failure of lookupScheduledTaskx must
	 * be unchecked and travels the EJBException branch below.
	 */
	@Override
	public ScheduledTask lookupScheduledTask(String schTaskName)
			throws IncorrectScheduleTaskDefinationException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The ScheduledTask is returned as received from lookupScheduledTaskx.
			return schedulerService.lookupScheduledTaskx(schTaskName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "lookupScheduledTask",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Array counterpart of lookupScheduledTask, keyed by a class name instead of a task name. The
	 * array is returned exactly as lookupScheduledTaskbyClassx produced it.
	 */
	@Override
	public ScheduledTask[] lookupScheduledTaskbyClass(String schTaskClassName)
			throws IncorrectScheduleTaskDefinationException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			return schedulerService.lookupScheduledTaskbyClassx(
					schTaskClassName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Produces the same record shape as every other method, only with the log call laid
			// out over more lines; the API name is 'lookupScheduledTaskbyClass'.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] { "lookupScheduledTaskbyClass",
										"schedulerService", stackClass,
										stackMethod,
										new Long(System.currentTimeMillis()
												- start) });
			}
		}
	}

	/**
	 * Deletes a scheduled-task definition by name and returns the JobDetails array produced by
	 * deleteScheduledTaskx. Its throws clause joins the definition-delete failure to the job-level
	 * failures also declared on deleteJob.
	 */
	@Override
	public JobDetails[] deleteScheduledTask(String taskName)
			throws SchedulerException, DeleteScheduleTaskDefinitionException,
			SchedulerAccessDeniedException, LastModifyDateNotSetException, StaleDataException, SchedulerJobNotDeletableException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Returns whatever array the remote side builds. The delegate neither inspects nor
			// deletes the listed jobs itself.
			return schedulerService.deleteScheduledTaskx(taskName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "deleteScheduledTask",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Creates a scheduled-task definition from a DOM Document. The Document is not parsed or
	 * validated here; any check of its content happens in createScheduledTaskx.
	 */
	@Override
	public void createScheduledTask(Document doc) throws SchedulerException,
			SchedulerAccessDeniedException,
			CreateScheduleTaskDefinitionException,
			IncorrectScheduleTaskDefinationException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Calls the createScheduledTaskx overload taking a Document, chosen by the argument's
			// static type.
			schedulerService.createScheduledTaskx(doc, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "createScheduledTask",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Object form of the Document overload. It forwards the ScheduledTask to the matching
	 * createScheduledTaskx overload, and both forms log as 'createScheduledTask'.
	 */
	@Override
	public void createScheduledTask(ScheduledTask task)
			throws SchedulerException, SchedulerAccessDeniedException,
			CreateScheduleTaskDefinitionException,
			IncorrectScheduleTaskDefinationException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The task object and the context are the only arguments.
			schedulerService.createScheduledTaskx(task, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "createScheduledTask",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}

	}

	/**
	 * Updates a definition from a Document. Besides UpdateScheduleTaskDefinitionException it also
	 * declares CreateScheduleTaskDefinitionException, and whichever one updateScheduledTaskx
	 * throws passes through untouched.
	 */
	@Override
	public void updateScheduledTask(Document doc) throws SchedulerException,
			SchedulerAccessDeniedException,
			CreateScheduleTaskDefinitionException,
			UpdateScheduleTaskDefinitionException,
			IncorrectScheduleTaskDefinationException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The Document goes to the remote side unchanged.
			schedulerService.updateScheduledTaskx(doc, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "updateScheduledTask",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * ScheduledTask form of the update. It forwards to the matching updateScheduledTaskx overload
	 * and shares the 'updateScheduledTask' perf name with the Document form.
	 */
	@Override
	public void updateScheduledTask(ScheduledTask task)
			throws SchedulerException, SchedulerAccessDeniedException,
			CreateScheduleTaskDefinitionException,
			UpdateScheduleTaskDefinitionException,
			IncorrectScheduleTaskDefinationException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			schedulerService.updateScheduledTaskx(task, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "updateScheduledTask",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Lists all the scheduled tasks
	 * 
	 * @return HashMap of the scheduled tasks
	 */
	@Override
	public HashMap listScheduledTasks()
			throws IncorrectScheduleTaskDefinationException {
		// Returns the raw HashMap from listScheduledTasksx. The map is untyped, so its key and
		// value types are set only by the remote side and callers must cast.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The declared IncorrectScheduleTaskDefinationException can come from
			// listScheduledTasksx. Anything else it raises is unchecked.
			return schedulerService.listScheduledTasksx(wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "listScheduledTasks",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	@Override
	public String[] getJobs(String taskName) throws SchedulerException {
		// Names of the jobs belonging to taskName, returned as the String array from getJobsx.
		// getJobDetails and getJobsOfSchedulerTask return JobDetails for a task name instead,
		// through separate remote methods.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The array is returned without a copy or a null check.
			return schedulerService.getJobsx(taskName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getJobs", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Get the details of the jobs for the given task name.
	 * 
	 * @param taskName
	 * @return JobDetails[]
	 * @throws SchedulerException
	 */
	@Override
	public JobDetails[] getJobDetails(String taskName) throws SchedulerException {
		// JobDetails counterpart of getJobs for the same taskName, fetched through getJobDetailsx.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// A task with no jobs yields whatever getJobDetailsx returns for that case; the
			// delegate adds no default.
			return schedulerService.getJobDetailsx(taskName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getJobDetails", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * 
	 * @param className
	 * @return String[] of the scheduled task names for the className
	 */
	@Override
	public String[] getScheduledTasks(String className)
			throws IncorrectScheduleTaskDefinationException {
		// Names of the scheduled tasks tied to className, from getScheduledTasksx.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Only className and the context are sent; the String array comes back unchanged.
			return schedulerService.getScheduledTasksx(className, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					// Named classNamef because Java does not allow a local variable to reuse the
					// name of the className parameter, which is still in scope here. Every other
					// method uses className for this loop variable.
					String classNamef = stackElements[i].getClassName();
					if (classNamef.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getScheduledTasks", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Get the history of a job.
	 * 
	 * @param jobName
	 * @return List
	 */
	@Override
	public List getHistoryOfJob(String jobName) {
		// Returns the untyped List from the String overload of getHistoryOfJobx. The overload
		// taking a long id, below, returns a single JobHistory instead.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// With no checked exceptions declared, a missing job can surface only as an unchecked
			// exception or as whatever list the remote side returns.
			return schedulerService.getHistoryOfJobx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getHistoryOfJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Looks up one history record by its numeric id. NoJobHistoryFoundException is the only
	 * checked exception this overload allows through.
	 */
	@Override
	public JobHistory getHistoryOfJob(long jobHistoryId)
			throws NoJobHistoryFoundException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The long argument selects the getHistoryOfJobx overload taking an id, not the one
			// taking a job name.
			return schedulerService.getHistoryOfJobx(jobHistoryId, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			// Both getHistoryOfJob overloads log under the same API name.
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getHistoryOfJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	@Override
	public JobHistory getLastHistoryOfJob(String jobName)
			throws NoJobHistoryFoundException {
		// Returns one JobHistory for jobName, the one getLastHistoryOfJobx picks.
		// NoJobHistoryFoundException from that call passes through.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The record is returned as received.
			return schedulerService.getLastHistoryOfJobx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getLastHistoryOfJob",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Get the history of all the jobs.
	 * 
	 * @return List
	 */
	@Override
	public List getAllHistoryOfJob() {
		// Takes no filter and returns whatever untyped List getAllHistoryOfJobx builds. No checked
		// exceptions are declared, so every failure reaches the caller unchecked.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The time logged for this call grows with the size of the history the remote side
			// returns.
			return schedulerService.getAllHistoryOfJobx(wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getAllHistoryOfJob",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Pauses a job.
	 */
	@Override
	public void pauseJob(String jobName) throws SchedulerException, SchedulerAccessDeniedException {
		// Pauses the job named jobName through pauseJobx. resumeJob below is its counterpart.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Only the name and the context are sent. The delegate keeps no paused state of its
			// own.
			schedulerService.pauseJobx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "pauseJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Resumes a paused job.
	 */
	@Override
	public void resumeJob(String jobName) throws SchedulerException, SchedulerAccessDeniedException {
		// Counterpart of pauseJob. It forwards jobName to resumeJobx with the wrapped context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Declared exceptions from resumeJobx pass through; an EJBException is unwrapped as in
			// the other methods.
			schedulerService.resumeJobx(jobName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "resumeJob", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Query the scheduler jobs of the given scheduled task.
	 * 
	 * @param taskName
	 * @return JobDetails[]
	 * @throws SchedulerException
	 */
	@Override
	public JobDetails[] getJobsOfSchedulerTask(String taskName)
			throws SchedulerException {
		// JobDetails for the jobs of one scheduled task, fetched through getJobsOfSchedulerTaskx.
		// It takes the same argument as getJobDetails but uses a different remote method.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The array is returned as received.
			return schedulerService.getJobsOfSchedulerTaskx(taskName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getJobsOfSchedulerTask",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Get the details of all jobs.
	 * 
	 * @return JobDetails[]
	 */
	@Override
	public JobDetails[] getAllJobDetails() throws SchedulerException {
		// Unfiltered form returning every job's details through getAllJobDetailsx.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Like getAllJobs, but each entry is a JobDetails rather than a name.
			return schedulerService.getAllJobDetailsx(wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getAllJobDetails", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * get Job parameters
	 */
	@Override
	public HashMap getJobParameters(String jobName, String taskName) {
		// Sends both the job name and the task name. It declares no checked exceptions and returns
		// an untyped HashMap.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Arguments keep the order jobName, taskName, context expected by getJobParametersx.
			return schedulerService.getJobParametersx(jobName, taskName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getJobParameters",
								"schedulerService", stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * get Job parameter
	 */
	@Override
	public JobParameter getJobParameter(long jobDetailId, String parameterName)
			throws JobParameterNotFoundException {
		// Finds one parameter of a job identified by its numeric detail id rather than by name. A
		// missing parameter comes back as JobParameterNotFoundException from getJobParameterx.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// The long first argument selects the id-based getJobParameterx overload.
			return schedulerService.getJobParameterx(jobDetailId, parameterName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getJobParameter", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * get Job parameter
	 */
	@Override
	public JobParameter getJobParameter(String jobName, String parameterName)
			throws JobParameterNotFoundException {
		// Name-keyed overload. Since the other overload takes a long first, a call such as
		// getJobParameter(5L, "p") selects the id version and getJobParameter("job", "p") selects
		// this one.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Both getJobParameter overloads log as 'getJobParameter'.
			return schedulerService.getJobParameterx(jobName, parameterName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getJobParameter", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Pauses a single trigger given by triggerName through pauseTriggerx.
	 */
	@Override
	public void pauseTrigger(String triggerName) throws SchedulerException, SchedulerAccessDeniedException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Only the trigger name and the context are sent. The delegate offers no matching
			// resume for a trigger.
			schedulerService.pauseTriggerx(triggerName, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "pauseTrigger", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Search Jobs Based on SearchCriteria
	 * 
	 * @param searchCriteria
	 * @return HashMap
	 */
	@Override
	public HashMap searchJobs(SearchCriteria searchCriteria)
			throws SchedulerException, SchedulerAccessDeniedException {
		// The SearchCriteria goes to searchJobsx unchanged, and the untyped HashMap result is
		// returned as received.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String wrappedContext = null;
		try {
			wrappedContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = System.currentTimeMillis();
		try {

			// Callers must cast the map's contents, since the return type carries no generics.
			return schedulerService.searchJobsx(searchCriteria, wrappedContext);
		} catch (EJBException e) {
			Throwable detailException = e.getCause();
			if (detailException instanceof RuntimeException) {
				throw (RuntimeException) detailException;
			}
			throw e;
		} finally {
			Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
			if (clientPerf.isLoggable(Level.FINE)) {
				// Parse the stack info if any.
				String stackClass = "NON-UI Class";
				String stackMethod = "NON-UI Method";
				StackTraceElement[] stackElements = (new Exception())
						.getStackTrace();
				StackTraceElement uielement = null;
				int i = 0;
				while (i < stackElements.length && uielement == null) {
					String className = stackElements[i].getClassName();
					if (className.contains(".ui.")) {
						uielement = stackElements[i];
					}
					i++;
				}
				if (uielement != null) {
					stackClass = uielement.getClassName();
					stackMethod = uielement.getMethodName();
				}
				// Log it
				clientPerf.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "searchJobs", "schedulerService",
								stackClass, stackMethod,
								new Long(System.currentTimeMillis() - start) });
			}
		}
	}

	/**
	 * Set the SchedulerService
	 * 
	 * @param schedulerService
	 *            The SchedulerService to set
	 */

	public void setSchedulerService(SchedulerServiceExtended schedulerService) {
		// Replaces the EJB reference used by every later call. There is no null check, so passing
		// null makes the next forwarding call fail with a NullPointerException.
		this.schedulerService = schedulerService;
	}

	/**
	 * Runs during deserialization. The class has no non-transient fields, so defaultReadObject
	 * restores no state of its own and the service field would otherwise stay null. The field is
	 * refilled from the Spring bean named SchedulerServiceEJB rather than by a new JNDI lookup, so
	 * the restored delegate uses that bean in the receiving JVM, which need not be the reference
	 * the sender held.
	 */
	private void readObject(final ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// performing the default de-serialization of this object
		in.defaultReadObject();
		// restore the state of this object by obtaining the SchedulerService
		// from the SpringBeanFactory
		schedulerService = SpringBeanFactory.getBean(
				"SchedulerServiceEJB", SchedulerServiceExtended.class);
	}

}
