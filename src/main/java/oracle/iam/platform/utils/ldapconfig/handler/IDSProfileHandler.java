/*
 * Prepares and runs the identity-store configuration script for an installation. executeProfile
 * turns the profile template under ORACLE_HOME into a runnable copy by replacing @NAME
 * placeholders with values from the input map. It then runs that copy through the WLST or wsadmin
 * launcher under MW_HOME and deletes the copy whether or not the run succeeded. All three steps
 * read the one input map given to the constructor, which supplies the paths, the LDAP and server
 * settings and the server type.
 */
package oracle.iam.platform.utils.ldapconfig.handler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.utils.ldapconfig.util.Constants;
import oracle.iam.platform.utils.ldapconfig.util.Utils;

public class IDSProfileHandler {

    private Map<String, Object> inputParams;
    private String oracleHome;
    private String mwHome;

    /**
     * The map is kept by reference, not copied. ORACLE_HOME and MW_HOME must be String values, or
     * the casts fail here.
     */
    public IDSProfileHandler(Map<String, Object> params) {
        this.inputParams = params;
        this.oracleHome = (String) this.inputParams.get("ORACLE_HOME");
        this.mwHome = (String) this.inputParams.get("MW_HOME");
    }

    public void createProfile() throws Exception {
    }

    public void executeProfile() throws Exception {
        String appServerType = (String) this.inputParams.get("APPSERVER_TYPE");

        // A null or empty type defaults to wls; executeInternal treats anything other than was, in
        // any letter case, as WebLogic.
        if (Utils.isEmpty(appServerType)) {
            appServerType = "wls";
        }

        // Order matters: the runnable profile is generated from the template, run, then deleted.
        // If a step throws, the runnable file is still deleted.
        try {
            setIDSProfileConfigProperties(false, this.oracleHome + Constants.OOTB_IDSPROFILE_TEMPLATE, this.oracleHome
                    + Constants.OOTB_IDSPROFILE_RUNNABLE);
            executeInternal(appServerType, this.oracleHome + Constants.OOTB_IDSPROFILE_RUNNABLE);
        } finally {
            deleteRunnableIDSProfile(this.oracleHome + Constants.OOTB_IDSPROFILE_RUNNABLE);
        }
    }

