package com.selmedor.xl.schedule.tasks;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcReconciliationOperationsIntf;
import Thor.API.Operations.tcScheduleTaskOperationsIntf;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.scheduler.tasks.SchedulerBaseTask;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.util.Hashtable;

/**
 * Base for reconciliation scheduled tasks; gives lazy API lookup and read and update access to IT
 * resource server properties.
 */
public abstract class tcTskBaseReconEvent extends SchedulerBaseTask {
	/**
	 * logger object.
	 */
	private static Logger logger = Logger.getLogger("Xellerate.Scheduler.Task");

	/**
	 * the api object for all reconciliation operations.
	 */
	tcReconciliationOperationsIntf reconUtil;

	/**
	 * name of the IT Resource Object
	 */
	private String isObjectName;

	/**
	 * The server properties, cached by server name
	 */
	Hashtable ioSvrProps;

	/**
	 * Constructor that takes the description of this task; the description
	 * is not used.
	 */
	public tcTskBaseReconEvent(String psDescription) {
	}

	/**
	 * Returns the reconciliation API, looking it up on first use. Returns null
	 * if the lookup fails.
	 */
	protected tcReconciliationOperationsIntf getReconciliationAPI() {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcTskBaseReconEvent/getReconciliationAPI"));
		try {
			// The API is looked up only once and kept for later calls; a failed lookup leaves it
			// null, so the next call tries again.
			if (reconUtil == null) {
				reconUtil = (tcReconciliationOperationsIntf) getUtility("Thor.API.Operations.tcReconciliationOperationsIntf");
			}
		} catch (tcAPIException e) {
			// A lookup failure is logged, not thrown, so callers must check the returned value for
			// null.
			logger.error(
					LoggerMessages.getMessage("ErrorMethodDebug", "tcTskBaseReconEvent/getReconciliationAPI", e
							.getMessage()), e);
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcTskBaseReconEvent/getReconciliationAPI"));
		return reconUtil;
	} // getReconciliationAPI

	/**
	 * Update an existing server property in the database. An exception is
	 * thrown if the server or the property is not found.
	 * 
	 * @param psServerName
	 *            Server Name
	 * @param psAttribName
	 *            Attribute Name
	 * @param psValue
	 *            Attribute Value
	 * 
	 * @return True if Sucessful, otherwise false
	 */
	protected boolean updateSvrProperty(String psServerName, String psAttribName, String psValue) throws Exception {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcTskBaseReconEvent/updateSvrProperty"));
		// Get the svp_key
		String msQuery = "select svp.svr_key, svp.svp_field_value, svp.svp_key, svp.spd_key, svp_updateby, svp_update, svp_note, "
				+ "svp_rowver, svp_data_level, svp_create, svp_createby "
				+ "from svp svp, svr svr, spd spd "
				+ "where spd.spd_key=svp.spd_key and svp.svr_key=svr.svr_key "
				+ "and svr.svr_name='" + escapeSqlLiteral(psServerName) + "'" + " and spd_field_name = '"
				+ escapeSqlLiteral(psAttribName) + "'";

		tcDataSet moSvpDs = new tcDataSet();
		moSvpDs.setQuery(getDataBase(), msQuery);
		moSvpDs.executeQuery();
		// No matching row means the server or the property name is unknown; this is thrown rather
		// than returned as false.
		if (moSvpDs.getRowCount() == 0) {
			throw new Exception("Server Name or Properties Not Found");
		}
		try {
			tcScheduleTaskOperationsIntf schedUtil = (tcScheduleTaskOperationsIntf) getUtility("Thor.API.Operations.tcScheduleTaskOperationsIntf");
			// Only the first row's svp_key is used; the update goes through the scheduler API, not
			// direct SQL.
			schedUtil.updateITResourceParameter(moSvpDs.getString("svp_key"), psValue);
		} catch (tcAPIException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcTskBaseReconEvent/updateSvrProperty", e
					.getMessage()), e);
			// An API failure returns false, while a missing server or property throws, so callers
			// see two different failure paths.
			return false;
		}
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcTskBaseReconEvent/updateSvrProperty"));
		return true;
	} // updateSvrProperty

	/**
	 * Return all the server properties.
	 * 
	 * @param psServerName
	 *            Server Name
	 * 
	 */
	protected Hashtable getSvrProperties(String psServerName) throws Exception {
		logger.debug(LoggerMessages.getMessage("EnteredMethodDebug", "tcTskBaseReconEvent/getSvrProperties"));
		// Check if we have cached the properties this would result in some
		// performance improvement if
		// the same properties need to be read again
		if (ioSvrProps == null) {
			ioSvrProps = new Hashtable();
		} else if (ioSvrProps.containsKey(psServerName)) {
			// The cached table itself is returned, so any change a caller makes to it is seen by
			// later calls.
			return (Hashtable) ioSvrProps.get(psServerName);
		}

		String msQuery = "select svp.svr_key, spd.spd_field_name, svp_field_value " + "from svp svp, svr svr, spd spd "
				+ "where spd.spd_key=svp.spd_key and svp.svr_key=svr.svr_key " + "and svr.svr_name='"
				+ escapeSqlLiteral(psServerName) + "'";

		tcDataSet moSvrDs = new tcDataSet();
		moSvrDs.setQuery(getDataBase(), msQuery);
		moSvrDs.executeQuery();
		// A server with no properties is reported the same way as an unknown server.
		if (moSvrDs.getRowCount() == 0) {
			throw new Exception("Server Name or Properties Not Found");
		}
		Hashtable moProps = new Hashtable();
		// svr_key is read from the first row and stored under the name "svr_key"; a property with
		// that same field name would overwrite it in the loop.
		String msSvrKey = moSvrDs.getString("svr_key");
		moProps.put("svr_key", msSvrKey);
		for (int i = 0; i < moSvrDs.getRowCount(); i++) {
			// Each row is one property; for example three rows give three name and value entries
			// plus svr_key.
			moSvrDs.goToRow(i);
			String msPropName = moSvrDs.getString("spd_field_name");
			String msPropValue = moSvrDs.getString("svp_field_value");
			moProps.put(msPropName, msPropValue);
		}
		ioSvrProps.put(psServerName, moProps);
		logger.debug(LoggerMessages.getMessage("LeftMethodDebug", "tcTskBaseReconEvent/getSvrProperties"));
		return moProps;
	} // getSvrProperties

	/**
	 * Doubles single quotes so that a value can be placed inside a SQL string
	 * literal.
	 */
	private static String escapeSqlLiteral(String psValue) {
		// Null passes through unchanged, so a null name is concatenated into the query as the text
		// null.
		return psValue == null ? null : psValue.replace("'", "''");
	}
}
