package com.selmedor.xl.vo.ddm;

import java.io.Serializable;

/**
 * The user who holds the deployment import lock.
 */
public class LockOwner implements Serializable {

    private static final long serialVersionUID = 1L;

    public LockOwner() {
    }
}
