package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The permissions held on an operation.
 */
public class OperationPermissions implements Serializable {

    private static final long serialVersionUID = 1L;

    public OperationPermissions() {
    }
}
