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
 * This is a client-side facade. Each CertificationService method sets up a context, forwards to
 * the matching "x" method on the extended service with a context token, unwraps EJB runtime
 * failures, and can log timing. Every method repeats the same pattern, so a change to one should
 * be made to all of them.
 */
public class CertificationServiceDelegate implements CertificationService, Serializable {

    /**
     * The field is transient, so serialization skips it. A deserialized delegate has a null
     * reference here until it is assigned again, and any method called before then would hit a
     * null field.
     */
    private transient CertificationServiceExtended certificationService;


    /**
     * This certifies the entitlements identified by the given set for one owner, applying the
     * given action type. The work is done by certifyEntitlementsx in the extended service.
     */
    public void certifyEntitlements(Long argOwnerKey, String argOwnerType, Integer argActionType, Set argEntitlementIdentifiers,
                                    String argComments) throws CertificationServiceException {
        
        // A client context must exist before it can be wrapped. When this thread has none, one is
        // set up first, so the steps must stay in this order.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        // The token stays null if wrapContext throws. The exception is only printed, and the
        // service call still goes ahead with a null token.
        String contextToken = null;
        try{
            // The wrapped context travels as a string argument, which lets the remote "x" method
            // run under the caller's context.
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        // Timing starts after the context is set up, so TIME covers only the service call and the
        // exception handling after it.
        long start = System.currentTimeMillis();
        try {
            certificationService.certifyEntitlementsx(argOwnerKey, argOwnerType, argActionType, argEntitlementIdentifiers, argComments, contextToken);
        } catch (EJBException ex){
            // The EJB layer can wrap an exception thrown by the service in EJBException. A
            // RuntimeException cause is rethrown unwrapped, so callers see the same type the
            // service threw. Any other cause, or no cause at all, leaves the EJBException to
            // propagate as is.
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                // Only EJBException is caught, so CertificationServiceException and other
                // exceptions from the service pass through without being wrapped again.
                throw (EJBException)ex;
            }
        }
        finally {
            // This runs in finally, so the timing line is written whether the call returns
            // normally or throws. The elapsed time therefore also covers calls that failed.
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack capture and scan are costly, so they happen only when FINE is enabled on
            // "oracle.iam.clientperf". With that level off, this block does no work.
            if (functionLogger.isLoggable(Level.FINE)) {
                // The exception is created only to read the current call stack and is never
                // thrown. Its first frame is this delegate method, and later frames are its
                // callers, nearest first.
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                // This takes the nearest caller whose class name contains ".ui." and stops at the
                // first match, so a deeper UI frame never replaces it. If no frame matches,
                // uiElement stays null and the log shows the "NON-UI" placeholders.
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                // Placeholders {0} to {4} are filled from the array in order: API method name,
                // service label, UI class, UI method, and elapsed milliseconds. For example, a
                // call started at 1000 ms that finishes at 1250 ms logs TIME:[250].
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyEntitlements", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This is the same operation as the Set overload, but the entitlements are chosen by search
     * criteria instead of explicit identifiers. The log uses the same API name, so the timing
     * lines of the two overloads look alike.
     */
    public void certifyEntitlements(Long argOwnerKey, String argOwnerType, Integer argActionType,
                                  SearchCriteria argSearchCriteria, String argComments) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.certifyEntitlementsx(argOwnerKey, argOwnerType, argActionType, argSearchCriteria, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyEntitlements", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This forwards to certifyRemainingEntitlementContentx with an explicit set of content
     * identifiers. No action type is passed here, unlike certifyEntitlements.
     */
    public void certifyRemainingEntitlementContent(Long argOwnerKey, String argOwnerType, Set argContentIdentifiers,
                                                 String argComments) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.certifyRemainingEntitlementContentx(argOwnerKey, argOwnerType, argContentIdentifiers, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyRemainingEntitlementContent", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This is the search-criteria overload of certifyRemainingEntitlementContent. It logs under
     * the same API name as the Set overload.
     */
    public void certifyRemainingEntitlementContent(Long argOwnerKey, String argOwnerType, SearchCriteria argSearchCriteria,
                                                 String argComments) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.certifyRemainingEntitlementContentx(argOwnerKey, argOwnerType, argSearchCriteria, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyRemainingEntitlementContent", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This only updates comments, on entitlement usages chosen by identifier. No action type or
     * date is forwarded.
     */
    public void updateEntitlementCertificationComments(Long argOwnerKey, String argOwnerType, Set argEntitlementUsageIdentifiers,
                                                       String argComments) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.updateEntitlementCertificationCommentsx(argOwnerKey, argOwnerType, argEntitlementUsageIdentifiers, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"updateEntitlementCertificationComments", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This is the search-criteria overload of updateEntitlementCertificationComments. Context,
     * exception and timing handling match the Set overload.
     */
    public void updateEntitlementCertificationComments(Long argOwnerKey, String argOwnerType, SearchCriteria argSearchCriteria,
                                                     String argComments) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.updateEntitlementCertificationCommentsx(argOwnerKey, argOwnerType, argSearchCriteria, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"updateEntitlementCertificationComments", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * Whatever the service returns is passed back unchanged. The finally block still runs after
     * the return value has been computed, so this timing also covers the whole remote call.
     */
    public List getIDCEndPointUsersByBatch(Long argOwnerKey, String argOwnerType, Long argBatchKey, PaginationContext argOption,
                                         Map argFilterCriteria) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return certificationService.getIDCEndPointUsersByBatchx(argOwnerKey, argOwnerType, argBatchKey, argOption, argFilterCriteria, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getIDCEndPointUsersByBatch", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This is the SearchCriteria overload. Its log line has the same API name as the Map overload,
     * so the two cannot be told apart in the timing output.
     */
    public List getIDCEndPointUsersByBatch(Long argOwnerKey, String argOwnerType, Long argBatchKey, PaginationContext argOption,
                                         SearchCriteria argCriteria) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return certificationService.getIDCEndPointUsersByBatchx(argOwnerKey, argOwnerType, argBatchKey, argOption, argCriteria, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getIDCEndPointUsersByBatch", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This returns the Long from the service unchanged. Nothing in this method substitutes a
     * default when the service returns null.
     */
    public Long getAttributeValueUsersCountWithFilter(Long argOwnerKey, String argOwnerType, Long argBatchKey, Map argFilterCriteria) throws
        CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return certificationService.getAttributeValueUsersCountWithFilterx(argOwnerKey, argOwnerType, argBatchKey, argFilterCriteria, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getAttributeValueUsersCountWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This is the SearchCriteria counterpart of the Map-filter count above. It shares the same log
     * label.
     */
    public Long getAttributeValueUsersCountWithFilter(Long argOwnerKey, String argOwnerType, Long argBatchKey, SearchCriteria argCriteria) throws
        CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            return certificationService.getAttributeValueUsersCountWithFilterx(argOwnerKey, argOwnerType, argBatchKey, argCriteria, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"getAttributeValueUsersCountWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * The Map parameter is named argSearchCriteria, yet it is forwarded in the same position as
     * the filter Map in the other batch methods. The revocation date and action type are passed
     * through unchecked.
     */
    public void certifyEntitlementUsersWithFilter(Long argOwnerKey, String argOwnerType, Long argBatchKey,
                                                  Map argSearchCriteria, Integer argActionType, Date argRevocationDate,
                                                  String argComments) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.certifyEntitlementUsersWithFilterx(argOwnerKey, argOwnerType, argBatchKey, argSearchCriteria, argActionType,
                                                                argRevocationDate, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifyEntitlementUsersWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This updates comments for users in one batch chosen by a filter Map. No action type or date
     * is forwarded.
     */
    public void updateEntitlementUserCommentsWithFilter(Long argOwnerKey, String argOwnerType, Long argBatchKey,
                                                        Map argSearchCriteria, String argComments) throws CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.updateEntitlementUserCommentsWithFilterx(argOwnerKey, argOwnerType, argBatchKey, argSearchCriteria, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"updateEntitlementUserCommentsWithFilter", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

    /**
     * This is like certifyEntitlementUsersWithFilter, but it targets explicit entitlement usage
     * keys instead of a filter. Arguments are forwarded in declaration order, with the context
     * token appended last.
     */
    public void certifySelectedEntitlementUsers(Long argOwnerKey, String argOwnerType, Long argBatchKey,
                                              Set argEntitlementUsagekeys, Integer argActionType,
                                              Date argRevocationDate, String argComments) throws
        CertificationServiceException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        
        String contextToken = null;
        try{
            contextToken = ContextManager.wrapContext();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        long start = System.currentTimeMillis();
        try {
            certificationService.certifySelectedEntitlementUsersx(argOwnerKey, argOwnerType, argBatchKey, argEntitlementUsagekeys, argActionType,
                                                              argRevocationDate, argComments, contextToken);
        } catch (EJBException ex){
            if (ex.getCause() instanceof RuntimeException){
                throw (RuntimeException)ex.getCause();
            } else {
                throw (EJBException)ex;
            }
        }
        finally {
            Logger functionLogger = Logger.getLogger("oracle.iam.clientperf");
            if (functionLogger.isLoggable(Level.FINE)) {
                Exception ex = new Exception();
                StackTraceElement[] elements = ex.getStackTrace();
                StackTraceElement uiElement = null;
                for (int i = 0; i < elements.length && uiElement == null; ++i){
                    if (elements[i].getClassName().contains(".ui.")){
                        uiElement = elements[i];
                    }
                }
                functionLogger.log(Level.FINE,
                                   "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                   new Object[] {"certifySelectedEntitlementUsers", "certificationService",
                                                 (uiElement != null ? uiElement.getClassName() : "NON-UI Class"),
                                                 (uiElement != null ? uiElement.getMethodName() : "NON-UI Method"),
                                                 (new Long(System.currentTimeMillis() - start))});
            }
        }
    }

}
