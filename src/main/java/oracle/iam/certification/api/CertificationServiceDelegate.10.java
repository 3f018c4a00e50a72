package oracle.iam.certification.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SpringBeanFactory;

/**
 * Client-side delegate for the certification service. Each public method ensures a client context
 * exists, wraps it into a string, passes that string as the last argument to the matching "x"
 * method of the extended service, unwraps EJB failures, and logs call timing when the client
 * performance logger is at FINE. The class is serializable, but the service it calls is not
 * carried along and is looked up again on deserialization.
 */
public class CertificationServiceDelegate implements CertificationService,
        Serializable {

    /**
     * All calls are delegated to this instance of the service.
     */
    private transient CertificationServiceExtended certificationService;

    /**
     * Certifies the entries chosen by the search criteria. assignTask, proxyExpiryDate and comment
     * are passed through unchanged, and any checks on them are left to the service.
     */
    @Override
    public void certifySelectedEntitlementUsers(Long accountId,
                                                String systemType,
                                                Long lineItemId,
                                                SearchCriteria item,
                                                Integer assignTask,
                                                Date proxyExpiryDate,
                                                String comment) throws
        CertificationServiceException {
        // Only a missing context is filled in; an existing context is left as it is, so a caller
        // that already has one keeps its identity.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Stays null when wrapping fails; the call below still goes ahead, and the service
        // receives a null context string.
        String ctx = null;
        try {
            // The context is wrapped after it is ensured above, so wrapping sees the client
            // context set on the line before when none was present.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing starts only after the context work, so the logged time covers the remote call
        // alone and not the context setup.
        long start = System.currentTimeMillis();
        try {
            certificationService.certifySelectedEntitlementUsersx(accountId,
                                                                  systemType,
                                                                  lineItemId,
                                                                  item,
                                                                  assignTask,
                                                                  proxyExpiryDate,
                                                                  comment,
                                                                  ctx);
        } catch (EJBException e) {
            // A runtime cause is thrown on its own so callers see the service's runtime exception
            // rather than the container's EJBException wrapper. Any other cause, or none, leaves
            // the EJBException to be thrown as it is.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            // Runs in finally, so timing is logged whether the call returns or throws. The stack
            // walk below is done only when FINE is enabled, because building a stack trace is
            // costly.
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                // A new exception is created only to read the current call stack; it is never
                // thrown.
                StackTraceElement[] array = new Exception().getStackTrace();
                // Stops at the first frame from the top whose class name contains ".ui.", which is
                // the nearest UI caller. If no frame matches, the log shows the NON-UI
                // placeholders.
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                // Parameters in order: API method name, service name, UI class, UI method, elapsed
                // milliseconds. For example, a call started at 1000 that ends at 1250 logs
                // TIME:[250].
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "certifySelectedEntitlementUsers",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Records a comment against the tasks in taskSet for the given line item. The set is passed to
     * the service as given, with no check here for null or empty.
     */
    @Override
    public void updateSelectedEntitlementUserComments(Long accountId,
                                                      String systemType,
                                                      Long lineItemId,
                                                      Set taskSet,
                                                      String comment) throws
        CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.updateSelectedEntitlementUserCommentsx(accountId,
                                                                        systemType,
                                                                        lineItemId,
                                                                        taskSet,
                                                                        comment,
                                                                        ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "updateSelectedEntitlementUserComments",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Overload that picks the entries by search criteria rather than by an explicit task set; it
     * calls the same "x" method name on the service.
     */
    @Override
    public void updateSelectedEntitlementUserComments(Long accountId,
                                                      String systemType,
                                                      Long lineItemId,
                                                      SearchCriteria item,
                                                      String comment) throws
        CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.updateSelectedEntitlementUserCommentsx(accountId,
                                                                        systemType,
                                                                        lineItemId,
                                                                        item,
                                                                        comment,
                                                                        ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "updateSelectedEntitlementUserComments",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Returns whatever list the service returns; this delegate does not copy or filter it. The
     * return sits inside try, so the finally logging runs after the result is produced.
     */
    @Override
    public List getLineItemActionHistory(Long accountId, String systemType,
                                         Long lineItemId) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return certificationService.getLineItemActionHistoryx(accountId,
                                                                  systemType,
                                                                  lineItemId,
                                                                  ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "getLineItemActionHistory",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Variant that names the detail entity by an int task type; the overload below takes the
     * entity type enum.
     */
    @Override
    public List getLineItemDetailActionHistory(Long accountId,
                                               String systemType,
                                               Long lineItemId,
                                               Long taskId,
                                               int taskType) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return certificationService.getLineItemDetailActionHistoryx(accountId,
                                                                        systemType,
                                                                        lineItemId,
                                                                        taskId,
                                                                        taskType,
                                                                        ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "getLineItemDetailActionHistory",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * Same history lookup as above, keyed by the entity type enum instead of an int code.
     */
    @Override
    public List getLineItemDetailActionHistory(Long accountId,
                                               String systemType,
                                               Long lineItemId,
                                               Long taskId,
                                               CertificationConstants.EntityType entityType) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return certificationService.getLineItemDetailActionHistoryx(accountId,
                                                                        systemType,
                                                                        lineItemId,
                                                                        taskId,
                                                                        entityType,
                                                                        ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "getLineItemDetailActionHistory",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    @Override
    public void taskComplete(Long accountId,
                             String systemType) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.taskCompletex(accountId, systemType, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskComplete",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    @Override
    public void taskReset(Long accountId, String systemType,
                          String comment) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.taskResetx(accountId, systemType, comment,
                                            ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskReset",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    /**
     * The expiry is passed as a String and is not parsed or checked here.
     */
    @Override
    public void taskProxy(Long accountId, String systemType, String oldUser,
                          String newUser, String expiry) throws
        CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.taskProxyx(accountId, systemType, oldUser,
                                            newUser, expiry, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskProxy",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    @Override
    public void taskReassign(Long accountId, String systemType,
                             String comment) throws
        CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.taskReassignx(accountId, systemType, comment,
                                               ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskReassign",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    @Override
    public void taskExpire(Long accountId, String systemType) throws
        CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.taskExpirex(accountId, systemType, ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskExpire",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    @Override
    public void taskAcquire(Long accountId, String systemType,
                            String comment) throws
        CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.taskAcquirex(accountId, systemType, comment,
                                              ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskAcquire",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }

    @Override
    public void taskRelease(Long accountId, String systemType,
                            String comment) throws
        CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            certificationService.taskReleasex(accountId, systemType, comment,
                                              ctx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }

            throw e;
        } finally {
            Logger perfLog = Logger.getLogger("oracle.iam.clientperf");
            if (perfLog.isLoggable(Level.FINE)) {
                long time = System.currentTimeMillis() - start;
                StackTraceElement callingClass = null;
                StackTraceElement[] array = new Exception().getStackTrace();
                for (int i = 0; i < array.length && callingClass == null; i++) {
                    if (array[i].getClassName().contains(".ui.")) {
                        callingClass = array[i];
                    }
                }
                perfLog.log(Level.FINE,
                            "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                            new Object[] {
                                          "taskRelease",
                                          "certificationService",
                                          callingClass == null ?
                                "NON-UI Class" :
                                callingClass.getClassName(),
                                          callingClass == null ?
                                "NON-UI Method" :
                                callingClass.getMethodName(),
                                          new Long(time)
            });
            }
        }
    }


    /**
     * Sets the target on instances that are not built by deserialization. It must run before any
     * service method is called.
     */
    public void
        setCertificationService(CertificationServiceExtended certificationService) {
        this.certificationService = certificationService;
    }

    private void
        readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException {
        // The service reference is transient, so it is never in the serialized form; after the
        // default fields are read it must be looked up again, or every delegated call on the
        // deserialized copy would hit a null reference. Keep this lookup after defaultReadObject
        // so the stream is consumed in the order it was written.
        stream.defaultReadObject();
        // The bean is resolved by the name "CertificationServiceEJB" and typed to the extended
        // interface, because the delegate calls the context-taking "x" variants that only that
        // interface offers.
        certificationService =
                (CertificationServiceExtended)SpringBeanFactory.getBean("CertificationServiceEJB",
                                                                        CertificationServiceExtended.class);
    }
}
