package oracle.iam.platform.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One row of a child table change: what is done to the row, the row's key and its column values.
 */
public class ChildTableRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum ACTION {
        Add, Modify, Delete
    }

    /**
     * All fields start null, and nothing here checks that they have been set.
     */
    private ACTION action;

    private String rowKey;

    private HashMap<String, Object> childData;

    public ACTION getAction() {
        return action;
    }

    public void setAction(ACTION action) {
        this.action = action;
    }

    public String getRowKey() {
        return rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }

    /**
     * The map is returned and stored as it is, not copied, so changes made through it change the
     * record.
     */
    public HashMap<String, Object> getChildData() {
        return childData;
    }

    public void setChildData(HashMap<String, Object> childData) {
        this.childData = childData;
    }
}
