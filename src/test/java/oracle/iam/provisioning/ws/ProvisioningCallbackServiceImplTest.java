/*
 * Seeds a manual provisioning task directly into the operational tables, answers it through the
 * web service over plain HTTP, and then checks the tables. sql and value reach the database
 * through the platform's operational data source. callback builds and posts the SOAP envelope and
 * returns the HTTP status and body as a single string, which the test matches against.
 */
package oracle.iam.provisioning.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.iam.platform.Platform;

import host.TestServer;

import org.junit.Test;

/**
 * The manual provisioning composite's answer, a SOAP call of the published callback, completes the
 * account's open manual task and provisions the account.
 */
public class ProvisioningCallbackServiceImplTest {

    /**
     * Each statement gets its own PreparedStatement on one shared connection. A failing statement
     * throws and stops the rest.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            for (String statement : statements) {
                try (PreparedStatement ps = con.prepareStatement(statement)) {
                    ps.executeUpdate();
                }
            }
        }
    }

    /**
     * Returns column 1 of the first row as a string. The queries here select by key and expect
     * exactly one row.
     */
    private static String value(String query) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(query); ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getString(1);
        }
    }

    /** POSTs a manualProvisioning envelope signed in as xelsysadm; returns the code and body. */
    private static String callback(String account, String response, String task) throws Exception {
        // The account, response and task values go into the envelope exactly as given. requestKey
        // is sent empty and operationName is always Provision.
        String envelope = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header>"
                + "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                + "<wsse:UsernameToken><wsse:Username>xelsysadm</wsse:Username><wsse:Password>Welcome1"
                + "</wsse:Password></wsse:UsernameToken></wsse:Security></soap:Header><soap:Body>"
                + "<ns:manualProvisioning xmlns:ns=\"http://xmlns.oracle.com/oracle/iam/provisioning/types\">"
                + "<ns:accountID>" + account + "</ns:accountID><ns:operationName>Provision</ns:operationName>"
                + "<ns:operationResponse>" + response + "</ns:operationResponse><ns:requestKey></ns:requestKey>"
                + "<ns:operationKey>" + task + "</ns:operationKey></ns:manualProvisioning></soap:Body></soap:Envelope>";
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + TestServer.port()
                + "/SchedulerService-web/provisioning-callback/ProvisioningCallbackService").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // A status below 400 has its body read from the input stream. From 400 up, getInputStream
        // would throw, so the error stream is read instead. The result looks like '200 ' followed
        // by the SOAP reply.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * COMPLETED completes the manual task and moves the account to Provisioned; a second answer
     * finds no open task and is refused with a fault.
     */
    @Test
    public void theCompositesAnswerCompletesTheManualTask() throws Exception {
        TestServer.port();
        // Object 936100 has status 936100 ('Provisioning') and status 936101 ('Provisioned'), and
        // account 936100 of user 1 starts in the first. The open task is sch 936100 with status
        // 'P', linked by the osi row to order 936100 and milestone 'Manual Provision'. The
        // callback passes this key as operationKey.
        sql("insert into obj (obj_key, obj_name, obj_type) values (936100, 'MANUALPROVAPP', 'Application')",
                "insert into ost (ost_key, obj_key, ost_status) values (936100, 936100, 'Provisioning')",
                "insert into ost (ost_key, obj_key, ost_status) values (936101, 936100, 'Provisioned')",
                "insert into obi (obi_key, obj_key) values (936100, 936100)",
                "insert into orc (orc_key, orc_status) values (936100, 'P')",
                "insert into oiu (oiu_key, usr_key, obi_key, ost_key, orc_key) values (936100, 1, 936100, 936100, 936100)",
                "insert into mil (mil_key, mil_name) values (936100, 'Manual Provision')",
                "insert into sch (sch_key, sch_status) values (936100, 'P')",
                "insert into osi (sch_key, orc_key, mil_key) values (936100, 936100, 936100)");

        String answer = callback("936100", "COMPLETED", "936100");
        // The reply returns 'C', the status the task row then carries. The account's status key
        // moves to 936101, the Provisioned one.
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<return>C</return>"));
        assertEquals("C", value("select sch_status from sch where sch_key = 936100"));
        assertEquals("936101", value("select ost_key from oiu where oiu_key = 936100"));

        // The task is no longer 'P', so the same answer comes back as a 500 SOAP fault.
        String again = callback("936100", "COMPLETED", "936100");
        assertTrue(again, again.startsWith("500 ") && again.contains("soap:Fault"));
    }
}
