/*
 * Declares how the role SoD conflicts of a request are stored, given an approver comment, and read
 * back either whole or by position. Failures surface as RoleSODServiceException, of which
 * AccessDeniedException is a subtype.
 */
package oracle.iam.rolesod.api;

import oracle.iam.rolesod.exception.AccessDeniedException;
import oracle.iam.rolesod.exception.RoleSODServiceException;
import oracle.iam.rolesod.vo.RoleSODConflict;
import oracle.iam.platform.annotations.Service;

/**
 * Runs segregation-of-duties checks on role requests.
 */
@Service
public interface RoleSODService {

    public void storeSODConflicts(RoleSODConflict[] sodConflictsToStore) throws RoleSODServiceException, AccessDeniedException;

    public void updateApproverComment(String apprCommentId, String apprComment) throws RoleSODServiceException, AccessDeniedException;

    public RoleSODConflict[] getSODConflicts(String requesterId) throws RoleSODServiceException, AccessDeniedException;

    /**
     * In the implementation, from and to are inclusive positions counted from 1 in storage order.
     */
    public RoleSODConflict[] getSODConflicts(String requestId, long from, long to) throws RoleSODServiceException, AccessDeniedException;
}
