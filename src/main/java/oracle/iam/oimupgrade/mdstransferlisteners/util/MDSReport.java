/*
 * Collects the outcome for each metadata document in static lists and maps, and renders them
 * through a Velocity template into an HTML file under the temp directory. The register methods add
 * entries during processing. marshalReport can be called many times, and each call rewrites the
 * same file with everything gathered so far. Nothing here clears the collected state.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class MDSReport {
	private static String MDSREPORT_TEMPLATE_NAME = "schema/MDSReport.vm";
	/**
	 * Keyed by document name, with the stack trace text as the value; a later failure for the same
	 * name replaces the earlier one.
	 */
	static HashMap<String, String> failedMetadataMAP = null;
	/**
	 * The lists keep duplicates, so a name registered twice is listed twice.
	 */
	static List<String> successFullyMergedList = null;
	static List<String> metadataNotProcessedList = null;
	static List<String> deltaNotFoundList = null;
	static HashMap<String, String> missingMergeClassesMAP = null;
	static String reportDir = null;

	
	static{
		
		failedMetadataMAP =new HashMap<String, String>();
		successFullyMergedList = new ArrayList<String>();
		metadataNotProcessedList = new ArrayList<String>();
		deltaNotFoundList = new ArrayList<String>();;
		missingMergeClassesMAP = new HashMap<String, String>();;
		// Computed once when the class loads, so loading the class also calls
		// CommonUtil.getTempDir.
		reportDir = CommonUtil.getTempDir()+File.separator+"MDS_REPORT_DIRECTORY";
		
	}
	public MDSReport(){

	}

	public static void registerException(String metadataName,Exception e){
		if(null != failedMetadataMAP){
			failedMetadataMAP.put(metadataName,readStackTrace(e));
		}
	}
	public static void registerMissingMergeClasses(String metadataName,Exception e){
		if(null != missingMergeClassesMAP){
			missingMergeClassesMAP.put(metadataName,readStackTrace(e));
		}
	}
	
	public static void registerDeltaNotFound(String metadataName){
		if(null != deltaNotFoundList){
			deltaNotFoundList.add(metadataName);
		}
	}
	
	public static void registerSuccess(String metadataName){
		if(null !=successFullyMergedList) {
			successFullyMergedList.add(metadataName);
		}
		
	}
	public static void registerNotProcessed(String metadataName){
		if(null != metadataNotProcessedList){
			metadataNotProcessedList.add(metadataName);
		}
	}
	

	/**
	 * Velocity is initialized on every call with a classpath loader, so the template is found on
	 * the classpath; any failure is thrown to the caller.
	 */
	public static void marshalReport() throws Exception{
		Properties velocityProperties = new Properties();
		velocityProperties.put("resource.loader", "class");
		velocityProperties.put("class.resource.loader.description",
				"Velocity Classpath Resource Loader");
		velocityProperties.put("class.resource.loader.class",
				"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
		Velocity.init(velocityProperties);

		// prepare data for metadata template
		VelocityContext context = new VelocityContext();

		context.put("MetadataMap", failedMetadataMAP);
		context.put("successList", successFullyMergedList);
		context.put("notProcessedList", metadataNotProcessedList);
		context.put("deltaNotFoundList", deltaNotFoundList);
		context.put("missingMergeClassesMAP", missingMergeClassesMAP);
		
		// merge data into template
		StringWriter reportDetails = new StringWriter();

		Velocity.mergeTemplate(MDSREPORT_TEMPLATE_NAME, "UTF-8", context,
				reportDetails);
		String reportString = reportDetails.getBuffer().toString();
		File outputDir = new File(reportDir);
		if(!outputDir.exists()){
			outputDir.mkdirs();
		}
		
		File report = new File(reportDir+File.separator+"MDSReport.html");
		// FileWriter without append truncates the file, so only the latest report survives.
		BufferedWriter reportWriter = new BufferedWriter( new FileWriter(report));
		reportWriter.append(reportString);
		// The writer is closed only if append succeeds.
		reportWriter.close();
		
	}
	
	/**
	 * Turns the full stack trace, including causes, into text for the report.
	 */
	private static String readStackTrace(Throwable e)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}
}
