package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The provisioning data a lookup returns.
 */
public class ProvisioningData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds no fields, so every instance carries the same empty state.
     */
    public ProvisioningData() {
    }
}
