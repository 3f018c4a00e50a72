package com.selmedor.xl.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.dataobj.tcDataSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;

import org.junit.Test;

public class tcDataBaseClientTest {

    /** From a signed-in client, a query over more rows than a page is read page by page, each row once. */
    @Test
    public void clientPagesThroughAQueryLongerThanAPage() throws Exception {
        int rows = tcDataSet.getMaximumReadLimit() * 2 + 7;
        try (Connection c = Platform.getOperationalDS().getConnection();
                PreparedStatement ps = c.prepareStatement("insert into lkv (lkv_key, lku_key, lkv_encoded) values (lkv_seq.nextval, -42, ?)")) {
            for (int i = 0; i < rows; i++) {
                ps.setString(1, String.format("PAGED%04d", i));
                ps.executeUpdate();
            }
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            tcDataSet ds = new tcDataSet();
            ds.setQuery(new tcDataBaseClient(), "select lkv_encoded from lkv where lku_key=-42 order by lkv_encoded");

            int seen = 0;
            for (boolean more = ds.next(); more; more = ds.next()) {
                assertEquals(String.format("PAGED%04d", seen), ds.getString("lkv_encoded"));
                seen++;
            }

            assertEquals(rows, seen);
            assertTrue(ds.getDataSetData().inStartRow > 0);
        } finally {
            client.logout();
        }
    }
}
