/*
 * Runs row-object services from a remote OIMClient and checks their effects in the server's
 * database. One test creates, updates and deletes a group, an IT resource and a lookup value
 * through client-side service proxies. The other imports a reconciliation profile on the server,
 * inserts a resource object with a fixed key and has the client configure that object's profile.
 * Results are read back over a separate operational connection, not through the client.
 */
package com.selmedor.xl.ejb.databeansimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.ejb.interfaces.tcLKU;
import com.selmedor.xl.ejb.interfaces.tcLKV;
import com.selmedor.xl.ejb.interfaces.tcOBJ;
import com.selmedor.xl.ejb.interfaces.tcSVR;
import com.selmedor.xl.ejb.interfaces.tcUGP;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.reconciliation.api.ReconConfigService;

import org.junit.Test;

public class RowObjectClientServicesTest {

    /** From a client, groups, IT resources and lookup values are created, changed and removed through their row-object services. */
    @Test
    public void groupsItResourcesAndLookupValuesFromAClient() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            // Each service is a proxy from the signed-in client. initialize with an empty key
            // starts a new row, so the first save inserts and the second, after the key is read,
            // updates.
            tcUGP group = client.getService(tcUGP.class);
            group.initialize("", new byte[0]);
            group.setString("ugp_name", "CLIENT GROUP");
            assertTrue(group.save());
            // The key is read after the first save, once the insert has assigned it.
            String groupKey = group.getString("ugp_key");
            group.setString("ugp_description", "changed");
            assertTrue(group.save());
            assertEquals("changed", value("select ugp_description from ugp where ugp_key=?", groupKey));

            tcSVR server = client.getService(tcSVR.class);
            server.initialize("", new byte[0]);
            server.setString("svr_name", "CLIENT SERVER");
            assertTrue(server.save());
            String serverKey = server.getString("svr_key");
            server.setString("svr_name", "CLIENT SERVER 2");
            assertTrue(server.save());
            assertEquals("CLIENT SERVER 2", value("select svr_name from svr where svr_key=?", serverKey));

            tcLKU lookup = client.getService(tcLKU.class);
            lookup.initialize("", new byte[0]);
            lookup.setString("lku_type", "l");
            lookup.setString("lku_type_string_key", "Lookup.ClientRowObj");
            // The lookup code is saved first so that its generated key can be set on the value
            // row.
            assertTrue(lookup.save());
            tcLKV lookupValue = client.getService(tcLKV.class);
            lookupValue.initialize("", new byte[0]);
            lookupValue.setString("lku_key", lookup.getString("lku_key"));
            lookupValue.setString("lkv_encoded", "CRO");
            lookupValue.setString("lkv_decoded", "Client row object");
            assertTrue(lookupValue.save());
            String valueKey = lookupValue.getString("lkv_key");
            assertEquals("Client row object", value("select lkv_decoded from lkv where lkv_key=?", valueKey));

            // The value, the server and the group are deleted; the lookup code row stays. Each
            // null below means the row no longer exists.
            assertTrue(lookupValue.delete());
            assertTrue(server.delete());
            assertTrue(group.delete());
            assertEquals(null, value("select lkv_decoded from lkv where lkv_key=?", valueKey));
            assertEquals(null, value("select svr_name from svr where svr_key=?", serverKey));
            assertEquals(null, value("select ugp_name from ugp where ugp_key=?", groupKey));
        } finally {
            client.logout();
        }
    }

    /**
     * A client configures the reconciliation profile of a resource object (the profile of the
     * object's name): its staging table is made.
     */
    @Test
    public void reconProfileOfAResourceObjectConfiguredFromAClient() throws Exception {
        // The profile is imported server-side before any client call. Its name equals the resource
        // object's name inserted next, and its form names the staging table RA_L2RECONOBJ with one
        // numeric primary field.
        Platform.getService(ReconConfigService.class).importProfile("<profile name=\"L2 Recon Object\" resourceType=\"Resource\">"
                + "<form name=\"L2 Recon Object\" stagingTableName=\"RA_L2RECONOBJ\"><targetAttribute name=\"Key\" primary=\"true\">"
                + "<stagingField name=\"RA_L2RECONOBJ_KEY\" type=\"Number\"/></targetAttribute></form></profile>");
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("insert into obj (obj_key, obj_name) values (922760, 'L2 Recon Object')")) {
            ps.executeUpdate();
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            tcOBJ object = client.getService(tcOBJ.class);
            object.initialize("922760", new byte[0]);
            object.configureReconProfile();
            // The count query can succeed only if the staging table now exists; it is empty, so
            // the count is 0.
            assertEquals("0", value("select count(*) from ra_l2reconobj where ra_l2reconobj_key = ?", "0"));
        } finally {
            client.logout();
        }
    }

    /**
     * Binds the key as a number and returns the first column, or null when no row matches, as
     * after a delete.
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
