/*
 * Interactive console tool that logs into a server through SilServiceUtil and then either lists
 * registered system IDs or walks the user through registering system types and their instances.
 * main always calls loginToServer first, which fills the shared static credentials and the
 * silService field that every later call uses. With the argument printRegistrationIDs it prints a
 * tab-separated table of registered systems. With no argument it checks for the home directory's
 * config file, asks y/n, then calls registerSystems followed by registerScomps. Each prompt loop
 * repeats only on unreadable or unrecognised answers.
 */
package oracle.iam.grc.sod;

import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.IOError;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.iam.grc.sod.api.SILService;
import oracle.iam.grc.sod.exception.SILDBException;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.grc.sod.exception.SILInfrastructureException;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.util.SilServiceUtil;
import oracle.iam.grc.sod.vo.LookupResultSet;

public class RegisterSIL {
    
    /**
     * Both home paths come from JVM system properties; if one is unset the field is null.
     */
    private static String SIL_HOME = System.getProperty("XL.SIL.Home.Dir");
    private static String OIM_HOME = System.getProperty("XL.HomeDir");
    private static String xmlFileName = "";
    private static String systemName = "";
    private static String password = "";
    private static String userName = "";
    private static String providerURL = "";
    private static String contextFactory = "";
    /**
     * Set once by loginToServer; every other static method depends on it being non-null.
     */
    private static SILService silService;
    
