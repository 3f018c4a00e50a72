/*
 * Copies field values from a parent resource's process form row onto the process form row of its
 * dependent child resource, then records the schedule item's milestone outcome. implementation
 * wraps executeUpdateDepProcessFormData and turns any exception into status "R" instead of "C".
 * The copy reads the parent row into a map keyed by form field label, then uses a lookup whose
 * entries pair parent labels with child labels. It resolves each child label to a column name,
 * sets the value on a tcUDProcess and saves once at the end. Every single-parameter query goes
 * through executeQuery.
 */
package com.selmedor.xl.client.events.ScheduleItemEvents;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcUDProcess;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UpdateDepProcessFormData extends tcScheduleItemEvent {

	private static Logger logger = Logger.getLogger("Xellerate.JavaClient");

	private static final String GET_OBJ_FROM_OBI = "select obj_key, obj_name from obj where obj_key = (select obj_key from obi where obi_key = ?)";
	/**
	 * The parent instance is found through the parent's orc_key, and its children are the oud rows
	 * naming that instance as parent; the "=" subquery expects exactly one oiu row for the order.
	 */
	private static final String GET_CHILD_OIU_FROM_PARENT_ORC = "select oiu_key, oud.oud_parent_oiu_key, oud.obj_key from oud oud where oud.oud_parent_oiu_key = (select oiu.oiu_key from oiu oiu where oiu.orc_key =?)";
	private static final String GET_CHILD_OBJ_FROM_CHILD_OIU_KEY = "select obj_name from obj where obj_key = (select obj_key from obi where obi_key = (select obi_key from oiu where oiu_key = ?))";
	private static final String GET_ORC_FROM_OIU = "select orc_key from oiu where oiu_key=?";
	private static final String GET_UD_METADATA = "select orc.tos_key, sdk.sdk_name, sdk.sdk_key, sdk.sdk_active_version from orc orc, tos tos left outer join sdk sdk on tos.sdk_key=sdk.sdk_key where orc.tos_key=tos.tos_key and orc.orc_key=?";
	/**
	 * Maps a physical column name to its form label for one form version, skipping columns that
	 * have no label.
	 */
	private static final String GET_SDC_LABEL = "select sdc_label from sdc where sdk_key=? and sdc_version=? and sdc_name = ? and sdc_label is not null";
	/**
	 * The reverse of GET_SDC_LABEL: it maps a form label back to the column name for one form
	 * version.
	 */
	private static final String GET_SDC_NAME = "select sdc_label, sdc_name from sdc where sdk_key=? and sdc_version=? and sdc_label = ?";
	private static final String GET_LOOKUP_ENTRY = "select lkv_encoded, lkv_decoded from lkv lkv, lku lku  where lkv.lku_key=lku.lku_key and lku.lku_type_string_key=?";

	private static final String EVENT_NAME = "UpdateDepProcessFormData";

	public UpdateDepProcessFormData() {
		setEventName(EVENT_NAME);
	}

	/**
	 * Exceptions are logged and absorbed here, so the caller only sees the milestone status: "C"
	 * after a successful save, "R" for any failure, including an empty or malformed lookup.
	 */
	protected void implementation() throws Exception {
		final String METHOD_NAME = "implementation";
		try {
			executeUpdateDepProcessFormData();
			logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": Updating event status..Completed");
			updateMilestoneStatus("C");
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(EVENT_NAME + "/" + METHOD_NAME + " Exception occured while executing task: " + EVENT_NAME + " with errorMessage: " + e.getMessage());
			logger.error(EVENT_NAME + "/" + METHOD_NAME + ": Updating event status..Rejected");
			updateMilestoneStatus("R");
		} finally {
			logger.debug(EVENT_NAME + "/" + METHOD_NAME + " Completed " + EVENT_NAME);
		}
	}

	/**
	 * The order of steps matters: keys from the schedule item lead to object names, which build
	 * the lookup name. The parent's orc_key leads to the child instance and its orc_key, which
	 * select the two form rows.
	 */
	protected void executeUpdateDepProcessFormData() throws Exception {
		final String METHOD_NAME = "executeUpdateDepProcessFormData";
		// Get the parent order/process to access
		tcScheduleItem schItem = (tcScheduleItem) (Object) getDataObject();
		String parentORCKey = schItem.getOrcKey();
		String obiKey = schItem.getObiKey();

		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": parentORCKey: " + parentORCKey + " obiKey: " + obiKey);

		tcDataSet ds = new tcDataSet();
		// Only row 0 is read, so the query must return at least one row.
		ds = executeQuery(GET_OBJ_FROM_OBI, obiKey);
		ds.goToRow(0);
		String parentObjectName = ds.getString("obj_name");
		String parentOBJKey = ds.getString("obj_key");
		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": parentObjectName: " + parentObjectName);

		// If the parent has several dependent instances, only the first row's child is updated.
		ds = executeQuery(GET_CHILD_OIU_FROM_PARENT_ORC, parentORCKey);
		ds.goToRow(0);
		String childOIUKey = ds.getString("oiu_key");
		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": childOIUKey: " + childOIUKey + " parentOBJKey: " + parentOBJKey);

		ds = executeQuery(GET_CHILD_OBJ_FROM_CHILD_OIU_KEY, childOIUKey);
		ds.goToRow(0);
		String childObjectName = ds.getString("obj_name");
		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": childObjectName: " + childObjectName);

		ds = executeQuery(GET_ORC_FROM_OIU, childOIUKey);
		ds.goToRow(0);
		String childORCKey = ds.getString("orc_key");
		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": childORCKey: " + childORCKey);
		// Getting parent form data

		// Get UD Table metadata
		ds = executeQuery(GET_UD_METADATA, parentORCKey);
		ds.goToRow(0);
		String udParentObjectTableKey = ds.getString("sdk_key");
		String udParentObjectTableName = ds.getString("sdk_name");
		// For a table named UD_ABC this yields the column UD_ABC_version, whose value selects the
		// form version used for label lookups.
		String udParentObjectVersionCol = udParentObjectTableName + "_version";

		// Get the UD row of the request
		String query2 = "select  * from " + udParentObjectTableName + " where orc_key=?";
		ds = executeQuery(query2, parentORCKey);
		ds.goToRow(0);
		// The parent row's own version value is passed on, so labels are resolved against the form
		// version that row was saved with.
		String activeVersion = ds.getString(udParentObjectVersionCol);
		Map<String, String> parentObjectDataMap = convertDataSetToMap(ds, udParentObjectTableName, udParentObjectTableKey, activeVersion);

		// Getting dependent Resource Object's or child eappform data
		com.selmedor.xl.dataobj.PreparedStatementUtil psUtil = new com.selmedor.xl.dataobj.PreparedStatementUtil();

		// Get UD Table metadata
		ds = executeQuery(GET_UD_METADATA, childORCKey);
		ds.goToRow(0);
		String udChildROTableKey = ds.getString("sdk_key");
		String udChildROTableName = ds.getString("sdk_name");
		// The key, row-version and version column names follow the same table-name prefix rule as
		// the parent's version column.
		String udChildROPKName = udChildROTableName + "_key";
		String udChildRORowVer = udChildROTableName + "_rowver";
		String udChildROVersionCol = udChildROTableName + "_version";

		// Get the UD row of the request
		query2 = "select  * from " + udChildROTableName + " where orc_key=?";
		ds = executeQuery(query2, childORCKey);
		ds.goToRow(0);

		// The child form is edited through its primary key and current row-version bytes taken
		// from the first matching row.
		tcUDProcess udProcess = new tcUDProcess(getDataObject(), "" + udChildROTableName, childORCKey, udChildROPKName, ds.getString(udChildROPKName), null, null, ds.getByteArray(udChildRORowVer));

		// For parent object "A" and child object "B" the lookup name is
		// "Lookup.Objects.A.B.CopyAttributesMap".
		String lookupName = "Lookup.Objects." + parentObjectName + "." + childObjectName + ".CopyAttributesMap";
		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ":lookupName: " + lookupName);
		tcDataSet lookupDs = executeQuery(GET_LOOKUP_ENTRY, lookupName);
		// An empty lookup aborts the copy before any value is set, so the child form is left
		// untouched.
		if (lookupDs == null || lookupDs.getRowCount() == 0) {
			String errorMessage = "No lookup entry found for lookup name: " + lookupName;
			logger.error(EVENT_NAME + "/" + METHOD_NAME + ": errorMessage" + errorMessage);
			throw new Exception(errorMessage);
		}
		for (int i = 0; i < lookupDs.getRowCount(); i++) {
			lookupDs.goToRow(i);
			String parentObjectLabelCol = lookupDs.getString("lkv_encoded");
			String childObjectLabelCol = lookupDs.getString("lkv_decoded");

			// A blank code or decode in any entry aborts the whole copy; since save comes after
			// the loop, no partial update is written.
			if (isNullOrEmpty(parentObjectLabelCol) || isNullOrEmpty(childObjectLabelCol)) {
				String errorMessage = "Empty lookup value record found for lookup name: " + lookupName;
				logger.error(EVENT_NAME + "/" + METHOD_NAME + ": errorMessage" + errorMessage);
				throw new Exception(errorMessage);
			}
			logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": Copying data from parentObjectLabelCol: " + parentObjectLabelCol + " to: " + childObjectLabelCol);
			// The child label is resolved using the version stored in the child row, and
			// getColumnName throws unless exactly one column carries that label.
			String childObjectROColName = getColumnName(udChildROTableKey, ds.getString(udChildROVersionCol), childObjectLabelCol);

			// Only labels present in the parent map with non-blank values are copied; a blank
			// parent value leaves the child field as it was.
			if (!isNullOrEmpty(parentObjectLabelCol) && parentObjectDataMap.containsKey(parentObjectLabelCol) && !isNullOrEmpty(parentObjectDataMap.get(parentObjectLabelCol))) {
				udProcess.setString(childObjectROColName, parentObjectDataMap.get(parentObjectLabelCol));

			}
		}
		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ": saving dependent Resource Object's parent form data..");
		// One save commits all fields set in the loop together.
		udProcess.save();
	}

	/**
	 * Builds the system and bookkeeping columns that convertDataSetToMap skips. For table UD_X
	 * this includes UD_X_KEY and UD_X_ROWVER, plus the shared POL_KEY, ORC_KEY and REQUEST_KEY.
	 * Matching is an exact, case-sensitive set lookup, so these upper-case names only exclude
	 * columns reported in upper case.
	 */
	private Set<String> getExcludeColumnSet(String tableName) {
		Set<String> excludeColumnSet = new HashSet<String>();
		excludeColumnSet.add(tableName + "_KEY");
		excludeColumnSet.add(tableName + "_UPDATE");
		excludeColumnSet.add(tableName + "_UPDATEBY");
		excludeColumnSet.add(tableName + "_CREATE");
		excludeColumnSet.add(tableName + "_CREATEBY");
		excludeColumnSet.add(tableName + "_VERSION");
		excludeColumnSet.add(tableName + "_NOTE");
		excludeColumnSet.add(tableName + "_ROWVER");
		excludeColumnSet.add(tableName + "_DATA_LEVEL");
		excludeColumnSet.add(tableName + "_REVOKE");
		excludeColumnSet.add("POL_KEY");
		excludeColumnSet.add("ORC_KEY");
		excludeColumnSet.add("REQUEST_KEY");
		return excludeColumnSet;
	}

	/**
	 * Binds the single input to parameter 1, logs any execution failure with its stack trace and
	 * rethrows it unchanged.
	 */
	private tcDataSet executeQuery(String sqlQuery, String input) throws Exception {
		final String METHOD_NAME = "executeQuery";

		com.selmedor.xl.dataobj.PreparedStatementUtil psUtil = new com.selmedor.xl.dataobj.PreparedStatementUtil();
		psUtil.setStatement(getDataBase(), sqlQuery);
		psUtil.setString(1, input);
		try {
			psUtil.execute();
		} catch (Exception e) {
			logger.error(EVENT_NAME + "/" + METHOD_NAME + ": errorMessage: " + e.getMessage(), e);
			throw e;
		}
		tcDataSet ds = psUtil.getDataSet();
		return ds;
	}

	/**
	 * Walks every row and every non-excluded column. Each column is keyed by its form label, found
	 * with one database query per column, and stored with its display text. If two columns or rows
	 * give the same label, the later one overwrites the earlier entry.
	 */
	private Map<String, String> convertDataSetToMap(tcDataSet ds, String udTableName, String sdkKey, String activeVersion) throws Exception {
		Set<String> excludeColumnSet = getExcludeColumnSet(udTableName);
		Map<String, String> parentOrcData = new HashMap<String, String>();
		for (int j = 0; j < ds.getRowCount(); j++) {
			ds.goToRow(j);
			int mnColCount = ds.getColumnCount();
			for (int k = 0; k < mnColCount; k++) {
				String udColumnName = ds.getColumnName(k);
				if (excludeColumnSet.contains(udColumnName))
					continue;
				String udColumnValue = ds.getDisplayText(k);
				String udColumnLabel = getColumnLabel(sdkKey, activeVersion, udColumnName);
				parentOrcData.put(udColumnLabel, udColumnValue);
			}
		}
		return parentOrcData;
	}

	/**
	 * Returns the label from the first matching row; the row count is not checked before reading.
	 */
	private String getColumnLabel(String sdkKey, String activeVersion, String columnName) throws Exception {
		final String METHOD_NAME = "getColumnLabel";
		com.selmedor.xl.dataobj.PreparedStatementUtil psUtil = new com.selmedor.xl.dataobj.PreparedStatementUtil();
		psUtil.setStatement(getDataBase(), GET_SDC_LABEL);
		psUtil.setString(1, sdkKey);
		psUtil.setString(2, activeVersion);
		psUtil.setString(3, columnName);

		try {
			psUtil.execute();
		} catch (Exception e) {
			logger.error(EVENT_NAME + "/" + METHOD_NAME + ": errorMessage: " + e.getMessage(), e);
			throw e;
		}
		tcDataSet ds = psUtil.getDataSet();
		ds.goToRow(0);
		String columnLabel = ds.getString("sdc_label");
		return columnLabel;
	}

	/**
	 * Requires exactly one match: zero rows or duplicate labels within the same form version both
	 * raise an exception, which implementation turns into status "R".
	 */
	private String getColumnName(String sdkKey, String activeVersion, String columnLabel) throws Exception {
		final String METHOD_NAME = "getColumnName";
		com.selmedor.xl.dataobj.PreparedStatementUtil psUtil = new com.selmedor.xl.dataobj.PreparedStatementUtil();
		psUtil.setStatement(getDataBase(), GET_SDC_NAME);
		psUtil.setString(1, sdkKey);
		psUtil.setString(2, activeVersion);
		psUtil.setString(3, columnLabel);

		try {
			psUtil.execute();
		} catch (Exception e) {
			logger.error(EVENT_NAME + "/" + METHOD_NAME + ": errorMessage: " + e.getMessage(), e);
			throw e;
		}
		tcDataSet ds = psUtil.getDataSet();
		if (ds.getRowCount() != 1) {
			String errorMessage = "Column name not found for form with sdkKey:  " + sdkKey + " activeVersion: " + activeVersion + " and columnLabel: " + columnLabel;
			logger.error(EVENT_NAME + "/" + METHOD_NAME + ": errorMessage: " + errorMessage);
			throw new Exception(errorMessage);

		}
		ds.goToRow(0);
		String columnName = ds.getString("sdc_name");
		logger.debug(EVENT_NAME + "/" + METHOD_NAME + ":sdkKey: " + sdkKey + " activeVersion: " + activeVersion + " columnLabel: " + columnLabel + " columnName: " + columnName);
		return columnName;
	}

	/**
	 * Null and whitespace-only strings count as empty; any non-null object other than a String
	 * never does.
	 */
	private boolean isNullOrEmpty(Object val) {
		if (val == null) {
			return true;
		}
		if (val instanceof String) {
			if ("".equals(((String) val).trim())) {
				return true;
			}
		}
		return false;
	}

}
