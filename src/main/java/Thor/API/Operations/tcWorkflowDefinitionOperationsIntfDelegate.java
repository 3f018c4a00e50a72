package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.workflow.ProcessDefinition;
import com.selmedor.xl.vo.workflow.WorkflowDefinition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Vector;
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
 * Client-side delegate that sends every call to a remote EJB. Before each call it makes sure a
 * client context exists, wraps that context into a string, and passes the string as the last
 * argument. It then unwraps runtime causes from EJBException and, when FINE logging is on, logs
 * the elapsed time under "oracle.iam.clientperf". The class is Serializable, but the remote
 * reference is not carried in the stream; readObject rebuilds it.
 */
public class tcWorkflowDefinitionOperationsIntfDelegate implements tcWorkflowDefinitionOperationsIntf, Serializable  {
    /**
     * Transient because the remote stub is not written out on serialization. After deserialization
     * readObject fills it from the Spring bean, not from the JNDI lookup used by the constructor.
     * Every public method dereferences this field with no null check, so it must be set before the
     * first call.
     */
    private transient tcWorkflowDefinitionOperationsIntfExtended tcWorkflowDefinitionOperationsIntf;

    /**
     * Leaves the remote reference null. An instance built this way must get
     * settcWorkflowDefinitionOperationsIntf, or go through deserialization, before any operation
     * is called. Otherwise the forwarding call inside each method throws NullPointerException.
     * That exception is not an EJBException, so it passes through unchanged, and the FINE timing
     * line is still written from the finally block.
     */
    public tcWorkflowDefinitionOperationsIntfDelegate()
        throws NoSuchServiceException {
    }
    
    /**
     * Resolves the remote interface once, at construction. Lookup failures surface here as
     * NoSuchServiceException, not later on first use. The instance is ready to call only if this
     * constructor returns normally.
     */
    public tcWorkflowDefinitionOperationsIntfDelegate(JndiTemplate template)
            throws NoSuchServiceException {
        try {
            // On WebSphere the object bound in JNDI is an RMI-IIOP stub. It has to go through
            // PortableRemoteObject.narrow, because a plain Java cast of such a stub can fail with
            // ClassCastException. The other branch uses a different JNDI name and relies on
            // JndiTemplate's typed lookup to check the type instead.
            if (OIMPlatformFactory.isWebSphere()) {
                tcWorkflowDefinitionOperationsIntf = (tcWorkflowDefinitionOperationsIntfExtended)PortableRemoteObject.narrow(template.lookup("Thor.API.Operations.tcWorkflowDefinitionOperationsIntfRemote"), tcWorkflowDefinitionOperationsIntfExtended.class);
            } else {
                // JndiTemplate.lookup(name, type) throws a NamingException subtype when the bound
                // object is not of the requested type. A type mismatch therefore lands in the same
                // catch as a missing binding, and the explicit cast cannot fail after a successful
                // return.
                tcWorkflowDefinitionOperationsIntf = template.lookup("ejb.stateless.tcWorkflowDefinitionOperationsIntf#Thor.API.Operations.tcWorkflowDefinitionOperationsIntfRemote",tcWorkflowDefinitionOperationsIntfExtended.class);
            }
        } catch (NamingException e) {
            // Every naming failure, whether a missing name, a wrong type or an unreachable naming
            // service, is reported as NoSuchServiceException with the NamingException as its
            // cause, so the JNDI detail stays available to the caller.
            throw new NoSuchServiceException(e);
        }
    }
    

