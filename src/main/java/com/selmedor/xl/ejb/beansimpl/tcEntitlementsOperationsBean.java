package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Operations.tcEntitlementsOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Server-side entitlement list operations on ent_list: an entitlement is a row of its code
 * (ent_code), value, display name, the resource object (obj_key), IT resource (svr_key) and the
 * form field (sdk_key, sdc_key) and lookup value (lkv_key) it comes from.
 */
public class tcEntitlementsOperationsBean extends tcTableOperationsBase implements tcEntitlementsOperationsIntf {

    public tcEntitlementsOperationsBean() {
        super("tcEntitlementsOperations");
    }

    public tcResultSet findEntitlements(Map map) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // "1 = 1" keeps the statement valid when filter adds no condition.
        return result("select ent_list.* from ent_list ent_list where 1 = 1" + filter(map, params)
                + " order by ent_list.ent_list_key", params.toArray());
    }

    /**
     * Adds an entitlement of each map and returns their keys.
     */
    public long[] createEntitlementList(List list) throws tcInvalidAttributeException, tcAPIException {
        // Keys are in list order; the first map that fails stops the loop.
        long[] keys = new long[list.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = createEntitlementList((Map) list.get(i));
        }
        return keys;
    }

    /**
     * Adds the entitlement of the map's columns, valid and created now, and returns its key.
     */
    public long createEntitlementList(Map map) throws tcInvalidAttributeException, tcAPIException {
        tcTableDataObj row = openRow("ent_list", 0);
        setColumns(row, map);
        String code = row.getString("ent_code");
        if (code == null || code.length() == 0) {
            throw new tcInvalidAttributeException("An entitlement needs ent_code");
        }
        // A missing or empty ent_valid defaults to "1".
        if (row.getString("ent_valid") == null || row.getString("ent_valid").length() == 0) {
            row.setString("ent_valid", "1");
        }
        // Set after setColumns, so any ent_list_create in the map is overwritten.
        row.setTimestamp("ent_list_create", new java.sql.Timestamp(System.currentTimeMillis()));
        save(row);
        return Long.parseLong(row.getKeyValue());
    }

    /**
     * Writes each map of the list, which names its row by ent_list_key, into that row; the data
     * set is the one the rows were read into and is not read again.
     */
    public void modfiyEntitlementlist(List list, tcDataSet dataSet) throws tcAPIException {
        for (Iterator it = list.iterator(); it.hasNext();) {
            // The map is copied so removing the key leaves the caller's map unchanged.
            Map values = new java.util.HashMap((Map) it.next());
            Object key = null;
            for (Iterator keys = values.keySet().iterator(); keys.hasNext();) {
                Object name = keys.next();
                // The key entry is matched by its column name ignoring case and removed so it is
                // not written as a column; only the first match is used.
                if (getColumnName(String.valueOf(name)).equalsIgnoreCase("ent_list_key")) {
                    key = values.get(name);
                    keys.remove();
                    break;
                }
            }
            // A key that is not a number fails in Long.valueOf with NumberFormatException, not
            // tcAPIException.
            if (key == null || !exists("select ent_list_key from ent_list where ent_list_key = ?",
                    Long.valueOf(String.valueOf(key)))) {
                throw new tcAPIException("Entitlement " + key + " not found");
            }
            tcTableDataObj row = openRow("ent_list", Long.parseLong(String.valueOf(key)));
            try {
                setColumns(row, values);
            } catch (tcInvalidAttributeException e) {
                throw new tcAPIException(e.getMessage(), e);
            }
            // Set after the map's columns, so any ent_list_update in the map is overwritten.
            row.setTimestamp("ent_list_update", new java.sql.Timestamp(System.currentTimeMillis()));
            save(row);
        }
    }
}
