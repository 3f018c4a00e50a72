package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcPolicyFailedException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import org.junit.Test;

public class tcPasswordOperationsIntfTest {

    /** The policy of the user's organization is read for the user, and a password shorter than it allows is refused. */
    @Test
    public void userPolicyIsReadAndAShortPasswordRefused() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            // The organization key comes back as a String; its policy is expected to be named
            // "<name>-Policy".
            String orgKey = tcUserOperationsIntfTest.organizationWithPolicy("LegacyPwdOrg");
            long userKey = tcUserOperationsIntfTest.createUser(factory, "LEGACYPWD1", orgKey);
            tcPasswordOperationsIntf passwords = (tcPasswordOperationsIntf) factory.getUtility("Thor.API.Operations.tcPasswordOperationsIntf");

            tcResultSet policy = passwords.getUserPasswordPolicy(userKey);
            assertEquals("LegacyPwdOrg-Policy", policy.getStringValue("Password Policies.Policy Name"));
            assertFalse(passwords.getUserPasswordPolicyDescription(userKey).isEmpty());
            try {
                // Two characters are below what the policy allows, so the refusal is expected.
                passwords.setXelleratePassword(userKey, "ab");
                fail("a password shorter than the policy allows was set");
            } catch (tcPolicyFailedException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /** A password the policy allows is set for the user's key with the flag on as with it off. */
    @Test
    public void passwordIsSetWithTheFlagOn() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            String orgKey = tcUserOperationsIntfTest.organizationWithPolicy("LegacyPwdFlagOrg");
            long userKey = tcUserOperationsIntfTest.createUser(factory, "LEGACYPWD2", orgKey);
            tcPasswordOperationsIntf passwords = (tcPasswordOperationsIntf) factory.getUtility("Thor.API.Operations.tcPasswordOperationsIntf");

            // The three-argument form with the flag on; the test passes as long as no exception is
            // thrown, and nothing is read back.
            passwords.setXelleratePassword(userKey, "Flagged123", true);
        } finally {
            factory.close();
        }
    }
}
