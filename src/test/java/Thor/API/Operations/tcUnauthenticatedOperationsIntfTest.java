package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcUserAccountInvalidException;
import Thor.API.tcUtilityFactory;

import org.junit.Test;

public class tcUnauthenticatedOperationsIntfTest {

    /** Column codes, user attributes and system properties are read from the database; an unknown login is an invalid account. */
    @Test
    public void columnCodesAttributesAndPropertiesAreRead() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcUnauthenticatedOperationsIntf ops = (tcUnauthenticatedOperationsIntf) factory.getUtility("Thor.API.Operations.tcUnauthenticatedOperationsIntf");
            assertEquals("Users.User ID", ops.getColumnCode("usr_login"));
            assertEquals("NOT_A_COLUMN", ops.getColumnCode("not_a_column"));
            assertTrue(ops.getAttributes().contains("Users.Last Name"));
            assertEquals("7", ops.getPropertyValue("OIM.DBConnectionRetryInterval"));
            try {
                ops.getChallengeValuesForUser("LEGACYTEST-NOBODY");
                fail("the challenges of an unknown login were read");
            } catch (tcUserAccountInvalidException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
