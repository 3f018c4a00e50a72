package com.selmedor.xl.client.dataobj;

import Thor.API.Security.XLClientSecurityAssociation;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.util.logging.LoggerMessages;

/**
 * Client side of a table data object: the data set the client shows and the server data object
 * that reads and writes the row. A client class tcXXXClient works with the server interface
 * com.selmedor.xl.ejb.interfaces.tcXXX.
 */
public class tcTableDataObjClient {

    private static Logger logger = Logger.getLogger("Xellerate.JavaClient");

    protected tcDataSet ioDataSet;

    protected tcTableDataObjectIntf ioServerObject;

    /**
     * Keeps the given data set itself, not a copy; getDataSet hands back that same object.
     */
    protected tcTableDataObjClient(tcDataSet poDataSet) {
        ioDataSet = poDataSet;
    }

    public tcDataSet getDataSet() {
        return ioDataSet;
    }

    /**
     * Looks up the server data object for this client class; null if the lookup fails.
     */
    protected Object bindToServer() {
        // Example: tcUserClient looks up com.selmedor.xl.ejb.interfaces.tcUser. A name without the
        // Client suffix is used whole.
        String name = getClass().getSimpleName();
        if (name.endsWith("Client")) {
            name = name.substring(0, name.length() - "Client".length());
        }
        try {
            Class<?> intf = Class.forName("com.selmedor.xl.ejb.interfaces." + name);
            return XLClientSecurityAssociation.getClientHandle().getService(intf);
        } catch (Exception e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcTableDataObjClient/bindToServer", e.getMessage()), e);
            return null;
        }
    }

    protected void setInterface(tcTableDataObjectIntf poServerObject) {
        ioServerObject = poServerObject;
    }

    protected tcTableDataObjectIntf getInterface() {
        return ioServerObject;
    }
}
