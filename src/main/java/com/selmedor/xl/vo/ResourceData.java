package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The data of a resource (a provisioned resource object) of a user or organization.
 */
public class ResourceData implements Serializable {

    private static final long serialVersionUID = 1L;

    public ResourceData() {
    }
}
