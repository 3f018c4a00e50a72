/*
 * Maps one database row onto a working data set plus a snapshot of it, and drives the row's
 * insert, update and delete through registered event handlers. loadRow or loadDataSetData fills
 * ioDataSet and builds ioCurrentDataSet from a copy of its data; setters change only ioDataSet,
 * while the Current getters read the snapshot. save and delete clear the error list, run the
 * pre-phase handlers (which can stop the write), write SQL built from the column list and the key
 * columns, and then run the post-phase handlers. After a save the snapshot is refreshed. The flags
 * ibNewRow, ibDeleted and inSqlOperation decide whether a save inserts or updates, and what
 * isInserting, isUpdating and isDeleting report. Column accessors throw IllegalArgumentException
 * on failure, while load and write failures become recorded errors.
 */
package com.selmedor.xl.dataobj;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataaccess.util.tcServerProperties;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A data object: one row of the database, read and written by column name. The row is loaded by
 * its key columns into a data set; save inserts a new row or updates the changed columns of an
 * existing one, delete removes it. Event handlers registered for a phase run before (and may
 * stop) or after the write. The "Current" getters return the values as they were loaded.
 * Failures are not thrown: they are recorded as errors (see getErrors) and passed on to the
 * registered error receivers, and save and delete then return false.
 */
public abstract class tcDataObj implements tcErrorReceiver, Serializable {

    /**
     * Held in inSqlOperation from the moment save or delete picks the operation; loadRow resets it
     * to SQL_NONE.
     */
    public static final int SQL_NONE = 0;
    public static final int SQL_INSERT = 1;
    public static final int SQL_UPDATE = 2;
    public static final int SQL_DELETE = 3;

    /** The phases in which registered event handlers run. */
    public static final int PRE_INSERT = 1;
    /**
     * Each pre phase is odd and each post phase even. runEvents tells them apart by pnPhase % 2,
     * so any new phase must keep this parity.
     */
    public static final int POST_INSERT = 2;
    public static final int PRE_UPDATE = 3;
    public static final int POST_UPDATE = 4;
    public static final int PRE_DELETE = 5;
    public static final int POST_DELETE = 6;

    /** Parameter type that makes the data layer fill the key from the table's sequence. */
    private static final int GENERATED_KEY = -98765;

    private static Logger logger = Logger.getLogger("Xellerate.Server");

    /**
     * Every query and write of this object goes through it; being transient, it is not serialized
     * with the object.
     */
    protected transient tcDataProvider ioDataBase;

    /**
     * The working row: setters change it and save writes it. Its updated-column list decides what
     * update writes, and save purges that list after writing.
     */
    protected tcDataSet ioDataSet;

    /**
     * Snapshot of the row as loaded or last saved, rebuilt from tcDataSet.copyData of the working
     * data. The Current getters read it, falling back to ioDataSet while it is null (see current).
     */
    protected tcDataSet ioCurrentDataSet;

    protected tcErrorList ioErrorList = new tcErrorList();

    protected String isSourceSystem;

    protected String isUDDataObjName;

    protected int inSqlOperation = SQL_NONE;

    /**
     * True when the loaded key named no row. save then inserts and clears the flag after writing;
     * delete refuses a row with this flag set.
     */
    private boolean ibNewRow;

    /**
     * Set once delete has written the row; save then refuses the row, and isInserting and
     * isUpdating report false. loadRow clears it.
     */
    private boolean ibDeleted;

    /**
     * True only while runEvents runs the handlers of a pre phase (ibPostEvent for a post phase).
     * Both flags are reset in its finally block, so handlers can ask which side of the write they
     * run on.
     */
    private boolean ibPreEvent;

    private boolean ibPostEvent;

    /**
     * Handlers by phase, each list in running order; built on first use.
     */
    private transient java.util.Map<Integer, List<tcEvent>> ioEventHandlers;

    /**
     * Makes runEvents load the registered handlers only once per object. It is set before the
     * load, so a failed load is not retried.
     */
    private transient boolean ibEventHandlersLoaded;

    protected tcDataObj(tcDataProvider poDataBase) {
        ioDataBase = poDataBase;
    }

    /**
     * A data object that works on the database of its parent and reports its errors to it.
     */
    protected tcDataObj(tcDataObj poParent) {
        this(poParent.getDataBase());
        // The parent is registered as an error receiver, so errors recorded here reach it as well.
        addErrorReceiver(poParent);
    }

    public tcDataProvider getDataBase() {
        return ioDataBase;
    }

