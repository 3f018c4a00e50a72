/*
 * Holds the server host, port, user name and password, each wrapped in a CfgProperty, with null
 * standing for an unset value.
 */
package oracle.iam.sso.config.props;

/**
 * Connection settings of the application server administration endpoint. Unset values are returned as null.
 */
public class WeblogicCfgProperties {

    private CfgProperty wlsHost;
    private CfgProperty wlsPort;
    private CfgProperty userName;
    private CfgProperty passwd;

    public CfgProperty getWlsHost() {
        return wlsHost;
    }

    public void setWlsHost(String value) {
        this.wlsHost = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getWlsPort() {
        return wlsPort;
    }

    /**
     * Stored as text; a value that is not a number is not caught here.
     */
    public void setWlsPort(String value) {
        this.wlsPort = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = (value == null) ? null : new CfgProperty(value);
    }

    public CfgProperty getPasswd() {
        return passwd;
    }

    /**
     * OimCfgTool fills this from the prompted admin password.
     */
    public void setPasswd(String value) {
        this.passwd = (value == null) ? null : new CfgProperty(value);
    }

}
