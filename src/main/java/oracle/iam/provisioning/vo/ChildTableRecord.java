/*
 * Plain serializable holder for one child-form row; each field is set and read through its own
 * accessor pair, with no checks and no defaults beyond the language's.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * One row of a child form: its row key, its column values, and whether it is added, modified or
 * deleted.
 */
public class ChildTableRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Tells what to do with the row; a record whose action was never set returns null.
     */
    public enum ACTION {
        Add,
        Modify,
        Delete
    }

    private String rowKey;
    private ACTION action;
    /**
     * Stored and returned by reference, so later changes to the map passed in or handed out are
     * seen through the record.
     */
    private Map<String, Object> childData;
    /**
     * Both keys are primitives and read 0 until set.
     */
    private long requestKey;
    private long policyKey;

    public String getRowKey() {
        return rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }

    public ACTION getAction() {
        return action;
    }

    public void setAction(ACTION action) {
        this.action = action;
    }

    public Map<String, Object> getChildData() {
        return childData;
    }

    public void setChildData(Map<String, Object> childData) {
        this.childData = childData;
    }

    public long getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(long requestKey) {
        this.requestKey = requestKey;
    }

    public long getPolicyKey() {
        return policyKey;
    }

    public void setPolicyKey(long policyKey) {
        this.policyKey = policyKey;
    }
}
