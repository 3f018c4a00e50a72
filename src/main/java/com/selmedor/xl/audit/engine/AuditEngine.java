package com.selmedor.xl.audit.engine;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataaccess.tcDataProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects the audit entries of the current thread: changes reported inside an audit
 * transaction carry the operation and source the transaction was started with and the reason on
 * top of the reason stack. When the transaction finishes successfully its entries are written to
 * the audit log; a failed transaction drops them.
 */
public class AuditEngine {

    /**
     * One engine per thread, so entries and reason stacks never mix between threads.
     */
    private static final ThreadLocal<AuditEngine> engines = new ThreadLocal<AuditEngine>();

    private static Logger logger = Logger.getLogger("Xellerate.Audit");

    /** One reported change. */
    public static class Entry {
        public final String isOperation;
        public final String isSource;
        public final String isReason;
        public final long ilReasonKey;
        public final String isEntity;
        public final String isEntityKey;
        public final String isChange;
        public final Object ioOldState;
        public final Object ioNewState;

        Entry(String psOperation, String psSource, String psReason, long plReasonKey, String psEntity,
                String psEntityKey, String psChange, Object poOld, Object poNew) {
            isOperation = psOperation;
            isSource = psSource;
            isReason = psReason;
            ilReasonKey = plReasonKey;
            isEntity = psEntity;
            isEntityKey = psEntityKey;
            isChange = psChange;
            ioOldState = poOld;
            ioNewState = poNew;
        }
    }

    private final LinkedList<String> ioReasons = new LinkedList<String>();

    private final LinkedList<Long> ioReasonKeys = new LinkedList<Long>();

    private final LinkedList<String[]> ioTransactions = new LinkedList<String[]>();

    private final List<Entry> ioEntries = new ArrayList<Entry>();

    private tcDataProvider ioDataBase;

    private AuditEngine() {
    }

    /**
     * The audit engine of the current thread, working with the given database.
     */
    public static AuditEngine getAuditEngine(tcDataProvider poDataBase) {
        AuditEngine engine = engines.get();
        if (engine == null) {
            engine = new AuditEngine();
            engines.set(engine);
        }
        // The database is replaced on every call, including for an engine the thread already has.
        engine.ioDataBase = poDataBase;
        return engine;
    }

    public tcDataProvider getDataBase() {
        return ioDataBase;
    }

    public void pushReason(String psReason, long plKey) {
        // Reasons and keys are pushed and popped together so their heads stay paired; popping an
        // empty stack does nothing.
        ioReasons.addFirst(psReason);
        ioReasonKeys.addFirst(Long.valueOf(plKey));
    }

    public void popReason() {
        if (!ioReasons.isEmpty()) {
            ioReasons.removeFirst();
            ioReasonKeys.removeFirst();
        }
    }

    public void startTransaction(String psOperation, String psSource, tcDataProvider poDataBase) {
        ioDataBase = poDataBase;
        // The innermost transaction sits at the head, and new entries take its operation and
        // source.
        ioTransactions.addFirst(new String[] { psOperation, psSource });
    }

    /**
     * Ends the innermost transaction. The entries are logged when the outermost one succeeds,
     * and dropped when any of them fails.
     */
    public void finishTransaction(boolean pbSuccess, tcDataProvider poDataBase) {
        if (!ioTransactions.isEmpty()) {
            ioTransactions.removeFirst();
        }
        // A failure at any level drops every collected entry, those of the outer transactions
        // included.
        if (!pbSuccess) {
            ioEntries.clear();
        } else if (ioTransactions.isEmpty()) {
            for (Entry e : ioEntries) {
                logger.info("Audit: " + e.isOperation + " " + e.isEntity + " " + e.isEntityKey + " (" + e.isChange
                        + ") by " + e.isReason + " " + e.ilReasonKey + " via " + e.isSource);
            }
            ioEntries.clear();
        }
        // Once nothing is open the thread's engine is discarded, so the next getAuditEngine starts
        // empty.
        if (ioTransactions.isEmpty() && ioReasons.isEmpty()) {
            engines.remove();
        }
    }

    /**
     * Records a change of an entity in the current transaction.
     */
    public void notifyChange(String psEntity, String psEntityKey, String psChange, Object poOld, Object poNew) {
        // Outside any transaction the change is used as the operation with a null source; the
        // entry waits for the next outermost finish.
        String[] tx = ioTransactions.isEmpty() ? new String[] { psChange, null } : ioTransactions.getFirst();
        ioEntries.add(new Entry(tx[0], tx[1], ioReasons.isEmpty() ? null : ioReasons.getFirst(),
                ioReasonKeys.isEmpty() ? 0L : ioReasonKeys.getFirst().longValue(), psEntity, psEntityKey, psChange,
                poOld, poNew));
    }

    public List<Entry> getEntries() {
        // A copy, so callers cannot alter the pending entries.
        return new ArrayList<Entry>(ioEntries);
    }
}
