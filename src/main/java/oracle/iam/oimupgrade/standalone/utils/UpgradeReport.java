/*
 * Builds the HTML summary page of an upgrade run. generateSummaryReport reads the features marked
 * UPGRADED in the UPGRADE_FEATURE_STATE table and keeps those whose ID appears in the given plugin
 * list. It pairs each kept feature with a per-feature report file found in the report directory.
 * The resulting ReportVO list and the version go into a Velocity template loaded from the
 * classpath, and the output is written to index.html in that directory.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.upgrade.metadata.Plugin;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class UpgradeReport 
{
	
	private String msg = "";
	private Connection conn=null;
	private Logger m_logger = null;
	private String reportDir="";
	private String upgradeVersion;
	
	/**
	 * Rebuilt on every generateSummaryReport call and handed to the template as
	 * listUpgradeFeatures.
	 */
	private List featureUpgradeList;
	private String UPGRADE_MAIN_REPORT_TEMPLATE =  "schema/UpgradeReportTemplate.vm";
	
	

	public UpgradeReport(Connection conn, Logger logger,String reportDir,String upgradeVersion) 
	{
		this.conn=conn;
		this.m_logger= logger;
		this.reportDir = reportDir;
		this.upgradeVersion=upgradeVersion;
	}
	
	
	
	
	

	public void generateSummaryReport(List metadataXMlpluginList) throws OIMUpgradeException
	{
		msg = "Generating Upgrade Summary Report";
		m_logger.log(ODLLevel.INFO, msg);
		boolean canStartOIMServer = true;
		featureUpgradeList = new ArrayList();
		 String selectQuery="select " +
			 		" ufs.FEATURE_ID as FEATURE_ID " +
			 		",ufs.IS_FEATURE_UPGRADED  as IS_FEATURE_UPGRADED " +
		  			", ufs.feature_name as FEATURE_NAME"+
		  			" from UPGRADE_FEATURE_STATE ufs where ufs.FEATURE_UPGRADE_STATE='UPGRADED'";
		 
		 PreparedStatement ps = null;
		 ResultSet result=null;
		 try
		 {
			 String featureID=null;
			 String featureStatus=null;
			 String reportName=null;
			 String reportDescription=null;
			 
			 // With no connection the query is skipped, the list stays empty, and a report with no
			 // features is still written.
			 if(null!=conn)
			 {
				 ps = conn.prepareStatement(selectQuery);
				 result = ps.executeQuery();
		         File fl = new File(reportDir);
		         
		         // Listed once before the loop; both files and directories count as candidate
		         // reports.
		         File[] files = fl.listFiles(new FileFilter() {
		             public boolean accept(File file) {
		                 return (file.isFile() ||file.isDirectory());
		             }
		         });
				 // Used only as a set of feature IDs from the plugin list, so that database rows
				 // for features not in this run are dropped.
				 Map<String,String> sourcePluginsMap = new HashMap<String,String>();
	
				List<Plugin> metadataXMlpluginListCasted = (List<Plugin>)metadataXMlpluginList;
				for(Plugin plugin : metadataXMlpluginListCasted){
					sourcePluginsMap.put(plugin.getFeatureID(), plugin.getFeatureID());
				}
				
		         
				 while(result.next())
				 {
					 if(null==sourcePluginsMap.get(result.getString("FEATURE_ID")))
						 continue;
					 
					 featureID = result.getString("FEATURE_ID");
					 featureStatus = result.getString("IS_FEATURE_UPGRADED");
					 reportDescription = result.getString("FEATURE_NAME");
					 reportName = featureID+".html";
					
					 ReportVO featureReport = new ReportVO();
					 featureReport.setFeatureName(featureID);
					 featureReport.setFeatureState(featureStatus);
					 featureReport.setReportName(reportName);
					 featureReport.setReportDescription(featureID);
					 boolean reportExist=false;
					 //check whether if the report is generated during run time, if not set as report is none available
					  String[] words=featureID.split("\\.");//splits the string based on string
					 // it is possible when the featureID does not contain ".", 
					 // e.g. 5ce112... in this case let "feature" be the featureID
					 String feature = "";
					 // For the ID a.Roles.b the split gives three parts and feature becomes roles;
					 // an ID with no dot is used whole, as is.
					 if (words.length > 1)
						 feature=words[1].toLowerCase();
					 else
						 feature=featureID;
					 
					if(null!=files)
					{
						for(File file : files){
							// A file matches if its name is featureID.html, equals the ID ignoring
							// case, or contains feature when lowercased. The first match in
							// listing order wins, and its real name replaces the report name.
							if(file.getName().equals(featureReport.getReportName())
									||file.getName().equalsIgnoreCase(featureID)
									||file.getName().toLowerCase().contains(feature)
							){
								featureReport.setReportName(file.getName());
								reportExist=true;
								featureReport.setIsReportGenerated("Y");
								featureUpgradeList.add(featureReport);
								break;
							}
						}
					}
					// With no match the row is still listed, marked N, with a message in place of
					// a file name.
					if(!reportExist)
					{
						featureReport.setReportName("Fetaure was successfully Upgraded  , No Feature Upgrade Report generated.");
						featureReport.setIsReportGenerated("N");
						featureUpgradeList.add(featureReport);
						}
					

						
				 }
			 }
		 }
		 catch(SQLException e)
	      {
	        msg="SQL Exception in querying feature upgrade state";
		    m_logger.log(ODLLevel.ERROR, msg);
	        // Query failures are logged and wrapped, and the statement and result set are still
	        // closed in the finally block.
	        throw new OIMUpgradeException(msg,e);
	      }
	      finally
	      {
	        try
	        {
	          if(null!=ps)
	        	  ps.close();
	          if(null!=result)
	        	  result.close();
	        }
	        catch(SQLException e){}
	      }
		 
	     try {
	    	 
	    			Properties velocityProperties =  new Properties(); 			
	    			velocityProperties.put("resource.loader", "class");
	    			velocityProperties.put("class.resource.loader.description", "Velocity Classpath Resource Loader"); 
	    			velocityProperties.put("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader"); 
	    			// Sets Velocity to load templates from the classpath, so
	    			// schema/UpgradeReportTemplate.vm has to be on the classpath.
	    			Velocity.init(velocityProperties);

	    			
	    			VelocityContext context = new VelocityContext();
	    			context.put("listUpgradeFeatures", featureUpgradeList);
	    			context.put("version", upgradeVersion);
	    			
	    			
	    			StringWriter reportString =  new StringWriter();  			
	    			Velocity.mergeTemplate(UPGRADE_MAIN_REPORT_TEMPLATE, "UTF-8", context, reportString);	    			
	    			String upgradeReportGeneratedCreatedString = reportString.getBuffer().toString();
	    			
	    			
	    			File reportDirs = new File(reportDir);
	    			if(!reportDirs.exists()){
	    				// Creates the report directory if it is missing, so the FileWriter below
	    				// can open index.html, which is overwritten on each run.
	    				reportDirs.mkdirs();
	    			}
	    			File upgradeReport = new File(reportDir+"/index.html");
	    			BufferedWriter reportWriter = new BufferedWriter(new FileWriter(upgradeReport));
	    			reportWriter.append(upgradeReportGeneratedCreatedString);
	    			reportWriter.close();

	     }
	     
	     
	     
	     
	     catch(Exception e) {
	     	String  arg[] = {"Main Report"};
	     	// msg still holds the starting message here, so that is what gets logged before the
	     	// failure is wrapped.
	     	m_logger.log(ODLLevel.ERROR, msg);	     	
	        throw new OIMUpgradeException(msg,e);	     	
	     }

		
		

	}

	
	

	
}
