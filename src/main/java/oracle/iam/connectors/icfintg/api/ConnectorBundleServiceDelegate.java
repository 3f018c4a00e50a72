/*
 * Client-side delegate for connector bundle operations that forwards each call to a remote session
 * bean. The bean is found by JNDI in the constructor, set through the setter, or fetched from the
 * Spring context after deserialization. The schema, test and getConnectorBundles methods share one
 * sequence. Each ensures a client context on the thread and wraps it into a token, then calls the
 * bean's x-suffixed counterpart with that token appended. It unwraps EJBException causes and, at
 * FINE level, logs elapsed time with the nearest UI caller.
 */
package oracle.iam.connectors.icfintg.api;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.connectors.icfintg.vo.ConnectorBundle;
import oracle.iam.connectors.icfintg.vo.Schema;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class ConnectorBundleServiceDelegate
		implements ConnectorBundleService, java.io.Serializable {
	/**
	 * Not serialized with the delegate; it must be set by the JNDI constructor, the setter or
	 * readObject before any operation runs.
	 */
	private transient ConnectorBundleServiceExtended connectorBundleService;

	/**
	 * Builds a delegate with no service reference; setConnectorBundleService has to be called
	 * before use.
	 */
	public ConnectorBundleServiceDelegate() throws NoSuchServiceException {
	}
	
	public ConnectorBundleServiceDelegate(JndiTemplate jndiUtil) throws NoSuchServiceException {
		try {
			// WebSphere lookups yield an RMI-IIOP stub that needs PortableRemoteObject.narrow.
			// Other platforms use the global ejb.stateless name with a typed lookup.
			if (OIMPlatformFactory.isWebSphere()) {
				this.connectorBundleService = (ConnectorBundleServiceExtended) PortableRemoteObject.narrow(
							jndiUtil.lookup("oracle.iam.connectors.icfintg.api.ConnectorBundleServiceRemote")
							, ConnectorBundleServiceExtended.class
						);
			} else {
				this.connectorBundleService = jndiUtil.lookup(
							"ejb.stateless.ConnectorBundleService#oracle.iam.connectors.icfintg.api.ConnectorBundleServiceRemote"
							, ConnectorBundleServiceExtended.class
				);
			}
		} catch (NamingException e) {
			// Any naming failure becomes NoSuchServiceException, so this constructor never
			// completes without a service reference.
			throw new NoSuchServiceException(e);
		}
	}
	public Schema schema(long connectorBundleKey) {
	    // Only creates a client context when the thread lacks one; an existing context is left as
	    // it is.
	    if (ContextManager.getContext() == null) {
           ClientContextSetter.setClientContext();
        }
		String token = null;
        try {
            // A failed wrap is printed and swallowed; the call proceeds with a null token.
            token = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
		long startTimeInMillis = System.currentTimeMillis();
		try {	
			// The Schema from the remote schemax call is returned unchanged.
			return this.connectorBundleService.schemax(connectorBundleKey,token);
		} catch (EJBException ex) {
			// Callers see the bean's own runtime exception rather than the container wrapper; a
			// non-runtime cause leaves the EJBException itself to be thrown.
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			// Logging happens in finally, after the remote call, so failed calls are timed too;
			// the stack is walked only if FINE is enabled.
			Logger lgr = Logger.getLogger("oracle.iam.clientperf");

			if (lgr.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraces = new Exception()
						.getStackTrace();
				StackTraceElement uiStackTrace = null;
				// The loop ends at the first class name containing .ui., which is the closest UI
				// frame to this call.
				for (int i = 0; i < stackTraces.length && uiStackTrace == null; ++i) {
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStackTrace = stackTraces[i];
					}
				}
				// Example: a schema call taking 40 ms from a UI bean logs that bean's class and
				// method with TIME:[40].
				lgr.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "schema", "connectorBundleService",
								(uiStackTrace != null ? uiStackTrace.getClassName() : "NON-UI Class"),
								(uiStackTrace != null ? uiStackTrace.getMethodName() : "NON-UI Method"),
								new Long(System.currentTimeMillis() - startTimeInMillis) });
			}
		}
	}

	public void test(ConnectorBundle connectorBundle) {
	    if (ContextManager.getContext() == null) {
           ClientContextSetter.setClientContext();
        }
		String token = null;
        try {
            token = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
		long startTimeInMillis = System.currentTimeMillis();
		try {	
			// Like schema, but nothing is returned, so success is signalled only by not throwing.
			this.connectorBundleService.testx(connectorBundle,token);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger lgr = Logger.getLogger("oracle.iam.clientperf");

			if (lgr.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraces = new Exception()
						.getStackTrace();
				StackTraceElement uiStackTrace = null;
				for (int i = 0; i < stackTraces.length && uiStackTrace == null; ++i) {
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStackTrace = stackTraces[i];
					}
				}
				lgr.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "test", "connectorBundleService",
								(uiStackTrace != null ? uiStackTrace.getClassName() : "NON-UI Class"),
								(uiStackTrace != null ? uiStackTrace.getMethodName() : "NON-UI Method"),
								new Long(System.currentTimeMillis() - startTimeInMillis) });
			}
		}
	}

	public List getConnectorBundles(Locale locale) {
	    if (ContextManager.getContext() == null) {
           ClientContextSetter.setClientContext();
        }
		String token = null;
        try {
            token = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
		long startTimeInMillis = System.currentTimeMillis();
		try {	
			// The locale is passed through and the raw List from getConnectorBundlesx is returned
			// as received.
			return this.connectorBundleService.getConnectorBundlesx(locale,token);
		} catch (EJBException ex) {
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			Logger lgr = Logger.getLogger("oracle.iam.clientperf");

			if (lgr.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraces = new Exception()
						.getStackTrace();
				StackTraceElement uiStackTrace = null;
				for (int i = 0; i < stackTraces.length && uiStackTrace == null; ++i) {
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStackTrace = stackTraces[i];
					}
				}
				lgr.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "getConnectorBundles", "connectorBundleService",
								(uiStackTrace != null ? uiStackTrace.getClassName() : "NON-UI Class"),
								(uiStackTrace != null ? uiStackTrace.getMethodName() : "NON-UI Method"),
								new Long(System.currentTimeMillis() - startTimeInMillis) });
			}
		}		
	}

	public void setConnectorBundleService(
		ConnectorBundleServiceExtended connectorBundleService) {
			this.connectorBundleService = connectorBundleService;
	}

	/**
	 * Restores the transient service reference from the Spring context after deserialization.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		// Looks the service up again by bean name once the other fields are restored, because the
		// reference was not serialized.
		connectorBundleService = SpringBeanFactory.getBean(
				"ConnectorBundleServiceEJB", ConnectorBundleServiceExtended.class);
	}
}
