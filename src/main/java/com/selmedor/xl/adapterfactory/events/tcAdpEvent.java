package com.selmedor.xl.adapterfactory.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.audit.engine.AuditEngine;
import com.selmedor.xl.cache.CacheUtil;
import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.tcAdapterDataMap;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;
import com.selmedor.xl.util.logging.LoggerMessages;
import java.sql.Date;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.security.auth.login.LoginContext;

/**
 * Base class for adapter events: adapter initialization, schedule item updates
 * and the adapter type accessor.
 */
public abstract class tcAdpEvent extends tcBaseEvent
{
	private static Logger logger = Logger.getLogger("Xellerate.Adapters");
	public String isAdpKey = "";
	public String isAdpName = "";
	private String isAdpType = "";
	private String isMilKey = "";
	private Hashtable ihRunTimeVariables;
	private Hashtable ihProcessInfo;
	private Hashtable ihWSURL;
	private Hashtable ihChildKeyMap;
	/**
	 * These are positions 0 to 9 within a variable record; VAR_MAX_IDX is 10, one past the last
	 * position.
	 */
	private int VAR_KEY_IDX = 0;
	private int VAR_MAPTO_IDX = 1;
	private int VAR_MAPQUALIFIER_IDX = 2;
	private int VAR_MAPVALUE_IDX = 3;
	private int VAR_TYPE_IDX = 4;
	private int VAR_SVRKEY_IDX = 5;
	private int VAR_SVDKEY_IDX = 6;
	private int VAR_SPDKEY_IDX = 7;
	private int VAR_MAP_OLD_VALUE_IDX = 8;
	private int VAR_MAP_CHILD_TABLE_NAME_IDX = 9;
	private int VAR_MAX_IDX = 10;
	private String sAdpRetVal = "";
	private String isProcessTable = "";
	private String isObjectTable = "";
	private String sAdpRetValType = "";
	private String isEvtName = "";
	private Vector vEncryptedFields;
	private Vector vIsConstructed;
	private String sOutColName = "";
	private Vector vEntityTypes;
	private boolean ibHasProcessForm = false;
	private tcAdapterDataMap ioDataMap;
	private boolean ibDebug = false;
	LoginContext lc = null;
	public String isKeyType;
	public String isKeyValue;
	private String sTempMapOldValue = "0";
	private Object sAdpRetValUpg;
	private HashMap<String, Object> adapterRuntimeFieldValueMap = new HashMap();
	private HashMap<String, Object> entityData = null;
	/**
	 * Static and shared by all instances, but each thread sees only its own value.
	 */
	public static ThreadLocal<String> usrAttrOfflineThreadLocal = new ThreadLocal();

	public tcAdpEvent() {
		this.isKeyType = null;
		this.isKeyValue = null;
	}

