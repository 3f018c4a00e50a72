/*
 * Mutable serializable holder of a user's numeric id, login id and display name, read and written
 * only through its getters and setters.
 */
package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * A user a reconciliation event matched or is linked to.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it reads 0 until setId is called, while the two strings stay null until set.
     */
    protected long id;

    protected String loginId;

    protected String displayName;

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String value) {
        this.loginId = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }
}
