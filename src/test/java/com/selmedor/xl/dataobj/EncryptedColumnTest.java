/*
 * Checks column encryption on both sides. A column listed in sdc with sdc_encrypted '1' is stored
 * as something other than its plain text. tcTableDataObj and tcDataSet still return the plain text
 * when they read it. The first test creates the table, flags the column and reloads the server
 * properties, then inserts, reloads and updates a row. After each write it compares the raw JDBC
 * value with the plain text. The second test runs main() in a child JVM, where no server
 * properties are loaded, and parses its printed line.
 */
package com.selmedor.xl.dataobj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.dataaccess.util.tcServerProperties;
import com.selmedor.xl.dataobj.util.XLDatabase;

import host.TestServer;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EncryptedColumnTest {

    @Before
    public void pushContext() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
    }

    @After
    public void popContext() {
        ContextManager.popContext();
    }

    /** A column flagged as encrypted is stored encrypted on insert and update, and every read gives back its plain text. */
    @Test
    public void flaggedColumnIsStoredEncryptedAndReadPlain() throws Exception {
        TestServer.port(); // the host's domain holds the database key
        update("CREATE TABLE IF NOT EXISTS UD_ROWOBJENC (UD_ROWOBJENC_KEY NUMBER(19) PRIMARY KEY, UD_ROWOBJENC_SECRET VARCHAR2(400))");
        update("CREATE SEQUENCE IF NOT EXISTS UD_ROWOBJENC_SEQ");
        // Flags the column as encrypted with an encrypted length of 100. getEncryptedColumnLength
        // reports this length, which is -1 in the child JVM.
        update("insert into sdc (sdc_key, sdc_name, sdc_encrypted, sdc_sql_length) values (sdc_seq.nextval, 'UD_ROWOBJENC_SECRET', '1', 100)");
        // Called after the sdc insert, so the properties it loads include the new flag.
        tcServerProperties.getServerProperties(XLDatabase.getInstance(), true);

        tcTableDataObj row = new tcTableDataObj(XLDatabase.getInstance(), "UD_ROWOBJENC", "UD_ROWOBJENC_KEY");
        row.initialize(null, new byte[0]);
        row.setString("UD_ROWOBJENC_SECRET", "first secret");
        assertTrue(row.save());
        String key = row.getKeyValue();
        String stored = raw(key);
        // Read over plain JDBC, so this is the stored form, not the data object's view.
        assertNotEquals("first secret", stored);

        tcTableDataObj loaded = new tcTableDataObj(XLDatabase.getInstance(), "UD_ROWOBJENC", "UD_ROWOBJENC_KEY");
        // A non-null key loads the existing row, and reading the field gives back the decrypted
        // value.
        loaded.initialize(key, new byte[0]);
        assertEquals("first secret", loaded.getString("UD_ROWOBJENC_SECRET"));
        loaded.setString("UD_ROWOBJENC_SECRET", "second secret");
        assertTrue(loaded.save());
        assertNotEquals("second secret", raw(key));

        tcDataSet query = new tcDataSet();
        // tcDataSet is a second read path, and it also decrypts. Parsing the key as a long keeps
        // anything but a number out of the SQL.
        query.setQuery(XLDatabase.getInstance(), "select UD_ROWOBJENC_SECRET from UD_ROWOBJENC where UD_ROWOBJENC_KEY=" + Long.parseLong(key));
        query.executeQuery();
        assertEquals("second secret", query.getString("UD_ROWOBJENC_SECRET"));
    }

    /** Outside the server, with no server properties to read, a column reads as not encrypted and a property as its default. */
    @Test
    public void outsideTheServerPropertiesGiveTheirDefaults() throws Exception {
        // Runs this class's main() in a fresh JVM on the same classpath. Its error output goes to
        // the test's console, and its standard output is captured.
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), EncryptedColumnTest.class.getName())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        client.waitFor();
        // 50 is the default main() passes for XL.READ_LIMIT. The column reads as not encrypted,
        // and its encrypted length as -1.
        assertTrue(out, out.contains("RESULT 50 false -1"));
    }

    /** The client: prints a property, whether a column is encrypted and its encrypted length. */
    public static void main(String[] args) {
        System.out.println("RESULT " + tcServerProperties.getValue("XL.READ_LIMIT", "50") + " "
                + tcServerProperties.isEncrypted("UD_ROWOBJENC_SECRET") + " "
                + tcServerProperties.getEncryptedColumnLength("UD_ROWOBJENC_SECRET"));
    }

    private static String raw(String key) throws Exception {
        // Reads the column directly, bypassing data object decryption.
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("select UD_ROWOBJENC_SECRET from UD_ROWOBJENC where UD_ROWOBJENC_KEY=" + Long.parseLong(key))) {
            rs.next();
            return rs.getString(1);
        }
    }

    private static void update(String sql) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); Statement s = c.createStatement()) {
            s.executeUpdate(sql);
        }
    }
}