    /**
     * Login runs before any argument is checked, so even printRegistrationIDs requires valid
     * credentials and a reachable server.
     */
    public static void main(String[] args) throws SILRegistrationException,SILInfrastructureException {
        String choice = "";
        RegisterSIL.loginToServer();
        if (args.length > 0) {
            if (args[0].equalsIgnoreCase("printRegistrationIDs")) {
                RegisterSIL.printRegistrationIDs();
            } else {
                System.out.println("Passed Argument \'" + args[0] + "\' is incorrect.");
            }
        } else {
            // If XL.HomeDir is unset, OIM_HOME is null and the path starts with the text "null",
            // so the check fails and the program exits.
            if (!(new File(OIM_HOME + System.getProperty("file.separator") + "metadata" + System.getProperty("file.separator") + "db" + System.getProperty("file.separator") + "oim-config.xml").exists())) {
                System.out.println("\nEntered OIM home is not valid. Re-Enter the path in registration.bat/registration.sh.");
                System.exit(0);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            int count;
            // count is reset to 1 on each pass and set to 0 only for a null or unrecognised
            // answer, so count % 2 == 0 repeats the prompt only after bad input.
            do {
                count = 1;
                System.out.println("Do you want to proceed with registration? (y/n)");
                choice = "";
                try {
                    // On an IOException choice stays empty, which is neither y nor n, so the
                    // prompt is shown again.
                    choice = in.readLine();
                } catch (IOException e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
                if (choice != null) {
                    if (choice.equalsIgnoreCase("y")) {
                        xmlFileName = "Registration.xml";
                        try {
                            // registerSystems handles its own SILRegistrationException, so this
                            // catch reports failures from registerScomps; registerScomps runs even
                            // when registerSystems printed an error.
                            RegisterSIL.registerSystems();
                            silService.registerScomps();
                        } catch (SILRegistrationException sre) {
                            System.out.println(sre.getMessage());
                        }
                    } else {
                        if (choice.equalsIgnoreCase("n")) {
                            System.out.println("\nRegistration Process is aborted by the user....");
                        } else {
                            System.out.println("\nEntered choice is incorrect. \nEnter \'y\' if you want to proceed with registration and \n\'n\' if you want to abort the registration process.");
                            count = 0;
                        }
                    }
                } else {
                    System.out.println("\nEntered choice is incorrect. \nEnter \'y\' if you want to proceed with registration and \n\'n\' if you want to abort the registration process.");
                    count = 0;
                }
            } while (count % 2 == 0);
        }
    }


    /**
     * Reads four values from the system console in a fixed order: username, password, provider
     * URL, context factory. Any null or empty value ends the JVM with exit code 0. The URL and
     * factory are published as the system properties providerURL and naming.factory before the
     * service lookup.
     */
    private static void loginToServer(){
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Enter data related to login to OIM Server");
        Console cons = System.console();
        char[] pwd = null;

        try {
            // On an IOError userName keeps its previous value, which is empty at startup, so the
            // emptiness check below exits.
            userName = cons.readLine("[%s]","Enter the admin username:");
        } catch (IOError e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        if ((userName == null) || (userName.equals(""))) {
            System.out.println("Username is either null or empty");
            System.exit(0);
        }


        try {
            // readPassword does not echo the input; the raw char array is what is later handed to
            // getService, while the String copy is used only for the empty check.
            pwd = cons.readPassword("[%s]","Enter the admin password:");
            password = String.valueOf(pwd);
        } catch (IOError e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        if ((password == null) || (password.equals(""))) {
            System.out.println("Password is either null or empty");
            System.exit(0);
        }

        try {
            providerURL = cons.readLine("[%s]","Enter the service url : (i.e.: t3://oimhostname:oimportno or corbaloc:iiop:oimhostname:oim bootstrap port)");
        } catch (IOError e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        if ((providerURL == null) || (providerURL.equals(""))) {
            System.out.println("ProviderURL is either null or empty");
            System.exit(0);
        }else{
            System.setProperty("providerURL", providerURL);
        }

        try {
            contextFactory = cons.readLine("[%s]","Enter the Context Factory : (i.e.: weblogic.jndi.WLInitialContextFactory or com.ibm.websphere.naming.WsnInitialContextFactory)");
        } catch (IOError e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        if ((contextFactory == null) || (contextFactory.equals(""))) {
            System.out.println("Context Factory is either null or empty");
            System.exit(0);
        }else{
            System.setProperty("naming.factory", contextFactory);
        }        

        System.setProperty("xmlFileName", xmlFileName);
        try {
            // If getService throws, the stack trace is printed and the program ends.
            silService = SilServiceUtil.getService(userName, pwd);
        } catch (SILException sile) {
            sile.printStackTrace();
            System.out.println("Unable to obtain the SIL service");
            System.exit(0);
        }

    }

    
    /**
     * For each system type returned by the service, registers the type and then asks whether to
     * register one instance of it. Each element of getSystemTypeData is a list whose first entry
     * is a map with "type" and "name", and whose second entry is a list of parameter maps, each
     * carrying a "name".
     */
    public static void registerSystems() throws SILRegistrationException {
        long objectKey = 0L;
        try {

            List Registration = silService.getSystemTypeData();

            Iterator iter = Registration.iterator();
            while (iter.hasNext()) {

                List systemTypewithParameters = (ArrayList) iter.next();

                Iterator iter1 = systemTypewithParameters.iterator();

                // Consumes the first entry of the pair; the parameter list is read with a second
                // next() only when the user answers y.
                Map systemType = (Map)iter1.next();

                String sysType ="";

                String type = (String) systemType.get("type"); //Get the type

                String sysTypeName = "";

                sysTypeName = (String) systemType.get("name");


                // Only the exact strings "IdM System" and "SoD Engine" are kept; any other type,
                // such as "Directory", is registered as "Sod Source DataStore".
                if (type.equals("IdM System")) {
                    sysType = "IdM System";
                } else {
                       if (type.equals("SoD Engine"))
                         sysType = "SoD Engine";
                       else
                         sysType = "Sod Source DataStore";
                } 
                // The returned key links the instance registered below to this type.
                objectKey = silService.registerSystemType(sysType, sysTypeName); //Register the SystemType in to SIL
                int count;
                // Same retry scheme as in main: count becomes 0 only on null or invalid input, so
                // answering n moves on to the next type without registering an instance.
                do {
                    count = 1;
                    System.out.println("Register System Instance for type " + sysTypeName + " ?(y/n)");
                    InputStreamReader inRead = new InputStreamReader(System.in);
                    BufferedReader buffRead = new BufferedReader(inRead);
                    String flag = buffRead.readLine();
                    if (flag != null) {
                        if (flag.equalsIgnoreCase("y")) {
                            System.out.println("Provide instance name");
                            String instanceName = buffRead.readLine();
                            List parameters = (List) iter1.next();

                            int numberofparameters = parameters.size();

                            Map parametersMap = new HashMap();
                            // Prompts once per parameter, in list order, and stores the typed line
                            // under the parameter's name; a repeated name keeps only the last
                            // value entered.
                            for (int i = 0; i < numberofparameters; i++) {
                                Map parametersmap = (HashMap) parameters.get(i);
                                String name = (String) parametersmap.get("name");
                                System.out.println(name + ":");
                                InputStreamReader input = new InputStreamReader(System.in); 
                                BufferedReader bufRead = new BufferedReader(input); 
                                String value = bufRead.readLine();
                                // A null value is stored if input ends while reading a parameter.
                                parametersMap.put(name, value); 
                            }
                            // Exactly one instance per type can be registered in a single run,
                            // because the y branch leaves count at 1 and the loop ends.
                            silService.registerSystemContext(objectKey, instanceName, parametersMap); 
                        } else {
                            if (!flag.equalsIgnoreCase("n")) {
                                System.out.println("Invalid Input. Enter either \'Y\' or \'N\'");
                                count = 0;
                            }
                        }
                    } else {
                        System.out.println("Invalid Input. Enter either \'Y\' or \'N\'");
                        count = 0;
                    }
                } while (count % 2 == 0);
            }

        } catch (SILRegistrationException sre) {
            System.out.println(sre.getMessage());
            sre.printStackTrace();
        } catch (IOException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Prints one row per registered system, with its type name, instance name and key, separated
     * by tabs. A null result set prints an error line instead, and a SILDBException prints only
     * its message.
     */
    public static void printRegistrationIDs()
                                     throws SILInfrastructureException,
                                            SILRegistrationException {
        
        Object dataBase = null;
        HashMap sodSources = new HashMap();
          
            
        try {
            LookupResultSet result = silService.getSystemIds();
            if (result == null) {
                System.out.println("Error While retrieving the Registered System IDs");
            } else {
                List records = result.getRecords();
                System.out.println("-----------------------------------------------");
                System.out.println("System Type\tInstanace Name\tRegistration ID");                
                System.out.println("-----------------------------------------------");
                String systemTypeName;
                String systemInstanceName;
                String systemInstanceKey;               
                Iterator it1 = records.iterator();
                while (it1.hasNext()) {
                    // Each record is a map keyed by column name; the values are cast to String, so
                    // each column is expected to hold text.
                    Map record = (Map)it1.next();                
                    systemTypeName = (String) record.get("SIL_SYSTEM_TYPE_NAME");                 
                    systemInstanceName = (String) record.get("SIL_SYSTEM_NAME"); 
                    systemInstanceKey = (String) record.get("SIL_SYSTEM_KEY");
                    System.out.println(systemTypeName+"\t\t"+systemInstanceName+"\t\t"+systemInstanceKey);
                }
                                               
            }
        } catch (SILDBException sdb) {
            System.out.println(sdb.getMessage());
        }
    }
}
