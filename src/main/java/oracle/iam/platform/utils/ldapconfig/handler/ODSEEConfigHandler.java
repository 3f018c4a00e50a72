/*
 * Prepares an ODSEE identity store by loading LDIF files from under ORACLE_HOME in a fixed order:
 * the schema, then containers, system id entries, the admin group ACIs, users and roles. The
 * constructor reads ORACLE_HOME and the verbose flag from the input map and calls initDirCtx. If
 * dirCtx stays null, connect is cleared and prepareIDStore will not run. All steps share the
 * inherited input map and directory context. An LDIF or naming failure in any step is logged and
 * rethrown as PrepareIdStoreFailedException.
 */
package oracle.iam.platform.utils.ldapconfig.handler;

import java.io.File;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import javax.naming.NamingException;

import oracle.iam.platform.utils.ldapconfig.exception.LdifLoadingException;
import oracle.iam.platform.utils.ldapconfig.exception.PrepareIdStoreFailedException;
import oracle.iam.platform.utils.ldapconfig.util.Utils;

/**
 * Handler for the ODSEE directory type: loads its schema, containers, system ids, ACIs, users and roles.
 */
public class ODSEEConfigHandler extends IDStoreConfigHandler {
	
	public ODSEEConfigHandler(Map<String,Object> params) throws NamingException {
		inputParams = params;
		oracleHome = (String)inputParams.get("ORACLE_HOME");
		initDirCtx();
		// With no context, connect is false, and prepareIDStore throws before touching any LDIF
		// file.
		if(dirCtx == null) {
			connect = false;
		}
		isVerboseMode = ((String) inputParams.get("IS_VERBOSE")).equalsIgnoreCase("true")?true:false;
	}

	@Override
	public void prepareIDStore() throws PrepareIdStoreFailedException {
			if(!connect) 
				throw new PrepareIdStoreFailedException(Utils.getMessage("IAM-0079017"), Utils.createException(null, "IAM-0079017",null));
				
			// Each step runs only if every earlier one succeeded, because the first exception
			// leaves the block.
			try {
				seedObjectClass();
				createContainers(getPrepareIDStoreLDIFFilePath()+"oim_containers.ldif");
				createOIMAdminEntries(getPrepareIDStoreLDIFFilePath()+"oim_systemids_template.ldif");
				addACItoAdminGroup(getPrepareIDStoreLDIFFilePath()+"oim_acl_template.ldif");
				addUsers();
				addRoles();	

			} catch (LdifLoadingException e) {
				// Each failure is logged at SEVERE with its stack trace and wrapped with the same
				// message and cause; unchecked exceptions are not caught here.
				__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
				throw new PrepareIdStoreFailedException(e.getMessage(), e);
			} catch (NamingException e) {
				__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
				throw new PrepareIdStoreFailedException(e.getMessage(), e);
			}
			
	}
	
	/**
	 * The trailing separator lets callers append just a file name, as with oim_acl_template.ldif.
	 */
	protected String getPrepareIDStoreLDIFFilePath() {
		// For example, ORACLE_HOME/ldif/prepareidstore/odsee/.
		return oracleHome + filePath + "odsee" + File.separator;
	}
	
	private void seedObjectClass() throws LdifLoadingException {
		seedObjectClass(oracleHome + File.separator + "ldif" + File.separator + "schema" + File.separator + "oimxe" +
                File.separator + "odsee" + File.separator + "orclIDA_schema.ldif");
	}
	
	@Override
	protected void addACItoAdminGroup(String fileName)
			throws LdifLoadingException {
		// The vector holds token name and value in alternating pairs for loadLdifFile; a missing
		// half would misalign all pairs after it.
		Vector<String> substitutionVector = new Vector<String>();
    	substitutionVector.add("LDAP_SEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_SEARCHBASE"));
    	substitutionVector.add("LDAP_OIMADMINGROUP_CN");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINGROUP_CN"));
    	substitutionVector.add("LDAP_OIMADMINGROUP");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINGROUP"));
    	substitutionVector.add("LDAP_SYSTEMIDBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_SYSTEMIDBASE"));
    	substitutionVector.add("LDAP_OIMADMINUSER");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINUSER"));
    	loadLdifFile(fileName, substitutionVector, false);
	}

}
