package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * An operation that permissions are granted on: an action on a resource type, each named as the
 * authorization policies name it (PolicyConstants: the resource's policy-store name, e.g. USER, and
 * the action's id, e.g. CREATE).
 */
public class Operation implements Serializable {

    private static final long serialVersionUID = 1L;

    private String resource;

    private String action;

    public Operation() {
    }

    /**
     * Takes the names as the policies spell them, e.g. resource USER with action CREATE.
     */
    public Operation(String resource, String action) {
        this.resource = resource;
        this.action = action;
    }

    public String getResource() {
        return resource;
    }

    public String getAction() {
        return action;
    }
}
