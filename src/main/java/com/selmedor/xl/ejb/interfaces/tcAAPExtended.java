package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Parallel to tcAAP, but every call takes an extra trailing objectName that selects which data
 * object the call acts on. This lets one service serve several objects. Keep both interfaces in
 * step when a method is added to tcAAP.
 */
public interface tcAAPExtended{

    public boolean getBooleanx(String columnName, String objectName) ;

    public byte getBytex(String columnName, String objectName) ;

    public short getShortx(String columnName, String objectName) ;

    public int getIntx(String columnName, String objectName) ;

    public long getLongx(String columnName, String objectName) ;

    public float getFloatx(String columnName, String objectName) ;

    public double getDoublex(String columnName, String objectName) ;

    /**
     * Same contract as save in tcAAP, applied to the object named by objectName. A false result is
     * explained by getErrorsx and getRejectionsx for that same objectName.
     */
    public boolean savex(String objectName);

    public void setBooleanx(String columnName, boolean value, String objectName) ;

    public void setBytex(String columnName, byte value, String objectName) ;

    public void setDoublex(String columnName, double value, String objectName) ;

    public void setFloatx(String columnName, float value, String objectName) ;

    public void setIntx(String columnName, int value, String objectName) ;

    public void setLongx(String columnName, long value, String objectName) ;

    public void setShortx(String columnName, short value, String objectName) ;

    public boolean deletex(String objectName);

    /**
     * Loads by a single key. AAP_initializex at the end of this interface is the four-key form.
     */
    public void initializex(String key, byte data[], String objectName);

    public void setTimestampx(String columnName, Timestamp timestamp, String objectName) ;

    public String getStringx(String columnName, String objectName) ;

    public Date getDatex(String columnName, String objectName) ;

    public Time getTimex(String columnName, String objectName) ;

    public void setTimex(String columnName, Time time, String objectName) ;

    public Timestamp getTimestampx(String columnName, String objectName) ;

    public void setDatex(String columnName, Date date, String objectName) ;

    public tcError[] getErrorsx(String objectName);

    public void setStringx(String columnName, String value, String objectName) ;

    public byte[] getByteArrayx(String columnName, String objectName) ;

    /**
     * Nulls are flagged here rather than by passing null to a typed setter. Pair it with isNullx
     * before trusting a primitive getter.
     */
    public void setNullx(String columnName, boolean value, String objectName) ;

    public boolean isNullx(String columnName, String objectName) ;

    public int getDataTypex(String columnName, String objectName);

    public Date getCurrentDatex(String columnName, String objectName) ;

    public String getSqlTextx(String columnName, String objectName) ;

    public tcError[] getRejectionsx(String objectName);

    public void setTableNamex(String tableName, String objectName);

    public String getTableNamex(String objectName);

    public boolean okayToUpdatex(String objectName) ;

    public boolean hasErrorx(String objectName) ;

    public String getCurrentStringx(String columnName, String objectName) ;

    public int getCurrentIntx(String columnName, String objectName) ;

    public boolean isInsertingx(String objectName);

    public boolean isUpdatingx(String objectName);

    public void setKeyNamex(String keyName, String objectName);

    public String getKeyNamex(String objectName);

    public boolean isDeletingx(String objectName) ;

    public boolean okayToInsertx(String objectName) ;

    public boolean okayToDeletex(String objectName) ;

    public int getSqlOperationx(String objectName) ;

    public byte[] getCurrentByteArrayx(String columnName, String objectName) ;

    public void setByteArrayx(String columnName, byte value[], String objectName) ;

    public double getCurrentDoublex(String columnName, String objectName) ;

    public long getCurrentLongx(String columnName, String objectName) ;

    public boolean hasColumnx(String columnName, String objectName);

    public boolean isCurrentlyNullx(String columnName, String objectName) ;

    /**
     * Moves row state in and out as tcDataSetData. The objectName must match between the load and
     * the later extract for the same object.
     */
    public void loadDataSetDatax(tcDataSetData data, String objectName);

    public tcDataSetData extractDataSetDatax(String objectName);

    public void setSourceSystemx(String newSrcSys, String objectName);

    public String getSourceSystemx(String objectName);

    public boolean getCurrentBooleanx(String columnName, String objectName) ;

    public byte getCurrentBytex(String columnName, String objectName) ;

    public float getCurrentFloatx(String columnName, String objectName) ;

    public short getCurrentShortx(String columnName, String objectName) ;

    public String getCurrentSqlTextx(String columnName, String objectName) ;

    public Time getCurrentTimex(String columnName, String objectName) ;

    public Timestamp getCurrentTimestampx(String columnName, String objectName) ;

    /**
     * Four-key initialisation for the named object, the counterpart of AAP_initialize in tcAAP.
     * objectName is always last, as in every method here.
     */
    public void AAP_initializex(String key1, String key2, String key3, String key4, byte data[], String objectName);

}
