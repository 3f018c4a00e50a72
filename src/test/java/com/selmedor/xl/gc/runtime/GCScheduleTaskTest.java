/*
 * Runs a generic-connector reconciliation end to end against a temporary file read by
 * FlatFileProvider. The test writes two records and inserts an IT resource type with a Timestamp
 * parameter directly. Through the remote utility factory it creates an IT resource instance of
 * that type. It then defines the connector with one provider class serving as both transport and
 * format, and runs the GCScheduleTask job with the connector and IT resource names. It expects two
 * new reconciliation events and the value "2" in the IT resource's parameter, which is the count
 * of lines the transport read.
 */
package com.selmedor.xl.gc.runtime;

import static org.junit.Assert.assertEquals;

import Thor.API.Operations.GCOperationsIntf;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.gc.vo.designtime.ConnectorField;
import com.selmedor.xl.gc.vo.designtime.GenericAdapter;
import com.selmedor.xl.gc.vo.designtime.ProviderInstance;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.scheduler.JobRunner;

import org.junit.Test;

public class GCScheduleTaskTest {

    /**
     * A trusted generic connector whose provider reads two user records from a file, run as a job
     * of GCScheduleTask with its IT resource (named as the "Xellerate User" resource it reconciles),
     * creates a reconciliation event for each record and keeps the transport's timestamp on the IT
     * resource.
     */
    @Test
    public void recordsOfAFileBecomeReconciliationEvents() throws Exception {
        TestServer.port();
        // The file is temporary and removed at JVM exit; its path becomes the transport provider's
        // File parameter.
        File file = File.createTempFile("gctest", ".txt");
        file.deleteOnExit();
        // Each line is one record of comma-separated name=value pairs, which the format provider
        // parses into the names used as source fields below.
        Files.write(file.toPath(), Arrays.asList("uid=GCTEST-ANN,first=Ann,last=File,type=Full-Time",
                                                 "uid=GCTEST-BOB,first=Bob,last=File,type=Full-Time"));
        long itResourceKey;
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            // Inserts the IT resource type and its single parameter, named Timestamp, in which the
            // job keeps the transport's end value.
            update(con, "INSERT INTO SVD (SVD_KEY, SVD_SVR_TYPE) VALUES (?, ?)", 961400L, "GCTest Flat File");
            update(con, "INSERT INTO SPD (SPD_KEY, SVD_KEY, SPD_FIELD_NAME) VALUES (?, ?, ?)", 961400L, 961400L, "Timestamp");
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        tcUtilityFactory factory = new tcUtilityFactory(env, "xelsysadm", "Welcome1");
        try {
            tcITResourceInstanceOperationsIntf resources = (tcITResourceInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            // The instance is named as the reconciled resource and points by key at the type
            // inserted above.
            attributes.put("IT Resources.Name", "Xellerate User");
            attributes.put("IT Resources Type Definition.Key", "961400");
            itResourceKey = resources.createITResourceInstance(attributes);

            GenericAdapter adapter = new GenericAdapter();
            adapter.setName("GCTest Flat File");
            adapter.setTrustedSourceReconciliation(true);
            adapter.setReconType("Incremental");
            // With a page size of 1, FlatFileProvider hands the two records over in two pages, so
            // paging past the first page is exercised.
            adapter.setPageSize(1);
            adapter.setReconTransport(provider("ReconTransportProvider", file.getPath()));
            // The format provider gets no File parameter. FlatFileProvider.initialize returns
            // early when it is absent, so the same class serves both roles.
            adapter.setReconFormat(provider("ReconFormatProvider", null));
            // uid is the required target field, matched to User Login; the loop maps every record
            // field, uid included, to a user attribute.
            adapter.getTargetField().add(field("User Login", "uid", true));
            for (String[] names : new String[][] { { "User Login", "uid" }, { "First Name", "first" },
                                                   { "Last Name", "last" }, { "Role", "type" } }) {
                adapter.getReconFields().add(field(names[0], names[1], false));
            }
            ((GCOperationsIntf) factory.getUtility("Thor.API.Operations.GCOperationsIntf")).saveConnectorDefinition(adapter);

            // Counts events before the run, because the table is shared with other tests and only
            // the difference is checked.
            long before = events();
            // The job must return the status string "2", the same value the database utility tests
            // expect of their runs.
            assertEquals("2", JobRunner.run("GCTest Job", "GCScheduleTask", "Connector Name", "GCTest Flat File",
                                            "ITResource", "Xellerate User").getStatus());
            assertEquals(before + 2, events());
            tcResultSet parameters = resources.getITResourceInstanceParameters(itResourceKey);
            // The transport's end() returns the number of lines read, 2 here, and the job stores
            // it as the IT resource's parameter value.
            assertEquals("2", parameters.getStringValue("IT Resources Type Parameter Value.Value"));
        } finally {
            factory.close();
        }
    }

    /**
     * Only a non-null file sets the File parameter, which decides whether the provider reads a
     * file when it is initialized.
     */
    private static ProviderInstance provider(String type, String file) {
        ProviderInstance provider = new ProviderInstance();
        provider.setProviderClass(FlatFileProvider.class.getName());
        if (file != null) {
            provider.getParameters().put("File", file);
        }
        return provider;
    }

    private static ConnectorField field(String name, String source, boolean required) {
        ConnectorField field = new ConnectorField();
        field.setName(name);
        field.setSourceField(source);
        field.setRequired(required);
        return field;
    }

    /**
     * Counts all rows of RECON_EVENTS, not only this connector's, which is why the test compares
     * before and after.
     */
    private static long events() throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM RECON_EVENTS")) {
            rs.next();
            return rs.getLong(1);
        }
    }

    /**
     * Binds each value in order to parameters 1..n with setObject, so each argument's Java type
     * picks the SQL type. The caller's connection stays open.
     */
    private static void update(Connection con, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }
}
