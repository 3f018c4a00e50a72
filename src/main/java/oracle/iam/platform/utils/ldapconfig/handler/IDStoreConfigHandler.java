/*
 * Prepares a directory server as an identity store by loading LDIF files over one JNDI DirContext,
 * in an order that a concrete subclass's prepareIDStore sets. getHandler picks the subclass from a
 * type name, and each subclass constructor binds with initDirCtx. Every load goes through
 * loadLdifFile, which swaps named placeholders for values from inputParams and retries some LDAP
 * errors with errors ignored. The user and role steps share state through inputParams:
 * createWeblogicAdminUser and createWebLogicAdminGroup write derived keys that later steps read,
 * so addUsers must run before addRoles.
 */
package oracle.iam.platform.utils.ldapconfig.handler;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;

import oracle.iam.platform.utils.ldapconfig.exception.LdifLoadingException;
import oracle.iam.platform.utils.ldapconfig.exception.PrepareIdStoreFailedException;
import oracle.iam.platform.utils.ldapconfig.util.Constants;
import oracle.iam.platform.utils.ldapconfig.util.LDAPUtil;
import oracle.iam.platform.utils.ldapconfig.util.Utils;
import oracle.ldap.util.LDIFLoader;
import oracle.ldap.util.UtilException;

/**
 * Subclasses set inputParams, oracleHome and dirCtx in their constructors before any loading
 * method is called.
 */
public abstract class IDStoreConfigHandler {
	
	/**
	 * Read for connection, path and substitution values, and also written to: default and derived
	 * weblogic user and group keys are put back into this caller-supplied map.
	 */
	protected Map<String,Object> inputParams;
	protected LDIFLoader ldifLoader;
	/**
	 * Relative LDIF folder; subclasses append it to oracleHome and add their own type folder.
	 */
	protected String filePath = File.separator + "ldif" + File.separator + "prepareidstore" + File.separator;
	protected String oracleHome;
	protected DirContext dirCtx;
	/**
	 * Cleared when binding fails or yields no context; prepareIDStore refuses to run while it is
	 * false.
	 */
	protected boolean connect = true;
	protected Map<String,String> installProps;
	/**
	 * Attribute matched against the login name in every user search done by this class.
	 */
	protected String userLoginAttr = "uid";
	protected String userPasswdAttr = "userpassword";
	protected boolean isVerboseMode = false;
	
	public abstract void prepareIDStore() throws PrepareIdStoreFailedException;
	
	/**
	 * DirType.valueOf matches the exact constant name, so "oud" or an unknown name throws
	 * IllegalArgumentException and null throws NullPointerException. Each constructor binds to the
	 * directory, so a bind failure surfaces here as NamingException.
	 */
	public static IDStoreConfigHandler getHandler(Map<String,Object> params, String dirType) throws NamingException {
		DirType type = DirType.valueOf(dirType);
		switch(type) {
		case OID:
			return new OIDConfigHandler(params);
		case OUD:
			return new OUDConfigHandler(params);
		case ODSEE:
			return new ODSEEConfigHandler(params);
		case AD:
			return new ADConfigHandler(params);
		}
		return null;
	}
	
    private static enum DirType {
    	OID, OUD, ODSEE, AD
    }
    
    /**
     * The password may arrive as char[] or String and is turned into a String before binding. On
     * failure connect is cleared before the exception is rethrown, so a caller that catches it
     * still sees the handler as unusable.
     */
    protected void initDirCtx() throws NamingException {
    	
    	Object bindPwd = inputParams.get("LDAP_PASSWD");
    	if(bindPwd instanceof char[]) {
    		bindPwd = new String((char[])bindPwd);
    	}
    	
    	try {
    		dirCtx = LDAPUtil.getDirContext((String)inputParams.get("LDAP_HOST"),(String)inputParams.get("LDAP_PORT"),(String)inputParams.get("LDAP_DN"),(String)bindPwd,(String)inputParams.get("IS_LDAP_SECURE"));
		} catch (NamingException ne) {
			connect = false;
			throw ne;
		}
    }
    
