package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.audit.engine.AuditEngine;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.client.tcClientServerData;
import com.selmedor.xl.client.tcClientServerDataSingle;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcUDObject;
import com.selmedor.xl.dataobj.tcUDProcess;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.dataobj.util.tcDateFormatter;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base for adapter events: writes an adapter's return value back into the event's data object, or
 * into another data set which it then saves.
 */
public abstract class tcAdpEvent extends tcBaseEvent
{
	/**
	 * Parsed as a long and pushed as the audit reason on user-defined table saves, so it must hold
	 * a numeric key there; an empty value makes the parse throw.
	 */
	public String isAdpKey = "";
	/**
	 * Passed as the adapter name in every tcAdapterTaskException raised here.
	 */
	public String isAdpName = "";

	private static Logger logger = Logger.getLogger("Xellerate.Adapters");

	/**
	 * The value setDataObjFieldValue writes; it is read here, not passed in, so it must be set
	 * before that call.
	 */
	private String sAdpRetVal = "";


	/**
	 * Parses sAdpRetVal by the field's type code and stores it on the data object. Any parse or
	 * store failure is rethrown as tcAdapterTaskException.
	 */
	private void setDataObjFieldValue( String psFieldName )
		throws Exception, tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/setDataObjFieldValue"));
		String sFieldValue = sAdpRetVal;
		try
		{
			int nVariant = getDataObject().getDataType(psFieldName);
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/setDataObjFieldValue", "field",psFieldName));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/setDataObjFieldValue","Value",sFieldValue));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/setDataObjFieldValue","variant",""+nVariant));
			// data type codes: 1 boolean, 2 byte, 3 byte buffer, 4 date, 5 double, 6 float,
			// 7 int, 8 long, 9 short, 10 string, 11 time, 12 timestamp
			switch (nVariant)
			{
				// Numeric parses throw on an empty or non-numeric value, for example "" or "12a",
				// and the catch below wraps that.
				case 2:
				{
					getDataObject().setByte(psFieldName, Byte.parseByte(sFieldValue));
					break;
				}
	
				// Byte buffer fields are left unchanged; this early return also skips the exit
				// debug log.
				case 3:
				{
					return;
				}
	
				case 7:
				{
					getDataObject().setInt(psFieldName, Integer.parseInt(sFieldValue));
					break;
				}
	
				case 8:
				{
					getDataObject().setLong(psFieldName, Long.parseLong(sFieldValue));
					break;
				}
	
				case 9:
				{
					getDataObject().setShort(psFieldName, Short.parseShort(sFieldValue));
					break;
				}
	
				// Only "true", in any case, gives true; every other value, empty included, stores
				// false.
				case 1:
				{
					getDataObject().setBoolean(psFieldName, Boolean.parseBoolean(sFieldValue));
	
					break;
				}
	
				case 6:
				{
					getDataObject().setFloat(psFieldName, Float.parseFloat(sFieldValue));
					break;
				}
	
				case 5:
				{
					getDataObject().setDouble(psFieldName, Double.parseDouble(sFieldValue));
					break;
				}
	
				// The value is taken as epoch milliseconds, so "0" gives the start of 1970 UTC,
				// not a formatted date string.
				case 4:
				{
					getDataObject().setDate(psFieldName, new java.sql.Date(Long.parseLong(sFieldValue)));
					break;
				}
	
				case 12:
				{
					getDataObject().setTimestamp(psFieldName,new Timestamp(Long.parseLong(sFieldValue)));
					break;
				}
				// Unlike date and timestamp, time values are formatted text read back through
				// tcDateFormatter.
				case 11:
				{
					java.util.Date oTempDate = tcDateFormatter.unformat(sFieldValue, getDataBase());
					getDataObject().setTime(psFieldName, (new Time(oTempDate.getTime())));
					break;
				}
				case 10:
				{
					getDataObject().setString(psFieldName, sFieldValue);
					break;
				}
	
				default:
					logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/setDataObjFieldValue","Adapter Execution Error:: setDataObjFieldValue. Unrecognized variant type."));
					throw new tcAdapterTaskException (isAdpName,"","INTERNAL_ERROR","Adapter Execution Error:: setDataObjFieldValue. Unrecognized variant type.","");
			}//end_switch			
			
		}//end_try
		catch (tcAdapterTaskException atEx)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/setDataObjFieldValue",atEx.getMessage()),atEx);
			throw atEx;
		}
		catch (Exception ex)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/setDataObjFieldValue",ex.getMessage()),ex);
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/setDataObjFieldValue","Adapter Execution Error:: setDataObjFieldValue. No further information is available."));
			throw new tcAdapterTaskException (isAdpName,"",ex.getMessage(),"Adapter Execution Error:: setDataObjFieldValue. No further information is available.","");
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/setDataObjFieldValue"));
	}//end_SetDataObjFieldValue


	/**
	 * Sets one field on poDataSet, then saves the row through the data object that fits the table.
	 * pvKeys names the key columns whose values identify the row.
	 */
	private void updateDataSetValuePost( tcDataSet poDataSet, String psTableName, Vector pvKeys, String psFieldName, String psFieldValue )
		throws Exception, tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/updateDataSetValuePost"));
		try
		{
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateDataSetValuePost","Table Name",psTableName));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateDataSetValuePost","Field Name",psFieldName));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateDataSetValuePost","Value",psFieldValue));
			int nVariant = poDataSet.getDataType(psFieldName);
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateDataSetValuePost","variant",""+nVariant));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateDataSetValuePost","keys",pvKeys.toString()));
			// Type codes not listed here leave the field unchanged, and the save still runs.
			switch (nVariant)
			{
				case 2:
				{
					poDataSet.setByte(psFieldName, Byte.parseByte(psFieldValue));
					break;
				}
	
				case 3:
				{
					// byte buffer fields are not updated
					return;
				}
	
				case 7:
				{
					poDataSet.setInt(psFieldName, Integer.parseInt(psFieldValue));
					break;
				}
	
				case 8:
				{
					poDataSet.setLong(psFieldName, Long.parseLong(psFieldValue));
					break;
				}
	
				case 9:
				{
					poDataSet.setShort(psFieldName, Short.parseShort(psFieldValue));
					break;
				}
	
				case 1:
				{
					poDataSet.setBoolean(psFieldName, Boolean.parseBoolean(psFieldValue));
	
					break;
				}
	
				case 6:
				{
					poDataSet.setFloat(psFieldName, Float.parseFloat(psFieldValue));
					break;
				}
	
				case 5:
				{
					poDataSet.setDouble(psFieldName, Double.parseDouble(psFieldValue));
					break;
				}
	
				case 4:
				{
					// For date, timestamp and time, a null or empty value stores null instead of
					// failing the parse.
					if( null != psFieldValue && 0 != psFieldValue.length()){
						poDataSet.setDate(psFieldName, new java.sql.Date(Long.parseLong(psFieldValue)));
					}
					else {
						poDataSet.setDate(psFieldName, null);
					}
					break;
				}
	
				case 12:
				{
					if( null != psFieldValue && 0 != psFieldValue.length())
					{
						poDataSet.setTimestamp(psFieldName,new Timestamp(Long.parseLong(psFieldValue)));
					}
					else {
						poDataSet.setTimestamp(psFieldName, null);
					}
					break;
				}
				case 11:
				{
					if( null != psFieldValue && 0 != psFieldValue.length())
					{
						java.util.Date oTempDate = tcDateFormatter.unformat(psFieldValue, getDataBase());
						poDataSet.setTime(psFieldName,(new Time(oTempDate.getTime())));
					}
					else {
						poDataSet.setTime(psFieldName, null);
					}
					break;
				}
	
				case 10:
				{
					poDataSet.setString(psFieldName, psFieldValue);
					break;
				}			
			}//end_switch

			// Key values are read after the field is set, in pvKeys order, and are used only by
			// the non-UD save below.
			Vector vParams = new Vector();
			Enumeration en = pvKeys.elements();
			while( en.hasMoreElements() )
			{
				String sKey = (String)en.nextElement();
				vParams.addElement(poDataSet.getString(sKey));
			}
			logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateDataSetValuePost","Key Values",vParams.toString()));
			String[] masParams = new String[vParams.size()];
			vParams.copyInto(masParams);
			// Column names come from the lowercased table name, for example "UD_FOO" gives
			// "ud_foo_rowver" and "ud_foo_key".
			String msRowVerName = psTableName.toLowerCase()+"_rowver";
			String msPrimaryKeyName = psTableName.toLowerCase()+"_key";
			// The prefix check is case-sensitive, so "ud_foo" takes the generic branch below.
			if( psTableName.startsWith("UD_") )
			{
				tcDataSet qds1 = new tcDataSet();
				qds1.setQuery(getDataBase(),"SELECT SDK_TYPE FROM sdk WHERE sdk_name='"+psTableName+"'");
				qds1.executeQuery();
				String adpKey = "";
				if(isAdpKey !=null)
					adpKey=isAdpKey;				
               AuditEngine engine = AuditEngine.getAuditEngine(getDataBase());
				// Type "P" rows hang off orc_key and type "O" rows off obi_key, so each branch
				// loads its foreign keys by that column.
				if(qds1.getString("sdk_type").equalsIgnoreCase("P"))
				{
					Vector mvData = getUDProcessData(psTableName, msPrimaryKeyName, poDataSet.getSqlText("orc_key"));
					String[] msKeyNames =(String[])((String[])mvData.elementAt(0));
					String[] msKeyValues =(String[])((String[])mvData.elementAt(1));
					tcUDProcess moUDProcess  = new tcUDProcess(getDataObject(), psTableName, poDataSet.getString("orc_key"), msPrimaryKeyName, poDataSet.getString(msPrimaryKeyName), msKeyNames, msKeyValues, poDataSet.getByteArray(msRowVerName));
					// Only date and timestamp are typed here; every other type is written as its
					// string form.
					if (poDataSet.getDataType(psFieldName) == 4)
					{
						if( null != psFieldValue && 0 != psFieldValue.length()){
							moUDProcess.setDate(psFieldName, new java.sql.Date(Long.parseLong(psFieldValue)));
						}
						else {
							moUDProcess.setDate(psFieldName, null);
						}
					}
					else if (poDataSet.getDataType(psFieldName) == 12)
					{
					if( null != psFieldValue && 0 != psFieldValue.length())
					{
							moUDProcess.setTimestamp(psFieldName,new Timestamp(Long.parseLong(psFieldValue)));
					}
					else {
						moUDProcess.setTimestamp(psFieldName, null);
					}
				}
					else
						moUDProcess.setString(psFieldName, psFieldValue);
					
									
									// The reason is popped on both the success and the failure
									// path so the audit engine's stack stays balanced.
									engine.pushReason("Adapter",Long.parseLong(adpKey));
					if(!moUDProcess.save())
					{
										engine.popReason();
						logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateDataSetValuePost","Adapter Execution Error: error on save to the "+psTableName+" table."));
						throw new tcAdapterTaskException (isAdpName, "", "DATABASE_ERROR", "Adapter Execution Error: error on save to the "+psTableName+" table.", "");
					}
									engine.popReason();
				}
				else if(qds1.getString("sdk_type").equalsIgnoreCase("O"))
				{
					Vector mvData = getUDObjectData(psTableName, msPrimaryKeyName, poDataSet.getSqlText("obi_key"));
					String[] masForeginKeyNames=(String[])((String[])mvData.elementAt(0));
					long[]  malForeginKeyValues=(long[])((long[])mvData.elementAt(1));
					byte[] mabyteRowver=(byte[])((byte[]) mvData.elementAt(2));
					tcUDObject moUDProcess  = new tcUDObject(getDataObject(), psTableName,msPrimaryKeyName,poDataSet.getLong(msPrimaryKeyName),masForeginKeyNames,malForeginKeyValues,mabyteRowver);
					// Unlike the "P" branch, only dates are typed here; timestamps go through
					// setString.
					if (poDataSet.getDataType(psFieldName)==4)
					{
						if( null != psFieldValue && 0 != psFieldValue.length()){
							moUDProcess.setDate(psFieldName, new java.sql.Date(Long.parseLong(psFieldValue)));
						}
						else {
							moUDProcess.setDate(psFieldName, null);
						}
					}
					else
						moUDProcess.setString(psFieldName, psFieldValue);
					
						engine.pushReason("Adapter",Long.parseLong(adpKey));
					if(!moUDProcess.save())
					{
							
										engine.popReason();
						logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateDataSetValuePost","Adapter Execution Error: error on post-update of field  "+psFieldName + " for the "+psTableName+" table."));
						throw new tcAdapterTaskException (isAdpName, "", "DATABASE_ERROR", "Adapter Execution Error: error on post-update of field  "+psFieldName + " for the "+psTableName+" table.", "");
					}
						engine.popReason();
				}
				else
				{
					logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateDataSetValuePost","Adapter Execution Error: Do not support object type "+qds1.getString("sdk_type")+" for user defined table " +psTableName+"."));
					throw new tcAdapterTaskException (isAdpName, "", "DATABASE_ERROR", "Adapter Execution Error: Do not support object type "+qds1.getString("sdk_type")+" for user defined table " +psTableName+".", "");
				}
			}else
			{
				// The class name is built from the uppercased table name, for example "usr" gives
				// com.selmedor.xl.dataobj.tcUSR.
				String sDataObject = "com.selmedor.xl.dataobj.tc"+psTableName.toUpperCase();
				tcClientServerData moClientServer = new tcClientServerData(getDataObject());
				tcClientServerDataSingle ioClientServerDataSingle = new tcClientServerDataSingle(moClientServer);
				ioClientServerDataSingle.initialize(sDataObject, poDataSet, masParams, poDataSet.getByteArray(msRowVerName));

				if (!ioClientServerDataSingle.save())
				{
					logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateDataSetValuePost","Adapter Execution Error: updateDataObjFieldValuePost: error updating "+psFieldName));
					throw new tcAdapterTaskException (isAdpName, "", "DATABASE_ERROR", "Adapter Execution Error: updateDataObjFieldValuePost: error updating "+psFieldName, "");
				}
			}
		}
		catch (Exception ex)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateDataSetValuePost","Adapter Execution Error: updateDataObjFieldValuePost: error updating "+psFieldName));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateDataSetValuePost",ex.getMessage()),ex);
			throw new tcAdapterTaskException (isAdpName, "", ex.getMessage(), "Adapter Execution Error: updateDataObjFieldValuePost: error updating "+psFieldName, "");
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/updateDataSetValuePost"));
	}//end_UpdateDataSetValuePost
	/**
	 * Returns {key names, key values} as two String arrays of equal length. They list every
	 * non-empty column ending in _KEY except the primary key, from the row with the given orc_key.
	 */
	private Vector getUDProcessData(String psTableName, String psPrimaryKeyName, String psOrcValue)throws Exception
	{
		tcDataSet qds = new tcDataSet();
		qds.setQuery(getDataBase(),  "SELECT * FROM "+psTableName+" WHERE orc_key="+psOrcValue);
		qds.executeQuery();
		Vector mvKeyNames = new Vector();
		Vector mvKeyValues = new Vector();
		for(int i=0; i<qds.getColumnCount(); i++)
		{
			if(qds.getColumnName(i).toUpperCase().endsWith("_KEY")&& !qds.getColumnName(i).equalsIgnoreCase(psPrimaryKeyName)&&!qds.getString((qds.getColumnName(i))).equals("")&&!qds.getColumnName(i).equals(""))
			{
				mvKeyNames.add(qds.getColumnName(i));
				mvKeyValues.add(qds.getString(qds.getColumnName(i)));
			}
		}
		String[] msKeyNames =new String[mvKeyNames.size()];
		String[] msKeyValues =new String[mvKeyValues.size()];
		for(int x=0; x<mvKeyValues.size(); x++)
		{
			msKeyNames[x]=(String)mvKeyNames.elementAt(x);
			msKeyValues[x]=(String)mvKeyValues.elementAt(x);
		}
		Vector mvData = new Vector();
		mvData.add(msKeyNames);
		mvData.add(msKeyValues);
		return mvData;
	}

	/**
	 * Same as getUDProcessData but keyed on obi_key. Values are parsed to long, so a non-numeric
	 * key column throws. A third element holds the row's <TABLE>_ROWVER bytes.
	 */
	private Vector getUDObjectData(String psTableName, String psPrimaryKeyName, String psObiValue)throws Exception
	{
		tcDataSet qds = new tcDataSet();
		qds.setQuery(getDataBase(),  "SELECT * FROM "+psTableName+" WHERE obi_key="+psObiValue);
		qds.executeQuery();
		Vector mvKeyNames = new Vector();
		Vector mvKeyValues = new Vector();
		for(int i=0; i<qds.getColumnCount(); i++)
		{
			if(qds.getColumnName(i).toUpperCase().endsWith("_KEY")&& !qds.getColumnName(i).equalsIgnoreCase(psPrimaryKeyName)&&!qds.getString((qds.getColumnName(i))).equals("")&&!qds.getColumnName(i).equals(""))
			{
				mvKeyNames.add(qds.getColumnName(i));
				mvKeyValues.add(qds.getString(qds.getColumnName(i)));
			}
		}
		String[] msKeyNames =new String[mvKeyNames.size()];
		long[] mlKeyValues =new long[mvKeyValues.size()];
		for(int x=0; x<mvKeyValues.size(); x++)
		{
			msKeyNames[x]=(String)mvKeyNames.elementAt(x);
			mlKeyValues[x]=Long.parseLong((String)mvKeyValues.elementAt(x));
		}
		
		Vector mvData = new Vector();
		mvData.add(msKeyNames);
		mvData.add(mlKeyValues);
		mvData.add(qds.getByteArray(psTableName.toUpperCase()+"_ROWVER"));
		return mvData;
	}

	/**
	 	 * Helper Method to get the Remote Manager Information.
	 	 * Parameters accepted:<br>
	 	 * <i>pnSvrKey</i>: IT Resource Key
	 	 * returns the parameter values of the associated Remote Manager in an array,
	 	 * ordered by field name descending.
	 	 */
	public String[] getRemoteManagerInfo(long pnSvrKey) throws tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/getRemoteManagerInfo"));
		// Room for exactly two values, filled in the query's descending field-name order.
		String[] masProperties=new String[2];
				
		try
			{
				tcDataSet qdsDS=new tcDataSet();
				qdsDS.setQuery(getDataBase(),  "SELECT svp.svp_field_value FROM svd svd, spd spd, svp svp	 WHERE spd.spd_is_soft_delete is null and spd.svd_key=svd.svd_key and  spd.spd_key=svp.spd_key and svd.svd_svr_type='Remote Manager' AND svp.svp_is_soft_delete is null and svp.svr_key in(SELECT svr.svr_child_key FROM svr svr WHERE svr.svr_is_soft_delete is null and svr.svr_key="+pnSvrKey+") ORDER BY spd.spd_field_name DESC");
				qdsDS.executeQuery();
				// This exception is caught below, so with no Remote Manager the method returns an
				// array of two nulls.
				if(qdsDS.getRowCount()<1)
				{
					logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getRemoteManagerInfo","No Remote Manager associated with current IT Resource."));
					throw new tcAdapterTaskException (isAdpName, "", "INTERNAL_ERROR", "No Remote Manager associated with current IT Resource.", "");
				}
				else
				{
					for(int x=0;x<qdsDS.getRowCount();x++)
					{
						qdsDS.goToRow(x);
						masProperties[x]=qdsDS.getString("svp_field_value");
					}
				}
		}
		catch(Exception e)
			{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getRemoteManagerInfo",e.getMessage()),e);
			}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/getRemoteManagerInfo"));
		return masProperties;
	}
}
