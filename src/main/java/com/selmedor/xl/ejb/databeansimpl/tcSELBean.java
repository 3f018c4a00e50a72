package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcSEL;

/**
 * Server-side implementation of tcSEL over the sel table.
 */
public class tcSELBean extends tcTableDataObj implements tcSEL {

    /** The parent key values given at initialization. */
    protected String[] iasParentKeys;

    public tcSELBean() {
        setTableName("sel");
        setKeyName("sel_key");
    }

    public void SEL_initialize(String str1, String str2, String str3, byte[] bytearr) {
        initialize(str3, bytearr);
        iasParentKeys = new String[] { str1, str2 };
    }
}
