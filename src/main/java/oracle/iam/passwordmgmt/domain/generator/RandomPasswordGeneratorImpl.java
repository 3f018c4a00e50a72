/*
 * Produces random passwords as char arrays by choosing an OimPasswordPolicy and handing it to the
 * IPF library generator. The user-based and default entry points both resolve a policy through the
 * PasswordPolicyDeterminer held by this instance, then go through
 * generatePassword(OimPasswordPolicy), which creates a new library generator on every call.
 */
package oracle.iam.passwordmgmt.domain.generator;

import java.util.HashMap;

import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.domain.determination.PasswordPolicyDeterminer;
import oracle.iam.passwordmgmt.internal.api.RandomPasswordGenerator;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.passwordmgmt.vo.UserInfo;

public class RandomPasswordGeneratorImpl implements RandomPasswordGenerator {

	private PasswordPolicyDeterminer policyDeterminer = new PasswordPolicyDeterminer();

    public char[] generatePassword(User user) {
        UserInfo userInfo = new UserInfo(user.getEntityId());
        userInfo.setAttributes(user.getAttributes());
        // The policy is chosen from the user's attribute map alone, so two users with the same
        // attributes get passwords built under the same policy.
        return generatePassword(policyDeterminer.determine(user.getAttributes()));
    }

    public char[] generateDefaultPolicyPassword() {
    	// An empty attribute map gives the determiner nothing to match on, so whatever policy it
    	// picks for no attributes is used.
    	OimPasswordPolicy passwordPolicy = policyDeterminer.determine(new HashMap<String, Object>());
        return generatePassword(passwordPolicy);
    }

    /**
     * Generate a password for a given constraint set.
     *
     * @param oimPasswordPolicy
     *            the password rule set
     * @return the generated password
     */
    public char[] generatePassword(OimPasswordPolicy oimPasswordPolicy) {
    	oracle.idm.common.ipf.api.password.RandomPasswordGenerator randomPasswordGenerator =
    			new oracle.idm.common.ipf.api.password.RandomPasswordGeneratorImpl();
    	// The null second argument is passed straight to the library generator; only the policy
    	// shapes the result here.
    	return randomPasswordGenerator.generatePassword(oimPasswordPolicy, null);
    }
}
