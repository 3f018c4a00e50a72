/*
 * Exercises the server-side row-object services in-process. Each service comes from Platform. It
 * is initialized with an empty key to start a new row, or with a saved key to load one, then
 * filled through setString and saved. Results are checked by reading the tables directly through
 * the operational data source. The ADMIN context pushed before each test and popped after it
 * brackets every service call. The single test creates a group, an IT resource and a lookup with
 * one value, changes two of them, then deletes them and confirms the rows are gone.
 */
package com.selmedor.xl.ejb.databeansimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.ejb.interfaces.tcLKU;
import com.selmedor.xl.ejb.interfaces.tcLKV;
import com.selmedor.xl.ejb.interfaces.tcSVR;
import com.selmedor.xl.ejb.interfaces.tcUGP;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RowObjectServicesTest {

    /**
     * Pushes an ADMIN context before each test so that every service call runs within it.
     * popContext after the test removes it again, keeping pushes and pops paired.
     */
    @Before
    public void pushContext() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
    }

    @After
    public void popContext() {
        ContextManager.popContext();
    }

    /** Groups, IT resources and lookup values are created, changed and removed through the server's row-object services. */
    @Test
    public void groupsItResourcesAndLookupValuesThroughTheirServices() throws Exception {
        tcUGP group = Platform.getService(tcUGP.class);
        // An empty key starts a new row; its key is only known after the first save.
        group.initialize("", new byte[0]);
        group.setString("ugp_name", "ROWOBJ GROUP");
        assertTrue(group.save());
        // The first save assigns the key, which is needed for the update below and for the direct
        // queries.
        String groupKey = group.getString("ugp_key");
        group.setString("ugp_description", "changed");
        // The second save on the same object writes the changed description to the row under
        // groupKey, as the query checks.
        assertTrue(group.save());
        assertEquals("changed", value("select ugp_description from ugp where ugp_key=?", groupKey));

        tcSVR server = Platform.getService(tcSVR.class);
        server.initialize("", new byte[0]);
        server.setString("svr_name", "ROWOBJ SERVER");
        assertTrue(server.save());
        String serverKey = server.getString("svr_key");
        tcSVR reloaded = Platform.getService(tcSVR.class);
        // A fresh service object loaded by the saved key, so the update runs on a row this object
        // did not create.
        reloaded.initialize(serverKey, new byte[0]);
        reloaded.setString("svr_name", "ROWOBJ SERVER 2");
        assertTrue(reloaded.save());
        assertEquals("ROWOBJ SERVER 2", value("select svr_name from svr where svr_key=?", serverKey));

        tcLKU lookup = Platform.getService(tcLKU.class);
        lookup.initialize("", new byte[0]);
        lookup.setString("lku_type", "l");
        lookup.setString("lku_type_string_key", "Lookup.RowObj");
        assertTrue(lookup.save());
        tcLKV lookupValue = Platform.getService(tcLKV.class);
        lookupValue.initialize("", new byte[0]);
        // The value row refers to its lookup by the lookup's key, so the lookup must be saved
        // first.
        lookupValue.setString("lku_key", lookup.getString("lku_key"));
        lookupValue.setString("lkv_encoded", "RO");
        lookupValue.setString("lkv_decoded", "Row object");
        assertTrue(lookupValue.save());
        String valueKey = lookupValue.getString("lkv_key");
        assertEquals("Row object", value("select lkv_decoded from lkv where lkv_key=?", valueKey));

        // Deletes go value, IT resource, group; each must report success and leave no row, which
        // value() shows as null.
        assertTrue(lookupValue.delete());
        assertTrue(reloaded.delete());
        assertTrue(group.delete());
        assertEquals(null, value("select lkv_decoded from lkv where lkv_key=?", valueKey));
        assertEquals(null, value("select svr_name from svr where svr_key=?", serverKey));
        assertEquals(null, value("select ugp_name from ugp where ugp_key=?", groupKey));
    }

    /**
     * Runs a one-parameter query with the key parsed as a long and returns the first column of the
     * first row, or null when no row matches. A key that isn't numeric throws
     * NumberFormatException.
     */
    private static String value(String sql, String key) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setLong(1, Long.parseLong(key));
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
