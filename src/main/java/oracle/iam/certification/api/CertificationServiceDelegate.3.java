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
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Delegate that forwards certification calls to the extended service,
 * passing the wrapped client context and timing each call for performance logging.
 */
public class CertificationServiceDelegate implements CertificationService, Serializable
{
  private transient CertificationServiceExtended certificationService = null;

  /**
   * Forwards to the extended service along with the wrapped context. The returned index is passed
   * back unchanged.
   */
  public long getIndexForIDCApplicationInstance(Long applicationInstanceKey, String requestedUserName, long actionId, PaginationContext paginationContext, SearchCriteria performerCriteria)
    throws CertificationServiceException
  {
    Logger logger;
    // A client context is set only when none is bound, so a context the caller already set is
    // kept. This check must come before wrapContext, which works on whatever context is current.
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The clock starts after the context setup, so the logged time covers only the forwarded call.
    long start = System.currentTimeMillis();
    try
    {
      return this.certificationService.getIndexForIDCApplicationInstancex(applicationInstanceKey, requestedUserName, actionId, paginationContext, performerCriteria, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // A RuntimeException wrapped by the container is rethrown as itself, so callers see the
      // service's own unchecked exception type. Any other cause, including a null one, leaves the
      // EJBException to be rethrown as it is.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      // The stack capture and the scan below are costly, so they only run when FINE is enabled for
      // "oracle.iam.clientperf".
      if (logger.isLoggable(Level.FINE)) {
        // first caller from a UI package, if any
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        // The scan stops at the first frame whose class name contains ".ui.", which is the nearest
        // UI caller. Frame 0 is this method, and its package has no ".ui.", so it never matches.
        // If no frame matches, the log shows the "NON-UI" placeholders.
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // The arguments fill the placeholders {0} to {4} in order: API method name, service name,
        // UI class, UI method, and elapsed milliseconds. The elapsed time is measured from start.
        // For example, start=1000 and a finish at 1250 logs TIME:[250].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getIndexForIDCApplicationInstance", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the accounts for one page of the batch, as the extended service returns them.
   */
  public List loadBatchApplicationInstanceAccounts(Long batchId, String requesterDisplayName, Long pageId, PaginationContext paginationContext, SearchCriteria criteria)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      return this.certificationService.loadBatchApplicationInstanceAccountsx(batchId, requesterDisplayName, pageId, paginationContext, criteria, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      // Unchecked causes are unwrapped here just as in the methods above. Other EJBExceptions are
      // rethrown as they are.
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "loadBatchApplicationInstanceAccounts", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Returns the filtered count from the extended service, passed back unchanged.
   */
  public Long getFilteredAccountAttributeValueCountByCertification(Long batchId, String requesterDisplayName, Long pageId, SearchCriteria criteria)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // The returned Long is handed straight back. This delegate adds no null handling.
      return this.certificationService.getFilteredAccountAttributeValueCountByCertificationx(batchId, requesterDisplayName, pageId, criteria, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getFilteredAccountAttributeValueCountByCertification", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * This overload selects the targets by an explicit set of ids. The overload below selects them
   * by SearchCriteria. Both forward to the same-named "x" method.
   */
  public void updateApplicationInstanceCertificationComments(Long batchId, String requesterDisplayName, Set attributeValueIds, String comments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.updateApplicationInstanceCertificationCommentsx(batchId, requesterDisplayName, attributeValueIds, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // This log name is shared with the SearchCriteria overload, so the log cannot tell the two
        // apart.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceCertificationComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Same as the overload above, but the targets are chosen by SearchCriteria instead of an id set.
   */
  public void updateApplicationInstanceCertificationComments(Long batchId, String requesterDisplayName, SearchCriteria criteria, String comments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.updateApplicationInstanceCertificationCommentsx(batchId, requesterDisplayName, criteria, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        // The same name is logged as the id-set overload.
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceCertificationComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Id-set form of certifying the remaining content. The SearchCriteria form follows.
   */
  public void certifyRemainingApplicationInstanceContent(Long batchId, String requesterDisplayName, Set attributeValueIds, String comments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.certifyRemainingApplicationInstanceContentx(batchId, requesterDisplayName, attributeValueIds, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingApplicationInstanceContent", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * SearchCriteria form of certifying the remaining content.
   */
  public void certifyRemainingApplicationInstanceContent(Long batchId, String requesterDisplayName, SearchCriteria criteria, String comments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.certifyRemainingApplicationInstanceContentx(batchId, requesterDisplayName, criteria, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyRemainingApplicationInstanceContent", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * softLimit is passed through as it is. This delegate neither checks nor defaults it.
   */
  public void certifyApplicationInstances(Long batchId, String requesterDisplayName, Integer softLimit, Set attributeValueIds, String comments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.certifyApplicationInstancesx(batchId, requesterDisplayName, softLimit, attributeValueIds, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstances", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * SearchCriteria form of certifyApplicationInstances. softLimit is passed through unchanged.
   */
  public void certifyApplicationInstances(Long batchId, String requesterDisplayName, Integer softLimit, SearchCriteria criteria, String comments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.certifyApplicationInstancesx(batchId, requesterDisplayName, softLimit, criteria, comments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstances", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Both the entitlement ids and the account ids go to the service in this order. The Date is
   * forwarded as it is.
   */
  public void certifyApplicationInstanceEntitlements(Long batchId, String requesterDisplayName, Long pageId, Set entitlementInstanceIds, Set certifiedAccountIds, Integer softLimit, Date certificationDate, String certificationComments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // The argument order must match the extended method exactly. Several of these parameters
      // share the types Long and Set, so the compiler will not catch two of them being swapped.
      this.certificationService.certifyApplicationInstanceEntitlementsx(batchId, requesterDisplayName, pageId, entitlementInstanceIds, certifiedAccountIds, softLimit, certificationDate, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstanceEntitlements", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * SearchCriteria form. The criteria takes the place of both id sets used by the overload above.
   */
  public void certifyApplicationInstanceEntitlements(Long batchId, String requesterDisplayName, Long pageId, SearchCriteria criteria, Integer softLimit, Date certificationDate, String certificationComments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.certifyApplicationInstanceEntitlementsx(batchId, requesterDisplayName, pageId, criteria, softLimit, certificationDate, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "certifyApplicationInstanceEntitlements", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * Id-set form of updating entitlement comments for one page of the batch.
   */
  public void updateApplicationInstanceEntitlementComments(Long batchId, String requesterDisplayName, Long pageId, Set entitlementInstanceIds, Set certifiedAccountIds, String certificationComments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      // As above, the two Set arguments have the same type and must stay in this order.
      this.certificationService.updateApplicationInstanceEntitlementCommentsx(batchId, requesterDisplayName, pageId, entitlementInstanceIds, certifiedAccountIds, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceEntitlementComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }

  /**
   * SearchCriteria form of updating entitlement comments.
   */
  public void updateApplicationInstanceEntitlementComments(Long batchId, String requesterDisplayName, Long pageId, SearchCriteria criteria, String certificationComments)
    throws CertificationServiceException
  {
    Logger logger;
    if (ContextManager.getContext() == null)
    {
      ClientContextSetter.setClientContext();
    }
    String wrappedSecureContext = null;
    try
    {
      wrappedSecureContext = ContextManager.wrapContext();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    long start = System.currentTimeMillis();
    try
    {
      this.certificationService.updateApplicationInstanceEntitlementCommentsx(batchId, requesterDisplayName, pageId, criteria, certificationComments, wrappedSecureContext);
    }
    catch (EJBException e)
    {
      Throwable cause = e.getCause();
      if ((cause instanceof RuntimeException)) {
        throw ((RuntimeException)cause);
      }
      throw e;
    }
    finally
    {
      logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        StackTraceElement uiCaller = null;
        for (int i = 0; i < stackTrace.length && uiCaller == null; i++) {
          if (stackTrace[i].getClassName().contains(".ui.")) {
            uiCaller = stackTrace[i];
          }
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateApplicationInstanceEntitlementComments", "certificationService", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - start) });
      }
    }
  }
}
