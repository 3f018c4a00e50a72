/*
 * Loads an Ant build file into a Project kept in static fields, sends its log output to a
 * per-feature log file, and runs targets in it. A constructor must run before runTarget or
 * setProperty, because both use the static project that init creates. Constructing again replaces
 * the shared project, log stream and log path for every caller. After a target runs, the log is
 * scanned for marker strings to decide success. The plain check also stores Y or N flags in
 * PatchDomainReportVO, chosen by the log file name.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.domainupgrade.PatchDomainReportVO;

import org.apache.tools.ant.BuildLogger;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 *  Utility Class to Run Ant Files
 *
 */
public class AntUtil
{
  private static BuildLogger logger;
  private static Project project;
  private static PrintStream output;
  private static String reportDir;
  /**
   * Built as loggingDirectory + separator + "ant_" + feature + ".log". For example, "/logs" and
   * "OPSS" give "/logs/ant_OPSS.log", which updateExceptions maps to the OPSS flag.
   */
  private static String LOGFILE = null;
  private static String feature = null;


  public static void main(String[] args) throws Exception
  {
    // output must be set before init, because init hands this stream to the logger.
    output = new PrintStream(new FileOutputStream("/scratch/out.log"));
    init("testbuild.xml", "/scratch");
    runTarget("t1");
    runTarget("t2");
  }

  /**
   * Opens the log stream before init so that the logger writes to it. Any init failure, including
   * a missing build file, becomes an OIMUpgradeException. The home properties are set after
   * parsing, so targets see them only when they execute.
   */
  public AntUtil(String _buildFile, String _baseDir,HashMap<String, String> upgProperties,String featureName) throws OIMUpgradeException
  {
      reportDir=upgProperties.get("loggingDirectory");
      LOGFILE=reportDir+File.separator+"ant_"+featureName+".log";
      System.out.println("********************* PROCESSING LOG FILE *******************************"+LOGFILE);
      feature=featureName;
      try
      {
        output = new PrintStream(new FileOutputStream(LOGFILE));
        init(_buildFile, _baseDir);                                                 
      }
      catch (Exception e)
      {
              throw new OIMUpgradeException("Error in Initializing Ant Util",e);
      }
      project.setProperty("MW_HOME",upgProperties.get("middlewareHome"));
      project.setProperty("OIM_HOME",upgProperties.get("OIMHomeDirectory"));
      project.setProperty("WL_HOME",upgProperties.get("WeblogicServerDirectory"));
      project.setProperty("JAVA_HOME", System.getenv("JAVA_HOME"));
  }
  
  /**
   * Same setup as the other constructor, and it also passes command to the build file as the Ant
   * property "command".
   */
  public AntUtil(String _buildFile, String _baseDir,HashMap<String, String> upgProperties, String featureName,String command) throws OIMUpgradeException
  {
      reportDir=upgProperties.get("loggingDirectory");
      LOGFILE=reportDir+File.separator+"ant_"+featureName+".log";
      System.out.println("********************* PROCESSING LOG FILE *******************************"+LOGFILE);
      feature=featureName;
      try
      {
        output = new PrintStream(new FileOutputStream(LOGFILE));
        init(_buildFile, _baseDir);                                                 
      }
      catch (Exception e)
      {
              throw new OIMUpgradeException("Error in Initializing Ant Util",e);
      }
      project.setProperty("MW_HOME",upgProperties.get("middlewareHome"));
      project.setProperty("OIM_HOME",upgProperties.get("OIMHomeDirectory"));
      project.setProperty("WL_HOME",upgProperties.get("WeblogicServerDirectory"));
      project.setProperty("command", command);
      project.setProperty("JAVA_HOME", System.getenv("JAVA_HOME"));
  }
  
  /**
   * Sets the ant propety
   * @param name
   * @param value
   */
  public void setProperty(String name,String value)
  {
    // Acts on the shared static project, so it affects whichever build file was loaded last.
    project.setProperty(name, value);
  }

