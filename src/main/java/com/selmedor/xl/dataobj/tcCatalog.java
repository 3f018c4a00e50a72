package com.selmedor.xl.dataobj;

import com.selmedor.xl.audit.engine.AuditEngine;
import com.selmedor.xl.dataaccess.tcDataProvider;

import oracle.iam.catalog.vo.Catalog;

/**
 * Carries the states of a catalog item to the auditor: the state before the change (current and
 * old data) and after it (new data).
 */
public class tcCatalog {

    /**
     * Used only to find the audit engine of the current audit transaction.
     */
    private final tcDataProvider ioDataBase;

    private final Long ilId;

    private Catalog ioCurrentData;

    private Catalog ioOldData;

    private Catalog ioNewData;

    /**
     * The current state is given here. Old and new stay null until setData fills them, and go to
     * the auditor as null if never set.
     */
    public tcCatalog(tcDataProvider poDataBase, Long plId, Catalog poCurrentData) {
        ioDataBase = poDataBase;
        ilId = plId;
        ioCurrentData = poCurrentData;
    }

    /** The state the item has in the database before the change. */
    public void setCurrentData(Catalog poData, boolean pbOld) {
        ioCurrentData = poData;
    }

    /** The state before (pbOld) or after the change. */
    public void setData(Catalog poData, boolean pbOld) {
        if (pbOld) {
            ioOldData = poData;
        } else {
            ioNewData = poData;
        }
    }

    public Catalog getCurrentData() {
        return ioCurrentData;
    }

    public Catalog getOldData() {
        return ioOldData;
    }

    public Catalog getNewData() {
        return ioNewData;
    }

    /**
     * Hands the change to the audit engine of the current audit transaction.
     */
    public void notifyAuditor(String psOperation) {
        // Only the old and new states are sent, not the current one. A null id is passed as the
        // text "null".
        AuditEngine.getAuditEngine(ioDataBase).notifyChange("Catalog", String.valueOf(ilId), psOperation, ioOldData,
                ioNewData);
    }
}
