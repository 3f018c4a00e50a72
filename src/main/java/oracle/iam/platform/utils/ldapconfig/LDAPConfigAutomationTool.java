/*
 * Automates preparation and checking of a directory server used as an identity store. A
 * command-line run parses options into static fields, builds a parameter map from an install
 * properties file and the environment, and runs prepareIDStore. Callers can also invoke execute,
 * prepareIDStore or validate directly with their own map. The prepare and execute paths pass the
 * map through composeParams, which adds derived DNs, RDN values and defaults that later steps
 * read. Completion of the prepare step is stored as a "prepareidstore.complete" flag in a
 * properties file under the home directory, and validate reads that flag to choose which checks
 * apply.
 */
package oracle.iam.platform.utils.ldapconfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import javax.naming.InvalidNameException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;

import oracle.iam.platform.utils.ldapconfig.exception.ExecutionFailedException;
import oracle.iam.platform.utils.ldapconfig.exception.PrepareIdStoreFailedException;
import oracle.iam.platform.utils.ldapconfig.exception.PrepareIdStoreNotExecutedException;
import oracle.iam.platform.utils.ldapconfig.exception.ValidationFailedException;
import oracle.iam.platform.utils.ldapconfig.handler.IDSProfileHandler;
import oracle.iam.platform.utils.ldapconfig.handler.IDStoreConfigHandler;
import oracle.iam.platform.utils.ldapconfig.util.Constants;
import oracle.iam.platform.utils.ldapconfig.util.LDAPUtil;
import oracle.iam.platform.utils.ldapconfig.util.Utils;
import oracle.ldap.util.jndi.ConnectionUtil;

/**
 * Holds per-run state in instance fields, while command-line options live in static fields.
 * parseCmdLine must therefore run before processCommand so that the password file and verbose flag
 * are already set.
 */
public class LDAPConfigAutomationTool {
	/**
	 * Set by execute to the caller's map after secureParams has rewritten its password entries.
	 */
	private Map<String, Object> inputParams;
        /**
         * Directory type read from LDAP_TYPE after composeParams has normalized it, and used to
         * choose the prepare handler.
         */
        private String dirType;

	//These system ids are restricted for using here
	private Map<String, String> restrictedSysAdm = new HashMap<String, String>(4);

	/**
	 * Path relative to the home directory read from the environment in processCommand. It is built
	 * with File.separator so it matches the platform's path style.
	 */
	private String installPropertyFile = File.separator+"ldif"+File.separator+"prepareidstore" +
			                                 File.separator+"idstore-automate-install.properties";
	
