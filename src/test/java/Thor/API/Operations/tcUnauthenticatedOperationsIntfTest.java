/*
 * Exercises tcUnauthenticatedOperationsIntf, obtained from the same factory as the authenticated
 * interfaces. The first test reads column codes, the attribute list, a system property and a
 * challenge lookup for an unknown login. The second creates an end user through
 * tcUserOperationsIntf. It then checks logins with a password and with a signed message, a
 * password change, and the self-registration metadata.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcPasswordMismatchException;
import Thor.API.Exceptions.tcUserAccountInvalidException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.security.tcLoginException;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcUnauthenticatedOperationsIntfTest {

    /** Column codes, user attributes and system properties are read from the database; an unknown login is an invalid account. */
    @Test
    public void columnCodesAttributesAndPropertiesAreRead() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcUnauthenticatedOperationsIntf ops = (tcUnauthenticatedOperationsIntf) factory.getUtility("Thor.API.Operations.tcUnauthenticatedOperationsIntf");
            // A database column name maps to its column code, here usr_login to Users.User ID.
            assertEquals("Users.User ID", ops.getColumnCode("usr_login"));
            // An unmapped name comes back upper-cased instead of raising an error.
            assertEquals("NOT_A_COLUMN", ops.getColumnCode("not_a_column"));
            assertTrue(ops.getAttributes().contains("Users.Last Name"));
            // The test expects the stored value "7" for this property.
            assertEquals("7", ops.getPropertyValue("OIM.DBConnectionRetryInterval"));
            try {
                // No user has this login, so tcUserAccountInvalidException is expected rather than
                // an empty answer.
                ops.getChallengeValuesForUser("LEGACYTEST-NOBODY");
                fail("the challenges of an unknown login were read");
            } catch (tcUserAccountInvalidException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A user's login is checked with its password or a signed message; the password is changed with
     * the current one; the self-registration form's required attributes are those of its data set.
     */
    @Test
    public void loginsAndPasswordChangesAreChecked() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Users.User ID", "LEGACYUNAUTH1");
            attributes.put("Users.First Name", "Legacy");
            attributes.put("Users.Last Name", "Unauth");
            attributes.put("Users.Password", "Unauth#123");
            // organizationWithPolicy returns the organization key as a String, which fits the
            // String-valued attribute map.
            attributes.put("Organizations.Key", tcUserOperationsIntfTest.organizationWithPolicy("LegacyUnauthOrg"));
            attributes.put("Users.Role", "Full-Time");
            attributes.put("Users.Xellerate Type", "End-User");
            users.createUser(attributes);
            tcUnauthenticatedOperationsIntf ops = (tcUnauthenticatedOperationsIntf) factory.getUtility("Thor.API.Operations.tcUnauthenticatedOperationsIntf");

            // canUserLogin returns a number instead of throwing: the test expects 0 for the right
            // password and 1038 for a wrong one, with the login in lower case though the user ID
            // was created upper case.
            assertEquals(0, ops.canUserLogin("legacyunauth1", "Unauth#123"));
            assertEquals(1038, ops.canUserLogin("legacyunauth1", "Wrong#123"));
            try {
                // login refuses the same wrong password by throwing tcLoginException.
                ops.login("legacyunauth1", "Wrong#123");
                fail("a wrong password logged in");
            } catch (tcLoginException expected) {
            }
            // The user ID is signed with tcCryptoUtil, serialized and Base64-encoded;
            // signatureLogin must accept it without a password, or its exception fails the test.
            ops.signatureLogin("LEGACYUNAUTH1", Base64.getEncoded(tcCryptoUtil.getSerializedMessage(tcCryptoUtil.sign("LEGACYUNAUTH1", "xell"))));

            try {
                // New password and confirmation differ, so tcPasswordMismatchException is
                // expected; the next call still uses Unauth#123 as current password, which shows
                // the failed call left it in place.
                ops.changePasswordForUser("legacyunauth1", "Unauth#123", "Changed#123", "Changed#124");
                fail("a password was changed to one that its confirmation differs from");
            } catch (tcPasswordMismatchException expected) {
            }
            ops.changePasswordForUser("legacyunauth1", "Unauth#123", "Changed#123", "Changed#123");
            // A result of 0 with the new password confirms the change took effect.
            assertEquals(0, ops.canUserLogin("legacyunauth1", "Changed#123"));

            // Required attributes are listed by their label, 'Last Name', not by column code.
            assertTrue(ops.getRegistrationMetaData().getRequiredAttributes().contains("Last Name"));
        } finally {
            factory.close();
        }
    }
}
