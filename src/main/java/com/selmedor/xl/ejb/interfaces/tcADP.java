/*
 * Declares a stateful service contract for a table data object that can also inspect Java types;
 * its @Service annotation binds it to tcADPBean. Column values go in and out through typed get,
 * getCurrent and set methods keyed by column name. Beside these sit table and key names, an
 * initialize step taking a string key plus a byte array row version, and save and delete calls
 * that answer with a boolean. A second group starts with introspectAPI, the only member here that
 * receives an API name and location. The constructor, method and modifier getters receive neither,
 * and the class listing calls return plain string arrays.
 */
package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.ejb.databeansimpl.tcADPBean;
import com.selmedor.xl.ejb.databeansimpl.tcTableDataObjectIntf;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.iam.platform.annotations.Service;

/**
 * The annotation names tcADPBean as the implementation and sets both stateful and cmt to true.
 */
@Service(cmt = true, implementation = tcADPBean.class, stateful = true)
public interface tcADP extends tcTableDataObjectIntf {
  /**
   * Reports modifiers as an int and takes no argument at all, while getMethodModifierType needs an
   * index.
   */
  public abstract int getClassModifierType();
  
  /**
   * apiType, apiName and location are plain strings and inPath is a separate flag. The result is a
   * bare boolean, and getErrorMessage and getStatus are the argument-free string getters that sit
   * beside it.
   */
  public abstract boolean introspectAPI(String apiType, String apiName, String location, boolean inPath);
  
  /**
   * Selects a method by int position, whereas getMethodParameters and getMethodReturnType select
   * one by method name.
   */
  public abstract int getMethodModifierType(int methodIndex);
  
  public abstract String getErrorMessage();
  
  /**
   * getConstructors and getConstructorNames both return String arrays with no argument, as do
   * getMethods and getMethodNames.
   */
  public abstract String[] getConstructors();
  
  /**
   * Takes the constructor as a String key, the same type as the entries of getConstructors and
   * getConstructorNames.
   */
  public abstract String[] getConstructorParameters(String constructorName);
  
  public abstract String[] getMethods();
  
  public abstract String[] getMethodParameters(String methodName);
  
  public abstract String[] getMethodNames();
  
  public abstract String[] getConstructorNames();
  
  /**
   * Returns a single String for the return type, keyed by method name like getMethodParameters.
   */
  public abstract String getMethodReturnType(String methodName);
  
  /**
   * deleteAdapter and delete are separate members here, each taking no argument and returning a
   * boolean.
   */
  public abstract boolean deleteAdapter();
  
  /**
   * Of the four class listing methods, only getClasses takes both a path and a filter.
   * getClassFilesInDir takes just a directory, and getUtilClassesInPath and getXLApiClassesInPath
   * take nothing.
   */
  public abstract String[] getClasses(String path, String filter);
  
  public abstract String[] getUtilClassesInPath();
  
  public abstract String[] getXLApiClassesInPath();
  
  /**
   * Takes no directory argument, unlike getClassFilesInDir.
   */
  public abstract String[] getJarFiles();
  
  public abstract String[] getClassFilesInDir(String directory);
  
  public abstract String getStatus();
  
  /**
   * Table name and key name each have a setter and getter pair taking plain strings.
   */
  public abstract void setTableName(String tableName);
  
  public abstract String getTableName();
  
  public abstract void setKeyName(String keyName);
  
  public abstract String getKeyName();
  
  /**
   * The key is passed as a String and the row version as raw bytes; no column setter takes either
   * of them.
   */
  public abstract void initialize(String key, byte[] rowVersion);
  
  /**
   * From here, each column type except SQL text has a get, getCurrent and set trio keyed by column
   * name. The get and getCurrent forms share one signature and differ only by name.
   */
  public abstract boolean getBoolean(String columnName);
  
  public abstract boolean getCurrentBoolean(String columnName);
  
  public abstract void setBoolean(String columnName, boolean value);
  
  public abstract byte getByte(String columnName);
  
  public abstract byte getCurrentByte(String columnName);
  
  public abstract void setByte(String columnName, byte value);
  
