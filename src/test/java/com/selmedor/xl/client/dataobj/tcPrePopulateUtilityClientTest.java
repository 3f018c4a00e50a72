/*
 * Checks, across two JVMs, that the client-side pre-populate utility fills a form field from a
 * default stored on the server. The JUnit test seeds a one-row form table and its form and field
 * definitions through the server's database instance. It then starts this class's own main in a
 * child JVM, pointed at the test server's provider URL. The child signs in, reads the row through
 * the client database proxy, pre-populates it and prints one line starting with RESULT, which the
 * parent parses.
 */
package com.selmedor.xl.client.dataobj;

import static org.junit.Assert.assertEquals;

import com.selmedor.xl.dataaccess.tcDataBaseClient;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;

import org.junit.Test;

public class tcPrePopulateUtilityClientTest {

    /**
     * A client in its own JVM, signed in as the README's client is, pre-populates a form row read
     * from the server: the field with a default value on the server is filled, and the client JVM
     * has loaded no application context.
     */
    @Test
    public void clientPrePopulatesFromTheServer() throws Exception {
        TestServer.port();
        // Row 1 leaves the server column null, so any value the client sees must come from the
        // field definition's default 'ldap0'. sdk_active_version and sdc_version are both '1', the
        // version the client passes to prePopulate.
        for (String statement : new String[] {
                "create table UD_L2PPC (UD_L2PPC_key number(19) primary key, UD_L2PPC_server varchar2(100))",
                "insert into UD_L2PPC (UD_L2PPC_key) values (1)",
                "insert into sdk (sdk_key, sdk_name, sdk_type, sdk_active_version) values (922770, 'UD_L2PPC', 'P', '1')",
                "insert into sdc (sdc_key, sdk_key, sdc_name, sdc_label, sdc_field_type, sdc_version, sdc_default_value)"
                        + " values (922770, 922770, 'UD_L2PPC_SERVER', 'Server', 'TextField', '1', 'ldap0')" }) {
            // Each statement gets a fresh statement object and runs as an update against the
            // server-side database instance.
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(XLDatabase.getInstance(), statement);
            ps.executeUpdate();
        }
        // The child uses the parent's class path, so it loads the same classes. The JAAS file is
        // needed for the child's sign-in, and stderr is inherited so the child's failures show in
        // the test log.
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-DAPPSERVER_TYPE=wls",
                "-Djava.security.auth.login.config=" + new File("src/main/resources/jaas.conf").getAbsolutePath(),
                tcPrePopulateUtilityClientTest.class.getName(), TestServer.providerUrl())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // All of stdout is read before waiting, so a child that fills its output pipe cannot
        // block. Only the text after the last "RESULT " counts; for example "...log...RESULT ldap0
        // false\n" leaves "ldap0 false" after trim.
        String out = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        client.waitFor();
        assertEquals("ldap0 false", out.substring(out.lastIndexOf("RESULT ") + 7).trim());
    }

    /** The client: prints the filled field and whether an application context was loaded. */
    public static void main(String[] args) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, args[0]);
        OIMClient oimClient = new OIMClient(env);
        oimClient.login("xelsysadm", "Welcome1".toCharArray());
        tcDataBaseClient db = new tcDataBaseClient();
        tcDataSet form = new tcDataSet();
        // The form row is read from the server through the client proxy; its raw data is what
        // prePopulate fills.
        form.setQuery(db, "select * from UD_L2PPC where UD_L2PPC_key = 1");
        form.executeQuery();
        // Passes the form's table name, the version '1' and the raw rows read above; the filled
        // data comes back and is wrapped in a new data set to read by column name.
        tcDataSet filled = new tcDataSet(new tcPrePopulateUtilityClient(db).prePopulate("UD_L2PPC", "1",
                form.getDataSetData()));
        filled.goToRow(0);
        // Reads SpringBeanFactory's private static applicationContext by reflection: null means
        // this JVM never started an application context, which prints as false.
        Field context = SpringBeanFactory.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        System.out.println("RESULT " + filled.getString("UD_L2PPC_SERVER") + " " + (context.get(null) != null));
        oimClient.logout();
        // Exiting explicitly ensures that threads left by the remote client cannot keep the child
        // alive and stall the parent's waitFor.
        System.exit(0);
    }
}
