/*
 * Runs a full reconciliation of LDAP roles into OIM, paging through every role entry that the
 * configured search base and filter select. execute drives the paging through the Listable
 * capability of "LDAPRole" and passes each page to processResult. processResult turns each
 * successful entry into a map of reconciliation attributes, and createRoleReconciliationEvent adds
 * the namespace, RDN and business category before raising a regular event. A failing entry is
 * logged and recorded without halting the run, and the collected messages are thrown as one
 * exception after the last page.
 */
package oracle.iam.ldapsync.scheduletasks.role;

import Thor.API.Exceptions.tcAPIException;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import oracle.iam.identity.exception.RoleCategoryAlreadyExistsException;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.identity.utils.Utils;
import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.impl.util.LDAPSyncUtil;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.ldapsync.scheduletasks.utils.LdapSyncReconUtils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPUtil;
import oracle.iam.platform.entitymgr.provider.ldap.vo.LDAPDataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.Listable;
import oracle.iam.reconciliation.api.ChangeType;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * Scheduled task to perform a recon like operation on all role data.
 */
public class LDAPRoleFullReconTask extends TaskSupport {

	ReconOperationsService reconSrvce;
	String datePattern;
	/**
	 * Matched against attribute keys with a case-sensitive List.contains, so only these exact
	 * lowercase names are dropped.
	 */
	EntityManager mgr = null;
	private static final String MT_ROLE_NAME = "cn";
	private String reconSearchBase;
	private String reconSearchFilter;
	//Attributes never passed to reconciliation
	private static final List<String> EXCLUDE_ATTRS = Arrays.asList(new String[] { 
		"createtimestamp", 
		"modifiersname", 
		"pwdchangedtime", 
		"creatorsname", 
		"userpassword",
		"uniquemember"});

	/**
	 * Category cache loaded once per run in execute; createRoleReconciliationEvent reads it and
	 * appends categories it creates.
	 */
	private List<RoleCategory> roleCategories = null;
	private boolean dataErrorDetected = false;
	/**
	 * Receives each failing entry's message so that execute can report all of them together.
	 */
	private StringBuilder errors = new StringBuilder();
	
	//default constructor
	public LDAPRoleFullReconTask() throws Exception {
		reconSrvce = Platform.getService(ReconOperationsService.class);
		mgr = Platform.getService(EntityManager.class);
		this.datePattern = "yyyy/MM/dd HH:mm:ss z";
	}

	public void execute(HashMap attributes) throws Exception {

		dataErrorDetected = false;
		int count = ((Long) attributes.get("Batch Size")).intValue();
		reconSearchBase = (String) attributes.get("Reconciliation Search Base");
		
		reconSearchFilter = (String) attributes.get("Reconciliation Role Search Filter");
		//Load the categories once		
		roleCategories = LdapSyncReconUtils.getAllRoleCategories();
		Listable listable = mgr.getEntityCapability("LDAPRole",
				oracle.iam.platform.entitymgr.spi.entity.Listable.class);

		HashMap<String, Object> controls = null;
		controls = new HashMap<String, Object>();

		do {
			// A stop request ends the run without reporting errors collected so far.
			if (isStop()) {
				return;
			}
			// Re-added on every pass, because the map built below carries only the paging cookie.
			controls.put("Reconciliation Search Base", this.reconSearchBase);
			controls.put("Reconciliation Search Filter", this.reconSearchFilter);
			LDAPDataProviderSearchResult result = (LDAPDataProviderSearchResult) listable
					.list(count, controls, null);
			if (isStop()) {
				return;
			}
			if (result.getResultSet().size() > 0) {
				processResult(result);
			}
			// A fresh map holding just the cookie asks hasNext whether more pages follow, then
			// receives base and filter again at the top of the loop.
			controls = new HashMap<String, Object>();
			controls.put("cookie", result.getCookie());

		} while (listable.hasNext(controls));
		//Report the collected errors.
		if (dataErrorDetected) {
			// Thrown only after all pages are processed, so one bad entry does not block the rest.
			throw new Exception(LRB.DEFAULT.getString("IAM-3010091", errors));
		}
	}

	public HashMap getAttributes() {
		return null;
	}

	public void setAttributes() {
	}

