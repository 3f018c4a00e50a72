package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.dataobj.util.tcDateFormatter;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for adapter events. It reads field values from the process form, child forms or
 * the task's note, and caches child-table info for each table name for the life of the instance.
 */
public abstract class tcAdpEvent extends tcBaseEvent {

   private static Logger logger = Logger.getLogger("Xellerate.Adapters");

   public String isAdpName = "";

   /**
    * Created lazily. It maps a child table name to {child row key, encoded old values} as read
    * from OSI. An entry is never refreshed once it is stored.
    */
   private Hashtable ihChildKeyMap;

   private String isProcessTable = "";
   /**
    * When this equals "1", getDataSetFieldValue returns the task's sch_note instead of reading any
    * data set.
    */
   private String sTempMapOldValue = "0";

   /**
    * Returns a List of row maps for "Bulk Child Data", whatever psVarDataType is. It returns null
    * when OSI holds an empty child key. Otherwise it returns the field converted to psVarDataType,
    * taken from the recorded old values when psOldValue is "1".
    */
   private Object getChildTableFieldValue(String psChildTableName,
         String psFieldName, String psVarDataType, String psOldValue)
         throws Exception {

      Object value = null;
      
      // This event is triggered for bulk child table events
      if(psFieldName.equalsIgnoreCase("Bulk Child Data")) {
         // sch_note must wrap a comma-separated key list in one character at each end, e.g.
         // "[11,12]" gives "11,12". A note shorter than two characters makes substring throw.
         String sch_note = getDataObject().getString("sch_note");
         // Strip the enclosing characters before the keys are processed
         String childformKeys = sch_note.substring(1, sch_note.length() - 1);
         List<Map<String, Object>> childFormData = getChildFormDataFromChildPrimaryKey(psChildTableName, childformKeys);
         return childFormData;
      }
      // Check if we already have meta data info about this child table
      // If not, go out and get it
      if (ihChildKeyMap == null) {
         ihChildKeyMap = new Hashtable();
      }
      String[] childInfo = (String[]) (String[]) ihChildKeyMap
            .get(psChildTableName);
      // Only the first lookup per table name queries OSI. Later calls reuse the cached pair even
      // if the OSI row has changed since.
      if (childInfo == null) {
         childInfo = getChildTableInfoFromOSI(psChildTableName);
         ihChildKeyMap.put(psChildTableName, childInfo);
      }
      // An empty child key means no child row applies, so null is returned.
      if (childInfo[0].length() > 0) {
         String sQuery = "select " + psFieldName + " from " + psChildTableName
               + " where " + psChildTableName + "_KEY = "
               + childInfo[0];
         tcDataSet moProcessDS = new tcDataSet();
         moProcessDS.setQuery(getDataBase(), sQuery);
         moProcessDS.executeQuery();
         moProcessDS.goToRow(0);
         // "1" takes the value from the encoded old-value string, not from the current child row.
         if (psOldValue.equals("1")) {
            String oldValue = getColumnValue(childInfo[1], psFieldName);
            value = convertToType(psVarDataType, oldValue);
         } else {
            value = convertToType(moProcessDS, psFieldName, psVarDataType);
         }
      }
      return value;
   }

