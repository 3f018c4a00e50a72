package com.selmedor.xl.ejb.interfaces;

import static org.junit.Assert.assertEquals;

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
        client.logout();

        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement("SELECT LKU_FIELD FROM LKU WHERE LKU_TYPE_STRING_KEY = ?")) {
            stmt.setString(1, "RowObjectClient.Saved");
            try (ResultSet rs = stmt.executeQuery()) {
                rs.next();
                assertEquals("ROC_FIELD", rs.getString(1));
                assertEquals(false, rs.next());
            }
        }
    }
}
