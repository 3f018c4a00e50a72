/*
 * Client-side wrapper that forwards every application-instance call to an
 * ApplicationInstanceServiceExtended implementation, obtained through JNDI, a setter or a Spring
 * bean after deserialization. Each public method follows the same sequence: make sure a client
 * context exists, wrap it into a string, call the matching method on the target with that string
 * appended, unwrap container EJBExceptions, and in a finally block optionally log elapsed time.
 * The target reference is the only state the methods share, and it must be set before any service
 * method is called. Checked exceptions from the target pass through unchanged because only
 * EJBException is caught.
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
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.BulkException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceNameException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.exception.RequestDataSetNotFoundException;
import oracle.iam.provisioning.vo.ApplicationInstance;

import org.springframework.jndi.JndiTemplate;

public class ApplicationInstanceServiceDelegate 
    implements ApplicationInstanceService, Serializable {

    /**
     * Target of every forwarded call. It is transient, so it is not written during serialization
     * and readObject has to restore it. It stays null after the no-arg constructor until
     * setApplicationInstanceService is called, and any service method invoked before then fails
     * with a NullPointerException on the forwarding call.
     */
    private transient ApplicationInstanceServiceExtended applicationInstanceService;
    
    /**
     * Leaves the target unset. The caller must inject it through setApplicationInstanceService.
     */
    public ApplicationInstanceServiceDelegate() throws NoSuchServiceException {
        super();
    }

    /**
     * Resolves the target through JNDI when the object is built, so a lookup failure shows up here
     * and not on the first service call.
     */
    public ApplicationInstanceServiceDelegate(JndiTemplate jndiTemplate) 
        throws NoSuchServiceException {
        super();

        try {
            // On WebSphere the remote interface name is looked up and the result is passed through
            // PortableRemoteObject.narrow before the cast, as RMI-IIOP requires. Other platforms
            // use the typed lookup with the longer name.
            if (OIMPlatformFactory.isWebSphere()) {
                applicationInstanceService =
                   (ApplicationInstanceServiceExtended)PortableRemoteObject.narrow(
                    jndiTemplate.lookup("oracle.iam.provisioning.api.ApplicationInstanceServiceRemote"), 
                    ApplicationInstanceServiceExtended.class);
            } else {
                applicationInstanceService = 
                    jndiTemplate.lookup("ejb.stateless.ApplicationInstanceService#oracle.iam.provisioning.api.ApplicationInstanceServiceRemote", 
                        ApplicationInstanceServiceExtended.class);
            }
            
        } catch (NamingException e) {
            // Any naming failure is rethrown as NoSuchServiceException with the original cause
            // attached, so the constructor never leaves a half-built delegate with a null target.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Forwards a search to findApplicationInstancex. The criteria and parameter map are passed
     * through as given and the result list is returned without change.
     */
    public List findApplicationInstance(SearchCriteria searchCriteria, 
                                        HashMap hashMap) throws 
        GenericAppInstanceServiceException {
        
        // Creates a client context only when none is bound to the current thread, so an existing
        // context is reused and not overwritten.
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        // Serializes the current context so it can travel as the extra string argument. If
        // wrapping throws, the stack trace is printed, ctxStr stays null and the call still goes
        // ahead with null.
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        // Taken before the forwarded call so the logged time covers only the remote invocation and
        // exception handling, not the context setup.
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.findApplicationInstancex(searchCriteria, hashMap,ctxStr);
        } catch(EJBException e) {
          // The container wraps runtime failures in EJBException. When the cause is a
          // RuntimeException, that cause is rethrown so callers see the original type, for example
          // an IllegalArgumentException instead of the wrapper. Any other EJBException is rethrown
          // as it is.
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            // Runs on success and on failure alike. All the stack-walk and logging work is skipped
            // unless FINE is enabled on the oracle.iam.clientperf logger.
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                // A throwaway exception supplies the current call stack. Frame 0 is this method
                // itself, and the frames above it are its callers.
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                // Stops at the first frame whose class name contains ".ui.", which is the nearest
                // UI caller. If a caller's class is in a package segment named ui, that class and
                // method are logged. If no frame matches, uiInfo stays null.
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                // Placeholders 0 to 4 receive the API method name, the fixed service label, the UI
                // class, the UI method or the NON-UI fallbacks, and the elapsed milliseconds. A
                // call that starts at 1000 and ends at 1250 logs TIME:[250].
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"findApplicationInstance","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Looks up one instance by its numeric key through findApplicationInstanceByKeyx, using the
     * same context, unwrapping and timing steps as the search method.
     * ApplicationInstanceNotFoundException from the target reaches the caller untouched.
     */
    public ApplicationInstance findApplicationInstanceByKey(long key) throws 
        ApplicationInstanceNotFoundException, 
        GenericAppInstanceServiceException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.findApplicationInstanceByKeyx(key,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                // The two key overloads log the same API name, so a log line alone does not show
                // which overload ran.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"findApplicationInstanceByKey","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Key lookup that also forwards the caller's OperationContext to the three-argument
     * findApplicationInstanceByKeyx. The wrapped context string is still appended after it, so the
     * target receives both.
     */
    public ApplicationInstance findApplicationInstanceByKey(long key, 
                                                            OperationContext operationContext) 
        throws ApplicationInstanceNotFoundException, 
               GenericAppInstanceServiceException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.findApplicationInstanceByKeyx(key, operationContext,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"findApplicationInstanceByKey","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Looks up one instance by name through findApplicationInstanceByNamex. The name is forwarded
     * unchanged, and a missing instance surfaces as the checked not-found exception, not as a null
     * result.
     */
    public ApplicationInstance findApplicationInstanceByName(String name) throws 
        ApplicationInstanceNotFoundException, 
        GenericAppInstanceServiceException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.findApplicationInstanceByNamex(name,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"findApplicationInstanceByName","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Creates a single instance through addApplicationInstancex and returns the object the target
     * sends back, not the argument. All seven declared checked exceptions come straight from the
     * target.
     */
    public ApplicationInstance addApplicationInstance(ApplicationInstance applicationInstance) throws 
        ITResourceNotFoundException, 
        ObjectNotFoundException, 
        DuplicateApplicationInstanceException, 
        DuplicateApplicationInstanceNameException, 
        RequestDataSetNotFoundException, 
        AccessDeniedException, 
        GenericAppInstanceServiceException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.addApplicationInstancex(applicationInstance,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"addApplicationInstance","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Updates a single instance through updateApplicationInstancex and returns the target's
     * result. Apart from the name logged in the finally block, the context, unwrapping and timing
     * steps are identical to those of the other methods.
     */
    public ApplicationInstance updateApplicationInstance(ApplicationInstance applicationInstance) throws 
        ApplicationInstanceNotFoundException, 
        AccessDeniedException, 
        GenericAppInstanceServiceException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.updateApplicationInstancex(applicationInstance,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"updateApplicationInstance","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Deletes by key through deleteApplicationInstancex. Nothing is returned, so success is
     * signalled only by the absence of an exception. The finally block still logs timing for
     * failed deletes.
     */
    public void deleteApplicationInstance(long key) throws 
        ApplicationInstanceNotFoundException, AccessDeniedException, 
        GenericAppInstanceServiceException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            applicationInstanceService.deleteApplicationInstancex(key,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"deleteApplicationInstance","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Bulk create through addApplicationInstancesx. The only checked exception here is
     * BulkException. Per-item problems are reported by the target, and runtime failures are still
     * unwrapped from EJBException.
     */
    public List addApplicationInstances(List list) throws BulkException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.addApplicationInstancesx(list,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"addApplicationInstances","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Bulk delete of all the given keys through deleteApplicationInstancesx in one remote call.
     * The array is forwarded unchanged and no result is returned.
     */
    public void deleteApplicationInstances(long[] keys) throws 
        BulkException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            applicationInstanceService.deleteApplicationInstancesx(keys,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"deleteApplicationInstances","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Bulk update through updateApplicationInstancesx. It returns the target's list and uses the
     * same single-call, BulkException-only contract as the bulk create.
     */
    public List updateApplicationInstances(List list) throws BulkException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.updateApplicationInstancesx(list,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"updateApplicationInstances","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Searches for parent instances of the named object through findParentApplicationInstancex. It
     * adds ObjectNotFoundException to the search method's contract when the target rejects the
     * object name.
     */
    public List findParentApplicationInstance(String objectName, 
                                              SearchCriteria searchCriteria, 
                                              HashMap hashMap) throws 
        ObjectNotFoundException, 
        GenericAppInstanceServiceException {
        if ( ContextManager.getContext() == null ) ClientContextSetter.setClientContext();
        String ctxStr = null;
        try {ctxStr = ContextManager.wrapContext();} catch ( Exception ex){ex.printStackTrace();}
        final long startTime = System.currentTimeMillis();
        try {
            return applicationInstanceService.findParentApplicationInstancex(objectName, searchCriteria, hashMap,ctxStr);
        } catch(EJBException e) {
          if (e.getCause() instanceof RuntimeException) {
              throw (RuntimeException) e.getCause();
          } else {
              throw e;
          }
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if(logger.isLoggable(Level.FINE)){
                StackTraceElement[] e = (new Exception()).getStackTrace();
                StackTraceElement uiInfo = null;
                for(int i=0; i< e.length && uiInfo == null; i++){
                    if(e[i].getClassName().contains(".ui.")){
                        uiInfo = e[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[]{"findParentApplicationInstance","applicationInstanceService",(uiInfo!=null)?uiInfo.getClassName():"NON-UI Class",(uiInfo!=null)?uiInfo.getMethodName():"NON-UI Method", System.currentTimeMillis() - startTime});
            }
        }
    }

    /**
     * Injection point for callers that used the no-arg constructor, and also a way to replace a
     * target looked up through JNDI. It must run before the first service call.
     */
    public void setApplicationInstanceService(ApplicationInstanceServiceExtended applicationInstanceService) {
        this.applicationInstanceService = applicationInstanceService;
    }

    private void readObject(ObjectInputStream in) throws IOException, 
                                                         ClassNotFoundException {
        // Restores the non-transient state first, which the serialization protocol requires before
        // the transient target is rebuilt.
        in.defaultReadObject();
        // Because the target was not serialized, a deserialized delegate fetches a fresh one from
        // the Spring bean named ApplicationInstanceServiceEJB instead of redoing the JNDI lookup.
        applicationInstanceService = 
                SpringBeanFactory.getBean("ApplicationInstanceServiceEJB", 
                                                                              ApplicationInstanceServiceExtended.class);
    }
}
