package com.selmedor.xl.dataobj;

/**
 * A column of a form definition (sdc table). A new column belongs to the form (sdk_key) it is
 * created for.
 */
public class tcSDC extends tcTableDataObj {

    public tcSDC(tcDataObj poParent, String psKey, String psSdkKey, byte[] paRowVersion) {
        super(poParent, "sdc", "sdc_key");
        initialize(psKey, paRowVersion);
        // Set after initialize; a new column belongs to its form through this sdk_key.
        setParentKeys(new String[] { "sdk_key" }, new String[] { psSdkKey });
    }
}
