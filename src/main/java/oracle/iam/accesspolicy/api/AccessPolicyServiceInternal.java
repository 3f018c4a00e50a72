/*
 * Declares two groups of per-key operations: setPolicyEvaluationRequired methods for one user or
 * for the members of a role, organization or policy, and evaluatePoliciesForUser plus two boolean
 * queries about one user. Every key is a String. Each method declares
 * AccessPolicyServiceException, and each lookup declares the not-found exception of its key's
 * kind.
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
import oracle.iam.platform.annotations.Service;

/**
 * Server-side access policy evaluation: marks users for policy evaluation and evaluates them.
 */
@Service
public interface AccessPolicyServiceInternal {

	void setPolicyEvaluationRequiredForUser(String userKey) throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	/**
	 * Unlike the other methods, evaluation declares UserNotActiveException and the unauthorized
	 * and evaluation exceptions, but not UserPolicyEvalLifecycleMgmtException.
	 */
	void evaluatePoliciesForUser(String userKey) throws NoSuchUserException, UserNotActiveException, AccessPolicyEvaluationUnauthorizedException, AccessPolicyServiceException, AccessPolicyEvaluationException;

	/**
	 * The role, organization and policy variants differ from the user one only in the key's kind
	 * and the matching not-found exception.
	 */
	void setPolicyEvaluationRequiredForRoleMembers(String roleKey) throws NoSuchRoleException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	void setPolicyEvaluationRequiredForOrganizationMembers(String organizationKey) throws NoSuchOrganizationException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	void setPolicyEvaluationRequiredForPolicyMembers(String policyKey) throws NoSuchPolicyException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	/**
	 * Both queries take one user key, return a boolean and declare the same exceptions as marking
	 * a user.
	 */
	boolean isPolicyEvaluationInProgress(String userKey) throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;

	boolean isPolicyEvaluationPending(String userKey) throws NoSuchUserException, UserPolicyEvalLifecycleMgmtException, AccessPolicyServiceException;
}
