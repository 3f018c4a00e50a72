/*
 * Declares a reader for tabular results. Values come from the current row by column code through
 * typed getters for strings, numbers, booleans, bytes and the java.sql date and time types.
 * getRowCount, getTotalRowCount and isEmpty describe size, sort reorders rows by a column
 * (optionally with a Comparator), and getRow returns a whole row as strings. The column-based
 * methods declare tcColumnNotFoundException for an unknown column code.
 */
package Thor.API;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcColumnNotFoundException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Locale;

/**
 * A result set of an API call: rows of values read by column code, with a current row that
 * goToRow moves. tcMetaDataSet implements it.
 */
public interface tcResultSet
{
   public String getStringValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   /**
    * This is the one value getter that takes a column number instead of a column code.
    */
   public String getStringValueFromColumn(int pnColumnNumber) throws tcColumnNotFoundException, tcAPIException;

   public int getIntValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public long getLongValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public double getDoubleValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public float getFloatValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public boolean getBooleanValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public byte[] getByteArrayValue(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public Date getDate(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public Time getTime(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public Timestamp getTimestamp(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   /**
    * Declares no exceptions, unlike the other methods of this interface.
    */
   public String[] getColumnNames();

   public void goToRow(int pnRowNumber) throws tcAPIException;

   public int getRowCount() throws tcAPIException;

   public int getTotalRowCount() throws tcAPIException;

   public boolean isEmpty() throws tcAPIException;

   public void sort(String psColumnCode, boolean pbAscending) throws tcColumnNotFoundException, tcAPIException;

   public void sort(String psColumnCode, boolean pbAscending, Comparator poComparator) throws tcColumnNotFoundException, tcAPIException;

   public String[] getRow(int pnRowNumber) throws tcAPIException;

   /**
    * Primitive getters such as getIntValue return int, long or boolean and cannot carry a null, so
    * this method is the way to test a column for one.
    */
   public boolean isNull(String psColumnCode) throws tcColumnNotFoundException, tcAPIException;

   public int getColumnType(String columnCode) throws tcColumnNotFoundException, tcAPIException;

   public void updateLocalizedValues(Locale locale) throws tcColumnNotFoundException, tcAPIException;

   /**
    * Takes start and end indices besides the locale; otherwise it has the same exceptions as the
    * single-argument overload.
    */
   public void updateLocalizedValues(Locale locale, int startIndex, int endIndex) throws tcColumnNotFoundException, tcAPIException;
}
