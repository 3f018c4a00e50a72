/*
 * Client-side delegate that forwards request-profile operations to a remote service object
 * obtained through JNDI or, after deserialization, from a Spring bean. Every public operation
 * follows the same sequence. It makes sure the calling thread has a context and flattens that
 * context to a string. It calls the matching "x"-suffixed remote method with that string and
 * unwraps runtime causes from EJBException. In a finally block it logs the elapsed time at FINE to
 * the "oracle.iam.clientperf" logger, together with the nearest caller from a ".ui." package. The
 * service reference must be set by the JndiTemplate constructor, the setter or deserialization
 * before any operation is called.
 */
package oracle.iam.requestprofile.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
import oracle.iam.requestprofile.exception.RequestProfileServiceException;
import oracle.iam.requestprofile.vo.RequestProfile;
import oracle.iam.requestprofile.vo.RequestProfileEntity;

import org.springframework.jndi.JndiTemplate;

public class RequestProfileServiceDelegate implements RequestProfileService, Serializable {
    /**
     * Transient, so it is not written when the delegate is serialized; it stays null after the
     * no-arg constructor until setRequestProfileService runs.
     */
    private transient RequestProfileServiceExtended requestProfileService;

    /**
     * Leaves requestProfileService null, so any operation throws NullPointerException until the
     * setter supplies a service.
     */
    public RequestProfileServiceDelegate() throws NoSuchServiceException {
    }

