package oracle.iam.oimupgrade.standalone.feature.recon;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.standalone.exception.UpgradeException;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * The Class ReconUpgradeReport is used to generate the Recon HTML report once
 * the Recon upgrade activity has finished.
 */
public class ReconUpgradeReport {

	/**
	 * Instantiates a new recon upgrade report.
	 */
	public ReconUpgradeReport() {

	}

	/** The temp dir. */
	private String tempDir = "";

	/** The recon report template. */
	private String RECON_REPORT_TEMPLATE = "schema/ReconReportTemplate.vm";

	/** The msg. */
	private String msg = "";

	/** The m_logger. */
	private Logger m_logger = null;

	/** The upgrade version. */
	private String upgradeVersion = null;

	/** The report dir. */
	private String reportDir = null;

	/**
	 * Instantiates a new recon upgrade report.
	 * 
	 * @param m_logger
	 *            the m_logger
	 * @param upgProperties
	 *            the upg properties
	 */
	public ReconUpgradeReport(Logger m_logger,
			Map<String, String> upgProperties) {
		this.m_logger = m_logger;
		tempDir = upgProperties.get("loggingDirectory");
		upgradeVersion = upgProperties.get("sourceVersion");
		reportDir = upgProperties.get("reportDir");
	}

	/**
	 * This method is used to generate the html report for recon upgrade
	 * activity.
	 * 
	 * @param reconObjects
	 *            the recon objects
	 * @throws UpgradeException
	 *             the upgrade exception
	 */

	public void compileReport(List reconObjects)
			throws UpgradeException {
		BufferedWriter reportWriter = null;
		try {
			Properties velocityProperties = new Properties();

			// The template lives on the classpath, so Velocity is set to load resources through
			// the class loader and not the file system.
			velocityProperties.put("resource.loader", "class");
			velocityProperties.put("class.resource.loader.description",
					"Velocity Classpath Resource Loader");
			velocityProperties.put("class.resource.loader.class",
					"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
			Velocity.init(velocityProperties);
			VelocityContext context = new VelocityContext();
			context.put("reconObjects", reconObjects);			
			StringWriter reportString = new StringWriter();
			// generating report from .vm template
			Velocity.mergeTemplate(RECON_REPORT_TEMPLATE, "UTF-8", context,
					reportString);
			String upgradeReportGeneratedCreatedString = reportString
					.getBuffer().toString();

			File userCustomizationReportDir = new File(reportDir);
			if (!userCustomizationReportDir.exists()) {
				userCustomizationReportDir.mkdirs();
			}
			String reportName = "ReconUpgradeUpgradeReport.html";
			File reconReport = new File(userCustomizationReportDir
					+ File.separator + reportName);
			reportWriter = new BufferedWriter(
					new FileWriter(reconReport));
			reportWriter.append(upgradeReportGeneratedCreatedString);
		} catch (Exception e) {
			msg = "";
			throw new UpgradeException(msg, e);
		} finally {

			if (null != reportWriter) {
				try {
					reportWriter.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
