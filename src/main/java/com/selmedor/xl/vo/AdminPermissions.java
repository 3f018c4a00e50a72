/*
 * There are no setters, so the group key and the write and delete flags are fixed by the
 * three-argument constructor; the no-argument constructor leaves the key at 0 and both flags
 * false.
 */
package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The permissions an administrator group holds on an attestation definition.
 */
public class AdminPermissions implements Serializable {

    private static final long serialVersionUID = 1L;

    private long groupKey;

    private boolean write;

    private boolean delete;

    public AdminPermissions() {
    }

    public AdminPermissions(long groupKey, boolean write, boolean delete) {
        this.groupKey = groupKey;
        this.write = write;
        this.delete = delete;
    }

    public long getGroupKey() {
        return groupKey;
    }

    public boolean isWrite() {
        return write;
    }

    public boolean isDelete() {
        return delete;
    }
}
