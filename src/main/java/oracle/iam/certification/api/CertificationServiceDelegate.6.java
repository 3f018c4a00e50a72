package oracle.iam.certification.api;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Delegate that forwards certification calls to the extended service,
 * wrapping each call with the current context and performance logging.
 */
public class CertificationServiceDelegate implements CertificationService, Serializable {

    /**
     * The field is transient, so it is not carried through serialization of this delegate. After
     * deserialization it is null until it is set again, and every method below dereferences it
     * without a check.
     */
    private transient CertificationServiceExtended certificationService;

    /**
     * Entitlement count filtered by a parameter map; forwards to getUserEntitlementCountx.
     */
    public Long getUserEntitlementCount(Long userId, String category, Long resourceId, Map params) throws CertificationServiceException {
        // A context must exist before it can be wrapped. One is set up only when the thread has
        // none, so a context the caller already set is never replaced.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        // If wrapping fails, the stack trace is printed and the call still goes ahead with a null
        // context string. What the service does with a null context is left to the service.
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        // Timing starts after the context is prepared, so the logged TIME covers only the remote
        // call and the stack scan, not context setup. For example, a start at 1000 ms and a log at
        // 1042 ms records 42.
        long startTime = System.currentTimeMillis();
        Long result;
        try {
            result = certificationService.getUserEntitlementCountx(userId, category, resourceId, params, serializedContext);
        } catch (EJBException ejbex) {
            // A runtime failure thrown on the server reaches the client wrapped in an
            // EJBException. Rethrowing the cause lets callers catch the same runtime type the
            // service threw, not the container wrapper. Any other cause, or none at all, keeps the
            // EJBException as is.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and the message array cost real work on every call. They are built
            // only when FINE is enabled on the "oracle.iam.clientperf" logger, so normal runs skip
            // them.
            if (perfLogger.isLoggable(Level.FINE)) {
                // The stack is captured inside finally, so this scan runs whether the remote call
                // returned or threw; the logged time then covers failed calls too.
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                // Stops at the first frame whose class name contains ".ui.", which is the nearest
                // UI caller on the stack. With no such frame, uiElement stays null and the log
                // shows the "NON-UI" placeholders.
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                // The format holds five slots: API method name and service name, UI class and
                // method, then the elapsed milliseconds. The method name is a literal, so a copied
                // block must have it changed to match its own method.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserEntitlementCount", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        // The result can be unassigned only if the try block throws, so execution reaches this
        // return only after a successful call.
        return result;
    }

    /**
     * Same count as the map overload, but filtered by SearchCriteria.
     */
    public Long getUserEntitlementCount(Long userId, String category, Long resourceId, SearchCriteria search) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Long result;
        try {
            result = certificationService.getUserEntitlementCountx(userId, category, resourceId, search, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserEntitlementCount", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }

    /**
     * Loads batch entitlements for spreadsheet export; forwards to
     * loadBatchUserEntitlementForXlsx.
     */
    public List loadBatchUserEntitlementForXls(Long batchId, String category) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        List result;
        try {
            result = certificationService.loadBatchUserEntitlementForXlsx(batchId, category, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchUserEntitlementForXls", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }

    /**
     * Paged batch entitlement load filtered by SearchCriteria. The page context is passed through
     * unchanged.
     */
    public List loadBatchUserEntitlements(Long batchId, String category, Long resourceId, PaginationContext page, SearchCriteria search) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        List result;
        try {
            result = certificationService.loadBatchUserEntitlementsx(batchId, category, resourceId, page, search, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchUserEntitlements", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }

    /**
     * Paged batch entitlement load filtered by a parameter map; otherwise the same as the
     * SearchCriteria overload.
     */
    public List loadBatchUserEntitlements(Long batchId, String category, Long resourceId, PaginationContext page, Map params) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        List result;
        try {
            result = certificationService.loadBatchUserEntitlementsx(batchId, category, resourceId, page, params, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchUserEntitlements", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }

    /**
     * Paged item list for a task and item type, filtered by SearchCriteria.
     */
    public List getUserCertPh2Pg1ItemList(Long taskId, String itemType, PaginationContext page, SearchCriteria search) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        List result;
        try {
            result = certificationService.getUserCertPh2Pg1ItemListx(taskId, itemType, page, search, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserCertPh2Pg1ItemList", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }

    /**
     * Item count for the same task, item type and filter as getUserCertPh2Pg1ItemList, so the list
     * and count pair up for paging.
     */
    public Long getUserCertPh2Pg1ItemCount(Long taskId, String itemType, SearchCriteria search) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Long result;
        try {
            result = certificationService.getUserCertPh2Pg1ItemCountx(taskId, itemType, search, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserCertPh2Pg1ItemCount", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }

    /**
     * Records a decision for the items named by the three key sets. Nothing is returned, so a
     * failure shows up only as an exception.
     */
    public void certifyUserCertPh2Pg1Items(Long taskId, String itemType, Set contentKeys, Set userIds, Set accessIds, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyUserCertPh2Pg1Itemsx(taskId, itemType, contentKeys, userIds, accessIds, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyUserCertPh2Pg1Items", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Records a decision for the items matched by SearchCriteria instead of explicit key sets.
     */
    public void certifyUserCertPh2Pg1Items(Long taskId, String itemType, SearchCriteria search, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyUserCertPh2Pg1Itemsx(taskId, itemType, search, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyUserCertPh2Pg1Items", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Applies a decision to the remaining content of the items named by the key sets.
     */
    public void certifyRemainingUserCertPh2Pg1ItemContent(Long taskId, String itemType, Set contentKeys, Set userIds, Set accessIds, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyRemainingUserCertPh2Pg1ItemContentx(taskId, itemType, contentKeys, userIds, accessIds, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingUserCertPh2Pg1ItemContent", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Applies a decision to the remaining content of the items matched by SearchCriteria.
     */
    public void certifyRemainingUserCertPh2Pg1ItemContent(Long taskId, String itemType, SearchCriteria search, Integer action, Date decisionDate, String decisionReason) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyRemainingUserCertPh2Pg1ItemContentx(taskId, itemType, search, action, decisionDate, decisionReason, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingUserCertPh2Pg1ItemContent", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
    }

    /**
     * Unlike the other methods, this one declares no checked exception, so it can fail only with
     * runtime exceptions, including the unwrapped EJB causes.
     */
    public Map getUserRiskSummary(Long taskId, String itemType, Long itemRid) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        Map result;
        try {
            result = certificationService.getUserRiskSummaryx(taskId, itemType, itemRid, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserRiskSummary", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }

    /**
     * Paged user item list for one content record of a task, filtered by SearchCriteria.
     */
    public List getUserCertPh2Pg2UserItemList(Long taskId, String itemType, Long contentRid, PaginationContext page, SearchCriteria search) throws CertificationServiceException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedContext = null;
        try {
            serializedContext = ContextManager.wrapContext();
        } catch (Exception ioex) {
            ioex.printStackTrace();
        }
        long startTime = System.currentTimeMillis();
        List result;
        try {
            result = certificationService.getUserCertPh2Pg2UserItemListx(taskId, itemType, contentRid, page, search, serializedContext);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException)ejbex.getCause();
            }
            throw ejbex;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                StackTraceElement[] elements = new Exception().getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; (i < elements.length) && (uiElement == null); i++) {
                    String className = elements[i].getClassName();
                    if (className.contains(".ui.")) {
                        uiElement = elements[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUserCertPh2Pg2UserItemList", "certificationService", uiElement != null ? uiElement.getClassName() : "NON-UI Class", uiElement != null ? uiElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime) });
            }
        }
        return result;
    }
}
