/*
 * Renders a Velocity template loaded from the classpath with the result map from the request stage
 * upgrade, and writes the text to a file in the report directory. The constructor reads the
 * logging directory, source version and report directory, then initializes Velocity so that
 * generateUnsupportedRequestStagesReport can merge the template. Errors in both steps are logged
 * and not rethrown.
 */
package oracle.iam.oimupgrade.standalone.feature.request;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.standalone.exception.UpgradeException;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public final class UnsupportedRequestStagesUpgradeReport {

    // class member or data members
    private String tempDir = "";
    /**
     * Resolved against the classpath by the resource loader set up in setVelocityProperties.
     */
    private final static String UNSUPPORTED_REQUEST_STAGES_STATUS_REPORT_TEMPLATE = "schema/ClosedRequestWithUnSupportedRequestStageReportDetails.vm";
    private String msg = "";
    
    private Logger m_logger = null;
    
    /**
     * The source version, used to build the report file name.
     */
    private String upgradeVersion = null;
    
    private String reportDir = null;

    /**
     * constructor
     * 
     * @param logger
     *            - logger used for messages
     * @param upgProperties
     *            - upgrade properties providing the logging directory, source
     *            version and report directory
     */
    @SuppressWarnings("deprecation")
    public UnsupportedRequestStagesUpgradeReport(Logger logger,
            Map<String, String> upgProperties) {
        m_logger = logger;
        this.tempDir = upgProperties.get("loggingDirectory");
        upgradeVersion = upgProperties.get("sourceVersion");
        reportDir = upgProperties.get("reportDir");
        // Velocity.init sets up the shared Velocity singleton, which must be ready before
        // mergeTemplate runs.
        setVelocityProperties();
    }

    /**
     * Initializes properties for velocity templates
     */
    private void setVelocityProperties() {
        Properties velocityProperties = new Properties();
        // Loads templates only through the classpath loader, so the template path must be on the
        // classpath.
        velocityProperties.put("resource.loader", "class");
        velocityProperties.put("class.resource.loader.description",
                "Velocity Classpath Resource Loader");
        velocityProperties.put("class.resource.loader.class",
                "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
        try {
            // A failure here is only logged. The later mergeTemplate then fails and is handled in
            // that method's catch.
            Velocity.init(velocityProperties);
        } catch (Exception e) {
            String msg = "Error in initializing velocity properties";
            WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
                    "Error in initializing velocity properties");
        }
    }

    /**
     * Generates the report of requests closed because of unsupported request
     * stages
     * 
     * @param unsupportedRequestStageMap
     *            - Map comprising the results of closing requests and their
     *            associated tasks
     * @throws UpgradeException
     */
    public void generateUnsupportedRequestStagesReport(
            Map<String, Object> unsupportedRequestStageMap)
            throws UpgradeException {
        try {
            VelocityContext context = new VelocityContext();

            // The whole result map goes in under one name, and the template reads its keys from
            // it.
            context.put("UNSUPPORTED_REQUEST_STAGES", unsupportedRequestStageMap);
            StringWriter reportString = new StringWriter();
            Velocity.mergeTemplate(
                    UNSUPPORTED_REQUEST_STAGES_STATUS_REPORT_TEMPLATE, "UTF-8",
                    context, reportString);
            String upgradeReportGeneratedCreatedString = reportString
                    .getBuffer().toString();
            // The file name comes from UpgradeUtil, built from the "REQUEST_STAGES" tag and the
            // source version.
            String reportName = UpgradeUtil.getReportName("REQUEST_STAGES",
                    upgradeVersion);
            File report = new File(reportDir + File.separator
                    + reportName);
            // FileWriter creates the file or replaces an existing file of the same name.
            BufferedWriter reportWriter = new BufferedWriter(new FileWriter(
                    report));
            reportWriter.append(upgradeReportGeneratedCreatedString);
            reportWriter.close();
        } catch (Exception e) {
            WriteLog.write(m_logger, e);
            String msg = "Error in generating report for updation status of request with Unsupported Request Stages";
            WriteLog.writeMessage(
                    m_logger,
                    ODLLevel.ERROR,
                    "Error in generating report for updation status of request with Unsupported Request Stages");
        }
    }
}