  private static void init(String _buildFile, String _baseDir) throws Exception
  {
    // The build file name is resolved relative to _baseDir, not the working directory.
    File buildFile = new File(_baseDir, _buildFile);
    if (buildFile != null && buildFile.exists())
    {
      logger = new DefaultLogger();
      // INFO level, with both normal and error output going to the one log stream. Emacs mode
      // drops the task-name prefix from logged lines.
      logger.setMessageOutputLevel(Project.MSG_INFO);
      logger.setOutputPrintStream(output);
      logger.setErrorPrintStream(output);
      logger.setEmacsMode(true);
      ProjectHelper projectHelper = ProjectHelper.getProjectHelper();
      project = new Project();
      project.addBuildListener(logger);
      project.init();
      // The helper is registered under this reference before parsing, matching how Ant's own
      // launcher sets up a project.
      project.addReference("ant.projectHelper", projectHelper);
      projectHelper.parse(project, buildFile);
    }
    else
    { throw new Exception("Configuration file " + _buildFile + " does not exists."); }
  }

  /**
   * Runs the given ant target
   * @param _target
   * @throws OIMUpgradeException 
   */
 public static void runTarget(String _target) throws OIMUpgradeException
  {
    // A failure from either the target or the log check is rethrown as one OIMUpgradeException
    // naming the target.
    try
    {
      System.out.println("Running Target: " + _target);
        project.executeTarget(_target);
        processStreamException(_target);

    }
    catch (Exception e)
    {
        throw new OIMUpgradeException("Error in running target :"+_target,e);
    }
  }
 
 /**
  * The log is scanned only when executeTarget throws, so a target that completes normally is
  * accepted unchecked. A thrown failure is ignored if any log line contains any of the scanMessage
  * strings.
  */
 public static void runTarget(String _target,String[] scanMessage) throws OIMUpgradeException
   {
     try
     {
       System.out.println("Running Target: " + _target);
         project.executeTarget(_target);
     }
     catch (Exception e)
     {
       processStreamException(_target,scanMessage);
     }
   }
 
 
 /**
  * Runs the given ant target
  * @param _target
  * @throws OIMUpgradeException 
  */
public static void runTargetWithNoProcessing(String _target) throws OIMUpgradeException
 {
   try
   {
     System.out.println("Running Target: " + _target);
       project.executeTarget(_target);
       
   }
   catch (Exception e)
   {
     throw new OIMUpgradeException("Error in running target :"+_target,e);
   }
 }
 
 
 /**
  * The first substring found in the log path wins, in the order JRF, OPSS, PatchClasspath. A path
  * matching none records nothing.
  */
 private static void updateExceptions(String LOGFILE,String result)
 {
   if (LOGFILE.contains("JRF"))
   {
	   PatchDomainReportVO.setJRF_EXCEPTION(result);
   }
   else if (LOGFILE.contains("OPSS")) 
   {
	   PatchDomainReportVO.setOPSS_EXCEPTION(result);
   }
   else if (LOGFILE.contains("PatchClasspath"))
   {
	   PatchDomainReportVO.setPATCHCLASSPATH_EXCEPTION(result);
   }
 }
 
 private static void processStreamException(String _target,String [] scanMessage) throws OIMUpgradeException
  {
  DataInputStream in=null; BufferedReader br=null;
  try {
          FileInputStream fstream = new FileInputStream(LOGFILE);
           in = new DataInputStream(fstream);
           br = new BufferedReader(new InputStreamReader(in));
          String strLine;
          boolean success=false;
          // Stops at the first line containing any scan message. An empty scanMessage array never
          // matches, so the method throws.
          while ((strLine = br.readLine()) != null)   
             {        
              for(int i=0;i<scanMessage.length;i++){
                  if (strLine.contains(scanMessage[i])) 
                  {
                    success=true; break;
                  }
              }
              if(true==success)
                break;
             }
           if(false==success)
           {
               // This exception is caught by the catch below and rethrown inside the
               // reading-the-file exception.
               throw new OIMUpgradeException("Error Occured in "+feature+" Upgrade .  Please refer to logs :"+LOGFILE+"for more details");

           }
        }
       catch (Exception e)
       {
           throw new OIMUpgradeException("Error: reading the file :"+LOGFILE, e);
       }
      finally
       {
        // Closing the outer reader first also closes the wrapped streams. Close errors are
        // ignored.
        try{if(null!=br){br.close();} if(null!=in){in.close();}}catch(Exception ex){}
    }

  }
  