   /**
    * Returns one map per child row that belongs to the current orc_key and whose key is in the
    * list. Values are read as strings and keyed by field name. Fields are in sdc_name order.
    */
   private List<Map<String, Object>> getChildFormDataFromChildPrimaryKey(String psChildTableName, String keys)
           throws tcDataAccessException, tcDataSetException {
       List<Map<String, Object>> childData = new ArrayList<Map<String,Object>>();
   	List<String> columnNames = new ArrayList<String>();
   	String udColumnList = new String();
   	PreparedStatementUtil pstmt = new PreparedStatementUtil();

   	// Get the parent form SDK key and its active version
	String parentSdkQuery = "select sdk.sdk_key, sdk.sdk_active_version from orc orc, tos tos, sdk sdk " +
              "where orc.tos_key=tos.tos_key and tos.sdk_key=sdk.sdk_key and orc.orc_key = ?";
	pstmt.setStatement(getDataBase(), parentSdkQuery);
	pstmt.setString(1, getDataObject().getString("orc_key"));
	pstmt.execute();
	tcDataSet moParentSdkInfoDataSet = pstmt.getDataSet();
	String parentSdkKey = moParentSdkInfoDataSet.getString("sdk_key");
	String parentSdkVersion = moParentSdkInfoDataSet.getString("sdk_active_version");

	// Get the Child Table SDK key
	pstmt = new PreparedStatementUtil();
	String childSdkQuery = "select sdk.sdk_key from sdk where sdk_name = ?";
	pstmt.setStatement(getDataBase(), childSdkQuery);
	pstmt.setString(1, psChildTableName);
	pstmt.execute();
	tcDataSet childSdkInfoDataSet = pstmt.getDataSet();
	String childSdkKey = childSdkInfoDataSet.getString("sdk_key");

	// Create a prepared statement to retrieve the list of form fields
	pstmt = new PreparedStatementUtil();
	// Takes the fields of the child form version that sdh links to the parent's active version,
	// plus any field with sdc_default = 0.
	String childFieldsQuery = "select sdc_name from sdc sdc, sdk sdk " +
              "where sdk.sdk_key=sdc.sdk_key and sdk.sdk_name = ? " +
              "and (sdc_version=(select sdh.sdh_child_version from sdh sdh " +
              "where sdh.sdh_parent_key=? and sdh.sdh_child_key=? and sdh.sdh_parent_version=?) " +
              "or sdc_default = 0) order by sdc_name";
	pstmt.setStatement(getDataBase(), childFieldsQuery);
	pstmt.setString(1, psChildTableName);
	pstmt.setString(2, parentSdkKey);
	pstmt.setString(3, childSdkKey);
	pstmt.setString(4, parentSdkVersion);
	pstmt.execute();
	tcDataSet sdcInfo = pstmt.getDataSet();

	// Build a list of valid column names for the query
	for (int i = 0; i < sdcInfo.getRowCount(); i++) {
		sdcInfo.goToRow(i);
		String columnName = sdcInfo.getString("sdc_name");
		columnNames.add(columnName);
		udColumnList = udColumnList + ", " + columnName;
	}
	// Drops the leading ", ", e.g. ", A, B" becomes "A, B". If no fields are found, the list is
	// empty and substring(2) throws.
	udColumnList = udColumnList.substring(2);

	pstmt = new PreparedStatementUtil();
	// Pieces are bound exactly as split, so "11, 12" binds " 12" with its space.
	String[] childFormKeys = keys.split(",");
	
	// create the query which gets the data from the child form
	String query = "select " + udColumnList + " from " + psChildTableName
			+ " where orc_key=? and " + APIUtils.getParametrizedQuery(childFormKeys.length, psChildTableName + "_KEY");
	pstmt.setStatement(getDataBase(), query);

	// set the orc key as the first parameter.
	pstmt.setString(1, getDataObject().getString("orc_key"));

	for (int i = 0; i < childFormKeys.length; i++) {
		// Index 1 holds orc_key, so the keys start at index 2 in list order. The generated
		// condition is expected to have one placeholder per key.
		pstmt.setString(i + 2, childFormKeys[i]);
	}
	pstmt.execute();
	tcDataSet childFormData = pstmt.getDataSet();

	// Iterate through the results and build the list of maps
	for (int i = 0; i < childFormData.getRowCount(); i++) {
		childFormData.goToRow(i);
		Map<String, Object> map = new HashMap<String, Object>();
		for (String column : columnNames) {
			map.put(column, childFormData.getString(column));
		}
		childData.add(map);
	}
	return childData;
}

   /**
    * data has the form "name||value|||name||value|||". For "A||1|||B||2|||", column B matches
    * "|||B||" at 4, so the value runs from 10 to the next "|||" at 11 and gives "2". The result is
    * null for empty data, for a missing column, or when the value has no closing "|||". Matching
    * is case-sensitive, and a value containing "|||" is cut short.
    */
   private String getColumnValue(String data, String columnName) {
	   
          String columnValueSeparator = "||";
          String columnValuePairSeparator = "|||";
	   if (data.length() == 0) {
		      return null;
		    } 
		    String key = columnName + columnValueSeparator;
		    int startOfKey = 0;
		    // Only the first pair can omit the leading "|||", so a column that is not first is
		    // searched with the separator in front.
		    if (!data.startsWith(key)) {
		      key = columnValuePairSeparator + key;
		      startOfKey = data.indexOf(key);
		    } 
		    if (startOfKey == -1) {
		      return null;
		    } 
		    int startOfValue = startOfKey + key.length();
		    int endOfValue = data.indexOf(columnValuePairSeparator, startOfValue);
		    if (endOfValue == -1) {
		      return null;
		    } 
		    return data.substring(startOfValue, endOfValue);
   }
   
