package oracle.iam.oimupgrade.standalone.feature.request.utility.beans;

/**
 * Bean object to hold the credentials of the DB
 * 
 *
 */
public class CredentialBean {

    /**
     * DB user name
     */
    private String dbUserName;

    /**
     * DB password
     */
    private String dbPassword;

    /**
     * mds user name
     */
    private String mdsUserName;

    /**
     * mds password
     */
    private String mdsPassword;

    /**
     * OIM DB host
     */
    private String oimDBHost;

    /**
     * OIM DB port
     */
    private String oimDBPort;

    /**
     * OIM DB service name
     */
    private String oimDBServiceName;

    /**
     * MDS DB host
     */
    private String mdsDBHost;

    /**
     * MDS DB port
     */
    private String mdsDBPort;

    /**
     * MDS DB service name
     */
    private String mdsDBServiceName;

    /**
     * OIM DB JDBC url
     */
    private String oimJdbcUrl;

    /**
     * MDS DB JDBC url
     */
    private String mdsJdbcUrl;

    public String getDbUserName() {
        return dbUserName;
    }

    /**
     * Sets the DB user name
     * @param dbUserName
     */
    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    /**
     * This is the value passed as the JDBC password property when opening the OIM connection.
     */
    public String getDbPassword() {
        return dbPassword;
    }

    /**
     * Sets the DB password
     * @param dbPassword
     */
    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public String getMdsUserName() {
        return mdsUserName;
    }

    /**
     * Sets the MDS user name
     * @param mdsUserName
     */
    public void setMdsUserName(String mdsUserName) {
        this.mdsUserName = mdsUserName;
    }

    public String getMdsPassword() {
        return mdsPassword;
    }

    /**
     * Sets the MDS password
     * @param mdsPassword
     */
    public void setMdsPassword(String mdsPassword) {
        this.mdsPassword = mdsPassword;
    }

    /**
     * Sets the OIM DB host
     * @param oimDBHost
     */
    public void setOimDBHost(String oimDBHost) {
        this.oimDBHost = oimDBHost;
    }

    /**
     * Sets the OIM DB port
     * @param oimDBPort
     */
    public void setOimDBPort(String oimDBPort) {
        this.oimDBPort = oimDBPort;
    }

    /**
     * Sets the OIM DB service name
     * @param oimDBServiceName
     */
    public void setOimDBServiceName(String oimDBServiceName) {
        this.oimDBServiceName = oimDBServiceName;
    }

    /**
     * Sets the MDS DB host
     * @param mdsDBHost
     */
    public void setMdsDBHost(String mdsDBHost) {
        this.mdsDBHost = mdsDBHost;
    }

    /**
     * Sets the MDS DB port
     * @param mdsDBPort
     */
    public void setMdsDBPort(String mdsDBPort) {
        this.mdsDBPort = mdsDBPort;
    }

    /**
     * Sets the MDS DB service name
     * @param mdsDBServiceName
     */
    public void setMdsDBServiceName(String mdsDBServiceName) {
        this.mdsDBServiceName = mdsDBServiceName;
    }

    public String getOimJdbcUrl() {
        if (this.oimJdbcUrl == null) {
            return "jdbc:oracle:thin:@" + oimDBHost + ":" + oimDBPort + "/" + oimDBServiceName;
        }
        // An explicitly set URL always wins over the host, port and service fields, even if those
        // are set later.
        return oimJdbcUrl;
    }

    /**
     * Same rule as the OIM URL: an explicit MDS URL wins, otherwise one is built from the MDS
     * host, port and service name.
     */
    public String getMdsJdbcUrl() {
        if (this.mdsJdbcUrl == null) {
            return "jdbc:oracle:thin:@" + mdsDBHost + ":" + mdsDBPort + "/" + mdsDBServiceName;
        }
        return mdsJdbcUrl;
    }

    /**
     * Sets the OIM DB JDBC url
     * @param oimJdbcUrl
     */
    public void setOimJdbcUrl(String oimJdbcUrl) {
        // Setting this back to null makes the getter build the URL from the parts again.
        this.oimJdbcUrl = oimJdbcUrl;
    }

    /**
     * Sets the MDS DB JDBC url
     * @param mdsJdbcUrl
     */
    public void setMdsJdbcUrl(String mdsJdbcUrl) {
        this.mdsJdbcUrl = mdsJdbcUrl;
    }
}
