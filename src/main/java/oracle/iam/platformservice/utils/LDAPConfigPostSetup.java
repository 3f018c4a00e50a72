/*
 * Post-setup tool that connects to a directory and to the identity server's scheduler. It then
 * either triggers the LDAP full user create/update reconciliation job or stamps the other LDAP
 * jobs with a starting change number and enables them. main reads ldapconfig.props from the
 * directory given as the first argument, takes passwords from the arguments or the console, and
 * builds the object. The constructor opens the directory context, using direct LDAP when LDAPURL
 * is set and a libOVD configuration otherwise, and obtains the scheduler service that the later
 * methods use. main's finally block closes the context.
 */
package oracle.iam.platformservice.utils;

import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.core.ojdl.logging.ODLLogger;
import oracle.iam.platform.OIMClient;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.exception.SchedulerAccessDeniedException;
import oracle.iam.scheduler.exception.SchedulerException;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;

public class LDAPConfigPostSetup {

    /**
     * Directory context opened in the constructor; the changelog search uses it and main closes
     * it.
     */
    private DirContext ctx;
    private SchedulerService schService;
    /**
     * Base entry for the changelog search. The constructor changes it to the empty name when the
     * root entry's orcldirectoryversion value contains "OID".
     */
    private String chglogSearchBase = "cn=changelog";
    private static ODLLogger logger = ODLLogger.getLogger("LDAPConfigPostSetup");

