package com.selmedor.xl.dataobj;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcDataClassDefinition;
import com.selmedor.xl.dataaccess.tcClientDataAccessException;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataaccess.util.tcServerProperties;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.orb.dataaccess.tcRow;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class tcDataSet 
    extends com.selmedor.xl.dataaccess.tcDataSet
    implements Serializable
{
    protected tcRowUpdateList updateList = null;

    protected transient tcGenericDbFormatter dbFormatter = null;

    protected String queryString = null;

    protected String rowverName = null;

    protected String triggerFlagName = null; 

    /**
     * Flags to ensure internal DataSet encryption/decryption
     */
    private boolean ibEncrypted;
    
    private String isPrimaryKey = null;
    
    private tcDataSetData ioRefreshData;

    private static Logger logger = Logger.getLogger("Xellerate.Server");

    /**
     * Instantiate the tcDataSet object
     */
    public tcDataSet()
    {
        ibEncrypted = false;
    }

    public tcDataSet(tcDataSetData poDataSetData)
    {
        super(poDataSetData);
        ibEncrypted = false;
    }

    @Override
    public void setQuery(tcDataProvider poDataBase, String psQuery)
    {
        super.setQuery(poDataBase, psQuery);
    }

    //poDataSet is the object dataset
    public void setQuery(tcDataProvider poDataBase, String psQuery, 
            tcDataSet poDataSet) 
        throws tcDataSetException
    {
        // Only an open data set has row data to pass on. A closed or null one falls back to a
        // plain query.
        if ((poDataSet != null) && (poDataSet.isOpen()))
        {
            setQuery(poDataBase, psQuery, poDataSet.getRowData());
        }
        else
        {
            setQuery(poDataBase, psQuery);
        }
    }

    /**
     * Sets a query using display text value.
     * Convert display columns to database columns in case of object table.
     * Represents UDF columns in object query as UDF column name itself not its codes.
     * 
     * @param poDataBase - Data Base Connection
     * @param psQuery - Query for retrieval of data
     * @param poMap - Map containing name value pair of column name and its display text value
     * @param pbMetadata - Indicates whether map contains actual column name or column code
     * @throws tcDataSetException Generic Exception
     */
    public void setQuery(tcDataProvider poDataBase, String psQuery, Map poMap, boolean pbMetadata) throws tcDataSetException {
        // poMap maps column codes (or column names when pbMetadata is false) to the text entered by the user.
        // The query works on column names, so column codes are translated through the LKU table.
        
        tcDataSet moMetaData = new tcDataSet();
        new tcDataSet();
        final tcQueryParser p = new tcQueryParser(psQuery);
        String msColumnName;
        String msColumnCode;
        
        if (poMap == null )
          poMap = new HashMap();
        
        final StringBuffer s =
            new StringBuffer(
                "select "
                    + p.getSelectPortion()
                    + " from "
                    + p.getFromPortion());
        // The added "1=2" makes the query return no rows. The call then fetches only the column
        // metadata that the display-text conversion needs.
        if (p.getWherePortion().trim().equals(""))
        {
            s.append(" where 1=2");
        }
        else
        {
            // The original condition is kept and combined with AND, so the metadata query has the
            // same columns and joins as the real one.
            s.append(" where " + p.getWherePortion() + " and 1=2");
        }
        if (!p.getGroupByPortion().trim().equals(""))
        {
            s.append(" group by " + p.getGroupByPortion());
        }
        // The group-by clause is appended before order-by, as SQL requires.
        if (!p.getOrderByPortion().trim().equals(""))
        {
            s.append(" order by " + p.getOrderByPortion());
        }
        
        try
        {
            // moMetaData holds the (empty) result of the query, used for its column metadata.
            moMetaData = APIUtils.executePreparedStQuery(poDataBase, s.toString());
        }
        catch (tcDataAccessException ex)
        {
            throw new tcDataSetException(ex);
        }
        
        // With pbMetadata false the keys are already column names and are applied without
        // validation. A key that is not in the query fails inside setDisplayTextModified.
        if (!pbMetadata){
            Iterator i = poMap.keySet().iterator();
            while (i.hasNext())
            {
                msColumnName = i.next().toString();
                moMetaData.setDisplayTextModified(
                        msColumnName,
                    poMap.get(msColumnName).toString());
            }
        }
        else {
            // Obtain the column names for the objects from the LKU table.
            if (!poMap.isEmpty()) {
                // Prepare the column code list for the query.
                
                final StringBuffer msbCodeList = new StringBuffer();
                final List<String> colCodes = new ArrayList<String>();
                Iterator i = poMap.keySet().iterator();
                
                while (i.hasNext()) {
                    if (msbCodeList.length() != 0) {
                    		msbCodeList.append(", ");
                    }
                    
                    msColumnCode = i.next().toString();
                    // The codes are quoted here only to form the cache key. The database query
                    // below binds them as parameters.
                    msbCodeList.append("'" + msColumnCode + "'");
                    colCodes.add(msColumnCode);
                }

                Hashtable moCodeToColumnMap = null;
                String msLKUColumnCode, msLKUColumnName;
                tcDataSet moLKUData = new tcDataSet();               
                final PreparedStatementUtil psUtil = new PreparedStatementUtil();
                
                final String msQuery =
                    "select lku_field, lku_type_string_key from lku "
                        + "where lku_type='f' and lku_type_string_key in ("
                        + msbCodeList + ")";
                
                // Caching lookup table data
                String cacheKey = null;
                try 
                {
                    // The database URL is part of the key so that different databases never share
                    // a cached code-to-column map. If the URL cannot be read, the key falls back
                    // to the query text alone.
                    cacheKey = "tcDataSet:setQuery|" + poDataBase.getURL() + "|" + msQuery;
                }
                catch(Exception e)
                {
                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/setQuery", e.getMessage()), e);
                    cacheKey = "tcDataSet:setQuery|" + msQuery;
                }

                
                //Get the LKU table data from cache
                moCodeToColumnMap = (Hashtable) CacheUtil.getCachedObject(cacheKey, "ColumnMap");
                
                // A cache miss rebuilds the map from LKU. The map is cached even when the query
                // failed or found no rows, so unknown codes stay unresolved until the cache entry
                // goes away.
                if(moCodeToColumnMap == null)
                {
                    moCodeToColumnMap = new Hashtable();
               StringBuffer query= new StringBuffer();
               StringBuffer qbuffer = new StringBuffer();
               query.append("select lku_field, lku_type_string_key from lku where lku_type='f' and lku_type_string_key in (");
              // one placeholder per column code
              
               for(int i1=0;i1<colCodes.size();i1++)
               {
                   
                   if (qbuffer.length() != 0) {
                       qbuffer.append(", ");
                   }
                   qbuffer.append("?");
               }
               query.append(qbuffer);
               query.append(")");
               
                psUtil.setStatement(poDataBase, query.toString());
                
              //loop through the array list which is already filled up and set the value
                
                for(int i1=0;i1<colCodes.size();i1++)
                {
                    // Prepared-statement parameters are 1-based, hence i1+1.
                    psUtil.setString((i1+1), colCodes.get(i1));
                }
                try
                {
                    psUtil.execute();
                }
                catch (tcDataAccessException e)
                {
                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/setQuery", e.getMessage()), e);
                }
                moLKUData = psUtil.getDataSet();     
                
                for (int i1 = 0; i1 < moLKUData.getRowCount(); i1++)
                {
                    moLKUData.goToRow(i1);
                    msLKUColumnCode = moLKUData.getString("lku_type_string_key");
                    msLKUColumnName = moLKUData.getString("lku_field");
                    moCodeToColumnMap.put(msLKUColumnCode, msLKUColumnName);
                }  
                // Caching lookup table data
                CacheUtil.putObjectIntoCache(cacheKey, moCodeToColumnMap, "ColumnMap");
                }
                i = poMap.keySet().iterator();
                while (i.hasNext()) {
                    // While looping the map individually set the code of the column to the column name.
                    msColumnCode = i.next().toString();
                    // A code with no LKU row is taken as a UDF column name and used unchanged.
                    if (moCodeToColumnMap.containsKey(msColumnCode)){
                        msColumnName = (String)(moCodeToColumnMap.get(msColumnCode));
                    }
                    else {
                        //In case of UDF
                        msColumnName = msColumnCode;
                    }
                    // Every key must name a column of the query. Otherwise the whole call fails
                    // before any query is set.
                    if (!moMetaData.hasColumn(msColumnName)) {
                        throw new tcDataSetException("The specified column is not defined in the specified query");
                    } 
                    else {
                        boolean useRowRestriction = false;
                        try {
                            // The property is read again for each map entry. A missing or
                            // unreadable property means no row restriction.
                            useRowRestriction = Boolean.valueOf(tcServerProperties.getValue("XL.UseRowRestriction", "false")).booleanValue();
                        }
                        catch (Exception e)
                        {
                            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/setQuery", e.getMessage()), e);
                            useRowRestriction = false;
                        }

                        // With row restriction on, an empty or null value in any entry switches to
                        // the "1=2" query. The data set then yields no rows instead of running
                        // unfiltered, and the remaining entries are not processed.
                        if ((useRowRestriction) && ((poMap.get(msColumnCode) == null) || (poMap.get(msColumnCode).toString().length() == 0)))
                        {
                          setQuery(poDataBase, s.toString());
                          return;
                        }
                        // A false result means the text is longer than the column's precision.
                        // That only changes the outcome when row restriction is on.
                        if (!moMetaData.setDisplayTextModified(msColumnName, poMap.get(msColumnCode).toString())) {
                            if (useRowRestriction) {
                                setQuery(poDataBase, s.toString());
                                return;
                            }
                        }
                
                    }
                }
            }
        }
        // The metadata row, now holding the user's values, becomes the refresh data that the data
        // provider uses to read the real rows.
        setQuery(poDataBase, psQuery, moMetaData.getRowData());
    }

    /**
     * Sets a query using display text value.
     * Convert display columns to database columns in case of object table.
     * Represents UDF columns in object query as UDF column name itself not its codes.
     * 
     * @param poDataBase - Data Base Connection
     * @param psQuery - Query for retrieval of data
     * @param poMap - Map containing name value pair of column code and its display text value
     * @throws tcDataSetException Generic Exception
     */
    public void setQuery(tcDataProvider poDataBase, String psQuery, Map poMap) throws tcDataSetException {
      setQuery(poDataBase, psQuery, poMap, true);
    }
    
    protected void setQuery (
        tcDataProvider poDataBase, String psQuery, tcDataSetData poDataSetData)
    {
        setQuery(poDataBase, psQuery);
        // The refresh data is stored after the base query is set. executeQuery(), refresh() and
        // the paging methods use readData() instead of the base behaviour whenever this is not
        // null.
        ioRefreshData = poDataSetData;
    }

    public void setRowverName(String name)
    {
        // The name is stored upper-cased, and a null name throws here.
        rowverName = name.toUpperCase();
    }

    public String getRowverName()
    {
        return rowverName;
    }

    public void setTriggerFlagName(String name)
    {
        triggerFlagName = name;
    }

    public String getTriggerFlagName()
    {
        return triggerFlagName;
    }

    public String getColumnName(
        tcDataProvider poDataBase, String psColumnCode) throws tcDataSetException
    {
        // Single quotes are doubled so the code can sit inside the SQL literal. The match is
        // case-insensitive on both sides.
        String msQuery = 
            "select lku_field from lku where "
                + "lower(lku_type_string_key)='" + psColumnCode.toLowerCase().replace("'", "''")
                + "'";
        // LKU is tried first, through the query cache. Only when it has no row is the name looked
        // up directly in SDC.
        tcDataSet moDs = CacheUtil.getSetCachedQuery(this.getDataBase(),msQuery , msQuery,"ColumnMap" );
        if (moDs.getRowCount() > 0 )
          return moDs.getString("lku_field");
        
        msQuery = 
            "select sdc_name from sdc where "
                + "lower(sdc_name)='" + psColumnCode.toLowerCase().replace("'", "''")
                + "'";
        moDs = new tcDataSet();
        moDs.setQuery(poDataBase, msQuery);
        moDs.executeQuery();
        // When the SDC lookup also finds no row, the return value depends on what getString gives
        // on an empty data set.
        return moDs.getString("sdc_name");
    }

    public String getColumnNames()
        throws tcDataSetException
    {
        return getColumnNames(getDbFormatter());
    }

    public String getColumnNames(
        tcDataProvider poDataBase, String psTableName)
        throws tcDataSetException
    {
        tcDataSet moDataSet = null;
        StringBuffer retval = null;
        int i;
        String columns = null;
        String cacheKey = null;
        
        // Results are cached per database URL and query
        String msQuery = 
                "select sdc_name from sdc where "
                    + "UPPER(sdc_name) like '" + psTableName.toUpperCase().replace("'", "''") + "_UDF%'";
        try 
        {
            // Results are cached per database URL and query. If the URL cannot be read, the key is
            // the query text alone.
            cacheKey = "tcDataSet:getColumnNames|" + poDataBase.getURL() + "|" + msQuery;
            columns = (String) CacheUtil.getCachedObject(cacheKey, "UserDefinedColumns");

            if(columns != null)
            {
                return new String(columns);
            }
        }
        catch(tcDataAccessException e){
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getColumnNames", e.getMessage()), e);
            cacheKey = msQuery;
        }
        catch(tcClientDataAccessException e){
	        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getColumnNames", e.getMessage()), e);
            cacheKey = msQuery;
        }
                    
        moDataSet = new tcDataSet();
        retval = new StringBuffer();

        try
        {
            moDataSet = APIUtils.executePreparedStQuery(poDataBase, msQuery);
        }
        catch (tcDataAccessException ex)
        {
            throw new tcDataSetException(ex);
        }
        for (i = 0; i < moDataSet.getRowCount(); i++)
        {
            moDataSet.goToRow(i);
            // Each name is prefixed with ", table." and lower-cased, for example
            // ",usr.usr_udf_dept". The result can be appended directly after an existing select
            // list, and it is empty when there are no UDF columns.
            retval.append
                ("," + psTableName + "." + moDataSet.getString("sdc_name").toLowerCase());
        }

        CacheUtil.putObjectIntoCache(cacheKey,new String(retval.toString()), "UserDefinedColumns");
        return retval.toString();
    }

    /**
     * this method gets the datatype from the SDC form.
     * column name is to be passed as the parameter. 
     *
     * @param  poDataBase database connection
     * @param  psColumnName column name
     * @return      the column data type.
     */
    public String getColumnDataType(
        tcDataProvider poDataBase, String psColumnName)
        throws tcDataSetException
    {
        tcDataSet moDataSet = null;
        StringBuffer retval = null;
        String columnDataType = null;
        String cacheKey = null;
        PreparedStatementUtil  psUtil = new PreparedStatementUtil();
        
        // Used only to build the cache key
        String msQuery = 
                "select sdc_variant_type from sdc where "
                    + "UPPER(sdc_name) = UPPER('" + psColumnName + "')";
        try 
        {
            cacheKey = "tcDataSet:getColumnDataType|" + poDataBase.getURL() + "|" + msQuery;
            columnDataType = (String) CacheUtil.getCachedObject(cacheKey, "UserDefinedColumns");

            if(columnDataType != null)
            {
                return new String(columnDataType);
            }
        }  
        catch(tcDataAccessException e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getColumnNames", e.getMessage()), e);
            cacheKey = msQuery;
        }
        catch(tcClientDataAccessException e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getColumnNames", e.getMessage()), e);
            cacheKey = msQuery;
        }
        
        moDataSet = new tcDataSet();
        retval = new StringBuffer();
              
        // The lookup itself binds the column name as a parameter. The literal query above only
        // forms the cache key.
        final String psQuery = "select sdc_variant_type from sdc where "
               + "UPPER(sdc_name) = UPPER(?)";
        
        psUtil.setStatement(poDataBase, psQuery);
        psUtil.setString(1, psColumnName);
        
        try {
            psUtil.execute();
        }
        catch (tcDataAccessException e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getColumnNames", e.getMessage()), e);
        }
        moDataSet = psUtil.getDataSet();
                
        // The stored type is returned in lower case and is cached under the same region as the UDF
        // column lists.
        retval.append(
                moDataSet.getString("sdc_variant_type").toLowerCase());

        CacheUtil.putObjectIntoCache(cacheKey,new String(retval.toString()), "UserDefinedColumns");
        return retval.toString();
    }
    
    public String getColumnNames(tcGenericDbFormatter poFormatter)
        throws tcDataSetException
    {
        StringBuffer retval;
        
        // When the formatter ignores the primary key and a key is set, column 0 is left out. The
        // buffer then starts with ", ", which is removed at the end.
        if (poFormatter.ignorePrimaryKey() && getPrimaryKey() != null)
        {
            retval = new StringBuffer();
        }
        else
        {
            retval = new StringBuffer(getColumnName(0));
        }
        int i, max = getColumnCount();

        for (i = 1;  i < max;  i++)
        {
            // Null columns are left out of the list, and so are the row version, trigger flag and
            // SCH_INT_KEY columns. The database then supplies their values.
            if (!ignoreColumn(i) && !isNull(i))
            {
                retval.append(", " + getColumnName(i));
            }
        }
        // The version and trigger-flag names are appended last. getColumnValues() appends their
        // values in the same order, so the two lists line up.
        retval.append(checkRowverName(poFormatter));
        retval.append(checkTriggerFlagName());

        if (poFormatter.ignorePrimaryKey() && getPrimaryKey() != null)
        {
            // This drops the leading ", " left by skipping column 0. For example, ", a, b" becomes
            // "a, b".
            retval.delete(0,2);
        }
        return retval.toString();
    }

    public synchronized String getColumnValues()
        throws tcDataSetException
    {
        return getColumnValues(getDbFormatter());
    }

    /**
     * This must skip exactly the same columns as getColumnNames(formatter), or the INSERT column
     * and value lists will not line up.
     */
    public synchronized String getColumnValues(tcGenericDbFormatter poFormatter)
        throws tcDataSetException
    {
        StringBuffer retval;
        
        if (poFormatter.ignorePrimaryKey() && getPrimaryKey() != null)
        {
            retval = new StringBuffer();
        }
        else
        {
            retval = new StringBuffer(getSqlText(0));
        }
        int i, max = getColumnCount();

        
        for (i = 1;  i < max;  i++)
        {   
            if (!ignoreColumn(i) && !isNull(i))
            {
            		retval.append(", " + getSqlText(i));
            }
        }
        retval.append(checkRowverValue(poFormatter));
        retval.append(checkTriggerFlagValue());

        if (poFormatter.ignorePrimaryKey() && getPrimaryKey() != null)
        {
            retval.delete(0,2);
        }
        return retval.toString();
    }

    public synchronized String getSetClause()
        throws tcDataSetException
    {
        // getUpdateCount() returns -1 when the current row has no update list, which this check
        // rejects.
        int i = 0, max = getUpdateCount();
        String t = null, retval = "";

        if (max < 1)
        {
            throw new tcDataSetException("No columns have been modified");
        }

        // This finds the first non-ignored updated column so that the set list does not start with
        // a comma.
        while (t == null && i < max)
        {
            t = getUpdateClause(i);
            if (t != null)
            {
                retval = t;
            }
            i++;
        }
        while (i < max)
        {
            t = getUpdateClause(i);
            if (t != null)
            {
                retval = retval + ", " + t;
            }
            i++;
        }
        // The list is still empty if every updated column was ignored, for example when only the
        // version column changed.
        if (retval.trim().equals(""))
        {
            throw new tcDataSetException("No columns have been modified");
        }
        // The version increment and trigger flag are added to every UPDATE set clause built here.
        retval = retval + checkRowverClause() + checkTriggerFlagClause();
        return retval;
    }

    public synchronized String getSetClause(tcGenericDbFormatter poFormatter)
        throws tcDataSetException
    {
        int i = 0, max = getUpdateCount();
        String t = null, retval = "";

        if (max < 1)
        {
            throw new tcDataSetException("No columns have been modified");
        }

        while (t == null && i < max)
        {
            t = getUpdateClause(i, poFormatter);
            if (t != null)
            {
                retval = t;
            }
            i++;
        }
        while (i < max)
        {
            t = getUpdateClause(i, poFormatter);
            if (t != null)
            {
                retval = retval + ", " + t;
            }
            i++;
        }
        if (retval.trim().equals(""))
        {
            throw new tcDataSetException("No columns have been modified");
        }
        // The version clause here follows the given formatter's rule instead of the data set's own
        // formatter.
        retval = retval + checkRowverClause(poFormatter) + checkTriggerFlagClause();
        return retval;
    }

    public boolean needsRowVersionSet() 
        throws tcDataSetException
    {
        return getDbFormatter().needsRowVersionSet();
    }

    public String getSqlText(int colIndex) 
        throws tcDataSetException
    {
        return getSqlText(getColumnName(colIndex));
    }

    public String getSqlText(String colName) 
        throws tcDataSetException
    {
        tcGenericDbFormatter formatter = getDbFormatter();
        return formatter.format(this, colName);
    }

    protected String getSqlText(int colIndex, tcGenericDbFormatter poFormatter) 
        throws tcDataSetException
    {
        return getSqlText(getColumnName(colIndex), poFormatter);
    }

    protected String getSqlText(String colName, tcGenericDbFormatter poFormatter) 
        throws tcDataSetException
    {
        return poFormatter.format(this, colName);
    }

    public String getDisplayText(String colName)
    {
        try
        {
            if (isNull(colName))
            {
                return "";
            }
            else
            {
                return getString(colName);
            }
        }
        catch (tcDataSetException e)
        {
          logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getDisplayText", e.getMessage()), e);
            return "";
        }
    }

    public String getDisplayText(int pnColumn)
    {
       try
        {
            if (isNull(pnColumn))
            {
                return "";
            }
            else
            {
                return getString(pnColumn);
            }
        }
        catch (tcDataSetException e)
        {
          logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getDisplayText", e.getMessage()), e);
            return "";
        }
    }

  public boolean setDisplayTextModified(String colName, String text)
      throws tcDataSetException
  {
    // Null and blank text both make the column null, and marking happens only if it was not null
    // already. Both count as accepted.
    if (text == null)
    {
      if (!isNull(colName))
      {
        setString(colName, "");
        setNull(colName, true);
      }
      return true;
    }
    else if (text.trim().equals(""))
    {
        if (!isNull(colName))
        {
          setString(colName, "");
          setNull(colName, true);
        }
        return true;
      }
      else
      {
        // The text is stored before its length is checked. A false result therefore leaves the
        // over-long text in the row.
        setString(colName, text);
      }

      // Types 10 and 3 are limited by precision, and a precision of 0 or less means no limit. For
      // example, precision 5 with "abcdef" returns false.
      if (((getDataType(colName) != tcDataClassDefinition.STRING) && (getDataType(colName) != tcDataClassDefinition.BYTE_ARRAY)) || (text.length() <= getPrecision(colName)) || (getPrecision(colName) <= 0))
      {
        return true;
      }

      return false;
  }

  public boolean setDisplayText(String colName, String text)
    {
        try
        {  
            if (text == null)
            {
                if (!isNull(colName))
                {
                    setString(colName, "");
                    setNull(colName, true);
                }
                return true;
            }
            else if (text.trim().equals(""))
            {
                if (!isNull(colName))
                {
                    setString(colName, "");
                    setNull(colName, true);
                }
                return true;
            }
            else if ((getDataType(colName) == tcDataClassDefinition.STRING
                || getDataType(colName) == tcDataClassDefinition.BYTE_ARRAY)
                && text.length() > getPrecision(colName)
                && getPrecision(colName) > 0)
            {
                return false;
            }
            else
            {
                setString(colName, text);
                return true;
            }
        }
        catch (tcDataSetException e)
        {
          logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/setDisplayText", e.getMessage()), e);
            return false;
        }
    }

    public boolean setDisplayText(int pnIndex, String text)
    {
        try
        {
            if (text == null)
            {
                if (!isNull(pnIndex))
                {
                    setString(pnIndex, "");
                    setNull(pnIndex, true);
                }
                return true;
            }
            else if (text.trim().equals(""))
            {
                if (!isNull(pnIndex))
                {
                    setString(pnIndex, "");
                    setNull(pnIndex, true);
                }
                return true;
            }
            else if ((getDataType(pnIndex) == tcDataClassDefinition.STRING
                || getDataType(pnIndex) == tcDataClassDefinition.BYTE_ARRAY)
                && text.length() > getPrecision(pnIndex)
                && getPrecision(pnIndex) > 0)
            {
                return false;
            }
            else
            {
                setString(pnIndex, text);
                return true;
            }
        }
        catch (tcDataSetException e)
        {
          logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/setDisplayText", e.getMessage()), e);
            return false;
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pbValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setBoolean(int pnColumnIndex, boolean pbValue)
        throws tcDataSetException
    {
        // A null column is always rewritten, even when its stored value equals the new one. This
        // clears null and records the update.
        if (pbValue != getBoolean(pnColumnIndex)
            || isNull(pnColumnIndex))
        {
            super.setBoolean(pnColumnIndex, pbValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pcValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setByte(int pnColumnIndex, byte pcValue)
        throws tcDataSetException
    {
        if (pcValue != getByte(pnColumnIndex)
            || isNull(pnColumnIndex))
        {
            super.setByte(pnColumnIndex, pcValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  poValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setByteArray(int pnColumnIndex, byte poValue[])
        throws tcDataSetException
    {
        if (!byteArrayEquals(poValue, getByteArray(pnColumnIndex)) 
            || isNull(pnColumnIndex))
        {
            super.setByteArray(pnColumnIndex, poValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  poValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setDate(int pnColumnIndex, Date poValue)
        throws tcDataSetException
    {
        // This is true when exactly one of the new and stored values is null, or when both are
        // present and differ. Setting null on a null column does nothing.
        if ((null == poValue) ^ isNull(pnColumnIndex)
            || (null != poValue 
                && !poValue.equals(getDate(pnColumnIndex))))
        {
            super.setDate(pnColumnIndex, poValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pfValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setDouble(int pnColumnIndex, double pfValue)
        throws tcDataSetException
    {
        if (pfValue != getDouble(pnColumnIndex)
            || isNull(pnColumnIndex))
        {
            super.setDouble(pnColumnIndex, pfValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pfValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setFloat(int pnColumnIndex, float pfValue)
        throws tcDataSetException
    {
        if (pfValue != getFloat(pnColumnIndex)
            || isNull(pnColumnIndex))
        {
            super.setFloat(pnColumnIndex, pfValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pnValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setInt(int pnColumnIndex, int pnValue)
        throws tcDataSetException
    {
        if (pnValue != getInt(pnColumnIndex)
            || isNull(pnColumnIndex))
        {
            super.setInt(pnColumnIndex, pnValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pnValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setLong(int pnColumnIndex, long pnValue)
        throws tcDataSetException
    {
        if (pnValue != getLong(pnColumnIndex)
            || isNull(pnColumnIndex))
        {
            super.setLong(pnColumnIndex, pnValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pnValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setShort(int pnColumnIndex, short pnValue)
        throws tcDataSetException
    {
        if (pnValue != getShort(pnColumnIndex)
            || isNull(pnColumnIndex))
        {
            super.setShort(pnColumnIndex, pnValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  psValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setString(int pnColumnIndex, String psValue)
        throws tcDataSetException
    {
        // getString() on the current row must not return null here, or the comparison throws.
        if (!getString(pnColumnIndex).equals(psValue)
            || isNull(pnColumnIndex))
        {
            super.setString(pnColumnIndex, psValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  poValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setTime(int pnColumnIndex, Time poValue)
        throws tcDataSetException
    {
        if ((null == poValue) ^ isNull(pnColumnIndex)
            || (null != poValue 
                && !poValue.equals(getTime(pnColumnIndex))))
        {
            super.setTime(pnColumnIndex, poValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.  For optimization, a value is set (and column flag marked) if
     * and only if the value to set is different than the current value.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  poValue        The new value for the datum
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setTimestamp(int pnColumnIndex, Timestamp poValue)
        throws tcDataSetException
    {
        if ((null == poValue) ^ isNull(pnColumnIndex)
            || (null != poValue 
                && !poValue.equals(getTimestamp(pnColumnIndex))))
        {
            super.setTimestamp(pnColumnIndex, poValue);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * This method is invoked when a piece of data in the current row needs to
     * be set.
     *
     * @param  pnColumnIndex  The column index of the data to set
     * @param  pbNull         Whether to set or clear the column null flag
     * @exception  tcDataSetException  Thrown if an invalid column is specified
     */
    @Override
    public void setNull(int pnColumnIndex, boolean pbNull)
        throws tcDataSetException
    {
        // The column is marked updated only when its null state actually flips.
        if (isNull(pnColumnIndex) != pbNull)
        {
            super.setNull(pnColumnIndex, pbNull);
            markUpdated(pnColumnIndex);
        }
    }

    /**
     * @exception  tcDataSetException  Standard exception
     */
    public tcGenericDbFormatter getDbFormatter()
        throws tcDataSetException
    {

        // The formatter is created once from the database product name and version. The field is
        // transient, so a deserialized data set creates it again on first use.
        if (dbFormatter == null)
        {
            if (ioDataBase == null)
            {
                throw new tcDataSetException("Must specify a query prior to using formatter");
            }
            try
            {
                dbFormatter =
                    tcGenericDbFormatter.getFormatter(
                        ioDataBase.getDatabaseProductName(),
                        ioDataBase.getDatabaseProductVersion());
            }
            catch (tcDataAccessException e)
            {
               logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getDbFormatter", e.getMessage()), e);
                throw new tcDataSetException("Could not retrieve formatter", e);
            }
            // A client-side failure is only logged; the formatter then stays null.
            catch (tcClientDataAccessException e1)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getDbFormatter", e1.getMessage()), e1);
            }
        }
        return dbFormatter;
    }

    public String getQueryClause(final String queryBase, final String colName, String displayText)
    {
        final tcQueryParser parser = new tcQueryParser(queryBase);
        String retval = "";

        final String column = parser.getQualifiedName(colName);

        final String operator;
        // The wildcard check runs before the operator check, so "=a*" becomes a LIKE clause and
        // keeps its leading '='.
        if (containsWildCard(displayText)) {
            operator = " like ";
        }
        else if (containsEqualityOp(displayText)) {
            operator = getEqualityOp(displayText);
            // The operator is removed from the text before the text is stored in the row, so the
            // formatter sees only the value.
            displayText = stripEqualityOp(displayText);
        }
        else {
            operator = "=";
        }

        try {
            // Blank input first marks the column null. The following setString then stores the
            // blank text as well.
            if (displayText.trim().equals("") && !isNull(colName)) {
                setString(colName, "");
                setNull(colName, true);
            }
            setString(colName, displayText);
            // Any failure is logged and yields an empty clause rather than an exception. Callers
            // must accept "".
            retval = retval + getDbFormatter().formatClause(this, colName,
                    column, operator);
        }
        catch (final Exception e) {
             logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/getQueryClause", e.getMessage()), e);
        }
        return retval;
    }

    /**
     * Does not format anything; always returns an empty string.
     *
     * @param colName name of the column
     * @param displayText display text entered by the user
     * @return an empty string
     */
    public String formatDisplayText(String colName, String displayText) {
      return "";
    }

    /**
     * Encrypts the values of the columns flagged as encrypted, either in the
     * current row only or in all rows.
     */
    public void encryptDataSet(boolean pbCurrentRowOnly)
            throws tcDataSetException, tcCryptoException
    {
        // Listeners are off while values are rewritten, so encryption fires no change events. The
        // previous setting and current row are restored at the end.
        final boolean mbListenersEnabled = getListenersEnabled();
        final int mnOldRow = getRow();

        setListenersEnabled(false);

        // Only columns whose metadata is flagged as encrypted are touched. With pbCurrentRowOnly
        // false, every row is visited in turn.
        for (int i = 0; i < ioDataSetData.ioMetaData.length; i++)
        {
            if (ioDataSetData.ioMetaData[i].ibEncrypted)
            {
                if (pbCurrentRowOnly)
                    setString(i, tcCryptoUtil.encrypt(getString(i),
                            "DBSecretKey", "UTF-8"));
                else
                    for (int j = 0; j < ioDataSetData.ioData.length; j++)
                    {
                        goToRow(j);
                        setString(i, tcCryptoUtil.encrypt(getString(i),
                                "DBSecretKey", "UTF-8"));
                    }
            }
        }
        goToRow(mnOldRow);
        // The flag is set even when no column is marked encrypted.
        ibEncrypted = true;
        setListenersEnabled(mbListenersEnabled);
    }

    /**
     * Decrypts the values of the columns flagged as encrypted, either in the
     * current row only or in all rows.
     */
    public void decryptDataSet(boolean pbCurrentRowOnly)
            throws tcDataSetException, tcCryptoException
    {
        final boolean mbListenersEnabled = getListenersEnabled();
        final int mnOldRow = getRow();
        setListenersEnabled(false);
        // The loop mirrors encryptDataSet(), but a value that fails to decrypt is logged and kept
        // as it is.
        for (int i = 0; i < ioDataSetData.ioMetaData.length; i++)
        {
            if (ioDataSetData.ioMetaData[i].ibEncrypted)
            {
                if (pbCurrentRowOnly)
                    setString(i, tcCryptoUtil.decrypt(getString(i),
                            "DBSecretKey", "UTF-8"));
                else
                    for (int j = 0; j < ioDataSetData.ioData.length; j++)
                    {
                        goToRow(j);
                        // Need try/catch block to handle exceptions for those rows
                        // where the data is not actually encrypted. The exceptions
                        // will be noted in the log file, but will not cause failures.
                        String msValue = getString(i);
                        try {
                              msValue = tcCryptoUtil.decrypt(msValue,"DBSecretKey", "UTF-8");
                        }
                        catch (tcCryptoException ex) {
                           logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/decryptDataSet", ex.getMessage()), ex);
                        }
                        setString(i, msValue);
                        
                        // Flag 2 is cleared after each decrypted row so that writing back the
                        // plain value does not count as a user change. hasUpdatedColumns()
                        // requires this flag.
                        removeRowFlag(2);
                    }
            }
        }

        // The flag is cleared before the current row is restored.
        ibEncrypted = false;
        goToRow(mnOldRow);
        setListenersEnabled(mbListenersEnabled);
    }

    public boolean isDataSetEncrypted()
    {
        return ibEncrypted;
    }

    public boolean isEncrypted(String psColumnName)
        throws tcDataSetException
    {
       int pos = getColumnIndex(psColumnName);
        // An unknown column name gives whatever index getColumnIndex() returns. The array access
        // then decides the outcome.
        return ioDataSetData.ioMetaData[pos].ibEncrypted;
    }

    /**
     * Executes and fills the tcDataSet object with results obtained from
     * database. This method uses set query, variable initialized. If set
     * query is not intialized the method will throw tcDataSetException exception
     */
    @Override
    public void executeQuery()
        throws tcDataSetException
    {
        // Data sets without refresh data use the base query path. Otherwise the read is filtered
        // by the stored display values.
        if (ioRefreshData == null)
        {
            super.executeQuery();
        }
        else
        {
            try
            {
                readData(getQuery(), ioRefreshData, 0, Integer.MAX_VALUE);
            }
            catch (tcDataAccessException e)
            {
               logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/executeQuery", e.getMessage()), e);
                // The data is dropped on failure, so the set is no longer open after an error.
                ioDataSetData = null;
                throw new tcDataSetException(e);
            }
        }
    }

    /**
     * Executes the query, which is initialized using setQuery method,
     * within the limitation of row ranges passed as arguments to the
     * method. This method will fire appropriate dataset event to indicate
     * completion of the tcDataSet object.
     *
     * @param pnStart The start row index
     * @param pnEnd The end row index
     */
    @Override
    public void executeQuery(int pnStart, int pnEnd)
        throws tcDataSetException, tcDataAccessException
    {
        if (ioRefreshData == null)
        {
            super.executeQuery(pnStart, pnEnd);
        }
        else
        {
            readData(getQuery(), ioRefreshData, pnStart, pnEnd);
        }
    }

    /**
     * Execute the query and fill up the data set object
     *
     * @param pnStart
     * @param pnEnd
     * @param pnJoinClause
     * @throws tcDataSetException
     * @throws tcDataAccessException
     */

    public void executeQuery(int pnStart, int pnEnd, int pnJoinClause)
        throws tcDataSetException, tcDataAccessException
    {
        if (ioRefreshData == null)
        {
            super.executeQuery(pnStart, pnEnd);
        }
        else
        {
            readData(getQuery(), ioRefreshData, pnStart, pnEnd, pnJoinClause);
        }
    }

    /**
     * Reads data from the data base.
     *
     * @param psSql The SELECT statement to execute
     * @param poDataSetData The data set data to fill up with the result
     * @param pnStart The start index for the data set
     * @param pnEnd The end index for the data set object
     *
     */
    public void readData(String psSql, tcDataSetData poDataSetData, int pnStart, int pnEnd) throws tcDataSetException, tcDataAccessException {
      readData(psSql, poDataSetData, pnStart, pnEnd, 0);
    }

    public void readData(String psSql, tcDataSetData poDataSetData, int pnStart, int pnEnd, int pnJoinClause)
        throws tcDataSetException, tcDataAccessException {
            
          // The range is checked before any state changes. The query, row range and a copy of the
          // refresh data are then kept so that refresh() and paging can repeat the read.
          checkExecute(pnStart, pnEnd, false);
          isQuery = psSql;
          // A data set read with no refresh data pages on with no constraints.
          if (poDataSetData == null)
            poDataSetData = new tcDataSetData(true, new tcRow[0], new com.selmedor.xl.orb.dataaccess.tcColumn[0], 0, 0);
          poDataSetData.inStartRow = pnStart;
          poDataSetData.inEndRow = pnEnd;      
          // A copy is kept so that later changes to the caller's object do not change what
          // refresh() reads.
          ioRefreshData = com.selmedor.xl.dataaccess.tcDataSet.copyData(poDataSetData);
          
          if (ioDataBase instanceof tcDataProvider) 
          {
            try 
            {
              ioDataSetData = ioDataBase.readData(psSql, poDataSetData, pnStart, pnEnd, pnJoinClause);
            }
            catch (tcDataAccessException e1) 
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/readData", e1.getMessage()), e1);
              ioDataSetData = null;
              throw new tcDataSetException(e1);
            }
          } 
          else
            throw new tcDataSetException("Database is invalid");
          
          // An empty result still gets one inserted row, so there is always a current row to read
          // or edit. getRowCount() is therefore at least 1 afterwards.
          if (getRowCount() == 0)   {
            insertRow();
          }
          
          fireDataSetEvent(2, 176);
        }

        /**
         * Checks whether next row exists, if so it returns true otherwise false
         *
         * @return <code>true</code> if next row exists or <code>false</code>
         *   when next row doesn't exists
         * @exception  tcDataSetException  Standard exception
         * @exception  tcDataAccessException  Standard exception
         */
        public boolean hasNext()
            throws tcDataSetException, tcDataAccessException
        {
            // Reaching the end of the loaded range asks the database for the total count, which
            // runs another query.
            if (getRow() + 1 < getRowCount())
            {
                return true;
            }
            return hasNextRange();
        }

        /**
         * execute Query and fill up the current row in the data set and move to next row.
         * @return true if query executed successfully and data populated in data set
         *         false if there are no more rows to process.
         * @throws tcDataSetException
         * @throws tcDataAccessException
         */

        public boolean next()
            throws tcDataSetException, tcDataAccessException
        {
            // The first call loads the first range and reports true without checking that it has
            // rows.
            if (!isOpen())
            {
                executeQuery(
                    0,
                    getMaximumReadLimit());
                return true;
            }
            else if (getRow() + 1 < getRowCount())
            {
                goToRow(getRow() + 1);
                return true;
            }
            else
            {
                // Rows are loaded in windows of getMaximumReadLimit(). For example, with a limit
                // of 50, inEndRow 50 and 120 rows in total, the next window is rows 50 to 100.
                int mnRowCount =
                    getRowCount(ioDataBase, getQuery(), ioRefreshData);
                if (getDataSetData().inEndRow < mnRowCount)
                {
                    int mnStartRow = getDataSetData().inEndRow;
                    int mnEndRow =
                        getDataSetData().inEndRow + getMaximumReadLimit();

                    readData(getQuery(), ioRefreshData, mnStartRow, mnEndRow, 0);
                        fireDataSetEvent(2, 64);
                    // After loading a new window, the current row is its first row.
                    goToRow(0);
                    return true;
                }
                return false;
            }
        }

        /**
         * movets to next range of records in the query
         * this method call's readData method.
         * @return
         * @throws tcDataSetException
         * @throws tcDataAccessException
         */
        public boolean nextRange()
            throws tcDataSetException, tcDataAccessException
        {
            if (!isOpen())
            {
                executeQuery(
                    0,
                    getMaximumReadLimit());
                return true;
            }
            else
            {
                int mnRowCount =
                    getRowCount(ioDataBase, getQuery(), ioRefreshData);
                if (getDataSetData().inEndRow < mnRowCount)
                {
                    int mnStartRow = getDataSetData().inEndRow;
                    int mnEndRow =
                        getDataSetData().inEndRow + getMaximumReadLimit();

                    readData(getQuery(), ioRefreshData, mnStartRow, mnEndRow, 0);
                        fireDataSetEvent(2, 64);
                    goToRow(0);
                    return true;
                }
                return false;
            }
        }

        /**
         * returns true if previous row exist otherwise false
         *
         * @return <code>true</code> if previous record exist otherwise false
         * @exception  tcDataSetException  Standard exception
         */
        public boolean hasPrevious()
            throws tcDataSetException
        {
            if (getRow() != 0)
            {
                return true;
            }
            return hasPreviousRange();
        }

        /**
         * if currently loaded row is not first row then moves to previous range
         * of rows else if moves to previous row.
         *
         * @return <code>true</code> if there are previous rows or
         *  <code>false</code> if there are no more previous rows
         * @exception  tcDataSetException  Standard exception
         * @exception  tcDataAccessException  Standard exception
         */
        public boolean previous()
            throws tcDataSetException, tcDataAccessException
        {
            if (!isOpen())
            {
                executeQuery(
                    0,
                    getMaximumReadLimit());
                return true;
            }
            else if (getRow() - 1 >= 0)
            {
                goToRow(getRow() - 1);
                return true;
            }
            else if (getDataSetData().inStartRow > 0)
            {
                // The previous window ends where the current one starts. For example, with a limit
                // of 50 and inStartRow 30, the start of -20 is clamped to 0, giving rows 0 to 30.
                int mnStartRow =
                    getDataSetData().inStartRow - getMaximumReadLimit();
                int mnEndRow = getDataSetData().inStartRow;

                if (mnStartRow < 0)
                {   mnStartRow = 0;
                }

                readData(getQuery(), ioRefreshData, mnStartRow, mnEndRow, 0);
                        fireDataSetEvent(2, 64);
                // Moving backward lands on the last row of the earlier window.
                goToRow(getRowCount() - 1);
                return true;
            }
            return false;
        }
        /**
         * moves to previous range of records if possible, this
         * method calls readData method to fill up dataset with
         * data fetched from the database
         * @return
         * @throws tcDataSetException
         * @throws tcDataAccessException
         */
        public boolean previousRange()
            throws tcDataSetException, tcDataAccessException
        {
            if (!isOpen())
            {
                executeQuery(0, getMaximumReadLimit());
                return true;
            }
            else if (getDataSetData().inStartRow > 0)
            {
                int mnStartRow =
                    getDataSetData().inStartRow - getMaximumReadLimit();
                int mnEndRow = getDataSetData().inStartRow;

                if (mnStartRow < 0)
                {   mnStartRow = 0;
                }

                readData(getQuery(), ioRefreshData, mnStartRow, mnEndRow, 0);
                        fireDataSetEvent(2, 64);
                // previousRange() lands on the first row of the new window, unlike previous().
                goToRow(0);
                return true;
            }
            return false;
        }

        /**
         * moves to first row of dataset if it is possible , this method
         * calls the readData method.
         *
         * @return true if possible to move to first row otherwise false
         * @throws tcDataSetException
         * @throws tcDataAccessException
         */
        public boolean first()
            throws tcDataSetException, tcDataAccessException
        {
            if (!isOpen())
            {
                executeQuery(0, getMaximumReadLimit());
                return true;
            }
            else
            {
                // This reloads from row 0 only when the current window does not start there. It
                // returns false when the data set is already on row 0 of the first window.
                if (getDataSetData().inStartRow != 0)
                {
                    int mnStartRow = 0;
                    int mnEndRow = getMaximumReadLimit();

                    readData(getQuery(), ioRefreshData, mnStartRow,
                        mnEndRow, 0);
                            fireDataSetEvent(2, 64);
                }
                if (getRow() != 0)
                {
                    goToRow(0);
                    return true;
                }
                return false;
            }
        }

        /**
         * moves to last row of the data set, this method will not return
         * until last row will be read into the data set.
         * @return <code>true</code> if last row is read into the loacal buffer.
         * @throws tcDataSetException
         * @throws tcDataAccessException
         */
        public boolean last()
            throws tcDataSetException, tcDataAccessException
        {
            if (!isOpen())
            {
                int mnRowCount =
                    getRowCount(ioDataBase, getQuery(), ioRefreshData);

                executeQuery(Math.max(0, mnRowCount - getMaximumReadLimit()),
                    mnRowCount);
                return true;
            }
            else
            {
                int mnRowCount =
                    getRowCount(ioDataBase, getQuery(), ioRefreshData);
                // The last window is rows count minus limit through count, clamped at 0. For
                // example, 120 rows with a limit of 50 gives rows 70 to 120.
                if (getDataSetData().inEndRow != mnRowCount - 1)
                {
                    int mnStartRow =
                        mnRowCount - getMaximumReadLimit();
                    int mnEndRow = mnRowCount;

                    if (mnStartRow < 0)
                    {   mnStartRow = 0;
                    }

                    readData(getQuery(), ioRefreshData, mnStartRow,
                            mnEndRow, 0);
                            fireDataSetEvent(2, 64);
                    goToRow(getRowCount() - 1);
                    return true;
                }
                return false;
            }
        }

        /**
         * returns true if next range of records can be fetched from the
         * database
         * @return true if next range of records are available otherwise false.
         * @throws tcDataAccessException
         */
        public boolean hasNextRange()
            throws tcDataAccessException
        {
            int mnRowCount =
                    getRowCount(ioDataBase, getQuery(), ioRefreshData);
            // More rows exist while the loaded window ends before the total row count. Each call
            // runs a count query.
            if (getDataSetData().inEndRow < mnRowCount)
            {
                return true;
            }
            else
                return false;
        }

        /**
         * returns true if previous range of records can be fetched from
         * the database.
         * @return true if previous range of records can be fetched from
         * the database.
         */
        public boolean hasPreviousRange()
        {
            if (getDataSetData().inStartRow == 0 )
            {
                return false;
            }
            else
                return true;
        }

        /**
         * utility method returns number of records fetched for each range
         * @return int
         */
        public static int getMaximumReadLimit()
        {
            // The limit comes from XL.READ_LIMIT. It falls back to 50 when the property is missing
            // or not an integer, and 0 or negative values are passed through as they are.
            int mnRowLimit = 50;

            try {
                String msRowLimit = tcServerProperties.getValue("XL.READ_LIMIT", "50");
                mnRowLimit = Integer.parseInt(msRowLimit);
            }
            catch (Exception e) {
                mnRowLimit = 50;
            }
            return mnRowLimit;
       }

       @Override
       public void refresh()
            throws tcDataSetException
        {
            // A refresh repeats the last readData() range with the same refresh data. That data is
            // only available after a query has run.
            if (! isOpen())
            {
                throw new tcDataSetException(
                    "Cannot refresh a closed dataset.  "
                        + "Set a query and execute it instead");
            }
            if (isQuery == null || ioDataBase == null)
            {
                throw new tcDataSetException(
                    "Dataset is missing query properties, must set a query first.");
            }
            if (ioRefreshData == null)
            {
                super.refresh();
            }
            else
            {
                try
                {
                    ioDataSetData =
                        ioDataBase.readData(
                            isQuery,
                            ioRefreshData,
                            ioRefreshData.inStartRow,
                            ioRefreshData.inEndRow, 0);

                    // As in readData(), an empty result gets one inserted row.
                    if (getRowCount() == 0)
                    {
                        insertRow();
                    }

                    fireDataSetEvent(2, 48);
                }
                catch (tcDataAccessException e)
                {
                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/refresh", e.getMessage()), e);
                    throw new tcDataSetException(e);
                }
            }
        }

    /**
    * Returns the number of records the query yields.
    *
    * @return count of records
    */
    public static int getRowCount(tcDataProvider poDatabase, String psQuery, tcDataSetData poDataSetData)
    	throws tcDataAccessException
    {
    	return poDatabase.getRowCount(psQuery, poDataSetData);
   }

    /**
     * '*' is the user's wildcard. Any '*' anywhere makes getQueryClause() use LIKE.
     */
    public static boolean containsWildCard(String toCheck)
    {
        if (toCheck.indexOf('*') > -1)
        {
            return true;
        }
        return false;
    }

    /**
     * An empty string is never an operator. "!" counts only when followed by '='.
     */
    public static boolean containsEqualityOp(String toCheck)
    {
        if (toCheck.length() > 0)
        {
            char c = toCheck.charAt(0);

            if (    c == '=' || 
                    c == '<' || 
                    c == '>' )
            {
                return true;
            }

            if ( toCheck.length() > 1 && c == '!' && toCheck.charAt(1) == '=')
            {
                return true;
            }
        }
        return false;
    }

    /**
     * This reads only the first one or two characters. "=>" yields "=", and a lone "!" yields
     * null.
     */
    public static String getEqualityOp(String toCheck)
    {
        if (toCheck.length() == 0)
        {
            return null;
        }

        if ( toCheck.charAt(0) == '=')
        {
            return "=";
        }

        if (toCheck.charAt(0) == '>')
        {
            if (    toCheck.length() > 1 &&
                    toCheck.charAt(1) == '=')
            {
                return ">=";
            }
            return ">";

        }

        if (toCheck.charAt(0) == '<')
        {
            if (    toCheck.length() > 1 &&
                    toCheck.charAt(1) == '=')
            {
                return "<=";
            }
            return "<";
        }

        if (    toCheck.charAt(0) == '!' &&
                toCheck.length() > 1 &&
                toCheck.charAt(1) == '=')
        {
            return "!=";
        }
        return null;
    }

    public static String stripEqualityOp(final String t)
    {
        String toCheck = t;

        if (toCheck.length() < 1)
        {
            return toCheck;
        }

        // Every leading '>', '<', '=' and '!' is removed, not just one operator. ">=5" gives "5"
        // and "!!=x" gives "x". Input made only of operator characters gives "".
        do
        {
            if (toCheck.charAt(0) != '>' &&
                    toCheck.charAt(0) != '<' &&
                    toCheck.charAt(0) != '=' &&
                    toCheck.charAt(0) != '!')
            {
                return toCheck;
            }
            toCheck = toCheck.substring(1);
        }
        while (toCheck.length() >= 1);

        return toCheck;
    }

    /**
     * This is true only when a " WHERE " appears after the first " FROM ". Both tokens must have
     * spaces on each side.
     */
    public static boolean hasWhereClause(String query)
    {
        int fromPos = query.toUpperCase().indexOf(" FROM ");
        int wherePos = query.toUpperCase().indexOf(" WHERE ");
        if (    wherePos > fromPos &&
                fromPos != -1)
        {
            return true;
        }
        return false;
    }

    public String getQualifiedName(String toFind)
    {
        return getQualifiedName(toFind, queryString);
    }

    @Override
    public String toString()
    {	
		String msData = "";

		// Listeners are disabled while the method walks every row, and the current row is restored
		// afterwards. On error only the listener setting is restored.
		boolean mbListenersEnabled = true;
		int mnOldRow = -1;
		
		try{
			mbListenersEnabled = getListenersEnabled();	
			setListenersEnabled(false);
			mnOldRow = getRow();
			final int mnRowCount = getRowCount();
			final int mnColCount = getColumnCount();
	
			for (int i = 0; i < mnRowCount; i++) {
				goToRow(i);
				for (int j = 0; j < mnColCount; j++) {
					// Encrypted columns are masked with "****" and their values are not read.
					if (ioDataSetData.ioMetaData[j].ibEncrypted) {
						msData += "Row ["+i+"] | Column ["+getColumnName(j)+"]=****"+" \n";
				    }else{
				     	msData += "Row ["+i+"] | Column ["+getColumnName(j)+"]="+getDisplayText(j)+"\n";	    	
				    }
				}
			}
			goToRow(mnOldRow);
			setListenersEnabled(mbListenersEnabled);
			return msData;
		}
		catch(Exception e)
		{
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/toString", e.getMessage()), e);
			setListenersEnabled(mbListenersEnabled);
			return "";
		}		
    }

    public static String getQualifiedName(String toFind,final String query)
    {
        if (query == null || toFind == null)
        {
            throw new IllegalArgumentException(
                "Parameters of getQualifiedName cannot be null");
        }
    
        // all upper
        final String toCheck = query.toUpperCase();
        toFind = toFind.toUpperCase();
    
        // The FROM clause is found only with surrounding spaces. A FROM preceded by a newline is
        // not found, and null is returned.
        int fromPos = toCheck.indexOf(" FROM ");
        if (fromPos == -1)
        {
            logger.error("No from clause: " + toCheck);
            return null;
        }
        final String selectList = toCheck.substring(0, fromPos);
    
        // Only the select list before the first " FROM " is searched, and the first occurrence
        // wins. A name that is a substring of an earlier column can therefore match that column.
        final int keyBegin = selectList.indexOf(toFind);
        if (keyBegin == -1)
        {   
            logger.error("Search string "
                + toFind
                + " not found in query "
                + toCheck);
            return null;
        }
        // A match not preceded by '.' is returned unqualified, exactly as long as the searched
        // name.
        if (selectList.charAt(keyBegin - 1) != '.')
        {
            return selectList.substring(keyBegin, keyBegin + toFind.length());
        }
    
        int i = keyBegin - 1;
        while (selectList.charAt(i) != ' '
            && selectList.charAt(i) != '\t'
            && selectList.charAt(i) != '\n'
            && selectList.charAt(i) != '\r'
            && selectList.charAt(i) != ',')
        {
            if (--i < 0)
            {
                logger.error("getQualifiedName("
                    + toFind
                    + ") went beyond range");
                return null;
            }
        }
    
        return selectList.substring(i + 1, keyBegin + toFind.length());
    }

    public void setPrimaryKey(final String psPrimaryKey)
    {
        isPrimaryKey = psPrimaryKey;
    }

    public String getPrimaryKey()
    {
        return isPrimaryKey;
    }

    protected void markUpdated(int colIndex)
        throws tcDataSetException
    {
        // The update list is created on the first change. Entries are kept per row under the
        // column name.
        if (updateList == null)
        {
            updateList = new tcRowUpdateList();
        }
        updateList.addColumn(getColumnName(colIndex), getRow());
    }

    public void purgeUpdatedList()
    {
        updateList = null;
    }

    public boolean hasUpdatedColumns()
        throws tcDataSetException
    {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcDataSet/hasUpdatedColumns"));

        if (updateList == null)
        {
            return false;
        }

        // Changed columns are reported only when the current row carries flag 2.
        if (! hasRowFlag(2))
        {
            return false;
        }

        tcColumnUpdateList l = updateList.getColumnList(getRow());
        String objectName = "";
        if(hasColumn("OBJ_NAME"))
		{
			objectName = getString("OBJ_NAME");
        }
        // For the "Xellerate User" object, listed columns whose values match the stored obj row,
        // ignoring case and surrounding spaces, are removed from the update list. Only real
        // differences then count as updates.
        if(l != null && l.contains("OBJ_INITIAL_RECON_DATE") && objectName.equalsIgnoreCase("Xellerate User"))
		{
				String currentinitialReconDate = getString("OBJ_INITIAL_RECON_DATE");
				String currentSDK_KEY = "";
				String currentobj_note = "";
				
				if(l.contains("SDK_KEY"))
				{
                  currentSDK_KEY = getString("SDK_KEY");
				}
				
                if(l.contains("OBJ_NOTE"))
				{
				  currentobj_note = getString("OBJ_NOTE");
				}
				
				String msQuery = 
							"select obj_initial_recon_date,sdk_key,obj_note from obj where "
                				+ "lower(obj_name)='" + "Xellerate User".toLowerCase()
                				+ "'";
                
                tcDataSet moDs =  new tcDataSet();
				moDs.setQuery(this.getDataBase(), msQuery);
				moDs.executeQuery();
				String oldReconDate = moDs.getString("OBJ_INITIAL_RECON_DATE");
				// This compares the current value with the value stored in the database. An equal
				// value means the column is dropped from the list of changes.
				if(currentinitialReconDate.trim().equalsIgnoreCase(oldReconDate.trim()))
				{
					l.remove("OBJ_INITIAL_RECON_DATE");
				}
				
				if(currentSDK_KEY.trim().equalsIgnoreCase(moDs.getString("SDK_KEY").trim())&& l.contains("SDK_KEY"))
				{
					l.remove("SDK_KEY");
				}
				
				if(currentobj_note.trim().equalsIgnoreCase(moDs.getString("OBJ_NOTE").trim())&& l.contains("OBJ_NOTE"))
				{
					l.remove("OBJ_NOTE");
				}
         }
        
        // A null list here means the current row was never changed.
        if (l != null && l.getColumnCount() > 0)
        {
            return true;
        }
        else
        {
          logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcDataSet/hasUpdatedColumns"));
            return false;
        }
    }

    public boolean isColumnUpdated(String psColumnName)
        throws tcDataSetException
    {

        if (updateList == null)
        {
            return false;
        }
        tcColumnUpdateList l = updateList.getColumnList(getRow());
        if (l != null)
        {
            for (int i = 0;  i < l.getColumnCount();  i++)
            {
                if (l.getColumn(i).equalsIgnoreCase(psColumnName))
                {
                    return true;
                }
            }
        }
        return false;
    }

    protected int getUpdateCount()
        throws tcDataSetException
    {
        // This returns -1 when the current row has nothing recorded. getSetClause() treats any
        // value below 1 as no changes.
        tcColumnUpdateList l = updateList.getColumnList(getRow());

        if (l == null)
        {
            return -1;
        }
        else
        {
            return l.getColumnCount();
        }
    }

    /**
     * This returns an empty list when nothing has been changed in any row.
     */
    public List getUpdatedColumns(int row) 
    {
        List columnsList = new ArrayList();
        if(updateList != null){
            tcColumnUpdateList updatedColumns = updateList.getColumnList(row);
            for(int i=0; updatedColumns != null && i< updatedColumns.getColumnCount();i++){
                columnsList.add(updatedColumns.getColumn(i));
            }
        }
        return columnsList;
    }
    
    protected String getUpdateClause(int pos)
        throws tcDataSetException
    {
        tcColumnUpdateList l = updateList.getColumnList(getRow());
        String retval = "";
        String colname;
        String colvalue;

        if (l == null)
        {
            throw new tcDataSetException("No columns have been updated");
        }
        colname = l.getColumn(pos);
        // Ignored columns give null. getSetClause() skips them instead of adding an empty entry.
        if (ignoreColumn(colname))
        {
            return null;
        }
        else if (isNull(colname))
        {
            // Null values are written as the SQL keyword NULL and are not passed through the
            // formatter.
            retval = colname + "=NULL";
        }
        else
        {
            colvalue = getSqlText(colname);
            retval = colname + "=" + colvalue;
        }
        return retval;
    }


    protected String getUpdateClause(int pos, tcGenericDbFormatter poFormatter)
        throws tcDataSetException
    {
        tcColumnUpdateList l = updateList.getColumnList(getRow());
        String retval = "";
        String colname;
        String colvalue;

        if (l == null)
        {
            throw new tcDataSetException("No columns have been updated");
        }
        colname = l.getColumn(pos);
        if (ignoreColumn(colname))
        {
            return null;
        }
        else if (isNull(colname))
        {
            retval = colname + "=NULL";
        }
        else
        {
            colvalue = getSqlText(colname, poFormatter);
            retval = colname + "=" + colvalue;
        }
        return retval;
    }


    /**
     * A null name, the row-version column, the trigger-flag column and SCH_INT_KEY are never
     * written from row values. The comparison ignores case and surrounding spaces.
     */
    protected boolean ignoreColumn(String name)
    {
        if (name == null)
        {
            return true;
        }

        if (rowverName != null 
            && name.trim().toUpperCase().equals(rowverName.trim().toUpperCase()))
        {
            return true;
        }

        if (triggerFlagName != null 
            && name.trim().toUpperCase().equals(triggerFlagName.trim().toUpperCase()))
        {
            return true;
        }

        if (name.trim().toUpperCase().equals("SCH_INT_KEY"))
        {
            return true;
        }

        return false;
    }

    protected boolean ignoreColumn(int i)
    {
        try
        {
            return ignoreColumn(getColumnName(i));
        }
        catch (tcDataSetException e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDataSet/ignoreColumn", e.getMessage()), e);
            return false;
        }
    }

    /**
     * The leading ", " lets the result be appended directly after the last column of an INSERT
     * column list.
     */
    protected String checkRowverName()
        throws tcDataSetException
    {
        if (needsRowVersionSet())
        {
            return ", " + rowverName;
        }
        return "";
    }

    protected String checkRowverName(tcGenericDbFormatter poFormatter)
        throws tcDataSetException
    {
        if (poFormatter.needsRowVersionSet())
        {
            return ", " + rowverName;
        }
        return "";
    }

    /**
     * This must run in step with checkRowverName() so that the INSERT value list lines up with the
     * column list.
     */
    protected String checkRowverValue()
        throws tcDataSetException
    {
        byte rowver[] = null;

        if (needsRowVersionSet())
        {
            rowver = getByteArray(rowverName);

            if (rowver == null)
            {
                // A missing or empty version is written as eight zero bytes and is not
                // incremented. A first save therefore stores zero.
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else if (rowver.length == 0)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else
            {
                // This treats the row version as a big-endian counter and adds one. For example,
                // {..,0x01,0xFF} becomes {..,0x02,0x00}: the last byte wraps, and the carry goes
                // into the byte before it.
                int i = 0;
              
                boolean add = addOne(rowver, i++);
                while (add)
                {
                    // A carry out of the first byte means every byte was 0xFF. The version then
                    // starts over at eight zero bytes instead of growing the array.
                    if (rowver.length == i)
                    {
                        setByteArray(
                            rowverName, 
                            new byte[] { 0,0,0,0,0,0,0,0 });

                        return ", " + getSqlText(rowverName);
                    }
                    add = addOne(rowver, i++);
                }
            }
            // The incremented bytes go back into the row through setByteArray, so the version
            // column is marked updated like any other change.
            setByteArray(rowverName, rowver);
            return ", " + getSqlText(rowverName);
        }
        return "";
    }

    protected String checkRowverValue(tcGenericDbFormatter poFormatter)
        throws tcDataSetException
    {
        byte rowver[] = null;

        if (poFormatter.needsRowVersionSet())
        {
            rowver = getByteArray(rowverName);

            if (rowver == null)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else if (rowver.length == 0)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else
            {
                // This is the same carry loop as in checkRowverValue(), but it checks the version
                // rule of the given formatter instead of the data set's own formatter.
                int i = 0;
              
                boolean add = addOne(rowver, i++);
                while (add)
                {
                    if (rowver.length == i)
                    {
                        setByteArray(
                            rowverName, 
                            new byte[] { 0,0,0,0,0,0,0,0 });

                        return ", " + getSqlText(rowverName, poFormatter);
                    }
                    add = addOne(rowver, i++);
                }
            }
            setByteArray(rowverName, rowver);
            return ", " + getSqlText(rowverName, poFormatter);
        }
        return "";
    }

    /**
     * Increments the byte at the given position counted from the end;
     * returns true when it wrapped around and a carry is needed.
     */
    private boolean addOne(byte poBytes[], int pnPosition)
    {
        // The position is counted from the end of the array. With 8 bytes, position 0 is index 7
        // (the last byte) and position 1 is index 6. This makes repeated calls with rising
        // positions carry from the last byte toward the first.
        pnPosition = poBytes.length - pnPosition;
        pnPosition--;

        // Only 0xFF wraps to 0 and asks for a carry. Every other value is incremented in place,
        // which changes the caller's array.
        if (poBytes[pnPosition] == (byte) 0xFF)
        {
            poBytes[pnPosition] = 0;
            return true;
        }
        else
        {
            poBytes[pnPosition]++;
            return false;
        }
    }

    protected String checkRowverClause()
        throws tcDataSetException
    {
        byte rowver[];

        if (needsRowVersionSet())
        {
            rowver = getByteArray(rowverName);

            if (rowver == null)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else if (rowver.length == 0)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else
            {
                // This increments the version the same way as checkRowverValue(), but returns
                // "name=value" for an UPDATE set list instead of a bare value.
                int i = 0;

                boolean add = addOne(rowver, i++);
                while (add)
                {
                    if (rowver.length == i)
                    {
                        setByteArray(rowverName, new byte[] { 0,0,0,0,0,0,0,0 });
                        return ", " + rowverName + "=" + getSqlText(rowverName);
                    }
                    add = addOne(rowver, i++);
                }
            }
            setByteArray(rowverName, rowver);
            return ", " + rowverName + "=" + getSqlText(rowverName);
        }
        return "";
    }

    /**
     * This increments the row version regardless of any formatter rule. Like the other version
     * methods, it resets to eight zero bytes on a missing value or on overflow.
     */
    public void incrementRowver()
        throws tcDataSetException
    {
        byte rowver[];

            rowver = getByteArray(rowverName);

            if (rowver == null)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else if (rowver.length == 0)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else
            {
                int i = 0;

                boolean add = addOne(rowver, i++);
                while (add)
                {
                    if (rowver.length == i)
                    {
                        setByteArray(rowverName, new byte[] { 0,0,0,0,0,0,0,0 });
                        return;
                    }
                    add = addOne(rowver, i++);
                }
            }
            setByteArray(rowverName, rowver);
    }

    protected String checkRowverClause(tcGenericDbFormatter poFormatter)
        throws tcDataSetException
    {
        byte rowver[];

        if (poFormatter.needsRowVersionSet())
        {
            rowver = getByteArray(rowverName);

            if (rowver == null)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else if (rowver.length == 0)
            {
                rowver = new byte[] { 0,0,0,0,0,0,0,0 };
            }
            else
            {
                int i = 0;

                boolean add = addOne(rowver, i++);
                while (add)
                {
                    if (rowver.length == i)
                    {
                        setByteArray(rowverName, new byte[] { 0,0,0,0,0,0,0,0 });
                        return ", " + rowverName + "=" + getSqlText(rowverName);
                    }
                    add = addOne(rowver, i++);
                }
            }
            setByteArray(rowverName, rowver);
            return ", " + rowverName + "=" + getSqlText(rowverName, poFormatter);
        }
        return "";
    }

    protected String checkTriggerFlagName()
    {
        if (triggerFlagName != null)
        {
            return ", " + triggerFlagName;
        }
        return "";
    }

    /**
     * The flag is forced to "1" in the row before formatting, so every INSERT built here carries
     * the flag set. Calling this also marks the flag column updated.
     */
    protected String checkTriggerFlagValue()
        throws tcDataSetException
    {
        if (triggerFlagName != null)
        {
            setString(triggerFlagName, "1");
            return ", " + getSqlText(triggerFlagName);
        }
        return "";
    }

    /**
     * This is the UPDATE counterpart: it also sets the flag to "1" and appends "flag=value" to the
     * set clause.
     */
    protected String checkTriggerFlagClause()
        throws tcDataSetException
    {
        if (triggerFlagName != null)
        {
            setString(triggerFlagName, "1");
            return ", " + triggerFlagName + "=" + getSqlText(triggerFlagName);
        }
        return "";
    }
    
    /**
     * Two null arrays count as equal. Otherwise the arrays must have the same length and the same
     * bytes.
     */
    private boolean byteArrayEquals(byte poBytes1[], byte poBytes2[])
    {
        if (poBytes1 == null)
        {
            if (poBytes2 == null)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        
        if (poBytes2 == null)
        {
            return false;
        }
        
        if (poBytes1.length != poBytes2.length)
        {
            return false;
        }
              
        for (int i = 0; i < poBytes1.length; i++)
        {
            if (poBytes1[i] != poBytes2[i])
            {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Sorts the tcDataSet on the specified column name.
     */
    public void sort(String psCol, boolean pbAscending)
        throws tcDataSetException
    {
        sort(getColumnIndex(psCol), pbAscending);
    }

    /**
     * Sorts the tcDataSet on the specified column name using the
     * specified comparator.
     */
    public void sort(String psCol, boolean pbAscending, Comparator comparator)
        throws tcDataSetException
    {
        sort(getColumnIndex(psCol), pbAscending, comparator);
    }

    /**
     * Sorts the tcDataSet on the specified column index.
     */
    public void sort(int pnCol, boolean pbAscending)
        throws tcDataSetException
    {
        sort(pnCol, pbAscending, null);
    }

    /**
     * Sorts the tcDataSet on the specified column index using
     * the specified comparator.
     */
    public void sort(int pnCol, boolean pbAscending, Comparator comparator)
        throws tcDataSetException
    {
        // The rows array is sorted in place, and a sort event is fired. Indexes outside the
        // metadata are rejected.
        if (pnCol >= 0 && pnCol < getDataSetData().ioMetaData.length)
        {
            Arrays.sort(getDataSetData().ioData, 
                new tcRowComparison(getDataSetData().ioMetaData[pnCol].inDataType,
                    pnCol, pbAscending, comparator));

            fireDataSetEvent(2, 16);
        }
        else
        {
            throw new tcDataSetException("Invalid column to sort on");
        }
    }

    /**
     * Deletes columns whose metadata match names in the
     * input array. If <code>pbMetaData</code> is true,
     * then the names are first translated from column codes
     * to column names.
     */
    public void deleteColumns(String pasColumnsToDelete[],
        boolean pbMetaData)
        throws tcDataSetException
    {
        if (pbMetaData)
        {
            // The caller's array is overwritten in place with the translated column names.
            for (int i = 0; i < pasColumnsToDelete.length; i++)
            {
                pasColumnsToDelete[i] = 
                    getColumnName(getDataBase(),pasColumnsToDelete[i]);
            }
        }
        deleteColumns(pasColumnsToDelete);
    }
    
    /**
     * This compares rows on one column according to its data type: 5 and 6 as doubles, 10 as
     * strings, and every other type as longs. A null value compares as 0, "" or an empty array.
     */
    private class tcRowComparison implements Comparator
    {
        private int inVariantType = 0;
        private int inColumn = 0;
        private boolean ibAscending;
        private Comparator m_comparator = null;

        /**
         * returns the comparator object 
         */
        private Comparator getComparator()
        {
            return m_comparator;
        }

        public tcRowComparison(int poVariantType,
            int col, boolean pbAscending, Comparator comparator)
        {
            inVariantType = poVariantType;
            inColumn = col;
            ibAscending = pbAscending;
            // String values use a US collator unless a comparator is given
            m_comparator = comparator==null ? Collator.getInstance(Locale.US): comparator;
        }

        @Override
        public int compare(Object poObj1, Object poObj2)
        {
            tcRow row1 = (tcRow) poObj1;
            tcRow row2 = (tcRow) poObj2;
            switch (inVariantType)
            {
                case 0:
                    // Type 0 rows all compare equal, so the sort keeps their order.
                    return 0;

                // byte array values
                case tcDataClassDefinition.BYTE_ARRAY:
                    if (equals(row1, row2))
                    {
                        return 0;
                    }
                    byte bytes1[] = (byte []) row1.ioValues[inColumn];
                    byte bytes2[] = (byte []) row2.ioValues[inColumn];

                    if (bytes1 == null)
                    {
                        bytes1 = new byte[0];
                    }
                    if (bytes2 == null)
                    {
                        bytes2 = new byte[0];
                    }

                    // A copy of each array is sorted before comparison, so the bytes compare as
                    // sorted sets, not in their stored order.
                    bytes1 = bytes1.clone();
                    bytes2 = bytes2.clone();
                    Arrays.sort(bytes1); 
                    Arrays.sort(bytes2);

                    if (bytes1.length <= bytes2.length)
                    {
                        for (int i = 0;  i < bytes1.length;  i++)
                        {
                            if ((new Byte(bytes1[i])).compareTo(new Byte(bytes2[i])) > 0)
                            {
                                if (ibAscending)
                                    return 1;
                                else
                                    return -1;
                            }

                            if ((new Byte(bytes1[i])).compareTo(new Byte(bytes2[i])) < 0)
                            {
                                if (ibAscending)
                                    return -1;
                                else
                                    return 1;
                            }    
                        }

                        // When all compared bytes match, the first row is still placed before the
                        // second in ascending order. This holds even for equal lengths not caught
                        // above.
                        if (ibAscending)
                            return -1;
                        else
                            return 1;
                    }
                
                    for (int i = 0;  i < bytes2.length;  i++)
                    {
                        if ((new Byte(bytes1[i])).compareTo(new Byte(bytes2[i])) > 0)
                        {
                            if (ibAscending)
                                return 1;
                            else
                                return -1;
                        }

                        if ((new Byte(bytes1[i])).compareTo(new Byte(bytes2[i])) < 0)
                        {
                            if (ibAscending)
                                return -1;
                            else
                                return 1;
                        }
                    }

                    if (ibAscending)
                        return -1;
                    else
                        return 1;

                // double-valued types
                case tcDataClassDefinition.DOUBLE:
                case tcDataClassDefinition.FLOAT:
                    double val1 = 0;

                    if (row1.ioValues[inColumn] != null)
                    {
                        val1 = ((Double) (row1.ioValues[inColumn])).doubleValue();
                    }

                    double val2 = 0;

                    if (row2.ioValues[inColumn] != null)
                    {
                        val2 = ((Double) (row2.ioValues[inColumn])).doubleValue();
                    }

                    if (val1 > val2)
                    {
                        if (ibAscending)
                            return 1;
                        else
                            return -1;
                    }

                    if (val1 < val2)
                    {
                        if (ibAscending)
                            return -1;
                        else
                            return 1;
                    }

                    return 0;

                // string values
                case tcDataClassDefinition.STRING:
                    String str1 = (String) row1.ioValues[inColumn];
                    String str2 = (String) row2.ioValues[inColumn];
                    if (str1 == null) {
                        str1 = "";
                    }
                    if (str2 == null) {
                        str2 = "";
                    }
                    
                    if (ibAscending) {
                        return getComparator().compare(str1, str2);
                    }
                    else {
                        // The descending order is the inverse of the comparator's sign. Equal
                        // strings give 0.
                        if (getComparator().compare(str1, str2) > 0) {
                            return -1;
                        }
                        else if (getComparator().compare(str1, str2) < 0) {
                    		    return 1;
                        }
                        else {
                            return 0;
                        }
                    }

                // all other types hold long values
                default:
                    long lval1 = 0;

                    if (row1.ioValues[inColumn] != null)
                    {
                        lval1 = ((Long) row1.ioValues[inColumn]).longValue();
                    }

                    long lval2 = 0;

                    if (row2.ioValues[inColumn] != null)
                    {
                        lval2 = ((Long) row2.ioValues[inColumn]).longValue();
                    }

                    if (lval1 > lval2)
                    {
                        if (ibAscending)
                            return 1;
                        else
                            return -1;
                    }

                    if (lval1 < lval2)
                    {
                        if (ibAscending)
                            return -1;
                        else
                            return 1;
                    }

                    return 0;
            }
        }

        public boolean equals(Object poObj1, Object poObj2)
        {
            tcRow row1 = (tcRow) poObj1;
            tcRow row2 = (tcRow) poObj2;
            switch (inVariantType)
            {
                case 0:
                    return true;

                // byte array values
                case tcDataClassDefinition.BYTE_ARRAY:
                    byte bytes1[] = (byte []) row1.ioValues[inColumn];
                    byte bytes2[] = (byte []) row2.ioValues[inColumn];

                    if (bytes1 == null)
                    {
                        bytes1 = new byte[0];
                    }
                    if (bytes2 == null)
                    {
                        bytes2 = new byte[0];
                    }

                    if (bytes1.length != bytes2.length)
                        return false;

                    bytes1 = bytes1.clone();
                    bytes2 = bytes2.clone();
                    Arrays.sort(bytes1); 
                    Arrays.sort(bytes2);
                    
                    for (int i = 0;  i < bytes2.length;  i++)
                    {
                        if ((new Byte(bytes1[i])).compareTo(new Byte(bytes2[i])) != 0)
                            return false;
                    }

                    return true;

                // double-valued types
                case tcDataClassDefinition.DOUBLE:
                case tcDataClassDefinition.FLOAT:
                    double val1 = 0;

                    if (row1.ioValues[inColumn] != null)
                    {
                        val1 = ((Double) (row1.ioValues[inColumn])).doubleValue();
                    }

                    double val2 = 0;

                    if (row2.ioValues[inColumn] != null)
                    {
                        val2 = ((Double) (row2.ioValues[inColumn])).doubleValue();
                    }
                    return val1 == val2;

                // string values
                case tcDataClassDefinition.STRING:
                	String str1 = (String) row1.ioValues[inColumn];
                	String str2 = (String) row2.ioValues[inColumn];
                	if (str1 == null) {
              		str1 = "";
                	}
                	if (str2 == null) {
               		str2 = "";
                	}
                	
              		// Equality for strings ignores case, while ordering uses the comparator.
              		return str1.equalsIgnoreCase(str2);

                // all other types hold long values
                default:
                    long lval1 = 0;

                    if (row1.ioValues[inColumn] != null)
                    {
                        lval1 = ((Long) row1.ioValues[inColumn]).longValue();
                    }

                    long lval2 = 0;

                    if (row2.ioValues[inColumn] != null)
                    {
                        lval2 = ((Long) row2.ioValues[inColumn]).longValue();
                    }

                    return lval1 == lval2;
            }
        }
    }

}
