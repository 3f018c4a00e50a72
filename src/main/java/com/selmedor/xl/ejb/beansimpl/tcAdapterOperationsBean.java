package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcNoAdapterException;
import Thor.API.Operations.tcAdapterOperationsIntf;

import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.dataobj.tcDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Server-side adapter operations on adp and its variables (adv). Compiling an adapter checks its
 * definition, gives it the event handler (evt, named as the adapter) that it runs as, and sets its
 * status: "OK" when its type is a task, approval, rule or entity adapter (T, A, R, E) and each of
 * its variables has a name and a data type, "Recompile" otherwise; tcAdpEvent runs only adapters
 * of status OK.
 */
public class tcAdapterOperationsBean extends tcTableOperationsBase implements tcAdapterOperationsIntf {

    public tcAdapterOperationsBean() {
        super("tcAdapterOperations");
    }

    /**
     * Status and event handler are written before any exception is thrown, so a failing adapter is
     * still saved as "Recompile" with its handler set, and the cache is still purged.
     */
    public void compileAdapter(String adapterName) throws tcAPIException, tcNoAdapterException {
        tcDataSet adp = query("select adp_key, evt_key, adp_type from adp where adp_name = ?", adapterName);
        String adpKey = first(adp, "adp_key");
        if (adpKey == null) {
            throw new tcNoAdapterException("Adapter " + adapterName + " not found");
        }
        // The problem is found first but reported only at the end, once the status that tcAdpEvent
        // checks has been written.
        String reason = problem(adpKey, first(adp, "adp_type"));
        String evtKey = first(adp, "evt_key");
        // An adapter with no handler takes an existing evt of its own name before a new one is
        // made, so recompiling never adds a second evt for the same name.
        if (evtKey == null || evtKey.length() == 0) {
            evtKey = first(query("select evt_key from evt where evt_name = ?", adapterName), "evt_key");
            if (evtKey == null) {
                evtKey = first(query("select next value for evt_seq as evt_key from dual"), "evt_key");
                update("insert into evt (evt_key, evt_name) values (?, ?)", Long.valueOf(evtKey), adapterName);
            }
        }
        update("update adp set evt_key = ?, adp_status = ? where adp_key = ?", Long.valueOf(evtKey),
                reason == null ? "OK" : "Recompile", Long.valueOf(adpKey));
        // Purged after the update so cached adapter information picks up the new status and
        // evt_key.
        CacheUtil.purgeCategory("AdapterInformation");
        if (reason != null) {
            throw new tcAPIException("Adapter " + adapterName + ": " + reason);
        }
    }

    /**
     * Compiles every adapter; those that fail are named in the bulk exception.
     */
    public void compileAll() throws tcBulkException, tcAPIException {
        // Ordered by key so adapters compile in the same order on every run.
        tcDataSet all = query("select adp_name from adp order by adp_key");
        List<String> failed = new ArrayList<String>();
        try {
            for (int i = 0; i < all.getRowCount(); i++) {
                all.goToRow(i);
                String name = all.getString("adp_name");
                // One adapter failing does not stop the run; its name is collected and the rest
                // still compile.
                try {
                    compileAdapter(name);
                } catch (tcAPIException e) {
                    failed.add(name);
                } catch (tcNoAdapterException e) {
                    failed.add(name);
                }
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        if (!failed.isEmpty()) {
            throw new tcBulkException("Adapters not compiled: " + failed);
        }
    }

    /**
     * What keeps the adapter from compiling, or null when nothing does.
     */
    private String problem(String adpKey, String type) throws tcAPIException {
        // "TARE".contains alone would accept "AR" or "", so the length check keeps only the single
        // letters T, A, R and E.
        if (type == null || !"TARE".contains(type) || type.length() != 1) {
            return "invalid adapter type " + type;
        }
        // A null and an empty name or data type both count as missing; only the first offending
        // variable's key is reported.
        String variable = first(query("select adv_key from adv where adp_key = ? and (adv_name is null"
                + " or adv_data_type is null or adv_name = '' or adv_data_type = '')", Long.valueOf(adpKey)), "adv_key");
        return variable == null ? null : "variable " + variable + " has no name or data type";
    }
}
