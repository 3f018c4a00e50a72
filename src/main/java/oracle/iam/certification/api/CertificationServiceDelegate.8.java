package oracle.iam.certification.api;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.EntitlementCertificationStats;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Thin client-side wrapper over CertificationServiceExtended. Every method follows the same
 * sequence. It makes sure a context exists, wraps that context into a string, calls the matching
 * "x" method with the string appended, and unwraps EJBException. It then logs elapsed time and the
 * calling UI frame at FINE.
 */
public class CertificationServiceDelegate implements CertificationService, Serializable
{

    /**
     * Transient, so it is not written out with this object. After deserialization it is null until
     * it is assigned again.
     */
    private transient CertificationServiceExtended certificationService;

    /**
     * Updates comments for the given login users. See the class comment for the shared context,
     * exception and timing steps.
     */
    public void updateUserCertificationComments(Long certificationKey, String certificationType, List loginUsers, String comments)
            throws CertificationServiceException
    {
        // A context must be present before wrapContext is called, so a client context is set up
        // when the thread has none.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            // The wrapped string is what carries the caller's context to the service. It is passed
            // as the last argument of every delegated call.
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            // If wrapping throws, the stack trace is printed and wrappedContext stays null. The
            // delegated call still runs, with null as its context argument.
            e1.printStackTrace();
        }
        // The timer starts after the context is prepared, so the logged time covers only the
        // delegated call. The FINE logging in finally is not counted either, because the elapsed
        // time is computed as the log entry is built.
        long start = System.currentTimeMillis();
        try
        {
            // CertificationServiceException from the service is not caught here and reaches the
            // caller unchanged.
            certificationService.updateUserCertificationCommentsx(certificationKey, certificationType, loginUsers, comments, 
                    wrappedContext);
        }
        catch (EJBException e2)
        {

            // A RuntimeException cause is rethrown on its own, so callers see the original
            // unchecked type rather than the EJB wrapper. An EJBException with any other cause, or
            // none, is rethrown as it is.
            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            // This runs in finally, so a timing line is written for failed calls as well as
            // successful ones.
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            // The guard keeps the stack capture and the message building off the normal path when
            // FINE is disabled for this logger.
            if (cpLogger.isLoggable(Level.FINE))
            {
                // The exception is created only to read the current stack. It is never thrown.
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    // The loop ends at the first matching frame or at the end of the stack. If no
                    // frame matches, callingUIStack stays null and the log shows "NON-UI Class"
                    // and "NON-UI Method".
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    // This is a plain substring test on the fully qualified class name. For
                    // example, "x.y.ui.Page" matches, but "x.yui.Page" does not.
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                // The placeholders are filled in order: {0} the API method name, {1} the service
                // label, {2} and {3} the UI class and method, and {4} the elapsed milliseconds.
                // For example, a start of 1000 and an end of 1250 is logged as TIME:[250].
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserCertificationComments", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * The same operation as the list overload, except that the target users are selected by search
     * criteria rather than an explicit login list.
     */
    public void updateUserCertificationComments(Long certificationKey, String certificationType, SearchCriteria criteria, 
            String comments)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.updateUserCertificationCommentsx(certificationKey, certificationType, criteria, comments,
                    wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserCertificationComments", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Applies one action, with an optional expiration date and comments, to every user entitlement
     * matched by the criteria. The wrapping steps are the same as in the class comment.
     */
    public void certifyAllUserEntitlements(Long certificationKey, String certificationType, SearchCriteria criteria, Integer action,
            Date expirationDate, String comments)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.certifyAllUserEntitlementsx(certificationKey, certificationType, criteria, action, 
                    expirationDate, comments, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "certifyAllUserEntitlements", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Certifies an entitlement for explicitly listed user, group and role keys. The three sets are
     * passed through to the service in the same order.
     */
    public void certifyUserEntitlements(Long certificationKey, String certificationType, Long entitlementId, Set entityUserIDCKeys, 
            Set entityGroupIDCKeys, Set entityRoleMgrKeys, Integer action, Date expirationDate, String comments)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.certifyUserEntitlementsx(certificationKey, certificationType, entitlementId, entityUserIDCKeys,
                    entityGroupIDCKeys, entityRoleMgrKeys, action, expirationDate, comments, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "certifyUserEntitlements", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * The criteria-based form of certifyUserEntitlements. The entitlement is still fixed by
     * entitlementId.
     */
    public void certifyUserEntitlements(Long certificationKey, String certificationType, Long entitlementId, SearchCriteria criteria, 
            Integer action, Date expirationDate, String comments)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.certifyUserEntitlementsx(certificationKey, certificationType, entitlementId, criteria, action, 
                    expirationDate, comments, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "certifyUserEntitlements", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Approves an entitlement for explicitly listed user, group and role keys. Unlike certify,
     * this call takes no action code and no comments.
     */
    public void approveUserEntitlements(Long certificationKey, String certificationType, Long entitlementId, Set entityUserIDCKeys, 
            Set entityGroupIDCKeys, Set entityRoleMgrKeys, Date expirationDate)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.approveUserEntitlementsx(certificationKey, certificationType, entitlementId, entityUserIDCKeys,
                    entityGroupIDCKeys, entityRoleMgrKeys, expirationDate, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "approveUserEntitlements", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * The criteria-based approval. entityType is passed alongside the criteria instead of separate
     * key sets.
     */
    public void approveUserEntitlements(Long certificationKey, String certificationType, Long entitlementId, CertificationConstants.EntityType entityType, 
            SearchCriteria criteria, Date expirationDate)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.approveUserEntitlementsx(certificationKey, certificationType, entitlementId, entityType, criteria,
                    expirationDate, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "approveUserEntitlements", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Sets comments for an entitlement on explicitly listed user, group and role keys.
     */
    public void updateUserEntitlementComments(Long certificationKey, String certificationType, Long entitlementId, Set entityUserIDCKeys, 
            Set entityGroupIDCKeys, Set entityRoleMgrKeys, String comments)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.updateUserEntitlementCommentsx(certificationKey, certificationType, entitlementId, entityUserIDCKeys,
                    entityGroupIDCKeys, entityRoleMgrKeys, comments, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserEntitlementComments", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * The criteria-based form of updateUserEntitlementComments.
     */
    public void updateUserEntitlementComments(Long certificationKey, String certificationType, Long entitlementId, SearchCriteria criteria, 
            String comments)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try
        {
            certificationService.updateUserEntitlementCommentsx(certificationKey, certificationType, entitlementId, criteria,
                    comments, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "updateUserEntitlementComments", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
    }

    /**
     * Returns the statistics object exactly as the service returned it.
     */
    public EntitlementCertificationStats getEntitlementCertificationStats(Long certificationKey, String certificationType)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        // This is assigned only when the delegated call returns normally. Every exception path
        // rethrows, so the return statement is reached only after a successful call.
        EntitlementCertificationStats entitlementcertificationstats;
        try
        {
            entitlementcertificationstats = certificationService.getEntitlementCertificationStatsx(certificationKey,
                    certificationType, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getEntitlementCertificationStats", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        // This runs after the finally block has logged the timing.
        return entitlementcertificationstats;
    }

    /**
     * Returns one batch of entitlements. Paging state travels in idcUserEntitlementInfo and the
     * criteria argument, which are passed through unchanged.
     */
    public List getIDCEntitlementsByBatch(Long gracePeriod, String certificationType, PaginationContext idcUserEntitlementInfo, 
            SearchCriteria edcEntitlementDataPagination)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        List list;
        try
        {
            list = certificationService.getIDCEntitlementsByBatchx(gracePeriod, certificationType, idcUserEntitlementInfo,
                    edcEntitlementDataPagination, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getIDCEntitlementsByBatch", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        return list;
    }

    /**
     * Returns the position reported by the service for entitlementInstanceKey under the same
     * paging inputs as getIDCEntitlementsByBatch.
     */
    public long getIndexForIDCEntitlement(Long gracePeriod, String certificationType, long entitlementInstanceKey, 
            PaginationContext idcUserEntitlementInfo, SearchCriteria edcEntitlementDataPagination)
            throws CertificationServiceException
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        // A primitive long, so the service result is unboxed when it is assigned here.
        long index;
        try
        {
            index = certificationService.getIndexForIDCEntitlementx(gracePeriod, certificationType, entitlementInstanceKey,
                    idcUserEntitlementInfo, edcEntitlementDataPagination, wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getIndexForIDCEntitlement", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        return index;
    }

    /**
     * Unlike the other methods, this one declares no checked exception. Only unchecked exceptions,
     * including unwrapped EJB causes, can reach the caller.
     */
    public Long getEntitlementCount(Long gracePeriod, String certificationType, SearchCriteria edcEntitlementDataPagination)
    {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrappedContext = null;
        try
        {
            wrappedContext = ContextManager.wrapContext();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        long start = System.currentTimeMillis();
        Long long1;
        try
        {
            long1 = certificationService.getEntitlementCountx(gracePeriod, certificationType, edcEntitlementDataPagination,
                    wrappedContext);
        }
        catch (EJBException e2)
        {

            if (e2.getCause() instanceof RuntimeException)
                throw (RuntimeException)e2.getCause();
            else
                throw e2;
        }
        finally
        {
            Logger cpLogger = Logger.getLogger("oracle.iam.clientperf");
            if (cpLogger.isLoggable(Level.FINE))
            {
                Exception e3 = new Exception();
                StackTraceElement uiStackTrace[] = e3.getStackTrace();
                StackTraceElement callingUIStack = null;
                int i = 0;

                // first caller from a UI package, if any
                do
                {
                    if (i >= uiStackTrace.length || callingUIStack != null)
                        break;
                    if (uiStackTrace[i].getClassName().contains(".ui."))
                        callingUIStack = uiStackTrace[i];
                    i++;
                } while (true);
                cpLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]".intern(), new Object[] {
                    "getEntitlementCount", "certificationService", callingUIStack != null ? ((Object) callingUIStack.getClassName()) : "NON-UI Class", callingUIStack != null ? ((Object) callingUIStack.getMethodName()) : "NON-UI Method", new Long(System.currentTimeMillis() - start)
                });
            }
        }
        // The Long from the service is returned as is, with no unboxing.
        return long1;
    }

}
