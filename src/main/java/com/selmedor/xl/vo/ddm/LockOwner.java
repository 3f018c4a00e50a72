/*
 * Records the login of the user holding the deployment import lock and the Date it was taken. Only
 * the two-argument constructor sets them; the no-argument one leaves both null.
 */
package com.selmedor.xl.vo.ddm;

import java.io.Serializable;
import java.util.Date;

/**
 * The user who holds the deployment import lock, and since when.
 */
public class LockOwner implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userLogin;
    private Date lockedSince;

    public LockOwner() {
    }

    public LockOwner(String userLogin, Date lockedSince) {
        this.userLogin = userLogin;
        this.lockedSince = lockedSince;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public Date getLockedSince() {
        return lockedSince;
    }
}
