package com.selmedor.xl.client;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.tcDataObj;

/**
 * The context in which event code changes other data objects: the database of the data object
 * the event runs on, which also receives the errors of those changes.
 */
public class tcClientServerData {

    private final tcDataObj ioDataObj;

    /**
     * Keeps the data object itself. getDataBase asks it for its database on each call, so a null
     * data object fails there, not here.
     */
    public tcClientServerData(tcDataObj poDataObj) {
        ioDataObj = poDataObj;
    }

    public tcDataObj getDataObject() {
        return ioDataObj;
    }

    public tcDataProvider getDataBase() {
        return ioDataObj.getDataBase();
    }
}
