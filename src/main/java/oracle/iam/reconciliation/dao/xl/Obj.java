/*
 * Serializable bean carrying a resource object's key and name; both are objects that stay null
 * until their setters are called.
 */
package oracle.iam.reconciliation.dao.xl;

import java.io.Serializable;

/**
 * A resource object row, as read by the reconciliation queries.
 */
public class Obj implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long objKey;

    protected String objName;

    public Long getObjKey() {
        return objKey;
    }

    public void setObjKey(Long value) {
        this.objKey = value;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String value) {
        this.objName = value;
    }
}
