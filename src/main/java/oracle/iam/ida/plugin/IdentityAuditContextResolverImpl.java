/*
 * Answers authorization checks on whether a scan run, policy violation or policy violation cause
 * is assigned to a user. Each check fetches the helper from
 * IdentityAuditContextHelperImpl.getIdentityAuditContextHelper() on every call and returns its
 * answer. Any exception is logged as a warning under error key IAM-8140011, and the method then
 * returns false, so a failure reads the same as not assigned.
 */
package oracle.iam.ida.plugin;

import java.util.logging.Level;

import oracle.iam.ida.impl.authorization.IdentityAuditContextHelper;
import oracle.iam.ida.impl.authorization.IdentityAuditContextHelperImpl;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.platform.authopss.spi.IdentityAuditContextResolver;

public class IdentityAuditContextResolverImpl implements IdentityAuditContextResolver {
  private static final String CLASSNAME = IdentityAuditContextResolverImpl.class.getName();
    
  //******* CONSTRUCTORS ***************

  public IdentityAuditContextResolverImpl() {
  }

  //******* METHODS ********************

  public boolean isScanRunAssignedToUser(final String userKey, final String scanRunId) {
    final String METHODNAME = "isScanRunAssignedToUser";    
    boolean isAssigned = false;
    // Only this method checks FINER before logging entry, and only it logs the arguments; the
    // others log entry without them.
    if (IDAUtil.logger.isLoggable(Level.FINER))
      IDAUtil.logger.entering(CLASSNAME, METHODNAME, new String[] {userKey, scanRunId});
    try {
      final IdentityAuditContextHelper contextHelper = IdentityAuditContextHelperImpl.getIdentityAuditContextHelper();
      isAssigned = contextHelper.isScanRunAssignedToUser(userKey, scanRunId);
    }
    catch (Exception ex) {
      // The error key is logged as the message with the exception attached, and isAssigned stays
      // false.
      IDAUtil.logger.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8140011", ex);
    }
    IDAUtil.logger.exiting(CLASSNAME, METHODNAME, isAssigned);
    
    return isAssigned;
  }
  
  /**
   * Same pattern as isScanRunAssignedToUser: start at false, delegate to the helper, and on any
   * exception log it and return false.
   */
  public boolean isPolicyViolationAssignedToUser(final String userKey, final String policyViolationId) {
    final String METHODNAME = "isPolicyViolationAssignedToUser";    
    IDAUtil.logger.entering(CLASSNAME, METHODNAME);
    boolean isAssigned = false;
    try {
      final IdentityAuditContextHelper contextHelper = IdentityAuditContextHelperImpl.getIdentityAuditContextHelper();
      isAssigned = contextHelper.isPolicyViolationAssignedToUser(userKey, policyViolationId);
    }
    catch (Exception ex) {
      IDAUtil.logger.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8140011", ex);
    }
    IDAUtil.logger.exiting(CLASSNAME, METHODNAME, isAssigned);
    return isAssigned;
  }

  /**
   * Follows the same default-false, delegate, log-and-return-false flow as the two checks above.
   */
  public boolean isPolicyViolationCauseAssignedToUser(final String userKey, final String policyViolationCauseId) {
    final String METHODNAME = "isPolicyViolationCauseAssignedToUser";    
    IDAUtil.logger.entering(CLASSNAME, METHODNAME);
    boolean isAssigned = false;
    try {
      final IdentityAuditContextHelper contextHelper = IdentityAuditContextHelperImpl.getIdentityAuditContextHelper();
      isAssigned = contextHelper.isPolicyViolationCauseAssignedToUser(userKey, policyViolationCauseId);
    }
    catch (Exception ex) {
      IDAUtil.logger.logp(Level.WARNING, CLASSNAME, METHODNAME, "IAM-8140011", ex);
    }
    IDAUtil.logger.exiting(CLASSNAME, METHODNAME, isAssigned);
    return isAssigned;
  }
}
