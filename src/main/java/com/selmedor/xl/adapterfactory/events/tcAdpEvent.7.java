package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.sql.Date;
import java.util.HashMap;
import java.util.Vector;
import oracle.iam.platform.utils.crypto.CryptoUtil;

/**
 * Base for adapter events; holds the adapter name, its return value as a string and as an object,
 * and the form table names used when writing that value back.
 */
public abstract class tcAdpEvent extends tcBaseEvent {

	private static Logger logger = Logger.getLogger("Xellerate.Adapters");
    public String isAdpName = "";
    private String sAdpRetVal = "";
    private String isProcessTable = "";
    private String isObjectTable  = "";
    private Object sAdpRetValUpg;

    /**
     * Field name to value, collected only for user and group data objects instead of being written
     * to the database.
     */
    private HashMap<String, Object> adapterRuntimeFieldValueMap = new HashMap<String, Object>();

    /**
     * Updates every row of the process form table that carries this data object's orc_key; no
     * matching row means nothing is written and no error is raised.
     */
    private void updateProcessFormFieldValue(String psFieldName, String psFieldValue)
                throws Exception, tcAdapterTaskException {

        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateProcessFormFieldValue"));
        String sFieldValue = psFieldValue;
        try {
            String sQuery = "select * from " + isProcessTable +
                             " where orc_key = " + getDataObject().getString("orc_key");

            tcDataSet moProcessDS = new tcDataSet();
            moProcessDS.setQuery(getDataBase(), sQuery);
            moProcessDS.executeQuery();

            for (int i =0; i<moProcessDS.getRowCount(); i++) {
                moProcessDS.goToRow(i);

                // The row key column is the table name in lower case plus "_key", so a table UD_X
                // gives ud_x_key.
                String sKeyName = isProcessTable.toLowerCase() + "_key";
                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateProcessFormFieldValue", "FieldName",psFieldName));
                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateProcessFormFieldValue", "Field Value",sFieldValue));
                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateProcessFormFieldValue", "Key Name",sKeyName));

                Vector vKeys = new Vector();
                vKeys.addElement("orc_key");
                vKeys.addElement(sKeyName);
                updateDataSetValuePost(moProcessDS, isProcessTable, vKeys, psFieldName, sFieldValue);

                logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateProcessFormFieldValue"));
            }

            logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateProcessFormFieldValue"));

        }
        catch(Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateProcessFormFieldValue", "Adapter error encountered while updating " + psFieldName));
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateProcessFormFieldValue", e.getMessage()), e);
            throw (new tcAdapterTaskException(isAdpName, "",e.getMessage(),("Adapter error encountered while updating " + psFieldName),""));
        }
    }

