/*
 * Drives one audit message through its life cycle. It is queued offline for user 1, processed
 * online into a user profile snapshot, and refused a second time. It is then re-issued and
 * processed again. The message key is found with SQL as the highest aud_key for the test's
 * identifier, and the snapshot is checked by its presence for user 1 and by the login it contains.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.Arrays;

import org.junit.Test;

public class tcAuditOperationsIntfTest {

    /**
     * A queued audit message, once processed, leaves a snapshot of its user's profile; processing
     * it again does nothing until it is re-issued.
     */
    @Test
    public void processedAuditMessageSnapshotsTheUser() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcAuditOperationsIntf audit = (tcAuditOperationsIntf) factory.getUtility("Thor.API.Operations.tcAuditOperationsIntf");
            audit.processIdentifierOffline("LegacyTest-Event", "UserProfileSnapshot", "1", "Top");
            // The key is read after queueing; because the query takes the maximum key, the newest
            // message for the identifier is chosen.
            int messageKey = Integer.parseInt(auditKey());

            assertTrue(audit.processAuditMessageOnline(messageKey));
            assertFalse(Arrays.asList(audit.getUsersWithNoSnapshots()).contains("1"));
            tcResultSet profile = audit.getUserProfile(1L);
            assertEquals(1, profile.getRowCount());
            assertTrue(profile.getStringValue("upa_snapshot").contains("XELSYSADM"));

            // An already processed message returns false. Re-issuing it by identifier and snapshot
            // name makes it processable again, and the profile still holds one row afterwards.
            assertFalse(audit.processAuditMessageOnline(messageKey));
            audit.reIssueAuditMessageByIdentifier("LegacyTest-Event", "UserProfileSnapshot");
            assertTrue(audit.processAuditMessageOnline(messageKey));
            assertEquals(1, audit.getUserProfile(1L).getRowCount());
        } finally {
            factory.close();
        }
    }

    /**
     * Returns the key as a string, and the caller parses it to an int.
     */
    private static String auditKey() throws Exception {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(XLDatabase.getInstance(),
                "select max(aud_key) as aud_key from aud where aud_identifier = 'LegacyTest-Event'");
        ps.execute();
        return ps.getDataSet().getString("aud_key");
    }
}