    public static void main(String[] args) {
	LDAPConfigPostSetup object = null;
	try {
	    String fileLoc = null;
	    // System.exit ends the JVM, so fileLoc is set whenever execution continues past this
	    // check.
	    if (args.length < 1) {
		System.out.println("Usage: LDAPConfigPostSetup <location of ldapconfig.props file>");
		System.exit(1);
	    } else
		fileLoc = args[0];
	    
	    Properties ldapProps = new Properties();
	    FileInputStream fis;
	    try {
		// The given directory and the fixed file name ldapconfig.props are joined with a slash. A
		// missing file prints usage and exits; other read errors reach the outer catch.
		fis = new FileInputStream(new File(fileLoc + "/ldapconfig.props"));
		ldapProps.load(fis);
		fis.close();
	    } catch (FileNotFoundException fne) {
		System.out.println("Usage: LDAPConfigPostSetup <location of ldapconfig.props file>");
		System.exit(1);
	    }
	    
	    String ldapAdminUserName = ldapProps.getProperty("LDAPAdminUsername");
	    String oimProviderURL = ldapProps.getProperty("OIMProviderURL");
	    String ldapURL = ldapProps.getProperty("LDAPURL");
	    String appServer = ldapProps.getProperty("OIMServerType");
	    String providerURL = ldapProps.getProperty("LIBOVD_PATH_PARAM");
	    // Only the value TRUE, in any case, runs the full reconciliation; an absent key defaults
	    // to FALSE.
	    String runLDAPUserCreateFullReconJob = ldapProps.getProperty("RunLDAPUserCreateUpdateFullRecon", "FALSE");
	    // A non-empty ChangeLogNumber later replaces the changelog search in the directory.
	    String changelogNumber = ldapProps.getProperty("ChangeLogNumber",null);
	    char[] ldapAdminPwd = null;
	    char xelsysPassword[] = null;

	    // The meaning of the password arguments depends on LDAPURL. With it, args[1] is the LDAP
	    // admin password and args[2] the OIM admin password; without it, args[1] is the OIM admin
	    // password and no LDAP password is read.
	    if (args.length > 1) {
		if (ldapURL != null && ldapURL.length() > 0) {
		    ldapAdminPwd = args[1].toCharArray();
		    xelsysPassword = args[2].toCharArray();
		} else {
		    xelsysPassword = args[1].toCharArray();
		}
	    } else {
		// Without password arguments, passwords are read from the console without echo, and a
		// missing console ends the run.
		Console cons = System.console();
		if (cons == null) {
		    System.err.println("No console found so exiting...");
		    System.exit(1);
		}
		if (ldapURL != null && ldapURL.length() > 0) {
		    ldapAdminPwd = cons.readPassword("[%s]", "Enter LDAP admin password:");
		}
		xelsysPassword = cons.readPassword("[%s]", "Enter OIM admin password:");
	    }

	    // The constructor exits the JVM on any exception, so object is non-null once this returns.
	    object = new LDAPConfigPostSetup(appServer, ldapURL, ldapAdminUserName, ldapAdminPwd, oimProviderURL, xelsysPassword, providerURL);
	    if (runLDAPUserCreateFullReconJob.equalsIgnoreCase("TRUE")) {
		object.runLDAPUserCreateFullReconJob();
	    } else {
		object.updateLDAPSyncScheduleJobs(changelogNumber);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    logger.logp(Level.SEVERE, "LDAPConfigPostSetup", "main", "Exception occurred while running the LDAPConfigPostSetup - " + e);
	} finally {
	    // Closes the directory context whichever branch ran or failed; a failure to close is only
	    // printed.
	    if (object != null && object.getCtx() != null){
		try {
			object.getCtx().close();
		} catch (NamingException e) {
			e.printStackTrace();
		}
	    }
	}
    }

    /**
     * Opens the directory context, records the directory type, then logs into the server as
     * xelsysadm to obtain the scheduler service. Any exception is printed and logged, and ends the
     * JVM with status 1, so construction returns only after every step has completed.
     */
    public LDAPConfigPostSetup(String appServer, String ldapURL, String ldapUSR, char[] ldapPWD, String oimProviderURL, char[] xelsyPwd, String providerURL) {
	try {
	    Hashtable env = new Hashtable();

	    if (ldapURL != null && ldapURL.length() > 0) {
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapURL);
		env.put(Context.SECURITY_PRINCIPAL, ldapUSR);
		env.put(Context.SECURITY_CREDENTIALS, new String(ldapPWD));

		ctx = new InitialDirContext(env);

		// A base-object search on the empty name reads orcldirectoryversion from the root entry to
		// identify the directory server. If the value contains "OID", the changelog base becomes
		// the empty name; otherwise it stays cn=changelog.
		String[] retAttrs = new String[]{"orcldirectoryversion"};

		SearchControls sCntrl = new SearchControls();
		sCntrl.setReturningAttributes(retAttrs);
		sCntrl.setSearchScope(SearchControls.OBJECT_SCOPE);
		NamingEnumeration ans = ctx.search("", "(objectclass=*)", sCntrl);

		if (ans.hasMoreElements()) {
		    SearchResult srchRes = (SearchResult) ans.nextElement();
		    Attributes attrs = srchRes.getAttributes();
		    Attribute attr = attrs.get("orcldirectoryversion");
		    if (attr != null) {
			String dirRes = (String) attr.get(0);
			if (dirRes != null && dirRes.contains("OID")) {
			    chglogSearchBase = "";
			}
			System.out.println("LDAP server is " + dirRes);

			logger.logp(Level.INFO, "LDAPConfigPostSetup", "LDAPConfigPostSetup", "LDAP server is " + dirRes);
		    }
		}
	    } else {
		logger.logp(Level.INFO, "LDAPConfigPostSetup", "LDAPConfigPostSetup", "Using libOVD for connection");
		
		
		// Without an LDAP URL, the context comes from the libOVD factory, and a non-empty
		// LIBOVD_PATH_PARAM path is prefixed with the file scheme to form the provider URL.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.ods.virtualization.jndi.OVDContextFactory");
		if (providerURL != null && providerURL.length() > 0) {
		    providerURL = "file://" + providerURL;
		}
		env.put(Context.PROVIDER_URL, providerURL);

		ctx = new InitialDirContext(env);

	    }
	    System.out.println("Obtained LDAP Connection.....");

	    env = new Hashtable();
	    env.put(Context.PROVIDER_URL, oimProviderURL);

	    // Only "was" or "wls", in any case, selects a context factory; any other value leaves the
	    // factory out of the environment.
	    if (appServer != null && appServer.equalsIgnoreCase("was"))
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
	    else if (appServer != null && appServer.equalsIgnoreCase("wls"))
		env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");

	    OIMClient clientPlatform = new OIMClient(env);
	    // The OIM login always uses the fixed account name xelsysadm with the password passed in
	    // from main.
	    clientPlatform.login("xelsysadm", xelsyPwd);
	    System.out.println("Authenticated with OIM Admin.....");
	    schService = clientPlatform.getService(SchedulerService.class);
	    System.out.println("Obtained Scheduler Service.....");
	} catch (Exception e) {
	    e.printStackTrace();
	    System.out.println("Unable to get either LDAP, OIM connection or LDAPSync is not enabled and reason is:" + e.getMessage());
	    logger.logp(Level.INFO, "LDAPConfigPostSetup", "LDAPConfigPostSetup", "Unable to get either LDAP, OIM connection or LDAPSync is not enabled and reason is:" + e);
	    
	    System.exit(1);
	}
    }

    public DirContext getCtx() {
	return ctx;
    }
    
