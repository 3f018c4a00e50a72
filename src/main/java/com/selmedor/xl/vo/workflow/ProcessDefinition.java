package com.selmedor.xl.vo.workflow;

import java.io.Serializable;

/**
 * The definition of a workflow process: its name, its type ("Provisioning" or "Approval"), the
 * resource object it belongs to, its form and whether it is the object's default process.
 */
public class ProcessDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String isName;

    /**
     * Expected to be "Provisioning" or "Approval"; the setter accepts any string.
     */
    private String isType;

    /**
     * Stays 0 until setObjectKey runs.
     */
    private long inObjectKey;

    private long inFormKey;

    /**
     * True for the process the resource object uses by default; false until set.
     */
    private boolean ibDefault;

    public ProcessDefinition() {
    }

    public String getName() {
        return isName;
    }

    public void setName(String psName) {
        isName = psName;
    }

    public String getType() {
        return isType;
    }

    public void setType(String psType) {
        isType = psType;
    }

    /** The key of the resource object (obj) the process belongs to. */
    public long getObjectKey() {
        return inObjectKey;
    }

    public void setObjectKey(long pnObjectKey) {
        inObjectKey = pnObjectKey;
    }

    /** The key of the process form (sdk), 0 for none. */
    public long getFormKey() {
        return inFormKey;
    }

    public void setFormKey(long pnFormKey) {
        inFormKey = pnFormKey;
    }

    public boolean isDefault() {
        return ibDefault;
    }

    public void setDefault(boolean pbDefault) {
        ibDefault = pbDefault;
    }
}
