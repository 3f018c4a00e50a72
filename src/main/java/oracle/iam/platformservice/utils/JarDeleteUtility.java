/*
 * Command-line tool that gathers JAR names with their types and asks the platform utilities
 * service to delete them from the server database. With arguments it parses credentials,
 * connection settings and type flags without prompting; with none it prompts on the console for
 * credentials, connection details and each JAR. Both paths fill the static jarElement set, which
 * getJarDetails adds to and getJarElements returns. Each path then logs in through OIMClient and
 * passes that set to deleteJars.
 */
package oracle.iam.platformservice.utils;

import java.io.Console;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.platform.OIMClient;
import oracle.iam.platformservice.api.PlatformUtilsService;
import oracle.iam.platformservice.vo.JarElement;

/**
 * Utility that deletes JARs stored in the OIM database.
 */
public class JarDeleteUtility {

    /**
     * Shared by the argument parser and the interactive prompts; because it is static, entries
     * added through any instance land in the same set for the whole run.
     */
    private static Set<JarElement> jarElement = new HashSet<JarElement>();
    

    /**
     * Asks for one JAR, then keeps asking while the answer is y in any case; any other answer ends
     * the loop. The set is returned either way, and an empty set is only logged as severe.
     */
    public Set<JarElement> getJarElements() {
	Console cons = System.console();
	getJarDetails();
	while (true) {
	    String jarresponse = cons.readLine("%s", "Do u want to delete more jars [y/n] :");
	    if (jarresponse.equalsIgnoreCase("y"))
		getJarDetails();
	    else
		break;
	}
	if (!jarElement.isEmpty()) {
	    return jarElement;
	} else {
	    oracle.iam.platform.auth.client.__.LOGGER.log(Level.SEVERE, "IAM-1070015");
	}
	return jarElement;
    }

    /**
     * Prompts for a type number from 1 to 4 and a JAR name, then adds a JarElement with the
     * matching type label and the trimmed name. An empty name is logged and nothing is added. A
     * type outside 1 to 4 is logged and also reaches the final else branch, so nothing is added. A
     * non-numeric entry makes parseInt throw NumberFormatException to the caller.
     */
    public void getJarDetails() {
	Console cons = System.console();
	String typeString = cons.readLine("%s", "Enter the jar type \n 1.JavaTasks \n 2.ScheduleTask \n 3.ThirdParty \n 4.ICFBundle \n");
	if(typeString == null){
	    oracle.iam.platform.auth.client.__.LOGGER.log(Level.SEVERE, "IAM-1070017");
	}
	int type = Integer.parseInt(typeString);
	if ((type < 1) || (type > 4)) {
	    oracle.iam.platform.auth.client.__.LOGGER.log(Level.SEVERE, "IAM-1070018");
	}
	String jarName  = cons.readLine("%s", "Enter the name of jar to be deleted from DB :\n");
	if (jarName != null && !jarName.isEmpty()) {
	    if (type == 1) {
		JarElement elem = new JarElement();
		elem.type = "JavaTasks";
		// Trimmed so spaces typed around the name at the prompt are not stored.
		elem.name = jarName.trim();
		jarElement.add(elem);
	    } else if (type == 2) {
		JarElement elem = new JarElement();
		elem.type = "ScheduleTask";
		elem.name = jarName.trim();
		jarElement.add(elem);
	    } else if (type == 3) {
		JarElement elem = new JarElement();
		elem.type = "ThirdParty";
		elem.name = jarName.trim();
		jarElement.add(elem);
	    } else if (type == 4) {
		JarElement elem = new JarElement();
		elem.type = "ICFBundle";
		elem.name = jarName.trim();
		jarElement.add(elem);
	    } else {
		oracle.iam.platform.auth.client.__.LOGGER.log(Level.SEVERE, "IAM-1070009");
	    }
	} else {
	    oracle.iam.platform.auth.client.__.LOGGER.log(Level.SEVERE, "IAM-1070033");
	}
    }

