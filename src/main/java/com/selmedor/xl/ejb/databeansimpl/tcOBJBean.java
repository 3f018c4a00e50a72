package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.ejb.interfaces.tcOBJ;

import oracle.iam.platform.Platform;
import oracle.iam.reconciliation.api.ReconConfigService;

/**
 * Server-side implementation of tcOBJ over the obj table.
 */
public class tcOBJBean extends tcTableDataObj implements tcOBJ {

    /**
     * Binds the bean to the obj table, with obj_key as its key column.
     */
    public tcOBJBean() {
        setTableName("obj");
        setKeyName("obj_key");
    }

    public void OBJ_initialize(String key, byte[] rowVersion) {
        initialize(key, rowVersion);
    }

    /**
     * Configures the reconciliation profile of the resource object (the profile named by the
     * object's name, as the reconciliation engine finds it): its forms get their staging tables.
     */
    public void configureReconProfile() throws Exception {
        // The profile is looked up by the value getString returns for obj_name; any exception from
        // Platform or the service propagates to the caller.
        Platform.getService(ReconConfigService.class).configureProfile(getString("obj_name"));
    }
}
