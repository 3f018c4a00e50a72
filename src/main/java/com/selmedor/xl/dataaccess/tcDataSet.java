package com.selmedor.xl.dataaccess;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.orb.dataaccess.tcColumn;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcRow;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.Serializable;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

/**
   DataSets are generic containers for data.  They encapsulate all of the
   native data behaviors of Xellerate, interacting with a tcDataProvider
   to obtain the data and converting the data as necessary
   to support the needed behaviors.  In particular, the dataset implements
   its own notion of record position, which is independent of the result
   set cursor in the database, enabling detachment from the database and
   usage outside of the underlying database transaction.  <p>

   The dataset also supports partial query execution, which supports the
   concept of "paging," wherein the client requests only a known range of
   records.  <p>

   Each dataset maintains a cursor position, which allows movement within
   the dataset and manipulation of the dataset.  The dataset maintains an
   UPDATED and INSERTED flag for each row.  <p>

   While the dataSet supports full manipulation of the worked data, it
   does not automatically propagate those changes back to the database.
   The user must retrieve the updated data from the dataset using the
   accessors provided and save it to the database using a dataProvider.  <p>

   Example <br>
   <pre><code>
   ioDataSet.setQuery(loDataProvider, psQuery);
   ioDataSet.executeQuery(startRow, endRow);
   for(int i = 0; i < ioDataSet.getRowCount(); i++) {
      System.out.println("Row: " + i);
      for(int j = 0; j < ioDataSet.getColumnCount(); j++) {
         System.out.println("   " + ioDataSet.getString(j));
      }
   }
   </code></pre>

   @see tcDataSetException
   @see tcDataProvider
*/
public class tcDataSet implements Serializable {

    /**
     * Shared by every instance; used only to log conversion failures and negative cursor or column
     * positions.
     */
    private static Logger logger = Logger.getLogger("Xellerate.Database");

    /*  Row flags */

    public static final int ROW_UPDATED = 0x02;

    public static final int ROW_INSERTED = 0x04;

    /**
        maximum number of UDF allowed.
    */
    public static final int MAX_NO_OF_UDF = 1024;


    /**
     * Every default getter below returns a value that readers get back in place of a stored null.
     * isNull is the only way to tell a real value from a default.
     */
    private static final String defaultStringValue = "";

    public static boolean getDefaultBooleanValue() {
        return false;
    }

    /**
     * This is returned for a null BYTE-compatible column. It is not zero, so getByte on a null
     * column differs from getInt or getShort on the same column.
     */
    public static byte getDefaultByteValue() {
        return 0x30;
    }

    /**
     * A fresh empty array on each call, so a caller that writes into it cannot change the next
     * default.
     */
    public static byte[] getDefaultByteArrayValue() {
        return new byte[0];
    }

    /**
     * The epoch. setDate and setTimestamp store a zero-millisecond value as null, so the default
     * never round-trips as a real value.
     */
    public static java.sql.Date getDefaultDateValue() {
        return new java.sql.Date(0L);
    }

    public static double getDefaultDoubleValue() {
        return 0.0d;
    }

    public static float getDefaultFloatValue() {
        return 0.0f;
    }

    public static int getDefaultIntValue() {
        return 0;
    }

    public static long getDefaultLongValue() {
        return 0L;
    }


    public static short getDefaultShortValue() {
        return (short) 0;
    }

    public static String getDefaultStringValue() {
        return defaultStringValue;
    }

    public static java.sql.Time getDefaultTimeValue() {
        return new java.sql.Time(0L);
    }

    /**
     * getString shows a zero timestamp as an empty string, not as the epoch, to match this
     * default.
     */
    public static java.sql.Timestamp getDefaultTimestampValue() {
        return new java.sql.Timestamp(0L);
    }

    /**
     * Columns read as null unless a value has been stored.
     */
    public static boolean getDefaultIsNullValue() {
        return true;
    }

    /*********************************************************************/


    /*  Contains the data for the dataset */
    protected volatile tcDataSetData ioDataSetData;

    /*  Track which row is current */
    private int inCurrentRow = 0;

    /* Provider which knows how to get our data */
    protected transient tcDataProvider ioDataBase = null;

    /*  Stores the original RDBMS query */
    protected String isQuery = null;


    /**
     * Listeners are stored as class/listener pairs, so the raw list has two slots per listener.
     * fireDataSetEvent relies on that layout.
     */
    private EventListenerList ioDataSetListeners =
            new EventListenerList();

    /**
     * While false, fireDataSetEvent drops events entirely; they are not queued for later.
     * copyCommonColumns uses this to collapse many per-column events into one.
     */
    private boolean ibListenersEnabled = true;

    /**
     * Upper-cased column name to column position, built lazily by getColumnIndex. Every method
     * that replaces the data or the column list sets this back to null so the next lookup rebuilds
     * it.
     */
    private HashMap nameToIndexMap = null;

    public tcDataSet() {
    }


    /*  Cached Integer objects used as column indices in the name map */
    static Integer[] integers = new Integer[1024];

    static {
        for (int i = 0; i < 1024; i++) {
            integers[i] = new Integer(i);
        }
    }


    /**
        This constructor creates an dataSet with the dataSetData set to the
        specified content

        @param poDataSetData dataSetData to use for the dataSet
    */
    public tcDataSet(tcDataSetData poDataSetData) {
        // Runs the field initialisers first, so the listener list exists before setDataSetData
        // fires its event.
        this();
        setDataSetData(poDataSetData);
    }


    /**
        This constructor creates an dataSet with the dataSetData set to the
        specified content and the database set to the specified database

        @param poDataSetData dataSetData to use for the dataSet
        @param poDataBase dataBase to use for the dataSet

    */
    public tcDataSet(tcDataSetData poDataSetData, tcDataProvider poDataBase) {
        this(poDataSetData);
        // The provider is assigned after setDataSetData has already fired, so listeners of that
        // first event see no provider yet.
        ioDataBase = poDataBase;
    }


    /**
        This method is used to set the data set data to the specified value.  The
        provided dataSetData is published to listeners.

        @param poDataSetData dataSetData to use for DataSet
    */
    public void setDataSetData(tcDataSetData poDataSetData) {
        // The data, cursor and name map are swapped together under the instance lock, so
        // getColumnIndex cannot rebuild the map from half-replaced data. The event is fired
        // outside this block.
        synchronized (this) {
            ioDataSetData = poDataSetData;
            // The cursor always returns to the first row for new data. A null argument closes the
            // dataset.
            inCurrentRow = 0;
            nameToIndexMap = null;
        }

        fireDataSetEvent(8, 48);
    }


    /**
        This method is used to retrieve the data set data created by the
        executeQuery method or set by the setDataSetData method.

        @return dataSetData for this DataSet
    */
    public tcDataSetData getDataSetData() {
        return ioDataSetData;
    }