    /**
     * Entry point: any argument selects the prompt-free path, and no arguments selects the
     * interactive path. Both paths finish with a single deleteJars call.
     */
    public static void main(String[] args) throws Exception {

	try {
	    String username = "";
	    String serverURL = "t3://localhost:7001";
	    String ctxFactory = "weblogic.jndi.WLInitialContextFactory";
	    String jarType = "";
	    String jarName = "";
	    boolean hasArgs = false;
	    boolean errorOccured = false;
	    String passwd = null;
	    char[] password = null;

	    // Each value-taking flag advances i to consume its value, so "-username admin" takes two
	    // slots. Flags are matched case-insensitively.
	    for (int i = 0; i < args.length; i++) {
		String arg = args[i];

		if (arg.equalsIgnoreCase("-username")) {
		    i++;
		    username = args[i];
		} else if (arg.equalsIgnoreCase("-password")) {
		    i++;
		    passwd = args[i];
		} else if (arg.equalsIgnoreCase("-serverURL")) {
		    i++;
		    serverURL = args[i].trim();
		} else if (arg.equalsIgnoreCase("-ctxFactory")) {
		    i++;
		    ctxFactory = args[i].trim();
		} else if (arg.equalsIgnoreCase("-JavaTasks")) {
		    JarElement elem = new JarElement();
		    elem.type = "JavaTasks";
		    i++;
		    elem.name = args[i].trim();
		    jarElement.add(elem);
		} else if (arg.equalsIgnoreCase("-ScheduleTask")) {
		    JarElement elem = new JarElement();
		    elem.type = "ScheduleTask";
		    i++;
		    elem.name = args[i].trim();
		    jarElement.add(elem);
		} else if (arg.equalsIgnoreCase("-ThirdParty")) {
		    JarElement elem = new JarElement();
		    elem.type = "ThirdParty";
		    i++;
		    elem.name = args[i].trim();
		    jarElement.add(elem);
		} else if (arg.equalsIgnoreCase("-ICFBundle")) {
		    JarElement elem = new JarElement();
		    elem.type = "ICFBundle";
		    i++;
		    elem.name = args[i].trim();
		    jarElement.add(elem);
		} else if (arg.equalsIgnoreCase("-help") || arg.equalsIgnoreCase("-usage")) {
		    printUsage();
		    errorOccured = true;
		} else {
		    System.out.println("ERROR: parameter not understood.  Parameter entered: " + args[i]);
		    printUsage();
		    errorOccured = true;
		}
		// Set for any argument at all, so the interactive branch runs only for an empty argument
		// list.
		hasArgs = true;
	    }
	    if (!errorOccured) {
		if (!hasArgs) {
		    Console cons = System.console();
		    // Both loops repeat until a non-empty username and password are entered.
		    while (username == null || username.equals("")) {
			username = cons.readLine("[%s]", "Enter Xellerate admin username :");
		    }
		    while (password == null || password.length == 0) {
			password = cons.readPassword("[%s]", "Enter the admin password :");
		    }
		    serverURL = cons.readLine("[%s]",
			    "[Enter serverURL (Ex. t3://oimhostname:oimportno for weblogic or corbaloc:iiop:localhost:2801 for websphere)]:");
		    // Blank answers fall back to the same defaults that the argument path starts with.
		    if (serverURL == null || serverURL.equals("")) {
			serverURL = "t3://localhost:7001";
		    } else {
			serverURL = serverURL.trim();
		    }

		    ctxFactory = cons.readLine("[%s]",
			    "[Enter context (i.e.: weblogic.jndi.WLInitialContextFactory for weblogic or com.ibm.websphere.naming.WsnInitialContextFactory for websphere)]:");
		    if (ctxFactory == null || ctxFactory.equals("")) {
			ctxFactory = "weblogic.jndi.WLInitialContextFactory";
		    } else {
			ctxFactory = ctxFactory.trim();
		    }

		    Hashtable env = new Hashtable();
		    env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, ctxFactory);
		    env.put(javax.naming.Context.PROVIDER_URL, serverURL);

		    OIMClient oimClient = new OIMClient(env);
		    oimClient.login(username, password);
		    PlatformUtilsService utilsService = oimClient.getService(PlatformUtilsService.class);

		    JarDeleteUtility jars = new JarDeleteUtility();
		    // JARs are gathered only after the login call, so the user is prompted for them after
		    // connecting.
		    Set<JarElement> jarsToDelete = jars.getJarElements();
		    utilsService.deleteJars(jarsToDelete);

		    System.out.println("Delete jar executed successfully");
		} else {
		    Hashtable env = new Hashtable();
		    env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, ctxFactory);
		    env.put(javax.naming.Context.PROVIDER_URL, serverURL);

		    OIMClient oimClient = new OIMClient(env);
		    oimClient.login(username, passwd.toCharArray());
		    PlatformUtilsService utilsService = oimClient.getService(PlatformUtilsService.class);

		    // The set built from the type flags goes straight to deleteJars and may hold any mix
		    // of the four types.
		    utilsService.deleteJars(jarElement);
		    System.out.println("Delete jar executed successfully");
		}

	    }
	} catch (Exception e) {
	    // Any failure, including login or service errors, is printed with its stack trace rather
	    // than rethrown, so main returns normally.
	    System.out.println("Error occurred in performing the operation:");
	    e.printStackTrace();
	    System.out.println("Please check the server logs for details");
	}

    }

    /**
     * Printed for -help, for -usage and for unrecognised arguments.
     */
    private static void printUsage() {
	System.out
		.println("Usage: \n1. To delete a jar in the silent mode:\nDeleteJars.sh [-username <username>] [-password <password>] [-serverURL <t3://oimhost:oimport for weblogic or corbaloc:iiop:oimhost:oimport for websphere>] [-ctxFactory <weblogic.jndi.WLInitialContextFactory for weblogic or com.ibm.websphere.naming.WsnInitialContextFactory for websphere>] [-JavaTasks <Name of the Java Task Jar>] \n\n2. To delete multiple jars in the silent mode :\nDeleteJars.sh [-username <username>] [-password <password>] [-serverURL <t3://oimhost:oimport for weblogic or corbaloc:iiop:oimhost:oimport for websphere>] [-ctxFactory <weblogic.jndi.WLInitialContextFactory for weblogic or com.ibm.websphere.naming.WsnInitialContextFactory for websphere>] [-JavaTasks <Name of the Java Task Jar>] [-ScheduleTask <Name of the Schedule Task Jar>] [-ThirdParty <Name of the Third Party Jar>]  [-ICFBundle <Name of the ICF Bundle Jar>] \n\n");
    }

}
