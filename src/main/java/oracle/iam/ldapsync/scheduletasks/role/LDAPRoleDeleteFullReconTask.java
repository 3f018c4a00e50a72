/*
 * Detects roles that have been deleted from the directory. Pages of role entries under a search
 * base and filter are fed to the reconciliation service's deletion-detection call, which
 * accumulates a set of matched accounts. After paging, either rows in the role table under a
 * custom base that were not matched each get a delete event, or the service lists missing accounts
 * and deletes them. Per-entry data errors are collected so paging continues, and they are thrown
 * together at the end.
 */
package oracle.iam.ldapsync.scheduletasks.role;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.tcResultSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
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

public class LDAPRoleDeleteFullReconTask extends TaskSupport {
	ReconOperationsService reconSrvce;
	EntityManager mgr = null;
	/**
	 * Accumulated across pages from provideDeletionDetectionData. deleteRoleForReconSrchBase looks
	 * up Long role keys in it.
	 */
	Set matchedAccnts;
	/**
	 * Set together with errors whenever an entry or page fails, so execute can fail at the end
	 * instead of mid-run.
	 */
	private boolean dataErrorDetected = false;
	private StringBuilder errors = new StringBuilder();
	private String reconSearchBase;
	private String reconSearchFilter;

	public LDAPRoleDeleteFullReconTask() throws Exception {
		this.reconSrvce = Platform.getService(ReconOperationsService.class);
		this.mgr = Platform.getService(EntityManager.class);
		this.matchedAccnts = new HashSet();
	}

	public void execute(HashMap attributes) throws Exception {
		// "Batch Size" must arrive as a Long, or this cast throws.
		int count = ((Long) attributes.get("Batch Size")).intValue();

		this.reconSearchBase = ((String) attributes.get("Reconciliation Search Base"));
		this.reconSearchFilter = ((String) attributes.get("Reconciliation Role Search Filter"));
		__.LOGGER.log(
				Level.FINE, "LDAPRoleFullReconTask invoked with attributes" + attributes);

		Listable listable = this.mgr.getEntityCapability("LDAPRole", Listable.class);

		HashMap controls = new HashMap();
		controls = new HashMap();
		Set retAttr = new HashSet();
		// Only the GUID attribute is requested for each entry.
		retAttr.add("orclguid");
		// Base and filter are re-added each pass. After the first page, the map also carries the
		// previous page's cookie, which both list and hasNext use to continue paging.
		do {
			if (isStop())
				return;
			controls.put("Reconciliation Search Base", this.reconSearchBase);
			controls.put("Reconciliation Search Filter", this.reconSearchFilter);
			LDAPDataProviderSearchResult result = (LDAPDataProviderSearchResult) listable.list(count, controls, retAttr);

			if (isStop())
				return;
			if (result.getResultSet().size() > 0) {
				processResult(result);
			}
			controls = new HashMap();
			controls.put("cookie", result.getCookie());

		} while (listable.hasNext(controls));
		// A stop after paging returns before any deletion happens.
		if (isStop()) {
			return;
		}
		String srchBase = LDAPSyncUtil.getITResourceParamValue("Search Base");

		// The custom branch runs when a reconciliation base is given and either differs, ignoring
		// case, from the IT resource "Search Base" or a filter is set. A base equal to that Search
		// Base with an empty filter takes the service branch instead. If both bases are empty,
		// nothing is deleted.
		if ((this.reconSearchBase != null) && (this.reconSearchBase.length() > 0)
				&& ((!this.reconSearchBase.equalsIgnoreCase(srchBase))
						|| ((this.reconSearchFilter != null) && (!this.reconSearchFilter.isEmpty())))) {
			deleteRoleForReconSrchBase(this.reconSearchBase, this.reconSearchFilter);
		} else if ((srchBase != null) && (srchBase.length() > 0)) {
			tcResultSet missingAccnt = null;
			// With no matched accounts, missingAccnt stays null and nothing is deleted.
			if (!this.matchedAccnts.isEmpty()) {
				missingAccnt = this.reconSrvce.getMissingAccounts("LDAPRole", this.matchedAccnts);
			}if (isStop()) {
				return;
			}if ((missingAccnt != null) && (missingAccnt.getRowCount() > 0)) {
				this.reconSrvce.deleteDetectedAccounts(missingAccnt);
			}
		}
		// Collected errors surface only after the deletion step has run.
		if (this.dataErrorDetected)
			throw new Exception(LRB.DEFAULT.getString("IAM-3010091", this.errors));
	}

	public HashMap getAttributes() {
		return null;
	}

	public void setAttributes() {
	}

