/*
 * Renders the access-policy upgrade results into an HTML file, using a Velocity template loaded
 * from the classpath. The constructor takes the output directory from the reportDir property.
 * compileReport merges the list of entries into the template and writes
 * ACCESSPOLICYUpgradeReport.html in that directory.
 */
package oracle.iam.oimupgrade.standalone.feature.accesspolicy;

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

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class AccessPolicyUpgradeReport {

	
	public AccessPolicyUpgradeReport(){
		
	}
	
	
	private String tempDir = "";
	
	private String ACCESSPOLICY_REPORT_TEMPLATE = "schema/AccessPolicyUpgReportTemplate.vm";

	/** Message */
	private String msg = "";
	
	/** instance of m_logger instance */
	private Logger m_logger = null;	
	
	
	private String upgradeVersion = null;
	private String reportDir = null;
	
	/**
	 * A null reportDir makes compileReport fail with UpgradeException, since File rejects a null
	 * path. AccessPolicyUpgrade.doUpgrade always supplies a value.
	 */
	public AccessPolicyUpgradeReport(Logger m_logger, Map<String,String> upgProperties) {
		this.m_logger=m_logger;		
		tempDir = upgProperties.get("reportDir");
		upgradeVersion =upgProperties.get("sourceVersion");
		reportDir = upgProperties.get("reportDir");
		
	}

	public void compileReport(List accesspolicyObjects) throws UpgradeException {
		try {
			
			Properties velocityProperties = new Properties();	
	        // Templates are resolved through the classpath, so ACCESSPOLICY_REPORT_TEMPLATE is a
	        // resource path, not a file-system path.
	        velocityProperties.put ("resource.loader", "class");
	        velocityProperties.put ("class.resource.loader.description", "Velocity Classpath Resource Loader");
	        velocityProperties.put ("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
	        
	        Velocity.init(velocityProperties);

			VelocityContext context = new VelocityContext();

			// The template reads the list under this key name.
			context.put("accesspolicyObjects", accesspolicyObjects);
			StringWriter reportString = new StringWriter();
			Velocity.mergeTemplate(ACCESSPOLICY_REPORT_TEMPLATE, "UTF-8",
					context, reportString);

			String upgradeReportGeneratedCreatedString  = reportString.getBuffer().toString();
			
			
			File userCustomizationReportDir = new File(reportDir);
			// Missing directories are created. FileWriter then truncates any existing report with
			// the same name.
			if (!userCustomizationReportDir.exists())
				userCustomizationReportDir.mkdirs();
			String reportName="ACCESSPOLICYUpgradeReport.html";
			File accessPolicyReport = new File(userCustomizationReportDir
					+ File.separator + reportName);

			BufferedWriter reportWriter = new BufferedWriter(new FileWriter(accessPolicyReport));

			reportWriter.append(upgradeReportGeneratedCreatedString);
			reportWriter.close();

		} catch (Exception e) {
			// Any failure in rendering or writing is logged and rethrown as UpgradeException, with
			// the original exception as its cause.
			e.printStackTrace();
			String[] arg = new String[]{ "AccessPolicy" };
			msg = "";
			m_logger.log(ODLLevel.ERROR, msg);
			throw new UpgradeException(msg, e);
		}
	}
	
	

}