        private static String logFile = null;
        private static String logLevel = null;
        private static String configFile = null;
        /**
         * Set only by the pwd_file option. When null, handleInputPassword skips the file and goes
         * straight to the interactive prompt.
         */
        private static String pwdFile = null;
        /**
         * Held as the text "true" or "false" and switched to "true" by the v option. composeParams
         * copies it into IS_VERBOSE, and prepareIDStore writes the completion flag only while it
         * is "false".
         */
        private static String isVerbose = "false";


	
	/**
	 * Constants match option text after one leading character is stripped, so "-prepareIDStore"
	 * maps to prepareIDStore and "-v" maps to v through valueOf.
	 */
	public enum Command {prepareIDStore, help, pwd_file, v};
	/**
	 * Registers the bind DNs that validate refuses, one per directory type.
	 */
	public LDAPConfigAutomationTool(){
		restrictedSysAdm.put("oid", "cn=orcladmin");
		restrictedSysAdm.put("oud", "cn=oudadmin");
		restrictedSysAdm.put("ODSEE","cn=Directory Manager");
	}
	
	    
	    /**
	     * This method will execute the task
	     * @param inParams Input parameters to LDAP Configuration task
	     * @throws ExecutionFailedException If the task execution is failed
	     */
	    public void execute(Map<String, Object> inParams)  throws ExecutionFailedException {
	    	// Password strings become char arrays and the UM_MODE and IS_NATIVE defaults are added
	    	// before composeParams derives the remaining keys.
	    	secureParams(inParams);
	    	inputParams = inParams;
	       try {
                   // composeParams mutates the same map that the profile handler receives, so the
                   // handler sees every derived key.
                   composeParams(inParams);
                   IDSProfileHandler profileHandler = new IDSProfileHandler(inParams);
	           // The profile must be created before it can be executed.
	           profileHandler.createProfile();
	           profileHandler.executeProfile();
	       } catch (Exception e ) {
	    	   // Any failure, including one from the handler, is logged and rethrown wrapped under
	    	   // code IAM-0079000.
	    	   __.LOGGER.log(Level.SEVERE, "IAM-0079000", e);
	    	   throw new ExecutionFailedException(e.getMessage(), 
                                                      Utils.createException(e, "IAM-0079000", new String[]{e.getMessage()}));
	       }
	    }
	    
	    
	    /**
	     * This Method is responsible for executing prepareIDStore Artifacts
	     * @param inParams
	     * @throws PrepareIdStoreFailedException
	     */
	    public void prepareIDStore(Map<String, Object> inParams)  throws PrepareIdStoreFailedException { 
	    	
	    	try{
                    composeParams(inParams);
	    	    
                // Read after composeParams, so the value is already normalized: "iplanet" becomes
                // "ODSEE", "active_directory" becomes "AD", and any other value is upper-cased.
                dirType = (String) inParams.get("LDAP_TYPE");

                    // Only processCommand sets this to "true". When the key is absent, or holds
                    // any other text, the map is treated as coming from a programmatic caller.
                    boolean isCmdExecution = (inParams.get("IS_COMMAND_EXECUTION") != null) ? ((String)inParams.get("IS_COMMAND_EXECUTION")).equalsIgnoreCase("true") : false;

				
			if(isCmdExecution){
			    // In command mode, each missing password is first looked up in the password file
			    // and then prompted for. The last argument is the prompt text; for example, an
			    // empty IDSTORE_WLSADMINUSER makes the prompt show "cn=weblogic".
			    handleInputPassword(inParams, pwdFile, "LDAP_PASSWD", (String) inParams.get("LDAP_DN"));
                            handleInputPassword(inParams, pwdFile, "LDAP_OIMADMINUSER_PASSWD", (String) inParams.get("LDAP_OIMADMINUSER"));
                            handleInputPassword(inParams, pwdFile, "IDSTORE_PWD_WEBLOGICADMINUSER", Utils.isEmpty((String)inParams.get("IDSTORE_WLSADMINUSER")) ? "cn=weblogic" :(String)inParams.get("IDSTORE_WLSADMINUSER"));
                            handleInputPassword(inParams, pwdFile, "IDSTORE_PWD_XELSYSADMINUSER", "xelsysadm");
			}else{
			    // Programmatic callers supply a single password, which is copied into the
			    // admin-user password and overwrites any value already stored under that key.
			    inParams.put("LDAP_OIMADMINUSER_PASSWD", (String)inParams.get("LDAP_PASSWD"));
			}
			
			
				// Binds with the supplied credentials and confirms that the search base exists
				// before anything is changed on the server.
				validatePrepareIDStoreParams(inParams);

				// When the flag is already true, the handler is skipped, so a rerun does not
				// repeat the directory changes.
				boolean prepareIDStoreDone = isPrepareIdStoreDone(inParams);
			
				if(!prepareIDStoreDone){
					IDStoreConfigHandler idHandler;
					// getHandler chooses the implementation for the normalized directory type.
					idHandler = IDStoreConfigHandler.getHandler(inParams, dirType);
					idHandler.prepareIDStore();
				}
			
				// Only command-line runs without -v persist the flag. Verbose runs and
				// programmatic calls leave the file untouched, so the prepare step runs again next
				// time. The whole file is read, one key is changed, and the whole map is written
				// back.
				if(isCmdExecution && isVerbose.equalsIgnoreCase("false")){
					Map<String, String> updateProperties = Utils.readProperties((String)inParams.get("ORACLE_HOME")+Constants.INSTALL_PROPERTIES_FILE);
		    	    updateProperties.put("prepareidstore.complete", "true");
		    	    Utils.updateProperties(updateProperties, (String)inParams.get("ORACLE_HOME")+Constants.INSTALL_PROPERTIES_FILE);
				}
			
		} catch (Exception e ) {
	    	   // Every failure on this path is logged and rethrown as
	    	   // PrepareIdStoreFailedException under code IAM-0079001.
	    	   __.LOGGER.log(Level.SEVERE, "IAM-0079001", e);
	    	   throw new PrepareIdStoreFailedException(e.getMessage(), 
                                                           Utils.createException(e, "IAM-0079001", new String[]{e.getMessage()}));
	       }
	    }
	    
	    /**
	     * Boolean.valueOf yields true only for "true" ignoring case, so a missing key, a null
	     * value or any other text counts as not done. An IOException from reading the file reaches
	     * the caller.
	     */
	    private boolean isPrepareIdStoreDone(Map<String, Object> inParams) throws IOException{
	    	boolean isPrepIdStoreDone = false;
	    	Properties p = new Properties();
	    	InputStream in = null;
	    	try {
                String prepIdStoreDoneStringVal = 
                    Utils.readProperty((String)inParams.get("ORACLE_HOME")+Constants.INSTALL_PROPERTIES_FILE, "prepareidstore.complete");
                isPrepIdStoreDone = Boolean.valueOf(prepIdStoreDoneStringVal);
	    	}catch (IOException e) {
	    		throw e;
	    	}finally{
	    		if(in != null){
	    			try{
	    				in.close();
	    			}catch (IOException e) {
	    				throw e;
				}
	    		}
	    	}
	    	return isPrepIdStoreDone;
	    }
	    
	    
	    