	private void processResult(DataProviderSearchResult result) throws Exception {
		List<DataProviderResult> rsetList = result.getResultSet();

		if (rsetList != null) {
			// Sized to the page. Entries with FAILURE status or a caught error leave null slots.
			HashMap[] paoAccountDataList = new HashMap[rsetList.size()];

			for (int i = 0; i < rsetList.size(); i++) {
				String roleGuid = null;
				try {
					if (isStop()) {
						return;
					}
					DataProviderLookupResult rset = (DataProviderLookupResult) rsetList.get(i);

					DataProviderResult.Status status = rset.getStatus();

					if (!status.equals(DataProviderResult.Status.FAILURE)) {
						HashMap<String, Object> data = rset.getResult();
						paoAccountDataList[i] = data;
						roleGuid = (String) data.get("orclguid");
					}
				} catch (Exception e) {
					// roleGuid may still be null here. The error is recorded and the loop moves to
					// the next entry.
					String error = LRB.DEFAULT.getString("IAM-3010093", roleGuid, e.getMessage());

					__.LOGGER.log(Level.SEVERE, error, e);

					this.errors.append(error);
					this.dataErrorDetected = true;
				}
			}

			if (isStop()) {
				return;
			}
			try
			{
				// The first non-empty result replaces the set; later pages add to it.
				if (this.matchedAccnts.size() > 0) {
					Set accnts = this.reconSrvce.provideDeletionDetectionData("LDAPRole", paoAccountDataList);
					this.matchedAccnts.addAll(accnts);
				} else {
					this.matchedAccnts = this.reconSrvce.provideDeletionDetectionData("LDAPRole", paoAccountDataList);
				}
			} catch (Exception e)
			{
				__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010037"), e);

				this.errors.append(e.getMessage());
				this.dataErrorDetected = true;
				// A deletion-detection failure aborts the whole run after being recorded.
				throw e;
			}
		} else {
			// A page without a result set is treated as a processing error.
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010090"));

			throw new ProcessLDAPReconDataException(LRB.DEFAULT.getString("IAM-3010090"));
		}
	}

	/**
	 * Selects stored roles whose DN ends with the search base, ignoring case, and, when a filter
	 * is given, also contains the filter text. For example, base "cn=roles,dc=x" and filter
	 * "admin" bind "%cn=roles,dc=x" and "%admin%". Each row whose key is not in matchedAccnts gets
	 * a delete event.
	 */
	private void deleteRoleForReconSrchBase(String reconSearchBase, String reconSearchFilter) throws Exception {
		HashMap<String, String> reconData = new HashMap();
		Connection directDBConnection = null;
		PreparedStatement stmt = null;
		ResultSet res = null;
		String deleteDetectionQuery = "select ugp_key,ugp_ldap_dn,ugp_ldap_guid,ugp_rolename from ugp where upper(ugp_ldap_dn) like upper(?)";
		try {
			directDBConnection = Platform.getOperationalDS().getConnection();
			boolean hasFilter = reconSearchFilter != null && !reconSearchFilter.isEmpty();
			if (hasFilter) {
				deleteDetectionQuery = deleteDetectionQuery + " and upper(ugp_ldap_dn) like upper(?)";
			}
			stmt = directDBConnection.prepareStatement(deleteDetectionQuery);
			stmt.setString(1, "%" + reconSearchBase);
			if (hasFilter) {
				stmt.setString(2, "%" + reconSearchFilter + "%");
			}
			res = stmt.executeQuery();
			while (res.next()) {
				String roleKey = res.getString("ugp_key");
				// The key is parsed to Long to match the element type compared against
				// matchedAccnts.
				if (!this.matchedAccnts.contains(Long.parseLong(roleKey))) {
					// The same map is reused for every row; the three keys are overwritten each
					// time.
					reconData.put("dn", res.getString("ugp_ldap_dn"));
					reconData.put("orclguid", res.getString("ugp_ldap_guid"));
					reconData.put("cn", res.getString("ugp_rolename"));
					createRoleDeleteReconciliationEvent(reconData);
				}

			}

		} catch (SQLException e)
		{
			__.LOGGER.log(Level.SEVERE,
					LRB.DEFAULT.getString("IAM-3010094"), e);
			this.errors.append(e.getMessage());
			this.dataErrorDetected = true;
			throw e;
		} finally {
			if (stmt != null)
				stmt.close();
			if (directDBConnection != null)
				directDBConnection.close();
		}
	}

	/**
	 * Both failure types are wrapped as ReconEventCreationException. That type is not a
	 * SQLException, so it passes the row loop's catch and ends execute.
	 */
	private void createRoleDeleteReconciliationEvent(HashMap result) throws Exception {
		try {
			this.reconSrvce.createDeleteReconciliationEvent("LDAPRole", result);
		} catch (tcAPIException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038"));

			throw new ReconEventCreationException(e);
		} catch (tcObjectNotFoundException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038"));

			throw new ReconEventCreationException(e);
		}
	}
}
