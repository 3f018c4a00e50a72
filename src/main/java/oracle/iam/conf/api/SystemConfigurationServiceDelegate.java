/*
 * A client-side proxy for system configuration operations. Each delegating method makes sure a
 * caller context exists and turns it into a string with ContextManager.wrapContext. It then
 * forwards the arguments, plus that string, to the matching "x" method of a
 * SystemConfigurationServiceExtended reference. Every delegating method uses the same wrapper: an
 * EJBException whose cause is a RuntimeException is replaced by that cause, and a finally block
 * logs the elapsed time and the nearest UI caller at FINE level. The reference lives in a
 * transient field, so it is set by the JNDI constructor or the setter, and set again by readObject
 * after deserialization.
 */
package oracle.iam.conf.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.conf.exception.InvalidDataLevelException;
import oracle.iam.conf.exception.InvalidSearchOptionException;
import oracle.iam.conf.exception.InvalidSystemPropertyValueException;
import oracle.iam.conf.exception.MissingRequiredValueException;
import oracle.iam.conf.exception.NoSuchSystemPropertyExistException;
import oracle.iam.conf.exception.StaleDataException;
import oracle.iam.conf.exception.SystemConfigurationManagementException;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.exception.SystemPropertyAlreadyExistException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements the public interface but calls the extended one, whose methods take the extra context
 * string as their last parameter.
 */
public class SystemConfigurationServiceDelegate implements SystemConfigurationService, Serializable
{
	/**
	 * Transient, so serialization skips it and readObject rebuilds it. It stays null after the
	 * no-argument constructor until setSystemConfigurationService is called.
	 */
	private transient SystemConfigurationServiceExtended systemConfigurationService;

	/**
	 * Leaves the service reference null, so setSystemConfigurationService must be called before
	 * any delegating method.
	 */
	public SystemConfigurationServiceDelegate() throws NoSuchServiceException
	{
	}

