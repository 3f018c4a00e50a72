/*
 * Serializable bean carrying an organization's key and name; both are objects that stay null until
 * their setters are called.
 */
package oracle.iam.reconciliation.dao.xl;

import java.io.Serializable;

/**
 * An organization row, as read by the reconciliation queries.
 */
public class Act implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long actKey;

    protected String actName;

    public Long getActKey() {
        return actKey;
    }

    public void setActKey(Long value) {
        this.actKey = value;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String value) {
        this.actName = value;
    }
}