    /**
     * Picks the starting change number and writes it into each matching LDAP job. The
     * ChangeLogNumber property wins. Otherwise lastchangenumber is read from the changelog base
     * entry. If the search returns no entry or the entry lacks the attribute, a severe warning is
     * printed and logged and the number stays 0.
     */
    private void updateLDAPSyncScheduleJobs(String changelogNumber) throws NamingException {

	String lastChangeNumber = "0";
	if(changelogNumber != null && changelogNumber.length() > 0){
	    lastChangeNumber = changelogNumber;
	} else {
		String[] chglogAttrs = new String[]{"lastchangenumber"};

		SearchControls sCntl = new SearchControls();
		sCntl.setSearchScope(SearchControls.OBJECT_SCOPE);
		sCntl.setReturningAttributes(chglogAttrs);
		String filter = "(objectclass=*)";

		logger.logp(Level.INFO, "LDAPConfigPostSetup", "updateLDAPSyncScheduleJobs", "Doing an ldapsearch on " + chglogSearchBase + " with filter = " + filter + " and return attrs = " + Arrays.asList(chglogAttrs));

		NamingEnumeration answer = ctx.search(chglogSearchBase, filter, sCntl);
		logger.logp(Level.INFO, "LDAPConfigPostSetup", "updateLDAPSyncScheduleJobs", "Search returned results? " + answer.hasMoreElements());
		if (answer.hasMoreElements()) {
		    SearchResult result = (SearchResult) answer.nextElement();
		    Attributes attrs = result.getAttributes();

		    System.out.println("----------------------------------");
		    System.out.println("Following attributes were returned by changelog search:");
		    // All returned attribute names are printed and logged so that a missing
		    // lastchangenumber can be diagnosed from the output.
		    NamingEnumeration<Attribute> attrsEnum = (NamingEnumeration<Attribute>) attrs.getAll();
		    List<String> attrNames = new ArrayList<>();
		    while(attrsEnum.hasMoreElements()){
			Attribute attr = attrsEnum.nextElement();
			System.out.println(attr.getID());
			attrNames.add(attr.getID());
		    }
		    logger.logp(Level.INFO, "LDAPConfigPostSetup", "updateLDAPSyncScheduleJobs", "Following attributes were returned by changelog search:" + attrNames);
		    System.out.println("----------------------------------");
		    Attribute attr = attrs.get("lastchangenumber");

		    if (attr != null) {
			// Takes a single value of the attribute as the change number string.
			lastChangeNumber = (String) attr.get();
		    } else {
			System.out.println("\n*****************************************************************************************");
			System.out.println("SEVERE:  ChangelogNumber could not be retrieved from LDAP. No values returned for lastchangenumber");
			System.out.println("SEVERE:  Jobs will be updated with default value: '0'");
			System.out.println("*****************************************************************************************\n");
			logger.logp(Level.SEVERE, "LDAPConfigPostSetup", "updateLDAPSyncScheduleJobs", "No values returned for lastchangenumber. Jobs will be updated with default value " + lastChangeNumber);
		    }
		} else {
		    System.out.println("\n*****************************************************************************************");
		    System.out.println("SEVERE:  ChangelogNumber could not be retrieved from LDAP. No results returned while querying " + chglogSearchBase);
		    System.out.println("SEVERE:  Jobs updated with default value: '0'");
		    System.out.println("*****************************************************************************************\n");
		    logger.logp(Level.SEVERE, "LDAPConfigPostSetup", "updateLDAPSyncScheduleJobs", "No results returned while querying " + chglogSearchBase + ". Jobs will be updated with default value " + lastChangeNumber);
		}
	}
	try {
	    // Fetches jobs whose names match LDAP*, then skips any name containing Full or Sync. For
	    // example, "LDAP User Create and Update Full Reconciliation" is skipped, and every
	    // remaining job gets the number and is enabled.
	    JobDetails[] details = schService.getJobDetails("LDAP*");
	    for (int i = 0; i < details.length; i++) {
		String name = details[i].getName();
		if (!(name.contains("Full") || name.contains("Sync"))) {
		    updateChangeNumberandEnableJob(details[i], lastChangeNumber);
		}
	    }
	    System.out.println("Successfully Enabled Changelog based Reconciliation schedule jobs.\n" 
		  + "Successfully Updated Changelog based Reconciliation schedule jobs with last change number : " +lastChangeNumber);
	    logger.logp(Level.SEVERE, "LDAPConfigPostSetup", "updateLDAPSyncScheduleJobs", "Successfully Enabled Changelog based Reconciliation schedule jobs.\n" 
		  + "Successfully Updated Changelog based Reconciliation schedule jobs with last change number : " +lastChangeNumber);
	} catch (Exception e) {
	    // A failure on one job ends the loop; jobs already saved keep their updates, and the error
	    // is only printed and logged.
	    e.printStackTrace();
	    logger.logp(Level.SEVERE, "LDAPConfigPostSetup", "updateLDAPSyncScheduleJobs", ""+e);
	}
    }

    /**
     * Starts the named full reconciliation job immediately. Scheduler errors are printed and not
     * propagated, so main still finishes normally.
     */
    private void runLDAPUserCreateFullReconJob() {
	try {
	    schService.triggerNow("LDAP User Create and Update Full Reconciliation");
	    System.out.println("Successfully triggered LDAP User Create and Upda te Full Reconciliation job ");
	} catch (SchedulerException e) {
	    e.printStackTrace();
	} catch (SchedulerAccessDeniedException e) {
	    e.printStackTrace();
	} catch (Exception e) {
	    e.printStackTrace();
	}

    }

    /**
     * Marks the job enabled, puts a Last Change Number parameter into its attribute map, and saves
     * the job through the scheduler. When the job has no attribute map, only the enabled flag is
     * saved.
     */
    private void updateChangeNumberandEnableJob(JobDetails job, String number) throws Exception {
	HashMap params = job.getAttributes();
	JobParameter jobParam = new JobParameter();

	job.setTaskStatus(true);

	jobParam.setName("Last Change Number");
	jobParam.setValue(String.valueOf(number));
	if (params != null) {
	    params.put("Last Change Number", jobParam);
	}

	schService.updateJob(job);
    }
}
