package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataobj.tcDataBase;

import oracle.iam.platform.context.ContextManager;

/**
 * The database of the current caller, outside a session bean.
 */
public final class XLDatabase {

    private XLDatabase() {
    }

    public static tcDataBase getInstance() {
        // A new database object is built on each call for the user of the current context; nothing
        // is cached.
        String user = ContextManager.getOIMUser();
        return new tcDataBase(new XLEJBContext(user), user);
    }
}