    /**
     * The name under which a user-defined form's data object is registered, or null for the
     * built-in data objects (which are registered by class name).
     */
    public String getUDDataObjName() {
        return isUDDataObjName;
    }

    public void setUDDataObjName(String psName) {
        isUDDataObjName = psName;
    }

    public tcDataSet getDataSet() {
        return ioDataSet;
    }

    /** The table the row is read from and written to. */
    public abstract String getTableName();

    /** The key columns that name the row. */
    protected abstract String[] getKeyColumnNames();

    /** The values of the key columns, null for a row not yet saved. */
    protected abstract String[] getKeyColumnValues();

    /** Called after an insert with the key the database generated, if any. */
    protected void setGeneratedKey(String psKey) {
    }

    /** Whether the first key column is filled from the table's sequence on insert. */
    protected boolean isKeyGenerated() {
        return false;
    }

    // ------------------------------------------------------------------ loading

    /**
     * Loads the row named by the key values. With no key values, or when no row has them, a new
     * empty row (holding the given key values) is prepared for insert.
     */
    protected void loadRow(String[] pasKeyValues) {
        String[] names = getKeyColumnNames();
        // A key list with any null or blank value counts as having no key. For example, {"12", "
        // "} selects with 1=2 and yields an empty new row without those values.
        boolean haveKeys = pasKeyValues != null && pasKeyValues.length > 0;
        for (int i = 0; haveKeys && i < pasKeyValues.length; i++) {
            if (pasKeyValues[i] == null || pasKeyValues[i].trim().length() == 0) {
                haveKeys = false;
            }
        }
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(ioDataBase, getSelectQuery(haveKeys));
            // Binds the key values by position in key-column order. pasKeyValues needs a value for
            // each key column, or the out-of-range index ends the load as a recorded error.
            for (int i = 0; haveKeys && i < names.length; i++) {
                ps.setString(i + 1, pasKeyValues[i]);
            }
            ps.execute();
            ioDataSet = ps.getDataSet();
            // No matching row means a new row: one row is inserted into the empty result so that
            // setters have a row to write to.
            ibNewRow = ioDataSet.getRowCount() == 0;
            if (ibNewRow) {
                ioDataSet.insertRow();
                // a new row of a link table is named by the key values it is given
                for (int i = 0; haveKeys && i < names.length; i++) {
                    // With a generated key, the first key column is left empty for insertInto to
                    // fill. The other key columns, such as both columns of a link table, take the
                    // given values.
                    if (!isKeyGenerated() || i > 0) {
                        ioDataSet.setString(names[i], pasKeyValues[i]);
                    }
                }
            }
            ioDataSet.goToRow(0);
            // The snapshot is taken after the new row's key values are set, so for a new row the
            // Current getters see those keys too.
            ioCurrentDataSet = new tcDataSet(tcDataSet.copyData(ioDataSet.getDataSetData()));
            ioCurrentDataSet.goToRow(0);
            // A reload puts the object back in a fresh state: not deleted, and no operation
            // pending.
            ibDeleted = false;
            inSqlOperation = SQL_NONE;
        } catch (Exception e) {
            handleException("tcDataObj/loadRow", e);
        }
    }

    /**
     * The query that reads the row by its key values (bound in key order), or no row at all.
     */
    protected String getSelectQuery(boolean pbByKey) {
        // The condition 1=2 matches nothing, so the result carries the table's columns with no
        // rows; loadRow uses that as the shape of a new row.
        return "select * from " + getTableName() + " where " + (pbByKey ? keyWhere(getKeyColumnNames()) : "1=2");
    }

    protected static String keyWhere(String[] pasNames) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pasNames.length; i++) {
            if (i > 0) {
                sb.append(" and ");
            }
            // Example: {"A_KEY","B_KEY"} gives "A_KEY=? and B_KEY=?", and callers bind the values
            // in the same order.
            sb.append(pasNames[i]).append("=?");
        }
        return sb.toString();
    }

    public void loadDataSetData(tcDataSetData poData) {
        // Unlike loadRow, this leaves ibNewRow, ibDeleted and inSqlOperation unchanged, so the
        // object keeps the insert or update state it already had.
        ioDataSet = new tcDataSet(poData);
        ioDataSet.setDataBase(ioDataBase);
        ioCurrentDataSet = new tcDataSet(tcDataSet.copyData(poData));
        try {
            ioDataSet.goToRow(0);
            ioCurrentDataSet.goToRow(0);
        } catch (tcDataSetException e) {
            handleException("tcDataObj/loadDataSetData", e);
        }
    }

    public tcDataSetData extractDataSetData() {
        // Null when nothing has been loaded yet.
        return ioDataSet == null ? null : ioDataSet.getDataSetData();
    }

    /**
     * Loads a row given as the serialized tcDataSetData of a data object; empty bytes leave the
     * object as it is.
     */
    protected void loadSerializedData(byte[] paData) {
        if (paData == null || paData.length == 0) {
            return;
        }
        try {
            java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(paData));
            // Uses Java deserialization; an object that is not a tcDataSetData fails the cast and
            // is recorded as an error.
            loadDataSetData((tcDataSetData) in.readObject());
        } catch (Exception e) {
            handleException("tcDataObj/loadSerializedData", e);
        }
    }

    /**
     * On a new row, stores the parent key values in the parent key columns (those the columns
     * name, in order; null names are skipped).
     */
    protected void setParentKeys(String[] pasColumns, String[] pasValues) {
        // Only a new row takes parent keys; on a loaded row the call does nothing.
        if (!isInserting() || pasColumns == null) {
            return;
        }
        // Pairs stop at the shorter array. A null name, an empty value or a column the row lacks
        // is skipped, so columns {"P_KEY", null} with values {"7","8"} set only P_KEY to 7.
        for (int i = 0; i < pasColumns.length && i < pasValues.length; i++) {
            if (pasColumns[i] != null && pasValues[i] != null && pasValues[i].length() > 0 && hasColumn(pasColumns[i])) {
                setString(pasColumns[i], pasValues[i]);
            }
        }
    }

    /**
     * The first column of the row whose name ends with the suffix (ignoring case), or null.
     */
    protected String findColumnEndingWith(String psSuffix) {
        try {
            for (int i = 0; i < ioDataSet.getColumnCount(); i++) {
                String name = ioDataSet.getColumnName(i);
                // The suffix match ignores case, so "_count" finds "XYZ_COUNT"; the first match in
                // column order wins.
                if (name.toUpperCase().endsWith(psSuffix.toUpperCase())) {
                    return name;
                }
            }
        } catch (tcDataSetException e) {
            handleException("tcDataObj/findColumnEndingWith", e);
        }
        return null;
    }

    /**
     * Adds pnDelta to the numeric column whose name ends with the suffix (a null value counts as
     * 0).
     */
    protected void addToColumnEndingWith(String psSuffix, int pnDelta) {
        String column = findColumnEndingWith(psSuffix);
        if (column == null) {
            // A missing column is recorded as an error rather than thrown, and the row is left
            // unchanged.
            addError(new tcError("Unspecified", "No column " + psSuffix + " in " + getTableName(), "Unspecified", "E",
                    "Unspecified", "C", ""));
            return;
        }
        // Example: a null value with pnDelta 1 becomes 1, and a value of 4 with pnDelta -1 becomes
        // 3.
        setLong(column, (isNull(column) ? 0L : getLong(column)) + pnDelta);
    }

    // ------------------------------------------------------------------ state

    /** True for a new row, and in the post-insert event handlers of the row just inserted. */
    public boolean isInserting() {
        // save clears ibNewRow before the post-insert handlers run, so the SQL_INSERT check keeps
        // the row reporting as inserting there.
        return (ibNewRow || (ibPostEvent && inSqlOperation == SQL_INSERT)) && !ibDeleted;
    }

    public boolean isUpdating() {
        // Any row that is neither new nor deleted counts as updating, including one that was only
        // loaded and never saved.
        return !isInserting() && !ibDeleted;
    }

    public boolean isDeleting() {
        // True from the moment delete starts, pre-delete handlers included, and it stays true
        // after the row is removed.
        return ibDeleted || inSqlOperation == SQL_DELETE;
    }

    public boolean isPreEvent() {
        return ibPreEvent;
    }

    public boolean isPostEvent() {
        return ibPostEvent;
    }

    /**
     * Hooks for subclasses to veto a write. A false result makes save or delete return false
     * without running handlers or recording an error.
     */
    public boolean okayToInsert() {
        return true;
    }

    public boolean okayToUpdate() {
        return true;
    }

    public boolean okayToDelete() {
        return true;
    }

    public int getSqlOperation() {
        return inSqlOperation;
    }

    public void setSourceSystem(String psSourceSystem) {
        isSourceSystem = psSourceSystem;
    }

    public String getSourceSystem() {
        return isSourceSystem;
    }

    // ------------------------------------------------------------------ errors

    public void addError(tcError poError) {
        ioErrorList.addError(poError);
    }

    public void addReject(tcError poReject) {
        ioErrorList.addReject(poReject);
    }

    public tcError[] getErrors() {
        return ioErrorList.getErrors();
    }

    public tcError[] getRejections() {
        return ioErrorList.getRejections();
    }

    public boolean hasError() {
        return ioErrorList.hasError();
    }

    public void addErrorReceiver(tcErrorReceiver poReceiver) {
        ioErrorList.addErrorReceiver(poReceiver);
    }

    public void removeErrorReceiver(tcErrorReceiver poReceiver) {
        ioErrorList.removeErrorReceiver(poReceiver);
    }

    protected void handleException(String psMethod, Exception e) {
        // Logs the failure under the method name, then records a generic error whose detail is the
        // exception's toString. Callers carry on and report the failure through hasError.
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", psMethod, e.getMessage()), e);
        addError(new tcError("Unspecified", e.getMessage(), "Unspecified", "E", "Unspecified", "C", e.toString()));
    }

    // ------------------------------------------------------------------ events

    /**
     * Registers an event handler to run in the phase (PRE_INSERT ... POST_DELETE), after the
     * handlers registered before it.
     */
    public void addEventHandler(int pnPhase, tcEvent poEvent) {
        // Handlers added by hand go to the end of their phase's list.
        addEventHandler(pnPhase, poEvent, false);
    }

    private void addEventHandler(int pnPhase, tcEvent poEvent, boolean pbFirst) {
        if (ioEventHandlers == null) {
            ioEventHandlers = new HashMap<Integer, List<tcEvent>>();
        }
        List<tcEvent> list = ioEventHandlers.get(Integer.valueOf(pnPhase));
        if (list == null) {
            list = new ArrayList<tcEvent>();
            ioEventHandlers.put(Integer.valueOf(pnPhase), list);
        }
        // pbFirst puts the handler at the front of the list; loadEventHandlers relies on this.
        if (pbFirst) {
            list.add(0, poEvent);
        } else {
            list.add(poEvent);
        }
    }

    /**
     * Attaches the handlers registered for this data object (dvt: the data object dob, named by its
     * user-defined name or else its class, to the handlers evt, each with its phase and order),
     * ahead of those added by hand. A handler's class is its package and name.
     */
    protected void loadEventHandlers() {
        // A null or empty user-defined name falls back to the class name; the name is trimmed
        // before it is bound.
        String name = getUDDataObjName() == null || getUDDataObjName().length() == 0 ? getClass().getName()
                : getUDDataObjName();
        try {
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(ioDataBase, "select evt.evt_name, evt.evt_package, dvt.dvt_start_point from dvt dvt, dob dob,"
                    + " evt evt where dvt.dob_key=dob.dob_key and dvt.evt_key=evt.evt_key and dob.dob_name=?"
                    + " order by dvt.dvt_sequence desc");
            ps.setString(1, name.trim());
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                tcEvent event = newEventHandler(ds.getString("evt_package"), ds.getString("evt_name"));
                // A handler that cannot be created is skipped; newEventHandler has already
                // recorded the error.
                if (event != null) {
                    // dvt_start_point is used directly as the phase number, the same key that
                    // addEventHandler takes.
                    addEventHandler(ds.getInt("dvt_start_point"), event, true);
                }
            }
        } catch (Exception e) {
            handleException("tcDataObj/loadEventHandlers", e);
        }
    }

    /** The handler of the class named by package and name, null (with an error) if it can't be made. */
    protected tcEvent newEventHandler(String psPackage, String psName) {
        // Example: package "a.b" and name " Ev " give class a.b.Ev; an empty package uses the
        // trimmed name alone.
        String className = psPackage == null || psPackage.length() == 0 ? psName.trim() : psPackage.trim() + "." + psName.trim();
        try {
            // The class needs a no-argument constructor the caller can reach. Otherwise the
            // failure is recorded and null is returned.
            tcEvent event = (tcEvent) Class.forName(className).getDeclaredConstructor().newInstance();
            // A handler without a name of its own takes the name it is registered under.
            if (event.getEventName() == null || event.getEventName().length() == 0) {
                event.setEventName(psName.trim());
            }
            return event;
        } catch (Exception e) {
            handleException("tcDataObj/newEventHandler", e);
            return null;
        }
    }

    /**
     * Runs the handlers of the phase. A pre-event handler that rejects or fails stops the
     * operation (false); the handlers of a post-event phase all run.
     */
    protected boolean runEvents(int pnPhase) {
        // Registered handlers are loaded on the first run of any phase rather than at
        // construction. Handlers added by hand before then still end up behind the loaded ones.
        if (!ibEventHandlersLoaded) {
            ibEventHandlersLoaded = true;
            loadEventHandlers();
        }
        List<tcEvent> list = ioEventHandlers == null ? null : ioEventHandlers.get(Integer.valueOf(pnPhase));
        // Example: PRE_UPDATE is 3, and 3 % 2 == 1 marks it as pre; POST_UPDATE is 4, a post
        // phase.
        boolean pre = pnPhase % 2 == 1;
        ibPreEvent = pre;
        ibPostEvent = !pre;
        try {
            for (int i = 0; list != null && i < list.size(); i++) {
                int status = list.get(i).run(ioDataBase, this);
                // In a pre phase, the first error or reject status stops the loop and later
                // handlers don't run. Any other status, and every status in a post phase, lets the
                // next handler run.
                if (pre && (status == tcEvent.STATUS_ERROR || status == tcEvent.STATUS_FATAL_REJECT
                        || status == tcEvent.STATUS_REJECT)) {
                    return false;
                }
            }
            return true;
        } finally {
            // The finally block resets both flags even when a handler throws or the loop returns
            // early.
            ibPreEvent = false;
            ibPostEvent = false;
        }
    }

    // ------------------------------------------------------------------ writing

    /**
     * Inserts the new row or updates the changed columns of the loaded one.
     */
    public boolean save() {
        // With nothing loaded, or with a row already deleted, save returns false and leaves the
        // error list untouched.
        if (ioDataSet == null || ibDeleted) {
            return false;
        }
        // Errors from earlier calls are dropped, so the result reflects only this save.
        ioErrorList.clear();
        try {
            // The choice is read from ibNewRow before writing, because ibNewRow is cleared further
            // on while the post phase still needs to know.
            boolean inserting = ibNewRow;
            if (inserting) {
                if (!okayToInsert()) {
                    return false;
                }
                // inSqlOperation is set before the pre handlers run, so handlers can read it
                // through getSqlOperation.
                inSqlOperation = SQL_INSERT;
            } else {
                if (!okayToUpdate()) {
                    return false;
                }
                inSqlOperation = SQL_UPDATE;
            }
            // A stop from a pre handler returns false without writing, and the working row keeps
            // its edits.
            if (!runEvents(inserting ? PRE_INSERT : PRE_UPDATE)) {
                return false;
            }
            if (inserting) {
                insert();
            } else {
                update();
            }
            // After the write, the snapshot is rebuilt from the working row, the working set's
            // updated list is purged and the row stops being new. Only then do the post handlers
            // run.
            ioCurrentDataSet = new tcDataSet(tcDataSet.copyData(ioDataSet.getDataSetData()));
            ioCurrentDataSet.goToRow(0);
            ioDataSet.purgeUpdatedList();
            ibNewRow = false;
            // Post-handler statuses are ignored; the result depends only on recorded errors.
            runEvents(inserting ? POST_INSERT : POST_UPDATE);
        } catch (Exception e) {
            handleException("tcDataObj/save", e);
        }
        // A thrown exception also ends here, as a recorded error, which makes the result false.
        return !hasError();
    }

    public boolean delete() {
        // A new row that was never saved has nothing to delete.
        if (ioDataSet == null || ibNewRow) {
            return false;
        }
        if (!okayToDelete()) {
            return false;
        }
        ioErrorList.clear();
        try {
            inSqlOperation = SQL_DELETE;
            if (!runEvents(PRE_DELETE)) {
                return false;
            }
            deleteRow();
            // The row is marked deleted only after the write returns. An exception leaves
            // ibDeleted false, but inSqlOperation stays at SQL_DELETE.
            ibDeleted = true;
            runEvents(POST_DELETE);
        } catch (Exception e) {
            handleException("tcDataObj/delete", e);
        }
        return !hasError();
    }

    /**
     * Removes the row from its table.
     */
    protected void deleteRow() throws Exception {
        deleteFrom(getTableName(), getKeyColumnNames(), getKeyColumnValues());
    }

    protected void deleteFrom(String psTable, String[] pasKeyNames, String[] pasKeyValues) throws Exception {
        HashMap<Integer, StatementTypeValue> params = new HashMap<Integer, StatementTypeValue>();
        for (int i = 0; i < pasKeyNames.length; i++) {
            // Every key value binds as VARCHAR, in key-column order.
            params.put(Integer.valueOf(i + 1), new StatementTypeValue(Types.VARCHAR, pasKeyValues[i]));
        }
        ioDataBase.writePreparedStatement("delete from " + psTable + " where " + keyWhere(pasKeyNames), params,
                new int[1]);
    }

    /**
     * Writes the new row. Data objects over several tables write each table's part.
     */
    protected void insert() throws Exception {
        // Every column of the working set is offered; insertInto drops the null ones.
        List<String> columns = new ArrayList<String>();
        for (int i = 0; i < ioDataSet.getColumnCount(); i++) {
            columns.add(ioDataSet.getColumnName(i));
        }
        // With a generated key, the first key column is named so that insertInto fills it.
        String generated = insertInto(getTableName(), columns, isKeyGenerated() ? getKeyColumnNames()[0] : null);
        // setGeneratedKey is called only when insertInto returns a key.
        if (generated != null) {
            setGeneratedKey(generated);
        }
    }

    /**
     * Writes the changed columns of the row.
     */
    protected void update() throws Exception {
        // Only the columns the working set marks as changed in the current row are written.
        List updated = ioDataSet.getUpdatedColumns(ioDataSet.getRow());
        updateTable(getTableName(), updated, getKeyColumnNames(), getKeyColumnValues());
    }

    /**
     * Inserts the non-null values of the given columns into the table. With a generated key
     * column, the key comes from the table's sequence; it is stored in the row and returned.
     */
    protected String insertInto(String psTable, List<String> poColumns, String psGeneratedKey) throws Exception {
        List<String> columns = new ArrayList<String>();
        HashMap<Integer, StatementTypeValue> params = new HashMap<Integer, StatementTypeValue>();
        long key = -1;
        if (psGeneratedKey != null) {
            // The generated key column always takes parameter 1, ahead of the other columns.
            columns.add(psGeneratedKey);
            String product = ioDataBase.getDatabaseProductName();
            // On Oracle and SQL Server the key is left to the data layer through the GENERATED_KEY
            // parameter type. Any other product reads the table's sequence first and binds that
            // number as BIGINT.
            if ("Oracle".equals(product) || "Microsoft SQL Server".equals(product)) {
                // the data layer fills the key (its value names the key column)
                params.put(Integer.valueOf(1), new StatementTypeValue(GENERATED_KEY, psGeneratedKey));
            } else {
                key = nextSequenceValue(psTable);
                params.put(Integer.valueOf(1), new StatementTypeValue(Types.BIGINT, Long.valueOf(key)));
            }
        }
        for (String column : poColumns) {
            // Skips null values, the key column already placed first, and a column named twice
            // under different case. Parameter numbers follow the list position, so with a
            // generated key the third column written binds as parameter 3.
            if (ioDataSet.isNull(column) || column.equalsIgnoreCase(psGeneratedKey) || containsIgnoreCase(columns, column)) {
                continue;
            }
            columns.add(column);
            params.put(Integer.valueOf(columns.size()), getParameter(column));
        }
        StringBuilder sql = new StringBuilder("insert into ").append(psTable).append(" (");
        StringBuilder values = new StringBuilder();
        // Example: columns A and B give "insert into T (A,B) values (?,?)".
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i > 0 ? "," : "").append(columns.get(i));
            values.append(i > 0 ? ",?" : "?");
        }
        sql.append(") values (").append(values).append(")");
        // The data layer may store a generated key in generated[0]. -1 means none came back, and
        // then any sequence value read earlier is kept.
        int[] generated = new int[] { -1 };
        ioDataBase.writePreparedStatement(sql.toString(), params, generated);
        if (generated[0] != -1) {
            key = generated[0];
        }
        if (psGeneratedKey != null && key != -1) {
            // The key is copied into the working row, so the getters, and the snapshot that save
            // takes next, see it.
            ioDataSet.setLong(psGeneratedKey, key);
            return String.valueOf(key);
        }
        return null;
    }

    /** The next value of the table's key sequence (table name + "_seq"). */
    private long nextSequenceValue(String psTable) throws Exception {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        // The sequence name is the table name plus "_seq", read from dual; for example, table T
        // reads T_seq.nextval.
        ps.setStatement(ioDataBase, "select " + psTable + "_seq.nextval from dual");
        ps.execute();
        return ps.getDataSet().getLong(0);
    }

    /**
     * Updates the given columns of the table's row named by the key values.
     */
    protected void updateTable(String psTable, List poColumns, String[] pasKeyNames, String[] pasKeyValues)
            throws Exception {
        // With no changed columns, no statement is sent at all.
        if (poColumns.isEmpty()) {
            return;
        }
        HashMap<Integer, StatementTypeValue> params = new HashMap<Integer, StatementTypeValue>();
        StringBuilder sql = new StringBuilder("update ").append(psTable).append(" set ");
        for (int i = 0; i < poColumns.size(); i++) {
            String column = (String) poColumns.get(i);
            sql.append(i > 0 ? ", " : "").append(column).append("=?");
            // The set clause binds parameters 1..n in column order, and the key values follow at
            // n+1..n+k. Example: two changed columns and one key bind the key as parameter 3.
            params.put(Integer.valueOf(i + 1), getParameter(column));
        }
        sql.append(" where ").append(keyWhere(pasKeyNames));
        for (int i = 0; i < pasKeyNames.length; i++) {
            params.put(Integer.valueOf(poColumns.size() + i + 1), new StatementTypeValue(Types.VARCHAR, pasKeyValues[i]));
        }
        ioDataBase.writePreparedStatement(sql.toString(), params, new int[1]);
    }

    private static boolean containsIgnoreCase(List<String> poList, String psValue) {
        for (String s : poList) {
            if (s.equalsIgnoreCase(psValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The column's value as a statement parameter of the SQL type that fits its variant type; the
     * value of a column flagged as encrypted is written encrypted.
     */
    private StatementTypeValue getParameter(String psColumn) throws tcDataSetException {
        // The variant type code picks the SQL type. Codes 1, 2, 7, 8 and 9 bind as BIGINT, 3 as a
        // BLOB stream with its length, 4 and 12 as TIMESTAMP, 5 and 6 as DOUBLE, 11 as TIME, and
        // any other code as VARCHAR.
        int type = ioDataSet.getDataType(psColumn);
        boolean isNull = ioDataSet.isNull(psColumn);
        switch (type) {
        case 1:
        case 2:
        case 7:
        case 8:
        case 9:
            return new StatementTypeValue(Types.BIGINT, isNull ? null : Long.valueOf(ioDataSet.getLong(psColumn)));
        case 3:
            if (isNull) {
                // A null BLOB binds as null, with no stream or length.
                return new StatementTypeValue(Types.BLOB, null);
            }
            byte[] bytes = ioDataSet.getByteArray(psColumn);
            return new StatementTypeValue(Types.BLOB, new ByteArrayInputStream(bytes), bytes.length);
        case 4:
        case 12:
            return new StatementTypeValue(Types.TIMESTAMP, isNull ? null : ioDataSet.getTimestamp(psColumn));
        case 5:
        case 6:
            return new StatementTypeValue(Types.DOUBLE, isNull ? null : Double.valueOf(ioDataSet.getDouble(psColumn)));
        case 11:
            return new StatementTypeValue(Types.TIME, isNull ? null : ioDataSet.getTime(psColumn));
        default:
            // Only a non-null value is encrypted. A crypto failure is rethrown as
            // tcDataSetException, which save records as an error.
            if (!isNull && tcServerProperties.isEncrypted(psColumn)) {
                try {
                    return new StatementTypeValue(Types.VARCHAR,
                            tcCryptoUtil.encrypt(ioDataSet.getString(psColumn), "DBSecretKey", "UTF-8"));
                } catch (tcCryptoException e) {
                    throw new tcDataSetException(e.getMessage(), e);
                }
            }
            return new StatementTypeValue(Types.VARCHAR, isNull ? null : ioDataSet.getString(psColumn));
        }
    }

    // ------------------------------------------------------------------ columns

    private RuntimeException columnFailure(String psColumn, tcDataSetException e) {
        // Column failures are unchecked, unlike save and delete failures, so they reach the caller
        // instead of the error list; the message names the column.
        return new IllegalArgumentException("Column " + psColumn + ": " + e.getMessage(), e);
    }

    private tcDataSet current() {
        // Falls back to the working set while no snapshot exists, so the Current getters then
        // return working values.
        return ioCurrentDataSet == null ? ioDataSet : ioCurrentDataSet;
    }

    public boolean hasColumn(String psColumn) {
        try {
            // Like every accessor below, this needs a loaded row; with ioDataSet null it fails
            // with a NullPointerException.
            return ioDataSet.hasColumn(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public int getDataType(String psColumn) {
        try {
            return ioDataSet.getDataType(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public boolean isNull(String psColumn) {
        try {
            return ioDataSet.isNull(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public boolean isCurrentlyNull(String psColumn) {
        try {
            // Reads the snapshot, so a column set to null since loading still reports its loaded
            // state here.
            return current().isNull(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setNull(String psColumn, boolean pbNull) {
        try {
            ioDataSet.setNull(psColumn, pbNull);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public String getSqlText(String psColumn) {
        try {
            return ioDataSet.getSqlText(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public String getCurrentSqlText(String psColumn) {
        try {
            return current().getSqlText(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public boolean getBoolean(String psColumn) {
        try {
            return ioDataSet.getBoolean(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public boolean getCurrentBoolean(String psColumn) {
        try {
            return current().getBoolean(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setBoolean(String psColumn, boolean pbValue) {
        try {
            ioDataSet.setBoolean(psColumn, pbValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public byte getByte(String psColumn) {
        try {
            return ioDataSet.getByte(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public byte getCurrentByte(String psColumn) {
        try {
            return current().getByte(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setByte(String psColumn, byte pcValue) {
        try {
            ioDataSet.setByte(psColumn, pcValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public byte[] getByteArray(String psColumn) {
        try {
            return ioDataSet.getByteArray(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public byte[] getCurrentByteArray(String psColumn) {
        try {
            return current().getByteArray(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setByteArray(String psColumn, byte[] paoValue) {
        try {
            ioDataSet.setByteArray(psColumn, paoValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public Date getDate(String psColumn) {
        try {
            return ioDataSet.getDate(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public Date getCurrentDate(String psColumn) {
        try {
            return current().getDate(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setDate(String psColumn, Date poValue) {
        try {
            ioDataSet.setDate(psColumn, poValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public double getDouble(String psColumn) {
        try {
            return ioDataSet.getDouble(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public double getCurrentDouble(String psColumn) {
        try {
            return current().getDouble(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setDouble(String psColumn, double pfValue) {
        try {
            ioDataSet.setDouble(psColumn, pfValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public float getFloat(String psColumn) {
        try {
            return ioDataSet.getFloat(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public float getCurrentFloat(String psColumn) {
        try {
            return current().getFloat(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setFloat(String psColumn, float pfValue) {
        try {
            ioDataSet.setFloat(psColumn, pfValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public int getInt(String psColumn) {
        try {
            return ioDataSet.getInt(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public int getCurrentInt(String psColumn) {
        try {
            return current().getInt(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setInt(String psColumn, int pnValue) {
        try {
            ioDataSet.setInt(psColumn, pnValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public long getLong(String psColumn) {
        try {
            return ioDataSet.getLong(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public long getCurrentLong(String psColumn) {
        try {
            // Returns the value as loaded or last saved, for example the old value a pre-update
            // handler compares against getLong.
            return current().getLong(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setLong(String psColumn, long pnValue) {
        try {
            // Used by addToColumnEndingWith; like every setter here, it changes only the working
            // row until the next save.
            ioDataSet.setLong(psColumn, pnValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public short getShort(String psColumn) {
        try {
            return ioDataSet.getShort(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public short getCurrentShort(String psColumn) {
        try {
            return current().getShort(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setShort(String psColumn, short pnValue) {
        try {
            ioDataSet.setShort(psColumn, pnValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public String getString(String psColumn) {
        try {
            return ioDataSet.getString(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public String getCurrentString(String psColumn) {
        try {
            return current().getString(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setString(String psColumn, String psValue) {
        try {
            // setParentKeys writes through this method, so a parent key value lands in the working
            // row and only reaches the table on insert.
            ioDataSet.setString(psColumn, psValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public Time getTime(String psColumn) {
        try {
            return ioDataSet.getTime(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public Time getCurrentTime(String psColumn) {
        try {
            return current().getTime(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setTime(String psColumn, Time poValue) {
        try {
            ioDataSet.setTime(psColumn, poValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public Timestamp getTimestamp(String psColumn) {
        try {
            return ioDataSet.getTimestamp(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public Timestamp getCurrentTimestamp(String psColumn) {
        try {
            return current().getTimestamp(psColumn);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }

    public void setTimestamp(String psColumn, Timestamp poValue) {
        try {
            // A failure here is rethrown unchecked through columnFailure rather than recorded, so
            // save's error list never sees it.
            ioDataSet.setTimestamp(psColumn, poValue);
        } catch (tcDataSetException e) {
            throw columnFailure(psColumn, e);
        }
    }
}
