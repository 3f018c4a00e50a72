/*
 * Mirrors the internal service method for method: each name gains a trailing x and a String
 * contextId after the original key, keeping the same return type and declared exceptions. No
 * method here shares a name with the internal service, so one class may implement both.
 */
package oracle.iam.accesspolicy.api;

import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationException;
import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationUnauthorizedException;
import oracle.iam.accesspolicy.exception.AccessPolicyServiceException;
import oracle.iam.accesspolicy.exception.NoSuchPolicyException;
import oracle.iam.accesspolicy.exception.UserNotActiveException;
import oracle.iam.accesspolicy.exception.UserPolicyEvalLifecycleMgmtException;
import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchUserException;

/**
 * The operations of the service with the caller's wrapped context as last argument.
 */
public interface AccessPolicyServiceInternalExtended {

	void setPolicyEvaluationRequiredForUserx(String userKey, String contextId) throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	/**
	 * As in the internal service, this is the only method declaring UserNotActiveException and the
	 * unauthorized and evaluation exceptions.
	 */
	void evaluatePoliciesForUserx(String userKey, String contextId) throws NoSuchUserException, UserNotActiveException, AccessPolicyEvaluationUnauthorizedException, AccessPolicyServiceException, AccessPolicyEvaluationException;

	/**
	 * The role, organization and policy variants take their own key kind before contextId and
	 * declare its not-found exception.
	 */
	void setPolicyEvaluationRequiredForRoleMembersx(String roleKey, String contextId) throws NoSuchRoleException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	void setPolicyEvaluationRequiredForOrganizationMembersx(String organizationKey, String contextId) throws NoSuchOrganizationException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	void setPolicyEvaluationRequiredForPolicyMembersx(String policyKey, String contextId) throws NoSuchPolicyException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	/**
	 * Both query variants return a boolean for one user key and declare the same exceptions as
	 * marking a user.
	 */
	boolean isPolicyEvaluationInProgressx(String userKey, String contextId) throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	boolean isPolicyEvaluationPendingx(String userKey, String contextId) throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;
}
