/*
 * Client-side delegate that implements the scheduler task operations by forwarding each call to a
 * remote bean held in one field. Every operation follows the same path: make sure a caller context
 * exists, turn it into a string with ContextManager.wrapContext, and call the bean's matching "x"
 * method with that string added as the last argument. EJBExceptions are unwrapped so that a
 * runtime cause reaches the caller as itself. A finally block logs the elapsed time, along with
 * the first calling frame from a ".ui." class, to the "oracle.iam.clientperf" logger at FINE. The
 * bean comes from a JNDI lookup, from the setter, or from a Spring bean when an instance is
 * deserialized.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.DuplicateScheduleTaskAttributeException;
import Thor.API.Exceptions.DuplicateScheduleTaskException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcNoSuchTaskAttributeException;
import Thor.API.Exceptions.tcScheduledTaskNotFoundException;
import Thor.API.tcResultSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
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
 * Marked Serializable, but the remote reference it wraps is never written out; readObject binds a
 * new one, so a copied delegate does not share its target with the original.
 */
public class tcSchedulerOperationsIntfDelegate implements tcSchedulerOperationsIntf, Serializable{
	
	/**
	 * The remote bean that every operation calls. It is transient, so it is null right after
	 * deserialization until readObject fills it. It is also null after the no-argument constructor
	 * until settcSchedulerOperationsIntf is called. Any operation that runs while it is null fails
	 * with a NullPointerException at the forwarding call.
	 */
	private transient tcSchedulerOperationsIntfExtended tcSchedulerOperationsIntf;
	
	/**
	 * Leaves the remote bean unset; the caller must supply one through
	 * settcSchedulerOperationsIntf before calling any operation.
	 */
	public tcSchedulerOperationsIntfDelegate() throws NoSuchServiceException{
	}
	
	/**
	 * Binds the delegate to the remote scheduler bean through the given JNDI template. The JNDI
	 * name and the lookup style depend on which application server the platform factory reports.
	 */
	public tcSchedulerOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
	    try {
	      // The two branches differ in both the JNDI name and the conversion step, so a new server
	      // type needs its own branch rather than a change to either name.
	      if (OIMPlatformFactory.isWebSphere()) {
	        // On this server the looked-up object is a remote stub that needs
	        // PortableRemoteObject.narrow before it can be cast to the extended interface; a plain
	        // cast can fail with ClassCastException.
	        this.tcSchedulerOperationsIntf = (tcSchedulerOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcSchedulerOperationsIntfRemote"), tcSchedulerOperationsIntfExtended.class);
	      } else {
	        // Here the template does the lookup and the type conversion in one call, using the
	        // mapped name made of the bean name, "#", and the remote interface name.
	        this.tcSchedulerOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcSchedulerOperationsIntf#Thor.API.Operations.tcSchedulerOperationsIntfRemote", tcSchedulerOperationsIntfExtended.class);
	      }
	    } catch (NamingException ne) {
	      // A failed lookup is rethrown as NoSuchServiceException with the NamingException as its
	      // cause, so callers handle a single exception type for an unreachable service.
	      throw new NoSuchServiceException(ne);
	    }
	}
	
	/**
	 * Updates the schedule task with key taskKey using the given attribute map. The remote bean
	 * does the work, and its checked exceptions pass through to the caller unchanged because only
	 * EJBException is caught.
	 */
	@Override
	public void updateScheduleTask(long taskKey, Map attributes)
			throws tcAPIException, tcScheduledTaskNotFoundException,
			tcInvalidAttributeException, tcAttributeMissingException,
			tcAPIException {

		// Creates a client context only when none is bound, so an existing caller identity is
		// reused rather than replaced.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			// Turns the current context into a string so the remote side can rebuild the caller's
			// context; the same wrapping step appears in every operation below.
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			// A failed wrap is only printed, not thrown, so contextString stays null and the
			// remote call below still goes ahead with a null context string.
			e1.printStackTrace();
		}