	    /**
	     * Command line parameter processing
	     * @param args Command line arguments
	     * @return command Command to be executed
	     * @throws Exception
	     */
	    private Command parseCmdLine(String[] args) throws Exception {
	        // The first argument is the command and every later argument is an option, applied as
	        // soon as it is parsed.
	        int pos = 0;
	        Command paramName = null;
	        String paramValue = null;
	        Command cmd = null;
	       try{
	        	// The command must carry one leading character, as in "-prepareIDStore". An empty
	        	// array or an unknown name lands in the outer catch.
	        	cmd = Command.valueOf(args[0].substring(1));
	       		for (int i = 1; i < args.length ; i++) {
	       			     try {
	       				     // Splits at the first '=' only, so the value may itself contain '='.
	       				     pos = args[i].indexOf('=');
	       		
	       			    if(pos < 0) { 
	       				    //no "=" in the arguments
	       		            paramName = Command.valueOf(args[i].substring(1)); 
	       			        paramValue = null; 
	       			    } else { 
	       			        // With '=', the name is everything before '=' and nothing is stripped.
	       			        // For example, "pwd_file=/tmp/p" gives pwd_file with value "/tmp/p".
	       			        paramName = Command.valueOf(args[i].substring(0, pos));
	       			        paramValue = args[i].substring(pos+1); 
	       			    } 
	       		    } catch (Exception e) { 
	       		        // An unknown option name is wrapped under code IAM-0079012 and then caught
	       		        // by the outer catch below.
	       		        throw Utils.createException(e, "IAM-0079012", new String[]{e.getMessage()}); 
	       		    }
	       		    handleCmdInputOption(paramName, paramValue);
	       		}
	        }catch(Exception e){
	    		// Any parse failure prints the usage message IAM-0079013 and exits with status 0,
	    		// so main never sees it.
	    		__.LOGGER.log(Level.SEVERE, Utils.getMessage("IAM-0079013"));
	    		System.exit(0);
	    		
	    	}
	         return cmd;
	    }
	    
	    /**
	     * Command line processing
	     * @param command Command to be processed
	     * @throws ValidationFailedException
	     * @throws PrepareIdStoreFailedException
	     */
	    private void processCommand(Command command) throws ValidationFailedException, PrepareIdStoreFailedException {
	    	// Both home-directory environment variables are required before any command runs.
	    	String oracleHome = System.getenv("ORACLE_HOME");
	    	String mwHome = System.getenv("MW_HOME");
	    	
	    	if(Utils.isEmpty(oracleHome) || Utils.isEmpty(mwHome)){
	    		String message = null;
	    		if(Utils.isEmpty(oracleHome)){
	    			message = "ORACLE_HOME";
	    		}
	    		if(Utils.isEmpty(mwHome)){
	    	    	// When both are missing, the two names are joined with no separator into one
	    	    	// message.
	    	    	message = (message == null) ? "MW_HOME" : message+"MW_HOME";
	    	    }
	    		throw new ValidationFailedException(message,
                                                       Utils.createException(null, "IAM-0079006",
																			 new String[]{message}));
	    	}
	    	switch(command){
	    	    case prepareIDStore: {
                        Map<String, Object> params = new HashMap<String, Object>();
                        try {
                            // Entries from the install properties file seed the map. A null result
                            // leaves the map empty rather than failing.
                            Map<String, String> installProps = Utils.readProperties(oracleHome + installPropertyFile);
                            if (installProps != null) {
                                for (Map.Entry<String, String> entry : installProps.entrySet()) {
                                    params.put(entry.getKey(), entry.getValue());
                                }
                            }
                        } catch (IOException e) {
                            // A failure to read the file is reported as a validation failure, not
                            // a prepare failure.
                            throw new ValidationFailedException(e.getMessage(), 
                                                                    Utils.createException(e, "IAM-0079001", new String[]{e.getMessage()}));
                        }
                        // These entries are added after the file entries, so they override any
                        // keys of the same name from the file.
                        params.put("ORACLE_HOME", oracleHome);
                        params.put("MW_HOME", mwHome);
						
                        // Marks command mode, which makes prepareIDStore prompt for passwords and
                        // persist the completion flag.
                        params.put("IS_COMMAND_EXECUTION", "true");
						
                        params.put("IS_VERBOSE", isVerbose);
						
						
	    	    		prepareIDStore(params);
	    	    		break;
	    	    	}
	    	    case help: {
	    	    	// Help prints the usage message and exits with status 0. System.exit does not
	    	    	// return, so control never falls through to the default case.
	    	    	__.LOGGER.log(Level.ALL, Utils.getMessage("IAM-0079013"));
	    	    	System.exit(0);
	    	    }
	    	    default:{
	    	    	// Any other first command, such as pwd_file or v, prints message IAM-0079019
	    	    	// and exits with status 0.
	    	    	__.LOGGER.log(Level.ALL, Utils.getMessage("IAM-0079019"));
	    	    	System.exit(0);
	    	    }
	    	}
	    }
	    

	    
	    /**
	     * This method validates the mandatory parameter for prepareIDStore
	     * @param params
	     * @throws PrepareIdStoreFailedException
	     */
	    private void validatePrepareIDStoreParams(Map<String, Object> params) throws PrepareIdStoreFailedException {
			
			try{
	    		// IS_LDAP_SECURE selects SSL inside LDAPUtil. A NamingException from binding or
	    		// searching is mapped below under code IAM-0079001.
	    		DirContext ctx = LDAPUtil.getDirContext((String)params.get("LDAP_HOST"), (String)params.get("LDAP_PORT"),
				        					(String)params.get("LDAP_DN"), (String)params.get("LDAP_PASSWD"), (String)params.get("IS_LDAP_SECURE"));
	    		
	    		// The filter "objectclass=*" matches any entry, so this only tests whether the
	    		// search base is present.
	    		boolean isDNExists = LDAPUtil.isDNExists(ctx, (String)params.get("LDAP_SEARCHBASE"), "objectclass=*");
	    		if(!isDNExists){
	    			throw new PrepareIdStoreFailedException(Utils.getMessage("IAM-0079016"), 
	    					Utils.createException(null, "IAM-0079016",new String[]{(String)params.get("LDAP_SEARCHBASE")}));
	    		}
	    	}catch (NamingException e) {
                    throw new PrepareIdStoreFailedException(e.getMessage(), 
                                                            Utils.createException(e, "IAM-0079001", new String[]{e.getMessage()}));
	    	}
	    	
	    	// After the server check, every map value is treated as a String, and any empty value
	    	// marks the input invalid.
	    	boolean isValid = true;
	    	
	    	StringBuffer message = new StringBuffer();
	    	for(Object param : params.values()){
	    		if(Utils.isEmpty((String)param)){
	    			isValid = false;
	    			message.append(" "+(String)param);
	    		}
	    	}
	    	if(!isValid){
	    		throw new PrepareIdStoreFailedException(message.toString(), 
                                                            Utils.createException(null, "IAM-0079001", new String[]{message.toString()}));
	    	}
	    }
	    
