/*
 * Client-side proxy for failed-task operations. Each public method makes sure the current thread
 * has a context, wraps that context into a string, and calls the matching "x" method on a
 * FailedTaskManagerExtended bean with the string as the last argument. The bean reference comes
 * from one of three places: the JNDI constructor, setFailedTaskManager, or a Spring bean lookup
 * when an instance is deserialized. The no-argument constructor leaves the reference null, so one
 * of the other two must run before any call. Every method unwraps an EJBException whose cause is a
 * RuntimeException and logs the elapsed time at FINE to the "oracle.iam.clientperf" logger.
 */
package oracle.iam.platformservice.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.async.FailedTaskDetails;
import oracle.iam.platform.async.RetryFailedException;
import oracle.iam.platform.async.TaskFilter;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side {@link FailedTaskManager} that forwards each call, together with
 * the wrapped client context, to a {@link FailedTaskManagerExtended} EJB.
 */
public class FailedTaskManagerDelegate implements FailedTaskManager, Serializable {

    /**
     * Transient, so it is not written during serialization; readObject looks it up again,
     * otherwise a deserialized delegate would hold null and every call would fail.
     */
    private transient FailedTaskManagerExtended failedTaskManager;

    public FailedTaskManagerDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean once, at construction, and every later call reuses it.
     */
    public FailedTaskManagerDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {

        try {
            // On WebSphere the short remote-interface name is looked up and the result narrowed
            // through PortableRemoteObject, as RMI-IIOP stubs require instead of a plain cast.
            // Other servers use the "ejb.stateless...#..." mapped name with a typed lookup.
            if (OIMPlatformFactory.isWebSphere())
                failedTaskManager = (FailedTaskManagerExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.platformservice.api.FailedTaskManagerRemote"), FailedTaskManagerExtended.class);
            else
                failedTaskManager = jndiTemplate.lookup("ejb.stateless.FailedTaskManager#oracle.iam.platformservice.api.FailedTaskManagerRemote", FailedTaskManagerExtended.class);

        } catch (NamingException ne) {
            // A NamingException is wrapped in the NoSuchServiceException the constructor declares,
            // so callers handle only that type.
            throw new NoSuchServiceException(ne);
        }
    }


    public void retry(long taskId) throws RetryFailedException {
        // If no context is bound to this thread, a client context is set up first so that
        // wrapContext has something to serialize.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedCtxStr = null;
        // A failure while wrapping is only printed, and the remote call still goes ahead with a
        // null context string.
        try {
            wrappedCtxStr = ContextManager.wrapContext();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The start time is taken after context wrapping, so the logged figure covers the remote
        // call and not the setup.
        long start = System.currentTimeMillis();
        try {
            // RetryFailedException is declared by both this method and retryx, so it passes
            // straight through without being caught here.
            failedTaskManager.retryx(taskId, wrappedCtxStr);
        } catch (EJBException e) {
            // The server's own RuntimeException reaches the caller instead of the container
            // wrapper. An EJBException with any other cause, or with no cause, is rethrown
            // unchanged.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            else
                throw e;
        } finally {
            // This runs in finally, so failed calls are timed and logged as well as successful
            // ones.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                // A fresh Exception is created only to capture the current stack; it is never
                // thrown.
                Exception e = new Exception();
                StackTraceElement[] stackFrame = e.getStackTrace();
                StackTraceElement ui = null;
                // The scan keeps the first frame whose class name contains ".ui." and stops on the
                // next pass. For example, with frames [FailedTaskManagerDelegate.retry,
                // a.b.ui.RetryPage.onClick, ...], ui becomes RetryPage.onClick.
                for (int i = 0; i < stackFrame.length; i++) {
                    if (ui != null) break;
                    if (stackFrame[i].getClassName().contains(".ui."))
                        ui = stackFrame[i];
                }

                // The placeholders are {0} method name, {1} service field name, {2}/{3} UI class
                // and method (or the "NON-UI" placeholders when no frame matched), and {4} elapsed
                // milliseconds, e.g. "retry", "failedTaskManager", 35.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"retry", "failedTaskManager", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * Follows the same context, unwrap and timing steps as retry. The list from
     * getFailedTasksSummaryx is returned to the caller as is.
     */
    public List getFailedTasksSummary() {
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
            // The finally block still runs after this value is computed, so the timing is logged
            // before the list reaches the caller.
            return failedTaskManager.getFailedTasksSummaryx(wrappedCtxStr);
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

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFailedTasksSummary", "failedTaskManager", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * The filter is forwarded unchanged to the filtered overload on the bean.
     */
    public List getFailedTasksSummary(TaskFilter filter) {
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
            return failedTaskManager.getFailedTasksSummaryx(filter, wrappedCtxStr);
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

                // This logs under the same API name as the no-argument overload, so the perf log
                // does not tell the two apart.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFailedTasksSummary", "failedTaskManager", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * The task id and locale are forwarded together with the wrapped context.
     */
    public FailedTaskDetails getFailedTaskDetails(long taskId, Locale locale) {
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
            return failedTaskManager.getFailedTaskDetailsx(taskId, locale, wrappedCtxStr);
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

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getFailedTaskDetails", "failedTaskManager", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * Passes only the context string to purgex and returns nothing.
     */
    public void purge() {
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
            failedTaskManager.purgex(wrappedCtxStr);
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

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"purge", "failedTaskManager", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * Passes only the context string to resubmitAllx and returns nothing.
     */
    public void resubmitAll() {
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
            failedTaskManager.resubmitAllx(wrappedCtxStr);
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

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"resubmitAll", "failedTaskManager", (ui != null ? ui.getClassName() : "NON-UI Class"), (ui != null ? ui.getMethodName() : "NON-UI Method"), new Long(System.currentTimeMillis() - start)});
            }
        }
    }


    /**
     * Replaces the bean reference directly, which lets an instance built with the no-argument
     * constructor be wired without JNDI.
     */
    public void setFailedTaskManager(FailedTaskManagerExtended mgr) {
        failedTaskManager = mgr;
    }

    /**
     * Restores the non-transient state first, then fetches "FailedTaskManagerEJB" from Spring. The
     * JVM that deserializes this object therefore needs that bean available.
     */
    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {

        ois.defaultReadObject();

        failedTaskManager = SpringBeanFactory.getBean("FailedTaskManagerEJB", FailedTaskManagerExtended.class);
    }


}
