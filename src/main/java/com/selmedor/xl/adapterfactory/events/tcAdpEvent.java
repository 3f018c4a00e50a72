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
import com.selmedor.xl.dataobj.util.ChangeSet;
import com.selmedor.xl.dataobj.util.tcDateFormatter;
import java.sql.Time;
import java.sql.Timestamp;
import oracle.iam.platform.context.ContextAware;
import com.selmedor.xl.dataobj.util.tcITResource;
import oracle.iam.platform.context.ContextManager;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.dataaccess.tcDataClassDefinition;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.selmedor.xl.dataobj.tcLinkDataObj;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import com.selmedor.xl.client.tcClientServerData;
import com.selmedor.xl.client.tcClientServerDataSingle;
import com.selmedor.xl.dataobj.tcUDObject;
import com.selmedor.xl.dataobj.tcUDProcess;
import java.util.Enumeration;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMInternalClient;
import com.selmedor.xl.dataobj.util.tcApplicationLookup;
import java.net.URL;
import java.util.Arrays;

/**
 * Base class for adapter events: adapter initialization, schedule item updates
 * and the adapter type accessor.
 */
public abstract class tcAdpEvent extends tcBaseEvent
{
	/**
	 * Shared by every instance; the static block near the end of the class assigns the same
	 * "Xellerate.Adapters" logger again when the class is initialized.
	 */
	private static Logger logger = Logger.getLogger("Xellerate.Adapters");
	/**
	 * Set by initAdapter from the adp row and pasted into most adapter queries. updateSchItem,
	 * updateTaskInfo and the user-defined form saves parse it with Long.parseLong for the audit
	 * reason, so an empty key ends there in a NumberFormatException that those methods wrap in
	 * tcAdapterTaskException.
	 */
	public String isAdpKey = "";
	/**
	 * Trimmed adp_name loaded by initAdapter; it is the first argument of nearly every
	 * tcAdapterTaskException thrown here, appears in handleError messages and is part of the cache
	 * keys used by finalizeEntityAdapter and isAdapterUnMapped.
	 */
	public String isAdpName = "";
	/**
	 * Adapter type code from adp_type. Only "T", "A", "E" and "R" pass initAdapter; the other
	 * methods branch on it to pick mapping tables (mav for "T" and "A", dav for "E" and "R") and
	 * the finalization path.
	 */
	private String isAdpType = "";
	/**
	 * Milestone key copied from the schedule item by initAdapter for "T" and "A" adapters;
	 * getRunTimeVariableMappings uses it to select the mav rows of this milestone.
	 */
	private String isMilKey = "";
	/**
	 * Variable name to a mapping Vector of VAR_MAX_IDX slots, filled on first use by
	 * getRunTimeVariableMappings and reset to null by initAdapter, so a reused instance reloads
	 * the mappings of the adapter it was last initialized with.
	 */
	private Hashtable ihRunTimeVariables;
	/**
	 * Cache for getProcessInfo holding only the keys "Name" and "Type"; reset by initAdapter.
	 */
	private Hashtable ihProcessInfo;
	private Hashtable ihWSURL;
	/**
	 * Child table name to a two-element array {OSI_CHILD_TABLE_KEY, OSI_CHILD_OLD_VALUE} read by
	 * getChildTableInfoFromOSI. Unlike the other caches, initAdapter does not reset it, so entries
	 * live as long as this instance.
	 */
	private Hashtable ihChildKeyMap;
	/**
	 * Slot positions inside each mapping Vector built by getRunTimeVariableMappings and read back
	 * by getRunTimeValue; VAR_MAX_IDX is the Vector size. The writer and the reader both go
	 * through these fields, so a changed index moves both sides together.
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
	/**
	 * Adapter result as text, produced by getRetValString in setAdpRetVal, so dates become
	 * epoch-millisecond strings. The finalize methods may shorten it in place to a mapped field
	 * length, and the update paths write this text except where the raw object in sAdpRetValUpg is
	 * used.
	 */
	private String sAdpRetVal = "";
	/**
	 * sdk_name of the process form for the task's tos row, or "" when it has none.
	 * finalizeProcessAdapter replaces it with a mapped child table name, and getDataSetFieldValue
	 * and updateProcessFormFieldValue then query that table.
	 */
	private String isProcessTable = "";
	/**
	 * Object form table, looked up by initAdapter only when isProcessTable is empty;
	 * getObjectTable leaves it null if its query fails.
	 */
	private String isObjectTable = "";
	private String sAdpRetValType = "";
	private String isEvtName = "";
	private Vector vEncryptedFields;
	/**
	 * Keys recorded by the two-argument isConstructed and tested by the one-argument form;
	 * initAdapter starts it empty.
	 */
	private Vector vIsConstructed;
	/**
	 * Cached result of getOutColumn; "" means it has not been looked up yet.
	 */
	private String sOutColName = "";
	/**
	 * Holds "E" and "R" for isEntityAdapter; built by initAdapter just before the type check that
	 * uses it.
	 */
	private Vector vEntityTypes;
	/**
	 * Set by getProcessTable: true when the tos row names a process form sdk key.
	 */
	private boolean ibHasProcessForm = false;
	/**
	 * Translates user, organization and process qualifiers into column names; built by initAdapter
	 * from the current database.
	 */
	private tcAdapterDataMap ioDataMap;
	/**
	 * When true, DEBUG() logs its text with a "DEBUG: " prefix; it starts false.
	 */
	private boolean ibDebug = false;
	LoginContext lc = null;
	/**
	 * Key type and value stored by setKeyType and setKeyValue; null until those run.
	 */
	public String isKeyType;
	public String isKeyValue;
	/**
	 * map_old_value of the variable most recently resolved by getRunTimeValue, "0" before any. The
	 * value "1" makes getDataSetFieldValue return the task's sch_note, getUserInfo and
	 * getOrganizationInfo read osi_note, and bulk change reads return old values. It stays set
	 * until the next getRunTimeValue, so later helper calls in the same instance see it too.
	 */
	private String sTempMapOldValue = "0";
	/**
	 * The adapter result as the original object. setAdpRetVal sets it to null for an empty or null
	 * result unless the task data type ends in "String"; updateUserInfo uses it to pass dates
	 * unchanged and updateDataObjectFieldValue hands it to the orchestration map.
	 */
	private Object sAdpRetValUpg;
	/**
	 * Field name to value pairs gathered by populateDataForOrchestration for tcUSR and tcUGP data
	 * objects instead of writing to them; exposed by getAdapterFieldValueMap.
	 */
	private HashMap<String, Object> adapterRuntimeFieldValueMap = new HashMap();
	/**
	 * Entity attributes supplied through setHandlerEntityData; getFieldValueFromOrchestration
	 * reads it for tcUSR data objects, so it must be set before such a variable is resolved.
	 */
	private HashMap<String, Object> entityData = null;
	/**
	 * Per-thread extra select list for getUserInfo; whatever text a caller stores on the thread is
	 * placed in front of usr.*,orc.* in that query for every call on that thread until the value
	 * changes.
	 */
	public static ThreadLocal<String> usrAttrOfflineThreadLocal = new ThreadLocal();

	/**
	 * Only the key type and value are set here; all other fields start from their declarations.
	 */
	public tcAdpEvent() {
		this.isKeyType = null;
		this.isKeyValue = null;
	}

