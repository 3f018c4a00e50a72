package oracle.iam.certification.api;
import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.certification.vo.UserCertificationStats;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Client-side delegate for CertificationService. Every method follows the same steps in the same
 * order: make sure a context exists on the thread, wrap it into a string, forward to the matching
 * "x" method on CertificationServiceExtended with that string as the last argument, unwrap
 * EJBException, and log the elapsed time at FINE. Keep that order when adding methods, because
 * each step depends on the one before it.
 */
public class CertificationServiceDelegate
    implements CertificationService, Serializable
{
    /**
     * The field is transient, so it is not part of the serialized state and holds null after
     * deserialization until it is assigned again. Every method here calls through it without a
     * null check.
     */
    private transient CertificationServiceExtended certificationService;

    public void updateSelectedRolePolicyComments (Long roleCertId, 
                                                  String userId, Long roleId, 
                                                  Set policiesNotSelected, 
                                                  Set commentsNotSelected, 
                                                  String requesterId) throws CertificationServiceException
    {
        // A client context is created only when the thread has none, so an existing context is
        // reused and never replaced. This has to run before wrapContext, which wraps whatever
        // context is current.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // If wrapping throws, the trace is printed and eoContext stays null. The forwarded
            // call still runs and receives null as its context argument.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        // Timing starts after the context setup, so the logged time excludes context creation and
        // wrapping. It includes the forwarded call, the exception unwrapping, and the stack scan
        // in the finally block.
        long startTime = System.currentTimeMillis();
        try {
            certificationService.updateSelectedRolePolicyCommentsx (roleCertId,
                                                                    userId,
                                                                    roleId,
                                                                    policiesNotSelected,
                                                                    commentsNotSelected,
                                                                    requesterId, 
                                                                    eoContext);
        } catch (EJBException e) {
          // A RuntimeException cause is rethrown by itself, so callers see the service's own
          // unchecked exception rather than the container's wrapper. When the cause is checked, or
          // null (instanceof is false for null), control goes to the else branch.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            // The EJBException is rethrown unchanged, with its original cause and stack.
            throw e;
          }
        } finally {
            // This runs in finally, so a timing line is written for both normal returns and thrown
            // exceptions. The logger is looked up by name on every call.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            // The guard keeps the stack capture and argument building off the normal path. They
            // run only when FINE is enabled for "oracle.iam.clientperf".
            if (clientPerf.isLoggable(Level.FINE) ) {
              // A throwaway Exception is used only to capture the current call stack. It is never
              // thrown.
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              // The loop stops at the first frame whose class name contains ".ui.", which is the
              // innermost such caller. If no frame matches, uiMethod stays null.
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // The positions match the pattern: {0} is the API method, {1} the service label, {2}
              // and {3} the UI class and method (or the NON-UI placeholders), and {4} the elapsed
              // milliseconds. For example, a start of 1000 and a current time of 1250 log
              // TIME:[250].
              Object[] args = {"updateSelectedRolePolicyComments", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This forwards to getIDCRolesByBatchx and returns its list as-is. Paging and filtering come
     * entirely from pgContext and searchCriteria.
     */
    public List getIDCRolesByBatch (Long roleCertId, String userId, 
                                    PaginationContext pgContext, 
                                    SearchCriteria searchCriteria) throws CertificationServiceException
    {
        // The context must be set before wrapping, the same rule as in the first method.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // On failure eoContext stays null and the call below still goes ahead.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return certificationService.getIDCRolesByBatchx (roleCertId,
                                                             userId,
                                                             pgContext,
                                                             searchCriteria, 
                                                             eoContext);
        } catch (EJBException e) {
          // A RuntimeException cause is unwrapped. Any other cause leaves the original
          // EJBException to propagate.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // The timing line is logged even when the call above throws.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // The label is "getIDCRolesByBatch", which is the public name and not the forwarded
              // "x" name.
              Object[] args = {"getIDCRolesByBatch", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * roleId is a primitive long here, unlike the Long role ids elsewhere, so it can never be
     * null. The returned index comes straight from getIndexForIDCRolex.
     */
    public long getIndexForIDCRole (Long roleCertId, String userId, 
                                    long roleId, 
                                    PaginationContext pgContext, 
                                    SearchCriteria searchCriteria)  throws CertificationServiceException
    {
        // The thread context is ensured before it is wrapped.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // A wrap failure is printed and the call proceeds with a null context string.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return certificationService.getIndexForIDCRolex (roleCertId,
                                                             userId,
                                                             roleId,
                                                             pgContext,
                                                             searchCriteria, 
                                                             eoContext);
        } catch (EJBException e) {
          // A runtime cause is rethrown directly. Otherwise the EJBException itself propagates.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // The timing is logged on both success and failure.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              Object[] args = {"getIndexForIDCRole", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This method declares no checked exception, so only unchecked exceptions reach the caller. It
     * returns the Long from getFilteredRoleCountByCertificationx as-is.
     */
    public Long getFilteredRoleCountByCertification (Long roleCertId, 
                                                     String userId, 
                                                     SearchCriteria searchCriteria) 
    {
        // An existing thread context is reused, and one is created only if absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // If this throws, the forwarded call receives a null context string.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return certificationService.getFilteredRoleCountByCertificationx (roleCertId,
                                                                             userId,
                                                                             searchCriteria, 
                                                                             eoContext);
        } catch (EJBException e) {
          // Either the RuntimeException cause is unwrapped, or the wrapper is rethrown.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            // This logs even when the count call throws.
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              Object[] args = {"getFilteredRoleCountByCertification", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This overload certifies an explicit list of roles with a single decision and comment.
     */
    public void certifyRoles (Long roleCertId, String userId, 
                              List roles, 
                              Integer decision, 
                              String comments) throws CertificationServiceException
    {
        // The context is set up before wrapping so the wrapped string carries it.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // A failure leaves eoContext null without stopping the call.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyRolesx (roleCertId,
                                                userId,
                                                roles,
                                                decision,
                                                comments, 
                                                eoContext);
        } catch (EJBException e) {
          // A RuntimeException cause is unwrapped. Any other cause leaves the wrapper to
          // propagate.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // Both certifyRoles overloads log the same label, so a log line does not tell which
              // overload ran.
              Object[] args = {"certifyRoles", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This overload selects the roles through searchCriteria instead of an explicit list, and
     * forwards to the certifyRolesx overload that takes criteria.
     */
    public void certifyRoles (Long roleCertId, String userId, 
                              SearchCriteria searchCriteria, 
                              Integer decision, 
                              String comments) throws CertificationServiceException
    {
        // An existing context is kept, and a new one is created only if absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // A wrap failure is printed and eoContext stays null.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyRolesx (roleCertId,
                                                userId,
                                                searchCriteria,
                                                decision,
                                                comments, 
                                                eoContext);
        } catch (EJBException e) {
          // The runtime cause is rethrown directly. Otherwise the EJBException propagates.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // The label matches the list overload.
              Object[] args = {"certifyRoles", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This is the list form. It forwards roles and comments unchanged to
     * certifyRemainingRoleContentx.
     */
    public void certifyRemainingRoleContent (Long roleCertId, String userId, 
                                             List roles, 
                                             String comments) throws CertificationServiceException
    {
        // The thread context must exist before it is wrapped.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // If this throws, the call below still runs with a null context.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyRemainingRoleContentx (roleCertId,
                                                               userId,
                                                               roles,
                                                               comments, 
                                                               eoContext);
        } catch (EJBException e) {
          // A RuntimeException cause is unwrapped. Any other cause leaves the wrapper to
          // propagate.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // The list and criteria overloads share this label.
              Object[] args = {"certifyRemainingRoleContent", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This is the criteria form, which forwards searchCriteria in place of a role list.
     */
    public void certifyRemainingRoleContent (Long roleCertId, 
                                             String userId, 
                                             SearchCriteria searchCriteria, 
                                             String comments) throws CertificationServiceException
    {
        // A context is created only when none is present.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // A wrap failure is printed and the call proceeds with null.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            certificationService.certifyRemainingRoleContentx (roleCertId,
                                                               userId,
                                                               searchCriteria,
                                                               comments, 
                                                               eoContext);
        } catch (EJBException e) {
          // Either the runtime cause is unwrapped, or the wrapper is rethrown.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              Object[] args = {"certifyRemainingRoleContent", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This is the list form of the comment update, forwarded unchanged to
     * updateRoleCertificationCommentsx.
     */
    public void updateRoleCertificationComments (Long roleCertId, String userId, 
                                                 List roles, 
                                                 String comments) throws CertificationServiceException
    {
        // The context is ensured before wrapping.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // eoContext remains null if wrapping fails.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            certificationService.updateRoleCertificationCommentsx (roleCertId,
                                                                   userId,
                                                                   roles,
                                                                   comments, 
                                                                   eoContext);
        } catch (EJBException e) {
          // A RuntimeException cause is unwrapped. Any other cause leaves the EJBException to
          // propagate.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              // Both comment-update overloads log this same label.
              Object[] args = {"updateRoleCertificationComments", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * This is the criteria form of the comment update.
     */
    public void updateRoleCertificationComments (Long roleCertId, 
                                                 String userId, 
                                                 SearchCriteria searchCriteria,
                                                 String comments) throws CertificationServiceException
    {
        // An existing context is reused, and one is created only if absent.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // A failure here does not stop the forwarded call.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            certificationService.updateRoleCertificationCommentsx (roleCertId,
                                                                   userId,
                                                                   searchCriteria,
                                                                   comments, 
                                                                   eoContext);
        } catch (EJBException e) {
          // The runtime cause is rethrown directly. Otherwise the wrapper propagates.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              Object[] args = {"updateRoleCertificationComments", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
    
    /**
     * Here roleId is a String, not a Long. The method declares no checked exception and returns
     * the list from findCertificationHistoryForRolex.
     */
    public List findCertificationHistoryForRole (String roleId, 
                                                 SearchCriteria searchCriteria) 
    {
        // The context is set up before it is wrapped.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();      
        String eoContext = null;
        try{
            // If this throws, the forwarded call gets a null context string.
            eoContext = ContextManager.wrapContext();
        } catch (Exception e){
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();
        try {
            return certificationService.findCertificationHistoryForRolex (roleId,
                                                                          searchCriteria, 
                                                                          eoContext);
        } catch (EJBException e) {
          // A runtime cause is unwrapped. Any other cause leaves the EJBException to propagate.
          if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException)e.getCause();
          } else {
            throw e;
          }
        } finally {
            Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
            if (clientPerf.isLoggable(Level.FINE) ) {
              StackTraceElement [] s = (new Exception()).getStackTrace();
              StackTraceElement uiMethod = null;
              for (int i = 0; i< s.length && uiMethod == null; i++) {
                if (s[i].getClassName().contains(".ui.")) {
                  uiMethod = s[i];
                }
              }
              Object[] args = {"findCertificationHistoryForRole", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
              clientPerf.log(Level.FINE, 
                             "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
            }
        }
    }
      
    /**
     * The threshold and event key are passed through unchanged. The double returned is whatever
     * getUserCertPhase2Progressx reports.
     */
    public double getUserCertPhase2Progress (Long roleCertId, String userId, String eventKey, long certPhase2ThresholdMillis) throws CertificationServiceException {
      // A context is created only when the thread has none.
      if (ContextManager.getContext() == null)
          ClientContextSetter.setClientContext();      
      String eoContext = null;
      try{
          // A wrap failure is printed and eoContext stays null.
          eoContext = ContextManager.wrapContext();
      } catch (Exception e){
          e.printStackTrace();
      }
      long startTime = System.currentTimeMillis();
      try {
          return certificationService.getUserCertPhase2Progressx(roleCertId, userId, eventKey, certPhase2ThresholdMillis, eoContext);
      } catch (EJBException e) {
        // A RuntimeException cause is rethrown directly. Otherwise the wrapper propagates.
        if (e.getCause() instanceof RuntimeException) {
          throw (RuntimeException)e.getCause();
        } else {
          throw e;
        }
      } finally {
          Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
          if (clientPerf.isLoggable(Level.FINE) ) {
            StackTraceElement [] s = (new Exception()).getStackTrace();
            StackTraceElement uiMethod = null;
            for (int i = 0; i< s.length && uiMethod == null; i++) {
              if (s[i].getClassName().contains(".ui.")) {
                uiMethod = s[i];
              }
            }
            // The elapsed time includes the forwarded call and the stack scan above.
            Object[] args = {"getUserCertPhase2Progress", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
            clientPerf.log(Level.FINE, 
                           "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
          }
      }
    }

	/**
	 * This implements the interface method by forwarding to getUserCertificationStatsx with the
	 * wrapped context.
	 */
	@Override
	public UserCertificationStats getUserCertificationStats(Long certificationId, String userId)
			throws CertificationServiceException {
	    // An existing context is kept, and one is created only if absent.
	    if (ContextManager.getContext() == null)
	        ClientContextSetter.setClientContext();      
	    String eoContext = null;
	    try{
	        // If this throws, the forwarded call still runs with a null context.
	        eoContext = ContextManager.wrapContext();
	    } catch (Exception e){
	        e.printStackTrace();
	    }
	    long startTime = System.currentTimeMillis();
	    try {
	        return certificationService.getUserCertificationStatsx(certificationId, userId, eoContext);
	    } catch (EJBException e) {
	      // A runtime cause is unwrapped. Any other cause leaves the EJBException to propagate.
	      if (e.getCause() instanceof RuntimeException) {
	        throw (RuntimeException)e.getCause();
	      } else {
	        throw e;
	      }
	    } finally {
	        // The timing line is logged on both normal return and exception.
	        Logger clientPerf = Logger.getLogger("oracle.iam.clientperf");
	        if (clientPerf.isLoggable(Level.FINE) ) {
	          StackTraceElement [] s = (new Exception()).getStackTrace();
	          StackTraceElement uiMethod = null;
	          for (int i = 0; i< s.length && uiMethod == null; i++) {
	            if (s[i].getClassName().contains(".ui.")) {
	              uiMethod = s[i];
	            }
	          }
	          Object[] args = {"getUserCertificationStats", "certificationService", uiMethod != null ? uiMethod.getClassName() : "NON-UI Class", uiMethod != null ? uiMethod.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - startTime)};
	          clientPerf.log(Level.FINE, 
	                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", args);
	        }
	    }
	}

}
