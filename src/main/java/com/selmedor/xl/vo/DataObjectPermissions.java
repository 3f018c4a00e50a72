package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The permissions a group holds on a data object.
 */
public class DataObjectPermissions implements Serializable {

    private static final long serialVersionUID = 1L;

    public DataObjectPermissions() {
    }
}