	/**
	 * Writes a new status, data and optional reason to the current task through a tcScheduleItem
	 * built from the data object's keys and row versions, stamped with the database server time as
	 * actual end. The save runs inside an audit reason naming this adapter. rejectMilestone and
	 * finalizeProcessAdapter both end here; any failure, including a missing key column, is logged
	 * and rethrown as tcAdapterTaskException.
	 */
	public void updateSchItem(String psSchStatus, String psSchData, String psSchReason) throws tcAdapterTaskException {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateSchItem"));
		try {
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "event", this.isEvtName));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "New Status", psSchStatus));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "SchData", psSchData));
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateSchItem", "Reason", psSchReason));
			// Null data and reason become empty strings so the length and equals calls below
			// cannot throw on them.
			if (psSchData == null) {
				psSchData = "";
			}
			if (psSchReason == null) {
				psSchReason = "";
			}
			new tcDataSet();
			// The current data object must carry sch_key, orc_key, mil_key, sch_rowver and
			// osi_rowver, since the new item is built from exactly those values.
			tcScheduleItem moSchItem = new tcScheduleItem(getDataObject(), getDataObject().getString("sch_key"), getDataObject().getString("orc_key"), getDataObject().getString("mil_key"), getDataObject().getByteArray("sch_rowver"), getDataObject().getByteArray("osi_rowver"));

			// Errors raised during the save go to the current data object while this receiver is
			// registered; it is removed again after a successful save.
			moSchItem.addErrorReceiver(getDataObject());
			moSchItem.setString("sch_status", psSchStatus);
			String sSchData;
			if (psSchData.length() > 100)
				sSchData = psSchData.substring(0, 99);
			else
				sSchData = psSchData;
			moSchItem.setString("sch_data", sSchData);
			// The actual end date comes from getDataBase().getServerTime(), following the database
			// clock, while the reason's date prefix below uses the local JVM clock.
			Date ioCurrentDate = new Date(getDataBase().getServerTime());
			moSchItem.setDate("sch_actual_end", ioCurrentDate);
			// An empty reason leaves sch_reason untouched. Otherwise the reason is prefixed with
			// today's date in the JVM's default date format, so "Mapping missing" becomes "<date>:
			// Mapping missing. " with a trailing period and space.
			if (!psSchReason.equals("")) {
				String sCurDate = null;

				java.util.Date date = new java.util.Date(System.currentTimeMillis());
				sCurDate = DateFormat.getDateInstance().format(date);
				String sReason = sCurDate + ": " + psSchReason + ". ";

				moSchItem.setString("sch_reason", sReason);
			}
			// An unset key stays "", and Long.parseLong("") then throws NumberFormatException,
			// which the catch below turns into tcAdapterTaskException before anything is saved.
			String adpKey = "";
			if (this.isAdpKey != null) {
				adpKey = this.isAdpKey;
			}

			// The audit reason is pushed just before the save and popped right after it, so the
			// change is attributed to this adapter key.
			AuditEngine engine = AuditEngine.getAuditEngine(getDataBase());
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
	 * Returns true only for "1" or "true" in any letter case; null, "" and anything else, such as
	 * "yes" or "0", give false.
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
	 * Same rule as getbooleanFromString, boxed as a Boolean.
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

	/**
	 * Resolves an adapter by name and hands off to the key-based initAdapter. The join is a left
	 * outer join, so a row comes back even when the adapter has no evt row; the evt_key check
	 * below catches that case.
	 */
	public boolean initAdapter(String psAdpName)
			throws Exception {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/initAdapter"));
		String msEvtKey = "";
		// One cache key per adapter name; CacheUtil.getSetCachedQuery receives it together with
		// the "AdapterInformation" name.
		String cacheKey = psAdpName + ".AdapterKeys";
		// escape quotes so the name cannot break out of the SQL string literal
		String sAdpNameSql = psAdpName == null ? null : psAdpName.replace("'", "''");
		tcDataSet moADP = CacheUtil.getSetCachedQuery(getDataBase(), "select adp_key, adp.evt_key, adp_name, adp_type, adp_status, evt_name from adp adp left outer join evt on adp.evt_key = evt.evt_key where adp_name = '" + sAdpNameSql + "'", cacheKey, "AdapterInformation");

		// No adapter of that name: the exception names it and gives "Recompile Adapter" as remedy.
		if (moADP.getRowCount() == 0) {
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", this.isAdpName, "INVALID_DATA"));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", "Adapter Not Found: " + psAdpName));
			throw new tcAdapterTaskException(this.isAdpName, "", "INVALID_DATA", "Adapter Not Found: " + psAdpName, "Recompile Adapter");
		}

		// A missing or empty evt_key also ends with "Recompile Adapter"; the key itself is not
		// passed on, only evt_name is.
		msEvtKey = moADP.getString("evt_key");
		if ((msEvtKey == null) || (msEvtKey.equals(""))) {
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", this.isAdpName, "INVALID_DATA"));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/initAdapter", "Missing evt_key"));
			throw new tcAdapterTaskException(this.isAdpName, "", "INVALID_DATA", "Missing evt_key", "Recompile Adapter");
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/initAdapter"));
		// The key, event name and type all come from the same row.
		return initAdapter(moADP.getString("adp_key"), moADP.getString("evt_name"), moADP.getString("adp_type"));
	}

	/**
	 * Sets up this instance for one run and decides whether the adapter may run. It returns false
	 * when the adapter status is not OK, variables are unmapped, or the type does not fit the data
	 * object; for "T" and "A" the first two cases also reject the milestone. It throws for an
	 * unknown type or any lookup failure. On success it resets the per-run caches and resolves the
	 * tables later reads and writes use.
	 */
	public boolean initAdapter(String psAdpKey, String psEvtName, String psAdpType) throws Exception, tcAdapterTaskException
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/initAdapter"));

		// Stored before any query so log lines and exceptions raised below already carry the key,
		// type and event name.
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
			// isAdpKey is pasted into the SQL, so psAdpKey must be a numeric key; the result is
			// fetched under the per-key cache key "Adapter.<key>.StatusAndName".
			moADP = CacheUtil.getSetCachedQuery(getDataBase(), "select adp_name, adp_status from adp where adp_key = " + this.isAdpKey, cacheKey, "AdapterInformation");

			String sAdpStatus = moADP.getString("adp_status").trim();
			this.isAdpName = moADP.getString("adp_name").trim();
			boolean bError = false;
			String sReason = "";

			// Status is checked first; the mapping check runs only for adapters whose status is
			// exactly "OK" after trimming.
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

			// Only "T" and "A" adapters have a milestone to reject; rejectMilestone writes status
			// "R" with this reason through updateSchItem. Entity adapters just return false.
			if (bError) {
				if ((this.isAdpType.equals("T")) || (this.isAdpType.equals("A"))) {
					rejectMilestone(sReason);
				}
				return false;
			}
			String sTosKey;
			// Process-style adapters resolve their tables from the task's tos_key. A tos row with
			// no process form sdk key gives isProcessTable "", and only then is the object form
			// table looked up; with a process form, isObjectTable keeps whatever value it had.
			if ((this.isAdpType.equals("T")) || (this.isAdpType.equals("A"))) {
				sTosKey = getDataObject().getString("tos_key");
				this.isProcessTable = getProcessTable(sTosKey);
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

			// The caches reset below are filled lazily when null, so resetting them here makes a
			// reused instance load the data of the adapter just initialized instead of the
			// previous one.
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

			// The data object's class decides which types may run: a class name ending in
			// tcScheduleItem needs "T" or "A", and any other class needs "E" or "R". For example a
			// "T" adapter on a tcUSR object reports ADP.ADAPTER_UNAVAILABLE and returns false.
			String sDataObject = getDataObject().getClass().getName();

			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/initAdapter", "This adapter is running on", sDataObject));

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


    /**
     * Returns the mapping Vector for one adapter variable, loading the mappings of all variables
     * of this adapter on the first call. "A" adapters read mav rows limited to the task's rule and
     * this milestone, "T" adapters the mav rows of the milestone, "E" and "R" adapters the dav
     * rows of this data object name. A variable with an empty map_to rejects the milestone and
     * makes the method return null; a name missing from the table throws INTERNAL_ERROR.
     */
    private Vector getRunTimeVariableMappings(String psAdvName)
            throws Exception, tcAdapterTaskException {
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getRunTimeVariableMappings"));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "adv name", psAdvName));
        try {
            if (ihRunTimeVariables == null) {
                ihRunTimeVariables = new Hashtable();
                // Load and cache the mappings of all variables of this adapter
                String sAdpType = getAdpType();
                String sQuery = "";
                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Getting runtime variables", ""));
                // The rule key comes from the tcScheduleItem, so "A" adapters require a schedule
                // item as data object; the rml subquery ties mav rows to that rule and milestone.
                if (sAdpType.equals("A")) {
                    tcScheduleItem tc = (tcScheduleItem) getDataObject();
                    String rul_key = tc.isRuleKey;
                    sQuery = "select adv.adv_key, adv.adv_data_type, adv.adv_name, adv.svd_key as adv_svd_key, mav_map_to \"map_to\", mav_map_qualifier \"map_qualifier\", mav_map_value \"map_value\", mav_map_old_value \"map_old_value\", mav_map_child_table_name \"map_child_table_name\", mav.spd_key, mav.svr_key from mil mil, mav mav, adv adv "
                            + " where mil.mil_key = mav.mil_key and mav.adv_key = adv.adv_key and adv.adp_key = "
                            + isAdpKey + " and mil.mil_key = " + isMilKey + " and mav.rml_key IN (select rml_key from rml where rul_key = " + rul_key + " and mil_key = " + isMilKey + ")";
                } else if (sAdpType.equals("T")) {
                    sQuery = "select adv.adv_key, adv.adv_data_type, adv.adv_name, adv.svd_key as adv_svd_key, mav_map_to \"map_to\", mav_map_qualifier \"map_qualifier\", mav_map_value \"map_value\", mav_map_old_value \"map_old_value\", mav_map_child_table_name \"map_child_table_name\", mav.spd_key, mav.svr_key from mil mil, mav mav, adv adv "
                            + " where mil.mil_key = mav.mil_key and mav.adv_key = adv.adv_key and adv.adp_key = "
                            + isAdpKey + " and mil.mil_key = " + isMilKey;

                } else if (sAdpType.equals("E") ||
                        sAdpType.equals("R")) {
                    // The dav query has no svr_key, spd_key, old value or child table columns; the
                    // process-type check below keeps those four fields at "" for entity adapters.
                    sQuery = "select adv.adv_key, adv.adv_data_type, adv.adv_name, adv.svd_key as adv_svd_key, dav_map_to \"map_to\", dav_map_qualifier \"map_qualifier\", dav_map_value \"map_value\" from dob dob, dav dav, adv adv "
                            + " where dob.dob_key = dav.dob_key and dav.adv_key = adv.adv_key and adv.adp_key = "
                            + isAdpKey + " and dob.dob_name = '" + getDobName() + "'";
                }
                // The SQL text doubles as the cache key, so each combination of adapter,
                // milestone, rule or data object name is fetched under its own key.
                tcDataSet moVARs = CacheUtil.getSetCachedQuery(getDataBase(),
                        sQuery, sQuery, "AdapterInformation");
                boolean isAdpterProcessType = sAdpType.equals("T");
                boolean isAdpterTaskAssignmentType = sAdpType.equals("A");

                for (int i = 0; i < moVARs.getRowCount(); i++) {
                    moVARs.goToRow(i);
                    String sVarKey = "" + moVARs.getString("adv_key");
                    String sVarType = moVARs.getString("adv_data_type").trim();
                    String sVarName = moVARs.getString("adv_name").trim();
                    String sMapTo = moVARs.getString("map_to").trim();

                    String sMapQualifier = moVARs.getString("map_qualifier").trim();
                    String sMapValue = moVARs.getString("map_value").trim();
                    String sSvdKey = moVARs.getString("adv_svd_key");
                    String sSvrKey = "";
                    String sSpdKey = "";
                    String sMapOldValue = "";
                    String sMapChildTableName = "";

                    if (isAdpterProcessType || isAdpterTaskAssignmentType) {
                        sSvrKey = moVARs.getString("svr_key");
                        sSpdKey = moVARs.getString("spd_key");
                        // An spd_key of null or "0" is stored as "", which getRunTimeValue treats
                        // as no IT resource parameter chosen.
                        if (sSpdKey == null ||
                                sSpdKey.equals("0")) {
                            sSpdKey = "";
                        }
                        sMapOldValue = moVARs.getString("map_old_value");
                        if (sMapOldValue == null) {
                            sMapOldValue = "";
                        }
                        sMapChildTableName = moVARs.getString("map_child_table_name");
                        if (sMapChildTableName == null) {
                            sMapChildTableName = "";
                        }
                    }

                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Var Key", sVarKey));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Var Name", sVarName));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "MapTo", sMapTo));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "qualifier", sMapQualifier));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "value", sMapValue));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "vartype", sVarType));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Map Old Value", sMapOldValue));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "Map Child Table Name", sMapChildTableName));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "SvrKey", sSvrKey));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "SvdKey", sSvdKey));
                    logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "SpdKey", sSpdKey));

                    // A variable with no map_to means the adapter cannot run. The message is
                    // chosen the same way as in initAdapter, then rejectMilestone records a reason
                    // naming the variable, and null is returned to the caller.
                    if (sMapTo.equals("") || (sMapTo == null)) {
                        /*
                        * Reject or alert that some mappings were not made for this adapter
                        */
                        if (isAdpType.equals("T") || isAdpType.equals("A")) {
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
                                    handleError("ADP.INCOMPLETE_MAPPING_FOR_PROV_TASK", new String[]{isAdpName, milName}, new String[]{});
                                }
                                else if (pkgType.equals("Approval")) {
                                    String reqKey = getDataObject().getString("req_key");
                                    handleError("ADP.INCOMPLETE_MAPPING_FOR_APP_TASK", new String[]{isAdpName, milName, pkgName, reqKey}, new String[]{});
                                }
                                else {
                                    handleError("ADP.INCOMPLETE_MAPPING", new String[]{isAdpName}, new String[]{});
                                }
                            }
                        } else {
                            handleError("ADP.INCOMPLETE_MAPPING", new String[]{isAdpName}, new String[]{});
                        }
                        String sReason = "Runtime Variable " + sVarName + " in adapter " + isAdpName + " was not mapped";
                        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "ADP.INCOMPLETE_MAPPING", sReason));
                        rejectMilestone(sReason);
                        return null;
                    } else {
                        // Each slot is filled at the index its VAR_ field names, so
                        // getRunTimeValue can read it back by position; for example a literal
                        // mapping "Literal", "Integer", "42" lands in slots 1, 2 and 3.
                        Vector v = new Vector();
                        v.setSize(VAR_MAX_IDX);
                        v.setElementAt(sVarKey, VAR_KEY_IDX);
                        v.setElementAt(sMapTo, VAR_MAPTO_IDX);
                        v.setElementAt(sMapQualifier, VAR_MAPQUALIFIER_IDX);
                        v.setElementAt(sMapValue, VAR_MAPVALUE_IDX);
                        v.setElementAt(sVarType, VAR_TYPE_IDX);
                        v.setElementAt(sSvdKey, VAR_SVDKEY_IDX);
                        v.setElementAt(sSvrKey, VAR_SVRKEY_IDX);
                        v.setElementAt(sSpdKey, VAR_SPDKEY_IDX);
                        v.setElementAt(sMapOldValue, VAR_MAP_OLD_VALUE_IDX);
                        v.setElementAt(sMapChildTableName, VAR_MAP_CHILD_TABLE_NAME_IDX);
                        ihRunTimeVariables.put(sVarName, v);
                    }
                }
                logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "all mappings", ihRunTimeVariables.toString()));
            }
            // Lookup is by the trimmed adv_name; a name that is not among this adapter's mapped
            // variables throws INTERNAL_ERROR.
            Vector v = (Vector) ihRunTimeVariables.get(psAdvName);
            if (v == null) {
                logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "No data available for variable " + psAdvName));
                throw new tcAdapterTaskException(isAdpKey, "", "INTERNAL_ERROR",
                        "No data available for variable " + psAdvName, "");
            }
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "returning", v.toString()));
            logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", "adv name", psAdvName));
            logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getRunTimeVariableMappings"));
            return v;
        } catch (tcAdapterTaskException e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", e.getMessage()), e);
            throw e;
        } catch (Exception e) {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeVariableMappings", e.getMessage()), e);
            throw new tcAdapterTaskException(isAdpName, "", e.getMessage(),
                    "Error getting run-time variables.", "");
        }
    }

    /**
     * Finds the variable's adv_key in its mapping, parses it as an int and delegates; the second
     * lookup inside the delegate is served from ihRunTimeVariables.
     */
    public Object getRunTimeValue(String psVarName) throws
            Exception, tcAdapterTaskException {
        Vector v = getRunTimeVariableMappings(psVarName);
        String msAdvKey = (String) v.elementAt(VAR_KEY_IDX);
        int mnAdvKey = Integer.parseInt(msAdvKey);
        return getRunTimeValue(mnAdvKey, psVarName);
    }

    // Resolves an adapter variable into its value according to its run-time mapping.
    public Object getRunTimeValue(int pnAdvKey, String psVarName)
        throws Exception, tcAdapterTaskException
    {
        // Dispatches on the map_to text of the variable's mapping: literals are parsed here, while
        // entity, process, object, user, organization, request, task and IT resource mappings each
        // go to their own reader, and an unknown map_to throws INTERNAL_ERROR.
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getRunTimeValue"));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "adv_key", "" + pnAdvKey));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "variable", psVarName));
        // The mapping is found by name only; pnAdvKey appears just in the log line above.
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
        // Kept in a field because getDataSetFieldValue, getUserInfo, getOrganizationInfo and the
        // bulk change branch read it instead of taking it as a parameter.
        sTempMapOldValue = sMapOldValue;
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "Variable Name", psVarName));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "MapTo", sMapTo));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapQualifier", sMapQualifier));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapValue", sMapValue));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sVarDataType", sVarDataType));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapOldValue", sMapOldValue));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getRunTimeValue", "sMapChildTableName", sMapChildTableName));
        // Literal mappings parse map_value by the qualifier: "Integer" with "42" gives Integer 42,
        // "Boolean" goes through getbooleanFromString so "TRUE" gives true and "yes" false,
        // "Character" takes the first character and throws on an empty value, and non-numeric text
        // for a number type throws NumberFormatException. The whole else-if chain belongs to this
        // one if, and an unknown qualifier throws INTERNAL_ERROR.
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
                // Dates are parsed with tcDateFormatter against the database and returned as
                // java.sql.Date with the same time.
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
        // For a tcUSR data object the value comes from entityData, which setHandlerEntityData must
        // have supplied; every other data object is read field by field through
        // getDataObjFieldValue.
        if(sMapTo.equals("Entity Field"))
        {
            String dataObjectName = getDataObject().getClass().getName();
            if("com.selmedor.xl.dataobj.tcUSR".equals(dataObjectName))
                return getFieldValueFromOrchestration(sMapValue, sVarDataType);
            else
                return getDataObjFieldValue(sMapValue, sVarDataType);
        }
        if(sMapTo.equals("Process Data"))
        {
            // Bulk changes return a whole change set instead of one field: the task's osi_note is
            // parsed into a ChangeSet, its new values are refreshed from the current process form
            // row, and old or new values are returned depending on sTempMapOldValue.
            if(sMapQualifier.equals("Bulk Changes"))
            {
                String sch_key = getDataObject().getString("sch_key");
                tcDataSet processDs = new tcDataSet();
                // The process instance key is looked up through sch and osi from the task's
                // sch_key, then used to load the process form row from isProcessTable.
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
                if(sTempMapOldValue.equals("1"))
                    return changeSet.getOldValues();
                else
                    return changeSet.getNewValues();
            }
            Object oRet = null;
            // A mapping with a child table name reads the child form row recorded on the task;
            // otherwise the process form of this process instance is read.
            if(sMapChildTableName.length() != 0)
                oRet = getChildTableFieldValue(sMapChildTableName, sMapValue, sVarDataType, sMapOldValue);
            else
                oRet = getDataSetFieldValue(null, sMapValue, sVarDataType);
            // IT Resource variables must hold a Long server key. An empty value becomes Long 0,
            // and a 0 key is returned as is without verification; any other key is checked by
            // verifyServer against the variable's IT resource type.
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
        // Object form fields are read from isObjectTable by the task's obi key.
        if(sMapTo.equals("Object Data"))
            return getObjectFormFieldValue(sMapValue, sVarDataType);
        // Adapter references expose the database, the data object, the event name or the server
        // time as a java.util.Date; any other qualifier yields null.
        if(sMapTo.equals("Adapter References"))
        {
            if(sMapQualifier.equals("Database Reference"))
                return getDataBase();
            if(sMapQualifier.equals("Object Reference"))
                return getDataObject();
            if(sMapQualifier.equals("Event Name"))
                return isEvtName;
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
        // Only "T" and "A" adapters carry an svr_key in their mapping; blank becomes "0". For any
        // other type lSvrKey stays 0, so this branch always throws for entity adapters. A nonzero
        // key is verified and returned as Long.
        if(sMapTo.equals("IT Resource"))
        {
            long lSvrKey = 0L;
            if(isAdpType.equals("T") || isAdpType.equals("A"))
            {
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
        // For "T" and "A" the server key is read from the process form field named by map_value; a
        // String variable gets the text and parses it, any other type expects a Long. Entity
        // adapters take map_value itself as the key, so "15" means server 15. A 0 key throws.
        if(sMapTo.equals("IT Resources"))
        {
            long lSvrKey = 0L;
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
            // If the mapped parameter is the "Server Key" parameter, the key itself is returned as
            // text, for example "15"; otherwise the parameter's value for that server is read from
            // svp.
            if(isServerKeyRequest(sSpdKey))
                return (new StringBuilder()).append("").append(lSvrKey).toString();
            // isServerKeyRequest returns false for an empty spd key because its query fails, so an
            // IT Resources mapping without a parameter reaches this error.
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
            // Any other map_to text, including a misspelled one, ends here.
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRunTimeValue", (new StringBuilder()).append("Unexpected value for Map To variable: ").append(sMapTo).toString()));
            throw new tcAdapterTaskException(isAdpName, "", "INTERNAL_ERROR", (new StringBuilder()).append("Unexpected value for Map To variable: ").append(sMapTo).toString(), "");
        }
    }

    /**
     * Default values returned when an orchestration field is missing or null: zero for number
     * types, false, a space character, epoch zero for date and time types, an empty byte array,
     * and "" for String. Type names must match exactly, so "Date" without a package gives null.
     */
    private Object getDefaultValueForNullFields(String dataType)
    {
        if(dataType.equals("String"))
            return "";
        if(dataType.equals("Integer"))
            return new Integer(0);
        if(dataType.equals("Byte"))
            return new Byte((byte)0);
        if(dataType.equals("Short"))
            return new Short((short)0);
        if(dataType.equals("Float"))
            return new Float(0);
        if(dataType.equals("Double"))
            return new Double(0);
        if(dataType.equals("Long"))
            return new Long(0L);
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
     * Reads a field from the orchestration entityData map and converts it to the variable's
     * declared type. A missing or null value gives the type default. Numbers convert from a Long
     * by narrowing or otherwise by parsing toString, so Long 70000 as "Short" becomes 4464 and
     * String "12" as "Integer" becomes 12; Boolean text follows getBooleanFromString.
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
        // "java.sql.Date" is converted explicitly; a java.util.Date value becomes a java.sql.Date
        // with the same millisecond time, and a value that is not a date is returned unchanged.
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
        // These instanceof checks run for every type name not handled above, such as "Date" or
        // "Object", so a date value is returned as a date whatever the declared type.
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
            return ((byte[])fieldValue);
        // Character takes the first character of a String and a space for an empty one; other
        // values, and any unmatched type name, come back unchanged.
        if(dataType.equals("Character"))
            if(fieldValue instanceof Character)
                return (Character)fieldValue;
            else
            if(fieldValue instanceof String)
            {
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
     * Keeps the caller's map itself, so changes the caller makes later are seen by
     * getFieldValueFromOrchestration.
     */
    public void setHandlerEntityData(HashMap<String, Object> entityData)
    {
        this.entityData = entityData;
    }

    /**
     * Confirms that a server key names exactly one live svr row whose svd_key equals the
     * variable's IT resource type key. For example server 12 with svd_key "4" passes for a
     * variable of type "4" and throws for one of type "7". A null key or a row count other than
     * one throws INTERNAL_ERROR.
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

    /**
     * Runs once when the class loads and assigns the logger field from the same category as its
     * declaration.
     */
    static 
    {
        logger = Logger.getLogger("Xellerate.Adapters");
    }

	/**
	 * Gets Organization information to be used by the adapter
	 * @return The requested information as a string
	 */
	public String getOrganizationInfo(String psOrganizationQualifier, String psMapValue) throws Exception, tcAdapterTaskException {
		// Returns an organization value for the process instance as text. In old-value mode
		// osi_note is returned as stored or, for "Organization Parent", treated as a parent act
		// key and turned into a name. Otherwise the act row of the instance's orc row is read and
		// either the parent name is looked up or the column is taken from psMapValue or, when that
		// is empty, from the data map for the qualifier.
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getOrganizationInfo"));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getOrganizationInfo", "Qualifier", psOrganizationQualifier));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getOrganizationInfo", "Map Value", psMapValue));
		Hashtable lhMapInfo = new Hashtable();
		String sRetVal;
		tcDataSet moACT = new tcDataSet();
		try {
			if (sTempMapOldValue.equals("1")) {
				if (psOrganizationQualifier.equals("Organization Parent"))
					return getParentName(getDataObject().getSqlText("osi_note"));
				return getDataObject().getSqlText("osi_note");
			}

			String sQuery = "select * from act act, orc orc where act.act_key = orc.act_key and orc.orc_key = " + getDataObject().getString("orc_key");
			moACT.setQuery(getDataBase(), sQuery);
			moACT.executeQuery();
			moACT.goToRow(0);

			if (psOrganizationQualifier.equals("Organization Parent")) {
				sRetVal = getParentName(moACT.getString("parent_key"));
			} else {
				String sColumn = psMapValue;
				if ((sColumn == null) || sColumn.equals("")) {
					sColumn = ioDataMap.getOrganizationColumn(psOrganizationQualifier);
				}
				// The column value is trimmed; any lookup failure becomes DATA_ERROR naming the
				// qualifier, and a null result becomes "".
				sRetVal = moACT.getString(sColumn).trim();
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getOrganizationInfo", e.getMessage()), e);
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getOrganizationInfo", String.valueOf(String.valueOf((new StringBuffer("Error retrieving organization info: ")).append(psOrganizationQualifier)))));
			throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR", String.valueOf(String.valueOf((new StringBuffer("Error retrieving organization info: ")).append(psOrganizationQualifier))), "");
		}
		if (sRetVal == null) {
			sRetVal = "";
		}
		DEBUG((new StringBuilder()).append("getOrganizationInfo:: returning: ").append(sRetVal).toString());
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getOrganizationInfo", "returning:sRetVal", sRetVal));
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getOrganizationInfo"));
		return sRetVal;
	}

	/**
	 * Gets Process information to be used by the adapter
	 * @return The requested information as a string
	 */
	public String getProcessInfo(String psProcessQualifier) throws Exception, tcAdapterTaskException {
		// Returns the package "Name" or "Type" for the task's milestone, loading both once per
		// initAdapter through the columns the data map names. Any other qualifier, or a missing
		// value, yields "".
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getProcessInfo"));
		try {
			if (ihProcessInfo == null) {
				ihProcessInfo = new Hashtable();
				tcDataSet moPKG = new tcDataSet();

				String sQuery = "select pkg.pkg_type, pkg.pkg_name from pkg pkg, tos tos, mil mil where pkg.pkg_key=tos.pkg_key and tos.tos_key = mil.tos_key and mil.mil_key = " + getDataObject().getSqlText("mil_key");

				moPKG.setQuery(getDataBase(), sQuery);
				moPKG.executeQuery();
				moPKG.goToRow(0);
				ihProcessInfo.put("Name", moPKG.getString(ioDataMap.getProcessColumn("Name")));
				ihProcessInfo.put("Type", moPKG.getString(ioDataMap.getProcessColumn("Type")));
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getProcessInfo", String.valueOf(String.valueOf((new StringBuffer("Error getting process info for ")).append(psProcessQualifier).append(". ")))));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getProcessInfo", e.getMessage()), e);
			throw new tcAdapterTaskException(isAdpName, "", e.getMessage(), String.valueOf(String.valueOf((new StringBuffer("Error getting process info for ")).append(psProcessQualifier).append(". ").append(e.getMessage()))), "");
		}
		String sReturn = (String) ihProcessInfo.get(psProcessQualifier);
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getProcessInfo", "returning:sReturn", sReturn));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getProcessInfo", "psProcessQualifier", psProcessQualifier));
		if (sReturn == null) {
			sReturn = "";
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/getProcessInfo"));
		return sReturn;
	}
    /**
     * Gets a resource object value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getResourceObjectInfo(String psObjectQualifier, String psMapValue, String psMapSourceDataType) throws Exception, tcAdapterTaskException {
    	// Reads a field of the resource object behind the task's milestone. Conversion follows
    	// getDataSetFieldValue, so in old-value mode the task's sch_note is returned instead of
    	// the obj column.
    	try {
    		tcDataSet moObj= new tcDataSet();
    		String sQuery = "select * from obj obj where obj_key = (select obj_key from pkg pkg, tos tos, mil mil where pkg.pkg_key=tos.pkg_key and tos.tos_key = mil.tos_key and mil.mil_key = " + getDataObject().getSqlText("mil_key") + ")";
    		moObj.setQuery(getDataBase(), sQuery);
    		moObj.executeQuery();
    		return getDataSetFieldValue(moObj, psMapValue, psMapSourceDataType);
    	} catch (Exception e) {
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getResourceObjectInfo", String.valueOf(String.valueOf((new StringBuffer("Error retrieving Resource Object info: ")).append(psMapValue)))));
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getResourceObjectInfo", e.getMessage()), e);
    		throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR", String.valueOf(String.valueOf((new StringBuffer("Error retrieving Resource Object info: ")).append(psMapValue))), "");
    	}
    }

    /**
     * Gets a requester organization value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getRequesterOrganization(String psOrganizationQualifier, String psMapValue, String psMapSourceDataType) {

    	// Returns a field of the organization the request targets, or null when it cannot be
    	// determined or any step fails. A resource ordered for an organization ("O") uses the
    	// act_key of the process instance; otherwise the target user comes from getRequestTarget
    	// and that user's act_key is used. The column comes from psMapValue through
    	// getDataSetFieldValue, or from the data map for the qualifier as plain text.
    	String reqTarget = null;
    	String org_key = null;
    	tcScheduleItem tsi = (tcScheduleItem)getDataObject();
    	tcDataSet moUSR = new tcDataSet();

    	String obiKey = tsi.getObiKey();
    	String msbQuery;

    	// Find out whether the resource is ordered for an organization or for a user
    	if(!obiKey.equals(""))
    		msbQuery = "Select OBJ_ORDER_FOR from obj where obj_key in (select obj_key from obi where obi_key =" + obiKey + ")";
    	else
    		msbQuery = "select obj.OBJ_ORDER_FOR from obj obj, pkg pkg, tos tos, sdk sdk where tos.pkg_key=pkg.pkg_key and pkg.obj_key=obj.obj_key and obj.sdk_key=sdk.sdk_key and tos_key IN (select tos_key from orc where orc_key =" + tsi.getOrcKey() +")";

    	moUSR.setQuery(getDataBase(), msbQuery);
    	try {
    		moUSR.executeQuery();
    		// OBJ_ORDER_FOR is compared ignoring case, so "o" also selects the organization path.
    		String orc_target = moUSR.getString("OBJ_ORDER_FOR");
    		if(orc_target.equalsIgnoreCase("O")) {
    			org_key = "";
    			if(org_key.equals("")) {
    				msbQuery ="Select act_key from orc where orc_key = " + getDataObject().getSqlText("orc_key");
    				moUSR.setQuery(getDataBase(), msbQuery);
    				moUSR.executeQuery();
    				org_key = moUSR.getString("act_key");
    			}
    		} else {
    			// Any other order target goes through the request's target user.
    			reqTarget = getRequestTarget();
    			// A null target means no beneficiary matched the rule, and null is passed straight
    			// back.
    			if(reqTarget == null)
    				return null;
    			if(reqTarget.equals("-1")) {
    				// "-1" means no beneficiary was picked, so the process instance's own user
    				// supplies the organization.
    				msbQuery = "select usr.usr_key  from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = " + getDataObject().getSqlText("orc_key");
    				moUSR.setQuery(getDataBase(), msbQuery);
    				moUSR.executeQuery();
    				reqTarget = moUSR.getString("usr_key");
    			}
    			msbQuery = "select act_key from usr where usr_key =" + reqTarget;
    			moUSR.setQuery(getDataBase(), msbQuery);
    			moUSR.executeQuery();

    			org_key = moUSR.getString("act_key");

    		}

    		// The organization row is read in full; its first row supplies the value.
    		String sQuery = "select * from act where act_key = " + org_key;
    		moUSR.setQuery(getDataBase(), sQuery);
    		moUSR.executeQuery();
    		moUSR.goToRow(0);

    		String sColumn = psMapValue;
    		if ( (sColumn == null) || (sColumn.equals("")) ) {
    			return moUSR.getString(ioDataMap.getOrganizationColumn(psOrganizationQualifier));
    		}
    		else {
    			return getDataSetFieldValue(moUSR, sColumn, psMapSourceDataType);
    		}
    	}
    	catch (Exception e) {
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequesterOrganization", e.getMessage()), e);
    	}

    	// Reached only after a logged failure.
    	return null;
    }

    /**
     * Gets the key of the request's target user to be used by the adapter
     * @return The target user key, "-1" if none was determined, or null if no user matches the rule
     */

    String getRequestTarget() {
    	// Decides which user the request targets. The request key comes from the "requestKey"
    	// entry of the "requestData" context, 0 without a context. For an Approval package the rqu
    	// user of the request is returned. Otherwise, when the request has beneficiaries and the
    	// first rue row of the task's rule has source "Requester Information", the beneficiaries
    	// are filtered by that attribute and the first match returned, or null if none. In every
    	// other case, and after any logged failure, "-1" is returned.
    	tcDataSet moUSR = new tcDataSet();
    	String reqKey = null;
    	tcScheduleItem tsi = (tcScheduleItem)getDataObject();
    	String reqTarget = "-1";
    	String obiKey = tsi.getObiKey();
    	String msbQuery = "";
    	try {
    		HashMap<String,ContextAware> requestContext = (HashMap<String, ContextAware>)oracle.iam.platform.context.ContextManager.getValue("requestData");
    		long requestKey = 0;
    		if(null != requestContext){
    			logger.debug("######   REQUEST CONTEXT FOUND #######");
    			HashMap<String, String> params = null;
    			if (requestContext != null) {
    				params = new HashMap<String, String>();
    				for (String name : requestContext.keySet()){
    					// Each context value is read as its object value and cast to String.
    					params.put(name, (String)requestContext.get(name).getObjectValue());
    				}
    			}
    			// A context without "requestKey" makes Long.valueOf(null) throw
    			// NumberFormatException, which the catch below logs, leaving the result "-1".
    			requestKey = Long.valueOf(params.get("requestKey"));
    		}

    		logger.debug("tcAdppEvent/getRequestTarget **Request_Key***"+requestKey);

    		msbQuery = "select beneficiary_key,request_key from request_beneficiary where REQUEST_KEY =" +requestKey;

    		moUSR.setQuery(getDataBase(), msbQuery);
    		moUSR.executeQuery();
    		reqKey = moUSR.getString("request_key");
    		// read the pkg_key from orc_key and get the process type. if type==approval then get the target user from rqu
    		String msPkgQuery = "select pkg.pkg_type from pkg pkg, orc orc where pkg.pkg_key = orc.pkg_key and orc.orc_key = " + tsi.getOrcKey();
    		tcDataSet moPkg = new tcDataSet();
    		moPkg.setQuery(getDataBase(), msPkgQuery);
    		moPkg.executeQuery();

    		// Approval processes return here, before the rule check, with the rqu user; the reqKey
    		// used comes from the request_beneficiary query above.
    		if (moPkg.getString("pkg_type").equals("Approval")) {
    			String msTargetUserQuery = "select usr_key from rqu where req_key = " + reqKey;
    			tcDataSet moTargetUserDS = new tcDataSet();
    			moTargetUserDS.setQuery(getDataBase(), msTargetUserQuery);
    			moTargetUserDS.executeQuery();
    			reqTarget = moTargetUserDS.getString("usr_key");
    			return reqTarget;
    		}
    		if(moUSR.getRowCount() != 0) {
    			String rul_key = tsi.isRuleKey;
    			msbQuery = "Select RUE_ATTRIBUTE, RUE_VALUE, RUE_OPERATION, RUE_ATTRIBUTE_SOURCE from rue where  rul_key = " +rul_key;
    			moUSR.setQuery(getDataBase(), msbQuery);
    			moUSR.executeQuery();
    			// Only the first of the rule's rue rows is examined, and only a source of
    			// "Requester Information" leads to filtering.
    			if (moUSR.getString("RUE_ATTRIBUTE_SOURCE").equals("Requester Information")) {
    				String rue_Attribute = moUSR.getString("RUE_ATTRIBUTE");
    				String rue_value = moUSR.getString("RUE_VALUE");
    				String rue_opration = moUSR.getString("RUE_OPERATION");
    				// The attribute must look like a column name and the value is turned into a
    				// quoted literal; an attribute such as "usr dept" throws
    				// IllegalArgumentException, which ends in the catch with result "-1".
    				String rue_Column = checkColumnName(rue_Attribute);
    				String rue_Literal = toSqlLiteral(rue_value);
    				// Operation "0" filters with =, any other code with !=; for example attribute
    				// USR_DEPT, value Sales and operation "1" give "USR_DEPT!= 'Sales'".
    				if(rue_opration.equals("0"))
    					msbQuery = "Select usr_key from usr where usr_key in (select beneficiary_key from request_beneficiary where REQUEST_KEY="
    						+reqKey + " and " + rue_Column  + "= " + rue_Literal + ")" ;
    				else
    					msbQuery = "Select usr_key from usr where usr_key in (select beneficiary_key from request_beneficiary where REQUEST_KEY="
    						+reqKey + " and " + rue_Column  + "!= " + rue_Literal + ")" ;

    				moUSR.setQuery(getDataBase(), msbQuery);
    				moUSR.executeQuery();
    				reqTarget = moUSR.getString("usr_key");
    				// An empty result means no beneficiary satisfies the rule; null signals that
    				// to the callers, which then return null themselves.
    				if(reqTarget.equals(""))
    					reqTarget = null;
    			}
    		}
    	}
    	catch (Exception e) {
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequestTarget", e.getMessage()), e);
    	}
    	return reqTarget;
    }

    /**
     * Accepts a name starting with a letter or underscore followed by letters, digits, _, $, # or
     * dots, so "usr.usr_dept" passes while "a=b" or null throws IllegalArgumentException.
     */
    private static String checkColumnName(String name) {
    	if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_$#.]*")) {
    		throw new IllegalArgumentException("Invalid rule attribute: " + name);
    	}
    	return name;
    }

    /**
     * Doubles single quotes and wraps the text in quotes: O'Neil becomes 'O''Neil'. A null value
     * becomes the text 'null' through String.valueOf.
     */
    private static String toSqlLiteral(String value) {
    	return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Gets a requester user value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getRequesterUser(String psUserQualifier, String psMapValue, String psMapSourceDataType) throws Exception, tcAdapterTaskException {
    	// Reads a field of the request's target user. A null target returns null; "-1" reads the
    	// user of the current process instance. The "Manager" qualifier returns the manager's
    	// usr_key, not a login; other qualifiers read psMapValue or the data map column through
    	// getDataSetFieldValue.
    	String reqTarget =getRequestTarget();
    	if(reqTarget == null)
    		return null;
    	tcDataSet moUSR = new tcDataSet();
    	String msbQuery =""; 
    	if(reqTarget.equals("-1")) {
    		msbQuery = "select * from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = " + getDataObject().getSqlText("orc_key");
    	}
    	else
    	{
    		msbQuery = "select * from usr where usr_key = "+reqTarget;
    	}
    	moUSR.setQuery(getDataBase(), msbQuery);
    	moUSR.executeQuery();
    	reqTarget = moUSR.getString("usr_key");
    	tcDataSet qdsUserManager = new tcDataSet();
    	if (psUserQualifier.equals("Manager")) {
    		qdsUserManager.setQuery(getDataBase(), "SELECT usr_manager_key FROM usr WHERE usr_key="+reqTarget);
    		qdsUserManager.executeQuery();
    		return qdsUserManager.getString("usr_manager_key");
    	}

    	String sColumn = psMapValue;
    	if ( (sColumn == null ) || (sColumn.equals("")) ) {
    		sColumn = ioDataMap.getUserColumn(psUserQualifier);
    	}
    	return getDataSetFieldValue(moUSR, sColumn, psMapSourceDataType);
    }

    /**
     * Gets a requester information value to be used by the adapter
     * @return The requested information as an object
     */
    public Object getRequesterInfo(String psUserQualifier, String psMapValue, String psMapSourceDataType) throws Exception, tcAdapterTaskException {
    	// Reads a field of the user who made the request, found through REQUEST.REQUESTER_KEY for
    	// the request key in the "requestData" context, 0 without one. An empty requester key
    	// falls back to the user of the process instance. "Manager" returns the manager's
    	// usr_login; other qualifiers read psMapValue or the data map column.
    	String msbQuery;
    	tcDataSet moUSR = new tcDataSet();
    	tcScheduleItem tsi = (tcScheduleItem)getDataObject();
    	String requestor = null;

    	String obiKey = tsi.getObiKey();
    	HashMap<String,ContextAware> requestContext = (HashMap<String, ContextAware>)oracle.iam.platform.context.ContextManager.getValue("requestData");
    	long requestKey = 0;
    	if(null != requestContext){
    		logger.debug("######   REQUEST CONTEXT FOUND #######");
    		HashMap<String, String> params = null;
    		if (requestContext != null) {
    			params = new HashMap<String, String>();
    			for (String name : requestContext.keySet()){
    				params.put(name, (String)requestContext.get(name).getObjectValue());
    			}
    		}
    		// This parse is outside any try, so a context without "requestKey" throws
    		// NumberFormatException to the caller.
    		requestKey = Long.valueOf(params.get("requestKey"));
    	}

    	logger.debug("tcAdppEvent/getRequesterInfo **Request_Key***"+requestKey);

    	msbQuery = "select REQUESTER_KEY from REQUEST where REQUEST_KEY =" +requestKey;
    	moUSR.setQuery(getDataBase(), msbQuery);
    	try {
    		moUSR.executeQuery();
    		requestor = moUSR.getString("REQUESTER_KEY");
    	} catch (Exception e) {
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequesterInfo", String.valueOf(String.valueOf((new StringBuffer("Error retrieving user info: ")).append(psUserQualifier)))));
    		logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/getRequesterInfo", e.getMessage()), e);
    		throw new tcAdapterTaskException(isAdpName, "", "DATA_ERROR", String.valueOf(String.valueOf((new StringBuffer("Error retrieving user info: ")).append(psUserQualifier))), "");
    	}
    	if(requestor.equals(""))
    	{
    		// No requester recorded: the user of the process instance stands in for it.
    		msbQuery =  "select * from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = " + getDataObject().getSqlText("orc_key");
    		moUSR.setQuery(getDataBase(), msbQuery);
    		moUSR.executeQuery();
    	}
    	else {
    		msbQuery = "select * from usr where usr_key = "+requestor;
    		moUSR.setQuery(getDataBase(), msbQuery);
    		moUSR.executeQuery();
    	}
    	tcDataSet qdsUserManager = new tcDataSet();
    	if (psUserQualifier.equals("Manager")) {
    		qdsUserManager.setQuery(getDataBase(), "SELECT usr_login FROM usr WHERE usr_key="+moUSR.getSqlText("usr_manager_key"));
    		qdsUserManager.executeQuery();
    		return qdsUserManager.getString("usr_login");
    	}

    	String sColumn = psMapValue;
    	if ( (sColumn == null ) || (sColumn.equals("")) ) {
    		sColumn = ioDataMap.getUserColumn(psUserQualifier);
    	}
    	return getDataSetFieldValue(moUSR, sColumn, psMapSourceDataType);
    }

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
		// Reads a field of the request behind this task. The request key comes from the
		// "requestData" context, else from the task's request_key, else from the osi row of the
		// task this one retries; unresolved, it stays 0. Qualifiers starting with "Requester" read
		// the requester's usr row, "Request Status" and "Task belongs to Request" are answered
		// directly, and anything else reads psMapValue from the REQUEST row. Any failure is logged
		// and null returned.
		tcDataSet moReq = new tcDataSet();
		tcScheduleItem tsi = (tcScheduleItem) getDataObject();
		logger.debug("tcAdppEvent/getRequestInfo *orc_key**" + tsi.getOrcKey());
		String requestQuery = "";
		String msbQuery;
		tsi.getObiKey();
		HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>) ContextManager
				.getValue("requestData");
		long requestKey = 0L;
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
			// A request_key that is not a number is only logged; requestKey stays 0 and the retry
			// lookup below may still find one.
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

			// For a retried task the request key is taken from the osi row whose sch_key is the
			// task it retries.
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
			// Without a REQUEST row, "Task belongs to Request" is false, Date fields are null, and
			// other reads go to getDataSetFieldValue on the empty set, which returns null unless
			// old-value mode returns the task's sch_note.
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

			// Requester qualifiers: "Requester Manager" gives the manager's usr_login, "Requester
			// Organization" the act_name of the requester's organization, and any other gives
			// psMapValue from the requester's usr row.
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

			// With a REQUEST row present, the task does belong to a request.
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
		// The cast throws ClassCastException for anything that is not a String; null is stored as
		// null.
		isKeyType = (String) key;
	}

	/**
	 * Stores the Key value
	 *
	 * @param  value  the key value
	 */
	public void setKeyValue(Object value) {
		// Same cast rule as setKeyType.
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
		// Reads a field of the user of this process instance. The usr row is joined through
		// orc.usr_key, or through ORC_ASSIGNED_TO when that finds no row. Bulk changes return old
		// or new values of a ChangeSet built from osi_note; old-value mode returns osi_note
		// converted to the mapped type; "Manager" returns the manager's usr_login; anything else
		// reads psMapValue or the data map column. All failures become DATA_ERROR naming the
		// qualifier.
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getUserInfo"));
		String isCountry = "";
		logger.debug(LoggerMessages.getMessage("DataMethodDebug",
				"tcAdpEvent/getUserInfo", "qualifier", psUserQualifier));
		try {
			tcDataSet moUSR = new tcDataSet();
			String msUsrKey = null;
			String query = "select * from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = ";
			String userAttributeOffline = usrAttrOfflineThreadLocal.get();
			// A thread value such as "X" gives the select list "select X ,usr.*,orc.*"; the text
			// is pasted as is.
			if (userAttributeOffline != null) {
				query = "select " + userAttributeOffline + " ,usr.*,orc.* from usr usr, orc orc where usr.usr_key = orc.usr_key and orc.orc_key = ";

			}
			StringBuffer msbQuery = new StringBuffer(query);
			msbQuery.append(getDataObject().getSqlText("orc_key"));
			moUSR.setQuery(getDataBase(), msbQuery.toString());
			moUSR.executeQuery();

			msUsrKey = moUSR.getString("usr_key");
			// No user joined through usr_key: the query is rebuilt to join the user the process
			// instance is assigned to.
			if (moUSR.getRowCount() == 0) {
				msbQuery.delete(0, msbQuery.length());
				msbQuery.append("select * from usr usr, orc orc where usr.usr_key=orc.ORC_ASSIGNED_TO AND orc.orc_key=");
				msbQuery.append(getDataObject().getSqlText("orc_key"));
				moUSR.setQuery(getDataBase(), msbQuery.toString());
				moUSR.executeQuery();
				msUsrKey = moUSR.getString("orc_assigned_to");
			}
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

			// In old-value mode osi_note holds the previous value as text; for "Manager" it is
			// used as a usr_key and that user's login returned, otherwise convertToType parses it
			// and throws for type names it does not know.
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
		// Answers task qualifiers from the schedule item's own columns: Note, Reason, Task Status
		// and Assignment Type as trimmed text, the task key as an Integer, and the assigned user's
		// login or group's name by lookup, "" when unassigned or after a failed lookup. Any other
		// qualifier is logged and returns the text "*ERROR*" rather than throwing.
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getTaskInfo"));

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
		// The resource is loaded through tcITResource.loadResource; nothing here checks whether
		// the key exists.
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
		// Finds one IT resource parameter value by parameter field name and server key, through
		// CacheUtil with the SQL as key and "RecordExists" as name. The no-row and several-row
		// exceptions are caught by the catch below and replaced by a "Could not find IT asset
		// value" exception carrying their message as code.
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getITAttrVal"));
		String sFieldVal = "";
		try {
			tcDataSet moSVP = new tcDataSet();
			// quotes are doubled so the name stays inside the SQL string literal
			String sSafeFieldName = psSpdFieldName == null ? null : psSpdFieldName.replace("'", "''");
			String sQuery = "select svp_field_value from svp svp, spd spd where svp.svp_is_soft_delete is null and spd.spd_is_soft_delete is null and spd.spd_key = svp.spd_key and spd.spd_field_name = '"
					+ sSafeFieldName + "' and svr_key = " + plSvrKey;
			moSVP = CacheUtil.getSetCachedQuery(getDataBase(), sQuery,
					sQuery, "RecordExists");
			int nRowCount = moSVP.getRowCount();
			if (nRowCount == 0) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						"tcAdpEvent/getITAttrVal",
						"Could not find attibute value for IT Resource Key = "
								+ plSvrKey + " and attribute = " + psSpdFieldName));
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
		// Same contract as getITAttrVal but selects the parameter by spd_key, and the query runs
		// directly on every call.
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug",
				"tcAdpEvent/getITAssetParam"));
		String sFieldVal = "";
		try {
			tcDataSet moSVP = new tcDataSet();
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
	 * Reads a column of the object form row for the task's obi key and converts it by the column's
	 * data type and the requested variable type, like getDataSetFieldValue but without its null
	 * checks. LONG narrows for Integer and Short or becomes text for String, STRING gives "" when
	 * empty or a Character or Boolean on request, and TIME and TIMESTAMP are built from getLong.
	 * Every failure, including an unknown type, is logged and null returned.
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
			case tcDataClassDefinition.BOOLEAN:
				logger.debug(LoggerMessages
						.getMessage(
								"DataMethodDebug",
								"tcAdpEvent/getObjectFormFieldValue",
								"Value of boolean field moObjectDS.getBoolean = "
										+ new Boolean(moObjectDS.getBoolean(psFieldName)), ""));
				boolean b = moObjectDS.getBoolean(psFieldName);
				return new Boolean(b);

			case tcDataClassDefinition.BYTE:
				return new Byte(moObjectDS.getByte(psFieldName));

			case tcDataClassDefinition.BYTE_ARRAY:
				byte aByteArray[] = moObjectDS.getByteArray(psFieldName);
				if (psVarDataType.equals("Byte")) {
					if (aByteArray.length == 0) {
						return null;
					}
					return new Byte(aByteArray[0]);
				} else {
					return aByteArray;
				}

			case tcDataClassDefinition.DATE:
				return moObjectDS.getDate(psFieldName);

			case tcDataClassDefinition.DOUBLE:
				return new Double(moObjectDS.getDouble(psFieldName));

			case tcDataClassDefinition.FLOAT:
				return new Float(moObjectDS.getFloat(psFieldName));

			case tcDataClassDefinition.INT:
				return new Integer(moObjectDS.getInt(psFieldName));

			case tcDataClassDefinition.LONG:
				Long lTmp = new Long(moObjectDS.getLong(psFieldName));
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

			case tcDataClassDefinition.SHORT:
				return new Short(moObjectDS.getShort(psFieldName));

			case tcDataClassDefinition.STRING:
				String sTmp = new String(moObjectDS
						.getString(psFieldName));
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

			case tcDataClassDefinition.TIME:
				return new Time(moObjectDS.getLong(psFieldName));

			case tcDataClassDefinition.TIMESTAMP:
				return new Timestamp(moObjectDS.getLong(psFieldName));
			}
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

   /**
    * Reads a value from a child form row of this process instance. "Bulk Child Data" returns all
    * child rows listed in the task's sch_note as maps. Otherwise the child row key and old value
    * string recorded on the task's osi row are cached per table; with a key present, either the
    * old value from that string or the current column is converted to the variable type, and with
    * an empty key null is returned.
    */
   private Object getChildTableFieldValue(String psChildTableName,
         String psFieldName, String psVarDataType, String psOldValue)
         throws Exception {

      Object value = null;
      
      // This event is triggered for bulk child table events
      if(psFieldName.equalsIgnoreCase("Bulk Child Data")) {
         // The first and last characters of the note are dropped below, so a note "[12,15]" gives
         // the key list "12,15".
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
      // Entries stay cached for the life of this instance, so later variables mapped to the same
      // child table reuse the osi lookup.
      String[] childInfo = (String[]) ihChildKeyMap
            .get(psChildTableName);
      if (childInfo == null) {
         childInfo = getChildTableInfoFromOSI(psChildTableName);
         ihChildKeyMap.put(psChildTableName, childInfo);
      }
      // For table T, column F and key 7 the query is "select F from T where T_KEY = 7".
      if (childInfo[0].length() > 0) {
         String sQuery = "select " + psFieldName + " from " + psChildTableName
               + " where " + psChildTableName + "_KEY = "
               + childInfo[0];
         tcDataSet moProcessDS = new tcDataSet();
         moProcessDS.setQuery(getDataBase(), sQuery);
         moProcessDS.executeQuery();
         moProcessDS.goToRow(0);
         // An old-value mapping reads F out of the pair string stored on osi, parsed by
         // getColumnValue, instead of the current row.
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
    * Returns the listed child form rows of this process instance as maps of field name to string
    * value. It finds the parent form's sdk key and active version from orc, the child sdk key by
    * name, then the child fields of the version the sdh row ties to that parent version, plus
    * those with sdc_default 0. Rows are selected by orc_key and the given comma-separated primary
    * keys.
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
	// Cuts the leading ", " from the list; with no field rows the list is empty and substring(2)
	// throws StringIndexOutOfBoundsException.
	udColumnList = udColumnList.substring(2);

	pstmt = new PreparedStatementUtil();
	// Keys "12,15" become parameters 2 and 3 after the orc_key in parameter 1; spaces around the
	// commas stay part of each key.
	String[] childFormKeys = keys.split(",");
	
	// create the query which gets the data from the child form
	String query = "select " + udColumnList + " from " + psChildTableName
			+ " where orc_key=? and " + APIUtils.getParametrizedQuery(childFormKeys.length, psChildTableName + "_KEY");
	pstmt.setStatement(getDataBase(), query);

	// set the orc key as the first parameter.
	pstmt.setString(1, getDataObject().getString("orc_key"));

	for (int i = 0; i < childFormKeys.length; i++) {
		pstmt.setString(i + 2, childFormKeys[i]);
	}
	pstmt.execute();
	tcDataSet childFormData = pstmt.getDataSet();

	// Iterate through the results and build the list of maps
	for (int i = 0; i < childFormData.getRowCount(); i++) {
		childFormData.goToRow(i);
		Map<String, Object> map = new HashMap<String, Object>();
		for (String column : columnNames) {
			// Every column is read with getString, so numbers and dates arrive as text.
			map.put(column, childFormData.getString(column));
		}
		childData.add(map);
	}
	return childData;
}

   /**
    * Extracts one column's value from a pair string of the form name||value|||name||value|||. For
    * "A||1|||B||2|||", column A is found at the start and gives "1", and column B is found as
    * "|||B||" at index 4 and gives "2". Empty data, a missing column, or a last value without a
    * closing "|||" gives null.
    */
   private String getColumnValue(String data, String columnName) {
	   
          String columnValueSeparator = "||";
          String columnValuePairSeparator = "|||";
	   if (data.length() == 0) {
		      return null;
		    } 
		    String key = columnName + columnValueSeparator;
		    int startOfKey = 0;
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
    * Reads the child table key and the old value pair string recorded on the osi row of this
    * process instance, task and milestone; the first row is used.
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
    * Parses a text value by the same type names Literal mappings use: "Boolean" with "1" gives
    * true, "Integer" with "abc" throws NumberFormatException, "Date" parses through
    * tcDateFormatter into java.sql.Date, and "Character" takes the first character. A "String"
    * value, even null, is returned as is; other names throw INTERNAL_ERROR.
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
    * Converts the current value of one column by its data type, with the same narrowing rules as
    * getDataSetFieldValue but no null handling; TIME becomes java.sql.Date from getLong and
    * TIMESTAMP comes from getDate. An unknown type is logged under the getDataSetFieldValue label
    * and throws DATA_ERROR.
    */
   private Object convertToType(tcDataSet poDataSet,
         String psFieldName, String psVarDataType) throws Exception {
      
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/convertToType"));
      
      int nVariant = poDataSet.getDataType(psFieldName);
      
      logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/convertToType",
              "Variant Type for " + psFieldName + " = " + nVariant, ""));
      // nVariant is the data set's numeric column type code
      switch (nVariant) {
      
     	                   case tcDataClassDefinition.BOOLEAN : // boolean
                     		   {
                     			  logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/convertToType",
                                           "Value of boolean field poDataSet.getBoolean = "
                                                 + new Boolean(poDataSet
                                                       .getBoolean(psFieldName)), ""));
                     		   boolean b =poDataSet.getBoolean(psFieldName);
                                    return b ? Boolean.TRUE : Boolean.FALSE;
                     		   }

                  case tcDataClassDefinition.BYTE : // byte
                                    return new Byte(poDataSet.getByte(psFieldName));

                  case tcDataClassDefinition.BYTE_ARRAY : // byte array
                              byte[] aByteArray = poDataSet
                                    .getByteArray(psFieldName);
                              if (psVarDataType.equals("Byte")) {
                                 if (aByteArray.length == 0)
                                    return null;
                                 else
                                    return new Byte(aByteArray[0]);
                              } else
                                 return aByteArray;

                  case tcDataClassDefinition.DATE : // date
                                    return poDataSet.getDate(psFieldName);

                  case tcDataClassDefinition.DOUBLE : // double
                                    return new Double(poDataSet
                                          .getDouble(psFieldName));

                  case tcDataClassDefinition.FLOAT : // float
                                    return new Float(poDataSet
                                          .getFloat(psFieldName));

                  case tcDataClassDefinition.INT : // integer
                                    return new Integer(poDataSet
                                          .getInt(psFieldName));

                  case tcDataClassDefinition.LONG : // long
                                 Long lTmp = new Long(poDataSet
                                       .getLong(psFieldName));
                                 if (psVarDataType.equals("Integer"))
                                    return new Integer(lTmp.intValue());
                                 else if (psVarDataType.equals("Short"))
                                    return new Short(lTmp.shortValue());
                                 else if (psVarDataType.equals("String"))
                                    return lTmp.toString();
                                 else
                                    return lTmp;

                  case tcDataClassDefinition.SHORT : // short
                                    return new Short(poDataSet
                                          .getShort(psFieldName));

                  case tcDataClassDefinition.STRING : // string
                              String sTmp = new String(poDataSet
                                    .getString(psFieldName));
                              if (sTmp.length() == 0)
                                 return "";
                              else if (psVarDataType.equals("Character"))
                                 return new Character(sTmp.charAt(0));
                              else if (psVarDataType.equals("Boolean"))
                                 return getBooleanFromString(sTmp);
                              else
                                 return sTmp;

                  case tcDataClassDefinition.TIME :
                                 return new Date(poDataSet.getLong(psFieldName));

                  case tcDataClassDefinition.TIMESTAMP :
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
    * Central reader for mapped values. In old-value mode it ignores poDataSet and returns the
    * task's sch_note, decrypted first when the form field is a PasswordField or flagged encrypted.
    * Otherwise it reads from poDataSet or, when that is null, from the process form row of this
    * instance, returns null for an empty set, and converts by column type and requested type.
    * Every failure, an adapter exception included, becomes ADAPTER_ERROR naming the field and
    * isProcessTable.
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
    	
         // Callers that pass their own data set, such as the user, requester and resource object
         // readers, get sch_note here too whenever the last resolved variable had map_old_value
         // "1".
         if (sTempMapOldValue.equals("1")) {
            String sch_key=getDataObject().getString("sch_key");
            
            tcDataSet qds0=new tcDataSet();
            qds0.setQuery(ioDataBase,"select orc_key from sch, osi where osi.sch_key=sch.sch_key and sch.sch_key = "+sch_key);
            qds0.executeQuery();
            String orc_key=qds0.getString("orc_key");
            
            PreparedStatementUtil fieldInfoStmt = new PreparedStatementUtil();
            // Looks up the field's type and encryption flag in the active form version of the
            // process definition of this instance.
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
            	// The stored text is decrypted with tcCryptoUtil under the "DBSecretKey" name.
            	return tcCryptoUtil.decrypt(getDataObject().getString("sch_note"), "DBSecretKey");
            }
            return getDataObject().getString("sch_note");
         }
         // Without a data set, the first process form row of this instance in isProcessTable is
         // read.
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
         // An empty set returns null before any type lookup.
         if (moProcessDS.getRowCount() > 0) {
        	 int mnVariant = moProcessDS.getDataType(psFieldName);
               logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
                      "Variant Type for " + psFieldName + " = " + mnVariant, ""));
               // mnVariant is the data set's numeric column type code
               switch (mnVariant) {
                  case tcDataClassDefinition.BOOLEAN : // boolean
                  {
						logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getDataSetFieldValue",
								"Value of boolean field moProcessDS.getBoolean = "
								+ new Boolean(moProcessDS
										.getBoolean(psFieldName)), ""));
						boolean b =moProcessDS.getBoolean(psFieldName);
						return new Boolean(b);
					}

                  case tcDataClassDefinition.BYTE : // byte
                     return new Byte(moProcessDS.getByte(psFieldName));

                  case tcDataClassDefinition.BYTE_ARRAY : // byte array
                     byte[] aByteArray = moProcessDS
                           .getByteArray(psFieldName);
                     if (psMapSourceDataType.equalsIgnoreCase("Byte")) {
                        if (aByteArray.length == 0)
                           return null;
                        else
                           return new Byte(aByteArray[0]);
                     } else
                        return (Object) aByteArray;

                  // A null date is null; "String" gives the date's toString, "Date" or "Object"
                  // the date, "Long" the column's long value, and any other requested type, such
                  // as "Integer", throws DATA_ERROR.
                  case tcDataClassDefinition.DATE : // date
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
                     

                  case tcDataClassDefinition.DOUBLE : // double
                     return new Double(moProcessDS.getDouble(psFieldName));

                  case tcDataClassDefinition.FLOAT : // float
                     return new Float(moProcessDS.getFloat(psFieldName));

                  case tcDataClassDefinition.INT : // integer
                     return new Integer(moProcessDS.getInt(psFieldName));

                  // Integer or int narrows with intValue, so 3000000000 becomes -1294967296; Short
                  // narrows likewise; String gives the digits; anything else, including "",
                  // returns the Long.
                  case tcDataClassDefinition.LONG : // long
                     Long lTmp = new Long(moProcessDS.getLong(psFieldName));
                     if (psMapSourceDataType.equals("Integer")
                           || psMapSourceDataType.equals("int"))
                        return new Integer(lTmp.intValue());
                     else if (psMapSourceDataType.equalsIgnoreCase("Short"))
                        return new Short(lTmp.shortValue());
                     else if (psMapSourceDataType.equalsIgnoreCase("String"))
                        return lTmp.toString();
                     else
                        return (Object) lTmp;

                  case tcDataClassDefinition.SHORT : // short
                     return new Short(moProcessDS.getShort(psFieldName));

                  // Empty text is returned as "" whatever type was requested; Character or char
                  // takes the first character and Boolean follows getBooleanFromString.
                  case tcDataClassDefinition.STRING : // string
                     String sTmp = new String(moProcessDS.getString(psFieldName));
                     if (sTmp.length() == 0)
                        return "";
                     else if (psMapSourceDataType.equals("Character")
                           || psMapSourceDataType.equals("char"))
                        return new Character(sTmp.charAt(0));
                     else if (psMapSourceDataType.equalsIgnoreCase("Boolean"))
                    	 return (Object)getBooleanFromString(sTmp);
                     else
                        return (Object) sTmp;

                  // TIME columns come back as java.sql.Date built from the column's long value.
                  case tcDataClassDefinition.TIME :
                     return new Date(moProcessDS.getLong(psFieldName));

                  // A null timestamp is null; "String" gives the date's toString, and any other
                  // type the value from getDate.
                  case tcDataClassDefinition.TIMESTAMP :
                  	DEBUG("case TIMESTAMP");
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

    /**
     * Writes one value into the process form of this instance. Every row of isProcessTable for the
     * orc_key is posted through updateDataSetValuePost, keyed by orc_key and the table's own key
     * column, so table UD_ABC uses "ud_abc_key".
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

            // Each row found is posted on its own, so several rows for one orc_key each receive
            // the value.
            for (int i =0; i<moProcessDS.getRowCount(); i++) {
                moProcessDS.goToRow(i);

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
     * Writes one value into the object form row of the task's obi key, keyed by obi_key and the
     * table's own key column, through updateDataSetValuePost; only the first row is used.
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
     * Tells whether the entity output column differs between the data object's get value and its
     * getCurrent value of the same type. Booleans, numbers, TIME and TIMESTAMP compare with !=,
     * strings with equals, and dates with a null-aware equals; a byte array column is never
     * reported as changed.
     */
    public boolean isManualChange()
    throws Exception, tcAdapterTaskException {

        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/isManualChange"));

        boolean bChanged = false;
        String sFieldName = getOutColumn();

        try {
            int nVariant = getDataObject().getDataType(sFieldName);

            switch (nVariant) {

              case tcDataClassDefinition.BOOLEAN : if (getDataObject().getBoolean(sFieldName) !=
                                                   getDataObject().getCurrentBoolean(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.BYTE : if (getDataObject().getByte(sFieldName) !=
                                                   getDataObject().getCurrentByte(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.DATE : if (getDataObject().getDate(sFieldName) == null ? getDataObject().getCurrentDate(sFieldName) != null :
                                                   !getDataObject().getDate(sFieldName).equals(getDataObject().getCurrentDate(sFieldName))) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.DOUBLE : if (getDataObject().getDouble(sFieldName) !=
                                                   getDataObject().getCurrentDouble(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.FLOAT : if (getDataObject().getFloat(sFieldName) !=
                                                   getDataObject().getCurrentFloat(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.INT : if (getDataObject().getInt(sFieldName) !=
                                                   getDataObject().getCurrentInt(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.LONG : if (getDataObject().getLong(sFieldName) !=
                                                   getDataObject().getCurrentLong(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.SHORT : if (getDataObject().getShort(sFieldName) !=
                                                   getDataObject().getCurrentShort(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.STRING : if (!getDataObject().getString(sFieldName).equals(
                                                   getDataObject().getCurrentString(sFieldName))) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.TIME : if (getDataObject().getLong(sFieldName) !=
                                                   getDataObject().getCurrentLong(sFieldName)) {bChanged = true;}
                                                break;
              case tcDataClassDefinition.TIMESTAMP : if (getDataObject().getLong(sFieldName) !=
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
     * Reads a field straight from the data object by its data type. Byte arrays give null; LONG
     * narrows for Integer or Short or becomes text for String; STRING is trimmed and becomes a
     * Boolean, a Character (space when empty) or, for the type "Database", a Long parsed from the
     * text; TIME becomes java.sql.Date with the same time. An unlisted type code falls out of the
     * switch and returns null.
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
                case tcDataClassDefinition.BOOLEAN:{return new Boolean(getDataObject().
                            getBoolean(psFieldName));
                }
                case tcDataClassDefinition.BYTE:{return new Byte(getDataObject().
                            getByte(psFieldName));
                }
                case tcDataClassDefinition.BYTE_ARRAY:{
                                                return null;
                
                }
                case tcDataClassDefinition.DATE:{return getDataObject().
                            getDate(psFieldName);
                }
                case tcDataClassDefinition.DOUBLE:{return new Double(getDataObject().
                            getDouble(psFieldName));
                }
                case tcDataClassDefinition.FLOAT:{return new Float(getDataObject().
                            getFloat(psFieldName));
                }
                case tcDataClassDefinition.INT:{return new Integer(getDataObject().
                            getInt(psFieldName));
                }
                case tcDataClassDefinition.LONG:{Long lTmp = new Long(getDataObject().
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
                case tcDataClassDefinition.SHORT:{return new Short(getDataObject().
                            getShort(psFieldName));
                }
                case tcDataClassDefinition.STRING:{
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
                case tcDataClassDefinition.TIME:{
                            return new Date(
                                    getDataObject()
                                        .getTime(psFieldName)
                                        .getTime());
                
                }
                case tcDataClassDefinition.TIMESTAMP:{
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
     * Writes the adapter result into the mapped field of the data object. tcUSR and tcUGP objects
     * collect it in the orchestration map in pre and post events. Other objects are set directly
     * in a pre event; in a post event the saved row is reread for table and link objects being
     * inserted or updated, then posted through updateDataSetValuePost with the table name derived
     * from the class. An event that is neither pre nor post writes nothing.
     */
    private void updateDataObjectFieldValue(String psFieldName)
                throws
                Exception,
                tcAdapterTaskException {
        logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateDataObjectFieldValue"));
        logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateDataObjectFieldValue", "Field Name",psFieldName));
        try {
            // The raw object goes to the orchestration map; the text in sAdpRetVal is used by the
            // other paths.
            Object sFieldValue = sAdpRetValUpg;
            String dataObjectName = getDataObject().getClass().getName();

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
                    // The extracted data of the object is the starting set; for table and link
                    // objects it is replaced below by a fresh read so the post works on the stored
                    // row.
                    tcDataSetData moDSData = getDataObject().extractDataSetData();
                    moDS.setDataSetData(moDSData);

                    if ((getDataObject().isPostEvent()) &&
                            (getDataObject() instanceof tcTableDataObj) &&
                            ((getDataObject().isInserting()) ||
                             (getDataObject().isUpdating()))) {
                        //Object of type tcTableDataObj
                        tcTableDataObj moTableObj =
                                (tcTableDataObj)getDataObject();

                        //Re-execute original query here
                        tcDataSet moqDS = new tcDataSet();
                        // A table object is reread by its single key column and value; a link
                        // object below by its first two key names and values.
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


                    // Generic user-defined form classes give "UDPROCESS" or "UDOBJECT" from their
                    // class names, so the real table name is asked of the object instead.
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
    
                    // Objects whose direct parent class is tcOrderItemInfo are keyed by orc_key
                    // and all key columns of their form; others by "<table>_key", so table USR
                    // gives "usr_key".
                    if (isSDKDataObject()) {
                        vKeys = getSDKDataObjectKeys();
                    } else {
                        vKeys.addElement(sTable.toLowerCase() + "_key");
                    }
    
                    // Upper case matters downstream: updateDataSetValuePost checks the "UD_"
                    // prefix and builds the class name from this text.
                    sTable = sTable.toUpperCase();
    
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

    /**
     * Stores the value for the orchestration, encrypting a USR_PASSWORD value (any case) with
     * CryptoUtil.getEncryptedPassword first. If encryption fails, or the password value is null,
     * the failure is logged and the field is not stored at all.
     */
    private void populateDataForOrchestration(String psFieldName,Object psFieldValue){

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

        adapterRuntimeFieldValueMap.put(psFieldName, psFieldValue);

    }


	/**
	 * Sets the text result on the data object in a pre event, parsing it by the field's data type.
	 * Dates and timestamps expect epoch-millisecond text, as getRetValString produces, so
	 * "86400000" means one day after the epoch; TIME text goes through tcDateFormatter instead.
	 * Booleans use Boolean.parseBoolean, so "1" gives false here. Byte arrays are skipped, and an
	 * unknown type throws INTERNAL_ERROR.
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
				case tcDataClassDefinition.BYTE:
				{
					getDataObject().setByte(psFieldName, Byte.parseByte(sFieldValue));
					break;
				}
	
				case tcDataClassDefinition.BYTE_ARRAY:
				{
					return;
				}
	
				case tcDataClassDefinition.INT:
				{
					getDataObject().setInt(psFieldName, Integer.parseInt(sFieldValue));
					break;
				}
	
				case tcDataClassDefinition.LONG:
				{
					getDataObject().setLong(psFieldName, Long.parseLong(sFieldValue));
					break;
				}
	
				case tcDataClassDefinition.SHORT:
				{
					getDataObject().setShort(psFieldName, Short.parseShort(sFieldValue));
					break;
				}
	
				case tcDataClassDefinition.BOOLEAN:
				{
					getDataObject().setBoolean(psFieldName, Boolean.parseBoolean(sFieldValue));
	
					break;
				}
	
				case tcDataClassDefinition.FLOAT:
				{
					getDataObject().setFloat(psFieldName, Float.parseFloat(sFieldValue));
					break;
				}
	
				case tcDataClassDefinition.DOUBLE:
				{
					getDataObject().setDouble(psFieldName, Double.parseDouble(sFieldValue));
					break;
				}
	
				case tcDataClassDefinition.DATE:
				{
					getDataObject().setDate(psFieldName, new java.sql.Date(Long.parseLong(sFieldValue)));
					break;
				}
	
				case tcDataClassDefinition.TIMESTAMP:
				{
					getDataObject().setTimestamp(psFieldName,new Timestamp(Long.parseLong(sFieldValue)));
					break;
				}
				case tcDataClassDefinition.TIME:
				{
					java.util.Date oTempDate = tcDateFormatter.unformat(sFieldValue, getDataBase());
					getDataObject().setTime(psFieldName, (new Time(oTempDate.getTime())));
					break;
				}
				case tcDataClassDefinition.STRING:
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
	 * Sets one field on a data set row and saves it. User-defined tables, named with "UD_", are
	 * saved through tcUDProcess for sdk type "P" or tcUDObject for "O", each under an audit reason
	 * naming this adapter; other sdk types throw. Any other table is saved as data object
	 * tc<TABLE> through tcClientServerDataSingle. Failures of any kind become one
	 * tcAdapterTaskException naming the field.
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
			switch (nVariant)
			{
				case tcDataClassDefinition.BYTE:
				{
					poDataSet.setByte(psFieldName, Byte.parseByte(psFieldValue));
					break;
				}
	
				case tcDataClassDefinition.BYTE_ARRAY:
				{
					// byte buffer fields are not updated
					return;
				}
	
				case tcDataClassDefinition.INT:
				{
					poDataSet.setInt(psFieldName, Integer.parseInt(psFieldValue));
					break;
				}
	
				case tcDataClassDefinition.LONG:
				{
					poDataSet.setLong(psFieldName, Long.parseLong(psFieldValue));
					break;
				}
	
				case tcDataClassDefinition.SHORT:
				{
					poDataSet.setShort(psFieldName, Short.parseShort(psFieldValue));
					break;
				}
	
				case tcDataClassDefinition.BOOLEAN:
				{
					poDataSet.setBoolean(psFieldName, Boolean.parseBoolean(psFieldValue));
	
					break;
				}
	
				case tcDataClassDefinition.FLOAT:
				{
					poDataSet.setFloat(psFieldName, Float.parseFloat(psFieldValue));
					break;
				}
	
				case tcDataClassDefinition.DOUBLE:
				{
					poDataSet.setDouble(psFieldName, Double.parseDouble(psFieldValue));
					break;
				}
	
				case tcDataClassDefinition.DATE:
				{
					// An empty or null value clears the date; any other value must be
					// epoch-millisecond text, and text such as "abc" throws NumberFormatException.
					if( null != psFieldValue && 0 != psFieldValue.length()){
						poDataSet.setDate(psFieldName, new java.sql.Date(Long.parseLong(psFieldValue)));
					}
					else {
						poDataSet.setDate(psFieldName, null);
					}
					break;
				}
	
				case tcDataClassDefinition.TIMESTAMP:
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
				case tcDataClassDefinition.TIME:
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
	
				case tcDataClassDefinition.STRING:
				{
					poDataSet.setString(psFieldName, psFieldValue);
					break;
				}			
			}//end_switch

			// Key values are read in the order of pvKeys, so keys {orc_key, ud_x_key} give {"101",
			// "7"} for a row holding those values.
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
			// Row version and primary key columns are named after the table in lower case: UD_X
			// gives "ud_x_rowver" and "ud_x_key".
			String msRowVerName = psTableName.toLowerCase()+"_rowver";
			String msPrimaryKeyName = psTableName.toLowerCase()+"_key";
			if( psTableName.startsWith("UD_") )
			{
				tcDataSet qds1 = new tcDataSet();
				qds1.setQuery(getDataBase(),"SELECT SDK_TYPE FROM sdk WHERE sdk_name='"+psTableName+"'");
				qds1.executeQuery();
				String adpKey = "";
				if(isAdpKey !=null)
					adpKey=isAdpKey;				
               AuditEngine engine = AuditEngine.getAuditEngine(getDataBase());
				if(qds1.getString("sdk_type").equalsIgnoreCase("P"))
				{
					// The other key columns of the row, with their values, go into the tcUDProcess
					// together with the orc_key, primary key and row version.
					Vector mvData = getUDProcessData(psTableName, msPrimaryKeyName, poDataSet.getSqlText("orc_key"));
					String[] msKeyNames =(String[])mvData.elementAt(0);
					String[] msKeyValues =(String[])mvData.elementAt(1);
					tcUDProcess moUDProcess  = new tcUDProcess(getDataObject(), psTableName, poDataSet.getString("orc_key"), msPrimaryKeyName, poDataSet.getString(msPrimaryKeyName), msKeyNames, msKeyValues, poDataSet.getByteArray(msRowVerName));
					// Only date and timestamp fields get typed setters on a process form; every
					// other field, numbers included, is set as text.
					if (poDataSet.getDataType(psFieldName) == tcDataClassDefinition.DATE)
					{
						if( null != psFieldValue && 0 != psFieldValue.length()){
							moUDProcess.setDate(psFieldName, new java.sql.Date(Long.parseLong(psFieldValue)));
						}
						else {
							moUDProcess.setDate(psFieldName, null);
						}
					}
					else if (poDataSet.getDataType(psFieldName) == tcDataClassDefinition.TIMESTAMP)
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
					// The object form variant takes its foreign keys as longs and its row version
					// from getUDObjectData; only dates get a typed setter.
					Vector mvData = getUDObjectData(psTableName, msPrimaryKeyName, poDataSet.getSqlText("obi_key"));
					String[] masForeginKeyNames=(String[])mvData.elementAt(0);
					long[]  malForeginKeyValues=(long[])mvData.elementAt(1);
					byte[] mabyteRowver=(byte[]) mvData.elementAt(2);
					tcUDObject moUDProcess  = new tcUDObject(getDataObject(), psTableName,msPrimaryKeyName,poDataSet.getLong(msPrimaryKeyName),masForeginKeyNames,malForeginKeyValues,mabyteRowver);
					if (poDataSet.getDataType(psFieldName)==tcDataClassDefinition.DATE)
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
				// The modified row, its key values and its row version are handed over as one
				// record to save.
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
	 * Collects the key columns of the form row for an orc value: every column ending in _KEY
	 * except the primary key and except those whose value is empty. Returns a Vector of two String
	 * arrays, names then values, in column order.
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
	 * Same selection as getUDProcessData for an obi value, but the values are parsed as longs and
	 * the row's <TABLE>_ROWVER bytes are added as a third element; a non-numeric key value throws
	 * NumberFormatException.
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
		// Reads the parameter values of the Remote Manager attached to this server as a child svr.
		// Every failure, the no-row case included, is only logged; the two-slot array is then
		// returned with any unfilled slot left null.
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/getRemoteManagerInfo"));
		String[] masProperties=new String[2];
				
		try
			{
				tcDataSet qdsDS=new tcDataSet();
				qdsDS.setQuery(getDataBase(),  "SELECT svp.svp_field_value FROM svd svd, spd spd, svp svp	 WHERE spd.spd_is_soft_delete is null and spd.svd_key=svd.svd_key and  spd.spd_key=svp.spd_key and svd.svd_svr_type='Remote Manager' AND svp.svp_is_soft_delete is null and svp.svr_key in(SELECT svr.svr_child_key FROM svr svr WHERE svr.svr_is_soft_delete is null and svr.svr_key="+pnSvrKey+") ORDER BY spd.spd_field_name DESC");
				qdsDS.executeQuery();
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

   /**
    * Applies the result of a process adapter to every target mapped for its "Adapter return value"
    * variable at this milestone. Each row may switch isProcessTable to a child table and shorten
    * sAdpRetVal to the field length, both of which persist into later rows. Targets are
    * organization, user, process or object form, task field, IT resource parameter or the response
    * code; any other map_to throws. Without a response code mapping, adapters other than "A" mark
    * the task "C".
    */
   private void finalizeProcessAdapter()
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/finalizeProcessAdapter"));

      boolean bResponseCodeUsed = false;
      String sQuery =
         "select mav.spd_key,mav.mav_map_child_table_name, mav.mav_map_to, mav.mav_map_qualifier, "+
            "mav.mav_map_value, mav.mav_field_length "+
         "from mav mav, mil mil, adv adv "+
         "where mav.mil_key = mil.mil_key and "+
            "mil.mil_key = "+getDataObject().getString("mil_key")+" and "+
            "mav.adv_key = adv.adv_key and "+
            "adv.adv_name = 'Adapter return value' and "+
            "adv.adp_key = "+isAdpKey;

      try
      {
         tcDataSet moDS = CacheUtil.getSetCachedQuery(getDataBase(), sQuery, sQuery, "AdapterInformation");

         // The mapping rows are fetched through CacheUtil with the SQL text as key.
         for(int i= 0; i < moDS.getRowCount(); i++)
         {
            moDS.goToRow(i);
            String sMapTo        = moDS.getString("mav_map_to").trim();
            String sMapQualifier = moDS.getString("mav_map_qualifier").trim();
            String sMapValue     = moDS.getString("mav_map_value").trim();
            String sSpdKey      = moDS.getString("spd_key");
            String mav_child_table    = moDS.getString("mav_map_child_table_name");
            int nFieldLength     = moDS.getInt("mav_field_length");

            // A child table name replaces isProcessTable for this row and for every later use in
            // this instance.
            if (mav_child_table.length() > 0) {
               isProcessTable = mav_child_table;
            }

            // A length of 5 turns "ABCDEFG" into "ABCDE"; 0 or less leaves the value whole.
            if (nFieldLength > 0)
            {
               logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeProcessAdapter","Truncating "+sMapValue+" to "+nFieldLength+" characters",""));
               if (sAdpRetVal.length() > nFieldLength)
               {
                  sAdpRetVal = sAdpRetVal.substring(0,nFieldLength);
               }
            }

            if(sMapTo.equals("Organization Definition"))
            {
               updateOrganizationInfo(sMapQualifier);
            }
            else if(sMapTo.equals("User Definition"))
            {
               updateUserInfo(sMapQualifier);
            }
            else if(sMapTo.equals("Process Data"))
            {
               updateProcessFormFieldValue(sMapValue, sAdpRetVal);
            }
            else if(sMapTo.equals("Object Data"))
            {
               updateObjectFormFieldValue(sMapValue, sAdpRetVal);
            }
            else if(sMapTo.equals("Task Information"))
            {
               updateTaskInfo(sMapQualifier);
            }
            else if(sMapTo.equals("IT Resources"))
            {
               updateITResource(sSpdKey, sMapValue);
            }
            else if(sMapTo.equals("Response Code"))
            {
               logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeProcessAdapter","Mapped to Response Code",""));
               // The response code is written as sch_data with an empty status; an empty result is
               // written as the text "null".
               if (sAdpRetVal.equals(""))
               {
                  sAdpRetVal = "null";
               }
               updateSchItem("",sAdpRetVal,"");
               bResponseCodeUsed = true;
            }
            else
            {
               logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter","Adapter Execution Error: Invalid value for Map To: "+sMapTo));
               throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error::finalizeProcessAdapter: Invalid value for Map To: "+sMapTo,"");
            }
         }

         if (!bResponseCodeUsed)
         {
            logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeProcessAdapter","No Response Code specified. Updating milestone status to Completed",""));
            // Type "A" tasks keep their status when no response code is mapped.
            if (!isAdpType.equals("A"))
            {
               updateSchItem("C","","");
            }
         }
      }
      catch(tcAdapterTaskException e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter",e.getMessage()),e);
         throw e;
      }
      catch (Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter",e.getMessage()),e);

         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeProcessAdapter","Adapter Execution Error: No additional information is available."));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error::finalizeProcessAdapter: No additional information is available.","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/finalizeProcessAdapter"));
   }

   /**
    * Returns the data object column that receives the entity adapter's result, taken from the
    * qualifier of the single 'Entity Field' mapping of its return value for this data object, and
    * caches it. Zero or several mappings throw, and all failures are rewrapped with a message
    * naming finalizeEntityAdapter.
    */
   private String getOutColumn()
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/getOutColumn"));

      if (!sOutColName.equals(""))
      {
         return sOutColName;
      }

      String sQuery =
         "select dav.dav_map_to, dav.dav_map_qualifier, dav.dav_map_value "+
         "from dav dav, dob dob, adv adv "+
         "where dav.dav_map_to = 'Entity Field' and "+
            "dav.dob_key = dob.dob_key and "+
            "dob.dob_name = '"+getDobName()+"' and "+
            "dav.adv_key = adv.adv_key and "+
            "adv.adv_name = 'Adapter return value' and "+
            "adv.adp_key = "+isAdpKey;

      try
      {
         tcDataSet moDS = new tcDataSet();
         moDS.setQuery(getDataBase(),sQuery);
         moDS.executeQuery();

         int nRowCount = moDS.getRowCount();
         if (nRowCount == 0)
         {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn","Adapter Execution Error: no output column found"));
            throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error:: getOutColumn: no output column found","");
         }
         else if (nRowCount!=1)
         {
            logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn","Adapter Execution Error: too many output columns found"));
            throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error:: getOutColumn: too many output columns found","");
         }
         moDS.goToRow(0);
         String sMapQualifier = moDS.getString("dav_map_qualifier").trim();
         String sMapValue     = moDS.getString("dav_map_value");

         sOutColName = sMapQualifier;
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getOutColumn","Unknown Adapter Execution Error in finalizeEntityAdapter."));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Unknown Adapter Execution Error in finalizeEntityAdapter.","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/getOutColumn"));
      return sOutColName;
   }

   /**
    * Applies the result of an entity adapter to each mapping of its return value for this data
    * object: an entity field through updateDataObjectFieldValue, or organization or user data. No
    * mapping means nothing is written; an unknown map_to throws, and every failure is rewrapped as
    * "Unknown error in finalizeEntityAdapter".
    */
   private void finalizeEntityAdapter()
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/finalizeEntityAdapter"));

      String sQuery =
         "select dav.dav_map_to, dav.dav_map_qualifier, dav.dav_map_value, dav.dav_field_length "+
         "from dav dav, dob dob, adv adv "+
         "where dav.dob_key = dob.dob_key and "+
            "dob.dob_name = '"+getDobName()+"' and "+
            "adv.adp_key = "+isAdpKey+" and "+
            "dav.adv_key = adv.adv_key and "+
            "adv.adv_name = 'Adapter return value'";

      String cacheKey = isAdpName + ".EntityAdapterReturnMapping";

      try
      {
         tcDataSet moDS = CacheUtil.getSetCachedQuery(getDataBase(), sQuery, cacheKey, "AdapterInformation");
         if (moDS.getRowCount() == 0)
         {
            logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeEntityAdapter","No Return Value mapping defined",""));
            logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/finalizeEntityAdapter"));
            return;
         }
         for (int i=0; i < moDS.getRowCount(); i++)
         {
            moDS.goToRow(i);
            String sMapTo        = moDS.getString("dav_map_to").trim();
            String sMapQualifier = moDS.getString("dav_map_qualifier").trim();
            String sMapValue     = moDS.getString("dav_map_value").trim();
            int nFieldLength     = moDS.getInt("dav_field_length");

            if (nFieldLength > 0)
            {
               logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/finalizeEntityAdapter","Truncating "+sMapValue+" to "+nFieldLength+" characters",""));
               if (sAdpRetVal.length() > nFieldLength)
               {
                  sAdpRetVal = sAdpRetVal.substring(0,nFieldLength);
               }
            }


            if (sMapTo.equals("Entity Field"))
            {
               String sFieldName;
               sFieldName = sMapQualifier;
               updateDataObjectFieldValue(sFieldName);
            }
            else if (sMapTo.equals("Organization Definition"))
            {
               updateOrganizationInfo(sMapQualifier);
            }
            else if (sMapTo.equals("User Definition"))
            {
               updateUserInfo(sMapQualifier);
            }
            else
            {
               logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeEntityAdapter","Adapter Execution Error: Invalid Map To value: "+sMapTo));
               throw new tcAdapterTaskException(isAdpName, "","INTERNAL_ERROR", "Adapter Execution Error:: finalizeEntityAdapter: Invalid Map To value: "+sMapTo,"");
            }
         }
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeEntityAdapter",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/finalizeEntityAdapter","Unknown error in finalizeEntityAdapter"));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Unknown error in finalizeEntityAdapter","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/finalizeEntityAdapter"));
   }


   /**
    * Runs the finalization that fits the adapter type; a type other than "T", "A", "E" or "R"
    * finalizes nothing. setAdpRetVal must have run first.
    */
   public void finalizeAdapter()
   throws Exception, tcAdapterTaskException
   {
      if (isAdpType.equals("T") || isAdpType.equals("A"))
      {
         finalizeProcessAdapter();
      }
      else if (isAdpType.equals("E") || isAdpType.equals("R"))
      {
         finalizeEntityAdapter();
      }
   }

   /**
    * Keeps the result both as text and as the original object. A task data type not ending in
    * "String" turns a null or "" result into a null object, so "Date" with "" gives null, while
    * "java.lang.String" keeps "".
    */
   public void setAdpRetVal(Object poValue, String psTaskDataType)
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/setAdpRetVal"));
      sAdpRetVal=getRetValString(poValue);
      sAdpRetValUpg=poValue;
      if(!psTaskDataType.endsWith("String") && (poValue == null || poValue.equals("")))
      {
         sAdpRetValUpg = null;
      }

      DEBUG("Setting Adapter Return Value to " + sAdpRetVal);
      logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/setAdpRetVal","Setting Adapter Return Value to " + sAdpRetVal,""));
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/setAdpRetVal"));
   }

   /**
    * Returns the sdk_name of the object form behind a tos row, following tos to pkg, obj and sdk;
    * a failed query is logged and gives null.
    */
   private String getObjectTable(String psTosKey)
   {
      String msTable = null;
      try
      {
         tcDataSet mqDS =  new tcDataSet();
         mqDS.setQuery(getDataBase(),"select sdk.sdk_name, sdk.sdk_type from sdk sdk, obj obj, pkg pkg, tos tos "+
            "where tos.pkg_key=pkg.pkg_key and "+
               "pkg.obj_key=obj.obj_key and "+
               "obj.sdk_key=sdk.sdk_key and "+
               "tos_key="+psTosKey);
         mqDS.executeQuery();
         msTable = mqDS.getString("sdk_name");
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getObjectTable",e.getMessage()),e);
      }
      return msTable;
   }

   /**
    * Returns the process form table named by the tos row, or "" when the row has no sdk key,
    * setting ibHasProcessForm to match; a failing lookup throws tcAdapterTaskException.
    */
   private String getProcessTable(String psTosKey)
   throws Exception, tcAdapterTaskException
   {
      String sTableName = "";
      try
      {
         tcDataSet moDS = new tcDataSet();
         String msSdkKey = getSdkKey(psTosKey);

         if(msSdkKey == null)
         {
            ibHasProcessForm = false;
         }
         else
         {
            ibHasProcessForm = true;
            String sQuery = "select sdk_name from sdk where sdk_key = "+msSdkKey;
            moDS = CacheUtil.getSetCachedQuery(getDataBase(), sQuery, sQuery, "AdapterInformation");
            moDS.goToRow(0);
            sTableName = moDS.getString("sdk_name").trim();
         }
         return sTableName;
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getProcessTable",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getProcessTable","Adapter Execution Error: error while retrieving process table"));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error:: getProcessTable: error while retrieving process table","");
      }
   }
   /**
    * Reads the tos row's sdk_key through CacheUtil keyed by its SQL; null, blank or a failed
    * lookup gives null.
    */
   private String getSdkKey(String psTosKey)
   {
      String msSdkKey = null;
      try
      {
         String query = "SELECT sdk_key, pkg_key FROM tos WHERE tos_key='" + psTosKey + "'";

         tcDataSet qDS = CacheUtil.getSetCachedQuery(getDataBase(), query, query, "AdapterInformation");
         msSdkKey = qDS.getString("sdk_key");
         if (   msSdkKey == null
             || msSdkKey.trim().equals(""))
         {
            return null;
         }
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/getSdkKey",e.getMessage()),e);
      }
      return msSdkKey;
   }

   /**
    * Extra logging switched by ibDebug, used alongside the regular debug lines.
    */
   private void DEBUG(String s)
   {
      if (ibDebug)
      {
         logger.debug("DEBUG: " + s);
      }
   }

   /**
    * Marks the task rejected ("R") through updateSchItem with the reason, or with a fixed text
    * when null; the reason gets the date prefix updateSchItem adds.
    */
   public void rejectMilestone(String psReason)
   throws Exception, tcAdapterTaskException
   {
      String sReason = "";
      if(psReason != null)
      {
         sReason = psReason;
      }
      else
      {
         sReason = "Exception encountered while running adapter. No additional information available.";
      }
      updateSchItem("R","",sReason);
   }

   /**
    * Writes the adapter result into the organization of the process instance, in the column the
    * data map names for the qualifier. It runs only for objects whose parent is tcOrderItemInfo
    * and for tcScheduleItem, returning silently for others. The save goes through
    * updateDataSetValuePost on table "ACT" keyed by act_key, and so through data object tcACT.
    */
   private void updateOrganizationInfo(String psFieldQualifier)
   throws Exception, tcAdapterTaskException
   {
      String msObjectClass = getDataObject().getClass().getName().trim();
      if (!isSDKDataObject() && !msObjectClass.equals("com.selmedor.xl.dataobj.tcScheduleItem"))
      {
         return;
      }
      try
      {
         String sTableName = "ACT";

         tcDataSet moACT = new tcDataSet();
         String sQuery =
            "select * from act act, orc orc "+
            "where act.act_key = orc.act_key and "+
               "orc.orc_key = "+getDataObject().getSqlText("orc_key");
         moACT.setQuery(getDataBase(),sQuery);
         moACT.executeQuery();
         moACT.goToRow(0);

         Vector vKeys = new Vector();
         vKeys.addElement("act_key");

         String sFieldName = ioDataMap.getOrganizationColumn(psFieldQualifier);
         updateDataSetValuePost(moACT, "ACT", vKeys, sFieldName, sAdpRetVal);
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateOrganizationInfo",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateOrganizationInfo","Adapter Execution Error: error updating "+psFieldQualifier));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error:: updateOrganizationInfo: error updating "+psFieldQualifier,"");
      }
   }

   /**
    * Writes the adapter result to the user of the process instance through the UserManager
    * service, with the same data object guard as updateOrganizationInfo. The attribute set on the
    * User is named by psFieldQualifier itself; failures become tcAdapterTaskException naming the
    * qualifier.
    */
   private void updateUserInfo(String psFieldQualifier)
   throws Exception, tcAdapterTaskException
   {
      String msObjectClass = getDataObject().getClass().getName().trim();
      if (!isSDKDataObject() && !msObjectClass.equals("com.selmedor.xl.dataobj.tcScheduleItem"))
      {
         return;
      }
      try
      {
         String sTableName = "USR";

         tcDataSet moUSR = new tcDataSet();
         String sQuery =
            "select * from usr usr, orc orc "+
            "where usr.usr_key = orc.usr_key and "+
               "orc.orc_key = "+getDataObject().getSqlText("orc_key");
         moUSR.setQuery(getDataBase(),sQuery);
         moUSR.executeQuery();
         moUSR.goToRow(0);

         Vector vKeys = new Vector();
         vKeys.addElement("usr_key");

         String sFieldName = ioDataMap.getUserColumn(psFieldQualifier);

         // The user is updated through the UserManager service rather than directly in USR
         User user= new User(moUSR.getString("usr_key"));
         // Date here is the imported java.sql.Date, so a java.sql.Date result is passed as a date
         // while a java.util.Date result goes as its epoch-millisecond text.
         if(sAdpRetValUpg instanceof Date){
             user.setAttribute(psFieldQualifier, (Date)sAdpRetValUpg);
         }else{
             user.setAttribute(psFieldQualifier, sAdpRetVal);
         }

         // The internal client logs in as admin before UserManager.modify runs.
         OIMInternalClient oimClient=new OIMInternalClient();
         oimClient.loginAsAdmin();

         UserManager userManager=oimClient.getService(UserManager.class);
         userManager.modify(user);
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateUserInfo",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateUserInfo","Adapter Execution Error: error updating "+psFieldQualifier));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Adapter Execution Error:: updateUserInfo: error updating "+psFieldQualifier,"");
      }
   }


   /**
    * Writes the adapter result into the svp value of one IT resource parameter, found by server
    * key and spd_key, and saves it as table "SVP" keyed by svp_key.
    */
   private void updateITAssetParam(long plSvrKey, String psSpdKey, String psServerColumn)
   throws Exception, tcAdapterTaskException
   {
      logger.debug(LoggerMessages.getMessage("EnteredMethodDebug","tcAdpEvent/updateITAssetParam"));
      try
      {
         logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateITAssetParam","plSvrKey",""+plSvrKey));
         logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateITAssetParam","psSpdKey",psSpdKey));
         tcDataSet moSVP = new tcDataSet();
         String sQuery =
            "select * from svp svp, spd spd "+
            "where svp.svp_is_soft_delete is null and "+
               "svp.svr_key = "+plSvrKey+" and "+
               "spd.spd_is_soft_delete is null and "+
               "svp.spd_key = "+psSpdKey+" and "+
               "spd.spd_key = svp.spd_key";
         moSVP.setQuery(getDataBase(), sQuery);
         moSVP.executeQuery();
         moSVP.goToRow(0);

         String sSpdFieldName = moSVP.getString("spd_field_name").trim();
         logger.debug(LoggerMessages.getMessage("DataMethodDebug","tcAdpEvent/updateITAssetParam","SPD FIELD NAME",sSpdFieldName));

         Vector vKeys = new Vector();
         vKeys.addElement("svp_key");

         updateDataSetValuePost(moSVP, "SVP", vKeys , "SVP_FIELD_VALUE", sAdpRetVal);
      }
      catch(Exception e)
      {
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateITAssetParam",e.getMessage()),e);
         logger.error(LoggerMessages.getMessage("ErrorMethodDebug","tcAdpEvent/updateITAssetParam","Error encountered while updating IT Asset Parameter"));
         throw new tcAdapterTaskException(isAdpName, "",e.getMessage(),"Error encountered while updating IT Asset Parameter","");
      }
      logger.debug(LoggerMessages.getMessage("LeftMethodDebug","tcAdpEvent/updateITAssetParam"));
   }

	/**
	 * True when the key was recorded by the two-argument form since the last initAdapter.
	 */
	private boolean isConstructed(String psAdtKey)
	{
		if ( this.vIsConstructed.contains(psAdtKey) )
			return true;
		else
			return false;
	}

	/**
	 * Appends the key; a key added twice is stored twice, which the contains check above does not
	 * mind.
	 */
	private void isConstructed(String psAdtKey, boolean pbIsConstucted)
	{
		this.vIsConstructed.addElement(psAdtKey);
	}

	/**
	 * True for "E" and "R"; vEntityTypes exists only after initAdapter has built it.
	 */
	private boolean isEntityAdapter(String psAdpType)
	{
		if( this.vEntityTypes.contains(psAdpType) )
			return true;
		else
			return false;
	}

	/**
	 * Checks only the direct superclass name, so a class two levels below tcOrderItemInfo does not
	 * count.
	 */
	private boolean isSDKDataObject()
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/isSDKDataObject"));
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

	/**
	 * Builds the key list for an SDK data object: orc_key, then every sdc name like '%_key' of the
	 * form named by the class without its package and first two letters, so tcUD_X gives form
	 * UD_X. If the query fails, the error is logged and an empty list returned.
	 */
	private Vector getSDKDataObjectKeys() 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getSDKDataObjectKeys"));
		Vector vKeys = new Vector();

		String sClassName = getDataObject().getClass().getName().trim();
		int nIdx = sClassName.lastIndexOf(".");
		String sTableName = sClassName.substring(nIdx + 1,sClassName.length());
		sTableName = sTableName.substring(2,sTableName.length());
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/getSDKDataObjectKeys", "Table Name", sTableName));

		try 
		{
			tcDataSet moKeys = new tcDataSet();
			moKeys.setQuery(getDataBase(), "select * from sdk sdk, sdc sdc where sdc.sdk_key = sdk.sdk_key and sdk.sdk_name = '" + sTableName + "' and " +
					"sdc.sdc_name like '%_key'");
			moKeys.executeQuery();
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
	/**
	 * Tells whether some runtime-resolved or "USED" variable of the adapter lacks a mapping: for
	 * "T" no mav row at this milestone, for other types except "A" no dav row for this data object
	 * name. "A" delegates to getAdpStatus. The lookup goes through CacheUtil keyed by adapter name
	 * and SQL; a failure is logged and counts as mapped.
	 */
	private boolean isAdapterUnMapped() 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/isAdapterUnMapped"));
		String sQuery = "";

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
			String cacheKey = (this.isAdpName + ".AdapterMapped." + sQuery);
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
	/**
	 * Returns class-file URLs when the target ends in "*.CLASS" in any case, and the jar URLs for
	 * the target otherwise, both from tcApplicationLookup for psRloKey.
	 */
	public URL[] getURLs(String psRloKey, String psTarget) throws Exception, tcAdapterTaskException 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getURLs"));
		tcApplicationLookup ioLookup = new tcApplicationLookup(getDataBase());
		URL[] aURLs;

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


	/**
	 * Builds a reason text; for Exception("boom"), no task and adapter X it reads: Exception
	 * java.lang.Exception: boom was thrown in adapter "X". The Adapter Response was "boom",
	 * followed by three line breaks. With a task name the text names the task and puts two spaces
	 * before the adapter name.
	 */
	public String getReason(String psTaskName, Exception pException) 
	{
		String sRet;
		if(psTaskName.equals(""))
			sRet = "Exception " + pException.toString() + " was thrown in adapter \"" + this.isAdpName + "\". ";
		else
			sRet =  "Exception " + pException.toString() + " was thrown in task " + 
			psTaskName + " of adapter  \"" + this.isAdpName + "\". ";

		sRet += "The Adapter Response was \"" + pException.getMessage() + "\"\n";
		sRet += "\n\n";
		return sRet;
	}

	/**
	 * Turns an act_key into the trimmed act_name; a blank key or failed lookup gives "".
	 */
	private String getParentName(String psParentActKey) 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/getParentName"));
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
	/**
	 * Writes the adapter result to the task's Note or Reason field, saving under an audit reason
	 * for this adapter. Unlike updateSchItem, the keys are read with getSqlText; any other
	 * qualifier saves the task without a change. Failures become tcAdapterTaskException naming the
	 * qualifier.
	 */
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

			if(psMapQualifier.equals("Note"))
				moSchItem.setString("sch_note", this.sAdpRetVal);
			else if(psMapQualifier.equals("Reason"))
				moSchItem.setString("sch_reason", this.sAdpRetVal);

			/**
			 * Record the adapter as the initiator of the update
			 */
			String adpKey = "";
			if (isAdpKey != null) {
				adpKey = isAdpKey;
			}
			AuditEngine engine = AuditEngine.getAuditEngine(getDataBase());
			engine.pushReason("Adapter", Long.parseLong(adpKey));
			
			moSchItem.save();
			
			engine.popReason();
			moSchItem.removeErrorReceiver(getDataObject());

		}
		catch(Exception e)
		{
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateTaskInfo", "An error occurred while updating the " + psMapQualifier +" field of tcSchedulteItem"));
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateTaskInfo", e.getMessage()),e);
			throw new tcAdapterTaskException(this.isAdpName,"",e.getMessage(),
					"An error occurred while updating the " + psMapQualifier +
			" field of tcSchedulteItem","");
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcAdpEvent/updateTaskInfo"));
	}

	/**
	 * Turns text into a java.sql.Date: "System Date" gives the JVM's current time, other text is
	 * parsed by tcDateFormatter. Unparseable or null input is logged and gives null.
	 */
	public Date initDate(String psDate)
	{
		Date moDate;
		java.util.Date d;
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/initDate"));

		try 
		{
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
	/**
	 * Applies the result to an IT resource parameter whose spd key must be set and not "0". For
	 * the "Server Key" parameter the result is written into the process form column
	 * psServerColumn; otherwise that column's value is the server key, read as Long because a LONG
	 * column with an empty type name stays Long, and a key of 0 throws before updateITAssetParam
	 * writes the value.
	 */
	private void updateITResource(	String psSpdKey, String psServerColumn) throws Exception, tcAdapterTaskException 
	{
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcAdpEvent/updateITResource"));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "psSpdKey", psSpdKey));
		logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "psServerColumn", psServerColumn));

		if(psSpdKey == null || psSpdKey.equals("") || psSpdKey.equals("0")) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcAdpEvent/updateITResource", "IT Resource Parameter selection missing."));
			throw new tcAdapterTaskException(isAdpName,"","DATA_ERROR","IT Resource Parameter selection missing.","");
		}

		if(isServerKeyRequest(psSpdKey))
		{	
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "updateITResource:: updating Server Key. Value: " + this.sAdpRetVal, ""));
			updateProcessFormFieldValue(psServerColumn,this.sAdpRetVal);
		}
		else {

			Long LSvrKey = (Long) getDataSetFieldValue(null, psServerColumn, "");
			long lSvrKey = LSvrKey.longValue();
			logger.debug(LoggerMessages.getMessage("DataMethodDebug", "tcAdpEvent/updateITResource", "server key", lSvrKey + ""));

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

	/**
	 * Objects whose class name ends in "Date", java.util.Date and java.sql.Date, become
	 * epoch-millisecond text, so a date at 86400000 gives "86400000"; everything else, a Timestamp
	 * included, uses toString, and null gives "".
	 */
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

	/**
	 * Returns "" for null, otherwise the value itself.
	 */
	public Object returnVal(Object poObjectVal) 
	{
		if (poObjectVal == null)
			return "";

		return poObjectVal;
	}

	/**
	 * Reports an adapter exception as ADP.RUNTIME_ERROR with adapter name, task, message, reason
	 * and exception text, plus the remedy as a separate argument. Missing parts show as the text
	 * "null" because of the "" + concatenation.
	 */
	public void adapterError(tcAdapterTaskException e)
	{
		String sException = e.toString();
		String sTask = "" + e.getTask();
		String sMessage = "" + e.getMessage();
		String sReason = "" + e.getReason();
		String sRemedy  = "" + e.getRemedy();

		handleError("ADP.RUNTIME_ERROR", new String[] {isAdpName,sTask,sMessage,sReason,sException}, new String[] {sRemedy}, e);
	}
	/**
	 * Same report for any exception, with empty task, reason and remedy.
	 */
	public void adapterError(Exception e)
	{

		String sException = e.toString();
		String sTask = "";
		String sMessage = "" + e.getMessage();
		String sReason =  "";
		String sRemedy  = "";

		handleError("ADP.RUNTIME_ERROR", new String[] {isAdpName,sTask,sMessage,sReason,sException}, new String[] {sRemedy}, e);
	}
	/**
	 * True when the parameter's field name is "Server Key" in any case; an empty or unknown key,
	 * or any failure, gives false.
	 */
	private boolean isServerKeyRequest(String psSpdKey) 
	{
		try
		{
			tcDataSet moSPD = new tcDataSet();
			moSPD.setQuery(getDataBase(), "select spd_field_name from spd where spd_is_soft_delete is null " +
					"and spd_key = " + psSpdKey);
			moSPD.executeQuery();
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
	/**
	 * Uses the data object's user-defined object name, or its class name when that is empty; the
	 * trimmed result is matched against dob_name in the dav queries.
	 */
	private String getDobName()
	{
		String msDataObjectName;
		msDataObjectName = getDataObject().getUDDataObjName();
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
		// The adapter's status is reread first; then the variables to check are those resolved at
		// runtime plus those bound to an output parameter through adm. Each needs a mav row for
		// the task's rule and this milestone, and an IT Resources mapping also needs an spd key.
		// Only tcDataSetException is caught, and it gives false.
		try{
			moDs = new tcDataSet();
			moDs = new tcDataSet();
			moDs.setQuery(getDataBase(),"SELECT adp_status FROM adp WHERE adp_key= " + adpKey);
			moDs.executeQuery();
			String sAdpStatus = moDs.getString("adp_status").trim();
			
			if(!sAdpStatus.equals("OK"))
				return true;
			
			String isQuery="SELECT ADM.adm_adv_key FROM ADP , ADT, ATP, ADM WHERE ADP.ADP_KEY = "+adpKey+
			" AND ADP.ADP_KEY = ADT.ADP_KEY AND ADT.ADT_KEY = ATP.ADT_KEY AND ATP.ATP_IN_OUT_FLAG = 'Output'"+
			" AND ATP.ATP_KEY = ADM.ATP_KEY";
			moDs.setQuery(getDataBase(),isQuery);
			moDs.executeQuery();
			int mnRowCnt=0;
			tcScheduleItem tc = (tcScheduleItem)getDataObject();

			String rulKey = tc.isRuleKey;

			/* get the adv keys of the adapter */	
			isQuery="select adv_key, adv_name, adv_data_type,adv_desc from adv "+
	          	    "where adp_key = '"+adpKey+"' and ( adv.adv_map_to = 'Resolve at runtime' ";

			// Each output-bound adv key extends the OR list: keys 5 and 9 give "( adv.adv_map_to =
			// 'Resolve at runtime'  or adv.adv_key = 5 or adv.adv_key = 9 )".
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
				moDs1.setQuery(getDataBase(),"SELECT spd_key,mav_map_to,mav_map_qualifier from mav where rml_key IN (select rml_key from rml where rul_key = "
					+rulKey+" and mil_key = "+milKey+" ) and adv_key = '"+moDs.getString("adv_key")+"'"+
					" and mil_key = '"+milKey+"'");

				moDs1.executeQuery();
				if (moDs1.getRowCount() == 0) 
					bUnMapped = true;
				else if (!isValidMapping(moDs1.getString("mav_map_to"),moDs1.getString("mav_map_qualifier"),
															   moDs1.getString("spd_key"))) 
					bUnMapped = true;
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

	/**
	 * Only an IT Resources mapping without an spd key is invalid; every other map_to passes.
	 */
	private boolean isValidMapping(String psMapTo,String psQualifier,String psSpdKey)
	{
		if (psMapTo.equals("IT Resources") && (psSpdKey == null || psSpdKey.equals("")))
			return false;
		else
			return true;
	}

	/**
	 * Returns the live map, so later orchestration writes show up in it.
	 */
	public HashMap<String, Object> getAdapterFieldValueMap() {
		return adapterRuntimeFieldValueMap;
	}
}
