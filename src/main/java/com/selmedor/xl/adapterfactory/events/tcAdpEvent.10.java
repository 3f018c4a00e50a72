package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.audit.engine.AuditEngine;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.dataobj.util.tcApplicationLookup;
import com.selmedor.xl.dataobj.util.tcDateFormatter;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.net.URL;
import java.sql.Date;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

public abstract class tcAdpEvent extends tcBaseEvent
{
	private static Logger logger = Logger.getLogger("Xellerate.Adapters");
	public String isAdpKey = "";
	public String isAdpName = "";
	private String isAdpType = "";
	private String sAdpRetVal = "";
	private Vector vIsConstructed;
	private Vector vEntityTypes;
	/* Runtime values of the adapter fields, exposed through getAdapterFieldValueMap() */
	private HashMap<String, Object> adapterRuntimeFieldValueMap = new HashMap<String, Object>();

	private boolean isConstructed(String psAdtKey)
	{
		if ( this.vIsConstructed.contains(psAdtKey) )
			return true;
		else
			return false;
	}

	private void isConstructed(String psAdtKey, boolean pbIsConstucted)
	{
		this.vIsConstructed.addElement(psAdtKey);
	}

	private boolean isEntityAdapter(String psAdpType)
	{
		if( this.vEntityTypes.contains(psAdpType) )
			return true;
		else
			return false;
	}

	private boolean isSDKDataObject()
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/isSDKDataObject"));
		// Only the direct superclass is compared, so a class two levels below tcOrderItemInfo is
		// not treated as an SDK data object.
		String sParent = getDataObject().getClass().getSuperclass().getName().trim();
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/isSDKDataObject", "Current Class = " + getDataObject().getClass().getName() + ", Parent Class = " + sParent, ""));

