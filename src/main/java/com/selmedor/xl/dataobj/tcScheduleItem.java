package com.selmedor.xl.dataobj;

import com.selmedor.xl.dataaccess.tcDataProvider;

import java.util.HashMap;

/**
 * A task of a process instance: its schedule row (sch) joined with the task instance row (osi)
 * that ties it to the process instance (orc_key) and the task definition (mil_key).
 */
public class tcScheduleItem extends tcBusinessDataObj {

    /** The rule that selected the task, when a rule did. */
    public String isRuleKey;

    /**
     * A task is looked up by its schedule key; the process instance and task definition keys are
     * applied only when no row was found.
     */
    public tcScheduleItem(tcDataProvider poDataBase, String psSchKey, String psOrcKey, String psMilKey,
            byte[] paSchRowVersion, byte[] paOsiRowVersion) {
        super(poDataBase);
        init(psSchKey, psOrcKey, psMilKey);
    }

    public tcScheduleItem(tcDataObj poParent, String psSchKey, String psOrcKey, String psMilKey,
            byte[] paSchRowVersion, byte[] paOsiRowVersion) {
        super(poParent);
        init(psSchKey, psOrcKey, psMilKey);
    }

    private void init(String psSchKey, String psOrcKey, String psMilKey) {
        // Both tables are keyed by sch_key, and the join condition ties each schedule row to its
        // task instance row.
        setTables(new String[] { "sch", "osi" }, new String[] { "sch_key", "sch_key" }, new boolean[] { true, false },
                "sch.sch_key = osi.sch_key");
        load("sch.sch_key", psSchKey);
        // Only a new task takes orc_key and mil_key, so an existing task keeps its process
        // instance and definition.
        if (isInserting()) {
            setString("orc_key", psOrcKey);
            setString("mil_key", psMilKey);
        }
    }

    /**
     * Besides the handlers registered for schedule items, a new task runs the event handler of
     * its task definition (mil.evt_key) once it is inserted.
     */
    protected void loadEventHandlers() {
        super.loadEventHandlers();
        // Existing tasks, and new tasks without a task definition, get only the handlers
        // registered for schedule items.
        if (!isInserting() || isNull("mil_key")) {
            return;
        }
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(getDataBase(), "select evt.evt_name, evt.evt_package from mil mil, evt evt"
                    + " where mil.evt_key=evt.evt_key and mil.mil_key=?");
            ps.setString(1, getString("mil_key"));
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            // When the definition names no event, no evt row joins and nothing is added.
            if (ds.getRowCount() > 0) {
                tcEvent event = newEventHandler(ds.getString("evt_package"), ds.getString("evt_name"));
                // A handler that newEventHandler does not return is skipped instead of being
                // registered as null.
                if (event != null) {
                    addEventHandler(POST_INSERT, event);
                }
            }
        } catch (Exception e) {
            // On failure the handlers loaded by super stay in place.
            handleException("tcScheduleItem/loadEventHandlers", e);
        }
    }

    public String getSchKey() {
        return getString("sch_key");
    }

    public String getOrcKey() {
        return getString("orc_key");
    }

    /**
     * The object instance of the account the process instance provisions.
     */
    public String getObiKey() {
        // A value already on the row is used before oiu is queried.
        if (hasColumn("obi_key") && !isNull("obi_key")) {
            return getString("obi_key");
        }
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(getDataBase(), "select obi_key from oiu where orc_key=?");
            ps.setString(1, getOrcKey());
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            // Null when no oiu row links this process instance.
            return ds.getRowCount() == 0 ? null : ds.getString("obi_key");
        } catch (Exception e) {
            handleException("tcScheduleItem/getObiKey", e);
            // A failed query also yields null, after handleException.
            return null;
        }
    }

    /**
     * The user the process instance provisions, under "usr_key".
     */
    public HashMap getProvisioningTargetUserKey() {
        // The map stays empty when no oiu row is found or the query fails, so callers test for the
        // usr_key entry, not for null.
        HashMap<String, String> retval = new HashMap<String, String>();
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(getDataBase(), "select usr_key from oiu where orc_key=?");
            ps.setString(1, getOrcKey());
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            if (ds.getRowCount() > 0) {
                retval.put("usr_key", ds.getString("usr_key"));
            }
        } catch (Exception e) {
            handleException("tcScheduleItem/getProvisioningTargetUserKey", e);
        }
        return retval;
    }
}
