package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the qualifiers adapter variables use for user, organization and process data ("First
 * Name", "Organization Name", ...) to table columns. User and organization qualifiers are looked
 * up as the column codes "Users.<qualifier>" and "Organizations.<qualifier>" of the column map
 * (lku); process qualifiers name the pkg columns.
 */
public class tcAdapterDataMap {

    private final tcDataProvider ioDataBase;

    /**
     * The cache belongs to this instance. Only columns that are found are cached, so an unknown
     * code is queried again on each call.
     */
    private final Map<String, String> ioCache = new HashMap<String, String>();

    public tcAdapterDataMap(tcDataProvider poDataBase) {
        ioDataBase = poDataBase;
    }

    public String getUserColumn(String psQualifier) throws Exception {
        return lookup("Users." + psQualifier);
    }

    public String getOrganizationColumn(String psQualifier) throws Exception {
        return lookup("Organizations." + psQualifier);
    }

    /** "Name" and "Type" of the process definition. */
    public String getProcessColumn(String psQualifier) {
        // "Name" gives "pkg_name" and "Type" gives "pkg_type"; the qualifier is not checked.
        return "pkg_" + psQualifier.toLowerCase();
    }

    private String lookup(String psCode) throws Exception {
        String column = ioCache.get(psCode);
        if (column == null) {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // Both sides are compared in lower case; "Users.First Name" matches "users.first
            // name".
            ps.setStatement(ioDataBase, "select lku_field from lku where lower(lku_type_string_key)=?");
            ps.setString(1, psCode.toLowerCase());
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            // Null when the column map has no entry for the code.
            if (ds.getRowCount() == 0) {
                return null;
            }
            column = ds.getString("lku_field");
            ioCache.put(psCode, column);
        }
        return column;
    }
}