    /**
        This method returns whether or not the cursor for the dataSet is placed
        in the first position.

        @return atFirst indicator
        @exception tcDataSetException If an error occurs
    */
    public boolean atFirst() throws tcDataSetException {
        // Only compares the cursor with 0. An empty dataset, which still holds one placeholder
        // row, also reports true.
        try {
            if (inCurrentRow != 0) {
                return false;
            }

            return true;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method returns whether or not the cursor for the dataSet is placed
        in the last position.

        @return atLast indicator
        @exception tcDataSetException If an error occurs
    */
    public boolean atLast() throws tcDataSetException {
        try {
            // True on the last loaded row, and also when the row array is empty. A dataset holding
            // only the placeholder row left after a delete has length 1 with cursor 0, so it
            // reports true as well.
            if ((inCurrentRow + 1) == ioDataSetData.ioData.length) {
                return true;
            } else if(ioDataSetData.ioData.length == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve whether or not the dataSet is empty.

        @return empty indicator of dataSet
        @exception tcDataSetException If an error occurs
    */
    public boolean isEmpty() throws tcDataSetException {
        try {
            // Reports the flag, not the array length. An empty dataset still keeps one all-null
            // placeholder row so the value accessors have a row to work on.
            return ioDataSetData.ibEmpty;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to determine if the dataSet is open

        @return tcDataSet open indicator
    */
    public boolean isOpen() {
        if (ioDataSetData == null) {
            return false;
        }

        return true;
    }


    /**
        This method is used to create a new row in the dataSet and set all columns
        to null.

        @exception tcDataSetException If an error occurs
    */
    public void insertRow() throws tcDataSetException {
        try {
            // The new row starts with every column null and flagged ROW_INSERTED only, so
            // hasRowFlag(ROW_UPDATED) is false until a setter runs.
            Object[] v = createVariantRow();
            tcRow row = new tcRow(v, 0);
            row.inRowFlags = tcDataSet.ROW_INSERTED;

            tcRow[] rows = new tcRow[ioDataSetData.ioData.length + 1];

            // The empty flag is cleared only when rows existed before this insert. Inserting into
            // a zero-length array leaves ibEmpty as it was, which is how executeQuery and
            // addColumn create their placeholder row without the dataset counting it.
            if (ioDataSetData.ioData.length > 0) {
                ioDataSetData.ibEmpty = false;
            }

            for (int i = 0; i < ioDataSetData.ioData.length; i++) {
                rows[i] = ioDataSetData.ioData[i];
            }

            rows[ioDataSetData.ioData.length] = row;

            // Row array and cursor change together, so the cursor never points past the new array.
            // The cursor moves to the appended row, so the setters that follow write into it.
            synchronized (ioDataSetData) {
                ioDataSetData.ioData = rows;
                inCurrentRow = ioDataSetData.ioData.length - 1;
            }

            fireDataSetEvent(2, 80);
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to create a new row in the dataSet in the specified
        position and set all columns to null.

        @param pnPosition position to insert the new row
        @exception tcDataSetException If an error occurs
    */
    public void insertRow(int pnPosition) throws tcDataSetException {
        // Same as insertRow() but at a chosen position. Rows at and after that position move down
        // by one.
        try {
            Object[] v = createVariantRow();
            tcRow row = new tcRow(v, 0);
            row.inRowFlags = tcDataSet.ROW_INSERTED;

            tcRow[] rows = new tcRow[ioDataSetData.ioData.length + 1];

            // An out-of-range position becomes an append instead of an error. For example, with 3
            // rows, position 7 or -1 inserts at index 3.
            if ((pnPosition > ioDataSetData.ioData.length) ||
                    (pnPosition < 0)) {
                pnPosition = ioDataSetData.ioData.length;
            }

            if (ioDataSetData.ioData.length > 0) {
                ioDataSetData.ibEmpty = false;
            }

            for (int i = 0; i < pnPosition; i++) {
                rows[i] = ioDataSetData.ioData[i];
            }

            rows[pnPosition] = row;

            // Copies the tail shifted by one. For example, with old rows [r0,r1,r2] and position 1
            // the result is [r0,new,r1,r2].
            for (int i = pnPosition + 1; i < rows.length; i++) {
                rows[i] = ioDataSetData.ioData[i - 1];
            }

            synchronized (ioDataSetData) {
                ioDataSetData.ioData = rows;
                // The cursor lands on the inserted row regardless of where it was before.
                inCurrentRow = pnPosition;
            }

            fireDataSetEvent(2, 80);
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method will delete the currently positioned row from the dataSet.

        @exception tcDataSetException If an error occurs
    */
    public void deleteRow() throws tcDataSetException {
        // Removes the row under the cursor. The dataset never drops to zero rows: deleting the
        // only row leaves an all-null placeholder row and marks the dataset empty, so getRowCount
        // then returns 0.
        try {
            tcRow[] rows;

            if (ioDataSetData.ioData.length == 1) {
                rows = new tcRow[1];
                // The placeholder has no row flags, so it reads neither as inserted nor as
                // updated.
                rows[0] = new tcRow(new Object[this.getColumnCount()], 0);

                for (int i = 0; i < this.getColumnCount(); i++) {
                    rows[0].ioValues[i] = null;
                }

                ioDataSetData.ibEmpty = true;
            } else {
                rows = new tcRow[ioDataSetData.ioData.length - 1];

                int i;

                // Copies rows before and after the cursor, skipping the current one. For example,
                // with 4 rows and the cursor at 2, old rows 0,1,3 become new rows 0,1,2.
                for (i = 0; i < inCurrentRow; i++) {
                    rows[i] = ioDataSetData.ioData[i];
                }

                for (i = inCurrentRow + 1; i < ioDataSetData.ioData.length;
                        i++) {
                    rows[i - 1] = ioDataSetData.ioData[i];
                }
            }

            synchronized (ioDataSetData) {
                ioDataSetData.ioData = rows;

                // The cursor steps back one row so it stays inside the shorter array. For example,
                // deleting row 3 of 4 leaves the cursor on row 2, while deleting row 0 keeps it at
                // 0, now on what was row 1.
                if (inCurrentRow != 0) {
                    inCurrentRow--;
                }
            }

            fireDataSetEvent(2, 80);
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the number of columns in the dataSet.

        @return columnCount of dataSet
        @exception tcDataSetException If an error occurs
    */
    public int getColumnCount() throws tcDataSetException {
        try {
            // The column count comes from the metadata, not from any row, so it is available even
            // when the dataset is empty.
            return ioDataSetData.ioMetaData.length;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /*
        This method is used to retrieve the currently positioned row in
        the dataSet.

        @return currentRow of dataSet
        @exception tcDataSetException If an error occurs
    */
    public int getRow() throws tcDataSetException {
        try {
            return inCurrentRow;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the number of rows in the dataSet.

        @return rowCount of dataSet
        @exception tcDataSetException If an error occurs
    */
    public int getRowCount() throws tcDataSetException {
        try {
            // An empty dataset reports 0 even though one placeholder row is physically present.
            // Loops bounded by this count therefore never visit the placeholder.
            if (ioDataSetData.ibEmpty) {
                return 0;
            }

            return ioDataSetData.ioData.length;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }

    /**
        This method is used to retrieve the total number of rows for the
        query.  If the total is unknown, the number of loaded rows is returned.

        @return total row count of dataSet
        @exception tcDataSetException If an error occurs
    */
    public int getTotalRowCount() throws tcDataSetException {
        // Unlike the other getters, this checks first, so a closed dataset gives the "not open"
        // error directly.
        checkOpen();
        if (ioDataSetData.ibEmpty) {
            return 0;
        }

        // -1 marks an unknown total. In that case the number of rows loaded for the requested
        // range is reported instead.
        if (ioDataSetData.inTotalRows == -1) {
            return ioDataSetData.ioData.length;
        }

        return ioDataSetData.inTotalRows;
    }


    /**
        This method is used to position a cursor on a specific row.

        @param pnDestination pointer to desired row
        @return success of locating row
        @exception tcDataSetException
    */
    public boolean goToRow(int pnDestination) throws tcDataSetException {
        try {
            // The range is bounded by getRowCount, so on an empty dataset every destination,
            // including 0, is refused with false rather than an exception.
            if ((pnDestination < 0) || (pnDestination >= getRowCount())) {
                return false;
            }

            inCurrentRow = pnDestination;
            // Moving the cursor fires a position event. setCurrentRow below makes the same move
            // silently.
            fireDataSetEvent(2, 64);

            return true;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }

    /**
       Sets the position to go to a specific row
       @param pnDestination pointer to desired row
       @return success of locating row
       @exception tcDataSetException if an error occurs
    */
    public boolean setCurrentRow(int pnDestination) throws tcDataSetException {
        // Same bounds as goToRow but no event is fired. Use it when listeners must not react to
        // cursor moves.
        try {
            if ((pnDestination < 0) || (pnDestination >= getRowCount())) {
                return false;
            }

            inCurrentRow = pnDestination;

            return true;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to determine if a dataSet has a column at a specific
        index.

        @param pnColumnIndex column index to check for
        @return column is present
        @exception tcDataSetException If an error occurs
    */
    public boolean hasColumn(int pnColumnIndex) throws tcDataSetException {
        try {
            if ((pnColumnIndex < 0) || (pnColumnIndex >= getColumnCount())) {
                return false;
            }

            return true;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }

    /**
       This method is used to determine if a dataSet has a column with a specific
       name.

       @param psColumnName column name to check for
       @return column exists
       @exception tcDataSetException If an error occurs
    */
    public boolean hasColumn(String psColumnName) throws tcDataSetException {
        try {
            tcColumn[] c = ioDataSetData.ioMetaData;
            // Both sides are trimmed and upper-cased, so " name " matches a column called "NAME".
            // A null name leads to the "not open" or wrapped exception path.
            psColumnName = psColumnName.toUpperCase().trim();

            for (int i = 0; i < c.length; i++) {
                if (c[i].isName.trim().toUpperCase().equals(psColumnName)) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the column index from the dataSet for a
        specific column name.  This method is implemented for speed, as
        executing reverse lookups on a DataSet is very fast (constant access)
        while reverse lookups on the dataSetData are linear access (scales with
        increasing column size.  For performance reasons this method should be
        used as a quick means of accessing the desired column data.

        @param psColumnName colum name to retrieve index for
        @return column index of name
        @exception tcDataSetException If columnName does not exist, or if error
    */
    public int getColumnIndex(String psColumnName)
            throws tcDataSetException {
        // Lookup is case-insensitive, and surrounding spaces are ignored on the requested name
        // only. A null name throws before any dataset check.
        psColumnName = psColumnName.trim().toUpperCase();

        // Double-checked build: the unsynchronised test skips the lock once the map exists.
        // Setting the field to null elsewhere forces a rebuild on the next call.
        if (nameToIndexMap == null) {
            synchronized (this) {
                if (nameToIndexMap == null) {
                    createMap();
                }
            }
        }

        // The map is read without the lock. If another thread nulls the field between the check
        // and this line, this call can fail.
        Integer retval = (Integer) nameToIndexMap.get(psColumnName);

        if (retval != null) {
            // Auto-unboxed from the cached Integer.
            return retval;
        } else {
            throw new tcDataSetException("Column '" + psColumnName + "' not found");
        }
    }


    /**
       This method will create an internal Map that is used to store the column
       names and column positions.
    */
    public void createMap() throws tcDataSetException {
        try {
            // The map is published to the field before it is filled. getColumnIndex only builds it
            // inside the lock, but the unsynchronised read there can see a partly filled map.
            nameToIndexMap = new HashMap();

            tcColumn[] c = ioDataSetData.ioMetaData;

            // Walks from the last column to the first, so when two columns share an upper-cased
            // name the lower position overwrites the higher one. For example, columns A,b,a map
            // "A" to 0.
            for (int i = c.length - 1; i >= 0; i--) {
                // Stored names are upper-cased but not trimmed. A column whose name carries spaces
                // is found by hasColumn but not through this map.
                nameToIndexMap.put(c[i].isName.toUpperCase(), integers[i]);
            }
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the column name from the dataSet for a
        specific column index.

        @param pnColumnIndex column index to use to get name
        @return column name for columnIndex
        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public String getColumnName(int pnColumnIndex) throws tcDataSetException {
        try {
            return ioDataSetData.ioMetaData[pnColumnIndex].isName;
        } catch (Exception e) {
            // After the failure, a closed dataset or a bad index is reported with a specific
            // message. Any other cause is wrapped as its toString.
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the XL data type of the desired column.

        @param pnColumnIndex column index to use for data type
        @return column data type
        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getDataType(int pnColumnIndex) throws tcDataSetException {
        try {
            return ioDataSetData.ioMetaData[pnColumnIndex].inDataType;
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the XL data type of the desired column.

        @param psColumnName column name to use for data type
        @return column data type

        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getDataType(String psColumnName) throws tcDataSetException {
        // The name is resolved first, so an unknown name fails with "Column ... not found" before
        // any type lookup.
        return getDataType(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve the SQL type of the desired column.

        @param pnColumnIndex column index to use for sql type
        @return column sql type

        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getSqlType(int pnColumnIndex) throws tcDataSetException {
        try {
            return ioDataSetData.ioMetaData[pnColumnIndex].inSqlType;
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the SQL type of the desired column.

        @param psColumnName column name to use for sql type
        @return column sql type

        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getSqlType(String psColumnName) throws tcDataSetException {
        return getSqlType(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve the precision of the desired column.

        @param pnColumnIndex column index to use for precision
        @return precision of columnIndex
        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getPrecision(int pnColumnIndex) throws tcDataSetException {
        try {
            return ioDataSetData.ioMetaData[pnColumnIndex].inPrecision;
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the precision of the desired column.

        @param psColumnName column name to use for precision
        @return precision of columnIndex
        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getPrecision(String psColumnName) throws tcDataSetException {
        return getPrecision(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve the scale of the desired column.

        @param pnColumnIndex column index to use for scale
        @return scale of columnIndex
        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getScale(int pnColumnIndex) throws tcDataSetException {
        try {
            return ioDataSetData.ioMetaData[pnColumnIndex].inScale;
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve the scale of the desired column.

        @param psColumnName column name to use for scale
        @return scale of columnIndex
        @exception tcDataSetException If index not valid or dataSet closed.
    */
    public int getScale(String psColumnName) throws tcDataSetException {
        return getScale(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve the original query for the dataSet.

        @return query for the dataSet
    */
    public String getQuery() {
        return isQuery;
    }


    /**
        This method is used to set an RDBMS query to use for the dataSet.  Note,
        this method will close the dataSet as if closing it in a database.  This
        method publishes both the dataSet events and data structure events to
        the listeners.

        @param poDataBase database to use to execute query
        @param psQuery query to use to fill in the dataSet
    */
    public void setQuery(tcDataProvider poDataBase, String psQuery) {
        // Installing a query closes the dataset: data and name map are dropped. A later
        // executeQuery is then required, and checkExecute would refuse it while data was still
        // present.
        ioDataBase = poDataBase;
        isQuery = psQuery;
        ioDataSetData = null;
        nameToIndexMap = null;

        fireDataSetEvent(4, 384);
    }


    /**
        This method is used to execute the query retrieved by getQuery on the
        database retrieved from getDataBase.  If no rows are returned by the query,
        this method will insert a new row and set all columns to null.  This method
        will publish full restructuring for the data set.  All rows of the query
        are requested.

        @exception tcDataSetException If no database, query, or any other failure
    */
    public void executeQuery() throws tcDataSetException {
        try {
            // Requests every row from 0 up to Integer.MAX_VALUE.
            executeQuery(0, Integer.MAX_VALUE);

            nameToIndexMap = null;
        } catch (tcDataAccessException e1) {
            ioDataSetData = null;
            nameToIndexMap = null;

            throw new tcDataSetException(e1);
        }
    }


    /**
        This method is used to execute the query retrieved by getQuery on the
        database retrieved by getDataBase.  If no rows are returned by the query,
        this method will insert a new row and set all columns to null.  This method
        will publish full restructuring for the dataSet.  The range specified is the
        range to used for the query execution.

        @param pnStart start row to use in query
        @param pnEnd end row to use in query
        @exception tcDataSetException If no database, query, range, or any other failure
    */
    public void executeQuery(int pnStart, int pnEnd) throws
            tcDataSetException,
            tcDataAccessException {
        // Validates provider, query and range, and refuses an open dataset, before anything is
        // changed.
        checkExecute(pnStart, pnEnd, true);
        // Reset before reading so that insertRow and later accessors start from the first row.
        inCurrentRow = 0;

        try {
            // checkExecute has already rejected a null provider, so this test always passes on
            // this path.
            if (ioDataBase != null) {
                ioDataSetData = ioDataBase.readPartialStatement(isQuery, pnStart,
                        pnEnd);
            }

            // A query that returns no rows still leaves one all-null row flagged as inserted.
            // Setters can fill it in, while getRowCount keeps reporting 0 because the empty flag
            // stays set.
            if (this.getRowCount() == 0) {
                insertRow();
            }

            fireDataSetEvent(2, 176);
            // Cleared after the event, so a listener that looks up a column by name during the
            // event can still see the previous map.
            nameToIndexMap = null;
        } catch (tcDataAccessException e) {
            // On any provider failure the dataset is left closed, never holding partial data.
            ioDataSetData = null;
            nameToIndexMap = null;

            throw new tcDataSetException(e);
        } catch (tcClientDataAccessException ce) {
            ioDataSetData = null;
            nameToIndexMap = null;

            throw new tcDataSetException(ce);
        }
    }


    /**
        This method is used to refresh the dataSet.  If valid, a query will
        be executed using everything set in the database object.  In addition,
        this method allows refreshing from the database, such that if other users
        alter the database, the local dataSet will be updated.  This method
        publishes row data changes.

        @exception tcDataSetException If no database, query, or any other failure
    */
    public void refresh() throws tcDataSetException {
        if (!this.isOpen()) {
            throw new tcDataSetException(
                    "Cannot refresh a closed dataset.  Set a query and execute it instead");
        }

        // A dataset filled through setDataSetData, or left without a provider after
        // deserialization, cannot be refreshed.
        if ((isQuery == null) || (ioDataBase == null)) {
            throw new tcDataSetException(
                    "Dataset is missing query properties, must set a query first.");
        }

        try {
            // Re-reads exactly the range that produced the current data, so a paged dataset stays
            // on the same page.
            tcDataSetData dsd = ioDataBase.readPartialStatement(isQuery, ioDataSetData.inStartRow, ioDataSetData.inEndRow);

            // Locks the old data object while swapping in the new one. Other code that locks the
            // new object does not exclude this block.
            synchronized (ioDataSetData) {
                ioDataSetData = dsd;
                inCurrentRow = 0;

                // As in executeQuery, an empty result leaves a single inserted placeholder row.
                if (this.getRowCount() == 0) {
                    insertRow();
                }
            }

            fireDataSetEvent(2, 48);
            nameToIndexMap = null;
        } catch (tcDataAccessException e) {
            throw new tcDataSetException(e);
        } catch (tcClientDataAccessException e) {
            throw new tcDataSetException(e);
        }
    }


    /**
        This method is used to add a column to the data set.  If the dataSet is
        open, then all rows will have a null value for the new column.
        If the dataSet is closed, then a single row with a single column will be
        created and set to null.  To insert data in a dataSet to whose structure
        has been modified without an execute being called, please use the
        function insertRow.  Listeners are notified after the modification is
        completed.

        @param poColumn column to add to the dataSet
    */
    public void addColumn(tcColumn poColumn) {
        // Copies the six descriptive fields into a new column object, so later changes to the
        // caller's column do not reach this dataset. The encryption flag copied by copyMetaData is
        // not carried over here.
        tcColumn c = new tcColumn();
        c.isName = poColumn.isName;
        c.isDescription = poColumn.isDescription;
        c.inDataType = poColumn.inDataType;
        c.inPrecision = poColumn.inPrecision;
        c.inScale = poColumn.inScale;
        c.inSqlType = poColumn.inSqlType;

        if (this.isOpen()) {
            // Builds a new column array one longer and keeps the existing columns at their
            // positions, so existing indices stay valid.
            tcColumn[] columns = new tcColumn[ioDataSetData.ioMetaData.length +
                                             1];

            for (int i = 0; i < ioDataSetData.ioMetaData.length; i++) {
                columns[i] = ioDataSetData.ioMetaData[i];
            }

            columns[ioDataSetData.ioMetaData.length] = c;

            // Every row is widened to the new column count, with null in the new slot and its row
            // flags kept.
            tcRow[] rows = this.rebuildRows(columns);

            synchronized (ioDataSetData) {
                // A fresh data object replaces the old one. Anyone holding the old tcDataSetData
                // from getDataSetData keeps the old shape.
                ioDataSetData = new tcDataSetData(ioDataSetData.ibEmpty, rows,
                        columns, ioDataSetData.inStartRow,
                        ioDataSetData.inEndRow);
                nameToIndexMap = null;
            }

            fireDataSetEvent(2, 32);
        } else {
            tcColumn[] columns = new tcColumn[1];
            columns[0] = c;

            tcRow[] rows = new tcRow[0];
            // A closed dataset becomes open with just this one column, marked empty, over the full
            // row range 0 to Integer.MAX_VALUE.
            ioDataSetData = new tcDataSetData(true, rows, columns, 0,
                    Integer.MAX_VALUE);
            nameToIndexMap = null;

            try {
                // Adds the all-null placeholder row so value setters have a row to write to.
                // Failures are ignored because the data object was just created.
                if (this.getRowCount() == 0) {
                    insertRow();
                }
            } catch (Exception e) {
            }

            fireDataSetEvent(2, 160);
        }

        // Cleared after either branch because column positions or names have changed.
        nameToIndexMap = null;
    }


    /**
        This method is used to add an array of columns to the data set.  If the dataSet is
        open, then all rows will have a null value for the new columns.  Null
        entries in the array are ignored.
        If the dataSet is closed, then a single row with the given columns will be
        created and set to null.  To insert data in a dataSet to whose structure
        has been modified without an execute being called, please use the
        function insertRow.  Listeners are notified after the modification is
        completed.

        @param poColumns array of columns to add to the dataSet
    */
    public void addColumns(tcColumn[] poColumns) {
        int count = 0;

        // A null or empty array changes nothing and fires no event.
        if (poColumns == null) {
            return;
        }

        if (poColumns.length == 0) {
            return;
        }

        // Counts the non-null entries so the array can be compacted. For example, [a, null, b]
        // becomes [a, b], and all-null input becomes a zero-length array.
        for (int i = 0; i < poColumns.length; i++) {
            if (poColumns[i] != null) {
                count++;
            }
        }

        if (count < poColumns.length) {
            tcColumn[] t = new tcColumn[count];
            count = 0;

            for (int i = 0; i < poColumns.length; i++) {
                if (poColumns[i] != null) {
                    t[count++] = poColumns[i];
                }
            }

            poColumns = t;
        }

        if (this.isOpen()) {
            tcColumn[] columns = new tcColumn[ioDataSetData.ioMetaData.length +
                                             poColumns.length];

            int i;

            for (i = 0; i < ioDataSetData.ioMetaData.length; i++) {
                columns[i] = ioDataSetData.ioMetaData[i];
            }

            // Positions after the existing columns take copies of the new columns in order. For
            // example, with 3 existing columns and 2 new ones, new column 0 goes to position 3 and
            // new column 1 to position 4.
            for (i = ioDataSetData.ioMetaData.length; i < columns.length;
                    i++) {
                columns[i] = new tcColumn();
                columns[i].isName = poColumns[i -
                        ioDataSetData.ioMetaData.length].isName;
                columns[i].isDescription = poColumns[i -
                        ioDataSetData.ioMetaData.length].isDescription;
                columns[i].inDataType = poColumns[i -
                        ioDataSetData.ioMetaData.length].inDataType;
                columns[i].inPrecision = poColumns[i -
                        ioDataSetData.ioMetaData.length].inPrecision;
                columns[i].inScale = poColumns[i -
                        ioDataSetData.ioMetaData.length].inScale;
                columns[i].inSqlType = poColumns[i -
                        ioDataSetData.ioMetaData.length].inSqlType;
            }

            tcRow[] rows = this.rebuildRows(columns);

            synchronized (ioDataSetData) {
                ioDataSetData = new tcDataSetData(ioDataSetData.ibEmpty, rows,
                        columns, ioDataSetData.inStartRow,
                        ioDataSetData.inEndRow);
                nameToIndexMap = null;
            }

            fireDataSetEvent(2, 32);
        } else {
            // If every entry was null, this opens the dataset with no columns and one empty
            // placeholder row.
            tcColumn[] columns = new tcColumn[poColumns.length];

            for (int i = 0; i < columns.length; i++) {
                columns[i] = new tcColumn();
                columns[i].isName = poColumns[i].isName;
                columns[i].isDescription = poColumns[i].isDescription;
                columns[i].inDataType = poColumns[i].inDataType;
                columns[i].inPrecision = poColumns[i].inPrecision;
                columns[i].inScale = poColumns[i].inScale;
                columns[i].inSqlType = poColumns[i].inSqlType;
            }

            tcRow[] rows = new tcRow[0];
            ioDataSetData = new tcDataSetData(true, rows, columns, 0,
                    Integer.MAX_VALUE);
            nameToIndexMap = null;

            try {
                if (this.getRowCount() == 0) {
                    insertRow();
                }
            } catch (Exception e) {
            }

            fireDataSetEvent(2, 160);
        }

        nameToIndexMap = null;
    }


    /**
        This method is used to import columns in this dataSet that are not
        present in poDataSet.  When called, this method will iterate through
        each column in this dataSet and check if the column is present in
        poDataSet.  If it is not, it will add this column to poDataSet with
        null values in the column added.  When this function is over, poDataSet
        contains all columns of this dataSet, but the data has not been
        transferred.  <p>

        If the poDataSet is closed, then a single row will be created and its
        values will be set to null.  To insert
        data in a dataSet whose structure has been modified without an execute
        being called, please use the function tcDataSet.insertRow.  <p>

        @param poDataSet dataset to import columns into
        @exception tcDataSetException if an error occurs
    */
    public void addMissingColumns(tcDataSet poDataSet)
            throws tcDataSetException {
        // Columns are added one at a time. The first addColumn on a closed target opens it, so
        // from the second column on the open branch with its hasColumn check applies.
        for (int i = 0; i < this.getColumnCount(); i++) {
            if (poDataSet.isOpen()) {
                if (!poDataSet.hasColumn(this.getColumnName(i))) {
                    // Metadata is passed by reference, but addColumn copies the descriptive
                    // fields, so the target never shares column objects with this dataset.
                    poDataSet.addColumn(ioDataSetData.ioMetaData[i]);
                }
            } else {
                poDataSet.addColumn(ioDataSetData.ioMetaData[i]);
            }
        }
    }


    /**
        This method is used to copy common row data from poDataSet into this
        dataSet.  When called, this method will iterate through each
        column in this dataSet and check if the column is present in
        poDataSet.  If it is, it will copy the current value of poDataSet's
        row into the current row of this dataSet; otherwise, it will do
        nothing.  Listeners are disabled while the values are copied.  At the
        end of the method a single event is fired.

        @param poDataSet dataset to copy data from
        @exception tcDataSetException if an error occurs
    */
    public void copyCommonColumns(tcDataSet poDataSet)
            throws tcDataSetException {
        boolean mbListenersEnabled = true;

        try {
            // The caller's setting is saved so it can be restored, both after success and on a
            // tcDataSetException. Other runtime exceptions skip the restore.
            mbListenersEnabled = this.getListenersEnabled();
            this.setListenersEnabled(false);

            for (int i = 0; i < this.getColumnCount(); i++) {
                String name = this.getColumnName(i);

                if (poDataSet.hasColumn(name)) {
                    // The switch uses this dataset's column type. The source value is read through
                    // the matching typed getter, which converts it from the source column's own
                    // type or throws.
                    int dataType = this.getDataType(name);

                    switch (dataType) {
                    case tcDataClassDefinition.BOOLEAN:
                        this.setBoolean(name, poDataSet.getBoolean(name));

                        break;

                    case tcDataClassDefinition.BYTE:
                        this.setByte(name, poDataSet.getByte(name));

                        break;

                    case tcDataClassDefinition.BYTE_ARRAY:
                        this.setByteArray(name, poDataSet.getByteArray(name));

                        break;

                    case tcDataClassDefinition.DATE:
                        this.setDate(name, poDataSet.getDate(name));

                        break;

                    case tcDataClassDefinition.DOUBLE:
                        this.setDouble(name, poDataSet.getDouble(name));

                        break;

                    case tcDataClassDefinition.FLOAT:
                        this.setFloat(name, poDataSet.getFloat(name));

                        break;

                    case tcDataClassDefinition.INT:
                        this.setInt(name, poDataSet.getInt(name));

                        break;

                    case tcDataClassDefinition.LONG:
                        this.setLong(name, poDataSet.getLong(name));

                        break;

                    case tcDataClassDefinition.SHORT:
                        this.setShort(name, poDataSet.getShort(name));

                        break;

                    case tcDataClassDefinition.STRING:
                        this.setString(name, poDataSet.getString(name));

                        break;

                    case tcDataClassDefinition.TIME:
                        this.setTime(name, poDataSet.getTime(name));

                        break;

                    case tcDataClassDefinition.TIMESTAMP:
                        this.setTimestamp(name, poDataSet.getTimestamp(name));

                        break;

                    default:
                        break;
                    }

                    // setNull always clears the value, so only apply it to null sources
                    if (poDataSet.isNull(name)) {
                        this.setNull(name, true);
                    }
                }
            }
        } catch (tcDataSetException e) {
            this.setListenersEnabled(mbListenersEnabled);

            throw e;
        }

        this.setListenersEnabled(mbListenersEnabled);
        // One event after the whole copy, and only if events were enabled before the call.
        fireDataSetEvent(2, 16);
    }


    /**
        This method is used to create a clone of the current row of data.  This
        method will create a new dataSet holding the columns of this dataSet
        and copy the data of the current row into it.  The new dataSet is then
        returned.

        @return a new dataSet with a copy of the current row
    */
    public tcDataSet cloneRow() throws tcDataSetException {
        try {
            // The new dataset is closed with no listeners. addMissingColumns gives it every column
            // and one placeholder row, and the copy fills that row from this dataset's current
            // row.
            tcDataSet dataSet = new tcDataSet();
            this.addMissingColumns(dataSet);
            // The clone's single row ends up flagged both ROW_INSERTED and ROW_UPDATED by the
            // setters.
            dataSet.copyCommonColumns(this);

            return dataSet;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
         This method is used to enable or disable the firing of events to
         listeners.

         @param pbListenersEnabled on or off switch
    */
    public synchronized void setListenersEnabled(boolean pbListenersEnabled) {
        ibListenersEnabled = pbListenersEnabled;
    }


    /**
        This method is used to check whether listeners should be fired

        @return boolean value indicating enabled/disabled status
    */
    public synchronized boolean getListenersEnabled() {
        return ibListenersEnabled;
    }


    /**
        This method allows a dataSetListener to be registered for events.

        @param poDataSetListener listener to register
    */
    public void addDataSetListener(tcDataSetListener poDataSetListener) {
        // Registration is keyed by the listener interface, so the same listener added twice is
        // called twice.
        ioDataSetListeners.add(tcDataSetListener.class, poDataSetListener);
    }


    /**
        This method allows a dataSetListener to be unregistered for events.

        @param poDataSetListener listener to unregister
    */
    public void removeDataSetListener(tcDataSetListener poDataSetListener) {
        ioDataSetListeners.remove(tcDataSetListener.class, poDataSetListener);
    }


    /**
        This method is used to retrieve a boolean value stored at the specified
        column for the current row of the dataSet.  If the column value is null,
        the default value returned by getDefaultBooleanValue will be used.  If the
        column cannot be converted to a boolean value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at boolean at columnIndex of row
        @exception tcDataSetException
    */
    public boolean getBoolean(int pnColumnIndex) throws tcDataSetException {
        // The value is read before any open check. A closed dataset fails here and is reported
        // through the outer exception path of the caller's overload only when the value read
        // succeeds. Otherwise the raw runtime exception escapes.
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultBooleanValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:

                // Integral and boolean columns hold Long values. Only exactly 1 is true, so 2 or
                // -1 read as false.
                if (((Long) o).longValue() == 1) {
                    return true;
                }

                return false;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:

                // Truncates toward zero first, so 1.0 and 1.9 are true, while 0.9 and 2.0 are
                // false.
                if (((int) ((Double) o).doubleValue()) == 1) {
                    return true;
                }

                return false;

            case tcDataClassDefinition.STRING:

                // Accepted spellings are 0/F/FALSE and 1/T/TRUE, case-insensitive and with
                // surrounding spaces ignored. A blank string gives the default, and anything else
                // throws.
                String s = ((String) o).trim().toUpperCase();

                if (s.equals("0") || s.equals("F") || s.equals("FALSE")) {
                    return false;
                } else if (s.equals("1") || s.equals("T") ||
                        s.equals("TRUE")) {
                    return true;
                } else {
                    if (s.trim().equals("")) {
                        return tcDataSet.getDefaultBooleanValue();
                    }

                    throw new tcDataSetException(
                            "Cannot convert string value '" + s + "' to " +
                            "a boolean");
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to boolean");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a boolean value stored at the specified
        column for the current row of the dataSet.  If the column value is null,
        the default value returned by getDefaultBooleanValue will be used.  If the
        column cannot be converted to a boolean value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at boolean at columnIndex of row
        @exception tcDataSetException
    */
    public boolean getBoolean(String psColumnName) throws tcDataSetException {
        return getBoolean(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a byte value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultByteValue will be used.  If the column
        cannot be converted to a byte value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at byte at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public byte getByte(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultByteValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                // Narrowed with wrap-around, not range-checked. For example, 300 becomes 44 and
                // 128 becomes -128.
                return (byte) ((int) ((Long) o).longValue());

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                // Truncated toward zero, then wrapped. For example, 255.7 becomes 255 and then -1.
                return (byte) ((int) ((Double) o).doubleValue());

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    // Parsed by Byte.valueOf, so text outside -128 to 127 or with spaces throws
                    // instead of wrapping.
                    return Byte.valueOf(s).byteValue();
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to a byte: " + e.getMessage());
                }

            // This message says "to boolean" although the requested type is byte.
            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to boolean");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a byte value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultByteValue will be used.  If the column
        cannot be converted to a byte value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at byte at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public byte getByte(String psColumnName) throws tcDataSetException {
        return getByte(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a byte array value stored at the specified
        column for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultByteArrayValue will be used.  If the
        column cannot be converted to a byte array value, this method will throw a
        dataSetException.  A byte array column is returned as a copy of the
        byte array stored in the dataSet.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at byte array at columnIndex of row
        @exception tcDataSetException
    */
    public byte[] getByteArray(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultByteArrayValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BYTE_ARRAY:
                byte[] b1 = (byte[]) o;
                byte[] b = null;

                if (b1 != null) {
                    // Returns a clone, so callers cannot change the stored bytes in place.
                    b = b1.clone();
                }

                return b;

            case tcDataClassDefinition.STRING:

                // Strings are encoded as UTF-8. For example, "é" yields two bytes.
                byte[] bytes = ((String) o).getBytes("UTF-8");

                return bytes;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to a byte array");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }

    /**
        This method is used to retrieve a byte array value stored at the specified
        column for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultByteArrayValue will be used.  If the
        column cannot be converted to a byte array value, this method will throw a
        dataSetException.  A byte array column is returned as a copy of the
        byte array stored in the dataSet.

        @param psColumnName column name to retrieve data from
        @return value of data at byte array at columnIndex of row
        @exception tcDataSetException
    */
    public byte[] getByteArray(String psColumnName) throws tcDataSetException {
        return getByteArray(this.getColumnIndex(psColumnName));
    }


    /**
       This method is used to retrieve a Date value stored at the specified
       column  for the current row of the dataSet.  If the column value is null,
       the default value returned by getDefaultDateValue will be used.  If the
       column cannot be converted to a Date value, this method will throw a
       dataSetException.

       @param pnColumnIndex column index to retrieve data from
       @return value of data at Date at columnIndex of row
       @exception tcDataSetException
    */
    public java.sql.Date getDate(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultDateValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:
                // Date-like and LONG columns hold epoch milliseconds as Long. The time of day is
                // kept in the java.sql.Date object, not stripped.
                return new java.sql.Date(((Long) o).longValue());

            case tcDataClassDefinition.STRING:
                String s = (String) o;

                // A blank string returns null here, unlike a null column, which returns the epoch
                // default.
                if ((s == null) || (s.trim().equals(""))) {
                    return null;
                }

                try {
                    // The yyyy-mm-dd form that setString and setDate write is accepted first.
                    try {
                        return java.sql.Date.valueOf(s.trim());
                    } catch (IllegalArgumentException iae) {
                    }

                    // Otherwise parsed with the default-locale medium date format, so the
                    // accepted text depends on the JVM locale.
                    java.util.Date d = DateFormat.getDateInstance().parse(s);

                    return new java.sql.Date(d.getTime());
                } catch (ParseException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to Date: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to Date");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);
            // Only this getter and getString log before rethrowing. The others just wrap the
            // exception.
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                        "tcDataSet/getDate", e.getMessage()), e);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a Date value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultDateValue will be used.  If the column
        cannot be converted to a Date value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at Date at columnName of row
        @exception tcDataSetException
    */
    public java.sql.Date getDate(String psColumnName) throws tcDataSetException {
        return getDate(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a double value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultDoubleValue will be used.  If the column
        cannot be converted to a double value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at double at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public double getDouble(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultDoubleValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            // A BOOLEAN column is not accepted here, though getInt and getLong accept it.
            switch (dataType) {
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                return ((Long) o).longValue();

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                return ((Double) o).doubleValue();

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    return Double.valueOf(s).doubleValue();
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to double: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to double");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a double value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultDoubleValue will be used.  If the column
        cannot be converted to a double value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at double at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public double getDouble(String psColumnName) throws tcDataSetException {
        return getDouble(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a float value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultFloatValue will be used.  If the column
        cannot be converted to a float value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at float at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public float getFloat(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultFloatValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                // A long converts to float with rounding for large magnitudes. For example,
                // 16777217 reads as 16777216.0.
                return (float) ((Long) o).longValue();

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                // Double to float rounding. For example, 0.1 becomes 0.1f.
                return (float) ((Double) o).doubleValue();

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    return Float.valueOf(s).floatValue();
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to float: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to float");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a float value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultFloatValue will be used.  If the column
        cannot be converted to a float value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at float at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public float getFloat(String psColumnName) throws tcDataSetException {
        return getFloat(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a int value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultIntValue will be used.  If the column
        cannot be converted to a int value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at int at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public int getInt(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultIntValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                // Narrowed without a range check. For example, a stored 4294967297 reads as 1.
                return (int) ((Long) o).longValue();

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                // Truncated toward zero. For example, -2.7 becomes -2, and values outside the int
                // range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
                return (int) ((Double) o).doubleValue();

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    return Integer.valueOf(s).intValue();
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to int: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to int");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a int value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultIntValue will be used.  If the column
        cannot be converted to a int value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at int at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public int getInt(String psColumnName) throws tcDataSetException {
        return getInt(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a long value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultLongValue will be used.  If the column
        cannot be converted to a long value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at long at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public long getLong(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultLongValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:
                // Date, time and timestamp columns return their raw epoch milliseconds.
                return ((Long) o).longValue();

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                return ((long) ((Double) o).doubleValue());

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    return Long.valueOf(s).longValue();
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to long: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to long");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a long value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultLongValue will be used.  If the column
        cannot be converted to a long value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at long at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public long getLong(String psColumnName) throws tcDataSetException {
        return getLong(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a short value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultShortValue will be used.  If the column
        cannot be converted to a short value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at short at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public short getShort(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultShortValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                // Narrowed with wrap-around. For example, 70000 becomes 4464.
                return (short) ((int) ((Long) o).longValue());

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                return (short) ((int) ((Double) o).doubleValue());

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    return Short.valueOf(s).shortValue();
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to short: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to short");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a short value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultShortValue will be used.  If the column
        cannot be converted to a short value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at short at columnIndex of row
        @exception com.selmedor.xl.dataaccess.tcDataSetException
    */
    public short getShort(String psColumnName) throws tcDataSetException {
        return getShort(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a String value stored at the specified
        column for the current row of the dataSet.  If the column value is null,
        the default value returned by getDefaultStringValue will be used.
        This method does not throw an exception for non-compatible data.  All
        compatible types here are converted to a String using their native
        toString method.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at String at columnIndex of row
        @exception tcDataSetException
    */
    public String getString(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultStringValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            // Column types not listed in the switch fall through with this default, so they read
            // as an empty string rather than throwing.
            String s = tcDataSet.getDefaultStringValue();

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:

                // Only 1 reads as "true". Any other stored number reads as "false".
                if (((Long) o).longValue() == 1) {
                    s = "true";
                } else {
                    s = "false";
                }

                break;

            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:

                // The null check here cannot fire, because nulls returned earlier.
                if (o == null) {
                    s = "";
                } else {
                    s = String.valueOf(((Long) o).longValue());
                }

                break;

            case tcDataClassDefinition.BYTE_ARRAY:
                // Decoded as UTF-8, the same encoding setByteArray and setString use for
                // conversion.
                s = new String((byte[]) o, "UTF-8");

                break;

            case tcDataClassDefinition.DATE:
                // Formatted as yyyy-mm-dd in the JVM default time zone, which setString(DATE) can
                // parse back.
                s = String.valueOf(new java.sql.Date(((Long) o).longValue()));

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:

                if (o == null) {
                    s = "";
                } else {
                    s = String.valueOf(((Double) o).doubleValue());
                }

                break;

            case tcDataClassDefinition.STRING:
                s = (String) o;

                break;

            case tcDataClassDefinition.TIME:
                s = String.valueOf(new java.sql.Time(((Long) o).longValue()));

                break;

            case tcDataClassDefinition.TIMESTAMP:

                // A zero millisecond value shows as "" to match the null-like meaning setTimestamp
                // gives to zero.
                if (((Long) o).longValue() != 0) {
                    s = String.valueOf(new java.sql.Timestamp(
                                ((Long) o).longValue()));
                } else {
                    s = "";
                }

                break;
            }

            return s;
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
                        "tcDataSet/getString", e.getMessage()), e);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a String value stored at the specified
        column for the current row of the dataSet.  If the column value is null,
        the default value returned by getDefaultStringValue will be used.  This method
        does not throw an exception for non-compatible data.  All compatible types
        here are converted to a String using their native toString method.

        @param psColumnName column name to retrieve data from
        @return value of data at String at columnIndex of row
        @exception tcDataSetException
    */
    public String getString(String psColumnName) throws tcDataSetException {
        return getString(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a Time value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultTimeValue will be used.  If the column
        cannot be converted to a Time value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at Time at columnIndex of row
        @exception tcDataSetException
    */
    public java.sql.Time getTime(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultTimeValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:
                return new java.sql.Time(((Long) o).longValue());

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    // Requires hh:mm:ss. Bad text raises IllegalArgumentException, which this
                    // catch does not cover, so it reaches the outer catch and is wrapped there.
                    return java.sql.Time.valueOf(s);
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to Time: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to Time");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a Time value stored at the specified column
        for the current row of the dataSet.  If the column value is null, the
        default value returned by getDefaultTimeValue will be used.  If the column
        cannot be converted to a Time value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at Time at columnIndex of row
        @exception tcDataSetException
    */
    public java.sql.Time getTime(String psColumnName) throws tcDataSetException {
        return getTime(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to retrieve a Timestamp value stored at the specified
        column for the current row of the dataSet.  If the column value is null,
        the default value returned by getDefaultTimestampValue will be used.  If
        the column cannot be converted to a Timestamp value, this method will throw a
        dataSetException.

        @param pnColumnIndex column index to retrieve data from
        @return value of data at Timestamp at columnIndex of row
        @exception tcDataSetException
    */
    public java.sql.Timestamp getTimestamp(int pnColumnIndex) throws tcDataSetException {
        Object o = getVariant(pnColumnIndex);

        if (o == null) {
            return tcDataSet.getDefaultTimestampValue();
        }

        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:
                return new java.sql.Timestamp(((Long) o).longValue());

            case tcDataClassDefinition.STRING:

                String s = (String) o;

                try {
                    // Requires yyyy-mm-dd hh:mm:ss[.f...]. As with getTime, bad text is reported
                    // through the outer catch.
                    return java.sql.Timestamp.valueOf(s);
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" + s +
                            "' to Timestamp: " + e.getMessage());
                }

            default:
                throw new tcDataSetException("Cannot convert type " +
                        tcVariantTypes.getVariantTypeName(dataType) +
                        " to Timestamp");
            }
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a Timestamp value stored at the specified
        column for the current row of the dataSet.  If the column value is null,
        the default value returned by getDefaultTimestampValue will be used.  If the
        column cannot be converted to a Timestamp value, this method will throw a
        dataSetException.

        @param psColumnName column name to retrieve data from
        @return value of data at Timestamp at columnIndex of row
        @exception tcDataSetException
    */
    public java.sql.Timestamp getTimestamp(String psColumnName)
            throws tcDataSetException {
        return getTimestamp(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to determine if a column in the current row of the
        dataSet is null.  A value is null if it is a null variant.

        @param pnColumnIndex column index to check for null value
        @return column is null at columnIndex for currentRow
        @exception tcDataSetException
    */
    public boolean isNull(int pnColumnIndex) throws tcDataSetException {
        try {
            // Null means no stored value, regardless of column type. Empty strings and zero are
            // not null.
            return getVariant(pnColumnIndex) == null;
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to determine if a column in the current row of the
        dataSet is null.  A value is null if it is a null variant.

        @param psColumnName column name to check for null value
        @return column is null at columnName for currentRow
        @exception tcDataSetException
    */
    public boolean isNull(String psColumnName) throws tcDataSetException {
        return isNull(this.getColumnIndex(psColumnName));
    }


    /**
        This method is used to set a column in the current row to null.  The
        row is flagged as updated.  The column is set to null whatever the
        value of pbNull.

        @param pnColumnIndex column index to set null value
        @param pbNull null indicator
        @exception tcDataSetException
    */
    public void setNull(int pnColumnIndex, boolean pbNull)
            throws tcDataSetException {
        try {
            // pbNull is ignored: the column is always cleared. Passing false does not restore
            // anything.
            setVariant(pnColumnIndex, null);
            // Flags the current row, not a particular column. The flag stays even if the value did
            // not change.
            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a column in the current row to null.  The
        row is flagged as updated.  The column is set to null whatever the
        value of pbNull.

        @param psColumnName column name to set null value
        @param pbNull null indicator
        @exception tcDataSetException
    */
    public void setNull(String psColumnName, boolean pbNull)
            throws tcDataSetException {
        setNull(this.getColumnIndex(psColumnName), pbNull);
    }


    /**
        This method is used to set a boolean value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.  The value is stored as 0 or 1
        converted to a long, a double, or a String, where 0 is false and 1 is true.

        @param pnColumnIndex column index to set data at
        @param pbValue value to set data to
        @exception tcDataSetException
    */
    public void setBoolean(int pnColumnIndex, boolean pbValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:

                if (pbValue) {
                    // Stored as Long 1 or 0, the only encodings getBoolean reads back as true or
                    // false for these types.
                    setVariant(pnColumnIndex, new Long(1));
                } else {
                    setVariant(pnColumnIndex, new Long(0));
                }

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:

                if (pbValue) {
                    setVariant(pnColumnIndex, new Double(1));
                } else {
                    setVariant(pnColumnIndex, new Double(0));
                }

                break;

            case tcDataClassDefinition.STRING:

                if (pbValue) {
                    // Stored as "1" or "0", which getBoolean's string parsing accepts.
                    setVariant(pnColumnIndex, "1");
                } else {
                    setVariant(pnColumnIndex, "0");
                }

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "boolean to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a boolean value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.  The value is stored as 0 or 1
        converted to a long, a double, or a String, where 0 is false and 1 is true.

        @param psColumnName column name to set data at
        @param pbValue value to set data to
        @exception tcDataSetException
    */
    public void setBoolean(String psColumnName, boolean pbValue)
            throws tcDataSetException {
        setBoolean(this.getColumnIndex(psColumnName), pbValue);
    }


    /**
        This method is used to set a byte value stored at the specified column
        for the current row of the dataSet.  The value passed into this method
        will be stored as a byte converted to the appropriate type.

        @param pnColumnIndex column index to set data at
        @param pcValue value to set data to
        @exception tcDataSetException
    */
    public void setByte(int pnColumnIndex, byte pcValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:

                // BOOLEAN columns accept only 0 and 1. Any other byte throws and leaves the value
                // unchanged.
                if ((pcValue == 0) || (pcValue == 1)) {
                    setVariant(pnColumnIndex, new Long(pcValue));
                } else {
                    throw new tcDataSetException("'" + pcValue +
                            "' is not a valid boolean value");
                }

                break;

            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                setVariant(pnColumnIndex, new Long(pcValue));

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                setVariant(pnColumnIndex, new Double(pcValue));

                break;

            case tcDataClassDefinition.STRING:
                // Stored as decimal text. For example, byte -1 becomes "-1".
                setVariant(pnColumnIndex, String.valueOf(pcValue));

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "byte to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a byte value stored at the specified column
        for the current row of the dataSet.  The value passed into this method
        will be stored as a byte converted to the appropriate type.

        @param psColumnName column name to set data at
        @param pcValue value to set data to
        @exception tcDataSetException
    */
    public void setByte(String psColumnName, byte pcValue)
            throws tcDataSetException {
        setByte(this.getColumnIndex(psColumnName), pcValue);
    }


    /**
        This method is used to set a byte array value stored at the specified
        column for the current row of the dataSet.  The byte array stored is cloned
        such that the data supplied cannot be modified without a setter.

        @param pnColumnIndex column index to set data at
        @param poValue data value for column
        @exception tcDataSetException
    */
    public void setByteArray(int pnColumnIndex, byte[] poValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BYTE_ARRAY:

                if (poValue != null) {
                    // Stores a clone, so later changes to the caller's array do not reach the
                    // dataset.
                    setVariant(pnColumnIndex, poValue.clone());
                } else {
                    setVariant(pnColumnIndex, null);
                }

                break;

            case tcDataClassDefinition.STRING:
                if (poValue != null) {
                    // Decoded as UTF-8, the reverse of getByteArray on a STRING column.
                    setVariant(pnColumnIndex, new String(poValue, "UTF-8"));
                } else {
                    setVariant(pnColumnIndex, null);
                }

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "byte array to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a byte array value stored at the specified
        column for the current row of the dataSet.  The byte array stored is cloned
        such that the data supplied cannot be modified without a setter.

        @param psColumnName column name to set data at
        @param poValue data value for column
        @exception tcDataSetException
    */
    public void setByteArray(String psColumnName, byte[] poValue)
            throws tcDataSetException {
        setByteArray(this.getColumnIndex(psColumnName), poValue);
    }


    /**
       This method is used to set a Date value stored at the specified
       column for the current row of the dataSet.  If the column value
       is invalid, a dataSetException is thrown.

       @param pnColumnIndex column index to set data at
       @param poValue data value for column
       @exception tcDataSetException
    */
    public void setDate(int pnColumnIndex, java.sql.Date poValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:

                // A zero-millisecond date is stored as null, the same as a null argument. Reading
                // it back gives the default epoch date and isNull is true.
                if ((poValue != null) && (poValue.getTime() != 0L)) {
                    setVariant(pnColumnIndex, new Long(poValue.getTime()));
                } else {
                    // The early paths flag and fire themselves because they return before the
                    // common flag-and-fire step below.
                    setVariant(pnColumnIndex, null);
                    addRowFlag(tcDataSet.ROW_UPDATED);
                    fireDataSetEvent(2, 16);

                    return;
                }

                break;

            case tcDataClassDefinition.STRING:
                if (poValue != null) {
                    // Stored as yyyy-mm-dd text in the JVM default time zone. A zero date is kept
                    // as text here, unlike the numeric branch.
                    setVariant(pnColumnIndex, String.valueOf(poValue));
                } else {
                    setVariant(pnColumnIndex, null);
                    addRowFlag(tcDataSet.ROW_UPDATED);
                    fireDataSetEvent(2, 16);

                    return;
                }

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "Date to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
       This method is used to set a Date value stored at the specified
       column for the current row of the dataSet.  If the column value
       is invalid, a dataSetException is thrown.

       @param psColumnName column name to set data at
       @param poValue data value for column
       @exception tcDataSetException
    */
    public void setDate(String psColumnName, java.sql.Date poValue)
            throws tcDataSetException {
        setDate(this.getColumnIndex(psColumnName), poValue);
    }


    /**
        This method is used to set a double value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param pnColumnIndex column index to set data at
        @param pfValue data value for column
        @exception tcDataSetException
    */
    public void setDouble(int pnColumnIndex, double pfValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                // Truncated toward zero. For example, 2.9 stores 2 and -2.9 stores -2. BOOLEAN
                // columns are refused.
                setVariant(pnColumnIndex, new Long((long) pfValue));

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                setVariant(pnColumnIndex, new Double(pfValue));

                break;

            case tcDataClassDefinition.STRING:
                setVariant(pnColumnIndex, String.valueOf(pfValue));

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "double to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a double value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param psColumnName column name to set data at
        @param pfValue data value for column
        @exception tcDataSetException
    */
    public void setDouble(String psColumnName, double pfValue)
            throws tcDataSetException {
        setDouble(this.getColumnIndex(psColumnName), pfValue);
    }


    /**
        This method is used to set a float value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param pnColumnIndex column index to set data at
        @param pfValue data value for column
        @exception tcDataSetException
    */
    public void setFloat(int pnColumnIndex, float pfValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                // Truncated toward zero, as in setDouble.
                setVariant(pnColumnIndex, new Long((long) pfValue));

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                // The float is widened exactly, so its binary error shows. For example, 0.1f reads
                // back as 0.10000000149011612.
                setVariant(pnColumnIndex, new Double((double) pfValue));

                break;

            case tcDataClassDefinition.STRING:
                setVariant(pnColumnIndex, String.valueOf(pfValue));

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "float to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a float value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param psColumnName column name to set data at
        @param pfValue data value for column
        @exception tcDataSetException
    */
    public void setFloat(String psColumnName, float pfValue)
            throws tcDataSetException {
        setFloat(this.getColumnIndex(psColumnName), pfValue);
    }


    /**
        This method is used to set an int value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param pnColumnIndex column index to set data at
        @param pnValue data value for column
        @exception tcDataSetException
    */
    public void setInt(int pnColumnIndex, int pnValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:

                // BOOLEAN columns accept only 0 and 1.
                if ((pnValue == 0) || (pnValue == 1)) {
                    setVariant(pnColumnIndex, new Long(pnValue));
                } else {
                    throw new tcDataSetException("'" + pnValue +
                            "' is not a valid boolean value");
                }

                break;

            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                setVariant(pnColumnIndex, new Long(pnValue));

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                setVariant(pnColumnIndex, new Double(pnValue));

                break;

            case tcDataClassDefinition.STRING:
                setVariant(pnColumnIndex, String.valueOf(pnValue));

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "int to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set an int value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param psColumnName column name to set data at
        @param pnValue data value for column
        @exception tcDataSetException
    */
    public void setInt(String psColumnName, int pnValue)
            throws tcDataSetException {
        setInt(this.getColumnIndex(psColumnName), pnValue);
    }


    /**
        This method is used to set an long value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param pnColumnIndex column index to set data at
        @param pnValue data value for column
        @exception tcDataSetException
    */
    public void setLong(int pnColumnIndex, long pnValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:

                if ((pnValue == 0) || (pnValue == 1)) {
                    setVariant(pnColumnIndex, new Long(pnValue));
                } else {
                    throw new tcDataSetException("'" + pnValue +
                            "' is not a valid boolean value");
                }

                break;

            case tcDataClassDefinition.BYTE:
            // A long is stored directly as epoch milliseconds in date-like columns. This is the
            // only integral setter that accepts them.
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:
                setVariant(pnColumnIndex, new Long(pnValue));

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                // Longs beyond 2^53 lose precision as a Double. For example, 9007199254740993
                // stores 9007199254740992.0.
                setVariant(pnColumnIndex, new Double(pnValue));

                break;

            case tcDataClassDefinition.STRING:
                setVariant(pnColumnIndex, String.valueOf(pnValue));

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "long to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set an long value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param psColumnName column name to set data at
        @param pnValue data value for column
        @exception tcDataSetException
    */
    public void setLong(String psColumnName, long pnValue)
            throws tcDataSetException {
        setLong(this.getColumnIndex(psColumnName), pnValue);
    }


    /**
        This method is used to set a short value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param pnColumnIndex column index to set data at
        @param pnValue data value for column
        @exception tcDataSetException
    */
    public void setShort(int pnColumnIndex, short pnValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:

                if ((pnValue == 0) || (pnValue == 1)) {
                    setVariant(pnColumnIndex, new Long(pnValue));
                } else {
                    throw new tcDataSetException("'" + pnValue +
                            "' is not a valid boolean value");
                }

                break;

            case tcDataClassDefinition.BYTE:
            case tcDataClassDefinition.INT:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.SHORT:
                setVariant(pnColumnIndex, new Long(pnValue));

                break;

            case tcDataClassDefinition.DOUBLE:
            case tcDataClassDefinition.FLOAT:
                setVariant(pnColumnIndex, new Double(pnValue));

                break;

            case tcDataClassDefinition.STRING:
                setVariant(pnColumnIndex, String.valueOf(pnValue));

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "short to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a short value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param psColumnName column name to set data at
        @param pnValue data value for column
        @exception tcDataSetException
    */
    public void setShort(String psColumnName, short pnValue)
            throws tcDataSetException {
        setShort(this.getColumnIndex(psColumnName), pnValue);
    }


    /**
        This method is used to set a String value stored at the specified
        column for the current row of the dataSet.  If the column value is
        invalid, a dataSetException is thrown.  This method does handle all
        variants, but it does this by string conversion.  Using
        this method with a null or an empty String will set the value to null.

        @param pnColumnIndex column index to set data at
        @param psValue data value for column
        @exception tcDataSetException
    */
    public void setString(int pnColumnIndex, String psValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            // A null or blank argument clears the column for every type and is flagged as an
            // update, before the type is checked.
            if (psValue == null) {
                setVariant(pnColumnIndex, null);
                addRowFlag(tcDataSet.ROW_UPDATED);
                fireDataSetEvent(2, 16);

                return;
            }

            if (psValue.trim().equals("")) {
                setVariant(pnColumnIndex, null);
                addRowFlag(tcDataSet.ROW_UPDATED);
                fireDataSetEvent(2, 16);

                return;
            }

            switch (dataType) {
            case tcDataClassDefinition.BOOLEAN:

                String s = psValue.trim().toUpperCase();

                // Same spellings as getBoolean: 0/F/FALSE and 1/T/TRUE, case-insensitive.
                if (s.equals("0") || s.equals("F") || s.equals("FALSE")) {
                    setVariant(pnColumnIndex, new Long(0));
                } else if (s.equals("1") || s.equals("T") ||
                        s.equals("TRUE")) {
                    setVariant(pnColumnIndex, new Long(1));
                } else {
                    throw new tcDataSetException("'" + psValue +
                            "' is not a valid boolean value");
                }

                break;

            case tcDataClassDefinition.BYTE:

                try {
                    // The input is not trimmed for numeric parsing, so " 5" throws here even
                    // though the blank check trimmed it.
                    byte b = Byte.valueOf(psValue).byteValue();
                    setVariant(pnColumnIndex, new Long(b));
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + "' to a byte: " + e.getMessage());
                }

                break;

            case tcDataClassDefinition.BYTE_ARRAY:

                // Encoded as UTF-8. The caller's string is not trimmed for this type.
                byte[] b = psValue.getBytes("UTF-8");
                setVariant(pnColumnIndex, b);

                break;

            case tcDataClassDefinition.DATE:

                try {
                    // Requires yyyy-mm-dd. The stored milliseconds are local midnight for that
                    // date in the JVM time zone.
                    java.sql.Date d = java.sql.Date.valueOf(psValue);

                    if (d == null) {
                        throw new tcDataSetException("Cannot convert '" +
                                psValue + " to a Date");
                    }

                    setVariant(pnColumnIndex, new Long(d.getTime()));
                } catch (Exception e) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + "' to a Date: " + e.getMessage());
                }

                break;

            case tcDataClassDefinition.DOUBLE:

                try {
                    double dd = Double.valueOf(psValue).doubleValue();
                    setVariant(pnColumnIndex, new Double(dd));
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + "' to a double: " + e.getMessage());
                }

                break;

            case tcDataClassDefinition.FLOAT:

                try {
                    float f = Float.valueOf(psValue).floatValue();
                    // Parsed at float precision, then widened. For example, "0.1" stores
                    // 0.10000000149011612.
                    setVariant(pnColumnIndex, new Double((double) f));
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + "' to a float: " + e.getMessage());
                }

                break;

            case tcDataClassDefinition.INT:

                try {
                    int i = Integer.valueOf(psValue).intValue();
                    setVariant(pnColumnIndex, new Long(i));
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + "' to an int: " + e.getMessage());
                }

                break;

            case tcDataClassDefinition.LONG:

                try {
                    long l = Long.valueOf(psValue).longValue();
                    setVariant(pnColumnIndex, new Long(l));
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + "' to a long: " + e.getMessage());
                }

                break;

            case tcDataClassDefinition.SHORT:

                try {
                    short ss = Short.valueOf(psValue).shortValue();
                    setVariant(pnColumnIndex, new Long(ss));
                } catch (NumberFormatException e) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + "' to a short: " + e.getMessage());
                }

                break;

            case tcDataClassDefinition.STRING:
                // Only STRING columns store the trimmed text. For example, "  ab " is stored as
                // "ab".
                setVariant(pnColumnIndex, psValue.trim());

                break;

            case tcDataClassDefinition.TIME:

                // Requires hh:mm:ss. The date part of the stored milliseconds is the epoch day.
                Time t = Time.valueOf(psValue);

                if (t == null) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + " to a Time");
                }

                setVariant(pnColumnIndex, new Long(t.getTime()));

                break;

            case tcDataClassDefinition.TIMESTAMP:

                // Requires yyyy-mm-dd hh:mm:ss[.f...]. Only millisecond precision survives in the
                // stored Long.
                Timestamp tt = Timestamp.valueOf(psValue);

                if (tt == null) {
                    throw new tcDataSetException("Cannot convert '" +
                            psValue + " to a Timestamp");
                }

                setVariant(pnColumnIndex, new Long(tt.getTime()));

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "String to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a String value stored at the specified
        column for the current row of the dataSet.  If the column value is
        invalid, a dataSetException is thrown.  This method does handle all
        variants, but it does this by string conversion.  Using
        this method with a null or an empty String will set the value to null.

        @param psColumnName column name to set data at
        @param psValue data value for column
        @exception tcDataSetException
    */
    public void setString(String psColumnName, String psValue)
            throws tcDataSetException {
        setString(this.getColumnIndex(psColumnName), psValue);
    }


    /**
        This method is used to set a Time value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param pnColumnIndex column index to set data at
        @param poValue data value for column
        @exception tcDataSetException
    */
    public void setTime(int pnColumnIndex, java.sql.Time poValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:

                // Unlike setDate and setTimestamp, a zero-millisecond time is stored as 0, not as
                // null.
                if (poValue != null) {
                    setVariant(pnColumnIndex, new Long(poValue.getTime()));
                } else {
                    setVariant(pnColumnIndex, null);
                    addRowFlag(tcDataSet.ROW_UPDATED);
                    fireDataSetEvent(2, 16);

                    return;
                }

                break;

            case tcDataClassDefinition.STRING:
                if (poValue != null) {
                    setVariant(pnColumnIndex, String.valueOf(poValue));
                } else {
                    setVariant(pnColumnIndex, null);
                    addRowFlag(tcDataSet.ROW_UPDATED);
                    fireDataSetEvent(2, 16);

                    return;
                }

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "Time to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a Time value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param psColumnName column name to set data at
        @param poValue data value for column
        @exception tcDataSetException
    */
    public void setTime(String psColumnName, java.sql.Time poValue)
            throws tcDataSetException {
        setTime(this.getColumnIndex(psColumnName), poValue);
    }


    /**
        This method is used to set a Timestamp value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param pnColumnIndex column index to set data at
        @param poValue data value for column
        @exception tcDataSetException
    */
    public void setTimestamp(int pnColumnIndex,
            java.sql.Timestamp poValue)
            throws tcDataSetException {
        try {
            int dataType = this.getDataType(pnColumnIndex);

            switch (dataType) {
            case tcDataClassDefinition.DATE:
            case tcDataClassDefinition.LONG:
            case tcDataClassDefinition.TIME:
            case tcDataClassDefinition.TIMESTAMP:

                // A zero timestamp is stored as null, as in setDate.
                if ((poValue != null) && (poValue.getTime() != 0L)) {
                    setVariant(pnColumnIndex, new Long(poValue.getTime()));
                } else {
                    setVariant(pnColumnIndex, null);
                    addRowFlag(tcDataSet.ROW_UPDATED);
                    fireDataSetEvent(2, 16);

                    return;
                }

                break;

            case tcDataClassDefinition.STRING:
                if (poValue != null) {
                    setVariant(pnColumnIndex, String.valueOf(poValue));
                } else {
                    setVariant(pnColumnIndex, null);
                    addRowFlag(tcDataSet.ROW_UPDATED);
                    fireDataSetEvent(2, 16);

                    return;
                }

                break;

            default:
                throw new tcDataSetException("Cannot convert type " +
                        "Timestamp to " +
                        tcVariantTypes.getVariantTypeName(dataType));
            }

            addRowFlag(tcDataSet.ROW_UPDATED);
            fireDataSetEvent(2, 16);
        } catch (Exception e) {
            checkOpen();
            checkBounds(pnColumnIndex);

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to set a Timestamp value stored at the specified column
        for the current row of the dataSet.  If the column value is invalid, a
        dataSetException is thrown.

        @param psColumnName column name to set data at
        @param poValue data value for column
        @exception tcDataSetException
    */
    public void setTimestamp(String psColumnName,
            java.sql.Timestamp poValue)
            throws tcDataSetException {
        setTimestamp(this.getColumnIndex(psColumnName), poValue);
    }


    /**
        This method is used to check a flag against the current row's row flags.
        If they flag set bit is present, this method returns true.  Currently: <p>

        tcDataSet.ROW_UPDATED    - row updated     <br>
        tcDataSet.ROW_INSERTED  - row inserted     <br>

        @param pnFlagToCheck flag to check for
        @return presence of flag in row
        @exception tcDataSetException
    */
    public boolean hasRowFlag(int pnFlagToCheck) throws tcDataSetException {
        try {
            // All bits of the mask must be present. For example, checking ROW_UPDATED |
            // ROW_INSERTED on a row with only ROW_INSERTED returns false.
            if ((ioDataSetData.ioData[this.getRow()].inRowFlags &
                        pnFlagToCheck) != pnFlagToCheck) {
                return false;
            }

            return true;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to add a row flag to the row flags for the current row.
        If the row flag to add is not present in the row flags, it is added.  If it
        is present, the flag value is unchanged.  Currently: <p>

        tcDataSet.ROW_UPDATED    - row updated     <br>
        tcDataSet.ROW_INSERTED  - row inserted     <br>

        @param pnFlagToAdd flag to add
        @exception tcDataSetException
    */
    public void addRowFlag(int pnFlagToAdd) throws tcDataSetException {
        try {
            // OR keeps existing flags, so adding an existing flag changes nothing.
            ioDataSetData.ioData[this.getRow()].inRowFlags = ioDataSetData.ioData[this.getRow()].inRowFlags |
                    pnFlagToAdd;
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to remove a row flag to the row flags for the current row.
        If the row flag to remove is present in the row flags, it is removed.  If
        it is not present, the flag value is unchanged.  Currently: <p>

        tcDataSet.ROW_UPDATED    - row updated     <br>
        tcDataSet.ROW_INSERTED  - row inserted     <br>

        @param pnFlagToRemove flag to remove
        @exception tcDataSetException
    */
    public void removeRowFlag(int pnFlagToRemove) throws tcDataSetException {
        try {
            // The subtraction runs only when every bit of the mask is present, so it equals
            // clearing those bits. For example, flags 6 minus 2 gives 4.
            if (this.hasRowFlag(pnFlagToRemove)) {
                ioDataSetData.ioData[this.getRow()].inRowFlags = ioDataSetData.ioData[this.getRow()].inRowFlags -
                        pnFlagToRemove;
            }
        } catch (Exception e) {
            checkOpen();

            throw new tcDataSetException(e.toString());
        }
    }


    /**
        This method is used to retrieve a copy of the tcDataSetData object
        containing the information for this dataSet.

        @return copy of the dataSetData in this dataSet
    */
    public tcDataSetData copyData() {
        return copyData(getDataSetData());
    }


    /**
        This method is used to copy a dataSetData.  This is the equivalent of
        a Clone() method on a dataSetData; row values themselves are shared.

        @param poDataToCopy
        @return a copy of poDataToCopy
    */
    public static tcDataSetData copyData(tcDataSetData poDataToCopy) {
        // Rows and metadata are new objects. The row values are shared references, so a byte array
        // held in a value is the same array in both copies.
        return new tcDataSetData(poDataToCopy.ibEmpty,
                copyData(poDataToCopy.ioData),
                copyMetaData(poDataToCopy.ioMetaData),
                poDataToCopy.inStartRow, poDataToCopy.inEndRow);
    }


    /**
        This method will return a tcDataSetData object containing a single row
        of data for the dataset.  The row
        data contains all of the data for this dataset's current row as well as
        the column meta data for the dataset.  The empty indicator is taken
        from this dataset.

        @return row data for this dataset's current row
        @exception tcDataSetException if an error occurs
    */
    public tcDataSetData getRowData() throws tcDataSetException {
        if (!this.isOpen()) {
            throw new tcDataSetException(
                    "Cannot retrieve row data on a closed dataset");
        }

        // The no-argument data object keeps its default start and end rows. Only the empty flag,
        // one row and the metadata are filled in.
        tcDataSetData moData = new tcDataSetData();
        moData.ibEmpty = ioDataSetData.ibEmpty;
        // On an empty dataset this is the all-null placeholder row.
        moData.ioData = new tcRow[] { copyRow(ioDataSetData.ioData[this.getRow()]) };
        moData.ioMetaData = copyMetaData(ioDataSetData.ioMetaData);

        return moData;
    }


    /**
        This method is used to retrieve the row number of the first row
        inclusive that populated this tcDataSet.  If the dataset is not open,
        this method returns 0.

        @return inclusive start row for this tcDataSet
    */
    public int getStartRow() {
        if (this.isOpen()) {
            return this.getDataSetData().inStartRow;
        }

        return 0;
    }


    /**
        This method is used to retrieve the row number of the last row
        inclusive that populated this tcDataSet.  If the dataset is not open,
        this method returns Integer.MAX_VALUE.

        @return inclusive end row for this tcDataSet
    */
    public int getEndRow() {
        if (this.isOpen()) {
            return this.getDataSetData().inEndRow;
        }

        return Integer.MAX_VALUE;
    }


    /**
        This method is used to set the tcDataSet's tcDataProvider
        implementation.

        @param poDataBase
    */
    public void setDataBase(tcDataProvider poDataBase) {
        ioDataBase = poDataBase;
    }


    /**
        This method is used to retrieve the tcDataProvider implementation for
        this tcDataSet.  The tcDataProvider can be null.

        @return tcDataProvider for this tcDataSet
    */
    public tcDataProvider getDataBase() {
        return ioDataBase;
    }


    /**********************************************************************/


    /**
        This method is used to determine whether or not an executeQuery will work,
        dependant on if the query and database parameters are set, in addition to
        the start row and end.

        @param pnStart start row to use in query
        @param pnEnd end row to use in query
        @param pbCheckOpen whether an open dataset is rejected
        @exception tcDataSetException If no database, query, range, already
                   open, or any other failure
    */
    protected void checkExecute(int pnStart, int pnEnd,
            boolean pbCheckOpen)
            throws tcDataSetException {
        // Checked in this order: a missing provider or query is reported before an open dataset or
        // a bad range.
        if ((ioDataBase == null) || (isQuery == null)) {
            throw new tcDataSetException("Must set a query before executing");
        }

        if (this.isOpen() && pbCheckOpen) {
            throw new tcDataSetException(
                    "Cannot execute a query on an open dataset; set a new " +
                    "query or refresh instead");
        }

        // For example, start 10 and end 5 is refused. Start 0 and end 0 passes.
        if (pnEnd < pnStart) {
            throw new tcDataSetException("End row cannot be before start row");
        }

        // Negative bounds are refused even when the order is valid. Integer.MAX_VALUE is accepted
        // as an open end.
        if ((pnEnd < 0) || (pnStart < 0)) {
            throw new tcDataSetException("Invalid query range");
        }
    }


    /**
        This method is used to check to see if the dataSet is open.  If the
        dataSet is not open, then an exception is thrown.

        @exception tcDataSetException If dataSet is closed
    */
    private void checkOpen() throws tcDataSetException {
        // Called only after a failure, to replace a raw null-pointer error with this message when
        // the cause is a closed dataset.
        if (!this.isOpen()) {
            throw new tcDataSetException("Dataset is not open");
        }
    }


    /**
     * Sized from the metadata, so it assumes the dataset is open. All slots start null.
     */
    private Object[] createVariantRow() {
        Object[] retval = new Object[ioDataSetData.ioMetaData.length];

        for (int i = 0; i < ioDataSetData.ioMetaData.length; i++) {
            retval[i] = null;
        }

        return retval;
    }


    /**
        This method is used to fire a dataSetEvent to registered
        listeners.  If the system property XL.UseInvokeLater is TRUE, the
        listeners are called on the Swing event thread.

        @param pnStateCode state code for event
        @param pnEventCode event code for event
    */
    protected synchronized void fireDataSetEvent(int pnStateCode, int pnEventCode) {
        /*  If listeners have been disabled, do nothing */
        if (this.getListenersEnabled()) {
            // A snapshot of the listener list. Listeners added or removed during dispatch do not
            // affect this event.
            Object[] maoListenersList = ioDataSetListeners.getListenerList();

            if (maoListenersList.length == 0) {
                return;
            }

            final tcDataSetEvent e =
                new tcDataSetEvent(this, pnStateCode, pnEventCode);

            final Object[] maoListeners = maoListenersList;

            java.lang.Runnable dseThread =
                new Runnable() {
                        public void run() {
                            // Pairs are class then listener, so k+1 is the listener. Walking from
                            // the end calls the most recently added listener first.
                            for (int k = maoListeners.length - 2; k >= 0;
                                    k -= 2) {
                                ((tcDataSetListener) maoListeners[k + 1]).dataSetEvent(e);
                            }
                        }
                    };

            // Only the exact text "TRUE" defers to the Swing event thread. In that case listeners
            // run after this method returns and may see later changes.
            if (System.getProperty("XL.UseInvokeLater", "FALSE").equals("TRUE")) {
                SwingUtilities.invokeLater(dseThread);
            } else {
                // Runs on the calling thread while the instance lock is held, so a listener that
                // calls back into synchronized methods on another thread can block.
                dseThread.run();
            }
        }
    }


    /**
        This method is used to rebuild the rows after columns have been
        added, so that every row has a value slot for each column.  New slots
        are set to null.

        @param poColumns array of columns to import
    */
    private tcRow[] rebuildRows(tcColumn[] poColumns) {
        // Row order and count are unchanged. Only the width of each row grows.
        tcRow[] rows = new tcRow[ioDataSetData.ioData.length];

        for (int i = 0; i < rows.length; i++) {
            rows[i] = rebuildRow(ioDataSetData.ioData[i], poColumns);
        }

        return rows;
    }


    /**
        This method is used to rebuild a single row after columns have been
        added, so that the row has a value slot for each column.  New slots
        are set to null and the row flags are kept.

        @param poOldRow old row that is imported
        @param poColumns array of columns to import
    */
    private tcRow rebuildRow(tcRow poOldRow, tcColumn[] poColumns) {
        Object[] v = new Object[poColumns.length];
        tcRow row = new tcRow();

        int i;

        // Assumes the new column list is at least as long as the old row, which holds because
        // columns are only appended.
        for (i = 0; i < poOldRow.ioValues.length; i++) {
            v[i] = poOldRow.ioValues[i];
        }

        for (i = poOldRow.ioValues.length; i < poColumns.length; i++) {
            v[i] = null;
        }

        row.ioValues = v;
        // Row flags are kept, so a widening does not mark rows as updated.
        row.inRowFlags = poOldRow.inRowFlags;

        return row;
    }


    /**
        This method is used to check the bounds of the dataSet content compared to
        the bounds provided from a program.  If the bounds are not acceptable,
        then the method throws an exception.

        @param pnColumnIndex column index to check bounds against
    */
    private void checkBounds(int pnColumnIndex) throws tcDataSetException {
        // Negative indices are reported first, then indices past the column count.
        if (pnColumnIndex < 0) {
            throw new tcDataSetException(
                    "Column index may not be less than 0");
        }

        if (pnColumnIndex >= this.getColumnCount()) {
            throw new tcDataSetException(
                    "Column index may not be greater than or equal to " +
                    "the column count");
        }
    }


    /**
        This method is used to set a value inside the variant row of the
        current row.

        @param pnColumnIndex column index to set
        @param obj variant value to set at column index
    */
    private void setVariant(int pnColumnIndex, Object obj) {
        try {
            // Writes into the row under the cursor. The value is stored as given, with no type
            // check here.
            ioDataSetData.ioData[inCurrentRow].ioValues[pnColumnIndex] = obj;
        } catch (RuntimeException rte) {
            // Only negative positions are logged. A too-large index is rethrown without a log
            // entry and is described later by checkBounds.
            if (inCurrentRow < 0) {
                logger.error("inCurrentRow=" + inCurrentRow);
            }

            if (pnColumnIndex < 0) {
                logger.error("pnColumnIndex=" + pnColumnIndex);
            }

            throw rte;
        }
    }


    /**
        This method is used to retrieve a value stored in the variant row of
        the current row.

        @param pnColumnIndex column index to retrieve variant value from
        @return variant value stored
    */
    private Object getVariant(int pnColumnIndex) {
        try {
            // Returns the stored object itself, not a copy.
            return ioDataSetData.ioData[inCurrentRow].ioValues[pnColumnIndex];
        } catch (RuntimeException rte) {
            if (inCurrentRow < 0) {
                logger.error("inCurrentRow=" + inCurrentRow);
            }

            if (pnColumnIndex < 0) {
                logger.error("pnColumnIndex=" + pnColumnIndex);
            }

            throw rte;
        }
    }


    /**
        This method is used to copy rows into a new array of rows

        @param poData data to copy
        @return copy of data
    */
    private static tcRow[] copyData(tcRow[] poData) {
        tcRow[] retval = new tcRow[poData.length];

        for (int i = 0; i < retval.length; i++) {
            retval[i] = copyRow(poData[i]);
        }

        return retval;
    }


    /**
        This method is used to copy column metadata into a new array of columns

        @param poMetaData meta data to copy
        @return copy of meta data
    */
    private static tcColumn[] copyMetaData(tcColumn[] poMetaData) {
        tcColumn[] retval = new tcColumn[poMetaData.length];

        for (int i = 0; i < retval.length; i++) {
            // Unlike addColumn, this copy keeps the encryption flag.
            retval[i] = new tcColumn(poMetaData[i].isName,
                    poMetaData[i].isDescription,
                    poMetaData[i].inDataType,
                    poMetaData[i].inPrecision,
                    poMetaData[i].inScale,
                    poMetaData[i].inSqlType,
                    poMetaData[i].ibEncrypted);
        }

        return retval;
    }


    /**
        This method is used to copy a row into a new row with the same
        values and row flags

        @param poRow row to copy
        @return copy of row
    */
    private static tcRow copyRow(tcRow poRow) {
        // A new value array with the same values and flags. Changing a value slot in the copy
        // leaves the original row alone.
        tcRow retval = new tcRow(new Object[poRow.ioValues.length],
                poRow.inRowFlags);

        for (int i = 0; i < retval.ioValues.length; i++) {
            retval.ioValues[i] = poRow.ioValues[i];
        }

        return retval;
    }


    /**
        This method deletes the given columns from the data set data

        @param pasColumnsToDelete are the string containing the column names to be deleted
     */
    public void deleteColumns(String[] pasColumnsToDelete)
            throws tcDataSetException {
        // An empty array changes nothing. A null array throws NullPointerException.
        if (pasColumnsToDelete.length <= 0) {
            return;
        }

        int[] manIndicesOfColumnsToDelete = new int[pasColumnsToDelete.length];

        for (int i = 0; i < pasColumnsToDelete.length; ++i) {
            // Any unknown name throws here, before anything has changed.
            manIndicesOfColumnsToDelete[i] = getColumnIndex(pasColumnsToDelete[i]);
        }

        // Assumes the names are distinct. The indices are sorted so the copy loops below
        // skip from one deleted index to the next. For example, with columns A,B,C,D and names
        // {B,D}, the indices are 1,3 and the result is A,C.
        Arrays.sort(manIndicesOfColumnsToDelete);
        int mnNewMetaDataLength = ioDataSetData.ioMetaData.length -
            pasColumnsToDelete.length;
        tcColumn[] moNewMetaData = new tcColumn[mnNewMetaDataLength];

        int k = 0;
        int mnStartIndex = 0;

        for (int i = 0; i < manIndicesOfColumnsToDelete.length; ++i) {
            for (int j = mnStartIndex; j < manIndicesOfColumnsToDelete[i];
                    ++j) {
                moNewMetaData[k++] = ioDataSetData.ioMetaData[j];
            }

            // Resumes just past the deleted column.
            mnStartIndex = manIndicesOfColumnsToDelete[i] + 1;
        }

        if (mnStartIndex < ioDataSetData.ioMetaData.length) {
            for (int j = mnStartIndex; j < ioDataSetData.ioMetaData.length;
                    ++j) {
                moNewMetaData[k++] = ioDataSetData.ioMetaData[j];
            }
        }

        // Row count and row flags are kept. Only the value arrays are rebuilt to the narrower
        // width.
        tcRow[] moNewData = new tcRow[ioDataSetData.ioData.length];

        for (int l = 0; l < moNewData.length; ++l) {
            Object[] moNewRow = new Object[mnNewMetaDataLength];
            Object[] moOldRow = ioDataSetData.ioData[l].ioValues;
            k = 0;
            mnStartIndex = 0;

            for (int i = 0; i < manIndicesOfColumnsToDelete.length; ++i) {
                for (int j = mnStartIndex; j < manIndicesOfColumnsToDelete[i];
                        ++j) {
                    moNewRow[k++] = moOldRow[j];
                }

                mnStartIndex = manIndicesOfColumnsToDelete[i] + 1;
            }

            if (mnStartIndex < moOldRow.length) {
                for (int j = mnStartIndex; j < moOldRow.length; ++j) {
                    moNewRow[k++] = moOldRow[j];
                }
            }

            moNewData[l] = new tcRow(moNewRow, ioDataSetData.ioData[l].inRowFlags);
        }

        // The arrays of the existing data object are changed in place, so holders of
        // getDataSetData see the new shape. No event is fired, unlike the column-adding methods.
        ioDataSetData.ioData = moNewData;
        ioDataSetData.ioMetaData = moNewMetaData;
        nameToIndexMap = null;
    }
}
