package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The resource data an access policy provisions: what the policy gives for one resource.
 */
public class AccessPolicyResourceData implements Serializable {

    private static final long serialVersionUID = 1L;

    public AccessPolicyResourceData() {
    }
}
