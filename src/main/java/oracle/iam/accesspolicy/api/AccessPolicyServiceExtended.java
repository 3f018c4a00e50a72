package oracle.iam.accesspolicy.api;

import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationException;
import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationUnauthorizedException;
import oracle.iam.accesspolicy.exception.AccessPolicyServiceException;
import oracle.iam.identity.exception.NoSuchUserException;

/**
 * The operations of the service with the caller's wrapped context as last argument.
 */
public interface AccessPolicyServiceExtended {

	/**
	 * Same as evalutePoliciesForUser, with the caller's wrapped context passed last as contextId.
	 */
	void evalutePoliciesForUserx(String userKey, String contextId) throws NoSuchUserException, AccessPolicyEvaluationUnauthorizedException, AccessPolicyServiceException, AccessPolicyEvaluationException;
}
