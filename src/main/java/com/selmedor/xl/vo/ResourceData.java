package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The data of a resource (a provisioned resource object) of a user or organization: the resource
 * object and the process instance that provisions it.
 */
public class ResourceData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the provisioned resource object.
     */
    private long objectKey;

    /**
     * Key of the process instance that provisions the object for this user or organization.
     */
    private long processInstanceKey;

    public ResourceData() {
    }

    public ResourceData(long objectKey, long processInstanceKey) {
        this.objectKey = objectKey;
        this.processInstanceKey = processInstanceKey;
    }

    public long getObjectKey() {
        return objectKey;
    }

    public long getProcessInstanceKey() {
        return processInstanceKey;
    }
}
