/*
 * Finds OIM users whose LDAP entries are gone and removes them. execute pages through LDAPUser
 * entries with Listable, fetching only orclguid, and processResult passes each page to
 * provideDeletionDetectionData, collecting the returned keys in matchedAccnts. After paging, a
 * scoped path (deleteUserForReconSrchBase) queries the usr table and raises delete events for
 * unmatched users under the search base, or a full path asks the reconciliation service for
 * missing accounts and deletes them. Per-entry errors build up in errors and dataErrorDetected and
 * are raised as one exception at the end.
 */
package oracle.iam.ldapsync.scheduletasks.user;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.tcResultSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.impl.util.LDAPSyncUtil;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.provider.ldap.vo.LDAPDataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.Listable;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.vo.TaskSupport;
import static oracle.iam.ldapsync.scheduletasks.user.__.LOGGER;

/*
 * Full reconciliation to look for Deleted Users in LDAP to OIM.
 */
public class LDAPUserDeleteFullReconTask extends TaskSupport {

	private EntityManager mgr = null;
	private ReconOperationsService reconSrvce;
	/**
	 * Filled with the keys returned for each page; deleteUserForReconSrchBase checks it with Long
	 * values parsed from usr_key.
	 */
	private Set<String> matchedAccnts;
	/**
	 * Reset at the start of each execute and checked only after the deletion phase.
	 */
	private boolean dataErrorDetected = false;
	private StringBuilder errors = new StringBuilder();
	private String reconSearchBase;
	private String reconSearchFilter;

	public LDAPUserDeleteFullReconTask() throws Exception {
		this.reconSrvce = Platform
				.getService(ReconOperationsService.class);
		this.mgr = Platform.getService(EntityManager.class);
	}

	@Override
	public void execute(HashMap attributes) throws Exception {
		// Reset the field
		dataErrorDetected = false;

		int count = ((Long) attributes.get("Batch Size")).intValue();
		reconSearchBase = (String) attributes.get("Reconciliation Search Base");
		reconSearchFilter = (String) attributes.get("Reconciliation User Search Filter");
		this.matchedAccnts = new HashSet<String>();

		Listable listable = mgr.getEntityCapability(
				"LDAPUser", Listable.class);

		HashMap<String, Object> controls = null;

		controls = new HashMap<String, Object>();

		do {
			// A stop at any point during paging returns before the deletion phase, so a stopped
			// run deletes nothing.
			if (isStop()) {
				return;
			}
			Set<String> returningAttr = new HashSet<String>();
			returningAttr.add("orclguid");// Only the GUID is fetched from LDAP
			// Pass the remaining search bases
			controls.put("Reconciliation Search Base", reconSearchBase);
			controls.put("Reconciliation Search Filter", reconSearchFilter);
			LDAPDataProviderSearchResult result = (LDAPDataProviderSearchResult) listable.list(
					count, controls, returningAttr);
			if (isStop()) {
				return;
			}

			processResult(result);
			// The fresh map carries only the previous cookie into hasNext; the next pass adds the
			// base and filter back before calling list.
			controls = new HashMap<String, Object>();
			controls.put("cookie", result.getCookie());
		} while (listable.hasNext(controls));

		if (isStop()) {
			return;
		}
		
		//Compare if we are run with Recon Specific Search Base Override
		//Or are we the full  reconcilation using deletion detection
		
		String srchBase = LDAPSyncUtil.getITResourceParamValue("Search Base");
		// A search base that differs from the IT resource base, or any filter, limits deletion to
		// the DN scope below; a full-scope delete would wrongly remove users outside the base.
		// srchBase may be null; it then counts as differing from reconSearchBase.
		if (reconSearchBase != null && reconSearchBase.length() > 0 
				 && (!reconSearchBase.equalsIgnoreCase(srchBase) 
						 || (reconSearchFilter != null && !reconSearchFilter.isEmpty()))){
			deleteUserForReconSrchBase(reconSearchBase,reconSearchFilter);
		} else if (srchBase != null && srchBase.length() > 0) {
		
			// Deletion runs only when the IT resource search base is non-empty.
			tcResultSet missingAccnt = null;

			/*
			 * Get the set of accounts not matched during this run.
			 */
			if (!matchedAccnts.isEmpty()) {
				// When no account matched, missingAccnt stays null, so an empty LDAP result never
				// deletes every user.
				missingAccnt = reconSrvce
						.getMissingAccounts("LDAPUser", matchedAccnts);
			}

			if (isStop()) {
				return;
			}
			/*
			 * Delete all the missing accounts.
			 */
			if (missingAccnt != null && missingAccnt.getRowCount() > 0) {
				reconSrvce.deleteDetectedAccounts(missingAccnt);
			}
		}

		// Raised after deletion has run, so collected entry errors still fail the job without
		// blocking deletion.
		if (dataErrorDetected) {
			throw new Exception(LRB.DEFAULT.getString("IAM-3010091",
					errors));
		}
		
	}

	@Override
	public HashMap getAttributes() {

		return null;

	}

	@Override
	public void setAttributes() {

	}

