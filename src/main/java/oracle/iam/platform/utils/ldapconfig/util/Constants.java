package oracle.iam.platform.utils.ldapconfig.util;

import java.io.File;

/**
 * Paths and values of the LDAP configuration tool. Paths starting with a separator are relative to
 * ORACLE_HOME, the script paths to MW_HOME.
 */
public interface Constants {

    /**
     * The tool's install properties, which also record "prepareidstore.complete".
     */
    String INSTALL_PROPERTIES_FILE = File.separator + "ldif" + File.separator + "prepareidstore" + File.separator
                                     + "idstore-automate-install.properties";

    /**
     * Ends with a separator, so file names append directly: IDSPROFILE_DIR +
     * "idsprofile_template.py" gives /ldif/idsprofile/idsprofile_template.py on Unix.
     */
    String IDSPROFILE_DIR = File.separator + "ldif" + File.separator + "idsprofile" + File.separator;

    /**
     * Template of the script that creates the standard identity store profile, and the script made
     * from it with the install values filled in.
     */
    String OOTB_IDSPROFILE_TEMPLATE = IDSPROFILE_DIR + "idsprofile_template.py";

    String OOTB_IDSPROFILE_RUNNABLE = IDSPROFILE_DIR + "idsprofile_runnable.py";

    /**
     * Template of the script that creates the identity store profile of custom object classes.
     */
    String CUSTOM_IDSPROFILE_TEMPLATE = IDSPROFILE_DIR + "custom_idsprofile_template.py";

    /**
     * The attribute map of custom object classes.
     */
    String CUSTOM_ATTRIBUTEMAP = IDSPROFILE_DIR + "custom_attributemap.csv";

    /**
     * These paths are relative to MW_HOME, so prefix them, as in MW_HOME + WLST_SH_PATH. The .sh
     * paths are the Unix scripts and the .cmd paths the Windows ones.
     */
    String WLST_SH_PATH = File.separator + "oracle_common" + File.separator + "common" + File.separator + "bin"
                          + File.separator + "wlst.sh";

    String WLST_CMD_PATH = File.separator + "oracle_common" + File.separator + "common" + File.separator + "bin"
                           + File.separator + "wlst.cmd";

    String WSADMIN_SH_ATH = File.separator + "oracle_common" + File.separator + "common" + File.separator + "bin"
                            + File.separator + "wsadmin.sh";

    String WSADMIN_CMD_PATH = File.separator + "oracle_common" + File.separator + "common" + File.separator + "bin"
                              + File.separator + "wsadmin.cmd";

    /**
     * Standard object classes of users and groups, one row per directory type: the type, then its
     * classes.
     */
    String[][] USER_STANDARD_OBJCLASSES = {
        { "OID", "top", "person", "organizationalPerson", "inetOrgPerson" },
        { "OUD", "top", "person", "organizationalPerson", "inetOrgPerson" },
        { "ODSEE", "top", "person", "organizationalPerson", "inetOrgPerson" },
        { "AD", "top", "person", "organizationalPerson", "user" }
    };

    /**
     * Same layout as USER_STANDARD_OBJCLASSES: the directory type at index 0 and its classes after
     * it.
     */
    String[][] GROUP_STANDARD_OBJCLASSES = {
        { "OID", "top", "groupOfUniqueNames" },
        { "OUD", "top", "groupOfUniqueNames" },
        { "ODSEE", "top", "groupOfUniqueNames" },
        { "AD", "top", "group" }
    };

    /**
     * LDAP attribute syntaxes (RFC 4517) read as strings, integers and date-times.
     */
    String[] ATTR_DATATYPE_STRING = {
        "1.3.6.1.4.1.1466.115.121.1.15", "1.3.6.1.4.1.1466.115.121.1.26", "1.3.6.1.4.1.1466.115.121.1.44",
        "1.3.6.1.4.1.1466.115.121.1.12", "1.3.6.1.4.1.1466.115.121.1.50"
    };

    String[] ATTR_DATATYPE_INTEGER = { "1.3.6.1.4.1.1466.115.121.1.27" };

    String[] ATTR_DATATYPE_DATETIME = { "1.3.6.1.4.1.1466.115.121.1.24", "1.3.6.1.4.1.1466.115.121.1.53" };

    /**
     * The attribute properties an attribute map may give.
     */
    String[] ATTR_PROP_ALLOWED = {
        "entity-type", "physical-name", "logical-name", "datatype", "description", "MLS", "attribute-group",
        "bulk-updatable", "display-type", "encryption", "max-size", "multi-represented", "multi-valued",
        "password-attribute", "read-only", "searchable", "system-can-default", "system-controlled",
        "user-searchable", "visible"
    };

    /**
     * Default display type of each data type: rows of {data type, display type}.
     */
    String[][] ATTR_PROP_DISPLAY_TYPE_DEFAULTVAL = {
        { "string", "TEXT" },
        { "integer", "NUMBER" },
        { "datatime", "DATE_ONLY" }
    };
}
