/*
 * Renders the certification upgrade report with Velocity and writes it to disk. The constructor
 * reads the target directory from the properties once. compileReport then loads the template from
 * the classpath, binds the map of rows per table, and renders the whole report into memory. Only
 * after that does it write the result into reportDir. Any failure along the way is logged when a
 * logger is present and rethrown as an UpgradeException that keeps the cause.
 */
package oracle.iam.oimupgrade.standalone.feature.certification;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.standalone.exception.UpgradeException;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * Renders the certification display name upgrade report: the upgraded values per table, bound as
 * "certificationObjects", written to CERTIFICATIONUpgradeReport.html in the "reportDir" property.
 */
public class CertificationDisplayNameUpgradeReport {

    /**
     * This is a classpath path rather than a file path, because the loader configured in
     * compileReport resolves templates through the class loader.
     */
    private static final String REPORT_TEMPLATE = "schema/CertificationUpgradeReportTemplate.vm";
    private static final String REPORT_NAME = "CERTIFICATIONUpgradeReport.html";

    private final Logger m_logger;
    private final String reportDir;

    public CertificationDisplayNameUpgradeReport(Logger logger, Map<String, String> upgProperties) {
        this.m_logger = logger;
        // When reportDir is absent this is null, and new File(null) in compileReport then throws a
        // NullPointerException, which is wrapped like any other failure.
        this.reportDir = upgProperties.get("reportDir");
    }

    public void compileReport(Map<String, List<CertificationDataUpgradeVO>> certificationObjects)
            throws UpgradeException {
        try {
            Properties velocityProperties = new Properties();
            // A single loader named "class" is declared and then configured by the two keys that
            // follow, so the template is found on the classpath.
            velocityProperties.put("resource.loader", "class");
            velocityProperties.put("class.resource.loader.description", "Velocity Classpath Resource Loader");
            velocityProperties.put("class.resource.loader.class",
                    "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
            // The Velocity singleton runtime is initialized with these properties before the merge
            // on each call.
            Velocity.init(velocityProperties);

            VelocityContext context = new VelocityContext();
            context.put("certificationObjects", certificationObjects);
            StringWriter reportString = new StringWriter();
            // Rendering into a StringWriter first means no report file is created if the template
            // fails to merge.
            Velocity.mergeTemplate(REPORT_TEMPLATE, "UTF-8", context, reportString);

            File dir = new File(reportDir);
            // If the directory cannot be created, the FileWriter below throws, and that failure
            // goes to the catch block.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // FileWriter replaces any report already at this path.
            BufferedWriter reportWriter = new BufferedWriter(new FileWriter(new File(dir, REPORT_NAME)));
            try {
                reportWriter.append(reportString.getBuffer());
            } finally {
                // Closing in finally releases the file handle even when the append fails.
                reportWriter.close();
            }
        } catch (Exception e) {
            // Every exception, runtime ones included, ends up here, so callers only ever see an
            // UpgradeException carrying the original cause.
            String msg = "Error in generating the certification upgrade report";
            if (m_logger != null) {
                m_logger.log(Level.SEVERE, msg, e);
            }
            throw new UpgradeException(msg, e);
        }
    }
}
