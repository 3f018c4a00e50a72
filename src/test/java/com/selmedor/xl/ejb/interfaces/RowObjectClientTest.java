/*
 * Drives the lookup row-object service from a remote client logged in over the t3 provider URL and
 * checks the outcome in the database. One test registers the nested UserStamp handler against the
 * lookup bean by inserting rows into the event, data-object and link tables, then saves a lookup
 * and reads back the field the handler set. The other saves a lookup with one field and checks
 * that exactly one matching row was written. Both tests log in before using the service and log
 * out afterwards.
 */
package com.selmedor.xl.ejb.interfaces;

import static org.junit.Assert.assertEquals;

import com.selmedor.xl.client.events.tcBaseEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;

import org.junit.Test;

public class RowObjectClientTest {

    /** Stamps the lookup row object "RowObjectClient.User" with its database's user. */
    public static class UserStamp extends tcBaseEvent {
        /**
         * Acts only on lookups whose type string key is the test's marker, so other lookup saves
         * in the same server pass through unchanged. It writes the database user's login into
         * lku_group.
         */
        protected void implementation() throws Exception {
            if ("RowObjectClient.User".equals(getDataObject().getString("lku_type_string_key"))) {
                getDataObject().setString("lku_group", getDataBase().getUserLogin());
            }
        }
    }

    /** The handler of a row object that xelsysadm saves from a client runs as XELSYSADM. */
    @Test
    public void handlerOfARowObjectSavedByAClientRunsAsItsUser() throws Exception {
        // Ensures the server is started before the registration rows are written.
        TestServer.port();
        try (Connection conn = Platform.getOperationalDS().getConnection()) {
            // Registers the handler class by name and package, then the lookup bean as a data
            // object, then links them. The link row is found by a join on both names, so both
            // inserts must come first.
            conn.createStatement().executeUpdate("insert into evt (evt_key, evt_name, evt_package) values (evt_seq.nextval,"
                    + " 'RowObjectClientTest$UserStamp', 'com.selmedor.xl.ejb.interfaces')");
            conn.createStatement().executeUpdate("insert into dob (dob_key, dob_name) values (dob_seq.nextval,"
                    + " 'com.selmedor.xl.ejb.databeansimpl.tcLKUBean')");
            conn.createStatement().executeUpdate("insert into dvt (dvt_key, dob_key, evt_key, dvt_start_point, dvt_sequence)"
                    + " select dvt_seq.nextval, dob_key, evt_key, 1, 1 from dob, evt where evt_name = 'RowObjectClientTest$UserStamp'"
                    + " and dob_name = 'com.selmedor.xl.ejb.databeansimpl.tcLKUBean'");
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            tcLKU lookup = client.getService(tcLKU.class);
            // An empty key starts a new row; the second argument is null here, where the
            // in-process test passes an empty array.
            lookup.initialize("", null);
            lookup.setString("lku_type_string_key", "RowObjectClient.User");
            lookup.save();
            // The handler ran during save and its change is visible on the client's object; the
            // expected value is the logged-in name in capitals.
            assertEquals("XELSYSADM", lookup.getString("lku_group"));
        } finally {
            // Logging out in finally ends the session even when the assertion fails.
            client.logout();
        }
    }

    /** A row object a client fills through initialize, setters and save is one row in the database. */
    @Test
    public void aRowObjectFilledByAClientIsSaved() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());

        tcLKU lookup = client.getService(tcLKU.class);
        lookup.initialize("", null);
        lookup.setString("lku_type_string_key", "RowObjectClient.Saved");
        lookup.setString("lku_field", "ROC_FIELD");
        lookup.save();
        // The client session ends before the check, so the row is read through the server's own
        // data source.
        client.logout();

        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement("SELECT LKU_FIELD FROM LKU WHERE LKU_TYPE_STRING_KEY = ?")) {
            stmt.setString(1, "RowObjectClient.Saved");
            try (ResultSet rs = stmt.executeQuery()) {
                rs.next();
                assertEquals("ROC_FIELD", rs.getString(1));
                // A second next() returning false shows the save wrote one row for this type key,
                // not several.
                assertEquals(false, rs.next());
            }
        }
    }
}