    @SuppressWarnings("deprecation")
    private void setIDSProfileConfigProperties(boolean isCustom, String inputFile, String outputFile) throws Exception {
        BufferedReader in = new BufferedReader(new FileReader(inputFile));
        PrintWriter out = new PrintWriter(new FileWriter(new File(outputFile)));
        if (!isCustom) {
            Map<String,Object> idsConfigInputParams = new HashMap<String, Object>();
            
            // Copies the input map so that the translations and derived keys below leave the
            // caller's map untouched. LDAP_TYPE is matched without regard to case, and its value
            // must be a String for the cast to succeed.
            for (Map.Entry<String, Object> entry : this.inputParams.entrySet()) {
                if (entry.getKey().equals("LDAP_TYPE")) {
                    if(((String)entry.getValue()).equalsIgnoreCase("ACTIVE_DIRECTORY")) {
                        idsConfigInputParams.put(entry.getKey(), "AD");
                    } else if (((String)entry.getValue()).equalsIgnoreCase("IPLANET")) {
                        idsConfigInputParams.put(entry.getKey(), "ODSEE");
                    } else {
                        idsConfigInputParams.put(entry.getKey(), entry.getValue());
                    }
                    // if LDAP type is AD then change it to AD otherwise for ODSEE change it to ODSEE
                    
                
                }else {
                    idsConfigInputParams.put(entry.getKey(), entry.getValue());
                };               
                
                
            }
            
            // The template's remote base is always set to the search base.
            idsConfigInputParams.put("LDAP_REMOTEBASE", this.inputParams.get("LDAP_SEARCHBASE"));

            //Build LDAP_DN from LDAP_OIMADMINUSER and LDAP_SYSTEMIDBASE 
            //unless prepare id store is done
            String isPrepIdStoreDone= 
                    Utils.readProperty((String)idsConfigInputParams.get("ORACLE_HOME") + Constants.INSTALL_PROPERTIES_FILE, 
                                        "prepareidstore.complete");  
            // The flag comparison ignores case. Example: LDAP_OIMADMINUSER cn=oimadmin and
            // LDAP_SYSTEMIDBASE cn=systemids,dc=example,dc=com give LDAP_DN
            // cn=oimadmin,cn=systemids,dc=example,dc=com. When the flag is true, any LDAP_DN from
            // the input map is used unchanged.
            if(!isPrepIdStoreDone.equalsIgnoreCase("true")) {
                StringBuffer  oimAdminUser = new StringBuffer();
                oimAdminUser.append((String) idsConfigInputParams.get("LDAP_OIMADMINUSER"));
                oimAdminUser.append(",");
                oimAdminUser.append((String) idsConfigInputParams.get("LDAP_SYSTEMIDBASE"));
                idsConfigInputParams.put("LDAP_DN", oimAdminUser.toString());
            }
            
           
            // Only these names are substituted; any other @ placeholder in the template is written
            // out unchanged.
            Set<String> cfgProperties = new HashSet<String>();
            cfgProperties.add("LDAP_HOST");
            cfgProperties.add("LDAP_PORT");
            cfgProperties.add("LDAP_DN");
            cfgProperties.add("LDAP_PASSWD");
            cfgProperties.add("LDAP_USRSEARCHBASE");
            cfgProperties.add("LDAP_GRPSEARCHBASE");
            cfgProperties.add("LDAP_TYPE");

            cfgProperties.add("WLS_HOST");
            cfgProperties.add("WLS_PORT");
            cfgProperties.add("WLS_USER");
            cfgProperties.add("WLS_PASSWD");
            cfgProperties.add("UM_MODE");
            cfgProperties.add("IS_NATIVE");
            cfgProperties.add("LDAP_SEARCHBASE");
            cfgProperties.add("LDAP_REMOTEBASE");
            cfgProperties.add("IS_LDAP_SECURE");
            cfgProperties.add("LDAP_RESERVEBASE");

            String line = null;
            // Each template line is checked against every name, and the @-prefixed form is
            // replaced everywhere it occurs, so one line can hold several placeholders. A value
            // must be a String or a char[]; a char[] is turned into a String so that passwords can
            // be passed as character arrays.
            while ((line = in.readLine()) != null) {
                for (String property : cfgProperties) {
                    if (line.contains(property)) {
                        Object replaceStr = idsConfigInputParams.get(property);
                        if (replaceStr instanceof char[]) {
                            replaceStr = new String((char[]) replaceStr);
                        }
                        line = line.replace("@" + property, (String) replaceStr);
                    }
                }
                out.println(line);
            }            
        } else {
            Set<String> cfgProperties = new HashSet<String>(4);
            cfgProperties.add("WLS_HOST");
            cfgProperties.add("WLS_PORT");
            cfgProperties.add("WLS_USER");
            cfgProperties.add("WLS_PASSWD");

            String line = null;
            while ((line = in.readLine()) != null) {
                for (String property : cfgProperties) {
                    if (line.contains(property)) {
                        Object replaceStr = inputParams.get(property);
                        if (replaceStr instanceof char[]) {
                            replaceStr = new String((char[]) replaceStr);
                        }
                        line = line.replace("@" + property, (String) replaceStr);
                    }
                }
                out.println(line);
            }
        }

        // Closing flushes the PrintWriter, so the runnable file is complete before executeInternal
        // runs it.
        in.close();
        out.close();
    }

    public void validate() throws Exception {
    }

    private void executeInternal(String appServerType, String fileName) throws Exception {
        String scriptPath = null;
        // wsadmin is used only for was. On Linux the shell-script path constant is chosen, and on
        // any other OS the CMD path constant.
        if (appServerType.equalsIgnoreCase("was")) {
            if (Utils.isLinuxOS()) {
                scriptPath = this.mwHome + Constants.WSADMIN_SH_ATH;
            } else {
                scriptPath = this.mwHome + Constants.WSADMIN_CMD_PATH;
            }
        } else {
            if (Utils.isLinuxOS()) {
                scriptPath = this.mwHome + Constants.WLST_SH_PATH;
            } else {
                scriptPath = this.mwHome + Constants.WLST_CMD_PATH;
            }
        }
        Runtime.getRuntime();
        StringBuffer cmd = new StringBuffer();
        // The command is the launcher path, one space, then the runnable file path.
        cmd.append(scriptPath).append(" ").append(fileName);
        Utils.exec(cmd.toString());
    }

    private void deleteRunnableIDSProfile(String fileName) {
        File profile = new File(fileName);
        // Checking existence first lets the cleanup in executeProfile run even when the runnable
        // file was never created.
        if (profile.exists()) {
            profile.delete();
        }
    }

}