	// process the result set
	private void processResult(DataProviderSearchResult result) throws Exception {

		// Builds one map per entry holding only its orclguid key. An error on one entry is
		// recorded and the loop moves on; an error from provideDeletionDetectionData is recorded
		// and rethrown, which ends execute. A null result set throws
		// ProcessLDAPReconDataException.
		List<DataProviderResult> resultList = result.getResultSet();
		if (resultList != null) {
			// Sized to the page; entries with FAILURE status or that throw leave a null slot at
			// their index.
			HashMap[] paoAccountDataList = new HashMap[resultList.size()];

			for (int i = 0; i < resultList.size(); i++) {
				String userGuid = null;
				try {
					// A stop here returns before this page's data is submitted, and execute then
					// returns as well.
					if (isStop()) {
						return;
					}
					DataProviderLookupResult rs = (DataProviderLookupResult) resultList
							.get(i);
					DataProviderResult.Status status = rs.getStatus();
					if (!status.equals(DataProviderResult.Status.FAILURE)) {
						HashMap<String, Object> guidData = new HashMap<String, Object>();
						HashMap<String, Object> data = rs.getResult();
						userGuid = (String) data.get("orclguid");
						Iterator<String> iter = data.keySet().iterator();
						while (iter.hasNext()) {
							String key = iter.next();
							// The case-insensitive match keeps the provider's own spelling of the
							// key.
							if (key.equalsIgnoreCase("orclguid")) {
								guidData.put(key, data.get(key));
							}
						}

						paoAccountDataList[i] = guidData;
					}
				} catch (Exception e) {
					String error = LRB.DEFAULT.getString(
							"IAM-3010093", userGuid, e.getMessage());
					LOGGER.log(Level.SEVERE, error, e);
					errors.append(error);
					dataErrorDetected = true;
				}

			}
			try {
				if (isStop()) {
					return;
				}
				Set accnts = reconSrvce.provideDeletionDetectionData(
						"LDAPUser", paoAccountDataList);
				matchedAccnts.addAll(accnts);

			} catch (Exception e) {
				LOGGER.log(Level.SEVERE, LRB.DEFAULT
						.getString("IAM-3010037"), e);
				errors.append(e.getMessage());
				dataErrorDetected = true;
				throw e;
			}
		} else {
			LOGGER.log(Level.SEVERE, LRB.DEFAULT
					.getString("IAM-3010090"));
			throw new ProcessLDAPReconDataException(
					LRB.DEFAULT.getString("IAM-3010090"));
		}
	}
	
	// Method to detect all user that are missing in LDAP for Recon Search Base Override
	private void deleteUserForReconSrchBase(String reconSearchBase, 
			String reconSearchFilter) throws Exception
	{
		// Selects non-deleted OIM users whose DN ends with the search base, ignoring case. With a
		// filter, the DN must also contain the filter text as a substring. Example: base
		// "cn=Users,dc=example,dc=com" matches "cn=jdoe,cn=Users,dc=example,dc=com", and a filter
		// "jdoe" becomes '%jdoe%'. A delete event is raised for each row whose key was not matched
		// in this run.
		HashMap<String, String> reconData = new HashMap<String, String>();

		Connection directDBConnection = null;
		PreparedStatement stmt = null;
		ResultSet res = null;
		String deleteDetectionQuery = "select usr_key,usr_ldap_dn,usr_ldap_guid,usr_login from usr where usr_status!= 'Deleted' and upper(usr_ldap_dn) like upper(?)";
		
		try {
			directDBConnection = Platform.getOperationalDS().getConnection();
			boolean hasFilter = reconSearchFilter != null && !reconSearchFilter.isEmpty();
			if (hasFilter){
				deleteDetectionQuery = deleteDetectionQuery + " and upper(usr_ldap_dn) like upper(?)";
			}
			stmt = directDBConnection.prepareStatement(deleteDetectionQuery);
			stmt.setString(1, "%" + reconSearchBase);
			if (hasFilter){
				stmt.setString(2, "%" + reconSearchFilter + "%");
			}
			res = stmt.executeQuery();
							
			while (res.next()) {
				String userKey = res.getString("usr_key");
				//If not a user that we found in search during This run,
				//then delete it.
				if (!matchedAccnts.contains(Long.parseLong(userKey))) {
					//Fetch DN, guid and Login from the USR table to create the delete event
					reconData.put("dn", res.getString("usr_ldap_dn"));
					// The one map is reused for every row; all three keys are overwritten each
					// time before the event is created.
					reconData.put("orclguid", res.getString("usr_ldap_guid"));
					reconData.put("uid", res.getString("usr_login"));
					createUserDeleteReconciliationEvent(reconData);
				}
			}
			
		}
		catch(SQLException e) {
			LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010094"),e);
			errors.append(e.getMessage());
			dataErrorDetected = true;
			// Recorded for the final report, then rethrown so the deletion phase stops.
			throw e;
		}

		finally {
			if (stmt != null) {
				stmt.close();
			}
			if (directDBConnection != null) {
				directDBConnection.close();
			}
		}
	}

	
	/**
	 * Both exception types are wrapped as ReconEventCreationException, which leaves the query
	 * loop, so no further rows are handled.
	 */
	private void createUserDeleteReconciliationEvent(HashMap result)
			throws Exception {
		try {
			reconSrvce.createDeleteReconciliationEvent("LDAPUser"
					, result);
		} catch (tcAPIException e) {
			LOGGER.log(Level.SEVERE, LRB
					.DEFAULT.getString("IAM-3010038"));
			throw new ReconEventCreationException(e);
		} catch (tcObjectNotFoundException e) {
			LOGGER.log(Level.SEVERE, LRB
					.DEFAULT.getString("IAM-3010038"));
			throw new ReconEventCreationException(e);
		}
	}
}
