/*
 * Every method here runs the same sequence: make sure the thread has a context, wrap it, time the
 * remote call, unwrap an EJBException that carries a RuntimeException, and in finally log the
 * elapsed time. The log records the first stack frame from a class whose name contains ".ui.".
 * Each public method maps onto the interface method of the same name with an x suffix. The remote
 * reference is never serialized: it comes from the JNDI constructor or the setter, and it is
 * fetched again from the Spring bean factory when the object is deserialized.
 */
package oracle.iam.request.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.ApprovalPolicySearchCriteria;

import org.springframework.jndi.JndiTemplate;

/**
 *  Delegate to the ApprovalPolicyService EJB. Each call wraps the current context and passes it
 *  to the extended remote interface. On WebSphere the looked-up remote interface is narrowed
 *  through PortableRemoteObject; otherwise it is looked up directly.
 */
public class ApprovalPolicyServiceDelegate implements ApprovalPolicyService, Serializable {

    /**
     * Transient, so it is left out of serialized form and readObject replaces it. After the no-arg
     * constructor it stays null until setApprovalPolicyService is called, and every service method
     * needs it set first.
     */
    private transient ApprovalPolicyServiceExtended approvalPolicyService;


    public ApprovalPolicyServiceDelegate() throws NoSuchServiceException {
        // Does nothing; the service is set later or restored on deserialization.
    }

