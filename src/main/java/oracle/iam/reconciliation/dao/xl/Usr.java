/*
 * Serializable bean carrying a user's key and login; both are objects that stay null until their
 * setters are called.
 */
package oracle.iam.reconciliation.dao.xl;

import java.io.Serializable;

/**
 * A user row, as read by the reconciliation queries.
 */
public class Usr implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long usrKey;

    protected String usrLogin;

    public Long getUsrKey() {
        return usrKey;
    }

    public void setUsrKey(Long value) {
        this.usrKey = value;
    }

    public String getUsrLogin() {
        return usrLogin;
    }

    public void setUsrLogin(String value) {
        this.usrLogin = value;
    }
}