	/**
	 * Marks the current schedule item with the given status, data and reason, stamps its actual
	 * end time and saves it; any failure is thrown as a tcAdapterTaskException.
	 */
	public void updateSchItem(String psSchStatus, String psSchData, String psSchReason) throws tcAdapterTaskException {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateSchItem"));
		try {
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "event", this.isEvtName));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "New Status", psSchStatus));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "SchData", psSchData));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "Reason", psSchReason));
			// Null data and reason become empty strings so the length and equals checks below
			// cannot throw.
			if (psSchData == null) {
				psSchData = "";
			}
			if (psSchReason == null) {
				psSchReason = "";
			}
			new tcDataSet();
			tcScheduleItem moSchItem = new tcScheduleItem(getDataObject(), getDataObject().getString("sch_key"), getDataObject().getString("orc_key"), getDataObject().getString("mil_key"), getDataObject().getByteArray("sch_rowver"), getDataObject().getByteArray("osi_rowver"));

			// The item reports errors to the current data object only during the save; the
			// receiver is removed after it.
			moSchItem.addErrorReceiver(getDataObject());
			moSchItem.setString("sch_status", psSchStatus);
			String sSchData;
			// Values longer than 100 characters are cut to their first 99: a 150-character value
			// is stored as 99 characters, while one of exactly 100 is kept whole.
			if (psSchData.length() > 100)
				sSchData = psSchData.substring(0, 99);
			else
				sSchData = psSchData;
			moSchItem.setString("sch_data", sSchData);
			// The end time comes from the database server's clock, while the date prefixed to the
			// reason below comes from this JVM's clock and default locale.
			Date ioCurrentDate = new Date(getDataBase().getServerTime());
			moSchItem.setDate("sch_actual_end", ioCurrentDate);
			if (!psSchReason.equals("")) {
				String sCurDate = null;

				java.util.Date date = new java.util.Date(System.currentTimeMillis());
				sCurDate = DateFormat.getDateInstance().format(date);
				// For example, a reason "timeout" becomes the formatted date, then ": timeout. ",
				// and it replaces any earlier sch_reason.
				String sReason = sCurDate + ": " + psSchReason + ". ";

				moSchItem.setString("sch_reason", sReason);
			}
			String adpKey = "";
			if (this.isAdpKey != null) {
				adpKey = this.isAdpKey;
			}

			// The reason is pushed before the save and popped after it, so the audit records for
			// this save are attributed to this adapter.
			AuditEngine engine = AuditEngine.getAuditEngine(getDataBase());
			// A null or empty adapter key makes parseLong throw here, and the catch below turns
			// that into a tcAdapterTaskException before anything is saved.
			engine.pushReason("Adapter", Long.parseLong(adpKey));
			moSchItem.save();
			engine.popReason();
			moSchItem.removeErrorReceiver(getDataObject());
			logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateSchItem"));
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateSchItem", e.getMessage()), e);
			throw new tcAdapterTaskException(this.isAdpName, "", e.getMessage(), "An error occurred while updating the milestone status", "");
		}
	}

	/**
	 * Returns true only for "1" or "true" in any letter case; null, empty and any other text give
	 * false.
	 */
	private boolean getbooleanFromString(String s) {
		boolean retBoolean = false;
		if ((s == null) || (s.length() == 0))
			retBoolean = false;
		else if ((s.equals("1")) || (s.equalsIgnoreCase("TRUE"))) {
			retBoolean = true;
		}
		return retBoolean;
	}

	/**
	 * Same rule as getbooleanFromString, returned as a new Boolean object.
	 */
	private Boolean getBooleanFromString(String s) {
		boolean retBoolean = false;
		if ((s == null) || (s.length() == 0))
			return new Boolean(retBoolean);
		if ((s.equals("1")) || (s.equalsIgnoreCase("TRUE"))) {
			retBoolean = true;
		}
		return new Boolean(retBoolean);
	}

	public boolean initAdapter(String psAdpName)
			throws Exception {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/initAdapter"));
		String msEvtKey = "";
		// The lookup is cached per adapter name, so repeated runs of the same adapter reuse the
		// cached query.
		String cacheKey = psAdpName + ".AdapterKeys";
		// escape quotes so the name cannot break out of the SQL string literal
		String sAdpNameSql = psAdpName == null ? null : psAdpName.replace("'", "''");
		tcDataSet moADP = CacheUtil.getSetCachedQuery(getDataBase(), "select adp_key, adp.evt_key, adp_name, adp_type, adp_status, evt_name from adp adp left outer join evt on adp.evt_key = evt.evt_key where adp_name = '" + sAdpNameSql + "'", cacheKey, "AdapterInformation");

		// A missing adapter or a missing event key both end in an exception that asks for the
		// adapter to be recompiled.
		if (moADP.getRowCount() == 0) {
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", this.isAdpName, "INVALID_DATA"));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", "Adapter Not Found: " + psAdpName));
			throw new tcAdapterTaskException(this.isAdpName, "", "INVALID_DATA", "Adapter Not Found: " + psAdpName, "Recompile Adapter");
		}

		msEvtKey = moADP.getString("evt_key");
		if ((msEvtKey == null) || (msEvtKey.equals(""))) {
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", this.isAdpName, "INVALID_DATA"));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", "Missing evt_key"));
			throw new tcAdapterTaskException(this.isAdpName, "", "INVALID_DATA", "Missing evt_key", "Recompile Adapter");
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/initAdapter"));
		// Hands off to the key-based overload, using the adapter key, event name and type from the
		// query.
		return initAdapter(moADP.getString("adp_key"), moADP.getString("evt_name"), moADP.getString("adp_type"));
	}

	public boolean initAdapter(String psAdpKey, String psEvtName, String psAdpType) throws Exception, tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/initAdapter"));

		// These fields are assigned before any check, so after a failed initialization getAdpType
		// still returns the new type.
		this.isAdpKey = psAdpKey;
		this.isAdpType = psAdpType;
		this.isEvtName = psEvtName;

		logger.info(LoggerMessages.getMessage("AdpaterStaringExecution", this.isEvtName));

		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "isEvtName", this.isEvtName));

		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "Adapter Type", this.isAdpType));

		tcDataSet moADP = new tcDataSet();
		try
		{
			String cacheKey = "Adapter." + psAdpKey + ".StatusAndName";
			moADP = CacheUtil.getSetCachedQuery(getDataBase(), "select adp_name, adp_status from adp where adp_key = " + this.isAdpKey, cacheKey, "AdapterInformation");

			String sAdpStatus = moADP.getString("adp_status").trim();
			this.isAdpName = moADP.getString("adp_name").trim();
			boolean bError = false;
			String sReason = "";

			if (!sAdpStatus.equals("OK")) {
				handleError("ADP.ADAPTER_UNAVAILABLE");
				sReason = "The adapter you are trying to run, " + this.isEvtName + ", does not have OK status.";

				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", "ADP.ADAPTER_UNAVAILABLE" + sReason));
				bError = true;
			}
			else if (isAdapterUnMapped()) {
				if ((this.isAdpType.equals("T")) || (this.isAdpType.equals("A"))) {
					PreparedStatementUtil stment = new PreparedStatementUtil();
					String milQry = "select mil_name, pkg.pkg_type, pkg.pkg_name from mil, pkg, tos where mil.mil_is_soft_delete is null and mil.mil_key=? and mil.tos_key=tos.tos_key and tos.pkg_key=pkg.pkg_key";
					stment.setStatement(getDataBase(), milQry);
					stment.setLong(1, getDataObject().getLong("mil_key"));
					stment.execute();
					if (stment.getDataSet().getRowCount() > 0) {
						String milName = stment.getDataSet().getString("mil_name");
						String pkgType = stment.getDataSet().getString("pkg_type");
						String pkgName = stment.getDataSet().getString("pkg_name");
						if (pkgType.equals("Provisioning")) {
							handleError("ADP.INCOMPLETE_MAPPING_FOR_PROV_TASK", new String[] { this.isAdpName, milName }, new String[0]);
						}
						else if (pkgType.equals("Approval")) {
							String reqKey = getDataObject().getString("req_key");
							handleError("ADP.INCOMPLETE_MAPPING_FOR_APP_TASK", new String[] { this.isAdpName, milName, pkgName, reqKey }, new String[0]);
						}
						else
							handleError("ADP.INCOMPLETE_MAPPING", new String[] { this.isAdpName }, new String[0]);
					}
				}
				else {
					handleError("ADP.INCOMPLETE_MAPPING", new String[] { this.isAdpName }, new String[0]);
				}
				bError = true;
				sReason = "The adapter you are trying to run, " + this.isEvtName + ", has unmapped variables";

				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", sReason));
			}

			// Only task and approval adapters (T, A) reject the milestone on a status or mapping
			// error; every type returns false.
			if (bError) {
				if ((this.isAdpType.equals("T")) || (this.isAdpType.equals("A"))) {
					rejectMilestone(sReason);
				}
				return false;
			}
			String sTosKey;
			if ((this.isAdpType.equals("T")) || (this.isAdpType.equals("A"))) {
				sTosKey = getDataObject().getString("tos_key");
				this.isProcessTable = getProcessTable(sTosKey);
				// The object table is looked up only when the task has no process table.
				if (this.isProcessTable.equals("")) {
					this.isObjectTable = getObjectTable(sTosKey);
				}

				this.isMilKey = getDataObject().getString("mil_key");

				logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "Tos Key", sTosKey));

				logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "Process Table", this.isProcessTable));

				logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "Object Table", this.isObjectTable));

				logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "Mil Key", this.isMilKey));
			}
			else if ((!this.isAdpType.equals("R")) && (!this.isAdpType.equals("E"))) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", this.isAdpName, "INVALID_DATA"));

				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", "Invalid Adapter Type: " + this.isAdpType));

				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", "Invalid Adapter Type", "Reselect Adapter Type and Recompile"));

				throw new tcAdapterTaskException(this.isAdpName, "", "INVALID_DATA", "Invalid Adapter Type: " + this.isAdpType, "Reselect Adapter Type and Recompile");
			}

			// Runtime state is reset only after validation passes, so a reused event does not
			// carry maps from an earlier adapter.
			setEventName(this.isEvtName);
			this.ihRunTimeVariables = null;
			this.ihProcessInfo = null;
			this.ihWSURL = null;
			this.vIsConstructed = new Vector();
			this.vEncryptedFields = null;
			this.ioDataMap = new tcAdapterDataMap(getDataBase());

			this.vEntityTypes = new Vector();
			this.vEntityTypes.addElement("E");
			this.vEntityTypes.addElement("R");

			String sDataObject = getDataObject().getClass().getName();

			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "This adapter is running on", sDataObject));

			// An adapter running on a schedule item must be of type T or A; on any other data
			// object it must pass isEntityAdapter.
			if (sDataObject.endsWith("tcScheduleItem")) {
				if ((!this.isAdpType.equals("T")) && (!this.isAdpType.equals("A"))) {
					logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "Wrong adapter type for Milestone", this.isAdpType));

					handleError("ADP.ADAPTER_UNAVAILABLE");
					return false;
				}
			}
			else if (!isEntityAdapter(this.isAdpType)) {
				logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", this.isAdpType + " is wrong adapter type for Data Object " + sDataObject, ""));

				handleError("ADP.ADAPTER_UNAVAILABLE");
				return false;
			}
		}
		catch (tcAdapterTaskException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", e.getMessage()), e);
			throw e;
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", e.getMessage()), e);
			throw new tcAdapterTaskException(this.isAdpName, "", e.getMessage(), "Error initializing adapter", "");
		}

		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/initAdapter"));
		return true;
	}

	public String getAdpType() {
		return this.isAdpType;
	}
}