    /**
     * Resolves the remote service once, at construction. A NamingException from either lookup
     * becomes NoSuchServiceException, so a delegate built this way always holds a reference.
     */
    public ApprovalPolicyServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try{
            if (OIMPlatformFactory.isWebSphere()) {
                String remoteItf = "oracle.iam.request.api.ApprovalPolicyServiceRemote";
                // This branch uses the bare remote interface name as the JNDI name. The other
                // branch uses the longer name and hands the expected type to lookup instead of
                // narrowing.
                this.approvalPolicyService = (ApprovalPolicyServiceExtended)PortableRemoteObject.narrow(jndiTemplate.lookup(remoteItf),ApprovalPolicyServiceExtended.class);
            }
            else {
                this.approvalPolicyService = jndiTemplate.lookup("ejb.stateless.ApprovalPolicyService#oracle.iam.request.api.ApprovalPolicyServiceRemote",ApprovalPolicyServiceExtended.class);
            }
        } catch (NamingException e) {
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Forwards the criteria to searchx and returns the raw List it gets back.
     */
    public java.util.List search(ApprovalPolicySearchCriteria criteria)
    throws ApprovalPolicyServiceException {
        // Installs a client context when the thread has none, so that wrapContext below has a
        // context to wrap.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        // A failure to wrap is only printed, and the remote call then goes ahead with a null
        // context string.
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start time for the elapsed-time entry written in finally, which runs whether the call
        // returns or throws.
        long st = System.currentTimeMillis();
        try {
            java.util.List ret = approvalPolicyService.searchx(criteria, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            // Timing is logged only when the oracle.iam.clientperf logger is enabled at FINE, so
            // the stack walk below costs nothing otherwise.
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                // A new exception's stack trace lists this method first and its callers after it.
                // The loop stops at the first class whose name contains ".ui."; this class's own
                // package does not match. With no match, the log shows NON-UI Class and NON-UI
                // Method.
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                // Message slots: {0} is the API method name, {1} the service name, {2} and {3} the
                // UI class and method, {4} the elapsed milliseconds.
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"search", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }

    /**
     * Fetches one policy by name through getApprovalPolicyx and returns it unchanged, with the
     * same context, exception and timing handling as search.
     */
    public oracle.iam.request.vo.ApprovalPolicy getApprovalPolicy(java.lang.String approvalPolicyName)
    throws ApprovalPolicyServiceException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            // The wrapped context always goes last, after the caller's own arguments.
            ApprovalPolicy ret = approvalPolicyService.getApprovalPolicyx(approvalPolicyName, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                // The first log parameter is a literal method name, so each copy of this block
                // must carry its own name for the timings to be told apart.
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getApprovalPolicy", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }

    /**
     * Sends the new policy to createApprovalPolicyx and returns the String it produces.
     */
    public java.lang.String createApprovalPolicy(oracle.iam.request.vo.ApprovalPolicy approvalPolicy)
    throws ApprovalPolicyServiceException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            java.lang.String ret = approvalPolicyService.createApprovalPolicyx(approvalPolicy, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"createApprovalPolicy", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }


    /**
     * Forwards to modifyApprovalPolicyx. A StaleDataException raised there passes straight to the
     * caller, as ApprovalPolicyServiceException does, since only EJBException is caught.
     */
    public boolean modifyApprovalPolicy(oracle.iam.request.vo.ApprovalPolicy approvalPolicy)
    throws ApprovalPolicyServiceException,
StaleDataException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            boolean ret = approvalPolicyService.modifyApprovalPolicyx(approvalPolicy, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"modifyApprovalPolicy", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }

    /**
     * Passes the name pattern, entity name and populateData flag in the same order to
     * getApprovalRuleEntityx, then returns its List.
     */
    public java.util.List getApprovalRuleEntity(java.lang.String namePattern, java.lang.String entityName, boolean populateData)
    throws ApprovalPolicyServiceException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            java.util.List ret = approvalPolicyService.getApprovalRuleEntityx(namePattern, entityName, populateData, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getApprovalRuleEntity", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }

    /**
     * Sends the whole list in a single remote call to deleteApprovalPolicyx and returns its
     * boolean.
     */
    public boolean deleteApprovalPolicy(java.util.List approvalPolicies)
    throws ApprovalPolicyServiceException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            boolean ret = approvalPolicyService.deleteApprovalPolicyx(approvalPolicies, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"deleteApprovalPolicy", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }


    /**
     * Returns nothing and declares Exception, so any checked exception from updateApprovalResultx
     * reaches the caller as it is. An EJBException with a RuntimeException cause is still
     * unwrapped first.
     */
    public void updateApprovalResult(java.lang.String targetID, java.lang.String result)
    throws java.lang.Exception {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            approvalPolicyService.updateApprovalResultx(targetID, result, wrappedContext);
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"updateApprovalResult", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }


    /**
     * Forwards its string argument to getDatasetNamesx and returns that List.
     */
    public List getDatasetNames(String s)
    throws ApprovalPolicyServiceException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            java.util.List ret = approvalPolicyService.getDatasetNamesx(s, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDatasetNames", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }


    /**
     * Forwards its string argument to getApprovalPoliciesx and returns that List.
     */
    public List getApprovalPolicies(String s)
    throws ApprovalPolicyServiceException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long st = System.currentTimeMillis();
        try {
            java.util.List ret = approvalPolicyService.getApprovalPoliciesx(s, wrappedContext);
            return ret;
        } catch (EJBException ejbExp) {
            if (ejbExp.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbExp.getCause();
            } else {
                throw ejbExp;
            }
        } finally {
            Logger timeLogger = Logger.getLogger("oracle.iam.clientperf");
            if (timeLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                int i=0;
                StackTraceElement ste = null;
                while (i < stes.length && ste == null) {
                    if (stes[i].getClassName().contains(".ui.") ) {
                        ste = stes[i];
                    }
                    i++;
                }
                timeLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getApprovalPolicies", "approvalPolicyService", ((ste != null) ? ste.getClassName() : "NON-UI Class"),((ste != null) ? ste.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis()-st)});
            }
        }
    }




    /**
     * Supplies the remote service to a delegate built with the no-arg constructor. On one built
     * through JNDI, it replaces the looked-up reference.
     */
    public void setApprovalPolicyService(ApprovalPolicyServiceExtended approvalPolicyService) {
          this.approvalPolicyService = approvalPolicyService;   
    }
    /**
     * Restores the non-transient state first, then fills the transient service from the Spring
     * bean named ApprovalPolicyServiceEJB, because the remote reference was never written out.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        approvalPolicyService =  SpringBeanFactory.getBean("ApprovalPolicyServiceEJB",ApprovalPolicyServiceExtended.class);
    }

}
