/*
 * Remote contract behind RoleSODServiceDelegate. Each public service operation reappears here with
 * an x suffix and a trailing ctx string, which the delegate fills with the result of
 * ContextManager.wrapContext, so the caller's context travels with every call.
 */
package oracle.iam.rolesod.api;

import oracle.iam.rolesod.exception.AccessDeniedException;
import oracle.iam.rolesod.exception.RoleSODServiceException;
import oracle.iam.rolesod.vo.RoleSODConflict;

public abstract interface RoleSODServiceExtended
{
  public abstract void storeSODConflictsx(RoleSODConflict[] sodConflictsToStore, String ctx)
    throws RoleSODServiceException, AccessDeniedException;

  public abstract void updateApproverCommentx(String apprCommentId, String apprComment, String ctx)
    throws RoleSODServiceException, AccessDeniedException;

  public abstract RoleSODConflict[] getSODConflictsx(String requesterId, String ctx)
    throws RoleSODServiceException, AccessDeniedException;

  public abstract RoleSODConflict[] getSODConflictsx(String requestId, long from, long to, String ctx)
    throws RoleSODServiceException, AccessDeniedException;
}
