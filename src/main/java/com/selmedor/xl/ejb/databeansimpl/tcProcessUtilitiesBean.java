/*
 * Sets the status of process instances by running one update on orc. Each public method fixes a
 * status word and passes it with the id to setStatus, which binds both values, runs the update and
 * reports whether any row changed.
 */
package com.selmedor.xl.ejb.databeansimpl;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.StatementTypeValue;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.sql.Types;
import java.util.HashMap;

/**
 * Server-side implementation of tcProcessUtilities: sets the status of the process instance
 * (orc) that the id names. Each call answers whether a process instance had that id.
 */
public class tcProcessUtilitiesBean implements com.selmedor.xl.ejb.interfaces.tcProcessUtilities {

    private static Logger logger = Logger.getLogger("Xellerate.Server");

    public boolean enableProcess(String processUUID) {
        return setStatus(processUUID, "Enabled");
    }

    public boolean disableProcess(String processUUID) {
        return setStatus(processUUID, "Disabled");
    }

    public boolean cancelProcess(String processUUID) {
        return setStatus(processUUID, "Cancelled");
    }

    public boolean suspendProcess(String processUUID) {
        return setStatus(processUUID, "Suspended");
    }

    public boolean reactivateProcess(String processUUID) {
        return setStatus(processUUID, "Active");
    }

    /**
     * Parameter 1 is the status and parameter 2 the id, matching the order of the two placeholders
     * in the update.
     */
    private boolean setStatus(String psProcess, String psStatus) {
        tcDataProvider db = XLDatabase.getInstance();
        HashMap<Integer, StatementTypeValue> params = new HashMap<Integer, StatementTypeValue>();
        params.put(Integer.valueOf(1), new StatementTypeValue(Types.VARCHAR, psStatus));
        params.put(Integer.valueOf(2), new StatementTypeValue(Types.VARCHAR, psProcess));
        try {
            // The result is true only when the returned row count is above zero, so an id that
            // matches no orc_tos_instance_key gives false.
            return db.writePreparedStatement("update orc set orc_status=? where orc_tos_instance_key=?", params,
                    new int[1]) > 0;
        } catch (Exception e) {
            // A failed update is logged and also answered with false, the same as a missing id.
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcProcessUtilitiesBean/setStatus", e.getMessage()), e);
            return false;
        }
    }
}
