/*
 * Client-side proxy for task-definition operations. Each public method makes sure a client context
 * is bound and wraps it into a string. It then forwards the call to the matching "x"-suffixed
 * method of the remote bean with that string appended, and rethrows a RuntimeException carried
 * inside an EJBException. When FINE logging is on, it also records the elapsed time and the
 * nearest calling frame from a ".ui." package. The remote reference comes from a JNDI lookup in
 * one constructor, from the setter, or from a Spring bean after deserialization; the no-arg
 * constructor leaves it null.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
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

public class TaskDefinitionOperationsIntfDelegate
	implements TaskDefinitionOperationsIntf, Serializable
{
	/**
	 * Transient because the remote reference is not serialized with the delegate; readObject
	 * fetches a new one, so the field is non-null again after deserialization.
	 */
	private transient TaskDefinitionOperationsIntfExtended taskDefinitionOperationsIntf;

	/**
	 * Leaves the remote reference null, so setTaskDefinitionOperationsIntf must be called before
	 * any operation or the forwarding line throws NullPointerException.
	 */
	public TaskDefinitionOperationsIntfDelegate()
		throws NoSuchServiceException
	{
	}

	/**
	 * Picks the lookup by server type: on WebSphere it looks up the remote interface name and
	 * narrows the result with PortableRemoteObject, as RMI-IIOP stubs require; elsewhere it does a
	 * typed lookup on the mapped name. A NamingException becomes NoSuchServiceException, so
	 * callers see a single failure type when the service can't be found.
	 */
	public TaskDefinitionOperationsIntfDelegate(JndiTemplate lookup)
		throws NoSuchServiceException
	{
		try {
			if (OIMPlatformFactory.isWebSphere()) {
				taskDefinitionOperationsIntf = (TaskDefinitionOperationsIntfExtended)PortableRemoteObject.narrow(lookup
					.lookup("Thor.API.Operations.TaskDefinitionOperationsIntfRemote"), TaskDefinitionOperationsIntfExtended.class);
			}
			else
			{
				taskDefinitionOperationsIntf = lookup.lookup("ejb.stateless.TaskDefinitionOperationsIntf#Thor.API.Operations.TaskDefinitionOperationsIntfRemote", TaskDefinitionOperationsIntfExtended.class);
			}
		}
		catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * Forwards lprov and mAttrs unchanged to getTaskDetailx; the other public operations below
	 * follow the same context, forward, unwrap and log sequence.
	 */
	public tcResultSet getTaskDetail(long lprov, Map mAttrs) throws tcAPIException, tcAPIException {
		// A client context is set only when none is bound, so a context the caller already set is
		// kept and used.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		// A failure to wrap the context is printed and swallowed, and the remote call then goes
		// ahead with a null context string.
		try {
			context = ContextManager.wrapContext();
		}
		catch (Exception cue) {
			cue.printStackTrace();
		}
		// Start time is taken before the remote call so that the logged time covers the round
		// trip.
		long mark = System.currentTimeMillis();
		try
		{
			return taskDefinitionOperationsIntf.getTaskDetailx(lprov, mAttrs, context);
		}
		catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;
		}
		finally
		{
			// Runs on success and on failure, so failed calls are timed as well; the stack capture
			// below is only paid for when FINE is enabled for this logger.
			Logger progLogger = Logger.getLogger("oracle.iam.clientperf");
			if (progLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement uiClass = null;

				// Stops at the first frame whose class name contains ".ui.". For example, with
				// frames delegate, service, then a class in a ".ui." package, that third frame's
				// class and method are logged.
				for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						uiClass = stackTrace[i];
					}
				}
				// Arguments fill the pattern in order: operation name, field name, UI class, UI
				// method, then elapsed milliseconds; "NON-UI Class" and "NON-UI Method" stand in
				// when no UI frame was found.
				progLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTaskDetail", "taskDefinitionOperationsIntf", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark) });
			}
		}
	}

	/**
	 * Same sequence as getTaskDetail, returning whatever getNamex yields for the wrapped context.
	 */
	public String getName()
		throws tcAPIException
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		}
		catch (Exception cue) {
			cue.printStackTrace();
		}
		long mark = System.currentTimeMillis();
		try
		{
			return taskDefinitionOperationsIntf.getNamex(context);
		}
		catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;
		}
		finally
		{
			Logger progLogger = Logger.getLogger("oracle.iam.clientperf");
			if (progLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement uiClass = null;

				for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						uiClass = stackTrace[i];
					}
				}
				progLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "taskDefinitionOperationsIntf", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark) });
			}
		}
	}

	/**
	 * Same sequence with no result; closex receives only the wrapped context.
	 */
	public void close()
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		}
		catch (Exception cue) {
			cue.printStackTrace();
		}
		long mark = System.currentTimeMillis();
		try
		{
			taskDefinitionOperationsIntf.closex(context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;
		}
		finally
		{
			Logger progLogger = Logger.getLogger("oracle.iam.clientperf");
			if (progLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement uiClass = null;

				for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						uiClass = stackTrace[i];
					}
				}

				progLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "taskDefinitionOperationsIntf", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark) });
			}
		}
	}

	/**
	 * The country is sent on its own with the wrapped context; language and variant travel through
	 * their own methods below.
	 */
	public void setCountry(String country)
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		}
		catch (Exception cue) {
			cue.printStackTrace();
		}
		long mark = System.currentTimeMillis();
		try
		{
			taskDefinitionOperationsIntf.setCountryx(country, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;
		}
		finally
		{
			Logger progLogger = Logger.getLogger("oracle.iam.clientperf");
			if (progLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement uiClass = null;

				for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						uiClass = stackTrace[i];
					}
				}

				progLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "taskDefinitionOperationsIntf", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark) });
			}
		}
	}

	/**
	 * Same sequence as setCountry, forwarding the language string unchanged.
	 */
	public void setLanguage(String language)
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		}
		catch (Exception cue) {
			cue.printStackTrace();
		}
		long mark = System.currentTimeMillis();
		try
		{
			taskDefinitionOperationsIntf.setLanguagex(language, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;
		}
		finally
		{
			Logger progLogger = Logger.getLogger("oracle.iam.clientperf");
			if (progLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement uiClass = null;

				for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						uiClass = stackTrace[i];
					}
				}

				progLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "taskDefinitionOperationsIntf", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark) });
			}
		}
	}

	/**
	 * Same sequence as setCountry, forwarding the variant string unchanged.
	 */
	public void setVariant(String variant)
	{
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		}
		catch (Exception cue) {
			cue.printStackTrace();
		}
		long mark = System.currentTimeMillis();
		try
		{
			taskDefinitionOperationsIntf.setVariantx(variant, context);
		} catch (EJBException e) {
			if ((e.getCause() instanceof RuntimeException)) {
				throw ((RuntimeException)e.getCause());
			}
			throw e;
		}
		finally
		{
			Logger progLogger = Logger.getLogger("oracle.iam.clientperf");
			if (progLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTrace = new Exception().getStackTrace();
				StackTraceElement uiClass = null;

				for (int i = 0; (i < stackTrace.length) && (uiClass == null); i++) {
					if (stackTrace[i].getClassName().contains(".ui.")) {
						uiClass = stackTrace[i];
					}
				}

				progLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "taskDefinitionOperationsIntf", uiClass != null ? uiClass.getClassName() : "NON-UI Class", uiClass != null ? uiClass.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark) });
			}
		}
	}

	/**
	 * Needed after the no-arg constructor; it also replaces any reference obtained by the JNDI
	 * constructor.
	 */
	public void setTaskDefinitionOperationsIntf(TaskDefinitionOperationsIntfExtended taskDefinitionOperationsIntf) {
		this.taskDefinitionOperationsIntf = taskDefinitionOperationsIntf;
	}

	/**
	 * Default fields are read first, then the transient reference is rebuilt from the Spring bean
	 * "TaskDefinitionOperationsIntfEJB", however the original instance obtained it.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		taskDefinitionOperationsIntf = SpringBeanFactory.getBean("TaskDefinitionOperationsIntfEJB", TaskDefinitionOperationsIntfExtended.class);
	}
}