    /**
     * In verbose mode the file name is only logged and nothing is sent to the directory. Otherwise
     * the loader replaces placeholders from substitutionVector and writes progress to standard
     * output.
     */
    protected void loadLdifFile(String fileName, Vector<String> substitutionVector, boolean ignoreError) throws LdifLoadingException {
    	if(isVerboseMode) {
    		__.LOGGER.log(Level.ALL, Utils.getMessage("IAM-0079015"), fileName);
    	} else {
			try {
				ldifLoader = new LDIFLoader(dirCtx, fileName, substitutionVector);
				ldifLoader.load(ignoreError, System.out);
			} catch (UtilException e) {
				// For example, a load with ignoreError false that hits code 68 is logged and the
				// same file is loaded again with ignoreError true; code 32 would instead become an
				// LdifLoadingException.
				int ldapErrorCode = e.getLDAPErrorCode();
				System.out.println("IDStoreConfigHandler::loadLdifFile::ldapErrorCode::"+ldapErrorCode);
				// 68 (entry already exists) and 20 (attribute or value exists) are retried ignoring errors
				if (ldapErrorCode == 68) {
					__.LOGGER.log(Level.INFO, e.getMessage());
					__.LOGGER.log(Level.INFO,
							"Loading with ignoreerror set to true");
					loadLdifFile(fileName, substitutionVector, true);
				} else if (ldapErrorCode != 20) {
					throw new LdifLoadingException(e.getMessage(), e);
				} else {
					__.LOGGER.log(Level.INFO, e.getMessage());
					__.LOGGER.log(Level.INFO,
							"Loading with ignoreerror set to true");
					loadLdifFile(fileName, substitutionVector, true);
				}

			}
    	}
    }
    
    /**
     * Reads the install properties file once under oracleHome and caches the map, so later calls
     * only look up the key; a read failure leaves the cache null and propagates IOException.
     */
    protected String getInstallProperty(String propName) throws IOException {
    	if (installProps == null)
    		installProps = Utils.readProperties(oracleHome + Constants.INSTALL_PROPERTIES_FILE);

    	return installProps.get(propName);
    }
    
    /**
     * Schema files load with no placeholders and with errors ignored, so definitions already
     * present do not stop the run.
     */
    protected void seedObjectClass(String fileName) throws LdifLoadingException {
    	System.out.println("Starting parent seedObjectClass");
    	loadLdifFile(fileName, new Vector<String>(), true);
    }
    
    protected void createAttributeIndexes(String fileName) throws LdifLoadingException {
    	loadLdifFile(fileName, new Vector<String>(), true);
    }
    
