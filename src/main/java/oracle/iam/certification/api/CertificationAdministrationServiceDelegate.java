/*
 * Client-side proxy for the certification administration service: each call of the service
 * interface is forwarded to the matching "x"-suffixed method of an extended remote interface,
 * together with a serialized copy of the platform context. The remote reference comes from one of
 * three places: a JNDI lookup in one constructor, the setter, or the Spring bean factory when an
 * instance is deserialized, because the field holding it is transient. Every forwarding method
 * follows the same order. It makes sure a context exists, wraps it into a string, times the remote
 * call, and unwraps runtime causes from EJBException. In a finally block it then logs the elapsed
 * time at FINE, together with the nearest caller on the stack whose class lies in a ".ui."
 * package.
 */
package oracle.iam.certification.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.certification.exception.AlreadyExistsException;
import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.vo.CertificationDefinition;
import oracle.iam.certification.vo.EventListener;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.certification.vo.RiskConfiguration;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.scheduler.vo.Trigger;

import org.springframework.jndi.JndiTemplate;

/**
 * Implements the public interface but holds the extended one, whose methods take the serialized
 * context as an extra last argument. Being Serializable lets the delegate be written out with
 * objects that hold it; readObject restores the one field that is not written.
 */
public class CertificationAdministrationServiceDelegate
		implements CertificationAdministrationService, Serializable {

	/**
	 * The single collaborator shared by every method. Because it is transient, it is not written
	 * with the delegate and must be re-fetched in readObject. After the no-argument constructor it
	 * stays null until the setter runs. A forwarding method called in that state fails with a
	 * NullPointerException at the remote call, which is not caught and passes through the finally
	 * block like any other error.
	 */
	private transient CertificationAdministrationServiceExtended certificationAdministrationService;

	/**
	 * Leaves the service reference unset, so setCertificationAdministrationService must run before
	 * any API method is used. Nothing in this body throws the declared NoSuchServiceException.
	 */
	public CertificationAdministrationServiceDelegate()
			throws NoSuchServiceException {
	}

	/**
	 * Resolves the remote service eagerly through the given JNDI template and picks the lookup
	 * style by the server platform. A failed lookup reaches the caller as NoSuchServiceException
	 * rather than as a naming exception.
	 */
	public CertificationAdministrationServiceDelegate(JndiTemplate jndiTemplate)
			throws NoSuchServiceException {
		// Only NamingException is caught, so any other failure from the lookup or the cast leaves
		// this constructor unwrapped.
		try {
			if (OIMPlatformFactory.isWebSphere()) {
				// On WebSphere the remote interface is looked up and narrowed
				// to the extended interface.
				Object certificationAdministrationServiceRemote =
						jndiTemplate.lookup(
								CertificationAdministrationServiceRemote.class.getName());
				
				// PortableRemoteObject.narrow is the standard RMI-IIOP way to convert a looked-up
				// stub to an interface type, where a plain cast may fail. Narrow throws
				// ClassCastException if the object cannot be converted to the extended interface.
				// The name looked up is the remote interface's fully qualified class name, while
				// the target type is the extended interface.
				certificationAdministrationService =
						(CertificationAdministrationServiceExtended) PortableRemoteObject
								.narrow(
										certificationAdministrationServiceRemote,
										CertificationAdministrationServiceExtended.class);
			} else {
				// The name is built from a fixed prefix, a '#', and the remote interface's fully
				// qualified class name. Spring's typed lookup then checks the bound object against
				// the extended interface and throws a NamingException subtype if it is not
				// assignable, which the catch below turns into NoSuchServiceException.
				certificationAdministrationService = jndiTemplate.
						lookup("ejb.stateless.CertificationAdministrationService#" + 
									CertificationAdministrationServiceRemote.class.getName(), 
								CertificationAdministrationServiceExtended.class);
				
			}

		} catch (NamingException e) {
			// Both branches end here on a naming failure, and the original exception is kept as
			// the cause. A ClassCastException from narrow is not a NamingException, so it does not
			// come through here.
			throw new NoSuchServiceException(e);
		}
	}

	/**
	 * This API loads the Certification configuration.
	 * 
	 * @return IDCConfiguration
	 */
	@Override
	public IDCConfiguration loadCertificationConfiguration()
			throws CertificationEngineException {

		// Only a missing context triggers ClientContextSetter, so a context that is already
		// present is wrapped as is and never replaced. This check must come before wrapContext so
		// that there is something to serialize.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		// Starts as null so that, if wrapping fails, the remote call still goes ahead and receives
		// null as its context argument.
		String serializedContext = null;
		try {
			// The string produced here is what carries the caller's context to the server side. It
			// is the last argument of the remote call below.
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			// Any exception from wrapping is only printed to standard error and the method carries
			// on. A wrapping failure is therefore visible only in that output and in however the
			// remote side treats a null context.
			ex.printStackTrace();
		}

		// Taken after the context work, so the logged time excludes context setup. The end time is
		// read only while the log arguments are built, after the stack walk, so the figure covers
		// the remote call plus that walk.
		long begin = System.currentTimeMillis();
		try {
			// This remote method takes only the context. The result is returned as it comes back,
			// with no check or copy here, and the finally block still runs before the caller
			// receives it.
			return certificationAdministrationService.loadCertificationConfigurationx(serializedContext);
		} catch (EJBException ej) {
			// EJB containers wrap runtime exceptions thrown by a bean in EJBException. Rethrowing
			// the cause gives callers the original exception type instead of the wrapper. When the
			// cause is null or a checked exception, instanceof is false and the EJBException
			// itself propagates. Declared checked exceptions are not caught at all and reach the
			// caller unchanged.
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			// Rethrows the same EJBException object, so its stack trace and cause are kept.
			throw ej;
		} finally {
			// Runs after success and after any exception, so failed calls are timed too. The
			// logger is fetched by name on each call. Everything below is skipped unless FINE is
			// enabled for that logger, which keeps the stack walk out of normal runs.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// The level check guards the costly stack capture; with FINE off, the only extra work
			// per call is the two clock reads and this test.
			if (perfLogger.isLoggable(Level.FINE)) {
				// The exception is created only to capture the current call stack and is never
				// thrown. Its top frame is normally this delegate method, whose package has no
				// ".ui." segment, so in effect the search starts at the direct caller.
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				// The loop condition stops at the first match, so the nearest UI frame is
				// reported, not the outermost one. Example: the frames [this method,
				// a.b.ui.Page.save, a.b.ui.Shell.run] give callingClass a.b.ui.Page with method
				// save. If no frame matches, callingClass stays null.
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					// A plain substring test on the fully qualified class name. Any class in a
					// package segment named ui matches, whatever layer it belongs to; "builder" or
					// "guide" do not match because the dots are part of the pattern.
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Example: a call from a.b.ui.Page.save with begin 1000 and end 1250 logs
				// "[PerfDebug]
				// API:[loadCertificationConfiguration,certificationAdministrationService]
				// UI:[a.b.ui.Page,save]  TIME:[250]". With no UI caller, the UI part reads "NON-UI
				// Class,NON-UI Method". The logging formatter applies MessageFormat, which formats
				// the Long with locale grouping, so 1250 ms shows as 1,250 in an English locale.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "loadCertificationConfiguration",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API saves the Certification Configuration details.
	 * 
	 * @param idcconfiguration
	 */

	@Override
	public void saveCertificationConfiguration(
			IDCConfiguration idcconfiguration)
			throws CertificationEngineException {

		// Same sequence as loadCertificationConfiguration. The configuration object is forwarded
		// untouched, and since nothing is returned, only an exception reports a failed save.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The configuration comes first and the serialized context last, the argument order
			// every x method in this class uses.
			certificationAdministrationService.saveCertificationConfigurationx(idcconfiguration,
					serializedContext);
		} catch (EJBException ej) {
			// A runtime failure raised while saving on the server reaches the caller as its own
			// type, not wrapped in an EJBException.
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			// The first bracket pair holds this method's name and a constant service label that is
			// the same in every method. The label therefore identifies the delegate, not the
			// remote implementation.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "saveCertificationConfiguration",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API saves the Certification Risk Configuration.
	 * 
	 * @param riskconfiguration
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */

	@Override
	public void saveRiskConfiguration(RiskConfiguration riskconfiguration)
			throws CertificationEngineException {

		// Forwards the risk configuration in the same way as the general configuration save; there
		// is no validation or null check on the argument here.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// Passes the risk configuration and then the context. Whatever the server does with a
			// null configuration decides the outcome.
			certificationAdministrationService.saveRiskConfigurationx(riskconfiguration,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			// Logged under "saveRiskConfiguration". A failed save is timed and logged just like a
			// successful one, because this block is in finally.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "saveRiskConfiguration",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API loads the Certification Risk Configuration.
	 * 
	 * @return RiskConfiguration
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */

	@Override
	public RiskConfiguration loadRiskConfiguration()
			throws CertificationEngineException {

		// Reads the risk configuration. The object comes straight from the remote call; the
		// delegate neither caches it nor returns a copy.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// With no arguments but the context, this call's result depends only on server state
			// and on the wrapped context.
			return certificationAdministrationService.loadRiskConfigurationx(serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			// Logged under "loadRiskConfiguration"; the time includes the stack walk only when
			// FINE is on.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "loadRiskConfiguration",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API saves the Certification Definition details.
	 * 
	 * @param certificationdefinition
	 * @return Long
	 * @throws oracle.iam.certification.exception.InvalidArgumentException
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 * @throws oracle.iam.certification.exception.AlreadyExistsException
	 */

	@Override
	public Long saveCertificationDefinition(
			CertificationDefinition certificationdefinition)
			throws InvalidArgumentException, CertificationEngineException,
			AlreadyExistsException {

		// Declares three checked exceptions. None is caught here, so InvalidArgumentException and
		// AlreadyExistsException from the server reach the caller directly. Only runtime causes
		// get unwrapped from EJBException.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The Long returned by the server is passed back unchanged.
			return certificationAdministrationService.saveCertificationDefinitionx(certificationdefinition,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			// Logged under "saveCertificationDefinition". A save rejected with
			// AlreadyExistsException still produces a timing line here.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "saveCertificationDefinition",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This loads the Certification Definition information.
	 * 
	 * @param name
	 * @return CertificationDefinition
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public CertificationDefinition loadCertificationDefinition(String name)
			throws CertificationEngineException {

		// Looks a definition up by name. The name goes to the server as given, with no trimming or
		// null check in this delegate.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// Overload resolution picks the String form of the remote method because the argument
			// is statically a String.
			return certificationAdministrationService.loadCertificationDefinitionx(name,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logs the same API name as the Long-key overload below, so performance lines from
				// the two lookups cannot be told apart by name alone.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "loadCertificationDefinition",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This loads the Certification Definition information.
	 * 
	 * @param key
	 * @return CertificationDefinition
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public CertificationDefinition loadCertificationDefinition(Long key)
			throws CertificationEngineException {

		// Looks a definition up by numeric key. This is the overload callers reach with a Long,
		// including a null Long typed as Long.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The Long argument selects the key-based remote method. A caller passing a literal
			// null would have to cast it to pick this overload on the public interface as well.
			return certificationAdministrationService.loadCertificationDefinitionx(key,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Shares its logged name with the name-based lookup; only the caller frame and the
				// timing distinguish the two.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "loadCertificationDefinition",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Returns the Certification Definitions based on the type specified.
	 * 
	 * @param definitiontype
	 * @param sAttributes
	 * @param parameters
	 * @return List
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public List findCertificationDefinitionsByType(Integer definitiontype,
			Set sAttributes, Map parameters)
			throws CertificationEngineException {

		// The type, the attribute set and the parameter map pass through in that order, with the
		// context appended as a fourth argument. The raw collection types mean element types are
		// not checked on this side.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The returned raw List is handed back as received, so its element type is whatever
			// the server sends.
			return certificationAdministrationService.findCertificationDefinitionsByTypex(definitiontype,
					sAttributes, parameters, serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "findCertificationDefinitionsByType".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "findCertificationDefinitionsByType",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Returns the Certification Definitions based on the search criteria.
	 * 
	 * @param sc
	 * @param sAttributes
	 * @param sortBy
	 * @return List
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public List findCertificationDefinitions(SearchCriteria sc,
			Set sAttributes, Map sortBy) throws CertificationEngineException {

		// Searches definitions by criteria. The criteria, requested attributes and sort map are
		// forwarded unchanged, and any interpretation of them happens on the server.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The context always comes last, after the sort map, which keeps the public argument
			// order intact.
			return certificationAdministrationService.findCertificationDefinitionsx(sc,
					sAttributes, sortBy, serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "findCertificationDefinitions", a different name from the by-type
				// search above.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "findCertificationDefinitions",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Deletes the Certification Definition based on the certificationKey
	 * specified.
	 * 
	 * @param key
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public void deleteCertificationDefinition(Long key)
			throws CertificationEngineException {

		// Deletes by key and returns nothing, so success is signalled only by the absence of an
		// exception.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The key is forwarded unchanged; no existence check is done here before the delete.
			certificationAdministrationService.deleteCertificationDefinitionx(key, serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "deleteCertificationDefinition". The closing brace after this block
				// is followed by an empty line but no further work.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "deleteCertificationDefinition",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}

	}

	/**
	 * Returns the total count of Certification Definition based on the search
	 * criteria.
	 * 
	 * @param sc
	 * @return Long
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public Long getCertificationDefinitionCount(SearchCriteria sc)
			throws CertificationEngineException {

		// Returns the server's count as a Long object rather than a primitive, passed through
		// without unboxing.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The same SearchCriteria object a caller might pass to findCertificationDefinitions
			// can be used here to count matches.
			return certificationAdministrationService.getCertificationDefinitionCountx(sc,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "getCertificationDefinitionCount".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCertificationDefinitionCount",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Creates the given Event Listener.
	 * 
	 * @param eventListener
	 * @return oracle.iam.certification.vo.EventListener
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 * @throws AlreadyExistsException
	 */

	@Override
	public EventListener createEventListener(EventListener eventListener)
			throws CertificationEngineException, AlreadyExistsException {

		// Creates a listener and returns the EventListener object the server sends back. Callers
		// should use that returned object, not the argument, for any state the server fills in.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// AlreadyExistsException from the server is not caught here and reaches the caller as
			// a checked exception.
			return certificationAdministrationService.createEventListenerx(eventListener,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "createEventListener".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "createEventListener",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Updates the given Event Listener.
	 * 
	 * @param eventListener
	 * @return oracle.iam.certification.vo.EventListener
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */

	@Override
	public EventListener updateEventListener(EventListener eventListener)
			throws CertificationEngineException {

		// Updates a listener; unlike create, it declares no AlreadyExistsException.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// Returns the server's version of the listener after the update.
			return certificationAdministrationService.updateEventListenerx(eventListener,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "updateEventListener".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "updateEventListener",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Deletes an Event Listener for the name specified.
	 * 
	 * @param name
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */

	@Override
	public void deleteEventListener(String name)
			throws CertificationEngineException {

		// Deletes a listener by its name, not by a numeric key as definitions are.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// Nothing is returned, so callers learn of a missing listener only if the server
			// throws.
			certificationAdministrationService.deleteEventListenerx(name, serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "deleteEventListener".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "deleteEventListener",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Loads the Event Listener for the name specified.
	 * 
	 * @param name
	 * @return oracle.iam.certification.vo.EventListener
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */

	@Override
	public EventListener loadEventListener(String name)
			throws CertificationEngineException {

		// Loads a listener by name. The name string is forwarded exactly as given.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The returned EventListener comes straight from the remote call.
			return certificationAdministrationService.loadEventListenerx(name,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "loadEventListener".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "loadEventListener",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API checks if the Event Listener whose name is specified exists.
	 * 
	 * @param name
	 * @return boolean
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public boolean isExistingEventListener(String name)
			throws CertificationEngineException {

		// Checks for a listener's existence by name and returns a primitive boolean.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The boolean result is returned directly; no local lookup or caching is involved.
			return certificationAdministrationService.isExistingEventListenerx(name,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "isExistingEventListener".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "isExistingEventListener",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API finds the active list of Event Listeners within the system.
	 * 
	 * @return List
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public List findAllActiveEventListeners()
			throws CertificationEngineException {

		// Lists only active listeners. The filtering is done entirely by the server; this delegate
		// passes no criteria besides the context.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The raw List result is returned as received.
			return certificationAdministrationService.findAllActiveEventListenersx(serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "findAllActiveEventListeners".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "findAllActiveEventListeners",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API finds the list of Event Listeners within the system.
	 * 
	 * @return List
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public List findAllEventListeners() throws CertificationEngineException {

		// Lists all listeners with no criteria. Only the context is sent.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// Calls the no-criteria remote overload; the criteria-based overload below calls a
			// different remote method with the same name.
			return certificationAdministrationService.findAllEventListenersx(serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "findAllEventListeners", the same name as the criteria overload
				// below.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "findAllEventListeners",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API finds the list of Event Listeners matching the Search Criteria
	 * specified.
	 * 
	 * @return List
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public List findAllEventListeners(SearchCriteria sc, Set sAttributes,
			HashMap sortConditions) throws CertificationEngineException {

		// The criteria overload. Its sort conditions are declared as HashMap rather than Map, so
		// callers must pass that concrete class.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The criteria, attributes and sort conditions are forwarded in order, and the context
			// is appended last.
			return certificationAdministrationService.findAllEventListenersx(sc, sAttributes,
					sortConditions, serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Shares its logged name with the no-argument listing, so only the caller frame
				// and the timing separate them in the log.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "findAllEventListeners",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API retrieves the count of all the EventListeners that satisfy the
	 * given criteria.
	 * 
	 * @param criteria
	 * @return Long
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public Long getEventListenerCount(SearchCriteria criteria)
			throws CertificationEngineException {

		// Counts listeners matching the criteria and returns the server's Long.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The criteria object is not inspected or copied here.
			return certificationAdministrationService.getEventListenerCountx(criteria,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "getEventListenerCount".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getEventListenerCount",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API retrieves the composites for the given SOA state.
	 * 
	 * @param soaState
	 * @return Map
	 * 
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public Map findComposites(String soaState)
			throws CertificationEngineException {

		// Passes a state string to the server and returns the raw Map it gets back; no keys or
		// values are checked here.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The state string is forwarded unchanged.
			return certificationAdministrationService.findCompositesx(soaState,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "findComposites".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "findComposites",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API creates a certification job.
	 * 
	 * @param triggerId
	 * @param operation
	 * @param trigger
	 * @return boolean
	 * @throws AlreadyExistsException
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public boolean createCertificationJob(String triggerId, String operation,
			Trigger trigger)
			throws AlreadyExistsException, CertificationEngineException {

		// Forwards the trigger id, operation and trigger in that order, with the context as a
		// fourth argument. The boolean result comes straight from the server.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// AlreadyExistsException raised by the server passes through to the caller unchanged,
			// as it is a checked exception.
			return certificationAdministrationService.createCertificationJobx(triggerId, operation,
					trigger, serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "createCertificationJob".
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "createCertificationJob",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API retrieves the certification definition dependencies.
	 * 
	 * @param definitionKey
	 * @return Map
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */

	@Override
	public Map getCertificationDefinitionDependancies(String definitionKey)
			throws CertificationEngineException {

		// Takes the definition key as a String, unlike the Long keys used by load and delete, and
		// forwards it without conversion.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// The raw Map of dependencies is returned as the server produced it.
			return certificationAdministrationService.getCertificationDefinitionDependanciesx(definitionKey,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "getCertificationDefinitionDependancies", with the method name's
				// own spelling.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getCertificationDefinitionDependancies",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * This API returns a list of custom reviewer methods
	 * registered for the given type.
	 * @param type
	 * @return List of custom methods.
	 * @throws oracle.iam.certification.exception.CertificationEngineException
	 */
	@Override
	public List findCustomReviewerMethods(Integer type)
			throws CertificationEngineException {

		// The Integer type is forwarded unchanged. The raw List result is returned as received.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String serializedContext = null;
		try {
			serializedContext = ContextManager.wrapContext();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		long begin = System.currentTimeMillis();
		try {
			// As in every method here, the context string built above is appended as the last
			// argument.
			return certificationAdministrationService.findCustomReviewerMethodsx(type,
					serializedContext);
		} catch (EJBException ej) {
			if (ej.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ej.getCause();
			}
			throw ej;
		} finally {
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				StackTraceElement[] stackObjects = new Exception().getStackTrace();
				StackTraceElement callingClass = null;
				for (int i = 0; i < stackObjects.length && callingClass == null;
						i++) {
					if (stackObjects[i].getClassName().contains(".ui.")) {
						callingClass = stackObjects[i];
					}
				}
				// Logged under "findCustomReviewerMethods", the last API name this delegate logs.
				perfLogger.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "findCustomReviewerMethods",
								"certificationAdministrationService",
								callingClass != null ? callingClass.getClassName() : "NON-UI Class",
								callingClass != null ? callingClass.getMethodName() : "NON-UI Method",
								new Long(System.currentTimeMillis() - begin)});
			}
		}
	}

	/**
	 * Replaces the reference used by every later call. There is no null check, and this is the
	 * only way to supply a reference after the no-argument constructor, apart from
	 * deserialization.
	 */
	public void setCertificationAdministrationService(CertificationAdministrationServiceExtended certificationAdministrationService) {
		this.certificationAdministrationService = certificationAdministrationService;
	}

	/**
	 * Called by Java serialization when a delegate is read back. Because the service field is
	 * transient, it would otherwise come back null.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads the non-transient fields first, as the serialization protocol requires before any
		// custom step.
		in.defaultReadObject();
		// Fetches the bean registered under this fixed name, typed as the extended interface. A
		// deserialized delegate therefore uses that bean, whichever constructor or setter supplied
		// the reference before it was written.
		certificationAdministrationService =
				SpringBeanFactory.getBean(
						"CertificationAdministrationServiceEJB", CertificationAdministrationServiceExtended.class);
	}

}
