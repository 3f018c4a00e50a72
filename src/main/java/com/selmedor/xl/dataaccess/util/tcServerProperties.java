/*
 * Loads server settings from the database into three maps and keeps one instance in a shared cache
 * region for later lookups. The maps hold keyword/value pairs from pty rows marked to run on the
 * server, the encrypted column names from sdc and esd, and the declared lengths of encrypted sdc
 * columns. Two private constructors fill the maps, one through tcDataProvider data sets and one
 * through a raw JDBC Connection. The getServerProperties factories choose between the cached
 * instance and a fresh load. The static helpers getValue, isEncrypted and getEncryptedColumnLength
 * all go through the no-argument factory, which opens a pooled connection only when the cache
 * lookup misses.
 */
package com.selmedor.xl.dataaccess.util;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSet;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.util.DirectDB;
import com.selmedor.xl.util.JDBCUtils;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

public class tcServerProperties {
    private static Logger logger = Logger.getLogger("Xellerate.Database");
    /**
     * Keyword to value, with keywords kept in their stored case; if two rows share a keyword, the
     * later row overwrites the earlier one.
     */
    private HashMap ptyProperties = new HashMap();
    /**
     * Keyed by upper-cased column name; the value is always Boolean true, so presence alone marks
     * a column as encrypted.
     */
    private HashMap encColumns = new HashMap();
    /**
     * Keyed by upper-cased sdc_name; names that come only from esd get no entry here.
     */
    private HashMap encColumnLengths = new HashMap();
    /**
     * On the data-provider path only a failed encrypted-column query sets this, so an object whose
     * pty or length load failed can still be cached.
     */
    private boolean loadFailed = false;
    private static final String SERVER_PROPERTY_CACHE_KEY = "ServerCachedProperties";
    private static final String PTY_QUERY = "select pty_keyword, pty_value from pty where (pty_run_on='CS' or pty_run_on='S')";
    private static final String SDC_QUERY_1 = "select sdc_name as enc_column from sdc where sdc_encrypted='1' union select esd_column_name as enc_column from esd";
    private static final String SDC_QUERY_2 = "select sdc_name, sdc_sql_length from sdc where sdc_encrypted='1'";

    /**
     * Runs the three loads in order, and each catches its own exception, so a failure in one load
     * does not stop the next.
     */
    private tcServerProperties(tcDataProvider dataProvider) {
        getPtyProperties(dataProvider);
        getEncryptedColumns(dataProvider);
        getEncryptedColumnLengths(dataProvider);
        // The constructor caches itself only when the region is enabled and the load succeeded,
        // yet the getServerProperties factories put a loaded object again without checking the
        // region, so a lookup can still find it.
        if (!loadFailed && CacheUtil.getCacheInfo("ServerProperties").cacheEnabled)
            CacheUtil.putObjectIntoCache("ServerCachedProperties", this, "ServerProperties");
    }

