/*
 * Checks that the summary report lists only features that are both in the given plugin list and
 * marked upgraded. Four rows are seeded: two upgraded OIM features, one failed feature, and one
 * upgraded feature missing from the list. generateSummaryReport writes index.html in the report
 * folder with a heading carrying the version and one row per listed upgraded feature. Each row
 * links the feature's own report file when one exists and otherwise shows a fixed message.
 */
package oracle.iam.oimupgrade.standalone.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.iam.upgrade.metadata.Plugin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpgradeReportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Only the feature id is set, because that is what the report matches against the table.
     */
    private static Plugin plugin(String featureId) {
        Plugin plugin = new Plugin();
        plugin.setFeatureID(featureId);
        return plugin;
    }

    @Test
    public void summaryListsTheUpgradedFeaturesOfTheRunWithTheirReports() throws Exception {
        File reportDir = tmp.newFolder("reports");
        // An empty report file exists only for Roles, e.g. feature name Roles gives
        // RolesUpgradeReport.html, so only that row gets a link.
        new File(reportDir, "RolesUpgradeReport.html").createNewFile();
        // With no DB_CLOSE_DELAY the database ends when this connection closes, which is after the
        // report is written.
        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:UpgradeReportTest;MODE=Oracle")) {
            conn.createStatement().execute("RUNSCRIPT FROM 'classpath:db/upgrade.sql'");
            PreparedStatement insert = conn.prepareStatement("INSERT INTO UPGRADE_FEATURE_STATE (FEATURE_ID, FEATURE_NAME, IS_FEATURE_UPGRADED, FEATURE_UPGRADE_STATE) VALUES (?, ?, ?, ?)");
            String[][] rows = { { "oim.Roles.membership", "Roles", "Y", "UPGRADED" },
                                { "oim.Catalog.sync", "Catalog", "Y", "UPGRADED" },
                                { "oim.Recon.profiles", "Recon", "N", "FAILED" },
                                { "other.Roles.tool", "Other", "Y", "UPGRADED" } };
            for (String[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    // Parameters are 1-based, so column i of the row goes to parameter i + 1.
                    insert.setString(i + 1, row[i]);
                }
                insert.executeUpdate();
            }
            List<Plugin> plugins = new ArrayList<Plugin>();
            plugins.add(plugin("oim.Roles.membership"));
            plugins.add(plugin("oim.Catalog.sync"));
            // other.Roles.tool is upgraded but left out of this list, so it must not appear.
            plugins.add(plugin("oim.Recon.profiles"));

            new UpgradeReport(conn, Logger.getAnonymousLogger(), reportDir.getPath(), "11.1.2.3")
                    .generateSummaryReport(plugins);
        }

        String index = new String(Files.readAllBytes(new File(reportDir, "index.html").toPath()), StandardCharsets.UTF_8);
        assertTrue(index.contains("<h1>Upgrade Report 11.1.2.3</h1>"));
        assertTrue(index.contains("<tr><td>oim.Roles.membership</td><td>Y</td><td><a href=\"RolesUpgradeReport.html\">"));
        // The expected text is matched character for character as the report writes it, including
        // the double space before the comma.
        assertTrue(index.contains("<tr><td>oim.Catalog.sync</td><td>Y</td><td>Fetaure was successfully Upgraded  , No Feature Upgrade Report generated.</td></tr>"));
        // Recon is listed but marked N and FAILED, so it is omitted.
        assertFalse(index.contains("oim.Recon.profiles"));
        assertFalse(index.contains("other.Roles.tool"));
    }
}