   /**
    * Reads the first OSI row for the current orc, sch and mil keys and returns
    * {OSI_CHILD_TABLE_KEY, OSI_CHILD_OLD_VALUE}.
    */
   private String[] getChildTableInfoFromOSI(String psChildTableName)
         throws Exception {
      String sQuery = "select OSI_CHILD_TABLE_KEY, OSI_CHILD_OLD_VALUE from osi where orc_key = "
            + getDataObject().getString("orc_key")
            + " and sch_key = "
            + getDataObject().getString("sch_key")
            + " and mil_key = " + getDataObject().getString("mil_key");
      tcDataSet moProcessDS = new tcDataSet();
      moProcessDS.setQuery(getDataBase(), sQuery);
      moProcessDS.executeQuery();
      moProcessDS.goToRow(0);
      String[] results = new String[2];
      results[0] = moProcessDS.getString("OSI_CHILD_TABLE_KEY");
      results[1] = moProcessDS.getString("OSI_CHILD_OLD_VALUE");
      return results;
   }

   /**
    * Converts a text value by type name. Bad or null numeric text throws NumberFormatException.
    * "Character" keeps only the first character and throws on an empty string. A null value for
    * "String" stays null. Any unlisted type is logged and raised as INTERNAL_ERROR.
    */
   private Object convertToType(String type, String value) throws Exception {
      Object result = null;
      if (type.equals("String")) {
         result = value;
      } else if (type.equals("Integer")) {
         result = new Integer(value);
      } else if (type.equals("Byte")) {
         result = new Byte(value);
      } else if (type.equals("Short")) {
         result = new Short(value);
      } else if (type.equals("Float")) {
         result = new Float(value);
      } else if (type.equals("Double")) {
         result = new Double(value);
      } else if (type.equals("Long")) {
         result = new Long(value);
      } else if (type.equals("Date")) {
         // Parsed with the database's date format, then carried over as millis into java.sql.Date.
         java.util.Date d = tcDateFormatter.unformat(value, getDataBase());
         result = new java.sql.Date(d.getTime());
      } else if (type.equals("Boolean")) {
         result = new Boolean(getbooleanFromString(value));
      } else if (type.equals("Character")) {
         result = new Character(value.charAt(0));
      } else {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/convertToType", "Unrecognized type: "+type));
         
         throw new tcAdapterTaskException(isAdpName, "", "INTERNAL_ERROR",
              "Unrecognized type: "+type, "");
      }
      return result;
   }

