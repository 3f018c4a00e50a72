/*
 * Forwards four lookups about forms and application instances to an
 * ApplicationInstanceInternalServiceExtended. Each method makes sure a caller context exists and
 * packs it into a string with ContextManager.wrapContext. It then passes the arguments and that
 * string to the matching x-suffixed method. The target is set by a JNDI lookup in one constructor
 * or by the setter, and after deserialization it comes from a Spring bean. Each call rethrows the
 * RuntimeException cause of an EJBException. When the oracle.iam.clientperf logger is at FINE,
 * each call logs its duration with the first caller frame from a .ui. class.
 */
package oracle.iam.provisioning.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.FormInfo;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable only with help from readObject below, because the target field is transient.
 */
public class ApplicationInstanceInternalServiceDelegate
    implements ApplicationInstanceInternalService, Serializable {

    /**
     * Transient, so it is not written when the delegate is serialized; readObject fills it again.
     * It stays null after the no-argument constructor until the setter runs, and a service method
     * called before then fails with a NullPointerException.
     */
    private transient ApplicationInstanceInternalServiceExtended applicationInstanceInternalService;
    
    /**
     * Leaves the target unset; it must be supplied through setApplicationInstanceInternalService
     * before any service method is called.
     */
    public ApplicationInstanceInternalServiceDelegate()
        throws NoSuchServiceException {
        super();
    }
    
    
    /**
     * Looks up the remote bean through the given JndiTemplate. A NamingException, which includes
     * Spring's type-mismatch exception from the typed lookup, is rethrown as
     * NoSuchServiceException.
     */
    public ApplicationInstanceInternalServiceDelegate(JndiTemplate t) throws NoSuchServiceException {
        try {


            // On WebSphere the lookup uses the bare remote interface name, and the result is
            // narrowed with PortableRemoteObject as RMI-IIOP stubs require. Elsewhere the longer
            // name, which joins ejb.stateless.ApplicationInstanceInternalService and the remote
            // interface name with a hash sign, is looked up and type-checked by JndiTemplate.
            if (OIMPlatformFactory.isWebSphere()) {
                this.applicationInstanceInternalService = (ApplicationInstanceInternalServiceExtended)PortableRemoteObject.narrow(t.lookup("oracle.iam.provisioning.api.ApplicationInstanceInternalServiceRemote"), ApplicationInstanceInternalServiceExtended.class);
            } else {
                this.applicationInstanceInternalService = t.lookup("ejb.stateless.ApplicationInstanceInternalService#oracle.iam.provisioning.api.ApplicationInstanceInternalServiceRemote", ApplicationInstanceInternalServiceExtended.class);
            }

        } catch (NamingException e) {
            throw new NoSuchServiceException(e);
        }
    }

    public FormInfo findParentFormDetailsForObject(String objectName) throws ObjectNotFoundException,
        AccessDeniedException, GenericAppInstanceServiceException {
        String wrappedContext = null;
        // A client context is set only when none exists, so a context already on the thread is
        // reused as it is.
        if(ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        // If wrapping fails, the stack trace is printed and the call still goes ahead with
        // wrappedContext left null.
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch(Exception e){
            e.printStackTrace();
        }
        // Timing starts here, after context setup, so the logged time covers the remote call and
        // its exception handling only.
        long st = System.currentTimeMillis ();
        try {
            return applicationInstanceInternalService.findParentFormDetailsForObjectx(objectName, 
                                                                              wrappedContext);
        }
        catch (EJBException e) {
            // Callers see the bean's own runtime exception, for example an
            // IllegalArgumentException, instead of the container's wrapper. Any other cause,
            // including none, lets the EJBException itself propagate. The declared checked
            // exceptions are not caught and reach the caller unchanged.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            throw e;
        }
        finally {
            // Runs on both success and exception. The level check comes first, so the stack is
            // captured only when FINE logging is on.
            Logger logObj = Logger.getLogger ("oracle.iam.clientperf");
            if (logObj.isLoggable (Level.FINE)) { 
                StackTraceElement[] ste = (new Exception()).getStackTrace();
                StackTraceElement stEntry = null;
                // Stops at the first frame whose class name contains .ui., which is the frame
                // nearest this call. Example: for a stack of this method, then a.ui.FormBean.load,
                // then a.ui.Page.render, the log shows FormBean and load.
                for (int i=0; i< ste.length && stEntry==null; i++) { 
                    if ((ste[i]).getClassName().contains(".ui.")) {
                        stEntry = ste[i];
                    }
                }
                // The array fills the pattern in order: API method name, service name, UI class,
                // UI method and elapsed milliseconds as a Long.
                logObj.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] { "findParentFormDetailsForObject","applicationInstanceInternalService",
                            (stEntry!=null?stEntry.getClassName():"NON-UI Class"),
                            (stEntry!=null?stEntry.getMethodName():"NON-UI Method"),
                            new Long(System.currentTimeMillis() - st) });
            }
        }
    }

    /**
     * Takes the same steps as findParentFormDetailsForObject and returns the raw ArrayList from
     * findChildFormsx unchanged.
     */
    public ArrayList findChildForms(String parentFormName) throws FormNotFoundException,
        AccessDeniedException, GenericAppInstanceServiceException {
        String wrappedContext = null;
        
        if(ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }

        try {
            wrappedContext = ContextManager.wrapContext();
        } catch(Exception e){
            e.printStackTrace();
        }

        long st = System.currentTimeMillis ();
        try {
            return applicationInstanceInternalService.findChildFormsx(parentFormName, 
                                                              wrappedContext);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            throw e;
        }
        finally {
            Logger logObj = Logger.getLogger ("oracle.iam.clientperf");
            if (logObj.isLoggable (Level.FINE)) { 
                StackTraceElement[] ste = (new Exception()).getStackTrace();
                StackTraceElement stEntry = null;
                for (int i=0; i< ste.length && stEntry==null; i++) { 
                    if ((ste[i]).getClassName().contains(".ui.")) {
                        stEntry = ste[i];
                    }
                }
                logObj.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] { "findChildForms","applicationInstanceInternalService",
                            (stEntry!=null?stEntry.getClassName():"NON-UI Class"),
                            (stEntry!=null?stEntry.getMethodName():"NON-UI Method"),
                            new Long(System.currentTimeMillis() - st) });
            }
        }
    }

    /**
     * Takes the same steps, passing both the form name and the form version through to
     * getFormInfox.
     */
    public FormInfo getFormInfo(String formName,
                                String formVersion) throws FormNotFoundException,
        AccessDeniedException, GenericAppInstanceServiceException {
        String wrappedContext = null;
        if(ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch(Exception e){
            e.printStackTrace();
        }

        long st = System.currentTimeMillis ();
        try {
            return applicationInstanceInternalService.getFormInfox(formName, formVersion, 
                                                           wrappedContext);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            throw e;
        }
        finally {
            Logger logObj = Logger.getLogger ("oracle.iam.clientperf");
            if (logObj.isLoggable (Level.FINE)) { 
                StackTraceElement[] ste = (new Exception()).getStackTrace();
                StackTraceElement stEntry = null;
                for (int i=0; i< ste.length && stEntry==null; i++) { 
                    if ((ste[i]).getClassName().contains(".ui.")) {
                        stEntry = ste[i];
                    }
                }
                logObj.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] { "getFormInfo","applicationInstanceInternalService",
                            (stEntry!=null?stEntry.getClassName():"NON-UI Class"),
                            (stEntry!=null?stEntry.getMethodName():"NON-UI Method"),
                            new Long(System.currentTimeMillis() - st) });
            }
        }
    }

    /**
     * Takes the same steps. The entitlement id is a primitive long, so there is no null id to pass
     * on.
     */
    public ApplicationInstance getAppInstanceForEntitlement(long entitlementId) throws GenericAppInstanceServiceException,
        GenericEntitlementServiceException {
        String wrappedContext = null;
        if(ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch(Exception e){
            e.printStackTrace();
        }

        long st = System.currentTimeMillis ();
        try {
            return applicationInstanceInternalService.getAppInstanceForEntitlementx(entitlementId, wrappedContext);
        }
        catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException)e.getCause();
            throw e;
        }
        finally {
            Logger logObj = Logger.getLogger ("oracle.iam.clientperf");
            if (logObj.isLoggable (Level.FINE)) { 
                StackTraceElement[] ste = (new Exception()).getStackTrace();
                StackTraceElement stEntry = null;
                for (int i=0; i< ste.length && stEntry==null; i++) { 
                    if ((ste[i]).getClassName().contains(".ui.")) {
                        stEntry = ste[i];
                    }
                }
                logObj.log (Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] { "getAppInstanceForEntitlement","applicationInstanceInternalService",
                            (stEntry!=null?stEntry.getClassName():"NON-UI Class"),
                            (stEntry!=null?stEntry.getMethodName():"NON-UI Method"),
                            new Long(System.currentTimeMillis() - st) });
            }
        }
    }
    
    /**
     * Supplies the target directly; this is the way to make a delegate built by the no-argument
     * constructor usable. The value is not kept across serialization.
     */
    public void setApplicationInstanceInternalService(ApplicationInstanceInternalServiceExtended applicationInstanceInternalService) {
        this.applicationInstanceInternalService = applicationInstanceInternalService;
    }
    
    /**
     * Java serialization calls this when a delegate is read back. defaultReadObject has to run
     * first to consume the stream's field data. The transient target is then taken from the Spring
     * bean ApplicationInstanceInternalServiceEJB, whatever target the delegate used before it was
     * written.
     */
    private void readObject(ObjectInputStream inputStream)
    throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
        this.applicationInstanceInternalService = 
            SpringBeanFactory.getBean("ApplicationInstanceInternalServiceEJB",
        ApplicationInstanceInternalServiceExtended.class);
    }
}
