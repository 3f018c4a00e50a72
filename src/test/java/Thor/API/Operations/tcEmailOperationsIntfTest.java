/*
 * Checks the email utility's provisioning lookups against definitions saved directly in emd and a
 * process instance row inserted into orc for user 1. The provisioning definition's body holds
 * placeholders that are filled in from the process instance's user; the subject and sender come
 * back as stored. Asking a General definition for a provisioning body raises
 * tcInvalidEmailTypeException.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcInvalidEmailTypeException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcEmailOperationsIntfTest {

    /**
     * Saves one emd row from the given name, type and body, with a fixed subject prefix and
     * sender. Returns the key assigned on save, parsed from its string form.
     */
    private static long definition(String name, String type, String body) {
        tcTableDataObj emd = new tcTableDataObj(XLDatabase.getInstance(), "emd", "emd_key");
        emd.initialize(null, null);
        emd.setString("emd_name", name);
        emd.setString("emd_type", type);
        emd.setString("emd_subject", "Subject of " + name);
        emd.setString("emd_body", body);
        emd.setString("emd_from", "Arbitrary");
        emd.setString("emd_from_address", "admin@example.com");
        emd.save();
        return Long.parseLong(emd.getKeyValue());
    }

    /**
     * A provisioning definition is found by its name and its body is filled in with the process
     * instance's user; a definition of another type gives no provisioning body.
     */
    @Test
    public void provisioningBodyIsFilledInForTheProcessInstance() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            long provisioning = definition("LegacyTest-Provisioned", "Provisioning Related",
                    "Dear <Users.First Name> <Users.Last Name>, your account is ready.");
            long general = definition("LegacyTest-General", "General", "Hello");
            PreparedStatementUtil insert = new PreparedStatementUtil();
            // Process instance 987001 belongs to user 1, whose first and last names fill the
            // body's placeholders.
            insert.setStatement(XLDatabase.getInstance(), "insert into orc (orc_key, usr_key) values (987001, 1)");
            insert.executeUpdate();

            tcEmailOperationsIntf email = (tcEmailOperationsIntf) factory.getUtility("Thor.API.Operations.tcEmailOperationsIntf");
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Email Definition.Name", "LegacyTest-Provisioned");
            tcResultSet found = email.findEmailDefinition(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(provisioning, found.getLongValue("Email Definition.Key"));
            assertEquals("Subject of LegacyTest-Provisioned", email.getEmailSubject(provisioning));
            // <Users.First Name> and <Users.Last Name> are replaced by user 1's names, turning the
            // stored body into "Dear System Administrator, your account is ready."
            assertEquals("Dear System Administrator, your account is ready.", email.getProvisioningEmailBody(provisioning, 987001L));
            assertEquals("admin@example.com", email.getProvisioningEmailFrom(provisioning, 987001L));
            try {
                // This is the same process instance, but the definition's type is General, so the
                // type check refuses it.
                email.getProvisioningEmailBody(general, 987001L);
                fail("a general definition gave a provisioning body");
            } catch (tcInvalidEmailTypeException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
