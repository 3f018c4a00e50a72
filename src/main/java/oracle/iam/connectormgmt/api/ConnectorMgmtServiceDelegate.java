/*
 * Client-side delegate that forwards connector installation requests to a remote session bean,
 * obtained by JNDI lookup or supplied through the setter. Each install call makes sure a client
 * context exists, wraps it into a token, and passes that token with the arguments to the matching
 * installConnectorx method. Container errors are unwrapped so callers see the underlying runtime
 * exception. When the clientperf logger is at FINE, each call logs its elapsed time and its
 * nearest UI caller.
 */
package oracle.iam.connectormgmt.api;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.connectormgmt.exception.ConnectorInstallException;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Implementation of the ConnectorMgmtService
 * 
 */
public class ConnectorMgmtServiceDelegate
		implements ConnectorMgmtService, java.io.Serializable {

	
	/**
	 * Transient, so the remote reference is not serialized; readObject looks it up again by bean
	 * name.
	 */
	private transient ConnectorMgmtServiceExtended connectorMgmtService;

	/**
	 * Leaves the service reference null, so setConnectorMgmtService must be called before either
	 * install method.
	 */
	public ConnectorMgmtServiceDelegate() throws NoSuchServiceException {
	}
	
	public ConnectorMgmtServiceDelegate(JndiTemplate jndiUtil) throws NoSuchServiceException {
		try {
			// On WebSphere the lookup returns an RMI-IIOP stub that must be narrowed to the
			// interface; elsewhere the bean is looked up under its global name and cast directly.
			if (OIMPlatformFactory.isWebSphere()) {
				this.connectorMgmtService = (ConnectorMgmtServiceExtended) PortableRemoteObject.narrow(
									jndiUtil.lookup("oracle.iam.connectormgmt.api.ConnectorMgmtServiceRemote")
									, ConnectorMgmtServiceExtended.class
								);
			} else {
				this.connectorMgmtService = jndiUtil.lookup(
							"ejb.stateless.ConnectorMgmtService#oracle.iam.connectormgmt.api.ConnectorMgmtServiceRemote"
								, ConnectorMgmtServiceExtended.class
							);
			}
		} catch (NamingException e) {
			throw new NoSuchServiceException(e);
		}
	}
	/*
	 * (non-Javadoc)
	 * @see oracle.iam.connectormgmt.api.ConnectorMgmtService#installConnector(java.lang.String)
	 */
	public void installConnector(String connectorInstallPath)  throws ConnectorInstallException{
	    // A client context is created only when the thread has none, so wrapContext has something
	    // to wrap.
	    if (ContextManager.getContext() == null) {
           ClientContextSetter.setClientContext();
        }
		String token = null;
        try {
            // If wrapping fails, the error is printed, the token stays null, and the remote call
            // still goes ahead.
            token = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

		long startTimeInMillis = System.currentTimeMillis();
		try {	
			connectorMgmtService.installConnectorx(connectorInstallPath,token);
		} catch (EJBException ex) {
			// A runtime cause is rethrown as itself; any other cause lets the EJBException
			// propagate. ConnectorInstallException is not caught here.
			if (ex.getCause() instanceof RuntimeException) {
				throw (RuntimeException) ex.getCause();
			} else {
				throw ex;
			}
		} finally {
			// In finally, so timing is logged whether the call returned or threw.
			Logger lgr = Logger.getLogger("oracle.iam.clientperf");

			if (lgr.isLoggable(Level.FINE)) {
				StackTraceElement[] stackTraces = new Exception()
						.getStackTrace();
				StackTraceElement uiStackTrace = null;
				// Stops at the first frame whose class name contains .ui.; with none, the NON-UI
				// placeholders are logged.
				for (int i = 0; i < stackTraces.length && uiStackTrace == null; ++i) {
					if (stackTraces[i].getClassName().contains(".ui.")) {
						uiStackTrace = stackTraces[i];
					}
				}
				// Example: a 250 ms call logs API:[installConnector,connectorMgmtService] and
				// TIME:[250].
				lgr.log(Level.FINE,
						"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
						new Object[] { "installConnector", "connectorMgmtService",
								(uiStackTrace != null ? uiStackTrace.getClassName() : "NON-UI Class"),
								(uiStackTrace != null ? uiStackTrace.getMethodName() : "NON-UI Method"),
								new Long(System.currentTimeMillis() - startTimeInMillis) });
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.iam.connectormgmt.api.ConnectorMgmtService#installConnector(java.lang.String,java.lang.String)
	 */
	public void installConnector(String connectorInstallPath,String uuid)  throws ConnectorInstallException{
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

			// The uuid goes between the path and the context token.
			connectorMgmtService.installConnectorx(connectorInstallPath,uuid,token);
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
						new Object[] { "installConnector", "connectorMgmtService",
								(uiStackTrace != null ? uiStackTrace.getClassName() : "NON-UI Class"),
								(uiStackTrace != null ? uiStackTrace.getMethodName() : "NON-UI Method"),
								new Long(System.currentTimeMillis() - startTimeInMillis) });
			}
		}
	}	
	

	public void setConnectorMgmtService(
			ConnectorMgmtServiceExtended connectorMgmtService) {
		this.connectorMgmtService = connectorMgmtService;
	}

	/**
	 * Restores the transient service reference from the Spring context after deserialization.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		connectorMgmtService = SpringBeanFactory.getBean(
				"ConnectorMgmtServiceEJB", ConnectorMgmtServiceExtended.class);
	}
	
	
}
