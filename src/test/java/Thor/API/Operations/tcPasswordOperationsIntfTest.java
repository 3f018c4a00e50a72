/*
 * Checks the legacy password operations against users made with the tcUserOperationsIntfTest
 * helpers. Each test gets a utility factory, creates a user in an organization that has a policy,
 * and looks up tcPasswordOperationsIntf by its interface name. It then reads the user's policy,
 * sets passwords, or picks a resource object's policy. The factory is closed in finally on every
 * path, so a failed assertion still releases it.
 */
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
            // The organization name also sets the policy name the first test expects: LegacyPwdOrg
            // gives LegacyPwdOrg-Policy.
            String orgKey = tcUserOperationsIntfTest.organizationWithPolicy("LegacyPwdOrg");
            long userKey = tcUserOperationsIntfTest.createUser(factory, "LEGACYPWD1", orgKey);
            tcPasswordOperationsIntf passwords = (tcPasswordOperationsIntf) factory.getUtility("Thor.API.Operations.tcPasswordOperationsIntf");

            // The policy comes back as a result set, and the name is read from its "Password
            // Policies.Policy Name" column.
            tcResultSet policy = passwords.getUserPasswordPolicy(userKey);
            assertEquals("LegacyPwdOrg-Policy", policy.getStringValue("Password Policies.Policy Name"));
            // Only checks that some text is returned. The wording depends on the policy's
            // settings.
            assertFalse(passwords.getUserPasswordPolicyDescription(userKey).isEmpty());
            try {
                // A two-character password is expected to fail the policy. Reaching fail() means
                // no tcPolicyFailedException was thrown, and the empty catch is the passing path.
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

            // No assertion follows. The test passes as long as the three-argument overload throws
            // nothing for a password the policy allows.
            passwords.setXelleratePassword(userKey, "Flagged123", true);
        } finally {
            factory.close();
        }
    }

    /** Of a resource object's policies, the first whose rule matches the user applies, before one without a rule. */
    @Test
    public void resourcePolicyOfAMatchingRuleApplies() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            // The login LEGACYPWD3 matters: rule 922832 below compares usr_login with exactly this
            // value.
            long userKey = tcUserOperationsIntfTest.createUser(factory, "LEGACYPWD3",
                    tcUserOperationsIntfTest.organizationWithPolicy("LegacyPwdRuleOrg"));
            // Object 922830 gets three policies, ordered by rpw_priority. Priority 1 (L2 Anyone)
            // has a null rule. Priority 2 (L2 Matching) has a rule whose one element compares
            // usr_login with LEGACYPWD3. Priority 3 (L2 Other) compares it with NOBODY.
            tcFormInstanceOperationsIntfTest.sql("insert into obj (obj_key, obj_name) values (922830, 'L2PWDOBJ')",
                    "insert into pwr (pwr_key, pwr_name) values (922831, 'L2 Anyone')",
                    "insert into pwr (pwr_key, pwr_name) values (922832, 'L2 Matching')",
                    "insert into pwr (pwr_key, pwr_name) values (922833, 'L2 Other')",
                    "insert into rul (rul_key, rul_operator, rul_default) values (922832, 'AND', 0)",
                    "insert into rul (rul_key, rul_operator, rul_default) values (922833, 'AND', 0)",
                    "insert into rue (rul_key, rue_index, rue_attribute, rue_operation, rue_value) values (922832, 0, 'usr_login', '0', 'LEGACYPWD3')",
                    "insert into rue (rul_key, rue_index, rue_attribute, rue_operation, rue_value) values (922833, 0, 'usr_login', '0', 'NOBODY')",
                    "insert into rpw (rpw_key, obj_key, pwr_key, rul_key, rpw_priority) values (922831, 922830, 922831, null, 1)",
                    "insert into rpw (rpw_key, obj_key, pwr_key, rul_key, rpw_priority) values (922832, 922830, 922832, 922832, 2)",
                    "insert into rpw (rpw_key, obj_key, pwr_key, rul_key, rpw_priority) values (922833, 922830, 922833, 922833, 3)");
            tcPasswordOperationsIntf passwords = (tcPasswordOperationsIntf) factory.getUtility("Thor.API.Operations.tcPasswordOperationsIntf");

            // With the rows above, the user matches the rule at priority 2, so the expected
            // PWR_NAME is L2 Matching. It is not the rule-less L2 Anyone at priority 1, and not L2
            // Other, whose rule fails.
            assertEquals("L2 Matching", passwords.getObjectPasswordPolicyDescription(922830L, userKey).get("PWR_NAME"));
        } finally {
            factory.close();
        }
    }
}
