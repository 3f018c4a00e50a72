/*
 * Provides a client-side ConnectorServerService that forwards each connector-server operation to a
 * remote bean. Every service method follows the same sequence. It makes sure a client context
 * exists and wraps that context into a string. It then calls the matching x-suffixed method of
 * ConnectorServerServiceExtended, passing that string as the last argument. Runtime causes are
 * unwrapped from EJBException, and a finally block logs the elapsed time at FINE. The bean
 * reference is set in one of three ways: by a JNDI lookup in the JndiTemplate constructor, by
 * setConnectorServerService, or by SpringBeanFactory after deserialization.
 */
package oracle.iam.provisioning.api;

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
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.AuthorizationFailedException;
import oracle.iam.provisioning.exception.ConnectorServerNotFoundException;
import oracle.iam.provisioning.exception.DuplicateConnectorServerException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ConnectorServer;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable, so a delegate can be stored or shipped along with the objects that hold it. The
 * remote reference is not written with it; readObject restores it.
 */
public class ConnectorServerServiceDelegate implements ConnectorServerService, Serializable {
    /**
     * Target of every forwarded call. With the no-argument constructor it stays null until
     * setConnectorServerService runs, so calling a service method before then fails with a
     * NullPointerException.
     */
    private transient ConnectorServerServiceExtended connectorServerService;

