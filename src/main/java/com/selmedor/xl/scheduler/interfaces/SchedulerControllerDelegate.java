/*
 * Client-side proxy for a remote scheduler controller. Each public scheduler operation first makes
 * sure a caller context is bound, turns it into a string with the context manager, and forwards
 * its own arguments plus that string to the matching x-suffixed method on the remote controller.
 * EJBException wrappers are peeled so that a RuntimeException cause reaches the caller directly,
 * while checked exceptions pass through untouched. Every call is timed in a finally block and,
 * when the clientperf logger is at FINE, logged together with the nearest calling frame in a ui
 * package. The controller reference is transient and comes from a JNDI lookup, the setter, or a
 * bean lookup during deserialization; one must be set before any operation runs.
 */
package com.selmedor.xl.scheduler.interfaces;

import com.selmedor.xl.scheduler.data.TaskDetail;
import com.selmedor.xl.scheduler.data.TriggerDetail;
import com.selmedor.xl.scheduler.exception.SchedulerGenericException;
import com.selmedor.xl.scheduler.exception.UnableToStopException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements Serializable, but its only field is transient, so a serialized instance carries no
 * controller and relies on readObject to obtain one when it is read back.
 */
public class SchedulerControllerDelegate implements SchedulerController,
		Serializable {

	/**
	 * Every operation delegates to this controller. After the no-argument constructor it stays
	 * null until setSchedulerController is called, and any operation invoked meanwhile throws a
	 * NullPointerException at the delegating call.
	 */
	private transient SchedulerControllerExtended schedulerController;

	/**
	 * Creates a delegate with no controller and performs no lookup; the caller has to inject a
	 * controller through setSchedulerController before using it.
	 */
	public SchedulerControllerDelegate() throws NoSuchServiceException {
	}

	/**
	 * Resolves the controller once, through the given JNDI template; the lookup name and the way
	 * the result is cast depend on the server type reported by the platform factory.
	 */
	public SchedulerControllerDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		try {

			if (OIMPlatformFactory.isWebSphere()) { // remote stub is narrowed on WebSphere

				// narrow returns the looked-up object as a SchedulerControllerExtended and throws
				// ClassCastException if the object cannot be narrowed to that interface.
				schedulerController = (SchedulerControllerExtended) PortableRemoteObject
						.narrow(jndiTemplate
								.lookup("com.selmedor.xl.scheduler.interfaces.SchedulerControllerRemote"),
								SchedulerControllerExtended.class);

			} else {
				// Other servers are queried under a mapped name of the form
				// ejb.stateless.SchedulerController#<remote interface>, and the typed lookup casts
				// the result directly, without narrowing.
				schedulerController = jndiTemplate
						.lookup("ejb.stateless.SchedulerController#com.selmedor.xl.scheduler.interfaces.SchedulerControllerRemote",
								SchedulerControllerExtended.class);
			}
		} catch (NamingException ne) {

			// Naming failures are rethrown with their cause kept, so this constructor either
			// completes with a resolved controller or throws.
			throw new NoSuchServiceException(ne);

		}

	}

	/**
	 * Forwards a scheduler shutdown to shutdownx. The steps here are the template that every
	 * operation below repeats with a different remote method and log label.
	 */
	public void shutdown() throws SchedulerGenericException {

		// Stays null if wrapping fails; in that case the remote call still goes ahead, with a null
		// context string.
		String ctx = null;

		// Installs a client context only when none is bound, so a context the caller already set
		// is wrapped as it is rather than replaced.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			// Produces the string that is passed as the last argument of every x method on the
			// remote controller.
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			// A wrapping failure is only printed to standard error and does not stop the
			// operation.
			e.printStackTrace();
		}

		// Taken after the context setup, so the logged TIME covers the remote call but not the
		// wrapping above.
		long start = System.currentTimeMillis();

		try {

			// The wrapped context string is appended after the operation's own arguments, the
			// position used by every x method in this class.
			schedulerController.shutdownx(ctx);

		} catch (EJBException ex) {

			// Unwraps the EJBException so that a RuntimeException raised by the controller reaches
			// the caller as its own type. An EJBException whose cause is checked or null is
			// rethrown unchanged, because instanceof on null is false.
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			// Runs on success and on failure alike, so failed calls are timed and logged too. The
			// stack walk below only happens when FINE logging is enabled.
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				// A new exception captures the current stack. Frame 0 is this method, whose class
				// name has no ".ui." segment, so the search lands on the nearest ui caller.
				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				// Stops at the first match. For a stack of shutdown, then a service class, then
				// a.b.ui.Page.onClick, the result is Page and onClick; a stack with no ui frame
				// leaves ste null.
				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				// Fills the placeholders {0} to {4} with the operation name, the fixed label
				// schedulerController, the ui class and method or the NON-UI placeholders, and the
				// elapsed milliseconds. For example, a start at 1000 and an end at 1250 logs
				// TIME:[250].
				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"shutdown",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Passes the task and trigger details unchanged to scheduleJobx, with the wrapped context as
	 * the third argument. A SchedulerGenericException from the controller is not caught here and
	 * propagates directly.
	 */
	public void scheduleJob(TaskDetail td, TriggerDetail trd)
			throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.scheduleJobx(td, trd, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}

		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"scheduleJob",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}
	}

	/**
	 * Forwards the string id to deleteScheduledTaskx without any checks, so handling of a null or
	 * unknown id is left to the remote controller.
	 */
	public void deleteScheduledTask(String taskId)
			throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.deleteScheduledTaskx(taskId, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"deleteScheduledTask",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}
	}

	/**
	 * Forwards the task, the trigger and the int type unchanged to updateScheduledTaskx; this
	 * delegate gives type no meaning of its own.
	 */
	public void updateScheduledTask(TaskDetail td, TriggerDetail trd, int type)
			throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.updateScheduledTaskx(td, trd, type, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"updateScheduledTask",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}
	}

	/**
	 * Sends one job name to pauseJobx. Unlike pause, which takes no argument, this call names a
	 * target.
	 */
	public void pauseJob(String jobName) throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.pauseJobx(jobName, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"pauseJob",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}
	}

	/**
	 * Sends one trigger name to pauseTriggerx, with the same context setup, exception unwrapping
	 * and timing as the other operations.
	 */
	public void pauseTrigger(String trigName) throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.pauseTriggerx(trigName, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"pauseTrigger",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}
	}

	/**
	 * Declares UnableToStopException rather than SchedulerGenericException. That checked exception
	 * from stopTaskx propagates uncaught, and the finally block still logs the time.
	 */
	public void stopTask(String taskID) throws UnableToStopException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.stopTaskx(taskID, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"stopTask",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Returns the remote flag directly. The finally block runs after isShutdownx has returned, so
	 * the logged time includes the whole remote call.
	 */
	public boolean isShutdown() throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			return schedulerController.isShutdownx(ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isShutdown",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Forwards expOrTries as given to insertScheduledTaskx; how it is interpreted is up to the
	 * controller.
	 */
	public void insertScheduledTask(TaskDetail td, TriggerDetail trd, int expOrTries)
			throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			// A null ctx from a failed wrap is sent here like any other value.
			schedulerController.insertScheduledTaskx(td, trd, expOrTries, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"insertScheduledTask",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Forwards the raw attribute map to insertTaskAttributesx, keyed by an int task id. The
	 * task-level operations above, such as stopTask and deleteScheduledTask, take string ids
	 * instead.
	 */
	public void insertTaskAttributes(int taskID, Map attrs)
			throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.insertTaskAttributesx(taskID, attrs, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"insertTaskAttributes",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Sends the map to updateTaskAttributesx with the same int id convention and the same
	 * exception handling as the insert variant.
	 */
	public void updateTaskAttributes(int taskID, Map attributes)
			throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.updateTaskAttributesx(taskID, attributes, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"updateTaskAttributes",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Sends the map to deleteTaskAttributesx. The map is passed through, not inspected, so whether
	 * an empty map has any effect is decided remotely.
	 */
	public void deleteTaskAttributes(int taskID, Map attributes)
			throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.deleteTaskAttributesx(taskID, attributes, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"deleteTaskAttributes",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Forwards the string task id to executeNowx and returns once that remote call returns.
	 */
	public void executeNow(String taskID) throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.executeNowx(taskID, ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"executeNow",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Sends no target, only the context string, to pausex, unlike pauseJob and pauseTrigger, which
	 * each name one target.
	 */
	public void pause() throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			schedulerController.pausex(ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"pause",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Like isShutdown, returns the remote boolean from isPausedx, and the logging in finally runs
	 * after that value has been computed.
	 */
	public boolean isPaused() throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			return schedulerController.isPausedx(ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"isPaused",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Returns whatever raw List getAllScheduledTaskx yields. The raw type fixes no element type,
	 * so callers cast the elements themselves.
	 */
	public List getAllScheduledTask() throws SchedulerGenericException {

		String ctx = null;

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}

		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {

			e.printStackTrace();
		}

		long start = System.currentTimeMillis();

		try {

			// Remote runtime failures while building the list reach the caller through the
			// unwrapping below, not as an empty list.
			return schedulerController.getAllScheduledTaskx(ctx);

		} catch (EJBException ex) {

			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");

			if (l.isLoggable(Level.FINE)) {

				StackTraceElement st[] = new Exception().getStackTrace();

				StackTraceElement ste = null;

				int i = 0;

				while (i < st.length && ste == null) {

					if (st[i].getClassName().contains(".ui.")) {
						ste = st[i];
					}

					i++;
				}

				l.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getAllScheduledTask",
								"schedulerController",
								ste != null ? ste.getClassName()
										: "NON-UI Class",
								ste != null ? ste.getMethodName()
										: "NON-UI Method",
								new Long(System.currentTimeMillis() - start) });

			}
		}

	}

	/**
	 * Replaces the controller for all later calls. It is required after the no-argument
	 * constructor and is the only way to set a controller without the JNDI lookup.
	 */
	public void setSchedulerController(
			SchedulerControllerExtended schedulerController) {
		this.schedulerController = schedulerController;
	}

	/**
	 * Rebuilds the delegate after deserialization, taking the controller from the Spring bean
	 * factory under the name SchedulerControllerEJB rather than through JNDI. A controller set
	 * through the setter before serialization is therefore replaced by that bean.
	 */
	private void readObject(ObjectInputStream aInputStream)
			throws IOException, ClassNotFoundException {
		// Runs first, so the default fields are consumed from the stream before the transient
		// field is filled in.
		aInputStream.defaultReadObject();

		// the transient controller is looked up again after deserialization
		schedulerController = SpringBeanFactory.getBean(
				"SchedulerControllerEJB", SchedulerControllerExtended.class);

	}

}
