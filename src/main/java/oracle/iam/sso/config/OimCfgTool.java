package oracle.iam.sso.config;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import oracle.iam.oimupgrade.pendingTransactionReport.util.PasswordInputHandler;
import oracle.iam.sso.config.props.LDAPCfgProperties;
import oracle.iam.sso.config.props.WeblogicCfgProperties;

import org.apache.tools.ant.input.InputRequest;

/**
 * Configuration tool of the single sign-on integration.
 */
public class OimCfgTool {

    /**
     * Versions of the web gate the authenticators are configured for.
     */
    public static enum WEBGATE_VERSION {
        WEBGATE_10G, WEBGATE_11G
    }

    /**
     * Configures the domain's security realm for single sign-on: reads the settings file named by
     * the first argument and the administrator and directory passwords from the input, creates
     * the authenticators in one edit session and activates it; on a failure the session is undone.
     */
    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        // args[0] must name a readable properties file; with no argument the tool stops with
        // ArrayIndexOutOfBoundsException before prompting for anything.
        try (InputStream in = new FileInputStream(args[0])) {
            settings.load(in);
        }
        PasswordInputHandler input = new PasswordInputHandler();
        // Both passwords are asked for before the handler is created.
        InputRequest adminPassword = new InputRequest("Weblogic Admin Password");
        input.handleInput(adminPassword);
        InputRequest ldapPassword = new InputRequest("LDAP Root DN Password");
        input.handleInput(ldapPassword);

        WeblogicCfgProperties wlsInfo = new WeblogicCfgProperties();
        wlsInfo.setWlsHost(settings.getProperty("wls.host"));
        wlsInfo.setWlsPort(settings.getProperty("wls.port"));
        wlsInfo.setUserName(settings.getProperty("wls.username"));
        wlsInfo.setPasswd(adminPassword.getInput());
        LDAPCfgProperties ldapInfo = new LDAPCfgProperties();
        ldapInfo.setDirectoryType(settings.getProperty("ldap.type"));
        ldapInfo.setHost(settings.getProperty("ldap.host"));
        ldapInfo.setPort(settings.getProperty("ldap.port"));
        ldapInfo.setRootDN(settings.getProperty("ldap.rootdn"));
        ldapInfo.setRootDNPasswd(ldapPassword.getInput());
        ldapInfo.setUsrSearchBase(settings.getProperty("ldap.user.searchbase"));
        ldapInfo.setGrpSearchBase(settings.getProperty("ldap.group.searchbase"));
        ldapInfo.setUsrNameAttr(settings.getProperty("ldap.user.nameattr"));
        // Keys missing from the file reach the setters as null and are stored as null.
        ldapInfo.setSslEnabled(settings.getProperty("ldap.ssl"));

        MBeanConfigHandler handler = new MBeanConfigHandler(wlsInfo, ldapInfo);
        try {
            handler.validateAuthnConfiguration();
            // A missing webgate.version means WEBGATE_11G; any other text must match a constant
            // name exactly, or valueOf throws IllegalArgumentException, which the catch treats as
            // a failed step and rolls back.
            handler.createAuthenticatorsReqdForSSO(WEBGATE_VERSION.valueOf(settings.getProperty("webgate.version", "WEBGATE_11G")));
            handler.removeOIMAuthenticatorFromRealm();
            handler.setControlFlags();
            handler.reorderAuthenticators();
            handler.saveChanges();
        } catch (RuntimeException e) {
            handler.rollbackChanges();
            throw e;
        } finally {
            // Runs on success, after a rollback, and on any other exception.
            handler.closeServerConnection();
        }
    }
}