    /**
     * Leaves the bean reference unset, for callers that inject it through
     * setConnectorServerService.
     */
    public ConnectorServerServiceDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean at construction time, so a missing or misnamed binding fails here
     * rather than on the first call.
     */
    public ConnectorServerServiceDelegate(JndiTemplate jt) throws NoSuchServiceException {
        try {
            // When OIMPlatformFactory.isWebSphere() is true, the object is looked up by the remote
            // interface name. It is then passed through PortableRemoteObject.narrow, because an
            // RMI-IIOP stub cannot be cast directly to the interface.
            if (OIMPlatformFactory.isWebSphere()) {
                this.connectorServerService = (ConnectorServerServiceExtended) PortableRemoteObject.narrow(jt.lookup("oracle.iam.provisioning.api.ConnectorServerServiceRemote"), ConnectorServerServiceExtended.class);
            } else {
                // On other platforms, the name joins the bean's mapped name and the remote
                // interface name with '#'. JndiTemplate checks the result against
                // ConnectorServerServiceExtended.
                this.connectorServerService = jt.lookup("ejb.stateless.ConnectorServerService#oracle.iam.provisioning.api.ConnectorServerServiceRemote", ConnectorServerServiceExtended.class);
            }
        } catch (NamingException e) {
            // Any JNDI failure is reported as NoSuchServiceException with the NamingException as
            // its cause, so callers see one exception type for an unavailable service.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Removes a connector server. This method shows the pattern that every other service method
     * below repeats, differing only in the forwarded arguments, the return value and the log
     * label.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public void delete(ConnectorServer connectorServer) throws GenericAppConfigException, ConnectorServerNotFoundException, AuthorizationFailedException {
        // A client context is established first, so that wrapContext has a current context to turn
        // into the string handed to the bean.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // If wrapping fails, the stack trace is printed and the call continues with oPMContext
            // still null. The failure is not reported to the caller.
            e.printStackTrace();
        }
        // Taken after context setup, so the logged time covers only the remote call.
        long timestamp = System.currentTimeMillis();
        try {
            // Checked exceptions declared by deletex, such as ConnectorServerNotFoundException,
            // are not caught here and reach the caller unchanged. Only EJBException is
            // intercepted.
            this.connectorServerService.deletex(connectorServer, oPMContext);
        } catch (EJBException ejbException) {
            // unwrap runtime exceptions raised by the remote bean
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            // If the cause is missing or is a checked exception, the original EJBException is
            // rethrown as is.
            throw ejbException;
        } finally {
            // timing of the call, attributed to the first caller from a UI package
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and the log record are built only when FINE is enabled, so there is
            // no cost at normal log levels. Because this runs in finally, the timing is logged
            // whether the call returns or throws.
            if (perfLogger.isLoggable(Level.FINE)) {
                // A fresh exception is created only to capture the current call stack. Frame 0 is
                // this method, whose class is not in a ui package, so the search moves outward
                // through the callers.
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                // The uiCaller == null condition stops the loop at the first match, so the
                // innermost frame whose class name contains ".ui." is reported.
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                // For example, if the call started at 1000 ms and the finally block ran at 1045 ms
                // from a caller com.x.ui.Page.onClick, the log reads
                // API:[delete,connectorServerService] UI:[com.x.ui.Page,onClick] TIME:[45]. With
                // no ui frame, the placeholders show NON-UI Class and NON-UI Method.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"delete", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Forwards the criteria and the hints map unchanged to searchx and returns the bean's list as
     * is.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public List search(SearchCriteria searchCriteria, HashMap hints) throws GenericAppConfigException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // The return value is passed back before the finally block runs, so the logged time
            // includes the remote search.
            return this.connectorServerService.searchx(searchCriteria, hints, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                // The first array element is the label shown in the log. Each method carries its
                // own literal, which must be kept in step with the method name when this block is
                // copied.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"search", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Creates a connector server and returns the object the bean gives back, rather than the
     * argument passed in.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public ConnectorServer create(ConnectorServer connectorServer) throws GenericAppConfigException, DuplicateConnectorServerException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // DuplicateConnectorServerException from createx propagates unchanged, because only
            // EJBException is caught.
            return this.connectorServerService.createx(connectorServer, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"create", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Updates a connector server and returns the bean's result. ConnectorServerNotFoundException
     * passes through unchanged.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public ConnectorServer update(ConnectorServer connectorServer) throws GenericAppConfigException, ConnectorServerNotFoundException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // The same wrapped context string is appended as the last argument, as for every
            // x-suffixed call.
            return this.connectorServerService.updatex(connectorServer, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"update", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Asks the bean to test connectivity to the given server. Nothing is returned, so success is
     * signalled only by the absence of an exception.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public void testConnection(ConnectorServer connectorServer) throws GenericAppConfigException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // Only GenericAppConfigException is declared. Any other failure from the bean must
            // arrive as a runtime exception, either directly or unwrapped from an EJBException.
            this.connectorServerService.testConnectionx(connectorServer, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"testConnection", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Takes no input of its own, so the only argument forwarded is the wrapped context string.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public List getAllConnectorServers() throws GenericAppConfigException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // The raw List from getAllConnectorServersx is returned without copying or filtering.
            return this.connectorServerService.getAllConnectorServersx(oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getAllConnectorServers", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Passes the name string to searchByNamex unchanged, so any matching or case rules are applied
     * by the bean.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public List searchByName(String connSrvName) throws GenericAppConfigException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // A List is returned because the lookup by name may yield more than one server.
            return this.connectorServerService.searchByNamex(connSrvName, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"searchByName", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Unlike searchByName, this returns a single ConnectorServer from searchByIDx rather than a
     * list.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public ConnectorServer searchByID(String connSrvID) throws GenericAppConfigException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // Whatever searchByIDx returns, including null, is handed straight back to the caller.
            return this.connectorServerService.searchByIDx(connSrvID, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"searchByID", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Returns the bean's list of connectors deployed on the given server.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public List getConnectorsDeployed(ConnectorServer connectorServer) throws GenericAppConfigException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // The connector server object is forwarded as received.
            return this.connectorServerService.getConnectorsDeployedx(connectorServer, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getConnectorsDeployed", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Returns the bean's list of applications configured against the given server.
     */
    @Override // oracle.iam.provisioning.api.ConnectorServerService
    public List getApplicationsConfigured(ConnectorServer connectorServer) throws GenericAppConfigException, AuthorizationFailedException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String oPMContext = null;
        try {
            oPMContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timestamp = System.currentTimeMillis();
        try {
            // The last forwarded operation. It has the same unwrap and timing handling as the
            // methods above.
            return this.connectorServerService.getApplicationsConfiguredx(connectorServer, oPMContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) ejbException.getCause());
            }
            throw ejbException;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStack = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; i < currentStack.length && uiCaller == null; i++) {
                    if (currentStack[i].getClassName().contains(".ui.")) {
                        uiCaller = currentStack[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getApplicationsConfigured", "connectorServerService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - timestamp)});
            }
        }
    }

    /**
     * Lets a container or test inject the bean reference, which is needed when the no-argument
     * constructor was used. It replaces any reference obtained by JNDI lookup.
     */
    public void setConnectorServerService(ConnectorServerServiceExtended connectorServerService) {
        this.connectorServerService = connectorServerService;
    }

    // the service reference is transient; look it up again after deserialization
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // The default fields are read first, and then the transient reference is restored. The
        // bean named ConnectorServerServiceEJB must be resolvable through SpringBeanFactory on the
        // side that deserializes the delegate.
        inputStream.defaultReadObject();
        this.connectorServerService = SpringBeanFactory.getBean("ConnectorServerServiceEJB", ConnectorServerServiceExtended.class);
    }
}
