package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.ChangeSet;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.dataobj.util.tcDateFormatter;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Vector;

public abstract class tcAdpEvent extends tcBaseEvent
{

    // Resolves an adapter variable into its value according to its run-time mapping.
    public Object getRunTimeValue(int pnAdvKey, String psVarName)
        throws Exception, tcAdapterTaskException
    {
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getRunTimeValue"));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "adv_key", "" + pnAdvKey));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "variable", psVarName));
        // Each slot read below is cast to String and trimmed, so slots 1 to 9 must all hold
        // non-null Strings. Slot 0 is not read here.
        Vector voVariableAttributes = getRunTimeVariableMappings(psVarName);
        if(voVariableAttributes == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeValue", (new StringBuilder()).append("Run time value could not be retrieved for : ").append(psVarName).toString()));
            throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR", (new StringBuilder()).append("Run time value could not be retrieved for : ").append(psVarName).toString(), "");
        }
        String sMapTo = ((String)voVariableAttributes.elementAt(VAR_MAPTO_IDX)).trim();
        String msVarName = psVarName;
        String sMapQualifier = ((String)voVariableAttributes.elementAt(VAR_MAPQUALIFIER_IDX)).trim();
        String sMapValue = ((String)voVariableAttributes.elementAt(VAR_MAPVALUE_IDX)).trim();
        String sSvrKey = ((String)voVariableAttributes.elementAt(VAR_SVRKEY_IDX)).trim();
        String sVarDataType = ((String)voVariableAttributes.elementAt(VAR_TYPE_IDX)).trim();
        String sSvdKey = ((String)voVariableAttributes.elementAt(VAR_SVDKEY_IDX)).trim();
        String sSpdKey = ((String)voVariableAttributes.elementAt(VAR_SPDKEY_IDX)).trim();
        String sMapOldValue = ((String)voVariableAttributes.elementAt(VAR_MAP_OLD_VALUE_IDX)).trim();
        String sMapChildTableName = ((String)voVariableAttributes.elementAt(VAR_MAP_CHILD_TABLE_NAME_IDX)).trim();
        // This call's old-value flag is kept on the instance, and the Bulk Changes branch reads it
        // from there.
        sTempMapOldValue = sMapOldValue;
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "Variable Name", psVarName));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "MapTo", sMapTo));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapQualifier", sMapQualifier));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapValue", sMapValue));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sVarDataType", sVarDataType));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapOldValue", sMapOldValue));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapChildTableName", sMapChildTableName));
        // Literal values are parsed from the map value by the qualifier name. A malformed number
        // throws NumberFormatException, and a Character literal with an empty value fails at
        // charAt(0).
        if(sMapTo.equals("Literal"))
            if(sMapQualifier.equals("String"))
                return sMapValue;
            else
            if(sMapQualifier.equals("Integer"))
                return new Integer(sMapValue);
            else
            if(sMapQualifier.equals("Byte"))
                return new Byte(sMapValue);
            else
            if(sMapQualifier.equals("Short"))
                return new Short(sMapValue);
            else
            if(sMapQualifier.equals("Float"))
                return new Float(sMapValue);
            else
            if(sMapQualifier.equals("Double"))
                return new Double(sMapValue);
            else
            if(sMapQualifier.equals("Long"))
                return new Long(sMapValue);
            else
            if(sMapQualifier.equals("Date"))
            {
                // The date text is parsed through tcDateFormatter with this event's database, then
                // narrowed to java.sql.Date with the same millisecond value.
                java.util.Date oDate = tcDateFormatter.unformat(sMapValue, getDataBase());
                return new Date(oDate.getTime());
            } else
            if(sMapQualifier.equals("Boolean"))
                return new Boolean(getbooleanFromString(sMapValue));
            else
            if(sMapQualifier.equals("Character"))
                return new Character(sMapValue.charAt(0));
            else
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeValue", (new StringBuilder()).append("Unrecognized literal type: ").append(sMapQualifier).toString()));
                throw new tcAdapterTaskException(isAdpName, "", "INTERNAL_ERROR", (new StringBuilder()).append("Unrecognized literal type: ").append(sMapQualifier).toString(), "");
            }
        if(sMapTo.equals("Entity Field"))
        {
            String dataObjectName = getDataObject().getClass().getName();
            // A tcUSR data object is resolved from the map passed to setHandlerEntityData, not
            // from the data object's own fields. That map starts null, so it must be set before
            // this branch runs.
            if("com.selmedor.xl.dataobj.tcUSR".equals(dataObjectName))
                return getFieldValueFromOrchestration(sMapValue, sVarDataType);
            else
                return getDataObjFieldValue(sMapValue, sVarDataType);
        }
        if(sMapTo.equals("Process Data"))
        {
            if(sMapQualifier.equals("Bulk Changes"))
            {
                // Bulk Changes: finds orc_key through sch_key, loads that row of the process
                // table, and rebuilds the ChangeSet from the osi_note XML. goToRow(0) expects the
                // first query to return at least one row.
                String sch_key = getDataObject().getString("sch_key");
                tcDataSet processDs = new tcDataSet();
                processDs.setQuery(ioDataBase, (new StringBuilder()).append("select orc_key from sch, osi where osi.sch_key=sch.sch_key and sch.sch_key = ").append(sch_key).toString());
                processDs.executeQuery();
                processDs.goToRow(0);
                String orc_key = processDs.getString("orc_key");
                tcDataSet udDs = new tcDataSet();
                udDs.setQuery(ioDataBase, (new StringBuilder()).append("select * from ").append(isProcessTable).append(" where orc_key = ").append(orc_key).toString());
                udDs.executeQuery();
                String bulkChangesXml = getDataObject().getString("osi_note");
                ChangeSet changeSet = new ChangeSet(bulkChangesXml);
                changeSet.reinitNewValues(udDs);
                // Only "1" selects the old values. Any other flag, including the "0" default,
                // returns the new values.
                if(sTempMapOldValue.equals("1"))
                    return changeSet.getOldValues();
                else
                    return changeSet.getNewValues();
            }
            Object oRet = null;
            // A non-empty child table name reads from that child table and passes on the old-value
            // flag. Otherwise the field comes from the process data set.
            if(sMapChildTableName.length() != 0)
                oRet = getChildTableFieldValue(sMapChildTableName, sMapValue, sVarDataType, sMapOldValue);
            else
                oRet = getDataSetFieldValue(null, sMapValue, sVarDataType);
            // For an IT Resource field, null becomes 0L and 0 is returned without verification. A
            // nonzero value must be a Long, and its type is checked against the svd key.
            if(sVarDataType.equals("IT Resource"))
            {
                if(oRet == null)
                    return new Long(0L);
                Long lSvr = (Long)oRet;
                if(lSvr.longValue() == 0L)
                    return lSvr;
                verifyServer(oRet, sSvdKey, msVarName);
            }
            return oRet;
        }
        if(sMapTo.equals("Object Data"))
            return getObjectFormFieldValue(sMapValue, sVarDataType);
        if(sMapTo.equals("Adapter References"))
        {
            if(sMapQualifier.equals("Database Reference"))
                return getDataBase();
            if(sMapQualifier.equals("Object Reference"))
                return getDataObject();
            if(sMapQualifier.equals("Event Name"))
                return isEvtName;
            // CURDATE comes from the database server clock, not the JVM clock. An unknown
            // reference qualifier returns null instead of throwing, unlike an unknown literal
            // type.
            if(sMapQualifier.equals("CURDATE"))
                return new java.util.Date(getDataBase().getServerTime());
            else
                return null;
        }
        if(sMapTo.equals("Request Info"))
        {
            logger.debug((new StringBuilder()).append("Request Info mapqualifer =").append(sMapQualifier).append(" mapvalue=").append(sMapValue).append(" DataType =").append(sVarDataType).toString());
            return getRequestInfo(sMapQualifier, sMapValue, sVarDataType);
        }
        if(sMapTo.equals("Requester Info"))
            return getRequesterInfo(sMapQualifier, sMapValue, sVarDataType);
        if(sMapTo.equals("Request Target User"))
            return getRequesterUser(sMapQualifier, sMapValue, sVarDataType);
        if(sMapTo.equals("Request Target Organization"))
            return getRequesterOrganization(sMapQualifier, sMapValue, sVarDataType);
        if(sMapTo.equals("Organization Definition"))
            return getOrganizationInfo(sMapQualifier, sMapValue);
        if(sMapTo.equals("Process Definition"))
            return getProcessInfo(sMapQualifier);
        if(sMapTo.equals("Resource Object Definition"))
            return getResourceObjectInfo(sMapQualifier, sMapValue, sVarDataType);
        if(sMapTo.equals("User Definition"))
            return getUserInfo(sMapQualifier, sMapValue, sVarDataType);
        if(sMapTo.equals("Task Information"))
            return getTaskInfo(sMapQualifier);
        if(sMapTo.equals("IT Resource"))
        {
            long lSvrKey = 0L;
            // Only adapter types T and A take the key from the mapping. Any other type leaves it
            // at 0, which always throws below.
            if(isAdpType.equals("T") || isAdpType.equals("A"))
            {
                // A blank key becomes 0 so that it ends in the "could not be determined" error
                // rather than a NumberFormatException.
                if(sSvrKey == null || sSvrKey.equals(""))
                    sSvrKey = "0";
                lSvrKey = Long.parseLong(sSvrKey);
            }
            if(lSvrKey == 0L)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeValue", "IT Resource could not be determined"));
                throw new tcAdapterTaskException(isAdpName, "", "INTERNAL_ERROR", "IT Resource could not be determined", "Contact System Administrator");
            }
            verifyServer(new Long(lSvrKey), sSvdKey, msVarName);
            return new Long(lSvrKey);
        }
        if(sMapTo.equals("IT Resources"))
        {
            long lSvrKey = 0L;
            // For types T and A the key is read from process data, parsed when the variable is a
            // String and cast to Long otherwise. For other types the map value itself is the key.
            if(isAdpType.equals("T") || isAdpType.equals("A"))
            {
                if(sVarDataType.equals("String"))
                {
                    String msSvrKey = (String)getDataSetFieldValue(null, sMapValue, sVarDataType);
                    lSvrKey = Long.parseLong(msSvrKey);
                } else
                {
                    Long LSvrKey = (Long)getDataSetFieldValue(null, sMapValue, sVarDataType);
                    lSvrKey = LSvrKey.longValue();
                }
            } else
            {
                lSvrKey = Long.parseLong(sMapValue);
            }
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "Adv Data Type", sVarDataType));
            if(lSvrKey == 0L)
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeValue", "Server Key could not be determined"));
                throw new tcAdapterTaskException(isAdpName, "", "INTERNAL_ERROR", "Server Key could not be determined", "Contact System Administrator");
            }
            // This check runs before the empty check, so a server-key request returns the key as
            // decimal text (42 gives "42") whatever the parameter lookup would need.
            if(isServerKeyRequest(sSpdKey))
                return (new StringBuilder()).append("").append(lSvrKey).toString();
            if(sSpdKey.equals(""))
            {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeValue", "No IT Asset Parameter specified"));
                throw new tcAdapterTaskException(isAdpName, "", "INTERNAL_ERROR", "No IT Asset Parameter specified", "");
            } else
            {
                return getITAssetParam(lSvrKey, sSpdKey);
            }
        } else
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeValue", (new StringBuilder()).append("Unexpected value for Map To variable: ").append(sMapTo).toString()));
            throw new tcAdapterTaskException(isAdpName, "", "INTERNAL_ERROR", (new StringBuilder()).append("Unexpected value for Map To variable: ").append(sMapTo).toString(), "");
        }
    }

    /**
     * Gives a placeholder per type name so that a missing field does not reach the adapter as
     * null. Unrecognized names, including a bare "Date", still return null.
     */
    private Object getDefaultValueForNullFields(String dataType)
    {
        if(dataType.equals("String"))
            return "";
        if(dataType.equals("Integer"))
            return new Integer(0);
        if(dataType.equals("Byte"))
            return new Character('0');
        if(dataType.equals("Short"))
            return new Integer(0);
        if(dataType.equals("Float"))
            return new Integer(0);
        if(dataType.equals("Double"))
            return new Double(0);
        if(dataType.equals("Long"))
            return new Integer(0);
        if(dataType.equals("Boolean"))
            return new Boolean(false);
        if(dataType.equals("Character"))
            return new Character(' ');
        if(dataType.equals("java.util.Date"))
            return new java.util.Date(0L);
        if(dataType.equals("java.sql.Date"))
            return new Date(0L);
        if(dataType.equals("Time") || dataType.equals("java.sql.Time"))
            return new Time(0L);
        if(dataType.equals("Timestamp") || dataType.equals("java.sql.Timestamp"))
        {
            return new Timestamp(0L);
        } else
        {
            if(dataType.equals("byte[]"))
                return new byte[0];
            else
                return null;
        }
    }

    /**
     * Converts an entityData value to the requested type. An absent key or a null value gets the
     * placeholder from getDefaultValueForNullFields.
     */
    private Object getFieldValueFromOrchestration(String fieldName, String dataType)
    {
        Object fieldValue = null;
        if(entityData.containsKey(fieldName))
            fieldValue = entityData.get(fieldName);
        if(fieldValue == null)
            return getDefaultValueForNullFields(dataType);
        if(null == fieldName || null == fieldValue)
            return fieldValue;
        if(dataType.equals("String"))
            if(fieldValue instanceof String)
                return (String)fieldValue;
            else
                return fieldValue.toString();
        // A Long is narrowed with intValue, which keeps the low 32 bits: 4294967297L becomes 1.
        // Other values are parsed from their text.
        if(dataType.equals("Integer"))
            if(fieldValue instanceof Integer)
                return (Integer)fieldValue;
            else
            if(fieldValue instanceof Long)
                return new Integer(((Long)fieldValue).intValue());
            else
                return new Integer(fieldValue.toString());
        if(dataType.equals("Byte"))
            if(fieldValue instanceof Byte)
                return (Byte)fieldValue;
            else
                return new Byte(fieldValue.toString());
        // shortValue keeps the low 16 bits, so 65537L becomes 1.
        if(dataType.equals("Short"))
            if(fieldValue instanceof Short)
                return (Short)fieldValue;
            else
            if(fieldValue instanceof Long)
                return new Short(((Long)fieldValue).shortValue());
            else
                return new Short(fieldValue.toString());
        if(dataType.equals("Float"))
            if(fieldValue instanceof Float)
                return (Float)fieldValue;
            else
                return new Float(fieldValue.toString());
        if(dataType.equals("Double"))
            if(fieldValue instanceof Double)
                return (Double)fieldValue;
            else
                return new Double(fieldValue.toString());
        if(dataType.equals("Long"))
            if(fieldValue instanceof Long)
                return (Long)fieldValue;
            else
                return new Long(fieldValue.toString());
        if(dataType.equals("Boolean"))
            if(fieldValue instanceof Boolean)
                return (Boolean)fieldValue;
            else
                return getBooleanFromString(fieldValue.toString());
        // A java.sql.Date request accepts any of the date and time classes. Anything else is
        // returned unconverted.
        if(dataType.equals("java.sql.Date"))
            if(fieldValue instanceof Date)
                return (Date)fieldValue;
            else
            if(fieldValue instanceof java.util.Date)
                return new Date(((java.util.Date)fieldValue).getTime());
            else
            if(fieldValue instanceof Time)
                return new Date(((Time)fieldValue).getTime());
            else
            if(fieldValue instanceof Timestamp)
                return new Date(((Timestamp)fieldValue).getTime());
            else
                return fieldValue;
        // Date, time and byte[] values are returned here for every other type name, and
        // java.util.Date is narrowed to java.sql.Date. This runs before the Character branch, so a
        // Character request holding a date gets the date back.
        if(fieldValue instanceof Date)
            return (Date)fieldValue;
        if(fieldValue instanceof java.util.Date)
        {
            java.util.Date date = (java.util.Date)fieldValue;
            return new Date(date.getTime());
        }
        if(fieldValue instanceof Time)
            return (Time)fieldValue;
        if(fieldValue instanceof Timestamp)
            return (Timestamp)fieldValue;
        if(fieldValue instanceof byte[])
            return ((byte[])(byte[])fieldValue);
        if(dataType.equals("Character"))
            if(fieldValue instanceof Character)
                return (Character)fieldValue;
            else
            if(fieldValue instanceof String)
            {
                // An empty string gives a space rather than failing at charAt(0).
                if(((String)fieldValue).length() == 0)
                    return new Character(' ');
                else
                    return new Character(((String)fieldValue).charAt(0));
            } else
            {
                return fieldValue;
            }
        else
            return fieldValue;
    }

    /**
     * Keeps the caller's map itself, so later changes to that map are seen by getRunTimeValue.
     */
    public void setHandlerEntityData(HashMap<String, Object> entityData)
    {
        this.entityData = entityData;
    }

    /**
     * Checks that the key names exactly one svr row that is not soft-deleted and whose trimmed
     * svd_key equals the expected key as a string. oRet must be a Long.
     */
    private void verifyServer(Object oRet, String psSvdKey, String psVarName)
        throws Exception
    {
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/verifyServer"));
        if(oRet == null)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/verifyServer", (new StringBuilder()).append("Could not determine IT Resource Key for variable ").append(psVarName).toString()));
            throw new tcAdapterTaskException("", "", "INTERNAL_ERROR", (new StringBuilder()).append("Could not determine IT Resource Key for variable ").append(psVarName).toString(), "Contact System Administrator");
        }
        Long LSvrKey = (Long)oRet;
        long lSvrKey = LSvrKey.longValue();
        tcDataSet moSVR = new tcDataSet();
        moSVR.setQuery(getDataBase(), (new StringBuilder()).append("select svd_key from svr where svr_is_soft_delete is null and svr_key = ").append(lSvrKey).toString());
        moSVR.executeQuery();
        // Zero rows, meaning an unknown or soft-deleted key, and more than one row are both
        // rejected.
        if(moSVR.getRowCount() != 1)
        {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/verifyServer", (new StringBuilder()).append("Could not determine IT Resource Key for variable ").append(psVarName).toString()));
            throw new tcAdapterTaskException("", "", "INTERNAL_ERROR", (new StringBuilder()).append("Could not determine IT Resource Key for variable ").append(psVarName).toString(), "Contact System Administrator");
        }
        String msSvdKey = moSVR.getString("SVD_KEY").trim();
        if(msSvdKey.equals(psSvdKey))
            return;
        logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/verifyServer", (new StringBuilder()).append("IT Resource Type mismatch found for Adapter variable ").append(psVarName).append("Verify that IT Resource selected on Process Form matches IT Resource type selected for variable").toString()));
        throw new tcAdapterTaskException("", "", "INTERNAL_ERROR", (new StringBuilder()).append("IT Resource Type mismatch found for Adapter variable ").append(psVarName).toString(), "Verify that IT Resource selected on Process Form matches IT Resource type selected for variable");
    }

    private static Logger logger;
    public String isAdpName = "";
    private String isAdpType = "";
    /**
     * These are positions in the Vector returned by getRunTimeVariableMappings.
     */
    private int VAR_MAPTO_IDX = 1;
    private int VAR_MAPQUALIFIER_IDX = 2;
    private int VAR_MAPVALUE_IDX = 3;
    private int VAR_TYPE_IDX = 4;
    private int VAR_SVRKEY_IDX = 5;
    private int VAR_SVDKEY_IDX = 6;
    private int VAR_SPDKEY_IDX = 7;
    private int VAR_MAP_OLD_VALUE_IDX = 8;
    private int VAR_MAP_CHILD_TABLE_NAME_IDX = 9;
    private String isProcessTable = "";
    private String isEvtName = "";
    /**
     * With the "0" default, Bulk Changes returns new values until a mapping sets the flag.
     */
    private String sTempMapOldValue = "0";
    private HashMap<String, Object> entityData = null;

    static 
    {
        logger = Logger.getLogger("Xellerate.Adapters");
    }
}