	private void processResult(DataProviderSearchResult result) throws Exception {
		List<DataProviderResult> rsetList;
		DataProviderLookupResult rset = null;
		DataProviderResult.Status status;
		HashMap<String, Object> data;
		rsetList = result.getResultSet();
		// Lies outside the per-entry try, so a page without a result set ends the whole run.
		if (rsetList == null) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010090"));
			throw new ProcessLDAPReconDataException(LRB.DEFAULT.getString("IAM-3010090"));
		}
		for (int i = 0; i < rsetList.size(); i++) {
			String roleDN = null;
			String roleGuid = null;
			try {
				if (isStop()) {
					return;
				}
				rset = (DataProviderLookupResult) rsetList.get(i);

				status = rset.getStatus();

				// Failed lookups are skipped without being recorded as errors.
				if (status.equals(DataProviderResult.Status.FAILURE)) {
					continue;
				}
				data = rset.getResult();
				roleDN = (String) data.get("dn");
				roleGuid = (String) data.get("orclguid");
				HashMap reconData = new HashMap();

				Iterator<String> iter = data.keySet().iterator();
				while (iter.hasNext()) {
					String key = iter.next();
					if (!EXCLUDE_ATTRS.contains(key)) {
						Object val = data.get(key);
						if (val != null && val instanceof Date) {
							// The pattern gives year/month/day, 24-hour time and zone.
							SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
							reconData.put(key, sdf.format((Date) val));
						} else {
							if (key.equalsIgnoreCase("dn")) {
								reconData.put(key, LDAPUtil.OIMNormalizeDN((String) val));
							} else if ( key.equalsIgnoreCase(MT_ROLE_NAME) && Utils.isMTFriendly()){
								String tenantName = (String) data.get("orclmttenantuname");
								String roleName = (String) data.get(MT_ROLE_NAME);
								reconData.put(key, roleName);
								roleName = Utils.generateName(tenantName, roleName, false);
								reconData.put("orclMTUid", roleName);

							} else {
								// Multi-valued attributes keep only their first value.
								if (val.getClass().isArray()) {
									Object[] vals = (Object[]) val;
									val = vals[0];
								}
								reconData.put(key, val);
							}
						}
					}
				}

				if (reconData.size() > 0) {
					createRoleReconciliationEvent(reconData);
				}
			} catch (Exception e) {
				String error = LRB.DEFAULT.getString("IAM-3010092", roleDN,roleGuid, e.getMessage());
				__.LOGGER.log(Level.SEVERE, error, e);
				errors.append(error);
				//keep finding errors
				dataErrorDetected = true;
			}
		}
	}

	/**
	 * LdapName indexes RDNs from the right, so size()-1 is the leftmost one:
	 * "cn=Admins,ou=Roles,o=Org" has size 3, getRdn(2) is cn=Admins, and the result is "Admins".
	 */
	String getRDNValue(HashMap Data) throws InvalidNameException {
		String rdn = "";
		String dn = (String) Data.get("dn");
		LdapName name = new LdapName(dn);

		Rdn rdnObj = name.getRdn(name.size() - 1);
		rdn = rdnObj.getValue().toString();
		return rdn;

	}

	private void createRoleReconciliationEvent(HashMap reconData) throws Exception {
		String roleName = (String) reconData.get("cn");
		String container = null;
		String ADMINISTRATORS_ROLE_NAME = RoleManagerUtils.getSystemProperty("FA.AdministratorsRole");		
		try {
			container = LDAPSyncUtil.getNamespaceForRecon(roleName, reconData);
			reconData.put("role namespace", container);
			reconData.put("RDN", getRDNValue(reconData));
			
			String businessCategory = (String) LDAPUtil.getIgnoreCase(reconData, "businesscategory");
			RoleCategory rc = new RoleCategory((String) null);
			rc.setName(businessCategory);
			// If provided check if the category doesnt exist
			if ((businessCategory == null) || businessCategory.equals("")) {
				if (ADMINISTRATORS_ROLE_NAME.equalsIgnoreCase(roleName)) {
					reconData.put("businesscategory", "OIM Roles");
				} else {
					reconData.put("businesscategory", "Default");
				}
			} else {
				if (roleCategories.contains(rc)) {
					// The value is replaced with the name stored in the matching cached category.
					reconData.put("businesscategory", roleCategories.get(roleCategories.indexOf(rc)).getName());
				} else if (!roleCategories.contains(rc)) {
					try {
						// A new category is created in OIM, and an existing one is tolerated.
						// Adding it to the cache stops later entries in this run from trying
						// again.
						LdapSyncReconUtils.createRoleCategory(businessCategory);
					} catch (RoleCategoryAlreadyExistsException rae) {
						// Already exists; it is still added to the local list
					}
					roleCategories.add(rc);
				}
			} 
			
			EventAttributes evntAttr = new EventAttributes();						   		
			// Each role becomes a regular event that is marked finished at creation.
			evntAttr.setChangeType(ChangeType.REGULAR);
			evntAttr.setEventFinished(true);
			
			this.reconSrvce.createReconciliationEvent("LDAPRole", reconData,evntAttr);
		} catch (tcAPIException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038", e.getMessage()));
			throw new ReconEventCreationException(e);
		} catch (Exception e) {
			e.printStackTrace();
			__.LOGGER.log(Level.WARNING, "Error Processing DN during role category creation" + container, e);
			// Rethrown so that processResult records this entry as a data error.
			throw e;
		}

	}
}