    /**
     * Fetches a workflow definition by process name through the remote interface, using the shared
     * sequence of context setup, forwarding, EJBException unwrapping and timing described in the
     * comments on this method. The name is forwarded as given, with no null or blank check at this
     * level.
     */
    public WorkflowDefinition getWorkflowDefinition(String processName) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            // The client context is set only when none is bound yet. A context that already exists
            // on this thread is reused and never overwritten, so repeated calls do not reset it.
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        // Failure to wrap the context is printed to standard error and otherwise ignored. The
        // remote call still goes ahead with context left null, and nothing signals the failure to
        // the caller.
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The clock starts after the context has been set up and wrapped. The logged time covers
        // only the remote call and any exception unwrapping, not the context setup.
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getWorkflowDefinitionx(processName, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                // Only an unchecked cause is unwrapped, so callers see the server's original
                // runtime exception type instead of the EJB container's wrapper. The cast is
                // guarded by the instanceof test and cannot fail. Declared checked exceptions such
                // as tcAPIException are not caught here at all and reach the caller directly.
                throw (RuntimeException) e.getCause();
            }
            // An EJBException with a checked cause, or with no cause, is rethrown unchanged.
            // Callers must still be ready for EJBException itself, not only for the unwrapped
            // runtime types.
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and the message array are built only when FINE is enabled for
            // "oracle.iam.clientperf". With the level off, the finally block costs one logger
            // lookup and one level check. The check runs in finally, so failed calls are timed and
            // logged as well as successful ones.
            if (logger.isLoggable(Level.FINE)) {
                // This Exception is never thrown. It is created only to capture the current call
                // stack, in which index 0 is this method.
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                // The loop stops at the first frame, walking outward from this method, whose class
                // name contains ".ui.". That is the UI caller nearest to the API call. If no frame
                // matches, ste stays null and the log records "NON-UI Class" and "NON-UI Method".
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                // The placeholders are {0} operation name, {1} interface label, {2} and {3} the UI
                // caller's class and method, and {4} the elapsed milliseconds. For example, a
                // start at 1000 and an end at 1250 gives TIME:[250]. The operation name is a fixed
                // literal, so both overloads of getWorkflowDefinition log the same name and cannot
                // be told apart in these lines.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getWorkflowDefinition","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Overload that fetches a workflow definition by numeric process key. It logs under the same
     * name as the String overload, so performance lines do not show which overload ran.
     */
    public WorkflowDefinition getWorkflowDefinition(long processKey) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getWorkflowDefinitionx(processKey, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getWorkflowDefinition","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Creates a process from the given definition on the remote side and returns nothing. Success
     * is only the absence of an exception, and a tcAPIException from the remote side reaches the
     * caller as is.
     */
    public void createProcess(ProcessDefinition processDef) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.createProcessx(processDef, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"createProcess","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }


    /**
     * Fetches child forms for a form key and form type. Both values are forwarded unchecked, and
     * their valid ranges are decided entirely by the remote implementation.
     */
    public tcResultSet getChildForms(long formKey, int formType) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getChildFormsx(formKey, formType, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getChildForms","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Returns a workflow definition as an XML string, located by a String value. The parameter is
     * forwarded exactly as received.
     */
    public String getWorkflowDefinitionXML(String stringValue) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getWorkflowDefinitionXMLx(stringValue, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getWorkflowDefinitionXML","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Overload of getWorkflowDefinitionXML that takes a long value. It logs under the same
     * operation name as the String overload.
     */
    public String getWorkflowDefinitionXML(long longValue) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getWorkflowDefinitionXMLx(longValue, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getWorkflowDefinitionXML","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Lists forms through the remote interface. Only the wrapped context is sent, so the result
     * depends on the caller's context and on nothing passed in here.
     */
    public tcResultSet getForms() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getFormsx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getForms","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Fetches adapter mappings for an event name and a form key. Neither argument is validated
     * before forwarding.
     */
    public tcResultSet getAdapterMappings(String eventName, long formKey) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getAdapterMappingsx(eventName, formKey, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getAdapterMappings","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Lists the available event handlers. The call takes no arguments besides the wrapped context.
     */
    public tcResultSet getAvailableEventHandlers() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getAvailableEventHandlersx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getAvailableEventHandlers","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Lists the available adapters. The call takes no arguments besides the wrapped context.
     */
    public tcResultSet getAvailableAdapters() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getAvailableAdaptersx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getAvailableAdapters","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Lists the available task assignment adapters. The call takes no arguments besides the
     * wrapped context.
     */
    public tcResultSet getAvailableTaskAssignmentAdapters() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getAvailableTaskAssignmentAdaptersx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getAvailableTaskAssignmentAdapters","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Fetches user-defined fields for a task name. The name is passed through as given, with no
     * null check here.
     */
    public tcResultSet getUserDefinedFields(String taskName) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getUserDefinedFieldsx(taskName, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getUserDefinedFields","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Fetches task assignment rule data. The call takes no arguments besides the wrapped context.
     */
    public tcResultSet getTaskAssignmentRule() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getTaskAssignmentRulex(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTaskAssignmentRule","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends an updated workflow definition to the remote side and returns nothing. The object goes
     * out through the remote interface, so any changes made to it on the server are not seen
     * through the caller's reference unless the remote call runs in the same process.
     */
    public void updateWorkflow(WorkflowDefinition wf) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.updateWorkflowx(wf, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"updateWorkflow","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Fetches the task status key mapping. The call takes no arguments besides the wrapped
     * context.
     */
    public tcResultSet getTaskStatusKeyMapping() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getTaskStatusKeyMappingx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTaskStatusKeyMapping","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Fetches object statuses for a provider key. The key is forwarded without a range check.
     */
    public tcResultSet getObjectStatuses(long providerKey) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getObjectStatusesx(providerKey, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getObjectStatuses","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Lists all rules. The call takes no arguments besides the wrapped context.
     */
    public tcResultSet getAllRules() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getAllRulesx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getAllRules","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Lists the task assignment types. The call takes no arguments besides the wrapped context.
     */
    public tcResultSet getTaskAssignmentTypes() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getTaskAssignmentTypesx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getTaskAssignmentTypes","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Asks the remote side whether workflow creation is permitted in the current context. The
     * answer comes back as a plain boolean, and failures arrive as exceptions rather than as
     * false.
     */
    public boolean isWorkflowCreationPermitted() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.isWorkflowCreationPermittedx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"isWorkflowCreationPermitted","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Asks the remote side whether workflow update is permitted in the current context. As with
     * creation, failures are exceptions, not a false result.
     */
    public boolean isWorkflowUpdatePermitted() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.isWorkflowUpdatePermittedx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"isWorkflowUpdatePermitted","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Adds several administrators to a process definition. The three arrays are forwarded as
     * given, with no null or length check here. Lookup failures come back as the declared
     * not-found exceptions, which are not caught and reach the caller directly.
     */
    public void addAdministrators(long processDefinitionKey, long[] AdminKeys, boolean[] showCompletedTasks,
                                  boolean[] showAssignedTasks) throws tcAdminNotFoundException, tcAPIException,
                                  tcProcessNotFoundException, tcGroupNotFoundException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.addAdministratorsx(processDefinitionKey, AdminKeys, showCompletedTasks,
                                                                  showAssignedTasks, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"addAdministrators","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Single-administrator form of addAdministrators, taking plain long and boolean values instead
     * of arrays. It declares the same set of checked exceptions.
     */
    public void addAdministrator(long processDefinitionKey, long AdminKey, boolean showCompletedTasks,
                                 boolean showAssignedTasks) throws tcAdminNotFoundException, tcAPIException,
                                 tcProcessNotFoundException, tcGroupNotFoundException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.addAdministratorx(processDefinitionKey, AdminKey, showCompletedTasks,
                                                                 showAssignedTasks, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"addAdministrator","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Removes the administrators whose keys are given from a process definition. The key array is
     * forwarded unchecked, and the declared not-found exceptions pass straight through.
     */
    public void removeAdministrators(long processDefinitionKey, long[] AdminKeys) throws tcAPIException,
            tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.removeAdministratorsx(processDefinitionKey, AdminKeys, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"removeAdministrators","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Removes a single administrator key from a process definition. The declared not-found
     * exceptions pass straight through.
     */
    public void removeAdministrator(long processDefinitionKey, long AdminKey) throws tcAPIException,
            tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.removeAdministratorx(processDefinitionKey, AdminKey, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"removeAdministrator","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Updates the flags of several administrators on a process definition. The same three-array
     * shape as addAdministrators is forwarded without a length check.
     */
    public void updateAdministrators(long processDefinitionKey, long[] AdminKeys, boolean[] showCompletedTasks,
                                     boolean[] showAssignedTasks) throws tcAdminNotFoundException, tcAPIException,
                                     tcProcessNotFoundException, tcGroupNotFoundException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.updateAdministratorsx(processDefinitionKey, AdminKeys, showCompletedTasks,
                                                                     showAssignedTasks, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"updateAdministrators","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Single-administrator form of updateAdministrators. The two boolean flags are forwarded as
     * given.
     */
    public void updateAdministrator(long processDefinitionKey, long AdminKey, boolean showCompletedTasks,
                                    boolean showAssignedTasks) throws tcAdminNotFoundException, tcAPIException,
                                    tcProcessNotFoundException, tcGroupNotFoundException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.updateAdministratorx(processDefinitionKey, AdminKey, showCompletedTasks,
                                                                    showAssignedTasks, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"updateAdministrator","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Returns a raw Vector of user attributes for trusted source reconciliation mapping. The
     * element type is not declared, so callers must cast each element themselves.
     */
    public Vector getUserAttributesForTrustedSourceReconMapping() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getUserAttributesForTrustedSourceReconMappingx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getUserAttributesForTrustedSourceReconMapping","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Returns a raw Vector of organization attributes for trusted source reconciliation mapping.
     * As with the user attributes, callers must cast each element.
     */
    public Vector getOrgAttributesForTrustedSourceReconMapping() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getOrgAttributesForTrustedSourceReconMappingx(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getOrgAttributesForTrustedSourceReconMapping","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Asks the remote side for the length of a table column. The result comes back as a String,
     * not a number, and the table and column names are forwarded unchecked.
     */
    public String getColumnLength(String tableName, String columnName) throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getColumnLengthx(tableName, columnName, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getColumnLength","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Returns the name reported by the remote object. It is not a local property, so each call
     * costs a remote round trip and goes through the full context and timing sequence.
     */
    public String getName() throws tcAPIException {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            return tcWorkflowDefinitionOperationsIntf.getNamex(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"getName","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Closing is also a remote call, with the same context setup and timing as the other
     * operations. It declares no checked exception, so only runtime failures, unwrapped from
     * EJBException where possible, can reach the caller. The local remote reference is kept after
     * the call.
     */
    public void close() {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.closex(context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"close","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends the country setting to the remote object. It declares no checked exception, so only
     * runtime failures reach the caller.
     */
    public void setCountry(String country) {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.setCountryx(country, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setCountry","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends the language setting to the remote object. It declares no checked exception, so only
     * runtime failures reach the caller.
     */
    public void setLanguage(String language) {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.setLanguagex(language, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setLanguage","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

    /**
     * Sends the variant setting to the remote object. It declares no checked exception, so only
     * runtime failures reach the caller.
     */
    public void setVariant(String variant) {
        // checking if the context is null. 
        // If its null then setting the client context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Retrieving the context.
        String context = null;
        try {
            // Wrapping the context to be send to the Extended InterfaceClass.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            // Calling the API from InterfaceClass.
            tcWorkflowDefinitionOperationsIntf.setVariantx(variant, context);
        } catch (EJBException e) {
            // handling the case where an exception is wrapped in a EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // Logging the time of execution.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement arr[] = e.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < arr.length) && (ste == null); i++) {
                    if (arr[i].getClassName().contains(".ui.")) {
                        // considering the method from .ui. package as the UI Method requesting API usage.
                        ste = arr[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] {"setVariant","tcWorkflowDefinitionOperationsIntf",(ste!=null)?ste.getClassName():"NON-UI Class",(ste!=null)?ste.getMethodName():"NON-UI Method",
                                      new Long(System.currentTimeMillis() - startTime)});
            }
        }
    }

   

    /**
     * Injection point for the remote reference, needed after the no-argument constructor. It
     * replaces any reference the JNDI constructor found. Passing null here makes every later
     * operation fail with NullPointerException.
     */
    public void settcWorkflowDefinitionOperationsIntf(tcWorkflowDefinitionOperationsIntfExtended tcWorkflowDefinitionOperationsIntf) {
        this.tcWorkflowDefinitionOperationsIntf = tcWorkflowDefinitionOperationsIntf;
    }
    
    /**
     * Custom deserialization hook. defaultReadObject must run first, because the serialization
     * contract requires the stream's own fields to be read before any other work. Only then is the
     * transient remote reference restored. A deserialized copy always gets the
     * "tcWorkflowDefinitionOperationsIntfEJB" bean, even if the original was built through
     * JndiTemplate or given a different instance through the setter.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
        in.defaultReadObject();           
        // initialize the Original InterfaceClass.
        tcWorkflowDefinitionOperationsIntf = SpringBeanFactory.getBean("tcWorkflowDefinitionOperationsIntfEJB",tcWorkflowDefinitionOperationsIntfExtended.class);
    }



}
