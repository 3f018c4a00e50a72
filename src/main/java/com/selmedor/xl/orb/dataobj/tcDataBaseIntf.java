/*
 * Declares the database operations a client can call through this interface: lookup and row-count
 * queries, reading an encrypted statement, user challenge questions, forgotten-password reset and
 * password change, property and lookup values, registration requests and their history, and form
 * metadata. These are added to the operations inherited from the server interface of the same
 * simple name, which in turn extends the data-access interface of that name. All methods but
 * setApplicationMode and _deref declare tcDataAccessException.
 */
package com.selmedor.xl.orb.dataobj;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public interface tcDataBaseIntf extends com.selmedor.xl.orb.server.tcDataBaseIntf {
	/**
	 * The date format, date type and week-day settings arrive as plain ints next to the query and
	 * its lookup data set; the interface gives them no range.
	 */
	public abstract tcDataSetData readData(String psQuery, tcDataSetData moLookupData, int miDateFormatOutput,
			int miDateTypeOutput, int miWeekDay) throws tcDataAccessException;

	public abstract int getRowCount(String psQuery, tcDataSetData moParamData) throws tcDataAccessException;

	public abstract tcDataSetData readEncryptedStatement(String psQuery, int miDateFormat, int miDateType)
			throws tcDataAccessException;

	public abstract void setApplicationMode(boolean applicationMode);

	public abstract String[] getChallengeValuesForUser(String userId, String password) throws tcDataAccessException;

	/**
	 * Challenge questions and their responses come in as two separate arrays, together with a
	 * language code, and the outcome is returned as a boolean.
	 */
	public abstract boolean resetForgottenPassword(String userID, String newPassword, String challenge[],
			String challengeResponse[], String language) throws tcDataAccessException;

	public abstract String getPropertyValue(String propertyCategory, String propertyName) throws tcDataAccessException;

	public abstract tcMapping[] getLookupData(String lookupName, String language) throws tcDataAccessException;

	public abstract String[] getSystemChallenges(String language) throws tcDataAccessException;

	public abstract String createRegistrationRequest(String userId, tcMapping challengeValues[],
			tcMapping customFormValues[]) throws tcDataAccessException;

	public abstract String getFormManagementMetaDataXML(String formVersionKey) throws tcDataAccessException;

	public abstract String getColumnCode(String udfCode, String udfName) throws tcDataAccessException;

	public abstract String[][] getRegistrationRequestHistory(String userId, String password)
			throws tcDataAccessException;

	public abstract void changePasswordForUser(String userID, String newPassword, String authID, String authPass,
			String hostIPAddress) throws tcDataAccessException;

	public abstract void setChallengeValuesForUser(String userID, String password, String authID, tcMapping ask[])
			throws tcDataAccessException;
	
	/**
	 * _deref is declared again here with the same Object return type as in the server interface,
	 * so both views of the type expose it identically.
	 */
	Object _deref();

	
}