	/**
	 * Resolves the remote reference through the given JNDI template, with a lookup name that
	 * depends on the application server.
	 */
	public SystemConfigurationServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException
	{
		try
		{
			// When OIMPlatformFactory.isWebSphere() is true, the object bound under the interface
			// name is passed through PortableRemoteObject.narrow, the RMI-IIOP way to turn a stub
			// into the interface type. Otherwise the "ejb.stateless...#..." name is resolved and
			// typed directly by JndiTemplate.lookup(name, Class).
			if (OIMPlatformFactory.isWebSphere())
				this.systemConfigurationService = ((SystemConfigurationServiceExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.conf.api.SystemConfigurationServiceRemote"), SystemConfigurationServiceExtended.class));
			else
				this.systemConfigurationService = jndiTemplate.lookup("ejb.stateless.SystemConfigurationService#oracle.iam.conf.api.SystemConfigurationServiceRemote", SystemConfigurationServiceExtended.class);
		}
		catch (NamingException ne)
		{
			// Any naming failure, such as an unbound name, aborts construction with a
			// NoSuchServiceException that carries the NamingException as its cause.
			throw new NoSuchServiceException(ne);
		}
	}

	/**
	 * Paged search. startRow and endRow are passed through unchanged, so their exact meaning is
	 * defined by the remote searchx.
	 */
	public List search(SearchCriteria criteria, int startRow, int endRow) throws InvalidSearchOptionException
	{
		// A client context is installed only when none is bound, so an existing context is kept
		// rather than replaced.
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			// The context is turned into a string because it travels as a plain parameter of the
			// remote call. If wrapping fails, the stack trace is printed, ctx stays null, and it
			// is passed on as is.
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }	
		// The start time is taken after context setup, so the logged time covers the remote call
		// and the exception handling.
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.searchx(criteria, startRow, endRow,ctx);
		} catch (EJBException ee) {
			// Unwraps container-wrapped unchecked exceptions so callers see the server's own
			// RuntimeException. A null or checked cause fails the instanceof test, and then the
			// EJBException itself is rethrown. Declared checked exceptions from searchx are not
			// caught here and pass straight through.
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			// Runs after both success and failure, so every call is timed. The isLoggable check
			// keeps the stack walk off the path when FINE is disabled for this logger.
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				// A new exception captures the current stack. Its first frame is this method,
				// whose package has no ".ui.", so the loop stops at the first frame from a class
				// whose name contains ".ui.". For example, frames [Delegate.search,
				// a.ui.Page.load, ...] give UI:[a.ui.Page,load]. With no such frame, "NON-UI
				// Class" and "NON-UI Method" are logged.
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				// Placeholders {0} to {4} are filled by position: operation name, service label,
				// caller class, caller method and elapsed milliseconds. For example, a start of
				// 1000 and an end of 1250 log TIME:[250].
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"search",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Unpaged search that forwards the field set, ordering map and extra parameters unchanged.
	 * Context setup, unwrapping and timing match the paged search.
	 */
	public List search(SearchCriteria criteria, Set wantedFields, HashMap orderFields, Map additionalParams) throws InvalidSearchOptionException
	{
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.searchx(criteria,
					wantedFields, orderFields, additionalParams,ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"search",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Combines the field and ordering form with paging. The seven-argument searchx gets the rows
	 * after additionalParams and the context last.
	 */
	public List search(SearchCriteria criteria, Set wantedFields, HashMap orderFields, Map additionalParams, int startRow, int endRow) throws InvalidSearchOptionException
	{
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }	
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.searchx(criteria,
					wantedFields, orderFields, additionalParams, startRow,
					endRow,ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"search",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Single-key lookup. What comes back for an unknown key is decided by getSystemPropertyx; here
	 * only unchecked failures wrapped in EJBException are unwrapped.
	 */
	public SystemProperty getSystemProperty(String key) throws SystemConfigurationServiceException
	{
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }	
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.getSystemPropertyx(key,ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSystemProperty",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Even this variant installs a client context when none is bound and sends the wrapped context
	 * with the request.
	 */
	public SystemProperty getSystemPropertiesForUnauthenticatedUsers(String propertyname)
	  throws SystemConfigurationServiceException
	{
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }	
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.getSystemPropertiesForUnauthenticatedUsersx(propertyname,ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(
						Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getSystemPropertiesForUnauthenticatedUsers",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * The key and modifiedOn go to the remote side together. The returned long comes back
	 * unchanged from deleteSystemPropertyx.
	 */
	public long deleteSystemProperty(String key, Date modifiedOn) throws SystemConfigurationManagementException, NoSuchSystemPropertyExistException, StaleDataException, InvalidDataLevelException, InvalidSystemPropertyValueException, SystemConfigurationServiceException
	{
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }	
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.deleteSystemPropertyx(key,
					modifiedOn,ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"deleteSystemProperty",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Returns nothing. The finally block still logs "updateSystemProperty" with its time when the
	 * update throws.
	 */
	public void updateSystemProperty(SystemProperty systemProperty, Date modifiedOn)
			throws SystemConfigurationManagementException,
			NoSuchSystemPropertyExistException,
			SystemPropertyAlreadyExistException, StaleDataException,
			InvalidDataLevelException, InvalidSystemPropertyValueException,
			MissingRequiredValueException, SystemConfigurationServiceException {
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		long l = System.currentTimeMillis();
		try {
			this.systemConfigurationService.updateSystemPropertyx(
					systemProperty, modifiedOn, ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"updateSystemProperty",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Returns the long produced by addSystemPropertyx. Declared checked exceptions propagate
	 * untouched, and only EJBException is intercepted.
	 */
	public long addSystemProperty(SystemProperty prop) throws SystemConfigurationManagementException, SystemPropertyAlreadyExistException, MissingRequiredValueException, SystemConfigurationServiceException
	{
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }	
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.addSystemPropertyx(prop,ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"addSystemProperty",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Declares no checked exceptions, so every failure reaches callers unchecked: either the
	 * unwrapped RuntimeException or the EJBException itself.
	 */
	public List getAllSystemProperties()
	{
		if (ContextManager.getContext() == null)
		{
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try
		{
			ctx = ContextManager.wrapContext();
		}
		catch (Exception exp)
		{
	        exp.printStackTrace();
	    }	
		long l = System.currentTimeMillis();
		try {
			return this.systemConfigurationService.getAllSystemPropertiesx(ctx);
		} catch (EJBException ee) {
			if (ee.getCause() instanceof RuntimeException) {
				throw ((RuntimeException) ee.getCause());
			}
			throw ee;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if (logger.isLoggable(Level.FINE)) {
				StackTraceElement[] elements = new Exception().getStackTrace();
				StackTraceElement matchedElem = null;
				for (int i = 0; (i < elements.length) && (matchedElem == null); i++) {
					if (elements[i].getClassName().contains(".ui.")) {
						matchedElem = elements[i];
					}
				}
				logger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] {
								"getAllSystemProperties",
								"systemConfigurationService",
								matchedElem != null ? matchedElem
										.getClassName() : "NON-UI Class",
								matchedElem != null ? matchedElem
										.getMethodName() : "NON-UI Method",
								Long.valueOf(System.currentTimeMillis() - l) });
			}
		}
	}

	/**
	 * Injection point for the no-argument constructor. It also replaces any reference set by the
	 * JNDI constructor, and the value is not serialized.
	 */
	public void setSystemConfigurationService(SystemConfigurationServiceExtended systemConfigurationService) {
		this.systemConfigurationService = systemConfigurationService;
	}

	/**
	 * Deserialization hook that ObjectInputStream calls in place of default reading.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Reads the default field state first so the stream stays in step before the reference is
		// rebuilt.
		in.defaultReadObject();

		// The service reference is transient; look it up again after deserialization.
		this.systemConfigurationService = SpringBeanFactory.getBean("SystemConfigurationServiceEJB", SystemConfigurationServiceExtended.class);
	}
}
