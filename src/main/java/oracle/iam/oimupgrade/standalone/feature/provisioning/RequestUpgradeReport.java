/*
 * Writes the in-flight request upgrade report. compileReport configures Velocity, renders a
 * classpath template over the given Record list and writes the text to a file whose name
 * UpgradeUtil derives from a fixed prefix and the source version. The no-argument constructor
 * leaves the logger and report directory unset, so compileReport needs an instance built by the
 * two-argument constructor.
 */
package oracle.iam.oimupgrade.standalone.feature.provisioning;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.standalone.exception.UpgradeException;
import oracle.iam.oimupgrade.standalone.utils.UpgradeUtil;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class RequestUpgradeReport {
  public RequestUpgradeReport() {
      super();
  }
    private String tempDir = "";
    private String REPORT_TEMPLATE = "schema/InFlightRequestReport.vm";
    private String msg = "";
    private Logger m_logger = null;
    private String upgradeVersion = null;
    private String reportDir = null;
    public RequestUpgradeReport(Logger m_logger,
                                Map<String, String> upgProperties) {
        this.m_logger = m_logger;
        // Both tempDir and reportDir come from the same "reportDir" property.
        tempDir = upgProperties.get("reportDir");
        upgradeVersion = upgProperties.get("sourceVersion");
        reportDir = upgProperties.get("reportDir");

    }

    public void compileReport(List<Record> records) throws UpgradeException {

        try {
            // Velocity is initialized as a process-wide singleton. The classpath loader makes
            // REPORT_TEMPLATE resolve as a classpath resource path, not as a file path.
            Properties p = new Properties();
            p.put("resource.loader", "class");
            p.put("class.resource.loader.description",
                  "Velocity Classpath Resource Loader");
            p.put("class.resource.loader.class",
                  "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");

            // Initialize Velocity
            Velocity.init(p);

            VelocityContext context = new VelocityContext();
            // The template reads the list under the key "records". A report file is written
            // whatever the list holds, including an empty list.
            context.put("records", records);

            StringWriter reportString = new StringWriter();
            Velocity.mergeTemplate(REPORT_TEMPLATE , "UTF-8", context,
                                   reportString);
            String upgradeReportGeneratedCreatedString =
                reportString.getBuffer().toString();
            File userCustomizationReportDir =
                new File(tempDir + "/oimUpgradeReportDir");

            if (!userCustomizationReportDir.exists()) {
                userCustomizationReportDir.mkdirs();
            }
            String reportName =
                UpgradeUtil.getReportName("InflightRequest", upgradeVersion);
            File report =
                new File(reportDir + File.separator + reportName);
            // FileWriter replaces any existing report with the same name.
            BufferedWriter reportWriter = new BufferedWriter(new FileWriter(report));
            reportWriter.append(upgradeReportGeneratedCreatedString);
            reportWriter.close();
        } catch (Exception e) {
            msg =
"Error writing in-flight request upgrade report";
            m_logger.log(ODLLevel.ERROR, msg);
            // Any failure, from template loading through file writing, is logged at ERROR and
            // wrapped into UpgradeException.
            throw (new UpgradeException(msg, e));
        }

    }


}
