/*
 * Declares three ways to get a generated password as a char array: for a user, for the default
 * policy, or for a given stored policy.
 */
package oracle.iam.passwordmgmt.internal.api;

import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;

/**
 * Generates passwords that satisfy a password policy.
 */
public interface RandomPasswordGenerator {

    char[] generatePassword(User user);

    char[] generateDefaultPolicyPassword();

    char[] generatePassword(OimPasswordPolicy oimPasswordPolicy);
}
