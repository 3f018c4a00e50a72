/*
 * Tests paged reading through the client-side database proxy, from an in-JVM client and from a
 * separate client JVM. Each test seeds lkv rows under its own negative lku_key (-42, -43, -44), so
 * the queries never see each other's rows. Each signs in through OIMClient at the test server and
 * reads with tcDataBaseClient, either into a tcDataSet or as raw tcDataSetData. The third test
 * starts this class's main in a child JVM and parses the line it prints.
 */
package com.selmedor.xl.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcColumn;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcRow;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.SpringBeanFactory;

import org.junit.Test;

public class tcDataBaseClientTest {

    /** From a signed-in client, a query over more rows than a page is read page by page, each row once. */
    @Test
    public void clientPagesThroughAQueryLongerThanAPage() throws Exception {
        // Two full pages plus 7 rows, so the read crosses two page boundaries and ends on a
        // partial page; a limit of 100, for example, gives 207 rows.
        int rows = tcDataSet.getMaximumReadLimit() * 2 + 7;
        try (Connection c = Platform.getOperationalDS().getConnection();
                PreparedStatement ps = c.prepareStatement("insert into lkv (lkv_key, lku_key, lkv_encoded) values (lkv_seq.nextval, -42, ?)")) {
            for (int i = 0; i < rows; i++) {
                // Zero-padding to four digits makes string order match insert order, for example
                // PAGED0009 before PAGED0010, so the loop below can predict each row.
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
            // next() moves across page boundaries as it goes; comparing each row with the running
            // count catches any row skipped or repeated where pages join.
            for (boolean more = ds.next(); more; more = ds.next()) {
                assertEquals(String.format("PAGED%04d", seen), ds.getString("lkv_encoded"));
                seen++;
            }

            assertEquals(rows, seen);
            // A start row above zero means the data set's current page is not the first, so more
            // than one page was fetched.
            assertTrue(ds.getDataSetData().inStartRow > 0);
        } finally {
            client.logout();
        }
    }

    /** Constraints joined with "or" give a total row count that matches the rows read. */
    @Test
    public void orConstrainedReadCountsTheRowsItReads() throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
                PreparedStatement ps = c.prepareStatement("insert into lkv (lkv_key, lku_key, lkv_encoded, lkv_decoded) values (lkv_seq.nextval, -44, ?, ?)")) {
            // The first row matches only on lkv_encoded and the second only on lkv_decoded; the
            // third matches neither. Joining both constraints with "or" should therefore find 2,
            // while "and" would find none.
            for (String[] row : new String[][] { { "ORA", "x" }, { "y", "ORB" }, { "z", "z" } }) {
                ps.setString(1, row[0]);
                ps.setString(2, row[1]);
                ps.executeUpdate();
            }
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            tcColumn encoded = new tcColumn();
            encoded.isName = "lkv_encoded";
            tcColumn decoded = new tcColumn();
            decoded.isName = "lkv_decoded";
            // One constraint row giving 'ORA' for lkv_encoded and 'ORB' for lkv_decoded, in the
            // order of the column array that follows.
            tcDataSetData constraints = new tcDataSetData(false, new tcRow[] { new tcRow(new Object[] { "ORA", "ORB" }, 0) },
                    new tcColumn[] { encoded, decoded }, 0, 1);

            // Reads with these constraints from row 0, for at most 10 rows.
            tcDataSetData read = new tcDataBaseClient().readData("select lkv_encoded, lkv_decoded from lkv where lku_key=-44",
                    constraints, 0, 10, 1);

            assertEquals(2, read.ioData.length);
            // The total must count only matching rows, not all three rows under key -44.
            assertEquals(2, read.inTotalRows);
        } finally {
            client.logout();
        }
    }

    /**
     * A client in its own JVM, signed in as the README's client is, pages through a query of three
     * rows and sees each; the client JVM has loaded no application context.
     */
    @Test
    public void clientJvmPagesWithoutTheServersContext() throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
                PreparedStatement ps = c.prepareStatement("insert into lkv (lkv_key, lku_key, lkv_encoded) values (lkv_seq.nextval, -43, ?)")) {
            // ROW1 to ROW3 sort in insert order, matching the expected output.
            for (int i = 1; i <= 3; i++) {
                ps.setString(1, "ROW" + i);
                ps.executeUpdate();
            }
        }
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-DAPPSERVER_TYPE=wls",
                "-Djava.security.auth.login.config=" + new File("src/main/resources/jaas.conf").getAbsolutePath(),
                tcDataBaseClientTest.class.getName(), TestServer.providerUrl())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Main prints each row followed by a space and then the flag, giving "ROW1 ROW2 ROW3
        // false" after the last "RESULT ".
        String out = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        client.waitFor();
        assertEquals("ROW1 ROW2 ROW3 false", out.substring(out.lastIndexOf("RESULT ") + 7).trim());
    }

    /** The client: prints the rows it paged through and whether an application context was loaded. */
    public static void main(String[] args) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, args[0]);
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        tcDataSet ds = new tcDataSet();
        ds.setQuery(new tcDataBaseClient(), "select lkv_encoded from lkv where lku_key=-43 order by lkv_encoded");
        StringBuilder rows = new StringBuilder();
        for (boolean more = ds.next(); more; more = ds.next()) {
            rows.append(ds.getString("lkv_encoded")).append(' ');
        }
        // false here means the client JVM paged through the rows without starting an application
        // context.
        Field context = SpringBeanFactory.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        System.out.println("RESULT " + rows + (context.get(null) != null));
        client.logout();
        // Ends the child even if client threads are still alive, so the parent's waitFor returns.
        System.exit(0);
    }
}