	    /**
	     * This method validates the input configuration
	     * @param params Map of parameter value
	     * @return true if all the configuration parameter is correct
	     * @throws ValidationFailedException
	     * @throws PrepareIdStoreNotExecutedException
	     */
        public boolean validate(Map<String, Object> params) throws ValidationFailedException, PrepareIdStoreNotExecutedException {
            // Every failing check throws, so whenever this method returns, it returns true.
            boolean isValid = true;
              
            DirContext context = null;
            
            String container = (String) params.get("LDAP_SEARCHBASE");
            String userContainer = (String) params.get("LDAP_USRSEARCHBASE");
            String roleContainer = (String) params.get("LDAP_GRPSEARCHBASE");
            String reserveContainer = (String) params.get("LDAP_RESERVEBASE");
            
            String ldapHost = (String) params.get("LDAP_HOST");
            String ldapPort = (String) params.get("LDAP_PORT");
            String ldapDN = (String) params.get("LDAP_DN");
            String ldapPass = (String) params.get("LDAP_PASSWD");
            String isSSL = (String) params.get("IS_LDAP_SECURE");
            
            // Connection parameters are checked first, with no network access needed.
            if (Utils.isEmpty(ldapHost) || Utils.isEmpty(ldapPort) || Utils.isEmpty(ldapDN) || Utils.isEmpty(ldapPass)) {
                isValid = false;
                ValidationFailedException e = 
                    new ValidationFailedException(Utils.getMessage("IAM-0079020"), 
                                                  Utils.createException(null, "IAM-0079014", new String[] { Utils.getMessage("IAM-0079020") }));
                __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                throw e;
            }
            // validate does not call composeParams, so the reserve base must already be present in
            // the map.
            if (Utils.isEmpty(container) || Utils.isEmpty(userContainer) || Utils.isEmpty(roleContainer) ||
                Utils.isEmpty(reserveContainer)) {
                isValid = false;
                ValidationFailedException e = 
                        new ValidationFailedException(Utils.getMessage("IAM-0079021"), 
                                                      Utils.createException(null, "IAM-0079014", new String[] { Utils.getMessage("IAM-0079021") }));
                __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                throw e;
            }
                
            try {
                
                
                //IF Directory is AD and prepare Id Store is not done, we should not proceed further
                if (!isPrepareIdStoreDone(params) && (((String) params.get("LDAP_TYPE")).equalsIgnoreCase("ACTIVE_DIRECTORY") ||
                    ((String) params.get("LDAP_TYPE")).equalsIgnoreCase("AD"))) {
                    __.LOGGER.log(Level.SEVERE, "IAM-0079023");
                    throw new ValidationFailedException(Utils.getMessage("IAM-0079023"), 
                                                            Utils.createException( null, "IAM-0079023", null));
                }
                
                
                StringBuffer errorMsg = new StringBuffer();
                
                // Uses the static helper below, and the finally block closes the context on every
                // path.
                context = getDirContext(ldapHost, ldapPort, ldapDN, ldapPass, isSSL);

                
                // A purely syntactic check with no server call. For example, base
                // "dc=example,dc=com" and user container "cn=Users,dc=example,dc=com" pass because
                // LdapName compares from the rightmost component.
                if (!isChildDN(container, userContainer)) {
                    isValid = false;
                    errorMsg.append("Base Container " + container + " does not contain User Container prefix " +
                                    userContainer + "\n");
                }
                if (!isChildDN(container, roleContainer)) {
                    isValid = false;
                    errorMsg.append("Base Container " + container + " does not contain Role Container prefix " +
                                    roleContainer + "\n");
                }
                if (!isChildDN(container, reserveContainer)) {
                    isValid = false;
                    errorMsg.append("Base Container " + container + " does not contain Reserve Container prefix " +
                                    reserveContainer + "\n");
                }
                // All three prefix errors are collected and reported together before any search is
                // made.
                if(!isValid){
                    ValidationFailedException e =  new ValidationFailedException(errorMsg.toString(), 
                                                                                 Utils.createException( null, "IAM-0079014", new String[] { errorMsg.toString() }));
                    __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                    throw  e;
                }
                


                
                // After the prepare step, the containers themselves must exist.
                if (isPrepareIdStoreDone(params)) {
                    if (!isDNExists(context, container, "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("LDAP Base Container:" + container + " does not exist\n");
                    }
                    if (!isDNExists(context, userContainer, "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("LDAP User Container:" + userContainer + " does not exist\n");
                    }
                    if (!isDNExists(context, roleContainer, "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("LDAP Role Container:" + roleContainer + " does not exist\n");
                    }
                    if (!isDNExists(context, reserveContainer, "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("LDAP Reservation Container:" + reserveContainer + " does not exist\n");
                    }
                } else {
                    
                    // Before the prepare step, only the parent of each container must exist.
                    // getPrefix(size-1) drops the leftmost RDN, so "cn=Users,dc=example,dc=com"
                    // becomes "dc=example,dc=com".
                    String userContainerPrefix =
                    (new LdapName(userContainer)).getPrefix((new LdapName(userContainer)).size() - 1).toString();
                    String roleContainerPrefix =
                    (new LdapName(roleContainer)).getPrefix((new LdapName(roleContainer)).size() - 1).toString();
                    String reserveContainerPrefix =
                    (new LdapName(reserveContainer)).getPrefix((new LdapName(reserveContainer)).size() - 1).toString();
                    
                    if (!isDNExists(context, (String) params.get("LDAP_SEARCHBASE"), "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("LDAP Base Container:" + container + " does not exist\n");
                    }
                    // A parent equal to the base, compared ignoring case, was already searched
                    // above, so it is not searched again.
                    if ( !(userContainerPrefix.equalsIgnoreCase(container)) && !isDNExists(context, userContainerPrefix, "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("The base of LDAP User Container:" + userContainerPrefix + " does not exist\n");
                    }
                    if ( !(roleContainerPrefix.equalsIgnoreCase(container)) && !isDNExists(context, roleContainerPrefix, "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("The base of LDAP Role Container:" + roleContainerPrefix + " does not exist\n");
                    }
                    if ( !(reserveContainerPrefix.equalsIgnoreCase(container)) && !isDNExists(context, reserveContainerPrefix, "objectclass=*")) {
                        isValid = false;
                        errorMsg.append("The base of LDAP Reservation Container:" + reserveContainerPrefix + " does not exist\n");
                    }
                }
                
                if(!isValid){
                    // A non-empty message reports the specific containers; otherwise the generic
                    // message IAM-0079022 is used.
                    if(!errorMsg.toString().equals("")){
                        ValidationFailedException e =  new ValidationFailedException(errorMsg.toString(), 
                                                                                     Utils.createException( null, "IAM-0079014", new String[] { errorMsg.toString() }));
                        __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                        throw e;
                    }else{
                        ValidationFailedException e =  new ValidationFailedException(Utils.getMessage("IAM-0079022"), 
                                                                                     Utils.createException( null, "IAM-0079014", new String[] { Utils.getMessage("IAM-0079022") }));
                        __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                        throw e;
                    }
                }
                
                // The order matters: not prepared and a system admin gives IAM-0079002, not
                // prepared alone gives IAM-0079003, and prepared but a system admin gives
                // IAM-0079004 as a validation failure.
                if (!isPrepareIdStoreDone(params) && isSystemAdmin(params)) {
                    isValid = false;
                    __.LOGGER.log(Level.SEVERE, "IAM-0079002");
                    throw new PrepareIdStoreNotExecutedException(Utils.getMessage("IAM-0079002"), 
                                                                     Utils.createException( null, "IAM-0079002", null));
                }
                
                if (!isPrepareIdStoreDone(params)) {
                    isValid = false;
                    __.LOGGER.log(Level.SEVERE, "IAM-0079003");
                    throw new PrepareIdStoreNotExecutedException(Utils.getMessage("IAM-0079003"), 
                                                                     Utils.createException( null, "IAM-0079003", null));
                }
                if (isSystemAdmin(params)) {
                    isValid = false;
                    __.LOGGER.log(Level.SEVERE, "IAM-0079004");
                    throw new ValidationFailedException(Utils.getMessage("IAM-0079004"), 
                                                        Utils.createException( null, "IAM-0079004", null));
                }
                
            } catch (IOException e) {
                // IOException from reading the flag and NamingException from binding, searching or
                // LdapName parsing both map to code IAM-0079014.
                __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                throw new ValidationFailedException(e.getMessage(), 
                                                    Utils.createException(e, "IAM-0079014", new String[] { e.getMessage() }));
            } catch (NamingException e) {
                __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                throw new ValidationFailedException(e.getMessage(), 
                                                    Utils.createException(e, "IAM-0079014", new String[] { e.getMessage() }));
            } finally {
                // A failure to close is logged rather than thrown, so it cannot replace an
                // exception already in flight.
                if (context != null) {
                    try {
                        context.close();
                    } catch (NamingException e) {
                        __.LOGGER.log(Level.SEVERE, "IAM-0079014", e);
                    }
                }
            }
            return isValid;
        }
	    
	    /**
	     * Replace certain password parameter values with char arrays and
	     * set defaults for UM_MODE and IS_NATIVE
	     * @param params Map of parameter value
	     */
	    private void secureParams(Map<String, Object> params){
	    	// The value is replaced only when it is a String; an existing char array or any other
	    	// type is left as is.
	    	if(params.containsKey("LDAP_PASSWD")){
	    		Object val = params.get("LDAP_PASSWD");
	    		if(val instanceof String){
	    			char[] passwd = ((String)val).toCharArray();
	    			params.remove("LDAP_PASSWD");
	    			params.put("LDAP_PASSWD", passwd);
	    		}
	    	}
	    	
	    	if(params.containsKey("WLS_PASSWD")){
	    		Object val = params.get("WLS_PASSWD");
	    		if(val instanceof String){
	    			char[] passwd = ((String)val).toCharArray();
	    			params.remove("WLS_PASSWD");
	    			params.put("WLS_PASSWD", passwd);
	    		}
	    	}
	    	
	    	// The defaults apply only when the key is absent; a key that is present with a null
	    	// value is left as is.
	    	if(!params.containsKey("UM_MODE")){
	    		params.put("UM_MODE", "oracle");
	    	}
	    	
	    	if(!params.containsKey("IS_NATIVE")){
	    		params.put("IS_NATIVE", "true");
	    	}
	    }
	    
	    /**
	     * Exits with status 0 on success and status 1 when processCommand throws. Parse failures
	     * have already exited with status 0 inside parseCmdLine.
	     */
	    public static void main(String args[]){
	    	try{
	    		LDAPConfigAutomationTool tool = new LDAPConfigAutomationTool();
	    		Command cmd = tool.parseCmdLine(args);
	            tool.processCommand(cmd);
	            __.LOGGER.log(Level.ALL, "LDAP Configuration Completed Successfully");
	            System.exit(0);
	    	}catch(Exception e){
	    		__.LOGGER.log(Level.SEVERE, Utils.getMessage("IAM-0079000"),e.getMessage());
	    		System.exit(1);
	    	}
	    }
	    
	    /**
	     * Returns true only when LDAP_TYPE matches a key and LDAP_DN equals that key's DN, both
	     * compared ignoring case. The comparison is on literal text, so "cn= orcladmin" with a
	     * space does not match.
	     */
	    private boolean isSystemAdmin(Map<String, Object> params){
	    	String ldapDN = (String)params.get("LDAP_DN");
	    	String dirType = (String)params.get("LDAP_TYPE");
	    	for(Map.Entry<String, String> entry : restrictedSysAdm.entrySet()){
	    		if(dirType.equalsIgnoreCase(entry.getKey())){
	    			if(ldapDN.equalsIgnoreCase(entry.getValue())){
	    				return true;
	    			}
	    		}
	    	}
	    	return false;
	    }
	    
	    private void composeParams(Map<String, Object> params) throws InvalidNameException {
	        
	        
	        // Fills the key when it is absent or null, using the RDN value of the matching search
	        // base.
	        if(!params.containsKey("USR_CN") || params.get("USR_CN") == null ){
	        	params.put("USR_CN", LDAPUtil.getRDNValue((String)params.get("LDAP_USRSEARCHBASE")));
	        }
	        if(!params.containsKey("GRP_CN") || params.get("GRP_CN") == null){
	        	params.put("GRP_CN", LDAPUtil.getRDNValue((String)params.get("LDAP_GRPSEARCHBASE")));
	        }
	        
	        // The default reserve base is "<attr>=Reserve,<search base>", where attr defaults to
	        // cn. For example, "dc=example,dc=com" gives "cn=Reserve,dc=example,dc=com".
	        if(params.get("LDAP_RESERVEBASE") == null){
	        	StringBuffer reserveBase = new StringBuffer();
	        	if(params.get("LDAP_USERNAMEATTRIBUTE") != null){
	    			reserveBase.append((String)params.get("LDAP_USERNAMEATTRIBUTE"));
	    		}else{
	    			reserveBase.append("cn");
	    		}
	    		reserveBase.append("=");
	    		reserveBase.append("Reserve");
	    		reserveBase.append(",");
	        	reserveBase.append((String)params.get("LDAP_SEARCHBASE"));
	        	params.put("LDAP_RESERVEBASE", reserveBase.toString());
	        }
	        
	        // Derived after the reserve-base default above, so the base it reads from is already
	        // set.
	        if(!params.containsKey("RESERVE_CN") || params.get("RESERVE_CN") == null){
	        	params.put("RESERVE_CN", LDAPUtil.getRDNValue((String)params.get("LDAP_RESERVEBASE")));
	        }
	        
	        // Built the same way as the reserve base, using "systemIDs" as the RDN value.
	        if(params.get("LDAP_SYSTEMIDBASE") == null){
	        	
	        	StringBuffer systemIDBase = new StringBuffer();
	        	if(params.get("LDAP_USERNAMEATTRIBUTE") != null){
	        		systemIDBase.append((String)params.get("LDAP_USERNAMEATTRIBUTE"));
	    		}else{
	    			systemIDBase.append("cn");
	    		}
	        	systemIDBase.append("=");
	        	systemIDBase.append("systemIDs");
	        	systemIDBase.append(",");
	        	systemIDBase.append((String)params.get("LDAP_SEARCHBASE"));
	        	params.put("LDAP_SYSTEMIDBASE", systemIDBase.toString());
	        }
	        
	        // Always overwritten, unlike USR_CN and GRP_CN, which keep any value the caller
	        // supplied.
	        params.put("LDAP_SYSTEMID_CN", LDAPUtil.getRDNValue((String)params.get("LDAP_SYSTEMIDBASE")));
	    
	        String oimAdminUser = ((params.get("LDAP_OIMADMINUSER") != null) ? (String)params.get("LDAP_OIMADMINUSER") :  "oimLDAP");
	        // A value with '=' after its first character is treated as a DN and replaced by what
	        // LDAPUtil.getRDN returns for it. Otherwise the value is prefixed, so the default
	        // "oimLDAP" becomes "cn=oimLDAP"; a value starting with '=' takes this prefix branch.
	        if(oimAdminUser.indexOf('=') > 0){
	        	oimAdminUser = LDAPUtil.getRDN(oimAdminUser);
	        } else {
	    		StringBuffer oimAdminUserBfr = new StringBuffer();
	    		if(params.get("LDAP_USERNAMEATTRIBUTE") != null){
	    			oimAdminUserBfr.append((String)params.get("LDAP_USERNAMEATTRIBUTE"));
	    		}else{
	    			oimAdminUserBfr.append("cn");
	    		}
	    		oimAdminUserBfr.append("=");
	    		oimAdminUserBfr.append(oimAdminUser);
	    		
	    		oimAdminUser = oimAdminUserBfr.toString();
	    	}
	        params.put("LDAP_OIMADMINUSER", oimAdminUser);
	        
	        // Derived from the stored RDN form, whichever branch produced it.
	        params.put("LDAP_OIMADMINUSER_CN", LDAPUtil.getRDNValue(oimAdminUser));
	        
	        String oimAdminGroup =  ((params.get("LDAP_OIMADMINGROUP") != null) ? (String)params.get("LDAP_OIMADMINGROUP") : "OIMAdministrators");
	        // The group gets the same treatment as the user, also prefixed with the username
	        // attribute, so the default becomes "cn=OIMAdministrators".
	        if(oimAdminGroup.indexOf('=') > 0){
		         oimAdminGroup = LDAPUtil.getRDN(oimAdminGroup);
	    	} else {
	    		StringBuffer oimAdminGroupBfr = new StringBuffer();
	    		if(params.get("LDAP_USERNAMEATTRIBUTE") != null){
	    			oimAdminGroupBfr.append((String)params.get("LDAP_USERNAMEATTRIBUTE"));
	    		}else{
	    			oimAdminGroupBfr.append("cn");
	    		}
	    		oimAdminGroupBfr.append("=");
	    		oimAdminGroupBfr.append(oimAdminGroup);
	    		
	    		oimAdminGroup = oimAdminGroupBfr.toString();
	    	}
	        params.put("LDAP_OIMADMINGROUP" ,oimAdminGroup);
	        
	        params.put("LDAP_OIMADMINGROUP_CN", LDAPUtil.getRDNValue(oimAdminGroup));
	        
	        if(params.get("LDAP_TYPE") != null ){
	        	String dirType = (String) params.get("LDAP_TYPE");
	        	// The type is upper-cased first, and the two aliases then overwrite it. For
	        	// example, "iplanet" becomes "IPLANET" and then "ODSEE".
	        	params.put("LDAP_TYPE", dirType.toUpperCase());
	        	if(dirType.equalsIgnoreCase("IPLANET")){
	        		params.put("LDAP_TYPE", "ODSEE");
	        	}
	        	if(dirType.equalsIgnoreCase("ACTIVE_DIRECTORY")){
	        		params.put("LDAP_TYPE", "AD");
	        	}
	        }
	       if(params.get("LDAP_SEARCHBASE") == null){
	    	   params.put("LDAP_SEARCHBASE", "dc=oracle,dc=com");
	       }
	       
	       // Any value other than "true", ignoring case, becomes "false", so later comparisons see
	       // only two values.
	       if(params.get("IS_LDAP_SECURE") == null || !((String)params.get("IS_LDAP_SECURE")).equalsIgnoreCase("true")){
	    	   params.put("IS_LDAP_SECURE", "false");
	       }
	       // Always reset from the static flag, which overrides any IS_VERBOSE value already in
	       // the map.
	       params.put("IS_VERBOSE", isVerbose);
	    }
	    
	    private static void handleCmdInputOption(Command cmd, String value) throws Exception {
	    	// Only pwd_file and v are options. Any other command appearing after the first
	    	// argument prints usage and exits with status 0.
	    	switch (cmd) {
	            case pwd_file:{pwdFile = value; break;}
	            case v:{isVerbose = "true"; break;}
				
	            default:{System.out.println(Utils.getMessage("IAM-0079013"));System.exit(0);}
	        }
	    }
	    
        /**
         * Acts only when the parameter is absent or empty. The password file may fill the map
         * first, and the user is prompted only if the value is still empty afterwards.
         */
        private void handleInputPassword(Map<String, Object> inParams, String fileName, String paramName, 
                                         String promptMsg) throws Exception {
            if (!inParams.containsKey(paramName) || Utils.isEmpty((String)inParams.get(paramName))) {// this will execute only if the pwd is not passed
                if (fileName != null) {
                    // The file is read again on each call that finds its parameter empty, so a
                    // command-line run may read it up to four times.
                    Utils.readParamsFromCmdLineFile(fileName, inParams);
                }
                if (Utils.isEmpty((String)inParams.get(paramName))) {
                    inParams.put(paramName, Utils.getPasswordString(promptMsg));
                }
            }
        }
		
	    /**
	     * This is a utility method to check is the child is a valid
	     * DN of parent
	     * @param parent Parent DN
	     * @param child Child DN
	     * @return True if the given child is the DN of parent
	     * @throws NamingException
	     */
        @Deprecated
	    private static boolean isChildDN(String parent, String child) throws NamingException{
	        // A malformed DN throws InvalidNameException. A child equal to the parent also returns
	        // true, because a name starts with itself.
	        LdapName childDN = new LdapName(child);
	        LdapName parentDN = new LdapName(parent);
	        return childDN.startsWith(parentDN);
	    }
	     
	    
	    /**
	     * This is a utility method to verify is the given DN is available in the
	     * LDAP
	     * @param context LDAP Context
	     * @param base Base DN
	     * @param filter search filter
	     * @return True if the Base DN is available
	     * @throws NamingException
	     */
        @Deprecated
	    private static boolean isDNExists(DirContext context, String base, String filter) throws NamingException{
	        SearchControls controls = new SearchControls();
	        // Object scope searches only the base entry itself, never its children.
	        controls.setSearchScope(SearchControls.OBJECT_SCOPE);
	        try{
		        NamingEnumeration<SearchResult> namingEnum = context.search(base, filter, controls);
		        while(namingEnum.hasMore()){
		            SearchResult result = namingEnum.next();
		            // Compares parsed names, so differences in case or spacing that LdapName
		            // equality ignores do not cause a mismatch.
		            if((new LdapName(result.getNameInNamespace())).equals(new LdapName(base))){
		                return true;
		            }
		        }
	        }catch(NamingException e){
	        	// A "No Such Object" error (code 32) means the entry is absent and returns false;
	        	// any other error is rethrown.
	        	if(e.getMessage().contains("error code 32 - No Such Object")){
	        		return false;
	        	}
	        	throw e;
	        }
	        return false;
	    }
	    
	    /**
	     * This utility method will return the DirContext for the given
	     * configuration
	     * @param ldapServer LDAP Host
	     * @param ldapPort LDAP Port
	     * @param bindDN LDAP DN
	     * @param bindPass LDAP Password
	     * @param isSecured TRUE if SSL connection has to used
	     * @return DirContext for the given configuration
	     * @throws NamingException
	     */
	    @Deprecated
	    private static DirContext getDirContext(String ldapServer, String ldapPort, String bindDN, String bindPass, 
	                                            String isSecured) throws NamingException{
	        DirContext mDirCtx = null;
	        try{
	            // "true", ignoring case, selects an SSL connection; null or any other value uses
	            // the default connection.
	            if(isSecured != null && isSecured.equalsIgnoreCase("true")){
	               mDirCtx = ConnectionUtil.getSSLDirCtx(ldapServer, ldapPort, bindDN, bindPass);
	            } else{
	                 mDirCtx = ConnectionUtil.getDefaultDirCtx(ldapServer, ldapPort, bindDN, bindPass);

	            }
	        }catch(NamingException ne){
	            // A bind or connection failure reaches the caller unchanged.
	            throw ne;
	        }
	        return mDirCtx;
	      }
	}
