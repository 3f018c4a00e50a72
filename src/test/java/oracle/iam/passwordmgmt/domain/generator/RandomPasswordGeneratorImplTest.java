/*
 * Builds a policy asking for at least 14 characters, two numerals, two capitals, one special
 * character and a leading letter, and converts it with Utils.getIpfPasswordPolicyInfoVO into an
 * OimPasswordPolicy. It then checks that each of five generated passwords passes that same
 * policy's validatePassword.
 */
package oracle.iam.passwordmgmt.domain.generator;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import oracle.iam.passwordmgmt.utils.Utils;
import oracle.iam.passwordmgmt.vo.OimPasswordPolicy;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;

import org.junit.Test;

/**
 * The password generator makes passwords that the policy they are made for accepts.
 */
public class RandomPasswordGeneratorImplTest {

    @Test
    public void generatedPasswordsMeetThePolicy() {
        PasswordPolicyInfo info = new PasswordPolicyInfo();
        info.setName("PwdTest-Generated");
        info.setMinLength(14);
        info.setMinNumerals(2);
        info.setMinUpperCase(2);
        info.setMinSpecialChars(1);
        info.setStartsWithAlphabet(Boolean.TRUE);
        OimPasswordPolicy policy = new OimPasswordPolicy();
        policy.setPasswordPolicyInfo(Utils.getIpfPasswordPolicyInfoVO(info));

        RandomPasswordGeneratorImpl generator = new RandomPasswordGeneratorImpl();
        Set<String> passwords = new HashSet<String>();
        for (int i = 0; i < 5; i++) {
            char[] password = generator.generatePassword(policy);
            // The password text is the assertion message, so a failure shows exactly what was
            // generated.
            assertTrue(new String(password), policy.validatePassword(password, null, null).isValid());
            passwords.add(new String(password));
        }
        // Seeing more than one distinct value in five draws shows the generator does not hand back
        // a fixed password.
        assertTrue(passwords.size() > 1);
    }
}
