/*
 * Holds the directory settings that OimCfgTool fills from its settings file and the prompted
 * password, and then hands with the server settings to MBeanConfigHandler. Each setter wraps a
 * non-null text in a new CfgProperty and stores null otherwise, so a missing key reads back as
 * null rather than an empty value. No value is parsed or checked here.
 */
package oracle.iam.sso.config.props;

/**
 * Settings of the directory that the authenticator is configured against. Unset values are returned as null.
 */
public class LDAPCfgProperties {

    /**
     * Filled from ldap.type; nothing here tests it against OIMConfigUtil.isSupportedDirectoryType.
     */
    private CfgProperty directoryType;
    private CfgProperty host;
    private CfgProperty port;
    private CfgProperty rootDN;
    private CfgProperty rootDNPasswd;
    private CfgProperty usrSearchBase;
    private CfgProperty grpSearchBase;
    private CfgProperty usrNameAttr;
    private CfgProperty sslEnabled;

    public CfgProperty getDirectoryType() {
        return directoryType;
    }

    public void setDirectoryType(String value) {
        this.directoryType = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getHost() {
        return host;
    }

    public void setHost(String value) {
        this.host = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getPort() {
        return port;
    }

    /**
     * Kept as text: a value like "389x" is stored as given, and any number check happens only
     * where it is read.
     */
    public void setPort(String value) {
        this.port = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getRootDN() {
        return rootDN;
    }

    public void setRootDN(String value) {
        this.rootDN = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getRootDNPasswd() {
        return rootDNPasswd;
    }

    /**
     * In OimCfgTool this comes from the input prompt, not from the settings file.
     */
    public void setRootDNPasswd(String value) {
        this.rootDNPasswd = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getUsrSearchBase() {
        return usrSearchBase;
    }

    public void setUsrSearchBase(String value) {
        this.usrSearchBase = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getGrpSearchBase() {
        return grpSearchBase;
    }

    public void setGrpSearchBase(String value) {
        this.grpSearchBase = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getUsrNameAttr() {
        return usrNameAttr;
    }

    public void setUsrNameAttr(String value) {
        this.usrNameAttr = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getSslEnabled() {
        return sslEnabled;
    }

    /**
     * Any text is stored, because this setter does not turn it into a boolean.
     */
    public void setSslEnabled(String value) {
        this.sslEnabled = (value == null) ? null : new CfgProperty(value);
    }

}
