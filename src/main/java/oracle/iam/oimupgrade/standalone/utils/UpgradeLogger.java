/*
 * Builds a java.util.logging logger that records every level as plain text into one file in a
 * given directory. The file is either a new timestamped file or the newest existing OIMUpgrade
 * log. Each constructor picks one setup path, and every path replaces the static logger, so the
 * latest construction decides what getLogger returns for every instance.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class UpgradeLogger {

	FileHandler logFile = null;
	/**
	 * Static and reassigned by each setup path; anonymous loggers also pass records to the root
	 * logger's handlers.
	 */
	static Logger logger = null;

	String logDir = null;
	String logFileName = null;
	
	

	
	public Logger getLogger(){
		return logger;
		
	}
	

	public String getLogFileName() {
		return logFileName;
	}


	public UpgradeLogger(String logDir) {
	  this.logDir = logDir;
		setup();

	}
	
	public UpgradeLogger(String logDir , String prefix) {
		  this.logDir = logDir;
			setup(prefix);

	}
	
	public UpgradeLogger(String logDir , boolean append) {
		  this.logDir = logDir;		  
		  apendLastModifiedFile(logDir ,  append);

	}

	public void setup(String prefix) {

		logger = Logger.getAnonymousLogger();
		logger.setLevel(Level.ALL);


		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");

			SimpleFormatter sf = new SimpleFormatter();
			// The name is the prefix, then a two-digit year, month, day, hour, minute and second,
			// then a zone offset such as +0530, then .log.
			logFileName = logDir + File.separator + prefix  + sdf.format(cal.getTime())
					+ ".log";

			logFile = new FileHandler(logFileName, true);

			logFile.setLevel(Level.ALL);

			logFile.setFormatter(sf);

			logger.addHandler(logFile);

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Failures are only printed, so the constructor still returns and the logger has no
			// file handler.
			e.printStackTrace();
		}

	}
	
	

	public void setup() {

		logger = Logger.getAnonymousLogger();
		logger.setLevel(Level.ALL);

		

		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");

			SimpleFormatter sf = new SimpleFormatter();
			logFileName = logDir + File.separator + "OIMUpgrade"  + sdf.format(cal.getTime())
					+ ".log";

			logFile = new FileHandler(logFileName, true);

			logFile.setLevel(Level.ALL);
			//Setting the log file format as  text
			logFile.setFormatter(sf);

			logger.addHandler(logFile);

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public void apendLastModifiedFile(String dir, boolean append) {

		File fl = new File(dir);
		File[] files = fl.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.isFile();
			}
		});
		long lastMod = Long.MIN_VALUE;
		File choise = null;
		// Keeps the most recently modified OIMUpgrade*.log; when two files have the same time, the
		// first one listed wins.
		for (File file : files) {
			if (file.getName().startsWith("OIMUpgrade") && file.getName().endsWith(".log")) {
				if (file.lastModified() > lastMod) {
					choise = file;
					lastMod = file.lastModified();
				}
			}
		}
		// No earlier log was found, so a new timestamped OIMUpgrade file is created instead.
		if (choise == null) {
			setup();
			return;
		}

	

		logger = Logger.getAnonymousLogger();
		logger.setLevel(Level.ALL);

		

		try {
						
			SimpleFormatter sf = new SimpleFormatter();
			logFileName = dir + File.separator +  choise.getName();

			// If append is true, records are added to the chosen log; if false, the file is
			// truncated and starts over.
			logFile = new FileHandler(logFileName, append);

			logFile.setLevel(Level.ALL);
			//Setting the log file format as  text
			logFile.setFormatter(sf);

			logger.addHandler(logFile);

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	
	
	

}