		// The timer starts after the context has been prepared, so the logged time covers only the
		// remote call and the logging step itself.
		long begTime = System.currentTimeMillis();
		try {
			// The key and the map are passed unchanged; any validation of the attributes happens
			// on the remote side.
			tcSchedulerOperationsIntf.updateScheduleTaskx(taskKey, attributes,
					contextString);
		} catch (EJBException e1) {
			// Containers wrap runtime failures from a bean in EJBException. Rethrowing the cause
			// lets callers catch the original runtime type. For example, an
			// IllegalArgumentException wrapped in EJBException reaches the caller as that
			// IllegalArgumentException.
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			// If the cause is absent or is a checked exception, the EJBException itself is
			// rethrown unchanged.
			throw e1;
		} finally {
			// This block runs after success and after failure alike, so failed calls are timed and
			// logged too.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			// The stack capture and the string building below only happen when FINE is enabled for
			// this logger, so they cost nothing while performance logging is off.
			if (perfLogger.isLoggable(Level.FINE)) {
				// The exception is never thrown; it is created only to read the current call
				// stack, and frame zero is this method.
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				// The loop stops at the first match, which is the innermost caller whose class
				// name contains ".ui.". For the frames [this delegate, a.ui.TaskPage.save,
				// a.ui.Base.run] it picks a.ui.TaskPage.save, because the delegate's own package
				// name does not contain ".ui.".
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"updateScheduleTask",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Updates one attribute, identified by taskAttrKey, of the schedule task taskKey. It follows
	 * the same context, unwrap and timing steps as updateScheduleTask.
	 */
	@Override
	public void updateScheduleTaskAttribute(long taskAttrKey, long taskKey,
			Map attributes) throws tcAPIException,
			tcScheduledTaskNotFoundException, tcNoSuchTaskAttributeException,
			tcAPIException {

		// Same guard as in every operation: a context is created only when none is bound to the
		// current thread.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		// As above, the elapsed time excludes context setup; it is logged as a Long number of
		// milliseconds in placeholder {4} of the log format.
		long begTime = System.currentTimeMillis();
		try {
			// The attribute key comes before the task key in the remote call, matching this
			// method's own parameter order.
			tcSchedulerOperationsIntf.updateScheduleTaskAttributex(taskAttrKey,
					taskKey, attributes, contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"updateScheduleTaskAttribute",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Returns the attributes of one schedule task as a result set exactly as the remote bean
	 * produced it.
	 */
	@Override
	public tcResultSet getScheduleTaskAttributes(long taskKey)
			throws tcAPIException, tcScheduledTaskNotFoundException,
			tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		// Elapsed time is measured from here until the finally block runs, after the return value
		// has been computed.
		long begTime = System.currentTimeMillis();
		try {
			// Because the return sits inside try, the finally block still logs before the result
			// reaches the caller.
			return tcSchedulerOperationsIntf.getScheduleTaskAttributesx(
					taskKey, contextString);
		} catch (EJBException e1) {
			// Only EJBException is intercepted; a tcScheduledTaskNotFoundException from the bean
			// goes straight through.
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getScheduleTaskAttributes",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Creates a schedule task from the attribute map and returns the long key that the remote bean
	 * assigned to it.
	 */
	@Override
	public long createScheduleTask(Map attributes)
			throws tcAPIException, tcAttributeMissingException,
			DuplicateScheduleTaskException, tcInvalidAttributeException,
			tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			// If wrapping fails here, the creation still proceeds with a null context string, as
			// in every operation.
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// The key is passed straight through; the delegate keeps no record of tasks it
			// created.
			return tcSchedulerOperationsIntf.createScheduleTaskx(attributes,
					contextString);
		} catch (EJBException e1) {
			// Duplicate or missing attribute conditions are checked exceptions and are not
			// affected by this unwrapping.
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"createScheduleTask",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Adds an attribute to the schedule task taskKey and returns the new attribute's key from the
	 * remote bean.
	 */
	@Override
	public long addScheduleTaskAttribute(long taskKey,
			Map attributes) throws tcAPIException,
			tcInvalidAttributeException,
			DuplicateScheduleTaskAttributeException, tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// As with createScheduleTask, the delegate does not cache the returned key or the
			// attribute map.
			return tcSchedulerOperationsIntf.addScheduleTaskAttributex(taskKey,
					attributes, contextString);
		} catch (EJBException e1) {
			// A runtime cause is thrown in place of its EJBException wrapper, the same rule as in
			// the other operations.
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"addScheduleTaskAttribute",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Searches schedule tasks using the criteria map and returns the remote result set.
	 */
	@Override
	public tcResultSet findScheduleTasks(Map criteria)
			throws tcAPIException, tcAPIException {

		// Even read-only searches set up a client context, because the remote call always expects
		// a context string.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// The criteria map goes to the remote bean unchanged; how empty or null criteria are
			// matched is decided there.
			return tcSchedulerOperationsIntf.findScheduleTasksx(criteria,
					contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"findScheduleTasks",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Searches schedule task attributes by the criteria map and returns the remote result set.
	 */
	@Override
	public tcResultSet findScheduleTaskAttributes(Map criteria)
			throws tcAPIException, tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// The only difference from findScheduleTasks is the remote method called; the context,
			// error and timing steps are identical.
			return tcSchedulerOperationsIntf.findScheduleTaskAttributesx(
					criteria, contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"findScheduleTaskAttributes",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Deletes one schedule task attribute by its key through the remote bean.
	 */
	@Override
	public void deleteScheduleTaskAttribute(long taskAttrKey)
			throws tcAPIException, tcNoSuchTaskAttributeException,
			tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// No local state changes on deletion; a missing attribute is reported by the bean
			// through tcNoSuchTaskAttributeException.
			tcSchedulerOperationsIntf.deleteScheduleTaskAttributex(
					taskAttrKey, contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"deleteScheduleTaskAttribute",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Deletes the schedule task taskKey through the remote bean.
	 */
	@Override
	public void deleteScheduleTask(long taskKey) throws tcAPIException,
			tcScheduledTaskNotFoundException, tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// The task key alone identifies what to delete; any handling of the task's attributes
			// is left to the remote side.
			tcSchedulerOperationsIntf.deleteScheduleTaskx(taskKey,
					contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"deleteScheduleTask",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Looks up schedule task classes using the criteria map and the array of type names, returning
	 * the remote result set.
	 */
	@Override
	public tcResultSet findScheduleTaskClassesFiltered(
			Map criteria, String[] types) throws tcAPIException,
			tcInvalidAttributeException, tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// The types array is passed through as is, without being copied or checked for null or
			// emptiness.
			return tcSchedulerOperationsIntf.findScheduleTaskClassesFilteredx(
					criteria, types, contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"findScheduleTaskClassesFiltered",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Returns the name reported by the remote bean, fetched on every call rather than cached.
	 */
	@Override
	public String getName() throws tcAPIException {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// Like every other operation, this call carries the wrapped context string as its only
			// argument.
			return tcSchedulerOperationsIntf.getNamex(contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"getName",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Forwards close to the remote bean with the wrapped context. The local reference is left in
	 * place, so the delegate does not block later calls.
	 */
	@Override
	public void close() {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// Being a void method without checked exceptions, close can only fail with a runtime
			// exception, either the unwrapped cause or an EJBException.
			tcSchedulerOperationsIntf.closex(contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"close",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Sends the country value to the remote bean; nothing is stored in this delegate.
	 */
	@Override
	public void setCountry(String country) {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// The country string is forwarded unchanged, including null.
			tcSchedulerOperationsIntf.setCountryx(country, contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"setCountry",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Sends the language value to the remote bean with the wrapped context; this object keeps no
	 * locale state.
	 */
	@Override
	public void setLanguage(String language) {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// The language string is forwarded as given; checking or combining it with the country
			// is left to the bean.
			tcSchedulerOperationsIntf.setLanguagex(language, contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"setLanguage",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}

	/**
	 * Sends the variant value to the remote bean with the wrapped context.
	 */
	@Override
	public void setVariant(String variant) {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String contextString = null;
		try {
			contextString = ContextManager.wrapContext();
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		long begTime = System.currentTimeMillis();
		try {
			// As with the country and the language, the delegate keeps no copy of the variant.
			tcSchedulerOperationsIntf.setVariantx(variant, contextString);
		} catch (EJBException e1) {
			if (e1.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e1.getCause();
			}
			throw e1;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");

			if (perfLogger.isLoggable(Level.FINE)) {
				Exception uituTrace = new Exception();
				StackTraceElement[] stackTraceElements = uituTrace
						.getStackTrace();
				StackTraceElement uiClassMethodTrace = null;
				for (int i = 0; (i < stackTraceElements.length)
						&& (uiClassMethodTrace == null); ++i) {
					if (stackTraceElements[i].getClassName().contains(".ui.")) {
						uiClassMethodTrace = stackTraceElements[i];
					}
				}
				//for different branding the packages are in a different structure
				//so at times the .ui. can not be found thus the non-ui message
				perfLogger
						.log(Level.FINE,
								"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
								new Object[] {
										"setVariant",
										"tcSchedulerOperationsIntf",
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getClassName()) : ("NON-UI Class")),
										((uiClassMethodTrace != null) ? (uiClassMethodTrace
												.getMethodName()) : ("NON-UI Method")),
										Long
												.valueOf(System
														.currentTimeMillis()
														- begTime) });
			}
		}
	}
	
	/**
	 * Replaces the remote bean used by every later call, including on a delegate built through the
	 * JNDI constructor.
	 */
	public void settcSchedulerOperationsIntf(tcSchedulerOperationsIntfExtended obj){
		this.tcSchedulerOperationsIntf = obj;
	}
	
    /**
     * Custom deserialization hook: it restores the default fields and then rebinds the transient
     * remote bean.
     */
    private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException {
    	// This reads the non-transient state written by default serialization; the remote bean
    	// field is not part of that state.
    	aStream.defaultReadObject();
        // The remote bean is fetched by name from the Spring bean factory rather than through a
        // JNDI lookup. A deserialized delegate therefore uses that bean even if it was built with
        // the JNDI constructor or the setter.
        this.tcSchedulerOperationsIntf = 
          SpringBeanFactory.getBean("tcSchedulerOperationsIntfEJB", tcSchedulerOperationsIntfExtended.class);
    }

}
