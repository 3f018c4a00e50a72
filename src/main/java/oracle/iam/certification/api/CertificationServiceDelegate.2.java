package oracle.iam.certification.api;
import java.io.Serializable;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.CertificationIllegalStateException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.exception.PrimaryReviewerDelegationException;
import oracle.iam.certification.exception.SelfCertificationException;
import oracle.iam.certification.vo.AppInstCertificationStats;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.IdentityCertification;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Client-side delegate for CertificationService. Every public method follows the same pattern: it
 * makes sure a client context exists, wraps that context into a string, and forwards the call with
 * that string to the matching "x" method of certificationService. It unwraps EJBException causes
 * and, when FINE logging is on, writes the elapsed time of the call to the "oracle.iam.clientperf"
 * logger.
 */
public class CertificationServiceDelegate
    implements CertificationService, Serializable
{
  /**
   * Transient, so it is left out of the serialized form of this delegate. It must be assigned
   * before any method is called, because every method dereferences it without a null check.
   */
  private transient CertificationServiceExtended certificationService;
  
  /**
   * Returns one page of task info for a certification. pageCtx and searchCriteria are passed
   * through unchanged.
   */
  @Override
  public List getTaskInfoListByCert(Long certificationId, String userId, PaginationContext pageCtx, SearchCriteria searchCriteria)
    throws InvalidArgumentException, CertificationEngineException {
    // The context is created only when none is bound to the current thread. An existing context is
    // reused, not replaced.
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      // If wrapping fails, the stack trace is printed and encodedContext stays null. The remote
      // call is still made with a null context string.
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      // The wrapped context string travels with the call, so the service runs under the caller's
      // context.
      return this.certificationService.getTaskInfoListByCertx(certificationId, userId, pageCtx, searchCriteria, encodedContext);
    }
    catch (EJBException e) {
      // A RuntimeException cause is rethrown unwrapped, so callers see the same unchecked
      // exception the service raised. Any other cause, or none, leaves the EJBException to
      // propagate unchanged.
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      // This block runs in finally, so the timing is logged whether the remote call returns or
      // throws. The stack walk is done only when FINE is enabled on this logger, so it costs
      // nothing otherwise.
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        // The exception is created only to capture the current call stack. It is never thrown.
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        // The loop stops at the first frame whose class name contains ".ui.". That is the
        // innermost UI caller, not the outermost. If no frame matches, the log line shows "NON-UI
        // Class" and "NON-UI Method".
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        // The elapsed time includes the remote call and exception unwrapping, but not context
        // setup, because startTime is taken after wrapContext. For example, a start of 1000 ms and
        // an end of 1250 ms logs TIME:[250].
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getTaskInfoListByCert", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Delegates the items selected by searchCriteria to delegatedUserId. The returned string comes
   * from delegateItemsx as is.
   */
  @Override
  public String delegateItems(Long certificationId, String userId, Long delegatedUserId, SearchCriteria searchCriteria, String comment)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.delegateItemsx(certificationId, userId, delegatedUserId, searchCriteria, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Delegates the items listed in the four role lists to delegatedUserId. The lists are passed
   * through without checks for null or empty values.
   */
  @Override
  public String delegateItems(Long certificationId, String userId, Long delegatedUserId, List subjectRoles, List appInstanceRoles, List userRoles, List orgRoles, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, SelfCertificationException, PrimaryReviewerDelegationException, CertificationEngineException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.delegateItemsx(certificationId, userId, delegatedUserId, subjectRoles, appInstanceRoles, userRoles, orgRoles, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "delegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reverses a delegation for the items in the four role lists. Nothing is returned.
   */
  @Override
  public void unDelegateItems(Long certificationId, String userId, List subjectRoles, List appInstanceRoles, List userRoles, List orgRoles, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      // Nothing is returned, but the finally block still logs the timing.
      this.certificationService.unDelegateItemsx(certificationId, userId, subjectRoles, appInstanceRoles, userRoles, orgRoles, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unDelegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Reverses a delegation for the items selected by criteria.
   */
  @Override
  public void unDelegateItems(Long certificationId, String userId, SearchCriteria criteria, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      this.certificationService.unDelegateItemsx(certificationId, userId, criteria, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "unDelegateItems", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * First phase of reassignment for the items in the four role sets. It returns the
   * IdentityCertification produced by reassignItemsPhase1x.
   */
  @Override
  public IdentityCertification reassignItemsPhase1(Long certificationId, String userId, Long delegatedUserID, Set subjectRoles, Set appInstanceRoles, Set userRoles, Set orgRoles, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException, SelfCertificationException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.reassignItemsPhase1x(certificationId, userId, delegatedUserID, subjectRoles, appInstanceRoles, userRoles, orgRoles, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase1", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * First phase of reassignment for the items selected by criteria.
   */
  @Override
  public IdentityCertification reassignItemsPhase1(Long certificationId, String userId, Long delegatedUserID, SearchCriteria criteria, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException, SelfCertificationException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.reassignItemsPhase1x(certificationId, userId, delegatedUserID, criteria, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase1", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Second phase of reassignment for the items in the four role sets. It returns the string from
   * reassignItemsPhase2x.
   */
  @Override
  public String reassignItemsPhase2(Long certificationId, String userId, Long delegatedUserID, Set subjectRoles, Set appInstanceRoles, Set userRoles, Set orgRoles, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.reassignItemsPhase2x(certificationId, userId, delegatedUserID, subjectRoles, appInstanceRoles, userRoles, orgRoles, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase2", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Second phase of reassignment for the items selected by criteria.
   */
  @Override
  public String reassignItemsPhase2(Long certificationId, String userId, Long delegatedUserID, SearchCriteria criteria, String comment)
    throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.reassignItemsPhase2x(certificationId, userId, delegatedUserID, criteria, comment, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "reassignItemsPhase2", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns the Integer phase from getPhasex. No checked exceptions are declared, so only runtime
   * failures reach the caller.
   */
  @Override
  public Integer getPhase(Long certificationId, String userId) {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.getPhasex(certificationId, userId, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPhase", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns history rows for the given entity type. startRowNumber and endRowNumber are passed to
   * the service unchanged, with no range check here.
   */
  @Override
  public List getCertificationHistory(Long certificationId, String userId, CertificationConstants.EntityType entityType, Long startRowNumber, Long endRowNumber)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.getCertificationHistoryx(certificationId, userId, entityType, startRowNumber, endRowNumber, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getCertificationHistory", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns statistics for one application instance certification, filtered by usrFilterKey.
   */
  @Override
  public AppInstCertificationStats getAppInstCertificationStats(Long appInstCertId, String usrFilterKey)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.getAppInstCertificationStatsx(appInstCertId, usrFilterKey, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAppInstCertificationStats", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

  /**
   * Returns application instances for the certification one batch at a time, as selected by
   * pageCtx and searchCriteria.
   */
  @Override
  public List getIDCApplicationInstancesByBatch(Long certificationId, String userId, PaginationContext pageCtx, SearchCriteria searchCriteria)
    throws CertificationServiceException
  {
    if (ContextManager.getContext() == null) {
      ClientContextSetter.setClientContext();
    }
    String encodedContext = null;
    try {
      encodedContext = ContextManager.wrapContext();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    long startTime = System.currentTimeMillis();
    try {
      return this.certificationService.getIDCApplicationInstancesByBatchx(certificationId, userId, pageCtx, searchCriteria, encodedContext);
    }
    catch (EJBException e) {
      if ((e.getCause() instanceof RuntimeException)) {
        throw ((RuntimeException)e.getCause());
      }
      throw e;
    }
    finally
    {
      Logger logger = Logger.getLogger("oracle.iam.clientperf");
      if (logger.isLoggable(Level.FINE)) {
        Throwable throwable = new Exception();
        StackTraceElement[] elements = throwable.getStackTrace();
        StackTraceElement uiCallerElement = null;
        for (int i = 0; (i < elements.length) && (uiCallerElement == null); i++) {
          if (elements[i].getClassName().contains(".ui.")) uiCallerElement = elements[i];
        }
        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getIDCApplicationInstancesByBatch", "certificationService", uiCallerElement != null ? uiCallerElement
            .getClassName() : "NON-UI Class", uiCallerElement != null ? uiCallerElement.getMethodName() : "NON-UI Method", 
            new Long(System.currentTimeMillis() - startTime) });
      }
    }
  }

}
