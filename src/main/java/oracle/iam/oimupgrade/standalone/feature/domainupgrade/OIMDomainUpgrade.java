/*
 * Runs the domain-upgrade step, choosing a path by the serverType entry of the input map. For
 * WebSphere it rewrites two path entries in a properties file under the OIM home and runs an Ant
 * target that redeploys binaries. Otherwise it checks the source version, deploys the upgrade EAR,
 * runs the patch steps for that version and, for R1 through R2, writes an HTML report from a
 * Velocity template. After a failure it also tries to write the report from the same report
 * object. The Logger given to doUpgrade goes into a static field that the other methods, including
 * the static report writer, log through, so doUpgrade has to run before them.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.ReleaseVersionsEnum;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.AntUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class OIMDomainUpgrade
  implements OIMUpgradable
{
	/**
	 * Static, so all instances share it; each doUpgrade call replaces it.
	 */
	private static Logger m_logger;
	  /**
	   * Passed to the template under the name PatchDomainReportVO; no method here adds anything to
	   * it before the merge.
	   */
	  private PatchDomainReportVO patchDomainReportVO = new PatchDomainReportVO();
	  String reportFileName;
	  String reportDir;
	  private static String ERROR_GENERATING_REPORT = "Error occurred while generating report : ";
	  private static String DOMAIN_UPGRADE_REPORT_TEMPLATE_NAME = "schema/DomainUpgradeReportTemplate.vm";
	  /**
	   * Static; filled from the EAR deployer after deployment and shared by all instances.
	   */
	  private static String OIM_SERVER_NAME = "";
	  private static String SOA_SERVER_NAME = "";
	  OIMUpgradeEarDeployer earDeployer = null;
	  private static final String IDM_PATH_STR = "IDM_Path";
	  private static final String ORACLE_COMMMON_PATH_STR = "ORACLE_COMMMON_Path";

	  public void doUpgrade(Connection connection, Map<String, String> map, Logger logger)
	    throws OIMUpgradeException
	  {	   	    
		  m_logger = logger;
		  
		  // Any other serverType, including a missing one, takes the WebLogic path; the WAS path
		  // skips version checking, EAR deployment and the report.
		  if("WAS".equalsIgnoreCase(map.get("serverType"))){
			  websphereUpgrade(map);
		  }else{
			  
	    WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: OIMDomainUpgrade.doUpgrade()");

	    try
	    {
	      // A null result for the sourceVersion string is rejected just below.
	      ReleaseVersionsEnum relVersionEnumVal = ReleaseVersionsEnum.getEnumFromRelString(map.get("sourceVersion"));

	      if (null == relVersionEnumVal)
	      {
	        throw new OIMUpgradeException("Invalid source version");
	      }

	      // Runs before the version switch, so every accepted source version, R2PS1 included, gets
	      // the EAR deployment.
	      deployEar(connection, map, logger);
	      
	      // Set only after deployEar returns; the catch block reuses these values for its report.
	      this.reportFileName = "PATCHDOMAIN.html";
	      this.reportDir = map.get("reportDir");

	      switch (relVersionEnumVal)
	      {
	      // R1, R1PS1 and R1PS2 run the same steps in order: the JNDI provider step, then the R2
	      // step, then the report.
	      case R1:
	        WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
	          "Entering case for upgrade from R1(11.1.1.3.0)");
	        upgradeFromR1PS1(connection, map, logger);
	        upgradeFromR2(connection, map, logger);
	        generateReport(this.patchDomainReportVO, 
	          this.reportFileName, this.reportDir);
	        break;
	      case R1PS1:
	        WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
	          "Entering case for upgrade from R1PS1(11.1.1.5.0)");
	        upgradeFromR1PS1(connection, map, logger);
	        upgradeFromR2(connection, map, logger);
	        generateReport(this.patchDomainReportVO, 
	          this.reportFileName, this.reportDir);
	        break;
	      case R1PS2:
	        WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
	          "Entering case for upgrade from R1PS2(11.1.1.7.0)");
	        upgradeFromR1PS1(connection, map, logger);
	        upgradeFromR2(connection, map, logger);
	        generateReport(this.patchDomainReportVO, 
	          this.reportFileName, this.reportDir);
	        break;
	      case R2:
	        WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
	          "Entering case for upgrade from R2(11.1.2.0.0)");

	        upgradeFromR2(connection, map, logger);

	        generateReport(this.patchDomainReportVO, 
	          this.reportFileName, this.reportDir);

	        break;
	      // R2PS1 only logs and falls through to default, so it gets no patch step and no report.
	      case R2PS1:
	        WriteLog.writeMessage(m_logger, ODLLevel.INFO, 
	          "Entering case for upgrade from R2PS1(11.1.2.1.0)");
	      default:
	        break;
	      }
	    }
	    catch (Exception e)
	    {
	      // A failed step still produces a report of whatever the VO holds. The exception is then
	      // logged and rethrown.
	      try {
	        generateReport(this.patchDomainReportVO, 
	          this.reportFileName, this.reportDir);
	      }
	      catch (Exception f) {
	        WriteLog.writeMessage(m_logger, ODLLevel.ERROR, 
	          "Exception while generating Domain Upgrade Report.");
	      }
	      WriteLog.write(m_logger, e);
	      throw new OIMUpgradeException(e.getMessage(), e);
	    }
		  }
	    WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: OIMDomainUpgrade.doUpgrade()");
	  }
	  
	  /**This method will upgrade the IDM/oracle common path in 
	   * input_websphere_binary_update.properties and pass the required parameters to ant to 
	   * redeploy the binaries in case of websphere application server.
	   * @param map
	   * @throws OIMUpgradeException
	   */
	  private void websphereUpgrade(Map<String, String> map) throws OIMUpgradeException{
		  WriteLog.writeMessage(m_logger, ODLLevel.INFO, " START: Redeployment of websphere binaries");
		 
		  // The properties file is rewritten before Ant runs, so the target reads the new paths.
		  updateRedeploymentPath(map);
		  
		  String oimHome = map.get("OIMHomeDirectory");
		  String baseDir = oimHome+File.separator+"server"+File.separator+"upgrade";
		  // This raw cast needs the map to be a HashMap at runtime; any other Map type throws
		  // ClassCastException.
		  AntUtil antUtil = new AntUtil("oim-upgrade-plugin.xml", baseDir, (HashMap)(map), "redeployBinaryWas");
		  WriteLog.writeMessage(m_logger, ODLLevel.INFO, "About to call the target redeploy-binary-websphere-unix");
		  antUtil.setProperty("ssl_args", map.get("ssl_args"));
		  antUtil.setProperty("WAS_USER_NAME",map.get("adminUsername"));
		  antUtil.setProperty("WAS_USER_PASS",map.get("adminPassword"));
		  antUtil.setProperty("OIM_HOME",oimHome);
		  antUtil.setProperty("CUSTOM_PROFILE",map.get("customProfilePath"));
		  AntUtil.runTarget("redeploy-binary-websphere-unix");
		  
		  antUtil.processRedeployException();
		  
		  WriteLog.writeMessage(m_logger, ODLLevel.INFO, " END: Redeployment of websphere binaries");
	  }
	  /**This method will update the IDM/oracle common path in input_websphere_binary_update.properties.
	   * @param map
	   * @throws OIMUpgradeException
	   */
	  private void updateRedeploymentPath(Map<String, String> map) throws OIMUpgradeException{
		  
		  FileInputStream in = null;
	      BufferedReader reader = null;
	      FileOutputStream out = null;
	      
		  try{
			  
			  String oimHome = map.get("OIMHomeDirectory");
			  String middlewareHome = map.get("middlewareHome");
			  // For example, an OIM home of /u01/oim gives
			  // /u01/oim/server/upgrade/input_websphere_binary_update.properties on Unix.
			  String wasRdployPropPath = oimHome+File.separator+"server"+File.separator+"upgrade"+File.separator+"input_websphere_binary_update.properties";
			  String oracleCommonPath = middlewareHome+File.separator+"oracle_common";
			  
			  in = new FileInputStream(wasRdployPropPath);
			  reader = new BufferedReader(new InputStreamReader(in));
	      	 
		  
				String line = null;
		        StringBuilder fileContent = new StringBuilder();
		        
		        // The whole file is read into memory first, because the same path is opened again
		        // for writing below, and opening it for writing truncates it.
		        while((line=reader.readLine())!=null){
		        	
		        	// Matching uses the trimmed line and only a prefix, so a key such as
		        	// IDM_Path_extra is also replaced; the new line drops any leading whitespace
		        	// and the old value, and every other line is copied unchanged.
		        	if(line.trim().startsWith(IDM_PATH_STR))
		        	{
		        		line = IDM_PATH_STR+"="+oimHome;
		        	}else if(line.trim().startsWith(ORACLE_COMMMON_PATH_STR)){
		        		line = ORACLE_COMMMON_PATH_STR+"="+oracleCommonPath;
		        	}        	
		        	
		        	fileContent.append(line);
		        	// Line endings become the platform separator, and a final separator is added
		        	// even if the file had none.
		        	fileContent.append(System.getProperty("line.separator"));
		        	
		        }	 
		        out = new FileOutputStream(wasRdployPropPath);
		        // Bytes are written in the platform default charset.
		        out.write(fileContent.toString().getBytes());
			  
		    } catch (Exception e) {
		    	
		    	// Any failure, a missing file included, surfaces as OIMUpgradeException with the
		    	// cause attached; if reading fails, the file is not yet reopened and keeps its
		    	// content.
		    	throw new OIMUpgradeException("Error in updating IDM/Oracle common path. ", e);
				
			} finally {
		    	
		        // Errors while closing are swallowed so they do not replace the outcome of the try
		        // block.
		        try {
		        	if (null != reader) {
		        		
		        		reader.close();
		        	}
		        	
		            if (null != in) {
		            	
		                in.close();
		            }
		            
		            if (null != out) {
		            	
		                out.close();
		            }
		        } catch (IOException e) {
		            
		        }
		    }
	  }

	  private void upgradeFromR1PS1(Connection connection, Map<String, String> map, Logger logger)
	    throws Exception
	  {
	    try
	    {
	      String jndiPatchStatus = map.get("oim.domainextension.jndiprovider.patch");

	      // The step runs only when the entry parses as true, ignoring case; a missing entry
	      // counts as false.
	      if(Boolean.parseBoolean(jndiPatchStatus)){
	    	  ConfigureForeignJNDIProvider jndiProvider = new ConfigureForeignJNDIProvider();
	    	  jndiProvider.doUpgrade(connection, map, m_logger);
	      }
}
	    catch (Throwable t)
	    {
	      // The message comes from the caught Throwable, but the attached cause is that
	      // Throwable's own cause, one level down.
	      WriteLog.write(m_logger, t.getCause());
	      throw new OIMUpgradeException(t.getMessage(), t.getCause());
	    }
	  }

	  private void upgradeFromR2(Connection connection, Map<String, String> map, Logger logger)
	    throws Exception
	  {
	  }

	  private void deployEar(Connection connection, Map<String, String> map, Logger logger)
	    throws Exception
	  {
	    try
	    {
	      this.earDeployer = new OIMUpgradeEarDeployer();

	      this.earDeployer.doUpgrade(connection, map, m_logger);

	      // Copied into the static fields; getSoaServerName is called on the class, so it is a
	      // static method of OIMUpgradeEarDeployer.
	      OIM_SERVER_NAME = this.earDeployer.getOimServerName();
	      SOA_SERVER_NAME = OIMUpgradeEarDeployer.getSoaServerName();
	    }
	    catch (Throwable t)
	    {
	      WriteLog.write(m_logger, t.getCause());
	      throw new OIMUpgradeException(t.getMessage(), t.getCause());
	    }
	  }

	  private static VelocityContext getVelocityContext()
	    throws Exception
	  {
	    Properties velocityProperties = new Properties();
	    // Templates are loaded from the classpath, so the template path below is looked up there
	    // and not on the file system.
	    velocityProperties.put("resource.loader", "class");
	    velocityProperties.put("class.resource.loader.description", "Velocity Classpath Resource Loader");
	    velocityProperties.put("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");

	    // Called again each time a report is generated.
	    Velocity.init(velocityProperties);
	    VelocityContext context = new VelocityContext();

	    return context;
	  }

	  private static void generateReport(PatchDomainReportVO patchDomainReportVO, String reportFileName, String reportDir)
	    throws Exception
	  {
	    try
	    {
	      VelocityContext context = getVelocityContext();
	      context.put("PatchDomainReportVO", patchDomainReportVO);
	      StringWriter reportDetails = new StringWriter();

	      // Merges the VO into the template, read as UTF-8; template lookup errors are not
	      // IOExceptions, so they propagate to the caller.
	      Velocity.mergeTemplate(DOMAIN_UPGRADE_REPORT_TEMPLATE_NAME, 
	        "UTF-8", context, reportDetails);
	      String reportString = reportDetails.getBuffer().toString();

	      File outputDir = new File(reportDir);
	      // The result of mkdirs is not checked; if it fails, opening the writer throws
	      // FileNotFoundException, which is logged below.
	      if (!outputDir.exists()) {
	        outputDir.mkdirs();
	      }
	      File report = new File(reportDir + "/" + reportFileName);

	      BufferedWriter reportWriter = new BufferedWriter(new FileWriter(
	        report));

	      // The merged text is wrapped in html and body tags, so the template supplies only the
	      // body content.
	      reportWriter.append("<html><body>");
	      reportWriter.append(reportString);
	      reportWriter.append("</body></html>");
	      reportWriter.close();
	    } catch (FileNotFoundException fnfe) {
	      // Write failures are logged and swallowed, so doUpgrade still succeeds when only the
	      // report write fails.
	      m_logger.log(Level.SEVERE, ERROR_GENERATING_REPORT, fnfe);
	    } catch (IOException ioe) {
	      m_logger.log(Level.SEVERE, ERROR_GENERATING_REPORT, ioe); }
	  }

	  public void preUpgradeReport(Connection connection, Map<String, String> map, Logger logger)
	  {
	  }

	  public boolean examine(Connection connection, Map<String, String> map, Logger logger)
	  {
	    // Always reports that the upgrade can go ahead.
	    return true;
	  }

	  public void postUpgradeReport(Connection connection, Map<String, String> map, Logger logger)
	  {
	  }
	
}
