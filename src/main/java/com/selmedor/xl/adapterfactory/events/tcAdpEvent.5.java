package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.ChangeSet;
import com.selmedor.xl.dataobj.util.tcAdapterDataMap;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.dataobj.util.tcITResource;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;

/**
 * Base for adapter events that resolve data-map values for an adapter task. These values come from
 * the request, the user, the task, IT resources or the process form.
 */
public abstract class tcAdpEvent extends tcBaseEvent {
	private static Logger logger = Logger.getLogger("Xellerate.Adapters");
	public String isAdpName = "";
	private String isObjectTable = "";
	private tcAdapterDataMap ioDataMap;
	public String isKeyType;
	public String isKeyValue;
	/**
	 * "1" switches getUserInfo to returning old values taken from osi_note; any other value
	 * returns current values.
	 */
	private String sTempMapOldValue = "0";
	/**
	 * Holds extra select-list text for getUserInfo, kept separately for each thread.
	 */
	public static ThreadLocal<String> usrAttrOfflineThreadLocal =
			new ThreadLocal<String>();

	/**
	 * Implementation of getRequestInfo.
	 *
	 * Retrieves values related to the request which generated this task.
	 *
	 * @param   psUserQualifier  the qualifier (word attached to the front of $
	 *                           or P$ indicating functionality) of the attrib-
	 *                           ute.  Usually a data map "User Qualifier"
	 * @param   psMapValue       a specific attribute of the request.  Usually a
	 *                           data map value
	 * @param   psMapSourceDataType  the data type of the request value
	 *
	 * @returns Object           the value of the request attribute
	 */
	public Object getRequestInfo(String psUserQualifier, String psMapValue,
			String psMapSourceDataType)
	{
		tcDataSet moReq = new tcDataSet();
		tcScheduleItem tsi = (tcScheduleItem) getDataObject();
		logger.debug("tcAdppEvent/getRequestInfo *orc_key**" + tsi.getOrcKey());
		String requestQuery = "";
		String msbQuery;
		tsi.getObiKey();
		HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>) ContextManager
				.getValue("requestData");
		long requestKey = 0L;
		// A request context on the current thread takes precedence. The task's own request_key
		// column is consulted only when no "requestData" context is set.
		if (null != requestContext) {
			logger.debug("######   REQUEST CONTEXT FOUND #######");
			HashMap<String, String> params = null;
			if (requestContext != null) {
				params = new HashMap<String, String>();
				for (String name : requestContext.keySet()) {
					params.put(name, (String) (requestContext.get(name)
							.getObjectValue()));
				}
			}
			requestKey = Long.valueOf(params.get("requestKey"));
		} else {
			requestKey = 0L;
			if (tsi.getString("request_key") != null) {
				try {
					requestKey = Long
							.valueOf(tsi.getString("request_key"));
				} catch (NumberFormatException e) {
					logger.info(LoggerMessages
							.getMessage("request_key is missing or not a number ",
									e.getMessage()));
				}
				catch (Exception e) {
					logger.error(
							LoggerMessages
									.getMessage(
											"ErrorMeghodDebug",
											"tcAdpEvent/getRequestInfo",
											e.getMessage()), e);
				}

			}

			// This runs only when no request key was found and the task has an osi_retry_for
			// value. That value is used as a sch_key to read request_key from the osi row of the
			// task being retried.
			if ((requestKey == 0L)
					&& (tsi.getString("osi_retry_for") != null)
					&& (!tsi.getString("osi_retry_for").isEmpty())) {
				try {
					tcDataSet tcDataObj = new tcDataSet();
					String reqKeyQuery = "select request_key from osi where sch_key ="
							+ tsi.getString("osi_retry_for");
					tcDataObj.setQuery(getDataBase(), reqKeyQuery);
					tcDataObj.executeQuery();
					requestKey = tcDataObj.getInt("request_key");
				} catch (Exception e) {
					logger.error(
							LoggerMessages
									.getMessage(
											"ErrorMethodDebug",
											"tcAdpEvent/getRequestInfo",
											e.getMessage()), e);
				}
			}
		}
		logger.debug("tcAdppEvent/getRequestInfo **Request_Key***"
				+ requestKey);
		requestQuery = "Select REQUEST_KEY, REQUEST_ID, REQUEST_MODEL_NAME, REQUEST_BENEFICIARY_TYPE, REQUEST_CREATION_DATE, REQUEST_STATUS, REQUESTER_KEY from REQUEST where REQUEST_KEY =";
		msbQuery = requestQuery + requestKey;
		moReq.setQuery(getDataBase(), msbQuery);
		try {
			moReq.executeQuery();
			// When no REQUEST row matches, "Task belongs to Request" yields false and "Date"
			// mappings yield null. Every other mapping still goes through getDataSetFieldValue on
			// the empty data set.
			if (moReq.getRowCount() == 0) {
				logger.debug("tcAdppEvent/getRequestInfo moReq count is 0");
				if (psUserQualifier.equals("Task belongs to Request")) {
					return new Boolean(false);
				}

				if (psMapSourceDataType.equals("Date")) {
					return null;
				}

				logger.debug("tcAdppEvent/getRequestInfo psMapValue="
						+ psMapValue + " psMapSourceDataType= "
						+ psMapSourceDataType);
				return getDataSetFieldValue(moReq, psMapValue,
						psMapSourceDataType);
			}

			tcDataSet tmpDataSet = new tcDataSet();

			// Every qualifier starting with "Requester" resolves against the requester's usr row.
			// "Requester Manager" returns the manager's usr_login and "Requester Organization"
			// returns act_name. Any other Requester qualifier reads psMapValue from that usr row.
			if (psUserQualifier.startsWith("Requester")) {
				String requestorKey = moReq.getString("REQUESTER_KEY");

				tmpDataSet.setQuery(getDataBase(),
						"SELECT * FROM usr WHERE usr_key=" + requestorKey);

				tmpDataSet.executeQuery();

				if (psUserQualifier.equals("Requester Manager")) {
					tcDataSet qdsUserManager = new tcDataSet();
					qdsUserManager.setQuery(
							getDataBase(),
							"SELECT usr_login FROM usr WHERE usr_key="
							+ tmpDataSet.getSqlText("usr_manager_key"));
					qdsUserManager.executeQuery();
					return qdsUserManager.getString("usr_login");
				}

				if (psUserQualifier.equals("Requester Organization")) {
					tcDataSet qdsUserManager = new tcDataSet();
					qdsUserManager.setQuery(getDataBase(),
							"SELECT act_name FROM act WHERE act_key="
							+ tmpDataSet.getSqlText("act_key"));
					qdsUserManager.executeQuery();
					return qdsUserManager.getString("act_name");
				}

				return getDataSetFieldValue(tmpDataSet, psMapValue,
						psMapSourceDataType);
			}

			if (psUserQualifier.equals("Request Status")) {
				return moReq.getString("REQUEST_STATUS");
			}

			if (psUserQualifier.equals("Task belongs to Request")) {
				return new Boolean(true);
			}
			return getDataSetFieldValue(moReq, psMapValue, psMapSourceDataType);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcAdpEvent/getRequestInfo", e.getMessage()), e);
		}
		return null;
	}

	/**
	 * Stores the Key Type
	 *
	 * @param  key  the key type
	 */
	public void setKeyType(Object key) {
		isKeyType = (String) key;
	}

	/**
	 * Stores the Key value
	 *
	 * @param  value  the key value
	 */
	public void setKeyValue(Object value) {
		isKeyValue = (String) value;
	}

	/**
	 * Implementation of getUserInfo.
	 *
	 * Gets a value related to the user of this task's process instance.
	 *
	 * @param   psUserQualifier  the qualifier (word attached to the front of $
	 *                           or P$ indicating functionality) of the attrib-
	 *                           ute.  Usually a data map "User Qualifier"
	 * @param   psMapValue       a specific attribute of the user.  Usually a
	 *                           data map value
	 * @param   psMapSourceDataType  the data type of the attribute
	 *
	 * @returns Object           the value of the attribute
	 *
	 * @throws  Exception and
	 * tcAdapterTaskException
	 */
	public Object getUserInfo(String psUserQualifier, String psMapValue,
			String psMapSourceDataType) throws Exception,
					tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getUserInfo"));
		String isCountry = "";
		logger.debug(LoggerMessages.getMessage("DataMethodDebug",
				"tcAdpEvent/getUserInfo", "qualifier", psUserQualifier));
		try {
			tcDataSet moUSR = new tcDataSet();
			String msUsrKey = null;
			String query = "select * from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = ";
			// When set on this thread, the text is placed as given in the select list, ahead of
			// usr.* and orc.*. Being a static ThreadLocal, it affects every tcAdpEvent run on the
			// same thread until it is changed.
			String userAttributeOffline = usrAttrOfflineThreadLocal.get();
			if (userAttributeOffline != null) {
				query = "select " + userAttributeOffline + " ,usr.*,orc.* from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = ";

			}
			StringBuffer msbQuery = new StringBuffer(query);
			msbQuery.append(getDataObject().getSqlText("orc_key"));
			moUSR.setQuery(getDataBase(), msbQuery.toString());
			moUSR.executeQuery();

			msUsrKey = moUSR.getString("usr_key");
			// If no usr row joins through orc.usr_key, the query is rebuilt to join on the process
			// instance's ORC_ASSIGNED_TO user instead.
			if (moUSR.getRowCount() == 0) {
				msbQuery.delete(0, msbQuery.length());
				msbQuery.append("select * from usr usr, orc orc where usr.usr_key=orc.ORC_ASSIGNED_TO AND orc.orc_key=");
				msbQuery.append(getDataObject().getSqlText("orc_key"));
				moUSR.setQuery(getDataBase(), msbQuery.toString());
				moUSR.executeQuery();
				msUsrKey = moUSR.getString("orc_assigned_to");
			}
			// For "Bulk Changes", osi_note holds the change set XML. Its new values are refreshed
			// from the current usr row before one side is returned.
			if (psUserQualifier.equals("Bulk Changes")) {
				String bulkChangesXml = getDataObject().getString("osi_note");
				ChangeSet changeSet = new ChangeSet(bulkChangesXml);
				changeSet.reinitNewValues(moUSR);
				if (sTempMapOldValue.equals("1")) {
					return changeSet.getOldValues();
				} else {
					return changeSet.getNewValues();
				}
			}
			tcDataSet qdsUserManager = new tcDataSet();

			// In old-value mode, osi_note carries the previous value. For "Manager" it is a
			// usr_key that is turned into a usr_login; anything else is converted to
			// psMapSourceDataType.
			if (sTempMapOldValue.equals("1")) {
				String oldValue = getDataObject().getString("osi_note");

				if (psUserQualifier.equals("Manager")) {
					String oldValueSqlValue = getDataObject().getSqlText(
							"osi_note");
					qdsUserManager
					.setQuery(getDataBase(),
							"SELECT usr_login FROM usr WHERE usr_key="
							+ oldValueSqlValue);
					qdsUserManager.executeQuery();
					return qdsUserManager.getString("usr_login");
				}

				return convertToType(psMapSourceDataType, oldValue);
			}

			if (psUserQualifier.equals("Manager")) {
				qdsUserManager
				.setQuery(getDataBase(),
						"SELECT usr_login FROM usr WHERE usr_key="
								+ moUSR.getSqlText("usr_manager_key"));
				qdsUserManager.executeQuery();
				return qdsUserManager.getString("usr_login");
			}

			String sColumn = psMapValue;
			// An empty or null psMapValue means the column comes from the data map's user column
			// for this qualifier.
			if ((sColumn == null) || (sColumn.equals(""))) {
				sColumn = ioDataMap.getUserColumn(psUserQualifier);
			}

			logger.debug(LoggerMessages.getMessage("DataMethodDebug",
					"tcAdpEvent/getUserInfo", "User Column", sColumn));
			logger.debug(LoggerMessages.getMessage("LeftMethodDebug",
					"tcAdpEvent/getUserInfo"));

			return getDataSetFieldValue(moUSR, sColumn, psMapSourceDataType);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcAdpEvent/getUserInfo",
					"Error retrieving user info: " + psUserQualifier));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcAdpEvent/getUserInfo", e.getMessage()), e);
			// Every failure reaches the caller as a DATA_ERROR tcAdapterTaskException. The
			// underlying exception appears only in the log.
			throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
					"Error retrieving user info: " + psUserQualifier, "");
		}
	}

	/**
	 * Implementation of getTaskInfo.
	 *
	 * Gets a value related to this task.
	 *
	 * @param   psMapQualifier       the attribute of the task to retrieve.
	 *                           Usually a data map "Task Qualifier"
	 *
	 * @returns Object           the value of the attribute
	 */
	private Object getTaskInfo(String psMapQualifier)
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getTaskInfo"));

		// String results are trimmed; "Task Instance Key" is returned as an Integer.
		if (psMapQualifier.equals("Note")) {
			return getDataObject().getString("sch_note").trim();
		}

		if (psMapQualifier.equals("Reason")) {
			return getDataObject().getString("sch_reason").trim();
		}

		if (psMapQualifier.equals("Task Instance Key")) {
			return new Integer(getDataObject().getInt("sch_key"));
		}

		if (psMapQualifier.equals("Task Status")) {
			return getDataObject().getString("sch_status").trim();
		}

		if (psMapQualifier.equals("Assignment Type")) {
			return getDataObject().getString("osi_assign_type").trim();
		}

		if (psMapQualifier.equals("Assigned To User")) {
			try {
				String usr_key = getDataObject().getString(
						"osi_assigned_to_usr_key");
				// An empty assignee key yields "" without a query, and a failed lookup also yields
				// "".
				if ((usr_key == null) || (usr_key.equalsIgnoreCase("")))
				{
					return "";
				}

				tcDataSet qdsUser = new tcDataSet();
				qdsUser.setQuery(getDataBase(),
						"SELECT usr_login FROM usr WHERE usr_key=" + usr_key);
				qdsUser.executeQuery();
				return qdsUser.getString("usr_login");
			} catch (Exception e) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						"tcAdpEvent/getTaskInfo", e.getMessage()), e);

				return "";
			}

		}

		if (psMapQualifier.equals("Assigned To Group")) {
			try {
				String upg_key = getDataObject().getString(
						"osi_assigned_to_ugp_key");
				if ((upg_key == null) || (upg_key.equalsIgnoreCase("")))
				{
					return "";
				}

				tcDataSet qdsGrp = new tcDataSet();
				qdsGrp.setQuery(getDataBase(),
						"SELECT ugp_name FROM ugp WHERE ugp_key=" + upg_key);
				qdsGrp.executeQuery();
				return qdsGrp.getString("ugp_name");
			} catch (Exception e) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						"tcAdpEvent/getTaskInfo", e.getMessage()), e);

				return "";
			}

		}

		// An unknown qualifier does not throw; the literal string "*ERROR*" is returned, so
		// callers must compare against it.
		logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
				"tcAdpEvent/getTaskInfo", "*ERROR*"));
		return "*ERROR*";
	}

	/**
	 * Implementation of getITResource
	 *
	 * Returns a tcITResource object associated with an event.
	 *
	 * @param   pnSvrKey  The svr_key of the tcITResource
	 *
	 * @returns tcITResource associated with pnSvrKey
	 */
	public tcITResource getITResource(long pnSvrKey)
	{
		tcITResource moITResource = new tcITResource();
		moITResource.loadResource(getDataBase(), pnSvrKey);

		return moITResource;
	}

	/**
	 * Implementation of getITAttrVal
	 *
	 * Returns the value of the specified attribute for the specified IT Resource
	 *
	 * @param   plSvrKey        key of the tcITResource
	 * @param   psSpdFieldName  attribute name (spd_field_name)
	 *
	 *
	 * @returns string desired value
	 */
	public String getITAttrVal(long plSvrKey, String psSpdFieldName)
			throws Exception, tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getITAttrVal"));
		String sFieldVal = "";
		try {
			tcDataSet moSVP = new tcDataSet();
			// quotes are doubled so the name stays inside the SQL string literal
			String sSafeFieldName = psSpdFieldName == null ? null : psSpdFieldName.replace("'", "''");
			String sQuery = "select svp_field_value from svp svp, spd spd where svp.svp_is_soft_delete is null and spd.spd_is_soft_delete is null and spd.spd_key = svp.spd_key and spd.spd_field_name = '"
					+ sSafeFieldName + "' and svr_key = " + plSvrKey;
			// The query text serves as both the cache key and the SQL, so identical field names
			// and servers share one cached result.
			moSVP = CacheUtil.getSetCachedQuery(getDataBase(), sQuery,
					sQuery, "RecordExists");
			// Exactly one matching row is required; zero or several rows raise an error.
			int nRowCount = moSVP.getRowCount();
			if (nRowCount == 0) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						"tcAdpEvent/getITAttrVal",
						"Could not find attibute value for IT Resource Key = "
								+ plSvrKey + " and attribute = " + psSpdFieldName));
				// This exception is thrown inside the try, so the catch below replaces it with one
				// whose code is this exception's message.
				throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
						"Could not find attibute value for IT Resource Key = "
								+ plSvrKey + " and attribute = " + psSpdFieldName, "");
			}

			if (nRowCount > 1) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						"tcAdpEvent/getITAttrVal",
						"Corrupted data found. IT Resource Key = " + plSvrKey
								+ " and attribute = " + psSpdFieldName));
				throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
						"Corrupted data found. IT Resource Key = " + plSvrKey
								+ " and attribute = " + psSpdFieldName, "");
			}

			sFieldVal = moSVP.getString("svp_field_value").trim();
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcAdpEvent/getITAttrVal",
					"Could not find IT asset value for Svr_key = " + plSvrKey
					+ " and attribute = " + psSpdFieldName));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcAdpEvent/getITAttrVal", e.getMessage()), e);
			throw new tcAdapterTaskException(isAdpName, "", e.getMessage(),
					"Could not find IT asset value for Svr_key = " + plSvrKey
					+ " and attribute = " + psSpdFieldName, "");
		}

		if (sFieldVal == null) {
			sFieldVal = "";
		}

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug",
				"tcAdpEvent/getITAttrVal"));
		return sFieldVal;
	}

	/**
	 * Returns the value of the specified asset parameter for the specified IT Resource
	 *
	 * @param   plSvrKey        key of the tcITResource
	 * @param   psSpdKey  spd_key of the parameter
	 *
	 *
	 * @returns string desired value
	 */

	private String getITAssetParam(long plSvrKey, String psSpdKey)
			throws Exception, tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getITAssetParam"));
		String sFieldVal = "";
		try {
			tcDataSet moSVP = new tcDataSet();
			// psSpdKey is appended without quotes, so it must be numeric text.
			String sQuery = "select svp_field_value from svp where svp_is_soft_delete is null and spd_key = "
					+ psSpdKey + " and svr_key = " + plSvrKey;
			moSVP.setQuery(getDataBase(), sQuery);
			moSVP.executeQuery();
			int nRowCount = moSVP.getRowCount();
			if (nRowCount == 0) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						"tcAdpEvent/getITAssetParam",
						"Could not find IT asset value for Svr_key = "
								+ plSvrKey + " and spd_key = " + psSpdKey));
				// As in getITAttrVal, this is caught below and rethrown with the message as the
				// error code.
				throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
						"Could not find IT asset value for Svr_key = "
								+ plSvrKey + " and spd_key = " + psSpdKey, "");
			}

			if (nRowCount > 1) {
				logger.error(LoggerMessages
						.getMessage("ErrorMethodDebug",
								"tcAdpEvent/getITAssetParam",
								"Corrupted data found for IT asset value for Svr_key = "
										+ plSvrKey + " and spd_key = " + psSpdKey));
				throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
						"Corrupted data found for IT asset value for Svr_key = "
								+ plSvrKey + " and spd_key = " + psSpdKey, "");
			}

			sFieldVal = moSVP.getString("svp_field_value").trim();
		} catch (Exception e) {
			logger.error(LoggerMessages
					.getMessage("ErrorMethodDebug",
							"tcAdpEvent/getITAssetParam", e
									.getMessage()), e);
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcAdpEvent/getITAssetParam",
					"Could not find IT asset value for Svr_key = " + plSvrKey
							+ " and spd_key = " + psSpdKey));
			throw new tcAdapterTaskException(isAdpName, "", e.getMessage(),
					"Could not find IT asset value for Svr_key = " + plSvrKey
					+ " and spd_key = " + psSpdKey, "");
		}

		if (sFieldVal == null) {
			sFieldVal = "";
		}

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug",
				"tcAdpEvent/getITAssetParam"));
		return sFieldVal;
	}

	/**
	 * Reads psFieldName from the first row of the process form table isObjectTable for this task's
	 * obi_key. The column's variant type picks the Java type, and psVarDataType can narrow or
	 * convert some of them. Any failure returns null.
	 */
	private Object getObjectFormFieldValue(String psFieldName, String psVarDataType)
	{
		String sQuery = "";
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getObjectFormFieldValue"));
		try {
			sQuery = "select * from " + isObjectTable + " where obi_key = "
					+ ((tcScheduleItem) getDataObject()).getObiKey();
			tcDataSet moObjectDS = new tcDataSet();
			moObjectDS.setQuery(getDataBase(), sQuery);
			moObjectDS.executeQuery();
			moObjectDS.goToRow(0);
			int nVariant = moObjectDS.getDataType(psFieldName);
			logger.debug(LoggerMessages.getMessage("DataMethodDebug",
					"tcAdpEvent/getObjectFormFieldValue",
					"Variant Type for " + psFieldName + " = " + nVariant, ""));
			switch (nVariant) {
			case 1:
				logger.debug(LoggerMessages
						.getMessage(
								"DataMethodDebug",
								"tcAdpEvent/getObjectFormFieldValue",
								"Value of boolean field moObjectDS.getBoolean = "
										+ new Boolean(moObjectDS.getBoolean(psFieldName)), ""));
				boolean b = moObjectDS.getBoolean(psFieldName);
				return new Boolean(b);

			case 2:
				return new Byte(moObjectDS.getByte(psFieldName));

			case 3:
				byte aByteArray[] = moObjectDS.getByteArray(psFieldName);
				// A "Byte" mapping takes only the first byte of the array; an empty array gives
				// null.
				if (psVarDataType.equals("Byte")) {
					if (aByteArray.length == 0) {
						return null;
					}
					return new Byte(aByteArray[0]);
				} else {
					return aByteArray;
				}

			case 4:
				return moObjectDS.getDate(psFieldName);

			case 5:
				return new Double(moObjectDS.getDouble(psFieldName));

			case 6:
				return new Float(moObjectDS.getFloat(psFieldName));

			case 7:
				return new Integer(moObjectDS.getInt(psFieldName));

			case 8:
				Long lTmp = new Long(moObjectDS.getLong(psFieldName));
				// Narrowing keeps only the low bits. For example, 70000L as "Short" becomes 4464
				// (70000 - 65536), and 4294967297L as "Integer" becomes 1.
				if (psVarDataType.equals("Integer")) {
					return new Integer(lTmp.intValue());
				}
				if (psVarDataType.equals("Short")) {
					return new Short(lTmp.shortValue());
				}
				if (psVarDataType.equals("String")) {
					return lTmp.toString();
				} else {
					return lTmp;
				}

			case 9:
				return new Short(moObjectDS.getShort(psFieldName));

			case 10:
				String sTmp = new String(moObjectDS
						.getString(psFieldName));
				// An empty string is returned as "" even when "Character" or "Boolean" was
				// requested.
				if (sTmp.length() == 0) {
					return "";
				}
				if (psVarDataType.equals("Character")) {
					return new Character(sTmp.charAt(0));
				}
				if (psVarDataType.equals("Boolean")) {
					return getBooleanFromString(sTmp);
				} else {
					return sTmp;
				}

			case 11:
				// Time and Timestamp are built from the stored long as milliseconds since the
				// epoch.
				return new Time(moObjectDS.getLong(psFieldName));

			case 12:
				return new Timestamp(moObjectDS.getLong(psFieldName));
			}
			// An unrecognised variant type is caught by the handler below, so the caller receives
			// null.
			throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR",
					"Unknown variant type: " + nVariant + " for field "
					+ psFieldName, "");
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcAdpEvent/getObjectFormFieldValue", e.getMessage()), e);
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug",
				"tcAdpEvent/getObjectFormFieldValue"));
		return null;
	}

}
