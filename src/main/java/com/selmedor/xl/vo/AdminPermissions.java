package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The permissions an administrator group holds on an attestation definition.
 */
public class AdminPermissions implements Serializable {

    private static final long serialVersionUID = 1L;

    public AdminPermissions() {
    }
}
