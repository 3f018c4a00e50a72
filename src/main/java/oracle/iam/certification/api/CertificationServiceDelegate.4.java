package oracle.iam.certification.api;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.certification.vo.RoleCertificationStats;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Delegate methods that forward role and role-policy calls to the extended
 * certification service, wrapping each call with the client context and
 * performance logging.
 */
public class CertificationServiceDelegate
  implements CertificationService, Serializable
{
  /**
   * This field is transient, so it is not serialized with the delegate. After deserialization it
   * is null until something assigns it again, and every method here would then fail on the
   * forwarded call.
   */
  private transient CertificationServiceExtended certificationService;

  /**
   * This method forwards to getFilteredApplicationInstanceCountByCertificationx along with the
   * wrapped context.
   */
  @Override
  public Long getFilteredApplicationInstanceCountByCertification(Long key,
                                                                 String mode,
                                                                 SearchCriteria criteria) throws CertificationServiceException {

    // A client context is set only when none exists, so a context the caller already set is reused
    // and is not overwritten.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String ctx = null;
    try {
      // If wrapping the context fails, the exception is printed and ctx stays null. The call still
      // goes ahead and passes null as the context argument.
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The timer starts only after context setup, so the logged TIME covers just the forwarded
    // call, in milliseconds. For example, a start of 1000 and an end of 1250 logs 250.
    long startTime = System.currentTimeMillis();

    try {
      return certificationService.getFilteredApplicationInstanceCountByCertificationx(key,
                                                                                      mode,
                                                                                      criteria,
                                                                                      ctx);
    } catch (EJBException e) {
      // Unwrapping rethrows the RuntimeException the bean actually threw, so callers see the
      // original exception type rather than the container's EJBException. Checked causes and a
      // null cause are not unwrapped, and the EJBException itself is rethrown.
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      // Logging runs in finally, so the time is recorded even when the forwarded call throws.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // A fresh exception is created only to read the current call stack, and this happens only
        // when FINE logging is on, so the stack walk costs nothing in normal runs.
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        // The loop stops at the first frame whose class name contains ".ui.", which is the nearest
        // UI caller on the stack. If no frame matches, uistack stays null and the log entry reads
        // "NON-UI Class" and "NON-UI Method".
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        // Placeholders {0} and {1} hold the API method name and the service field name. {2} and
        // {3} hold the UI caller, and {4} holds the elapsed milliseconds.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getFilteredApplicationInstanceCountByCertification",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method", new Long((System.currentTimeMillis() -
                                                             startTime)) });
      }
    }

  }

  /**
   * This method forwards to getRoleCertificationStatsx along with the wrapped context.
   */
  @Override
  public RoleCertificationStats getRoleCertificationStats(Long key,
                                                          String mode) throws CertificationServiceException {

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();

    try {
      return certificationService.getRoleCertificationStatsx(key, mode, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRoleCertificationStats",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method", new Long((System.currentTimeMillis() -
                                                             startTime)) });
      }
    }

  }

  /**
   * This method forwards to getRolePolicyEntitlementCountx along with the wrapped context.
   */
  @Override
  public Long getRolePolicyEntitlementCount(Long key, String mode,
                                            Long roleKey,
                                            SearchCriteria criteria) throws CertificationServiceException {

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return certificationService.getRolePolicyEntitlementCountx(key,
                                                                 mode,
                                                                 roleKey,
                                                                 criteria,
                                                                 ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRolePolicyEntitlementCount",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards to getRoleMembersByBatchx, passing the pagination context through
   * unchanged.
   */
  @Override
  public List getRoleMembersByBatch(Long key, String mode, Long roleKey,
                                    PaginationContext paginction,
                                    SearchCriteria criteria) throws CertificationServiceException {

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try {
      return certificationService.getRoleMembersByBatchx(key, mode, roleKey,
                                                         paginction,
                                                         criteria, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRoleMembersByBatch",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards to getRolePolicyEntitlementsByBatchx, passing the pagination context
   * through unchanged.
   */
  @Override
  public List getRolePolicyEntitlementsByBatch(Long key, String mode,
                                               Long roleKey,
                                               PaginationContext paginction,
                                               SearchCriteria criteria) throws CertificationServiceException {

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }

    long startTime = System.currentTimeMillis();

    try {
      return certificationService.getRolePolicyEntitlementsByBatchx(key,
                                                                    mode,
                                                                    roleKey,
                                                                    paginction,
                                                                    criteria,
                                                                    ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRolePolicyEntitlementsByBatch",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards to getRoleMemberCountx along with the wrapped context.
   */
  @Override
  public Long getRoleMemberCount(Long key, String mode, Long roleKey,
                                 SearchCriteria criteria) throws CertificationServiceException {

    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }

    String ctx = null;
    try {
      ctx = ContextManager.wrapContext();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();

    try {
      return certificationService.getRoleMemberCountx(key, mode, roleKey,
                                                      criteria, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "getRoleMemberCount",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a status update for the role members that match the criteria to
   * updateRoleMemberStatusWithFilterx.
   */
  @Override
  public void updateRoleMemberStatusWithFilter(Long key, String mode,
                                               Long roleKey,
                                               SearchCriteria criteria,
                                               Integer roleStatus,
                                               Date effectiveDate,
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
    long startTime = System.currentTimeMillis();

    try {
      certificationService.updateRoleMemberStatusWithFilterx(key, mode,
                                                             roleKey,
                                                             criteria,
                                                             roleStatus,
                                                             effectiveDate,
                                                             comment, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRoleMemberStatusWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a comment update for the role members that match the criteria to
   * updateRoleMemberCommentsWithFilterx.
   */
  @Override
  public void updateRoleMemberCommentsWithFilter(Long key, String mode,
                                                 Long roleKey,
                                                 SearchCriteria criteria,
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
    long startTime = System.currentTimeMillis();

    try {
      certificationService.updateRoleMemberCommentsWithFilterx(key, mode,
                                                               roleKey,
                                                               criteria,
                                                               comment, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRoleMemberCommentsWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a status update for the given member keys to
   * updateSelectedRoleMemberStatusx.
   */
  @Override
  public void updateSelectedRoleMemberStatus(Long key, String mode,
                                             Long roleKey, Set memberKeys,
                                             Integer roleStatus,
                                             Date effectiveDate,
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
    long startTime = System.currentTimeMillis();

    try {
      certificationService.updateSelectedRoleMemberStatusx(key, mode,
                                                           roleKey,
                                                           memberKeys,
                                                           roleStatus,
                                                           effectiveDate,
                                                           comment, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateSelectedRoleMemberStatus",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a comment update for the given member keys to
   * updateSelectedRoleMemberCommentsx.
   */
  @Override
  public void updateSelectedRoleMemberComments(Long key, String mode,
                                               Long roleKey, Set memberKeys,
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
    long startTime = System.currentTimeMillis();

    try {
      certificationService.updateSelectedRoleMemberCommentsx(key, mode,
                                                             roleKey,
                                                             memberKeys,
                                                             comment, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateSelectedRoleMemberComments",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a role policy status update for the items that match the criteria to
   * updateRolePolicyStatusWithFilterx.
   */
  @Override
  public void updateRolePolicyStatusWithFilter(Long key, String mode,
                                               Long roleKey,
                                               SearchCriteria criteria,
                                               Integer roleStatus,
                                               Date effectiveDate,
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
    long startTime = System.currentTimeMillis();

    try {
      certificationService.updateRolePolicyStatusWithFilterx(key, mode,
                                                             roleKey,
                                                             criteria,
                                                             roleStatus,
                                                             effectiveDate,
                                                             comment, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRolePolicyStatusWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a role policy comment update for the items that match the criteria to
   * updateRolePolicyCommentsWithFilterx.
   */
  @Override
  public void updateRolePolicyCommentsWithFilter(Long key, String mode,
                                                 Long roleKey,
                                                 SearchCriteria criteria,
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
    long startTime = System.currentTimeMillis();

    try {
      certificationService.updateRolePolicyCommentsWithFilterx(key, mode,
                                                               roleKey,
                                                               criteria,
                                                               comment, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateRolePolicyCommentsWithFilter",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }

  /**
   * This method forwards a status update to updateSelectedRolePolicyStatusx, passing both the
   * member keys and the policy keys.
   */
  @Override
  public void updateSelectedRolePolicyStatus(Long key, String mode,
                                             Long roleKey, Set memberKeys,
                                             Set policyKeys,
                                             Integer roleStatus,
                                             Date effectiveDate,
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
    long startTime = System.currentTimeMillis();

    try {
      certificationService.updateSelectedRolePolicyStatusx(key, mode,
                                                           roleKey,
                                                           memberKeys,
                                                           policyKeys,
                                                           roleStatus,
                                                           effectiveDate,
                                                           comment, ctx);
    } catch (EJBException e) {
      if (e.getCause() != null && e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw e;
    } finally {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackElements = new Exception().getStackTrace();
        StackTraceElement uistack = null;
        for (int i = 0; i < stackElements.length && uistack == null; i++) {
          if (stackElements[i].getClassName().contains(".ui.")) {
            uistack = stackElements[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                   new Object[] { "updateSelectedRolePolicyStatus",
                                  "certificationService",
                                  uistack != null ? uistack.getClassName() :
                                  "NON-UI Class",
                                  uistack != null ? uistack.getMethodName() :
                                  "NON-UI Method",
                                  new Long((System.currentTimeMillis() -
                                            startTime)) });
      }
    }
  }
}
