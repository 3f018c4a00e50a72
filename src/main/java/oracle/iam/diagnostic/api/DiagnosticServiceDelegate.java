/*
 * Client-side delegate that forwards each diagnostic call to a remote DiagnosticServiceExtended
 * bean. The bean reference comes from one of three places: a JNDI lookup in the constructor,
 * injection through the setter, or the Spring bean factory after deserialization. Every public
 * method follows the same sequence. It makes sure the thread has a context, setting the client
 * context when none exists, and wraps that context into a string. It then calls the matching
 * x-suffixed remote method with that string as the last argument and unwraps runtime causes from
 * EJBException. Finally, it logs the elapsed time at FINE. The transient bean reference is the
 * only state, and it must be set before any call.
 */
package oracle.iam.diagnostic.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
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
 * Serializable so the delegate can be stored in serialized state; the remote reference itself is
 * not written and is rebuilt in readObject.
 */
public class DiagnosticServiceDelegate implements DiagnosticService,
		Serializable {

	/**
	 * Transient because a remote stub is not carried through serialization; every public method
	 * dereferences it without a null check.
	 */
	private transient DiagnosticServiceExtended diagnosticService;

	/**
	 * Leaves diagnosticService null, so setDiagnosticService must run before any service method is
	 * called.
	 */
	public DiagnosticServiceDelegate() throws NoSuchServiceException {

	}

	/**
	 * Resolves the remote bean through the given JndiTemplate, using a different JNDI name and
	 * lookup style depending on the platform.
	 */
	public DiagnosticServiceDelegate(JndiTemplate objJndic)
			throws NoSuchServiceException {

		try {

			// On WebSphere the looked-up object is narrowed with PortableRemoteObject instead of
			// being cast directly, and the lookup uses the plain remote interface name.
			if (OIMPlatformFactory.isWebSphere()) {
				this.diagnosticService = (DiagnosticServiceExtended) PortableRemoteObject
						.narrow(objJndic
								.lookup("oracle.iam.diagnostic.api.DiagnosticServiceRemote"),
								DiagnosticServiceExtended.class);
			} else {

				// On other platforms the typed lookup uses the "ejb.stateless...#interface" name
				// and checks the result against DiagnosticServiceExtended itself.
				this.diagnosticService = objJndic
						.lookup(
								"ejb.stateless.DiagnosticService#oracle.iam.diagnostic.api.DiagnosticServiceRemote",
								DiagnosticServiceExtended.class);
			}
		} catch (NamingException objNE) {
			// Lookup failures reach callers only as NoSuchServiceException, with the
			// NamingException kept as its cause.
			throw new NoSuchServiceException(objNE);
		}
	}

	/**
	 * Returns whatever map the remote bean returns, unchanged; the wrapped context is the only
	 * argument sent.
	 */
	public Map getSPMLOIMAttrMap() {

		// Only installs a client context when the thread has none, so a context that is already
		// set, for example one from a server-side caller, is kept.
		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		// If wrapping throws, the stack trace is printed and the remote call still proceeds with
		// ctx left null.
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Timing starts after context setup, so the logged duration covers only the remote call
        // and the exception handling.
        long timeToRead = System.currentTimeMillis();
		try {
			return diagnosticService.getSPMLOIMAttrMapx(ctx);
		} catch (EJBException ge) {
			// Container-wrapped runtime exceptions are rethrown as their original type, so callers
			// see, for example, an IllegalArgumentException rather than EJBException.
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			// When the cause is null or a checked exception, the EJBException itself propagates.
			throw ge;
		}
		finally {
			// Runs on success and on failure alike, so a thrown call is still timed.
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                // A fresh exception is created only to read the current call stack, and only when
                // FINE is enabled, so normal calls skip the cost.
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                // Picks the first frame, counted from this method outward, whose class name
                // contains ".ui.". The delegate's own package does not match, so the first
                // matching frame is the nearest UI caller; for example, a frame in a class named
                // a.ui.Page with method load yields UI:[a.ui.Page,load].
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                // Fills the log template's placeholders in order: API method name, service label,
                // UI class, UI method, and elapsed milliseconds, with "NON-UI" fallbacks when no
                // UI frame was found.
                Object parms[] = { "getSPMLOIMAttrMap","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}

	}

	/**
	 * Same call pattern as getSPMLOIMAttrMap; the returned map comes straight from
	 * generateUserNamex.
	 */
	public Map generateUserName() {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			// An EJBException that is not unwrapped below still triggers the timing log in finally
			// before it propagates.
			return diagnosticService.generateUserNamex(ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "generateUserName","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * The name argument is passed through unchanged as the remote method's first parameter.
	 */
	public String getWSDL(String name) throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			// Declared to throw Exception, so checked exceptions from the remote call pass through
			// untouched; only EJBException is inspected.
			return diagnosticService.getWSDLx(name, ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "getWSDL","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * The password array reference is handed to the remote call as is; this delegate neither
	 * copies nor clears it.
	 */
	public String testOwsmHeader(String login, char[] password) throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			// The login and password are passed first and the wrapped context last, matching the
			// remote signature's parameter order.
			return diagnosticService.testOwsmHeaderx(login, password, ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "testOwsmHeader","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * The URL, login and password are forwarded in the same order to testSpmlOimReqInvocationx,
	 * followed by the wrapped context.
	 */
	public String testSpmlOimReqInvocation(String url, String login,
			char[] password) throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			return diagnosticService.testSpmlOimReqInvocationx(url, login,
					password, ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "testSpmlOimReqInvocation","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * Takes no caller arguments; the wrapped context is the only value sent.
	 */
	public String getUserNameGenPolicy() throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			return diagnosticService.getUserNameGenPolicyx(ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "getUserNameGenPolicy","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * Forwards the login and password with the context; the returned string comes back unchanged.
	 */
	public String testUserCreate(String login, char[] password) throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			return diagnosticService.testUserCreatex(login, password, ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "testUserCreate","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * Same shape as testUserCreate, routed to testRoleCreatex.
	 */
	public String testRoleCreate(String login, char[] password) throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			return diagnosticService.testRoleCreatex(login, password, ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "testRoleCreate","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * Sends only the wrapped context and returns the remote result string.
	 */
	public String testOvdConnect() throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			return diagnosticService.testOvdConnectx(ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "testOvdConnect","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * Sends only the wrapped context; the log entry is labelled with this method's name.
	 */
	public String testLdapUserReserveContainer() throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			return diagnosticService.testLdapUserReserveContainerx(ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "testLdapUserReserveContainer","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * Forwards the parameter map, name, value and output buffer along with the context, and
	 * returns the remote boolean unchanged.
	 */
	public boolean testConnector(HashMap params, String name, String value,
			StringBuffer output) throws Exception {

		if (ContextManager.getContext() == null) {
			ClientContextSetter.setClientContext();
		}
		String ctx = null;
		try {
			ctx = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
        long timeToRead = System.currentTimeMillis();
		try {
			// The output buffer object is passed across as an argument. Whether changes made by
			// the remote side reach the caller's buffer depends on how the call is dispatched,
			// local or remote.
			return diagnosticService
					.testConnectorx(params, name, value, output, ctx);
		} catch (EJBException ge) {
			if (ge.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ge.getCause();
			}
			throw ge;
		}
		finally {
			Logger l = Logger.getLogger("oracle.iam.clientperf");
			if (l.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] ste = e.getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < ste.length && se == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        se =  ste[i];
                    }
                }
                Object parms[] = { "testConnector","diagnosticService",(se !=null) ? se.getClassName() : "NON-UI Class",(se !=null) ? se.getMethodName() : "NON-UI Method",new Long(System.currentTimeMillis()-timeToRead)};
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",parms);

            }
		}
	}

	/**
	 * Injection point for the no-arg constructor path; it overwrites any reference that was
	 * obtained by lookup or after deserialization.
	 */
	public void setDiagnosticService(
			DiagnosticServiceExtended diagnosticService) {
		this.diagnosticService = diagnosticService;
	}

	/**
	 * Custom deserialization hook, needed because the transient field comes back null after
	 * defaultReadObject.
	 */
	private void readObject(ObjectInputStream stream) throws IOException,
			ClassNotFoundException {

		// Restores the non-transient state first, which for this class is nothing beyond the
		// default object data.
		stream.defaultReadObject();

		// Rebinds the remote reference to the Spring bean named "DiagnosticServiceEJB", so a
		// deserialized delegate can be used without calling the setter.
		diagnosticService = SpringBeanFactory
				.getBean("DiagnosticServiceEJB", DiagnosticServiceExtended.class);
	}
}