   /**
    * Reads the column at the data set's current row and picks the conversion by the data set's own
    * type code. psVarDataType is compared case-sensitively and only narrows byte-array, long and
    * string columns.
    */
   private Object convertToType(tcDataSet poDataSet,
         String psFieldName, String psVarDataType) throws Exception {
      
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/convertToType"));
      
      int nVariant = poDataSet.getDataType(psFieldName);
      
      logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/convertToType",
              "Variant Type for " + psFieldName + " = " + nVariant, ""));
      // nVariant is the data set's numeric column type code
      switch (nVariant) {
      
     	                   case 1 : // boolean
                     		   {
                     			  logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/convertToType",
                                           "Value of boolean field poDataSet.getBoolean = "
                                                 + new Boolean(poDataSet
                                                       .getBoolean(psFieldName)), ""));
                     		   boolean b =poDataSet.getBoolean(psFieldName);
                                    return b ? Boolean.TRUE : Boolean.FALSE;
                     		   }

                  case 2 : // byte
                                    return new Byte(poDataSet.getByte(psFieldName));

                  case 3 : // byte array
                              byte[] aByteArray = (byte[]) poDataSet
                                    .getByteArray(psFieldName);
                              if (psVarDataType.equals("Byte")) {
                                 // An empty array gives null when Byte is wanted. Otherwise only
                                 // the first byte is kept.
                                 if (aByteArray.length == 0)
                                    return null;
                                 else
                                    return new Byte(aByteArray[0]);
                              } else
                                 return aByteArray;

                  case 4 : // date
                                    return poDataSet.getDate(psFieldName);

                  case 5 : // double
                                    return new Double(poDataSet
                                          .getDouble(psFieldName));

                  case 6 : // float
                                    return new Float(poDataSet
                                          .getFloat(psFieldName));

                  case 7 : // integer
                                    return new Integer(poDataSet
                                          .getInt(psFieldName));

                  case 8 : // long
                                 Long lTmp = new Long(poDataSet
                                       .getLong(psFieldName));
                                 // Narrowing truncates silently, e.g. 70000 as Short gives 4464.
                                 if (psVarDataType.equals("Integer"))
                                    return new Integer(lTmp.intValue());
                                 else if (psVarDataType.equals("Short"))
                                    return new Short(lTmp.shortValue());
                                 else if (psVarDataType.equals("String"))
                                    return lTmp.toString();
                                 else
                                    return lTmp;

                  case 9 : // short
                                    return new Short(poDataSet
                                          .getShort(psFieldName));

                  case 10 : // string
                              String sTmp = new String(poDataSet
                                    .getString(psFieldName));
                              // An empty string comes back as "" even when Character or Boolean is
                              // wanted, so charAt(0) is never reached on it.
                              if (sTmp.length() == 0)
                                 return "";
                              else if (psVarDataType.equals("Character"))
                                 return new Character(sTmp.charAt(0));
                              else if (psVarDataType.equals("Boolean"))
                                 return (Boolean)getBooleanFromString(sTmp);
                              else
                                 return sTmp;

                  // Type 11 is read as epoch millis into java.sql.Date.
                  case 11 :
                                 return new Date(poDataSet.getLong(psFieldName));

                  case 12 :
                                    return poDataSet.getDate(psFieldName);

                  default :
                     logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                             "Unknown variant type: " + nVariant + " for field " + psFieldName));
                     
                     throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
                          "Unknown variant type: " + nVariant + " for field "
                                + psFieldName, "");
               }
   }

   /**
    * Uses poDataSet at its current row, or loads the process-table row for orc_key when poDataSet
    * is null. Returns null when there are no rows. Any Exception raised inside is logged and
    * replaced by an ADAPTER_ERROR that carries only the field and table names.
    */
   private Object getDataSetFieldValue(tcDataSet poDataSet, String psFieldName,
         String psMapSourceDataType) throws Exception, tcAdapterTaskException {

      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/getDataSetFieldValue"));
      logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
              "psFieldName",
              psFieldName));
      logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
              "psMapSourceDataType",
              psMapSourceDataType));
      tcDataSet moProcessDS;
      try {
    	
         // In this mode psFieldName is only used to look up the field's type. The returned value
         // is the note itself, decrypted when the field is a PasswordField or has sdc_encrypted =
         // 1.
         if (sTempMapOldValue.equals("1")) {
            String sch_key=getDataObject().getString("sch_key");
            
            tcDataSet qds0=new tcDataSet();
            qds0.setQuery(ioDataBase,"select orc_key from sch, osi where osi.sch_key=sch.sch_key and sch.sch_key = "+sch_key);
            qds0.executeQuery();
            String orc_key=qds0.getString("orc_key");
            
            PreparedStatementUtil fieldInfoStmt = new PreparedStatementUtil();
            fieldInfoStmt.setStatement(ioDataBase,
            		"select sdc_field_type, sdc_encrypted "+
            		" from sdc sdc,tos tos,orc orc,sdk sdk "+
            		" where tos.tos_key=orc.tos_key and orc.orc_key=?"+
            		" and sdk.sdk_key = sdc.sdk_key and sdk.sdk_active_version=sdc.sdc_version "+
            		" and tos.sdk_key=sdc.sdk_key and sdc.sdc_field_type!=' ' and sdc.sdc_name=?");
            fieldInfoStmt.setString(1, orc_key);
            fieldInfoStmt.setString(2, psFieldName);
            fieldInfoStmt.execute();
            tcDataSet qds1 = fieldInfoStmt.getDataSet();
            if (qds1.getString("sdc_field_type").equalsIgnoreCase("PasswordField")||(qds1.getLong("sdc_encrypted")==1)){
            	return tcCryptoUtil.decrypt((String)getDataObject().getString("sch_note"), "DBSecretKey");
            }
            return getDataObject().getString("sch_note");
         }
         // The query result is positioned at row 0 so the reads below see the first record.
         if (poDataSet == null) {
             logger.debug("tcAdpEvent/getDataSetFieldValue poDataSet is null");
        	 String sQuery = "select * from " + isProcessTable + " where orc_key = "
               + getDataObject().getString("orc_key");
        	 moProcessDS = new tcDataSet();
         moProcessDS.setQuery(getDataBase(), sQuery);
         moProcessDS.executeQuery();
         moProcessDS.goToRow(0);
         } else {
        	 moProcessDS = poDataSet;
         }
         java.sql.Date date;
         if (moProcessDS.getRowCount() > 0) {
        	 int mnVariant = moProcessDS.getDataType(psFieldName);
               logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                      "Variant Type for " + psFieldName + " = " + mnVariant, ""));
               // mnVariant is the data set's numeric column type code
               switch (mnVariant) {
                  case 1 : // boolean
                  {
						logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
								"Value of boolean field moProcessDS.getBoolean = "
								+ new Boolean(moProcessDS
										.getBoolean(psFieldName)), ""));
						boolean b =moProcessDS.getBoolean(psFieldName);
						return new Boolean(b);
					}

                  case 2 : // byte
                     return new Byte(moProcessDS.getByte(psFieldName));

                  case 3 : // byte array
                     byte[] aByteArray = (byte[]) moProcessDS
                           .getByteArray(psFieldName);
                     if (psMapSourceDataType.equalsIgnoreCase("Byte")) {
                        if (aByteArray.length == 0)
                           return null;
                        else
                           return new Byte(aByteArray[0]);
                     } else
                        return (Object) aByteArray;

                  case 4 : // date
                     // A null date returns null before the target type is checked. "String"
                     // matches case-insensitively, but "Date", "Object" and "Long" must match
                     // exactly, and any other type throws.
                     if(moProcessDS.isNull(psFieldName)) return null;
                     if (psMapSourceDataType.equalsIgnoreCase("String"))
                    	 return moProcessDS.getDate(psFieldName).toString();
                     if(psMapSourceDataType.equals("Date") || psMapSourceDataType.equals("Object")){
                    	 return moProcessDS.getDate(psFieldName);
                     }else if(psMapSourceDataType.equals("Long")){
	            		 return new Long(moProcessDS.getLong(psFieldName));
	            	 }else{
	            		 logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getDataSetFieldValue",
	                    		 "Could not convert date value to the given " + psMapSourceDataType + " type"));
	                    	throw new tcAdapterTaskException(isAdpName, "",
	                          "DATA_ERROR", "Could not convert date value to the given "
	                                + psMapSourceDataType + " type", "");
	            	 }
                     

                  case 5 : // double
                     return new Double(moProcessDS.getDouble(psFieldName));

                  case 6 : // float
                     return new Float(moProcessDS.getFloat(psFieldName));

                  case 7 : // integer
                     return new Integer(moProcessDS.getInt(psFieldName));

                  case 8 : // long
                     Long lTmp = new Long(moProcessDS.getLong(psFieldName));
                     // "Integer" and "int" must match exactly. The same silent truncation applies
                     // as in convertToType.
                     if (psMapSourceDataType.equals("Integer")
                           || psMapSourceDataType.equals("int"))
                        return new Integer(lTmp.intValue());
                     else if (psMapSourceDataType.equalsIgnoreCase("Short"))
                        return new Short(lTmp.shortValue());
                     else if (psMapSourceDataType.equalsIgnoreCase("String"))
                        return lTmp.toString();
                     else
                        return (Object) lTmp;

                  case 9 : // short
                     return new Short(moProcessDS.getShort(psFieldName));

                  case 10 : // string
                     String sTmp = new String(moProcessDS.getString(psFieldName));
                     // As in convertToType, an empty string is returned as "" before any Character
                     // or Boolean conversion.
                     if (sTmp.length() == 0)
                        return "";
                     else if (psMapSourceDataType.equals("Character")
                           || psMapSourceDataType.equals("char"))
                        return new Character(sTmp.charAt(0));
                     else if (psMapSourceDataType.equalsIgnoreCase("Boolean"))
                    	 return (Object)getBooleanFromString(sTmp);
                     else
                        return (Object) sTmp;

                  case 11 :
                     return new Date(moProcessDS.getLong(psFieldName));

                  case 12 :
                  	DEBUG("case TIMESTAMP");
                     // A null timestamp returns null. Any target type other than String gets the
                     // Date from getDate.
                     if(moProcessDS.isNull(psFieldName)) return null;
                     if (psMapSourceDataType.equalsIgnoreCase("String")){
                        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                                "case TIMESTAMP...1", ""));
                    	 return moProcessDS.getDate(psFieldName).toString();
                     }
                     logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                                "case TIMESTAMP...2", ""));
                     date = moProcessDS.getDate(psFieldName);
                     return date;

                  default :
                     logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                             "Unknown variant type: " + mnVariant + " for field " + psFieldName));
                     
                     throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
                           "Unknown variant type: " + mnVariant + " for field "
                                 + psFieldName, "");
               }
            } else
               return null;
      } catch (Exception e) {
    		
     logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                 "Adapter Execution Error: could not get value for "
               + psFieldName + ", Table = " + isProcessTable));
    	  logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                e.getMessage()), e);
         throw new tcAdapterTaskException(isAdpName, "", "ADAPTER_ERROR",
               "Adapter Execution Error: could not get value for "
                     + psFieldName + ", Table = " + isProcessTable, "");
      }
   }

}
