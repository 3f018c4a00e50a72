/*
 * Prepares one directory type by binding in the constructor and then, in prepareIDStore, loading
 * schema, attribute indexes, containers, system IDs, access controls, users and roles in that
 * order. All LDIF paths are built under ORACLE_HOME, apart from the base schema taken from
 * MW_HOME. The access control step is overridden to supply the admin group and system ID base.
 * Loading and naming failures are logged and rethrown as PrepareIdStoreFailedException.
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

public class OIDConfigHandler extends IDStoreConfigHandler {
	
	/**
	 * initDirCtx throws when binding fails, so no handler is built. IS_VERBOSE must be present, or
	 * a NullPointerException follows; any case of "true" turns verbose mode on.
	 */
	public OIDConfigHandler(Map<String,Object> params) throws NamingException {
		inputParams = params;
		oracleHome = (String)inputParams.get("ORACLE_HOME");
		initDirCtx();
		if(dirCtx == null) {
			connect = false;
		}
		isVerboseMode = ((String) inputParams.get("IS_VERBOSE")).equalsIgnoreCase("true")?true:false;
	}
	
	@Override
	public void prepareIDStore() throws PrepareIdStoreFailedException {
		// Stops before any load when binding did not give a usable context.
		if(!connect) 
			throw new PrepareIdStoreFailedException(Utils.getMessage("IAM-0079017"),Utils.createException(null, "IAM-0079017",null));
			
		try {
			// Order matters: containers must exist before system IDs and users are created under
			// them, and addRoles looks up users added by addUsers.
			seedObjectClass();

			createAttributeIndexes(oracleHome + File.separator + "ldif" + 
					File.separator + "schema" + File.separator + "oimxe"+ File.separator + "oid" + File.separator + "orclIDA_indexes.ldif");

			createContainers(getPrepareIDStoreLDIFFilePath()+"oim_containers.ldif");
			createOIMAdminEntries(getPrepareIDStoreLDIFFilePath()+"oim_systemids_template.ldif");
			addACItoAdminGroup(getPrepareIDStoreLDIFFilePath()+"oim_acl_template.ldif");
			addUsers();
			addRoles();	

		} catch (LdifLoadingException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new PrepareIdStoreFailedException(e.getMessage(), e);
		} catch (NamingException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new PrepareIdStoreFailedException(e.getMessage(), e);
		}
	}
	
	/**
	 * Returns ORACLE_HOME, then the shared prepareidstore folder, then "oid" with a trailing
	 * separator, so file names can be appended directly.
	 */
	protected String getPrepareIDStoreLDIFFilePath() {
		return oracleHome + filePath + "oid" + File.separator;
	}
	
	/**
	 * Loads the base schema from MW_HOME before the orclIDA schema, both through the parent loader
	 * with errors ignored.
	 */
	private void seedObjectClass() throws LdifLoadingException {
		String orclIDASchema = oracleHome + File.separator + "ldif" + File.separator + "schema" + File.separator + "oimxe" +
                File.separator + "oid" + File.separator + "orclIDA_schema.ldif";
		String oidOracleSchema = (String)inputParams.get("MW_HOME") + File.separator + 
                "oracle_common" + File.separator + "modules" + File.separator + "oracle.ipf_11.1.1" +
                File.separator + "scripts" + File.separator + "ldap" + File.separator + "OID_OracleSchema.ldif";
		
		seedObjectClass(oidOracleSchema);
		seedObjectClass(orclIDASchema);
	}
	
	/**
	 * Adds the admin group and system ID base pairs to the search base pair that the parent
	 * version sends.
	 */
	@Override
	protected void addACItoAdminGroup(String fileName)
			throws LdifLoadingException {
		Vector<String> substitutionVector = new Vector<String>();
    	substitutionVector.add("LDAP_SEARCHBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_SEARCHBASE"));
    	substitutionVector.add("LDAP_OIMADMINGROUP");
    	substitutionVector.add((String)inputParams.get("LDAP_OIMADMINGROUP"));
    	substitutionVector.add("LDAP_SYSTEMIDBASE");
    	substitutionVector.add((String)inputParams.get("LDAP_SYSTEMIDBASE"));
    	loadLdifFile(fileName, substitutionVector, false);
	}

}
