/*
 * Renders the pre-upgrade reassociation results through a Velocity template loaded from the
 * classpath. The result is written as DomainReassocAuthorization.html in the report directory
 * taken from the upgrade parameters.
 */
package oracle.iam.oimupgrade.standalone.feature.authorization;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.onehop.util.OIMUpgradeConstants;
import oracle.iam.oimupgrade.standalone.exception.UpgradeException;
import oracle.ias.upgrade.ResourceBundleManager;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * Converts the recorded map to an HTML report.
 * This is for pre-upgrade use.
 */
public class DomainReassocReport {
    private Logger m_logger = null;
    private String reportDirName = null;
    private String REPORT_TEMPLATE =
        OIMUpgradeConstants.AUTH_TEMPLATE_NAME;
    private String msg = "";
    private String upgradeVersion = null;
    /**
     * Used as the report directory when the parameters carry no reportDir.
     */
    private String TEMP_DIR = "/tmp";


    public DomainReassocReport(Logger m_logger, Map<String,
                               String> upgProperties) {
        this.m_logger = m_logger;
        upgradeVersion = upgProperties.get("sourceVersion");
        reportDirName = upgProperties.get("reportDir");
    }

    /**
     * Merges the hashmap into the template file and generates and HTML
     * in the output directory
     *
     * @param upgradeRecs HashMap to be printed
     */
    public void compileReport(Map<String, Boolean> upgradeRecs) throws UpgradeException {
        // Velocity is set up with the classpath loader on every call, so the template name
        // resolves as a classpath resource rather than a file path.
        try {
            Properties velocityProperties = new Properties();
            velocityProperties.put("resource.loader", "class");
            velocityProperties.put("class.resource.loader.description",
                    "Velocity Classpath Resource Loader");
            velocityProperties.put("class.resource.loader.class",
                    "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");

            Velocity.init(velocityProperties);

            VelocityContext context = new VelocityContext();


            context.put("upgradeRecsMap", upgradeRecs);

            StringWriter reportString = new StringWriter();

            // The results map is exposed to the template as upgradeRecsMap.
            Velocity.mergeTemplate(REPORT_TEMPLATE, "UTF-8", context, reportString);

            String reportGeneratedCreatedString = reportString.getBuffer().toString();
            if(reportDirName == null){
                reportDirName = TEMP_DIR;
            }
            File reportDir = new File(reportDirName);
            // mkdirs also creates missing parents; its result is not checked, so a failure shows
            // up as the FileWriter exception below.
            if (!reportDir.exists()) {
                reportDir.mkdirs();
            }
            String reportName =
                "DomainReassocAuthorization.html";

            File domainReport = new File(reportDir + File.separator + reportName);
            // FileWriter without append replaces any earlier report of the same name.
            BufferedWriter reportWriter = new BufferedWriter(new FileWriter(domainReport));
            reportWriter.append(reportGeneratedCreatedString);
            reportWriter.close();

        } catch (Exception e) {
            // Any failure, from template lookup to writing the file, is logged with a localized
            // message and rethrown as UpgradeException carrying the cause.
            String[] arg = new String[] { "Auth" };
            msg =
                    ResourceBundleManager.getPluginsString("OIM_ERROR_REPORT_GENRATION", arg);
            m_logger.log(ODLLevel.ERROR, msg);
            throw new UpgradeException(msg, e);
        }

    }


}
