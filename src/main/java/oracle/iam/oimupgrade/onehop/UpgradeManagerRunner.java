package oracle.iam.oimupgrade.onehop;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.pendingTransactionReport.util.PasswordInputHandler;
import oracle.iam.oimupgrade.standalone.utils.UpgradeLogger;
import oracle.iam.oimupgrade.standalone.utils.UpgradeReport;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.onehop.vo.PreUpgradeReportVO;

import oracle.ias.update.plugin.UpgradePlugin;

import org.apache.tools.ant.input.InputRequest;

/**
 * Start of the schema upgrade and of the pre-upgrade report: java UpgradeManagerRunner
 * Schema|PreUpgrade settings.properties. The settings file holds the upgrade parameters under the
 * names the managers read (jdbcURL, OIMSchemaOwner, DBAUserName, metadataLocation, oimHome,
 * oimSchemaName, PreUpgradeReportDir, ...); the OIM schema and DBA passwords are read from the
 * input. The manager comes from UpgradeManagerFactory and runs as the middle tier's does: init,
 * examine, then upgrade and report when examine passes. The schema upgrade's progress goes to the
 * log, as the upgrade assistant shows a plug-in's.
 */
public class UpgradeManagerRunner {

    /** The plug-in the manager reports its progress to. */
    private static final class Progress implements UpgradePlugin {
        private final Logger logger;

        Progress(Logger logger) {
            this.logger = logger;
        }

        public void setProgressText(String text) {
            logger.info(text);
        }

        public void setProgressPercent(int percent) {
            logger.info(percent + "%");
        }
    }

    public static void main(String[] args) throws Exception {
        // args[0] must be an UpgradeMode constant name exactly, with the same case; otherwise
        // valueOf throws IllegalArgumentException.
        UpgradeManagerFactory.UpgradeMode mode = UpgradeManagerFactory.UpgradeMode.valueOf(args[0]);
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(args[1])) {
            settings.load(in);
        }
        Map<String, String> params = new HashMap<String, String>();
        // Only properties with String keys and values are copied into the parameters.
        for (String name : settings.stringPropertyNames()) {
            params.put(name, settings.getProperty(name));
        }
        PasswordInputHandler input = new PasswordInputHandler();
        // The passwords come from the input, not from the settings file. Put after the settings,
        // they replace any passwords given there.
        InputRequest oimPassword = new InputRequest("OIM Schema Password");
        input.handleInput(oimPassword);
        InputRequest dbaPassword = new InputRequest("DBA Password");
        input.handleInput(dbaPassword);
        params.put("OIMSchemaPassword", oimPassword.getInput());
        params.put("DBAPassword", dbaPassword.getInput());
        // Without PreUpgradeReportLogDir the log goes to the current directory.
        String logDir = params.containsKey("PreUpgradeReportLogDir") ? params.get("PreUpgradeReportLogDir") : ".";
        new File(logDir).mkdirs();
        Logger logger = new UpgradeLogger(logDir, "OIMUpgrade_" + mode).getLogger();

        // The schema owner connection is used by the manager and by the pre-upgrade report; the
        // DBA connection goes only to the manager.
        Connection conn = UpgradeUtil.getConnection(params.get("OIMSchemaOwner"), oimPassword.getInput(), params.get("jdbcURL"));
        Connection dbaConn = UpgradeUtil.getConnection(params.get("DBAUserName"), dbaPassword.getInput(), params.get("jdbcURL"));
        try {
            UpgradeManager manager = UpgradeManagerFactory.getManager(mode);
            // init must succeed before alreadyUpgraded is read.
            if (!manager.init(conn, dbaConn, params, logger, new Progress(logger))) {
                throw new OIMUpgradeException("The " + mode + " upgrade could not be initialized");
            }
            // Returns before examine and upgrade; the finally block still closes both connections.
            if (manager.alreadyUpgraded) {
                System.out.println("Upgrade not required for the enviornment");
                return;
            }
            // upgrade and report run only after examine passes.
            if (!manager.examine()) {
                throw new OIMUpgradeException("Examine failed for the " + mode + " upgrade");
            }
            manager.upgrade();
            manager.report();
            if (mode == UpgradeManagerFactory.UpgradeMode.PreUpgrade) {
                // In PreUpgrade mode the manager's VO is a PreUpgradeReportVO, so this cast holds
                // only in that mode.
                PreUpgradeReportVO vo = (PreUpgradeReportVO) manager.getUpgradeVO();
                new UpgradeReport(conn, logger, params.get("PreUpgradeReportDir"), vo.getSourceVersion())
                        .generateSummaryReport(vo.getFilteredPluginList());
            }
        } finally {
            // Runs on every outcome, including the early return and thrown exceptions.
            conn.close();
            dbaConn.close();
        }
    }
}
