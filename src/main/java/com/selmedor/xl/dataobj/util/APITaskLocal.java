package com.selmedor.xl.dataobj.util;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.dataaccess.tcDataProvider;

import oracle.iam.platform.Platform;

/**
 * Marks the threads that run a message-driven task. Such a task already runs inside the server,
 * so it gets the server's API services directly.
 */
public final class APITaskLocal {

    /**
     * The mark is per thread; clearing it removes the entry so a pooled thread does not carry it
     * into its next task.
     */
    private static final ThreadLocal<Boolean> mdb = new ThreadLocal<Boolean>();

    private APITaskLocal() {
    }

    public static void setMDB(boolean pbMDB) {
        if (pbMDB) {
            mdb.set(Boolean.TRUE);
        } else {
            mdb.remove();
        }
    }

    public static boolean isMDB() {
        // A thread that was never marked reads as false.
        return Boolean.TRUE.equals(mdb.get());
    }

    public static tcUtilityOperationsIntf getUtilityOperations(tcDataProvider poDataBase, String psClassName)
            throws tcAPIException {
        try {
            // The class name is trimmed and loaded by the context class loader; any failure,
            // including an unknown class, becomes a tcAPIException.
            return (tcUtilityOperationsIntf) Platform
                    .getService(Thread.currentThread().getContextClassLoader().loadClass(psClassName.trim()));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }
}