    /**
     * Requires the data object to be a tcScheduleItem; any other type fails the cast and is
     * wrapped. Only the first row returned for the obi_key is updated.
     */
    private void updateObjectFormFieldValue(String psFieldName, String psFieldValue)
                throws Exception, tcAdapterTaskException {

        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateObjectFormFieldValue"));
        String sFieldValue = psFieldValue;
        try {
            String sQuery = "select * from " + isObjectTable +
                            " where obi_key = " + ((tcScheduleItem)getDataObject()).getObiKey();
            tcDataSet moObjectDS = new tcDataSet();
            moObjectDS.setQuery(getDataBase(), sQuery);
            moObjectDS.executeQuery();
            moObjectDS.goToRow(0);

            String sKeyName = isObjectTable.toLowerCase() + "_key";
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateObjectFormFieldValue", "FieldName",psFieldName));
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateObjectFormFieldValue", "Field Value",sFieldValue));
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateObjectFormFieldValue", "Key Name",sKeyName));

            Vector vKeys = new Vector();
            vKeys.addElement("obi_key");
            vKeys.addElement(sKeyName);
            updateDataSetValuePost(moObjectDS, isObjectTable, vKeys, psFieldName, sFieldValue);

            logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateObjectFormFieldValue"));

        }
        catch(Exception e)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateObjectFormFieldValue", "Adapter error encountered while updating " + psFieldName));
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateObjectFormFieldValue", e.getMessage()), e);
            throw (new tcAdapterTaskException(isAdpName, "",e.getMessage(),("Adapter error encountered while updating " + psFieldName),""));
        }
    }

    /**
     * Compares the output column's getX value with its getCurrentX value for the column's type
     * code. Types 11 and 12 compare as longs; type 3 and unlisted codes always report no change.
     */
    public boolean isManualChange()
    throws Exception, tcAdapterTaskException {

        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/isManualChange"));

        boolean bChanged = false;
        String sFieldName = getOutColumn();

        try {
            int nVariant = getDataObject().getDataType(sFieldName);

            switch (nVariant) {

              case 1       : if (getDataObject().getBoolean(sFieldName) !=
                                                   getDataObject().getCurrentBoolean(sFieldName)) {bChanged = true;}
                                                break;
              case 2       : if (getDataObject().getByte(sFieldName) !=
                                                   getDataObject().getCurrentByte(sFieldName)) {bChanged = true;}
                                                break;
              case 4       : if (getDataObject().getDate(sFieldName) !=
                                                   getDataObject().getCurrentDate(sFieldName)) {bChanged = true;}
                                                break;
              case 5       : if (getDataObject().getDouble(sFieldName) !=
                                                   getDataObject().getCurrentDouble(sFieldName)) {bChanged = true;}
                                                break;
              case 6       : if (getDataObject().getFloat(sFieldName) !=
                                                   getDataObject().getCurrentFloat(sFieldName)) {bChanged = true;}
                                                break;
              case 7       : if (getDataObject().getInt(sFieldName) !=
                                                   getDataObject().getCurrentInt(sFieldName)) {bChanged = true;}
                                                break;
              case 8       : if (getDataObject().getLong(sFieldName) !=
                                                   getDataObject().getCurrentLong(sFieldName)) {bChanged = true;}
                                                break;
              case 9       : if (getDataObject().getShort(sFieldName) !=
                                                   getDataObject().getCurrentShort(sFieldName)) {bChanged = true;}
                                                break;
              // A null string here throws, and the handler below wraps it.
              case 10      : if (!getDataObject().getString(sFieldName).equals(
                                                   getDataObject().getCurrentString(sFieldName))) {bChanged = true;}
                                                break;
              case 11      : if (getDataObject().getLong(sFieldName) !=
                                                   getDataObject().getCurrentLong(sFieldName)) {bChanged = true;}
                                                break;
              case 12      : if (getDataObject().getLong(sFieldName) !=
                                                   getDataObject().getCurrentLong(sFieldName)) {bChanged = true;}
                                                break;
            }
        }
        catch(Exception e)
        {
          logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/isManualChange", "Adapter error encountered while getting value for " + sFieldName));
          logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/isManualChange", e.getMessage()), e);
          throw (new tcAdapterTaskException(isAdpName, "",e.getMessage(),("Adapter error encountered while getting value for " + sFieldName),""));
        }
        if (bChanged) {
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/isManualChange", "Output field was manually changed.",""));
        }

        logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/isManualChange"));

        return bChanged;
    }


    /**
     * Maps the field's type code to a boxed value, converted to the adapter variable type named by
     * psVarDataType. A null psVarDataType fails at equals for types 8 and 10 and is wrapped.
     */
    private Object getDataObjFieldValue(String psFieldName, String psVarDataType)
                throws
                Exception,
                tcAdapterTaskException {
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getDataObjFieldValue"));
        try {
            int nVariant = getDataObject().getDataType(psFieldName);
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataObjFieldValue", "field", psFieldName));
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataObjFieldValue", "field data type", psVarDataType));
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataObjFieldValue", "variant", "" + nVariant));
            switch (nVariant) {
                case 1:{return new Boolean(getDataObject().
                            getBoolean(psFieldName));
                }
                case 2:{return new Byte(getDataObject().
                            getByte(psFieldName));
                }
                // Type 3 and any unlisted type code yield null, not an error.
                case 3:{
                                                return null;
                
                }
                case 4:{return getDataObject().
                            getDate(psFieldName);
                }
                case 5:{return new Double(getDataObject().
                            getDouble(psFieldName));
                }
                case 6:{return new Float(getDataObject().
                            getFloat(psFieldName));
                }
                case 7:{return new Integer(getDataObject().
                            getInt(psFieldName));
                }
                // Narrowing uses intValue/shortValue, which truncate without a range check:
                // 4294967297L becomes the Integer 1. Any target type other than Integer, Short or
                // String gets the Long.
                case 8:{Long lTmp = new Long(getDataObject().
                                getLong(psFieldName));
                            if (psVarDataType.equals("Integer")) {
                                return new Integer(lTmp.intValue());
                            }
                            else {
                                if (psVarDataType.equals("Short")) {
                                    return new Short(lTmp.shortValue());
                                }
                                else {
                                    if (psVarDataType.equals("String")) {
                                        return (lTmp.toString());
                                    }
                                    else {
                                        return lTmp;
                                    }
                                }
                            }
                }
                case 9:{return new Short(getDataObject().
                            getShort(psFieldName));
                }
                // The string is trimmed before any conversion. "Database" parses it as a Long, so
                // " 42 " gives 42, while non-numeric text throws and is wrapped. "Character" takes
                // the first character, or a space if the string is empty.
                case 10:{
                                            String sTmp = getDataObject().
                                                        getString(psFieldName).trim();
                                            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataObjFieldValue", "variant type = 10 (String), DataType = " + psVarDataType +", String value = " + sTmp,""));
                                            if (psVarDataType.equals("Boolean")) {
                                                Boolean b = getBooleanFromString(sTmp);
                                                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataObjFieldValue", "Returning Boolean value",b.toString()));
                                                return b;
                                            }
                                            else {
                                                if (psVarDataType.equals("Character")) {
                                                    if (sTmp.length() == 0) {
                                                        return new Character(' ');
                                                    }
                                                    else {
                                                        return new Character(sTmp.charAt(0));
                                                    }
                                                }
                                                else {
                                                    if (psVarDataType.equals("Database")) {
                                                        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataObjFieldValue", "Parsing " + sTmp + " to Long",""));
                                                        return new Long(sTmp);
                                                    }
                                                    else {
                                                        return sTmp;
                                                    }
                                                }
                                            }
                }
                // Type 11 is read as a time value and carried into a java.sql.Date through its
                // millisecond count.
                case 11:{
                            return new Date(
                                    getDataObject()
                                        .getTime(psFieldName)
                                        .getTime());
                
                }
                case 12:{
                                Date
                                        date =
                                        getDataObject().getDate(psFieldName);
                                return date;
                }
            }

        } catch (Exception e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getDataObjFieldValue", "Adapter Execution Error:: getDataObjFieldValue: error getting value for " + psFieldName));
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getDataObjFieldValue", e.getMessage()), e);
            throw (new tcAdapterTaskException(isAdpName, "",e.getMessage(),
                            ("Adapter Execution Error:: getDataObjFieldValue: error getting value for " +
                             psFieldName),""));
        }
        logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getDataObjFieldValue"));
        return null;
    }

    /**
     * Stores the adapter's return value into the named field of the current data object, choosing
     * the target by event phase and data object class.
     */
    private void updateDataObjectFieldValue(String psFieldName)
                throws
                Exception,
                tcAdapterTaskException {
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateDataObjectFieldValue"));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateDataObjectFieldValue", "Field Name",psFieldName));
        try {
            Object sFieldValue = sAdpRetValUpg;
            String dataObjectName = getDataObject().getClass().getName();

            // For tcUSR and tcUGP the value is never written to the data object or a table, in
            // either phase; it is only collected in adapterRuntimeFieldValueMap. Other pre-events
            // set it on the data object itself, and other post-events write it through a data set.
            if (getDataObject().isPreEvent()) {
                if ("com.selmedor.xl.dataobj.tcUSR".equals(dataObjectName) ||
                    "com.selmedor.xl.dataobj.tcUGP".equals(dataObjectName)) {
                    populateDataForOrchestration(psFieldName, sFieldValue);
                } else {
                    setDataObjFieldValue(psFieldName);
                }
            } else if (getDataObject().isPostEvent()) {
                if ("com.selmedor.xl.dataobj.tcUSR".equals(dataObjectName) ||
                    "com.selmedor.xl.dataobj.tcUGP".equals(dataObjectName)) {
                    populateDataForOrchestration(psFieldName,sFieldValue);
                } else {
                    tcDataSet moDS = new tcDataSet();
                    tcDataSetData moDSData = getDataObject().extractDataSetData();
                    moDS.setDataSetData(moDSData);

                    // After an insert or update the in-memory data may not match the stored row,
                    // so table and link objects are re-read by key. Any other post-event keeps the
                    // data extracted from the object.
                    if ((getDataObject().isPostEvent()) &&
                            (getDataObject() instanceof tcTableDataObj) &&
                            ((getDataObject().isInserting()) ||
                             (getDataObject().isUpdating()))) {
                        //Object of type tcTableDataObj
                        tcTableDataObj moTableObj =
                                (tcTableDataObj)getDataObject();

                        //Re-execute original query here
                        tcDataSet moqDS = new tcDataSet();
                        moqDS.setQuery(getDataBase(),
                                "SELECT * FROM " +
                                moTableObj.getTableName() + " WHERE " +
                                moTableObj.getKeyName() + "=" +
                                getDataObject().getString(moTableObj.getKeyName()));
                        moqDS.executeQuery();
                        moDS = moqDS;
                    } else if ((getDataObject().isPostEvent()) &&
                            (getDataObject() instanceof tcLinkDataObj) &&
                            ((getDataObject().isInserting()) ||
                             (getDataObject().isUpdating()))) {
                        tcLinkDataObj moLinkObj =
                                (tcLinkDataObj)getDataObject();
                        String[] masKeyNames = moLinkObj.getKeyNames();
                        String[] masKeyValues = moLinkObj.getKeyValues();

                        tcDataSet moqDS = new tcDataSet();
                        // Link objects are keyed by exactly their first two key names and values;
                        // fewer than two raises an index error, which the generic handler below
                        // wraps.
                        moqDS.setQuery(getDataBase(),
                                "SELECT * FROM " +
                                moLinkObj.getTableName() + " WHERE " +
                                masKeyNames[0] + "=" + masKeyValues[0] + " AND " +
                                masKeyNames[1] + "=" + masKeyValues[1]);
                        moqDS.executeQuery();
                        moDS = moqDS;
                    }

                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateDataObjectFieldValue", "Extracted Data Set has " + moDS.getRowCount() + " rows",""));

                    String sDataObject =getDataObject().getClass().getName();

                    // 46 is the character code of '.', so nIdx is the dot before the simple class
                    // name and nIdx + 3 skips that dot and the two-letter prefix;
                    // "com.selmedor.xl.dataobj.tcUSR" gives "USR".
                    int nIdx = sDataObject.lastIndexOf(46);

                    // Table name is the simple class name without its "tc" prefix
                    String sTable =sDataObject.substring(nIdx + 3, sDataObject.length());


                    // UDPROCESS and UDOBJECT are generic classes shared by many form tables, so
                    // the class name cannot give the table; the data object's own table name is
                    // used instead.
                    if ((sTable.equalsIgnoreCase("UDPROCESS")) ||(sTable.equalsIgnoreCase("UDOBJECT"))) {
                        if (getDataObject() instanceof tcLinkDataObj) {
                            tcLinkDataObj moLinkObj = (tcLinkDataObj) getDataObject();
                            sTable = moLinkObj.getTableName();
                        } else if (getDataObject() instanceof tcTableDataObj) {
                            tcTableDataObj moTableObj = (tcTableDataObj) getDataObject();
                            sTable = moTableObj.getTableName();
                        }
                    }
    
                    Vector vKeys = new Vector();
    
                    // SDK data objects supply their own key columns; all others use a single
                    // "<table>_key" column in lower case.
                    if (isSDKDataObject()) {
                        vKeys = getSDKDataObjectKeys();
                    } else {
                        vKeys.addElement(sTable.toLowerCase() + "_key");
                    }
    
                    // Upper-cased only after the key column name has been built in lower case.
                    sTable = sTable.toUpperCase();
    
                    // Writes the string held in sAdpRetVal, while the orchestration branches above
                    // pass the object held in sAdpRetValUpg.
                    updateDataSetValuePost(moDS, sTable, vKeys, psFieldName, sAdpRetVal);
                }
            }

        } catch (tcAdapterTaskException e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateDataObjectFieldValue", e.getMessage()), e);

            throw e;

        } catch (Exception e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateDataObjectFieldValue", "Adapter Execution Error:: updateDataObject: error updating " + psFieldName));
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateDataObjectFieldValue", e.getMessage()), e);

            throw (new tcAdapterTaskException(isAdpName, "",e.getMessage(),
                            ("Adapter Execution Error:: updateDataObject: error updating " + psFieldName),""));
        }
        logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateDataObjectFieldValue"));
    }

    private void populateDataForOrchestration(String psFieldName,Object psFieldValue){

        // The password is stored encrypted. If encryption fails, or the value is null, the field
        // is logged and left out of the map entirely instead of being stored in clear.
        if (psFieldName.equalsIgnoreCase("USR_PASSWORD")){
            try {
                psFieldValue = CryptoUtil
                        .getEncryptedPassword(psFieldValue.toString().toCharArray(),
                                null);
            } catch (Exception e){
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/populateDataForOrchestration", e.getMessage()), e);
                return;
            }
        }

        // A later value for the same field name replaces the earlier one; a null value is stored
        // as null.
        adapterRuntimeFieldValueMap.put(psFieldName, psFieldValue);

    }



}
