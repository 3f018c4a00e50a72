/*
 * Reseeds OIM scheduler jobs during an upgrade. doUpgrade first loads connection settings and the
 * logging directory from the map into static fields, then runs the seeding. The seeding copies
 * deltadir/delta_jobs.xml from the classpath into the logging directory, reads the delete list
 * deltadir/job_delete_common.xml, and hands both to SeedSchedulerData.loadSchedulerData over an
 * Oracle XA data source. The state is static, so it is shared across instances, and
 * getParamsFromMap must run before seedAndDeleteSchedulerJobs. examine always passes, and the
 * report hooks are empty.
 */
package oracle.iam.oimupgrade.standalone.feature.scheduler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.Map;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.CommonUtil;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.iam.scheduler.seed.SeedSchedulerData;

public class OIMSchedulerUpgrade implements OIMUpgradable {
	/**
	 * Holds the last error text; it is shared by writeJobs and seedAndDeleteSchedulerJobs.
	 */
	private static String msg = "";
    /**
     * Set on each doUpgrade call; every helper logs through this static logger.
     */
    private static Logger m_logger = null ;
	 private static String oimSchemaUsername  = null;
	 private static String jdbcURL = null;
	 private static String outputReportFolder = null;
	 private static String oimSchemaPassword = null;
	 /**
	  * Serves as the classpath prefix for the delta jobs resource and as the path prefix for the
	  * delete-list file.
	  */
	 private static String deltaDir = "deltadir";
	 static String deltaJobsFile = "delta_jobs.xml";
	 static String deleteJobsFile = "job_delete_common.xml";
	 private static String targetVersion  = null;
	 private static String sourceVersion = null;
	    

	@Override
	public void preUpgradeReport(Connection conn, Map<String, String> map,
			Logger m_logger) {
	}

	@Override
	public void doUpgrade(Connection conn, Map<String, String> map,
			Logger logger) throws OIMUpgradeException {
		this.m_logger = logger;
		try {
		 	WriteLog.writeMessage(this.m_logger,ODLLevel.NOTIFICATION," scheduler : "+"true" );
	        // The map must be read first, because the seeding steps rely on the static fields it
	        // fills.
	        getParamsFromMap(map);
	        seedAndDeleteSchedulerJobs();
		} catch (OIMUpgradeException e) {
		WriteLog.write(m_logger, e);
		throw e;
	}
	}
	
	
	private void upgradeDWToPS1() throws OIMUpgradeException {
		seedAndDeleteSchedulerJobs();
		
		
	}

	private void upgradeDWToPS2() throws OIMUpgradeException {
		
		
		seedAndDeleteSchedulerJobs();
		
	}

	private void upgradePS1ToPS2() throws OIMUpgradeException {
		seedAndDeleteSchedulerJobs();
		
	}	
	
	
	private void seedAndDeleteSchedulerJobs() throws OIMUpgradeException {
		
		
		
		// The jobs file must be copied before loading, because loadSchedulerData reads it from
		// outputReportFolder.
		writeJobs(outputReportFolder);
		WriteLog.writeMessage(m_logger,ODLLevel.NOTIFICATION,"***********Seeding Scheduler Jobs**********");
		
		
        try {
        	//Read the list of jobs to be deleted while seeding
        	CommonUtil cu = new CommonUtil();
        	String [] jobToBeDeleted = cu.readDeleteJobList(deltaDir+"/"+deleteJobsFile);
			// Adds the thin-driver prefix when missing; for example, "dbhost:1521/orcl" becomes
			// "jdbc:oracle:thin:@dbhost:1521/orcl". The prefixed value is stored back into the
			// static field, so a later call does not add it twice.
			if(!jdbcURL.startsWith("jdbc:oracle:thin:@")){
				jdbcURL = "jdbc:oracle:thin:@" + jdbcURL;
			}	
			// Passes the schema owner credentials, the XA data source class, the copied delta jobs
			// file, the output folder, the "ON" flag and the jobs to delete.
			SeedSchedulerData.loadSchedulerData(oimSchemaUsername,oimSchemaPassword,"oracle.jdbc.xa.client.OracleXADataSource",jdbcURL,outputReportFolder+File.separator+deltaJobsFile,outputReportFolder,"ON",jobToBeDeleted);
			
		} catch (Exception e) {
			msg = "Error in Seeding Scheduler Jobs";
				WriteLog.writeMessage(m_logger,ODLLevel.INFO,msg);
				WriteLog.write(m_logger, e);
				throw new OIMUpgradeException(msg, e);
		}
		
	}
	
	private void writeJobs(String outputReportFolder) throws OIMUpgradeException {
		try {

			// If the resource is not on the classpath, nothing is copied and no error is raised
			// here.
			InputStream in = getClass().getClassLoader().getResourceAsStream(deltaDir+"/"+deltaJobsFile);
			
			if(null != in){
				WriteLog.writeMessage(m_logger,ODLLevel.NOTIFICATION,"Input Stream found" );
				OutputStream os = new FileOutputStream(outputReportFolder+File.separator+deltaJobsFile);
				if(null != os){
				    // Copies in 4096-byte chunks until read returns -1, writing only the n bytes
				    // read each time.
				    byte[] buffer = new byte[4096];
				    int n;
					 while ((n = in.read(buffer)) != -1) {
					        os.write(buffer, 0, n);
					    }
					 os.flush();
					 in.close();
					 os.close();
				}
			}

		} catch (FileNotFoundException e) {
			msg = "Error in fetching delta Jobs to be seeded";
			WriteLog.writeMessage(m_logger,ODLLevel.INFO,msg);
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
			
		} catch (IOException e) {
			msg = "Error in fetching delta Jobs to be seeded";
			WriteLog.writeMessage(m_logger,ODLLevel.INFO,msg);
			WriteLog.write(m_logger, e);
			throw new OIMUpgradeException(msg, e);
		}
		
	}
	
	
	
	/**
	 * The schema password is stored but left out of the logged summary below.
	 */
	private void getParamsFromMap(Map<String, String> map) {
		sourceVersion = map.get("sourceVersion");
		targetVersion = map.get("targetVersion");
		oimSchemaUsername = map.get("OIMSchemaOwner");
		jdbcURL = map.get("jdbcURL");
		oimSchemaPassword = map.get("OIMSchemaPassword");
		outputReportFolder = map.get("loggingDirectory");
		
		String logMsg = "MAP Parameters" 
				+ "  ----> " + "sourceVersion :: " + sourceVersion + ", "
				+ "targetVersion :: " + targetVersion + ", " 
				+ "oimSchemaUsername :: " + oimSchemaUsername + ", "
				+ "jdbcURL :: " + jdbcURL + ", "
				+ "deltaDir :: " + deltaDir + ", "
				+ "outputReportFolder :: " + outputReportFolder ;
		WriteLog.writeMessage(m_logger,ODLLevel.INFO,logMsg);
		
	}

	@Override
	public void postUpgradeReport(Connection conn, Map<String, String> map,
			Logger m_logger) {
	}

	@Override
	public boolean examine(Connection conn, Map<String, String> map, Logger m_logger) {
		// The scheduler step has no preconditions, so examine always passes.
		return true;
	}

}
