/*
 * Maps the adt table, with adp_key as its parent column, and removes the atp rows that point at an
 * adt row.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcADT;

/**
 * Server-side implementation of tcADT over the adt table.
 */
public class tcADTBean extends tcTableDataObj implements tcADT {

    public tcADTBean() {
        setTableName("adt");
        setKeyName("adt_key");
    }

    public void ADT_initialize(String parentKey, String keyValue, byte[] rowVersion) {
        initialize(keyValue, rowVersion);
        // Ties the single parent value to the adp_key column.
        setParentKeys(new String[] { "adp_key" }, new String[] { parentKey });
    }

    public void ADT_deleteATPEntries(String keyValue) {
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // Deletes every atp row whose adt_key matches, possibly none; failures go to
            // handleException under this method's tag instead of reaching the caller.
            ps.setStatement(getDataBase(), "delete from atp where adt_key=?");
            ps.setString(1, keyValue);
            ps.executeUpdate();
        } catch (Exception e) {
            handleException("tcADTBean/ADT_deleteATPEntries", e);
        }
    }
}
