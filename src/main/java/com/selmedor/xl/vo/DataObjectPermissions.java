/*
 * Holds, as a serializable value, a data object's key and three flags for whether its rows may be
 * inserted, updated and deleted. The full constructor sets all four; the no-argument one leaves
 * the key 0 and every flag false. With no setters, the values stay as built.
 */
package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The permissions a group holds on a data object: whether it may insert, update and delete its rows.
 */
public class DataObjectPermissions implements Serializable {

    private static final long serialVersionUID = 1L;

    private long dataObjectKey;

    private boolean insertAllowed;

    private boolean updateAllowed;

    private boolean deleteAllowed;

    public DataObjectPermissions() {
    }

    public DataObjectPermissions(long dataObjectKey, boolean insertAllowed, boolean updateAllowed, boolean deleteAllowed) {
        this.dataObjectKey = dataObjectKey;
        this.insertAllowed = insertAllowed;
        this.updateAllowed = updateAllowed;
        this.deleteAllowed = deleteAllowed;
    }

    public long getDataObjectKey() {
        return dataObjectKey;
    }

    public boolean isInsertAllowed() {
        return insertAllowed;
    }

    public boolean isUpdateAllowed() {
        return updateAllowed;
    }

    public boolean isDeleteAllowed() {
        return deleteAllowed;
    }
}