    /**
     * One Statement is reused for all three queries and closed in finally; the connection stays
     * open, because the caller owns it.
     */
    private tcServerProperties(Connection con) {
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.createStatement();
            rs = JDBCUtils.executeQuery(stmt,
                    "select pty_keyword, pty_value from pty where (pty_run_on='CS' or pty_run_on='S')");
            loadPropertiesFromResultSet(rs);
            rs = JDBCUtils.executeQuery(stmt,
                    "select sdc_name as enc_column from sdc where sdc_encrypted='1' union select esd_column_name as enc_column from esd");
            loadEncryptedColumnsFromResultSet(rs);
            rs = JDBCUtils.executeQuery(stmt,
                    "select sdc_name, sdc_sql_length from sdc where sdc_encrypted='1'");
            loadEncryptedColumnLengthsFromResultSet(rs);
            // Reached only when all three queries succeeded, since any SQLException jumps straight
            // to the catch.
            if (CacheUtil.getCacheInfo("ServerProperties").cacheEnabled)
                CacheUtil.putObjectIntoCache("ServerCachedProperties", this, "ServerProperties");
        } catch (SQLException sqle) {
            // A failed query is logged and swallowed and the object is marked so it is not
            // cached; its maps hold whatever was filled before the error, possibly empty.
            loadFailed = true;
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcServerProperties/tcServerProperties",
                    sqle.getMessage()), sqle);
        } finally {
            // A failure while closing is ignored so that it cannot hide the outcome of the load.
            if (stmt != null)
                try {
                    stmt.close();
                } catch (SQLException sqlexception) {
                }
        }
    }

    /**
     * With refresh false, a cached instance is returned when one exists; with refresh true the
     * data is always reloaded, and the cache entry is replaced when the load succeeds. A failed
     * load is still returned to the caller uncached, so the next call tries again.
     */
    public static tcServerProperties getServerProperties(tcDataProvider dataProvider, boolean refresh) {
        tcServerProperties serverProps = null;
        if (!refresh) {
            serverProps = (tcServerProperties) CacheUtil.getCachedObject("ServerCachedProperties", "ServerProperties");
            if (serverProps == null) {
                serverProps = new tcServerProperties(dataProvider);
                if (!serverProps.loadFailed)
                    CacheUtil.putObjectIntoCache("ServerCachedProperties", serverProps, "ServerProperties");
            }
        } else {
            serverProps = new tcServerProperties(dataProvider);
            if (!serverProps.loadFailed)
                CacheUtil.putObjectIntoCache("ServerCachedProperties", serverProps, "ServerProperties");
        }
        return serverProps;
    }

    /**
     * A NULL sdc_sql_length reads as 0 through getInt, so such a column maps to length 0.
     */
    private void loadEncryptedColumnLengthsFromResultSet(ResultSet rs) throws SQLException {
        while (rs.next()) {
            String sdcName = rs.getString("sdc_name");
            int sdcLength = rs.getInt("sdc_sql_length");
            encColumnLengths.put(sdcName.toUpperCase(), new Integer(sdcLength));
        }
    }

    private void loadEncryptedColumnsFromResultSet(ResultSet rs) throws SQLException {
        while (rs.next()) {
            String encColumn = rs.getString("enc_column");
            encColumns.put(encColumn.toUpperCase(), new Boolean(true));
        }
    }

    private void loadPropertiesFromResultSet(ResultSet rs) throws SQLException {
        while (rs.next()) {
            String ptyKeyword = rs.getString("pty_keyword");
            String ptyValue = rs.getString("pty_value");
            // Keywords are not upper-cased, so getValue lookups are case-sensitive, unlike the
            // column checks.
            ptyProperties.put(ptyKeyword, ptyValue);
        }
    }

    /**
     * A failure here is only logged, leaving ptyProperties empty or partly filled while the object
     * can still be cached.
     */
    private void getPtyProperties(tcDataProvider dataProvider) {
        tcDataSet ds = null;
        try {
            ds = new tcDataSet();
            ds.setQuery(dataProvider,
                    "select pty_keyword, pty_value from pty where (pty_run_on='CS' or pty_run_on='S')");
            ds.executeQuery();
            loadPtyPropertiesFromDataSet(ds);
        } catch (Exception e) {
            logger.error("Error occured while caching PTY Properties");
        }
    }

    private void loadPtyPropertiesFromDataSet(tcDataSet ds) throws tcDataSetException {
        // Rows are visited by index from 0 to getRowCount()-1, and goToRow must position the data
        // set before each getString.
        for (int i = 0; i < ds.getRowCount(); i++) {
            ds.goToRow(i);
            String ptyKeyword = ds.getString("pty_keyword");
            String ptyValue = ds.getString("pty_value");
            ptyProperties.put(ptyKeyword, ptyValue);
        }
    }

    /**
     * Of the three data-set loads, only this one can set loadFailed, which keeps an object without
     * encryption data out of the cache.
     */
    private void getEncryptedColumns(tcDataProvider dataProvider) {
        tcDataSet ds = null;
        try {
            ds = new tcDataSet();
            ds.setQuery(dataProvider,
                    "select sdc_name as enc_column from sdc where sdc_encrypted='1' union select esd_column_name as enc_column from esd");
            ds.executeQuery();
            loadEncryptedColumnsFromDataSet(ds);
        } catch (Exception e) {
            loadFailed = true;
            logger.error("Error occured while caching encrypted columns");
        }
    }

    private void loadEncryptedColumnsFromDataSet(tcDataSet ds) throws tcDataSetException {
        for (int i = 0; i < ds.getRowCount(); i++) {
            ds.goToRow(i);
            String encColumn = ds.getString("enc_column");
            encColumns.put(encColumn.toUpperCase(), new Boolean(true));
        }
    }

    /**
     * If this load fails, the map stays empty or partly filled, and getEncryptedColumnLength
     * returns -1 for any column left without an entry.
     */
    private void getEncryptedColumnLengths(tcDataProvider dataProvider) {
        tcDataSet ds = null;
        try {
            ds = new tcDataSet();
            ds.setQuery(dataProvider, "select sdc_name, sdc_sql_length from sdc where sdc_encrypted='1'");
            ds.executeQuery();
            loadEncryptedColumnLengthssFromDataSet(ds);
        } catch (Exception e) {
            logger.error("Error occured while caching encrypted column lengths");
        }
    }

    private void loadEncryptedColumnLengthssFromDataSet(tcDataSet ds) throws tcDataSetException {
        for (int i = 0; i < ds.getRowCount(); i++) {
            ds.goToRow(i);
            String sdcName = ds.getString("sdc_name");
            int sdcLength = ds.getInt("sdc_sql_length");
            encColumnLengths.put(sdcName.toUpperCase(), new Integer(sdcLength));
        }
    }

    /**
     * These getters return the fields themselves, so a change made by a caller alters the shared
     * cached instance.
     */
    public HashMap getEncColumnLengths() {
        return encColumnLengths;
    }

    public HashMap getEncColumns() {
        return encColumns;
    }

    public HashMap getPtyProperties() {
        return ptyProperties;
    }

    public static tcServerProperties getServerProperties(tcDataProvider poDataProvider) {
        return getServerProperties(poDataProvider, false);
    }

    /**
     * Cache-first like the provider variant but with no refresh option; the connection is only
     * used on a miss.
     */
    public static tcServerProperties getServerProperties(Connection con) {
        tcServerProperties serverProps = null;
        serverProps = (tcServerProperties) CacheUtil.getCachedObject("ServerCachedProperties", "ServerProperties");
        if (serverProps == null) {
            serverProps = new tcServerProperties(con);
            if (!serverProps.loadFailed)
                CacheUtil.putObjectIntoCache("ServerCachedProperties", serverProps, "ServerProperties");
        }
        return serverProps;
    }

    /**
     * May return null when initServerProperties cannot get a connection. The cache check is
     * outside any lock, so two threads that miss at the same moment can each build an instance.
     */
    public static tcServerProperties getServerProperties() {
        tcServerProperties serverProps = (tcServerProperties) CacheUtil.getCachedObject("ServerCachedProperties",
                "ServerProperties");
        if (serverProps == null)
            serverProps = initServerProperties();
        return serverProps;
    }

    private static HashMap getEncryptedCachedProperties() {
        tcServerProperties serverProps = getServerProperties();
        HashMap cachedMap = serverProps == null ? null : serverProps.getEncColumns();
        return cachedMap;
    }

    /**
     * Returns null if getting the connection or building the object throws. A non-null result with
     * loadFailed set is not cached, so the next lookup retries.
     */
    private static synchronized tcServerProperties initServerProperties() {
        Connection con = null;
        tcServerProperties serverProps = null;
        try {
            con = DirectDB.getConnection();
            serverProps = new tcServerProperties(con);
        } catch (Exception ex) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcServerProperties/initServerProperties",
                    ex.getMessage()), ex);
        } finally {
            // Runs whether or not construction threw, handing the connection back to DirectDB.
            DirectDB.returnConnection(con);
        }
        return serverProps;
    }

    /**
     * Builds an instance and drops the reference; it is kept only through the constructor's own
     * cache put, which needs the region enabled and a successful load.
     */
    public static synchronized void initServerProperties(tcDataProvider dataProvider) {
        new tcServerProperties(dataProvider);
    }

    public static String getValue(String keyword) {
        return getValue(keyword, null);
    }

    /**
     * A missing keyword and a stored NULL value both give the default, for example getValue("k",
     * "x") returns "x" in either case.
     */
    public static String getValue(String keyword, String defaultValue) {
        tcServerProperties serverProps = getServerProperties();
        String value = defaultValue;
        HashMap ptyProperties = serverProps == null ? null : serverProps.getPtyProperties();
        // The map is created when the object is built and never replaced, so this check only
        // guards against a missing object, when initServerProperties returned null.
        if (ptyProperties != null) {
            value = (String) ptyProperties.get(keyword);
            if (value == null)
                value = defaultValue;
        }
        return value;
    }

    /**
     * The name is upper-cased before lookup, so "abc" and "ABC" match the same entry; with no
     * loaded object the answer is false.
     */
    public static boolean isEncrypted(String columnName) {
        tcServerProperties serverProps = getServerProperties();
        boolean retVal = false;
        HashMap encColumns = serverProps == null ? null : serverProps.getEncColumns();
        if (encColumns == null) {
            retVal = false;
        } else {
            Boolean encrypted = (Boolean) encColumns.get(columnName.toUpperCase());
            retVal = encrypted == null ? false : encrypted.booleanValue();
        }
        return retVal;
    }

    /**
     * Returns -1 when the column is not encrypted, when no object is available, or when it has no
     * length entry. For example, an encrypted sdc column of length 100 returns 100, while a column
     * listed only in esd passes isEncrypted but returns -1.
     */
    public static int getEncryptedColumnLength(String columnName) {
        if (!isEncrypted(columnName))
            return -1;
        tcServerProperties serverProps = getServerProperties();
        HashMap encColumnLengths = serverProps == null ? null : serverProps.getEncColumnLengths();
        if (encColumnLengths == null)
            return -1;
        Integer encLength = (Integer) encColumnLengths.get(columnName.toUpperCase());
        if (encLength == null)
            return -1;
        return encLength.intValue();
    }

    /**
     * Forces a reload from the given provider through refresh=true, replacing the cached instance
     * when the encrypted-column query succeeds.
     */
    public static void distributedExecution(tcDataProvider poDataBase, String pasParam[]) {
        getServerProperties(poDataBase, true);
    }

}
