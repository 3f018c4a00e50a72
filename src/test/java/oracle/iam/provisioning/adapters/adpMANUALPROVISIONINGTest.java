/*
 * Builds with plain SQL a chain of rows in obj, pkg, tos, orc, obi, oiu, mil and mav, all keyed
 * 936200, whose mapping rows give literal string values for a composite, a service, an operation
 * and a namespace. It then adds that task to the order through the provisioning API of a remote
 * tcUtilityFactory session. Finally it checks that a workflow definition for the composite was
 * stored with category Disc_Provisioning and that the task's schedule row is still in status P.
 * sql runs updates in order on one connection, and value reads the first column of the first row.
 */
package oracle.iam.provisioning.adapters;

import static org.junit.Assert.assertEquals;

import Thor.API.Operations.tcProvisioningOperationsIntf;
import Thor.API.tcUtilityFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import javax.naming.Context;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;

import host.TestServer;

import org.junit.Test;

/**
 * A disconnected application's provisioning task with the manual provisioning adapter starts the
 * composite on the workflow stand-in and waits for its answer.
 */
public class adpMANUALPROVISIONINGTest {

    /**
     * Runs each statement in the given order on one connection, each with its own
     * PreparedStatement. If one throws, the later ones are not run.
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

    private static String value(String query) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(query); ResultSet rs = ps.executeQuery()) {
            // Returns null when the query gives no rows. Otherwise only the first row's first
            // column is read.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Adding the task to the account's process starts (and registers) the composite; the task stays pending. */
    @Test
    public void provisioningTaskStartsTheComposite() throws Exception {
        // Called before any database access. Its result is not used.
        TestServer.port();
        // The shared key 936200 ties the rows together: each row refers to the one inserted before
        // it by that key. The oiu insert takes the user key from usr by upper-cased login, so it
        // adds nothing if no such user exists. The four mav rows hang off the milestone just
        // inserted.
        sql("insert into obj (obj_key, obj_name, obj_type) values (936200, 'MANUALPROVDISC', 'Application')",
                "insert into pkg (pkg_key, obj_key, pkg_name, pkg_type) values (936200, 936200, 'MANUALPROVDISC Process', 'Provisioning')",
                "insert into tos (tos_key, pkg_key) values (936200, 936200)",
                "insert into orc (orc_key, pkg_key, tos_key, orc_status) values (936200, 936200, 936200, 'P')",
                "insert into obi (obi_key, obj_key) values (936200, 936200)",
                "insert into oiu (oiu_key, usr_key, obi_key, orc_key) select 936200, usr_key, 936200, 936200 from usr"
                        + " where upper(usr_login) = 'XELSYSADM'",
                "insert into mil (mil_key, tos_key, evt_key, mil_name) values (936200, 936200, 4069001, 'Create User')",
                "insert into mav (adv_key, mil_key, mav_map_to, mav_map_qualifier, mav_map_value) values"
                        + " (4069001, 936200, 'Literal', 'String', 'MANUALPROVDISCComposite'),"
                        + " (4069002, 936200, 'Literal', 'String', 'ManualProvisioningService'),"
                        + " (4069003, 936200, 'Literal', 'String', 'Provision'),"
                        + " (4069004, 936200, 'Literal', 'String', 'http://xmlns.example/ManualProvisioningProcess')");
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        // Opens a remote session. close in finally ends it even when an assertion fails.
        tcUtilityFactory factory = new tcUtilityFactory(env, "xelsysadm", "Welcome1");
        try {
            tcProvisioningOperationsIntf provisioning = (tcProvisioningOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
            // Both arguments are 936200, the key the task and order rows above share. The returned
            // key is used to find the new schedule row.
            long task = provisioning.addProcessTaskInstance(936200L, 936200L);
            // The definition is looked up by the composite name given in the first literal
            // mapping.
            assertEquals("Disc_Provisioning",
                    value("select category from wf_definition where definitionid = 'MANUALPROVDISCComposite'"));
            // The task key is a long and is appended to the SQL text. The status must still be
            // "P", since the task waits for the composite's answer.
            assertEquals("P", value("select sch_status from sch where sch_key = " + task));
        } finally {
            factory.close();
        }
    }
}
