package com.selmedor.xl.client.events.ScheduleItemEvents;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcUDProcess;
import com.selmedor.xl.dataobj.util.ChangeSet;

import java.util.Map;

/**
 * Schedule item event that copies the new values recorded in the item's change note onto the
 * process form row of its order.
 */
public class PropagateBulkChangesToProcessForm extends tcScheduleItemEvent {
	/**
	 * Constructor to initialize base class data members
	 */
	public PropagateBulkChangesToProcessForm() {
		setEventName("PropagateBulkChangesToProcessForm");
	}

	/**
	 * This method gets the latest change note from the OSI object and
	 * updates the process form matching the input
	 */
	protected void implementation() throws Exception {
		// Get the parent order/process to access
		tcScheduleItem schItem = (tcScheduleItem) (Object) getDataObject();
		String orcKey = schItem.getOrcKey();
		
		// Get UD Table metadata
		tcDataSet qds1 = new tcDataSet();
		// The outer join keeps the row even when the process has no form, in which case sdk_name
		// comes back empty and the derived column names below are malformed.
		String query1 = "select orc.tos_key, sdk.sdk_name, sdk.sdk_key, sdk.sdk_active_version from orc orc, tos tos left outer join sdk sdk on tos.sdk_key=sdk.sdk_key where orc.tos_key=tos.tos_key and orc.orc_key=?"; 
		PreparedStatementUtil psUtil = new com.selmedor.xl.dataobj.PreparedStatementUtil();
		psUtil.setStatement(getDataBase(), query1);
		psUtil.setString(1, orcKey);
		psUtil.execute();
		
		qds1 = psUtil.getDataSet();
		qds1.goToRow(0);
		
		String udTableName = qds1.getString("sdk_name");
		// Form columns follow the table name, so a table UD_X gives UD_X_key, UD_X_rowver and
		// UD_X_version.
		String udPKName = udTableName + "_key";		
		String udRowVer = udTableName + "_rowver";		
		String udVersionCol = udTableName + "_version";
		
		// Get the UD row of the request
		String query2 = "select " + udPKName + ", " + udVersionCol + ", " + udRowVer + " from " + udTableName + " where orc_key=?";
		
		tcDataSet qds2 = new tcDataSet();
		psUtil = new com.selmedor.xl.dataobj.PreparedStatementUtil();
		psUtil.setStatement(getDataBase(), query2);
		psUtil.setString(1, orcKey);
		psUtil.execute();
		
		qds2 = psUtil.getDataSet();
		qds2.goToRow(0);
		
		// Lookup code containing the mapping between user profile attribute and process form column
		String lookupName = "Lookup.USR." + udTableName + ".Map";
		
		// Get the lookup mapping entries
		psUtil = new com.selmedor.xl.dataobj.PreparedStatementUtil();
		// Each lookup row maps a user attribute (encoded) to a form column (decoded); with no rows
		// nothing is copied but the form is still saved.
		String stmt="select lkv_encoded, lkv_decoded from lkv lkv, lku lku  where lkv.lku_key=lku.lku_key and lku.lku_type_string_key=?";
		psUtil.setStatement(getDataBase(), stmt);
		psUtil.setString(1, lookupName);
		psUtil.execute();
		tcDataSet lookupDs = psUtil.getDataSet();
		
		// Get OSI notes column content
		
		String changesXML = schItem.getString("osi_note");
		
		ChangeSet changeSet = new ChangeSet(changesXML);
		Map newValMap = changeSet.getNewValues();
		
		// Passing the row version read above lets the save detect a concurrent change to the same
		// form row.
		tcUDProcess udProcess = new tcUDProcess(getDataObject(), "" + udTableName, orcKey, udPKName, qds2.getString(udPKName), null, null, qds2.getByteArray(udRowVer));
		
		for (int i=0; i<lookupDs.getRowCount(); i++) {
			lookupDs.goToRow(i);
			String usrCol = lookupDs.getString("lkv_encoded");
			String udCol = lookupDs.getString("lkv_decoded");
			
			// TODO check for null values
			if (newValMap.containsKey(usrCol)) {
				udProcess.setString(udCol, (String)newValMap.get(usrCol));
			}
		}
		
		udProcess.save();
		
		// Marked completed only after the save; any earlier exception propagates without setting a
		// status.
		updateMilestoneStatus("C");
	}
}