    /**
     * Any NamingException from either lookup is rethrown as NoSuchServiceException, so a missing
     * binding fails at construction rather than at the first operation.
     */
    public RequestProfileServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            if (OIMPlatformFactory.isWebSphere()) {
                // On WebSphere the object bound under the remote interface name is narrowed with
                // PortableRemoteObject before the cast, as RMI-IIOP stubs require.
                requestProfileService = (RequestProfileServiceExtended) PortableRemoteObject.narrow(jndiTemplate.lookup(
                        "oracle.iam.requestprofile.api.RequestProfileServiceRemote"),
                        RequestProfileServiceExtended.class);
            } else {
                // Elsewhere the stateless EJB is looked up by its "ejb.stateless...#interface"
                // name, and Spring's typed lookup checks the result against
                // RequestProfileServiceExtended.
                requestProfileService = jndiTemplate.lookup(
                        "ejb.stateless.RequestProfileService#oracle.iam.requestprofile.api.RequestProfileServiceRemote",
                        RequestProfileServiceExtended.class);
            }
        } catch (NamingException e) {
            throw new NoSuchServiceException(e);
        } 
    }

    /**
     * Forwards the profile with the wrapped context and returns whatever the remote side returns;
     * RequestProfileServiceException passes straight through, because only EJBException is caught.
     */
    public RequestProfile createRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException {
        /* setting the client context into this thread */
        if (ContextManager.getContext() == null) {
            // A new client context is installed only when the thread has none, so an existing
            // caller context is kept and sent as is.
            ClientContextSetter.setClientContext();
        }
        String str_context = null;
        try {
            // If wrapping fails, the stack trace is printed and null is sent as the context
            // string; the remote call still goes ahead.
            str_context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The clock starts after context setup, so the logged time covers the remote call and the
        // exception handling only.
        long startTimeMillis = System.currentTimeMillis();

        try {
            return requestProfileService.createRequestProfilex(requestProfile, str_context);
        } catch (EJBException ejbEx) {
            // An EJBException carrying a RuntimeException is replaced by that cause, so callers
            // see the server's runtime exception. A checked cause, or no cause, leaves the
            // EJBException itself to propagate.
            if (ejbEx.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbEx.getCause();
            } else {
                throw ejbEx;
            }
        } finally {
            // Runs on success and on failure alike, so calls that throw are timed and logged too.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // Frame 0 of a fresh exception's trace is this method, and the loop stops at the
                // first frame whose class name contains ".ui.". For example, frames
                // [RequestProfileServiceDelegate.createRequestProfile, a.ui.Page.save, ...] give
                // a.ui.Page.save. With no such frame, the placeholders "NON-UI Class" and "NON-UI
                // Method" are logged.
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement uiOrigin = null;
                for (int i = 0; i < stes.length && uiOrigin == null; i++)
                    if (stes[i].getClassName().contains(".ui."))
                        uiOrigin = stes[i];

                String apiClassName = "requestProfileService";
                String apiMethodName = "createRequestProfile";
                
               // Parameter {0} is the method name and {1} the fixed class label, so the line reads
               // API:[createRequestProfile,requestProfileService]. TIME is in milliseconds; for
               // example, a start of 1000 and an end of 1250 log TIME:[250].
               perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { apiMethodName,
                                apiClassName,
                                uiOrigin != null ? uiOrigin.getClassName() : "NON-UI Class",
                                uiOrigin != null ? uiOrigin.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTimeMillis) });
            }
        }
    }

    /**
     * The filter string, set and map are passed unchanged with the context string, and the raw
     * List from the remote call is returned.
     */
    public List searchRequestProfiles(String str, Set set, Map map) throws RequestProfileServiceException {
        /* setting the client context into this thread */
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String str_context = null;
        try {
            str_context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTimeMillis = System.currentTimeMillis();

        try {
            // Same context, unwrapping and timing sequence as createRequestProfile; only the
            // remote method and the logged method name differ.
            return requestProfileService.searchRequestProfilesx(str, set, map, str_context);
        } catch (EJBException ejbEx) {
            if (ejbEx.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbEx.getCause();
            } else {
                throw ejbEx;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement uiOrigin = null;
                for (int i = 0; i < stes.length && uiOrigin == null; i++)
                    if (stes[i].getClassName().contains(".ui."))
                        uiOrigin = stes[i];

                String apiClassName = "requestProfileService";
                String apiMethodName = "searchRequestProfiles";
                
               perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { apiMethodName,
                                apiClassName,
                                uiOrigin != null ? uiOrigin.getClassName() : "NON-UI Class",
                                uiOrigin != null ? uiOrigin.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTimeMillis) });
            }
        }
    }

    /**
     * Sends the profile with the context string and returns the profile the remote side returns,
     * not the argument.
     */
    public RequestProfile modifyRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException {
        /* setting the client context into this thread */
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String str_context = null;
        try {
            str_context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTimeMillis = System.currentTimeMillis();
        try {
            // The argument is sent to the remote modify call as is; no local copy is made before
            // it goes out.
            return requestProfileService.modifyRequestProfilex(requestProfile, str_context);
        } catch (EJBException ejbEx) {
            if (ejbEx.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbEx.getCause();
            } else {
                throw ejbEx;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement uiOrigin = null;
                for (int i = 0; i < stes.length && uiOrigin == null; i++)
                    if (stes[i].getClassName().contains(".ui."))
                        uiOrigin = stes[i];

                String apiClassName = "requestProfileService";
                String apiMethodName = "modifyRequestProfile";
                
               perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { apiMethodName,
                                apiClassName,
                                uiOrigin != null ? uiOrigin.getClassName() : "NON-UI Class",
                                uiOrigin != null ? uiOrigin.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTimeMillis) });
            }
        }
    }

    /**
     * Returns nothing, so a successful delete is seen only as the absence of an exception.
     */
    public void deleteRequestProfile(RequestProfile requestProfile) throws RequestProfileServiceException {
        /* setting the client context into this thread */
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String str_context = null;
        try {
            str_context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTimeMillis = System.currentTimeMillis();
        try {
            // Runtime failures from the remote delete surface through the same EJBException
            // unwrapping below.
            requestProfileService.deleteRequestProfilex(requestProfile, str_context);
        } catch (EJBException ejbEx) {
            if (ejbEx.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbEx.getCause();
            } else {
                throw ejbEx;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement uiOrigin = null;
                for (int i = 0; i < stes.length && uiOrigin == null; i++)
                    if (stes[i].getClassName().contains(".ui."))
                        uiOrigin = stes[i];

                String apiClassName = "requestProfileService";
                String apiMethodName = "deleteRequestProfile";
                
               perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { apiMethodName,
                                apiClassName,
                                uiOrigin != null ? uiOrigin.getClassName() : "NON-UI Class",
                                uiOrigin != null ? uiOrigin.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTimeMillis) });
            }
        }
    }

    /**
     * Looks up a single profile by name through the remote service; the name is passed without any
     * local check, so null reaches the remote call.
     */
    public RequestProfile getRequestProfile(String p_requestProfileName)
            throws RequestProfileServiceException {

        /* setting the client context into this thread */
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String str_context = null;
        try {
            str_context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTimeMillis = System.currentTimeMillis();
        try {
            // The remote result is returned unchanged, whatever it is, including null.
            return requestProfileService.getRequestProfilex(p_requestProfileName, str_context);
        } catch (EJBException ejbEx) {
            if (ejbEx.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbEx.getCause();
            } else {
                throw ejbEx;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement uiOrigin = null;
                for (int i = 0; i < stes.length && uiOrigin == null; i++)
                    if (stes[i].getClassName().contains(".ui."))
                        uiOrigin = stes[i];

                String apiClassName = "requestProfileService";
                String apiMethodName = "getRequestProfile";
                
               perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { apiMethodName,
                                apiClassName,
                                uiOrigin != null ? uiOrigin.getClassName() : "NON-UI Class",
                                uiOrigin != null ? uiOrigin.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTimeMillis) });
            }
        }
    }

    /**
     * Removes the entities described by the argument and returns the RequestProfile the remote
     * call gives back.
     */
    public RequestProfile deleteEntitiesFromRequestProfiles(RequestProfileEntity requestProfileEntity)
            throws RequestProfileServiceException {
        /* setting the client context into this thread */
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String str_context = null;
        try {
            str_context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTimeMillis = System.currentTimeMillis();
        try {
            // The remote method receives the same context string as every other operation here.
            return requestProfileService.deleteEntitiesFromRequestProfilesx(requestProfileEntity, str_context);
        } catch (EJBException ejbEx) {
            if (ejbEx.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbEx.getCause();
            } else {
                throw ejbEx;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement uiOrigin = null;
                for (int i = 0; i < stes.length && uiOrigin == null; i++)
                    if (stes[i].getClassName().contains(".ui."))
                        uiOrigin = stes[i];

                String apiClassName = "requestProfileService";
                String apiMethodName = "deleteEntitiesFromRequestProfiles";
                
               perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                    new Object[] { apiMethodName,
                                apiClassName,
                                uiOrigin != null ? uiOrigin.getClassName() : "NON-UI Class",
                                uiOrigin != null ? uiOrigin.getMethodName() : "NON-UI Method",
                                new Long(System.currentTimeMillis() - startTimeMillis) });
            }
        }
    }

    /**
     * Replaces the service reference outright; this is how a delegate built with the no-arg
     * constructor becomes usable.
     */
    public void setRequestProfileService(RequestProfileServiceExtended rps) {
        requestProfileService = rps;
    }

    // the service reference is transient, so it is looked up again after deserialization
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
	ois.defaultReadObject();
	// The replacement comes from the Spring bean "RequestProfileServiceEJB", not from the JNDI
	// names used by the constructor.
	requestProfileService = SpringBeanFactory.getBean("RequestProfileServiceEJB", RequestProfileServiceExtended.class);
    }
}