    /**
     * The vector holds pairs: each placeholder name is followed by its value, so this one holds
     * six pairs and twelve entries. A key missing from inputParams adds a null value.
     */
    protected void createContainers(String fileName) throws LdifLoadingException {
    	Vector<String> substitutionVector = new Vector<String>();
    	substitutionVector.add("LDAP_USRSEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_USRSEARCHBASE"));
    	substitutionVector.add("USR_CN");
    	substitutionVector.add((String)inputParams.get("USR_CN"));
    	substitutionVector.add("LDAP_GRPSEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_GRPSEARCHBASE"));
    	substitutionVector.add("GRP_CN");
    	substitutionVector.add((String)inputParams.get("GRP_CN"));
    	substitutionVector.add("LDAP_RESERVEBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_RESERVEBASE"));
    	substitutionVector.add("RESERVE_CN");
    	substitutionVector.add((String)inputParams.get("RESERVE_CN"));
    	loadLdifFile(fileName, substitutionVector, false);
    }
    
    /**
     * Loads the system ID container, the admin user and its group, including the admin user's
     * password taken from inputParams.
     */
    protected void createOIMAdminEntries(String fileName) throws LdifLoadingException {
    	Vector<String> substitutionVector = new Vector<String>();
    	substitutionVector.add("LDAP_SYSTEMIDBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_SYSTEMIDBASE"));
    	substitutionVector.add("LDAP_SYSTEMID_CN");
    	substitutionVector.add((String)inputParams.get("LDAP_SYSTEMID_CN"));
    	substitutionVector.add("LDAP_OIMADMINUSER");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINUSER"));
    	substitutionVector.add("LDAP_OIMADMINUSER_CN");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINUSER_CN"));
    	substitutionVector.add("LDAP_OIMADMINGROUP");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINGROUP"));
    	substitutionVector.add("LDAP_OIMADMINGROUP_CN");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINGROUP_CN"));
    	substitutionVector.add("LDAP_OIMADMINUSER_PASSWD");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINUSER_PASSWD"));
    	loadLdifFile(fileName, substitutionVector, false);
    }
    
    protected void addACItoAdminGroup(String fileName) throws LdifLoadingException {
    	Vector<String> substitutionVector = new Vector<String>();
    	substitutionVector.add("LDAP_SEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_SEARCHBASE"));
    	loadLdifFile(fileName, substitutionVector, false);
    }
    
    /**
     * One vector with only the user search base is shared by the oiminternal and xelsysadm loads;
     * the weblogic user builds its own because it needs more placeholders.
     */
    protected void addUsers() throws LdifLoadingException, NamingException {
    	Vector<String> substitutionVector = new Vector<String>();
		substitutionVector.add("LDAP_USRSEARCHBASE");
		substitutionVector.add((String)inputParams.get("LDAP_USRSEARCHBASE"));
		
		// oiminternal user
		addUser("oiminternal",oracleHome + File.separator + "ldif" + File.separator + "OIM_Users.ldif",substitutionVector);
		
		// weblogic user
		createWeblogicAdminUser();
		
		// xelsysadm user
		addUser("xelsysadm",oracleHome + File.separator + "ldif" + File.separator + "OIM_User_xelsysadm.ldif",substitutionVector);
		
		// Skipped in verbose mode because no users were loaded, so the searches in updatePassword
		// would find none to change.
		if(!isVerboseMode) {
			if(!Utils.isEmpty((String)inputParams.get("IDSTORE_PWD_WEBLOGICADMINUSER"))){
				updatePassword((String)inputParams.get("IDSTORE_WLSADMINUSER_CN"), (String)inputParams.get("IDSTORE_PWD_WEBLOGICADMINUSER"),(String)inputParams.get("LDAP_USRSEARCHBASE"));
			}
			
			if(!Utils.isEmpty((String)inputParams.get("IDSTORE_PWD_XELSYSADMINUSER"))){
				updatePassword("xelsysadm", (String)inputParams.get("IDSTORE_PWD_XELSYSADMINUSER"),(String)inputParams.get("LDAP_USRSEARCHBASE"));
			}
		}
    }
    
    /**
     * Every user DN is resolved before loading, so this must follow addUsers; getDNFromUserLogin
     * throws NamingException for a missing user and stops the whole step.
     */
    protected void addRoles() throws LdifLoadingException, NamingException {
    	String methodName = "addRoles";
    	
    	String fileName = oracleHome + File.separator + "ldif" + File.separator + "OIM_Roles.ldif";
    	Vector<String> substitutionVector = new Vector<String>();
    	substitutionVector.add("LDAP_GRPSEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_GRPSEARCHBASE"));
    	substitutionVector.add("LDAP_USRSEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_USRSEARCHBASE"));
    	substitutionVector.add("IDSTORE_XELSYSADM_DN");
    	substitutionVector.add(getDNFromUserLogin("xelsysadm"));
    	substitutionVector.add("IDSTORE_WEBLOGIC_DN");
    	substitutionVector.add(getDNFromUserLogin((String)inputParams.get("IDSTORE_WLSADMINUSER_CN")));
    	substitutionVector.add("IDSTORE_OIMINTERNAL_DN");
    	substitutionVector.add(getDNFromUserLogin("oiminternal"));
    	
    	loadLdifFile(fileName, substitutionVector, false);
    	
    	// weblogic admin group
    	createWebLogicAdminGroup();
    	
    	addRoleMember("cn=Administrators",(String)inputParams.get("IDSTORE_WLSADMINUSER_CN"));
    	
    	// xelsysadm added to Administrators and System Administrators groups
		addRoleMember("cn=Administrators","xelsysadm");
		addRoleMember("cn=System Administrators","xelsysadm");
		addRoleMember("cn=System Administrators","oiminternal");
		addRoleMember((String)inputParams.get("IDSTORE_WLSADMINGROUP"),(String)inputParams.get("IDSTORE_WLSADMINUSER_CN"));
		
    }
    
    /**
     * The existence check searches LDAP_SEARCHBASE and compares the entry's uid value
     * case-insensitively with userLogin; only when no match is found is the LDIF loaded, so a
     * rerun leaves existing users alone.
     */
    protected void addUser(String userLogin, String fileName, Vector substitutionVector) throws LdifLoadingException, NamingException {
		
    	SearchResult result = LDAPUtil.searchUserByUserLogin(dirCtx, userLoginAttr, userLogin, (String)inputParams.get("LDAP_SEARCHBASE"));
    	boolean userExists = false;
    	if(result != null) {
    		if(((String)result.getAttributes().get("uid").get()).equalsIgnoreCase(userLogin)) {
    			userExists = true;
    			__.LOGGER.log(Level.INFO, userLogin+" entry already exists");
    		}
    	}
    	
    	if(!userExists) {
    		loadLdifFile(fileName, substitutionVector, false);
    	}
    }
    
    /**
     * Resolves the member DN first, so a missing user ends the call with NamingException before
     * any LDIF is loaded. The role is named by roleRDN under LDAP_GRPSEARCHBASE in the template.
     */
    protected void addRoleMember(String roleRDN, String userLogin) throws LdifLoadingException, NamingException {
    	
    	String methodName = "addRoleMember";
    	
    	String ldif = oracleHome + File.separator + "ldif" + File.separator + "OIM_Role_Member.ldif";
		String userDN = getDNFromUserLogin(userLogin);
		Vector substitutionVector = new Vector();
		substitutionVector.add("LDAP_GRP_RDN");
		substitutionVector.add(roleRDN);
		substitutionVector.add("LDAP_GRPSEARCHBASE");
		substitutionVector.add((String)inputParams.get("LDAP_GRPSEARCHBASE"));
		substitutionVector.add("LDAP_MEMBER_DN");
		substitutionVector.add(userDN);
		loadLdifFile(ldif, substitutionVector, false);
		__.LOGGER.logp(Level.INFO, getClass().getName(), methodName, userDN+" added to group "+roleRDN+(String)inputParams.get("LDAP_GRPSEARCHBASE"));
    }
    
    /**
     * Finds the entry by login under searchBase and writes passwdAttrVal to the userpassword
     * attribute of its DN; a missing user is logged and turned into NamingException.
     */
    protected void updatePassword(String userLogin, String passwdAttrVal, String searchBase) throws NamingException {
    	String methodName = "updateUserPassword";
    	SearchResult result = LDAPUtil.searchUserByUserLogin(dirCtx, userLoginAttr, userLogin, searchBase);
		if(result == null) {
			__.LOGGER.logp(Level.SEVERE, getClass().getName(), methodName, userLogin+" user does not exist");
			throw new NamingException(Utils.getMessage("IAM-0079018")+userLogin);
		}
		
		String dn = result.getNameInNamespace();
		LDAPUtil.updatePassword(dirCtx,dn,userPasswdAttr,passwdAttrVal);
    
    }
    
    /**
     * Defaults the admin user to "cn=weblogic" when empty. The CN is the text after the first "=",
     * so "cn=weblogic" gives "weblogic"; a value with no "=" throws
     * ArrayIndexOutOfBoundsException. The CN is saved in inputParams for later steps.
     */
    protected void createWeblogicAdminUser() throws LdifLoadingException, NamingException {
    	
    	if(Utils.isEmpty((String)inputParams.get("IDSTORE_WLSADMINUSER")))
			inputParams.put("IDSTORE_WLSADMINUSER","cn=weblogic");
		
		String weblogicCN = ((String)inputParams.get("IDSTORE_WLSADMINUSER")).split("=")[1];
		inputParams.put("IDSTORE_WLSADMINUSER_CN",weblogicCN);
		Vector<String> substitutionVector = new Vector<String>();
		substitutionVector.add("LDAP_USRSEARCHBASE");
		substitutionVector.add((String)inputParams.get("LDAP_USRSEARCHBASE"));
		substitutionVector.add("IDSTORE_WLSADMINUSER");
		substitutionVector.add((String)inputParams.get("IDSTORE_WLSADMINUSER"));
		substitutionVector.add("IDSTORE_WLSADMINUSER_CN");
		substitutionVector.add(weblogicCN);
		
		addUser(weblogicCN,oracleHome + File.separator + "ldif" + File.separator + "OIM_User_weblogic.ldif",substitutionVector);
    }
    
    /**
     * The group CN comes from the text after the first "=", so the default "cn=IDM Administrators"
     * gives "IDM Administrators". The weblogic user's DN is looked up, so that user must already
     * exist.
     */
    protected void createWebLogicAdminGroup() throws LdifLoadingException, NamingException {
		String fileName = oracleHome + File.separator + "ldif" + File.separator + "weblogic_admin_group.ldif";
		if(Utils.isEmpty((String)inputParams.get("IDSTORE_WLSADMINGROUP")))
			inputParams.put("IDSTORE_WLSADMINGROUP","cn=IDM Administrators");
		Vector<String> substitutionVector = new Vector<String>();
    	substitutionVector.add("LDAP_GRPSEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_GRPSEARCHBASE"));
    	substitutionVector.add("IDSTORE_WLSADMINGROUP");
    	substitutionVector.add((String)inputParams.get("IDSTORE_WLSADMINGROUP"));
    	substitutionVector.add("IDSTORE_WLSADMINGROUP_CN");
    	substitutionVector.add(((String)inputParams.get("IDSTORE_WLSADMINGROUP")).split("=")[1]);
    	substitutionVector.add("IDSTORE_WEBLOGIC_DN");
    	substitutionVector.add(getDNFromUserLogin((String)inputParams.get("IDSTORE_WLSADMINUSER_CN")));
    	
    	loadLdifFile(fileName, substitutionVector, false);
    }
    
    /**
     * Searches LDAP_USRSEARCHBASE, not the wider LDAP_SEARCHBASE that addUser uses, and returns
     * the full DN of the match.
     */
    protected String getDNFromUserLogin(String userLogin) throws NamingException {
    	
    	String methodName = "getDNFromUserLogin";
    	
    	SearchResult result = LDAPUtil.searchUserByUserLogin(dirCtx, userLoginAttr, userLogin, (String)inputParams.get("LDAP_USRSEARCHBASE"));
		if(result == null) {
			__.LOGGER.logp(Level.SEVERE, getClass().getName(), methodName, userLogin+" user does not exist");
			throw new NamingException(userLogin+" user does not exist");
		}
		
		return result.getNameInNamespace();
    }
}