  private static void processStreamException(String _target) throws OIMUpgradeException
   {
   try {
          System.out.println("********************* PROCESSING LOG FILE *******************************"+LOGFILE);
          FileInputStream fstream = new FileInputStream(LOGFILE);
           DataInputStream in = new DataInputStream(fstream);
           BufferedReader br = new BufferedReader(new InputStreamReader(in));
          String strLine;
          boolean success=false;
           // Reads the whole log rather than stopping at the first marker. The log accumulates
           // every target run since construction, so a marker written by an earlier target also
           // counts.
           while ((strLine = br.readLine()) != null)   
              {              
                  if (strLine.contains("Successfully completed :: ")) 
                  {
                    success=true;
                  }
              }
               
            // The two JMS module targets are exempt from the marker check and still record N.
            if(!success && !"JRFWSASYNCJMSMODULE_JMS-unix".equals(_target) && !"JRFWSASYNCJMSMODULE_JMS-win".equals(_target))
            {
                updateExceptions(LOGFILE,"Y");
                throw new OIMUpgradeException("Error Occured in "+feature+" Upgrade .  Please refer to logs :"+LOGFILE+"for more details");

            }
            in.close();
            updateExceptions(LOGFILE,"N");
         }
         catch (Exception e)
         {
             // Any failure, including the missing-marker exception thrown above, sets the flag to
             // Y before rethrowing.
             updateExceptions(LOGFILE,"Y");
             throw new OIMUpgradeException("Error: reading the file :"+LOGFILE, e);
         }

   }
    /**
     * Reads the current log and requires a "Failed applications list ::" line. The line after it,
     * trimmed, must begin with "[]". For example, "[]" passes, while "[app1]" throws. If the
     * marker never appears, it also throws. Passing records N through updateExceptions.
     */
    public  void processRedeployException() throws OIMUpgradeException 
    {
    try 
    {
        
            FileInputStream fstream = new FileInputStream(LOGFILE);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            String nextLine;
            String compareStr="WASX";
            boolean failedAppStrExists=false;
  	        while (( strLine = br.readLine()) != null) 
  	        {
  	          if (strLine.contains("Failed applications list ::")) 
  	          {
  	        	  failedAppStrExists=true;
	              // The line after the marker holds the list. If it is missing at end of file,
	              // that occurrence is accepted.
	              nextLine= br.readLine();
	              if(null!=nextLine)
	              {
	            	  nextLine=nextLine.trim();
	           
		              if(nextLine.charAt(0) == '[' && nextLine.charAt(1) == ']')
		              {
		            	  // empty list: no application failed
		              }
		              else
		              {
		            	  throw new OIMUpgradeException("Error Occured in "+feature+" Upgrade .  Please refer to logs :"+LOGFILE+" for more details");
		              }
	              }
	             
             }
  			
  		}
            if(!failedAppStrExists)
            {
            	throw new OIMUpgradeException("Error Occured in "+feature+" Upgrade .  Please refer to logs :"+LOGFILE+" for more details");
            }
            in.close();
            updateExceptions(LOGFILE,"N");
  		} 
    catch (FileNotFoundException e) 
    {
      updateExceptions(LOGFILE,"Y");
      throw new OIMUpgradeException("Error: reading the file :"+LOGFILE, e);
    } 
    catch (IOException e) 
    {
      updateExceptions(LOGFILE,"Y");
      throw new OIMUpgradeException("Error: reading the file :"+LOGFILE, e);
    }

    }
    
   
  
/**
 * Rewrites the log without the scripting environment's argv notice lines. The whole file is read
 * before it is reopened for writing, so a read failure leaves it untouched. Errors are swallowed.
 */
public void updateLogFile()
{
    FileInputStream in = null;
    BufferedReader reader = null;
    FileOutputStream out = null;
 
    try
    {
        in = new FileInputStream(LOGFILE);
        reader = new BufferedReader(new InputStreamReader(in));
        
        String line = null;
        
        StringBuilder fileContent = new StringBuilder();
        
        while ((line = reader.readLine()) != null)
        {
            if(line.trim().contains("The following options are passed to the scripting environment and are available as arguments that are stored in the argv variable")) continue;
            fileContent.append(line);
            // Lines are rejoined with the platform separator, so the original line endings are not
            // kept.
            fileContent.append(System.getProperty("line.separator"));
       }
        
        out = new FileOutputStream(LOGFILE);
        // getBytes uses the platform default charset.
        out.write(fileContent.toString().getBytes());
        
    }
    
    catch (Exception e)
    {
    }
    finally
    {
        try
        {
            if(null != reader) reader.close();
            if(null != in) in.close();
            if(null != out) out.close();
        }
        
        catch (IOException e)
        {
        }
    }
}
}
