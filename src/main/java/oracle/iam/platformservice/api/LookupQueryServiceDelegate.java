/*
 * Client-side proxy for lookup queries. It follows the same call flow as the failed-task delegate:
 * ensure a thread context, wrap it into a string, and forward each call with that string to the
 * matching "x" method on a LookupQueryServiceExtended bean. The bean comes from the JNDI
 * constructor, from setLookupQueryService, or from the Spring bean "LookupQueryServiceEJB" on
 * deserialization. An EJBException caused by a RuntimeException is unwrapped, and each call's time
 * is logged at FINE to "oracle.iam.clientperf".
 */
package oracle.iam.platformservice.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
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
 * Delegate class of {@link LookupQueryService} EJB that acquires
 * the EJB via JNDI lookup.
 */
public class LookupQueryServiceDelegate implements LookupQueryService, Serializable {

    /**
     * Transient, so readObject re-resolves it after deserialization; the no-argument constructor
     * leaves it null until the setter runs.
     */
    private transient LookupQueryServiceExtended lookupQueryService;

    public LookupQueryServiceDelegate() throws NoSuchServiceException {
    }

    public LookupQueryServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {

        try {
            // On WebSphere the remote-interface name is looked up and narrowed for RMI-IIOP.
            // Elsewhere the mapped "ejb.stateless...#..." name is used with a typed lookup.
            if (OIMPlatformFactory.isWebSphere())
                lookupQueryService = (LookupQueryServiceExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.platformservice.api.LookupQueryServiceRemote"), LookupQueryServiceExtended.class);
            else
                lookupQueryService = jndiTemplate.lookup("ejb.stateless.LookupQueryService#oracle.iam.platformservice.api.LookupQueryServiceRemote", LookupQueryServiceExtended.class);

        } catch (NamingException ne) {
            // A lookup failure surfaces only as NoSuchServiceException.
            throw new NoSuchServiceException(ne);
        }
    }


    /**
     * Forwards all five arguments plus the context string. The lists and maps are passed as given,
     * and the bean's list is returned directly.
     */
    public List getResults(String category, String queryName, List uiInputs, Map queryParams, Map processParams) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedCtxStr = null;
        try {
            wrappedCtxStr = ContextManager.wrapContext();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts after context wrapping and is reported from the finally block, so failed
        // calls are logged too.
        long start = System.currentTimeMillis();
        try {
            return lookupQueryService.getResultsx(category, queryName, uiInputs, queryParams, processParams, wrappedCtxStr);
        } catch (EJBException e) {
            // The caller sees the server's RuntimeException itself; other EJBExceptions are
            // rethrown unchanged.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] stackFrame = e.getStackTrace();
                StackTraceElement ui = null;
                // Keeps the first stack frame from a class whose name contains ".ui.", so the log
                // names the UI method that triggered the call.
                for (int i = 0; i < stackFrame.length; i++) {
                    if (ui != null) break;
                    if (stackFrame[i].getClassName().contains(".ui."))
                        ui = stackFrame[i];
                }

                // The log fields are the API name, the service field name, the UI class and method
                // or the "NON-UI" placeholders, and the elapsed milliseconds.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getResults", "lookupQueryService", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * Same flow, sending the category and query name to getQueryElementsx and returning its map.
     */
    public Map getQueryElements(String category, String queryName) {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedCtxStr = null;
        try {
            wrappedCtxStr = ContextManager.wrapContext();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return lookupQueryService.getQueryElementsx(category, queryName, wrappedCtxStr);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                Exception e = new Exception();
                StackTraceElement[] stackFrame = e.getStackTrace();
                StackTraceElement ui = null;
                for (int i = 0; i < stackFrame.length; i++) {
                    if (ui != null) break;
                    if (stackFrame[i].getClassName().contains(".ui."))
                        ui = stackFrame[i];
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getQueryElements", "lookupQueryService", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }

/***
 * Gets the dependent attribute values for the given data, excluding form data.
 */
 public Map getDependantAttrValuesExceptFormData(String category, String row, Map data){
	 // If no thread context exists, a client context is created so that wrapContext can serialize
	 // it. A wrapping failure is printed and a null context string is sent.
	 if (ContextManager.getContext() == null)
         ClientContextSetter.setClientContext();
     String wrappedCtxStr = null;
     try {
         wrappedCtxStr = ContextManager.wrapContext();
     }
     catch (Exception e) {
         e.printStackTrace();
     }
     long start = System.currentTimeMillis();
     try {
         // The category, row and data map are forwarded unchanged.
         return lookupQueryService.getDependantAttrValuesExceptFormDatax(category, row, data, wrappedCtxStr);
     } catch (EJBException e) {
         if (e.getCause() instanceof RuntimeException)
             throw (RuntimeException) e.getCause();
         else
             throw e;
     } finally {
         Logger logger = Logger.getLogger("oracle.iam.clientperf");
         if (logger.isLoggable(Level.FINE)) {
             Exception e = new Exception();
             StackTraceElement[] stackFrame = e.getStackTrace();
             StackTraceElement ui = null;
             for (int i = 0; i < stackFrame.length; i++) {
                 if (ui != null) break;
                 if (stackFrame[i].getClassName().contains(".ui."))
                     ui = stackFrame[i];
             }

             logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getDependantAttrValuesExceptFormData", "lookupQueryService", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
         }
     }
	 
 }


    /**
     * Injects the bean directly, bypassing JNDI.
     */
    public void setLookupQueryService(LookupQueryServiceExtended mgr) {
        lookupQueryService = mgr;
    }

    /**
     * The default state is read first, then the bean is fetched from Spring, which must define
     * "LookupQueryServiceEJB" in the receiving JVM.
     */
    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {

        ois.defaultReadObject();

        lookupQueryService = SpringBeanFactory.getBean("LookupQueryServiceEJB", LookupQueryServiceExtended.class);
    }

}
