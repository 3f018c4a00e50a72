/*
 * Loads one IT resource's name and parameter values from the database with two prepared queries,
 * then serves them from memory. The getters return only defaults until loadResource has run, and
 * each later load replaces the key, the name and the whole parameter map.
 */
package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

import java.util.HashMap;
import java.util.Map;

/**
 * An IT resource (svr) and its parameter values (svp), by parameter name (spd_field_name).
 * Soft-deleted parameters are left out.
 */
public class tcITResource {

    private long ilKey;

    private String isName;

    private final Map<String, String> ioParameters = new HashMap<String, String>();

    public tcITResource() {
    }

    /**
     * Reads the resource; a failure to read it is thrown as IllegalStateException.
     */
    public void loadResource(tcDataProvider poDataBase, long plSvrKey) {
        try {
            read(poDataBase, plSvrKey);
        } catch (Exception e) {
            // Every failure, checked or not, is rethrown with the key in the text and the original
            // as cause, so callers of loadResource need not declare exceptions.
            throw new IllegalStateException("Cannot read IT resource " + plSvrKey + ": " + e.getMessage(), e);
        }
    }

    private void read(tcDataProvider poDataBase, long plSvrKey) throws Exception {
        // The key is set before any query runs, so after a failed read it already holds the new
        // key.
        ilKey = plSvrKey;
        // Cleared first so that loading another key keeps none of the previous resource's
        // parameters.
        ioParameters.clear();
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(poDataBase, "select svr_name from svr where svr_key=?");
        ps.setLong(1, plSvrKey);
        ps.execute();
        tcDataSet ds = ps.getDataSet();
        // With no svr row the name stays null, but the parameter query still runs.
        isName = ds.getRowCount() == 0 ? null : ds.getString("svr_name");
        ps.setStatement(poDataBase, "select spd.spd_field_name, svp.svp_field_value from svp svp, spd spd"
                + " where svp.svp_is_soft_delete is null and spd.spd_is_soft_delete is null"
                + " and spd.spd_key = svp.spd_key and svp.svr_key = ?");
        ps.setLong(1, plSvrKey);
        ps.execute();
        ds = ps.getDataSet();
        for (int i = 0; i < ds.getRowCount(); i++) {
            ds.goToRow(i);
            // The query has no ORDER BY, so if two rows share a field name, whichever is read last
            // wins.
            ioParameters.put(ds.getString("spd_field_name"), ds.getString("svp_field_value"));
        }
    }

    public long getKey() {
        return ilKey;
    }

    public String getName() {
        return isName;
    }

    public String getParameter(String psName) {
        return ioParameters.get(psName);
    }

    public Map<String, String> getParameters() {
        // A copy, so callers that change it leave the loaded parameters untouched.
        return new HashMap<String, String>(ioParameters);
    }
}
