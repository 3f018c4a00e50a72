/*
 * Checks FeatureStateManager against an in-memory table in Oracle mode, created by the upgrade
 * schema script and seeded with one feature row whose flag is N. An update for an existing feature
 * id writes its state, flag, times, versions and error, and both the manager's readers and a
 * direct query see them. An update for an unknown id throws.
 */
package oracle.iam.oimupgrade.standalone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FeatureStateManagerTest {

    private Connection conn;
    private FeatureStateManager manager;

    @Before
    public void loadFeature() throws Exception {
        // With no DB_CLOSE_DELAY the database lives only while this connection is open, so closing
        // it in dropDatabase gives each test a fresh schema.
        conn = DriverManager.getConnection("jdbc:h2:mem:FeatureStateManagerTest;MODE=Oracle");
        conn.createStatement().execute("RUNSCRIPT FROM 'classpath:db/upgrade.sql'");
        conn.createStatement().execute("INSERT INTO UPGRADE_FEATURE_STATE (FEATURE_ID, FEATURE_NAME, IS_FEATURE_UPGRADED) "
                + "VALUES ('oim.Roles.membership', 'Roles', 'N')");
        // Autocommit is turned off only after seeding; the manager's writes then stay in this
        // connection's transaction, which the queries on the same connection still see.
        conn.setAutoCommit(false);
        manager = new FeatureStateManager(conn, Logger.getAnonymousLogger());
    }

    @After
    public void dropDatabase() throws Exception {
        conn.close();
    }

    @Test
    public void recordedOutcomeIsReadBackForTheFeature() throws Exception {
        assertFalse(manager.isUpgraded("oim.Roles.membership"));
        Timestamp start = new Timestamp(1000L);
        // Start is 1000 ms and end 2000 ms after the epoch, and the exception is passed as the
        // error to store.
        manager.updateFeatureStatus("oim.Roles.membership", "UPGRADED", "Y", start, new Timestamp(2000L),
                "11.1.1.5", "11.1.2.3", new IllegalStateException("partly done"));

        assertTrue(manager.isUpgraded("oim.Roles.membership"));
        assertEquals("11.1.1.5", manager.getSourceVersion("oim.Roles.membership"));
        assertEquals("11.1.2.3", manager.getTargetVersion("oim.Roles.membership"));
        ResultSet rs = conn.createStatement().executeQuery(
                "SELECT FEATURE_UPGRADE_STATE, UPGRADE_START_TIME, UPGRADE_ERROR FROM UPGRADE_FEATURE_STATE");
        rs.next();
        assertEquals("UPGRADED", rs.getString(1));
        // The start time comes back exactly as written.
        assertEquals(start, rs.getTimestamp(2));
        // The error column is read as bytes and is non-null because an exception was passed.
        assertNotNull(rs.getBytes(3));
    }

    @Test(expected = OIMUpgradeException.class)
    public void unknownFeatureCannotBeUpdated() throws Exception {
        // oim.Unknown has no row, so the update throws instead of recording anything.
        manager.updateFeatureStatus("oim.Unknown", "UPGRADED", "Y", null, null, "11.1.1.5", "11.1.2.3", null);
    }
}
