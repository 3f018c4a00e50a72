/*
 * Declares a row object over one table that extends tcTableDataObjectIntf. The platform Service
 * annotation binds it to tcAAPBean as a stateful service with cmt set to true. Besides the
 * single-key initialize, it adds a four-key AAP_initialize. Columns are read and written by name
 * through a get, getCurrent and set trio for each Java type, and the row is then written by save
 * or removed by delete. tcAAPExtended mirrors each method here with an x suffix and a trailing
 * context string.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcAAPBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * tcAAPExtended's comments rely on stateful being true: a load followed by a later extract, or a
 * save followed by reading errors, must reach the same server-side object.
 */
@Service(implementation = tcAAPBean.class, stateful = true, cmt = true)
public interface tcAAP extends tcTableDataObjectIntf {
    /**
     * Takes four keys plus a byte array named data, where initialize takes one key and a byte
     * array named rowVersion. tcAAPExtended repeats it as AAP_initializex with context placed
     * last.
     */
    public void AAP_initialize(String key1, String key2, String key3, String key4, byte data[]);

    public void setTableName(String tableName);

    public String getTableName();

    public void setKeyName(String keyName);

    public String getKeyName();

    /**
     * Single-key load, kept alongside AAP_initialize for rows found by one key.
     */
    public void initialize(String key, byte rowVersion[]);

    public boolean getBoolean(String columnName) ;

    public boolean getCurrentBoolean(String columnName) ;

    public void setBoolean(String columnName, boolean value) ;

    public byte getByte(String columnName) ;

    public byte getCurrentByte(String columnName) ;

    public void setByte(String columnName, byte value) ;

    public byte[] getByteArray(String columnName) ;

    public byte[] getCurrentByteArray(String columnName) ;

    public void setByteArray(String columnName, byte value[]) ;

    public Date getDate(String columnName) ;

    public Date getCurrentDate(String columnName) ;

    public void setDate(String columnName, Date value) ;

    public double getDouble(String columnName) ;

    public double getCurrentDouble(String columnName) ;

    public void setDouble(String columnName, double value) ;

    public float getFloat(String columnName) ;

    public float getCurrentFloat(String columnName) ;

    public void setFloat(String columnName, float value) ;

    public int getInt(String columnName) ;

    public int getCurrentInt(String columnName) ;

    public void setInt(String columnName, int value) ;

    public long getLong(String columnName) ;

    public long getCurrentLong(String columnName) ;

    public void setLong(String columnName, long value) ;

    public short getShort(String columnName) ;

    public short getCurrentShort(String columnName) ;

    public void setShort(String columnName, short value) ;

    public String getString(String columnName) ;

    public String getCurrentString(String columnName) ;

    public void setString(String columnName, String value) ;

    /**
     * SqlText has get and getCurrent forms only; unlike every other type listed here, it has no
     * setter.
     */
    public String getSqlText(String columnName) ;

    public String getCurrentSqlText(String columnName) ;

    public Time getTime(String columnName) ;

    public Time getCurrentTime(String columnName) ;

    public void setTime(String columnName, Time value) ;

    public Timestamp getTimestamp(String columnName) ;

    public Timestamp getCurrentTimestamp(String columnName) ;

    public void setTimestamp(String columnName, Timestamp value) ;

    /**
     * Because the primitive getters cannot return null, isNull is how a caller tells a null column
     * from a zero or false value.
     */
    public boolean isNull(String columnName) ;

    public boolean isCurrentlyNull(String columnName) ;

    public void setNull(String columnName, boolean isNull) ;

    public int getDataType(String columnName);

    public boolean hasColumn(String columnName);

    public tcError[] getErrors();

    public tcError[] getRejections();

    /**
     * No checked exception is declared. tcAAPExtended's savex pairs a false result with getErrorsx
     * and getRejectionsx on the same object, and the same two queries exist here.
     */
    public boolean save();

    public boolean delete();

    public boolean isInserting();

    public boolean isUpdating();

    public boolean isDeleting() ;

    public boolean hasError();

    /**
     * Paired with extractDataSetData to move row state in and out as one tcDataSetData.
     */
    public void loadDataSetData(tcDataSetData data);

    public tcDataSetData extractDataSetData();

    public void setSourceSystem(String sourceSystem);

    public String getSourceSystem();

    /**
     * One boolean query per operation, matching the isInserting, isUpdating and isDeleting flags
     * above.
     */
    public boolean okayToInsert() ;

    public boolean okayToUpdate() ;

    public boolean okayToDelete() ;

    public int getSqlOperation() ;
}
