/*
 * Declares a single operation that evaluates access policies for the user named by one String key;
 * a missing user and unauthorized, service or evaluation failures each surface as their own
 * declared exception.
 */
package oracle.iam.accesspolicy.api;

import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationException;
import oracle.iam.accesspolicy.exception.AccessPolicyEvaluationUnauthorizedException;
import oracle.iam.accesspolicy.exception.AccessPolicyServiceException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.platform.annotations.Service;

/**
 * Evaluates the access policies of users.
 */
@Service
public interface AccessPolicyService {

	void evalutePoliciesForUser(String userKey) throws NoSuchUserException, AccessPolicyEvaluationUnauthorizedException, AccessPolicyServiceException, AccessPolicyEvaluationException;
}