  public abstract byte[] getByteArray(String columnName);
  
  public abstract byte[] getCurrentByteArray(String columnName);
  
  public abstract void setByteArray(String columnName, byte[] value);
  
  /**
   * Date here is java.sql.Date from the imports, not java.util.Date, and Time and Timestamp below
   * are the java.sql types too.
   */
  public abstract Date getDate(String columnName);
  
  public abstract Date getCurrentDate(String columnName);
  
  public abstract void setDate(String columnName, Date value);
  
  public abstract double getDouble(String columnName);
  
  public abstract double getCurrentDouble(String columnName);
  
  public abstract void setDouble(String columnName, double value);
  
  public abstract float getFloat(String columnName);
  
  public abstract float getCurrentFloat(String columnName);
  
  public abstract void setFloat(String columnName, float value);
  
  public abstract int getInt(String columnName);
  
  public abstract int getCurrentInt(String columnName);
  
  public abstract void setInt(String columnName, int value);
  
  public abstract long getLong(String columnName);
  
  public abstract long getCurrentLong(String columnName);
  
  public abstract void setLong(String columnName, long value);
  
  public abstract short getShort(String columnName);
  
  public abstract short getCurrentShort(String columnName);
  
  public abstract void setShort(String columnName, short value);
  
  public abstract String getString(String columnName);
  
  public abstract String getCurrentString(String columnName);
  
  public abstract void setString(String columnName, String value);
  
  /**
   * SQL text has only a get and a getCurrent form, with no setSqlText beside them, unlike every
   * other column type in this interface.
   */
  public abstract String getSqlText(String columnName);
  
  public abstract String getCurrentSqlText(String columnName);
  
  public abstract Time getTime(String columnName);
  
  public abstract Time getCurrentTime(String columnName);
  
  public abstract void setTime(String columnName, Time value);
  
  public abstract Timestamp getTimestamp(String columnName);
  
  public abstract Timestamp getCurrentTimestamp(String columnName);
  
  public abstract void setTimestamp(String columnName, Timestamp value);
  
  /**
   * Null state has its own trio: isNull and isCurrentlyNull follow the get and getCurrent pattern,
   * and setNull takes a flag rather than always marking the column null.
   */
  public abstract boolean isNull(String columnName);
  
  public abstract boolean isCurrentlyNull(String columnName);
  
  public abstract void setNull(String columnName, boolean isNull);
  
  /**
   * Returns the column type as an int code, not as a Java class or a name.
   */
  public abstract int getDataType(String columnName);
  
  /**
   * Gives a boolean test by column name that callers can make before using the typed accessors.
   */
  public abstract boolean hasColumn(String columnName);
  
  /**
   * Errors and rejections come back as two separate tcError arrays, each read with no argument.
   */
  public abstract tcError[] getErrors();
  
  public abstract tcError[] getRejections();
  
  /**
   * save and delete both answer with a boolean, and neither takes a key or row version; only
   * initialize receives those.
   */
  public abstract boolean save();
  
  public abstract boolean delete();
  
  /**
   * isInserting, isUpdating and isDeleting are three separate booleans, while getSqlOperation
   * reports the operation as an int.
   */
  public abstract boolean isInserting();
  
  public abstract boolean isUpdating();
  
  public abstract boolean isDeleting();
  
  public abstract boolean hasError();
  
  /**
   * loadDataSetData and extractDataSetData move a whole tcDataSetData in and out, the bulk route
   * beside the per-column accessors.
   */
  public abstract void loadDataSetData(tcDataSetData data);
  
  public abstract tcDataSetData extractDataSetData();
  
  /**
   * Source system is a plain String pair with no link to any column name.
   */
  public abstract void setSourceSystem(String sourceSystem);
  
  public abstract String getSourceSystem();
  
  /**
   * okayToInsert, okayToUpdate and okayToDelete take no arguments and each answer with a boolean.
   */
  public abstract boolean okayToInsert();
  
  public abstract boolean okayToUpdate();
  
  public abstract boolean okayToDelete();
  
  /**
   * Returns the operation as an int, and this interface declares no constants for its values.
   */
  public abstract int getSqlOperation();
}