		if(sParent.equals("com.selmedor.xl.dataobj.tcOrderItemInfo"))
		{
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/isSDKDataObject", "This is an Order Item Info Data Object", ""));
			return true;
		}
		else {
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/isSDKDataObject", "This is not an Order Item Info Data Object", ""));
			return false;
		}
	}

	private Vector getSDKDataObjectKeys() 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getSDKDataObjectKeys"));
		Vector vKeys = new Vector();

		String sClassName = getDataObject().getClass().getName().trim();
		int nIdx = sClassName.lastIndexOf(".");
		String sTableName = sClassName.substring(nIdx + 1,sClassName.length());
		// The table name is the simple class name minus its first two characters, so a data object
		// class "a.b.tcFoo" is looked up as "Foo".
		sTableName = sTableName.substring(2,sTableName.length());
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getSDKDataObjectKeys", "Table Name", sTableName));

		try 
		{
			tcDataSet moKeys = new tcDataSet();
			moKeys.setQuery(getDataBase(), "select * from sdk sdk, sdc sdc where sdc.sdk_key = sdk.sdk_key and sdk.sdk_name = '" + sTableName + "' and " +
					"sdc.sdc_name like '%_key'");
			moKeys.executeQuery();
			// orc_key always comes first and is added even when no rows match. A failure in the
			// query returns an empty list, and a failure while reading rows returns the keys read
			// so far.
			vKeys.addElement("orc_key");
			for(int i = 0; i < moKeys.getRowCount(); i++)
			{
				moKeys.goToRow(i);
				vKeys.addElement(moKeys.getString("sdc_name").trim());
			}
		}
		catch(Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getSDKDataObjectKeys", e.getMessage()),e);
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getSDKDataObjectKeys"));
		return vKeys;
	}
	private boolean isAdapterUnMapped() 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/isAdapterUnMapped"));
		String sQuery = "";

		// Type "T" checks milestone mappings (mav), type "A" defers to getAdpStatus, and any other
		// type checks mappings on the data object by name (dav). True means at least one variable
		// needing a value has no mapping.
		if(isAdpType.equals("T"))
		{
			sQuery = "select * from adv where adp_key = " + isAdpKey + " and adv_map_to in ('Resolve at runtime', 'USED') " +
			"and adv_key not in (select adv.adv_key from mav mav, adv adv where mav.mil_key = " + 
			getDataObject().getSqlText("mil_key")+ 
			" and mav.adv_key = adv.adv_key and adv.adp_key = " + isAdpKey + ")";
		} 
		else if(isAdpType.equals("A"))
		{
			return getAdpStatus(isAdpKey, getDataObject().getSqlText("mil_key"));
		}

		else 
		{
			sQuery = "select * from adv where adp_key = " + isAdpKey + " and adv_map_to in ('Resolve at runtime', 'USED') " +
			"and adv_key not in (select adv.adv_key from dav dav, dob dob, adv adv where dav.dob_key = dob.dob_key and dob.dob_name = '" + 
			getDobName() + "' " +
			"and dav.adv_key = adv.adv_key and adv.adp_key = " + isAdpKey + ")";
		}

		try 
		{
			String cacheKey = (this.isAdpName + ".AdapterMapped");
			tcDataSet moADV = CacheUtil.getSetCachedQuery(getDataBase(), sQuery, cacheKey, "AdapterInformation");
			if(moADV.getRowCount() > 0)
				return true;
		}
		catch(Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/isAdapterUnMapped", e.getMessage()),e);
			return false;
		}

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/isAdapterUnMapped"));
		return false;
	}
	public URL[] getURLs(String psRloKey, String psTarget) throws Exception, tcAdapterTaskException 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getURLs"));
		tcApplicationLookup ioLookup = new tcApplicationLookup(getDataBase());
		URL[] aURLs;

		// A target ending in "*.class" (any case) loads class-file URLs for the resource, and any
		// other target is treated as a jar name. The class branch returns before the leave log.
		if(psTarget.toUpperCase().endsWith("*.CLASS"))
		{
			aURLs =  ioLookup.getClassFileUrlsArray(psRloKey);
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getURLs","aURLS", Arrays.asList(aURLs).toString()));
			return aURLs;
		}
		else	
			aURLs = ioLookup.getJarUrlsArray(psRloKey, psTarget);

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getURLs"));	
		return aURLs;
	}


	public String getReason(String psTaskName, Exception pException) 
	{
		String sRet;
		// An empty task name leaves the task out of the message, and a null name throws.
		if(psTaskName.equals(""))
			sRet = "Exception " + pException.toString() + " was thrown in adapter \"" + this.isAdpName + "\". ";
		else
			sRet =  "Exception " + pException.toString() + " was thrown in task " + 
			psTaskName + " of adapter  \"" + this.isAdpName + "\". ";

		sRet += "The Adapter Response was \"" + pException.getMessage() + "\"\n";
		sRet += "\n\n";
		return sRet;
	}

	private String getParentName(String psParentActKey) 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getParentName"));
		// A null or empty key returns "" without a query, and a failed query also yields "".
		if(psParentActKey == null || psParentActKey.equals(""))
			return "";

		String sActName = "";

		try 
		{

			tcDataSet moACT = new tcDataSet();
			moACT.setQuery(getDataBase(), "select act_name from act where act_key = " + psParentActKey);
			moACT.executeQuery();
			sActName = moACT.getString("act_name").trim();
		}
		catch(Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getParentName", e.getMessage()),e);
		}

		if(sActName == null)
			sActName = "";
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getParentName", "returning:sActName", sActName));	
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getParentName"));
		return sActName;
	}
	private void updateTaskInfo(String psMapQualifier) throws Exception, tcAdapterTaskException 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateTaskInfo"));
		try 
		{
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateTaskInfo", "Qualifier", psMapQualifier));
			tcDataSet moQualifierSet = new tcDataSet();
			tcScheduleItem moSchItem = new tcScheduleItem (getDataObject(), 
					getDataObject().getSqlText("sch_key"),
					getDataObject().getSqlText("orc_key"),
					getDataObject().getSqlText("mil_key"),
					getDataObject().getByteArray("sch_rowver"),
					getDataObject().getByteArray("osi_rowver"));

			moSchItem.addErrorReceiver(getDataObject());

			// Qualifiers other than "Note" and "Reason" still save the item with no field changed.
			if(psMapQualifier.equals("Note"))
				moSchItem.setString("sch_note", this.sAdpRetVal);
			else if(psMapQualifier.equals("Reason"))
				moSchItem.setString("sch_reason", this.sAdpRetVal);

			/**
			 * Record the adapter as the initiator of the update
			 */
			String adpKey = "";
			// An empty or null adapter key makes Long.parseLong throw. That reaches the catch
			// below and surfaces as a tcAdapterTaskException.
			if (isAdpKey != null) {
				adpKey = isAdpKey;
			}
			AuditEngine engine = AuditEngine.getAuditEngine(getDataBase());
			// The reason is pushed before save so the audit engine records the adapter as the
			// initiator of this schedule item change.
			engine.pushReason("Adapter", Long.parseLong(adpKey));
			
			moSchItem.save();
			
			engine.popReason();
			moSchItem.removeErrorReceiver(getDataObject());

		}
		catch(Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateTaskInfo", "An error occurred while updating the " + psMapQualifier +" field of tcSchedulteItem"));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateTaskInfo", e.getMessage()),e);
			// Every failure, including a bad adapter key, is rethrown with the qualifier named in
			// the message.
			throw new tcAdapterTaskException(this.isAdpName,"",e.getMessage(),
					"An error occurred while updating the " + psMapQualifier +
			" field of tcSchedulteItem","");
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateTaskInfo"));
	}

	public Date initDate(String psDate)
	{
		Date moDate;
		java.util.Date d;
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/initDate"));

		try 
		{
			// "System Date" stands for the current time. Any other text is parsed with the
			// database's date format, and a null or unparsable value returns null rather than
			// throwing.
			if(psDate.equals("System Date"))
			{
				long mnTime = System.currentTimeMillis();
				moDate = new Date(mnTime);
				return moDate;
			}
			d = tcDateFormatter.unformat(psDate, getDataBase());
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initDate", "Date", d.toGMTString()));
			moDate = new Date(d.getTime());

			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initDate", "returning:Date", moDate.toGMTString()));
			logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/initDate"));
			return moDate;
		}	
		catch(Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initDate", e.getMessage()),e);
			return null;
		}
	}
	private void updateITResource(	String psSpdKey, String psServerColumn) throws Exception, tcAdapterTaskException 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateITResource"));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "psSpdKey", psSpdKey));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "psServerColumn", psServerColumn));

		// "0" is treated like an empty selection, because no IT resource parameter has key 0.
		if(psSpdKey == null || psSpdKey.equals("") || psSpdKey.equals("0")) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateITResource", "IT Resource Parameter selection missing."));
			throw new tcAdapterTaskException(isAdpName,"","DATA_ERROR","IT Resource Parameter selection missing.","");
		}

		// For the "Server Key" parameter the adapter's return value is written straight into the
		// form column. Any other parameter updates the asset parameter of the server already
		// stored in that column.
		if(isServerKeyRequest(psSpdKey))
		{	
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "updateITResource:: updating Server Key. Value: " + this.sAdpRetVal, ""));
			updateProcessFormFieldValue(psServerColumn,this.sAdpRetVal);
		}
		else {

			// The column value must be a Long, or the cast throws.
			Long LSvrKey = (Long) getDataSetFieldValue(null, psServerColumn, "");
			long lSvrKey = LSvrKey.longValue();
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "server key", lSvrKey + ""));

			// A key of 0 means no server is set in the column, so there is nothing to update.
			if( lSvrKey == 0 )
			{
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateITResource", "Could not get server key from " + psServerColumn));
				throw new tcAdapterTaskException(isAdpName,"","DATA_ERROR","Could not get server key from " + psServerColumn,"");
			}

			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "Calling updateITAssetParam", ""));
			updateITAssetParam(lSvrKey, psSpdKey, psServerColumn);
		}

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateITResource"));
	}


	private boolean isDecrypted(String psTosKey, String psFieldName)
	{
		return false;
	}

	private String getRetValString(Object poRetVal) 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getRetValString"));
		String sRetVal="";

		if(poRetVal == null)
		{
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRetValString", "Object is null, returning", ""));
			return "";
		}

		String sClass = poRetVal.getClass().getName().trim();
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRetValString", "class", sClass));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRetValString", "poRetVal.toString()", poRetVal.toString()));
		// Dates become epoch milliseconds, so a java.util.Date at time 0 gives "0". A class whose
		// name ends in "Date" but is not a java.util.Date throws ClassCastException.
		if (sClass.endsWith("Date"))
		{
			java.util.Date d = (java.util.Date) poRetVal;
			sRetVal = d.getTime() + "";
		}
		else
			sRetVal = poRetVal.toString();

		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRetValString", "Returning:sRetVal", sRetVal));	
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getRetValString"));
		return sRetVal;
	}

	public Object returnVal(Object poObjectVal) 
	{
		// Null becomes an empty string, so callers never receive null.
		if (poObjectVal == null)
			return "";

		return poObjectVal;
	}

	public void adapterError(tcAdapterTaskException e)
	{
		String sException = e.toString();
		// Concatenating with "" turns a null task, message, reason or remedy into the text "null"
		// rather than a null argument.
		String sTask = "" + e.getTask();
		String sMessage = "" + e.getMessage();
		String sReason = "" + e.getReason();
		String sRemedy  = "" + e.getRemedy();

		handleError("ADP.RUNTIME_ERROR", new String[] {isAdpName,sTask,sMessage,sReason,sException}, new String[] {sRemedy}, e);
	}
	public void adapterError(Exception e)
	{

		// A plain exception has no task, reason or remedy, so those slots are empty strings to
		// keep the same five-argument message layout.
		String sException = e.toString();
		String sTask = "";
		String sMessage = "" + e.getMessage();
		String sReason =  "";
		String sRemedy  = "";

		handleError("ADP.RUNTIME_ERROR", new String[] {isAdpName,sTask,sMessage,sReason,sException}, new String[] {sRemedy}, e);
	}
	private boolean isServerKeyRequest(String psSpdKey) 
	{
		try
		{
			tcDataSet moSPD = new tcDataSet();
			moSPD.setQuery(getDataBase(), "select spd_field_name from spd where spd_is_soft_delete is null " +
					"and spd_key = " + psSpdKey);
			moSPD.executeQuery();
			// A missing or soft-deleted parameter ends in the catch and returns false, which sends
			// the caller down the IT asset path.
			String sSpdFieldName = moSPD.getString("spd_field_name").trim();

			if(!sSpdFieldName.equalsIgnoreCase("Server Key"))
				return false;
			else
				return true;
		}
		catch(Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/isServerKeyRequest", e.getMessage()),e);
			return false;
		}
	}
	private String getDobName()
	{
		String msDataObjectName;
		msDataObjectName = getDataObject().getUDDataObjName();
		// The class name is the fallback when no user-defined data object name is set. This name
		// must match dob_name in the dav query.
		if(msDataObjectName == null || msDataObjectName.equals(""))
		{
			msDataObjectName = getDataObject().getClass().getName();
		}
		return msDataObjectName.trim();
	}	

	/* Returns true if the adapter status is not OK. Otherwise checks the mav
	 * mappings of the adapter variables that are resolved at runtime or mapped
	 * from output parameters for the current rule and milestone.
	 */

	private boolean getAdpStatus(String adpKey, String milKey) 
	{
		tcDataSet moDs ;
		boolean bUnMapped = false;
		try{
			moDs = new tcDataSet();
			moDs = new tcDataSet();
			moDs.setQuery(getDataBase(),"SELECT adp_status FROM adp WHERE adp_key= " + adpKey);
			moDs.executeQuery();
			String sAdpStatus = moDs.getString("adp_status").trim();
			
			// The status must be exactly "OK" after trimming, and any other value returns before
			// the mapping checks.
			if(!sAdpStatus.equals("OK"))
				return true;
			
			String isQuery="SELECT ADM.adm_adv_key FROM ADP , ADT, ATP, ADM WHERE ADP.ADP_KEY = "+adpKey+
			" AND ADP.ADP_KEY = ADT.ADP_KEY AND ADT.ADT_KEY = ATP.ADT_KEY AND ATP.ATP_IN_OUT_FLAG = 'Output'"+
			" AND ATP.ATP_KEY = ADM.ATP_KEY";
			moDs.setQuery(getDataBase(),isQuery);
			moDs.executeQuery();
			int mnRowCnt=0;
			// The data object must be a tcScheduleItem. Only tcDataSetException is caught here, so
			// any other failure leaves this method.
			tcScheduleItem tc = (tcScheduleItem)getDataObject();

			String rulKey = tc.isRuleKey;

			/* get the adv keys of the adapter */	
			isQuery="select adv_key, adv_name, adv_data_type,adv_desc from adv "+
	          	    "where adp_key = '"+adpKey+"' and ( adv.adv_map_to = 'Resolve at runtime' ";

			while (mnRowCnt < moDs.getRowCount()) 
			{
			    moDs.goToRow(mnRowCnt);
		        isQuery=isQuery+ " or adv.adv_key = "+moDs.getString("adm_adv_key");
				mnRowCnt++;	
			} 
			isQuery = isQuery+" )";
			moDs.setQuery(getDataBase(),isQuery);
			moDs.executeQuery();

			mnRowCnt = 0;
			tcDataSet moDs1 = new tcDataSet();  
			while (mnRowCnt < moDs.getRowCount()) 
			{
			   moDs.goToRow(mnRowCnt);
				// Mappings are looked up for this rule and milestone only, so the same variable
				// mapped under another rule does not count.
				moDs1.setQuery(getDataBase(),"SELECT spd_key,mav_map_to,mav_map_qualifier from mav where rml_key IN (select rml_key from rml where rul_key = "
					+rulKey+" and mil_key = "+milKey+" ) and adv_key = '"+moDs.getString("adv_key")+"'"+
					" and mil_key = '"+milKey+"'");

				moDs1.executeQuery();
				if (moDs1.getRowCount() == 0) 
					bUnMapped = false;
				else if (!isValidMapping(moDs1.getString("mav_map_to"),moDs1.getString("mav_map_qualifier"),
															   moDs1.getString("spd_key"))) 
					bUnMapped = false;
				mnRowCnt++;
			}

		}
		catch (tcDataSetException e) 
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getAdpStatus", e.getMessage()),e);
			bUnMapped = false;
		}

		return bUnMapped;
	}

	private boolean isValidMapping(String psMapTo,String psQualifier,String psSpdKey)
	{
		// An "IT Resources" mapping is valid only when it names a parameter (spd_key). All other
		// mappings are accepted.
		if (psMapTo.equals("IT Resources") && (psSpdKey == null || psSpdKey.equals("")))
			return false;
		else
			return true;
	}

	public HashMap<String, Object> getAdapterFieldValueMap() {
		return adapterRuntimeFieldValueMap;
	}




}
