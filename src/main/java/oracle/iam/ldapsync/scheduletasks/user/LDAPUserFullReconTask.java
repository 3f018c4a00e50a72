/*
 * Pages through an LDAP user search and turns each returned entry into a change-log reconciliation
 * event for the LDAPUser entity. execute copies the job parameters into fields and runs two passes
 * through process and processResult. The first pass uses the configured filter and sends every
 * attribute except the LDAP fields of OIM attributes whose entity type is User when those hold a
 * value, plus status and defaults. After the end-of-job call, the second pass searches entries
 * holding any of those fields and sends them with dn, orclguid and uid. Per-entry failures are
 * collected and raised as one exception after both passes.
 */
package oracle.iam.ldapsync.scheduletasks.user;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.utils.Utils;
import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPUtil;
import oracle.iam.platform.entitymgr.provider.ldap.vo.LDAPDataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.Listable;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.reconciliation.api.ChangeType;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.vo.TaskSupport;

public class LDAPUserFullReconTask extends TaskSupport {

	// constructor and global declarations
	private static final String STATUS_ENABLED = "Active";
	private static final String STATUS_DISABLED = "Disabled";
	/**
	 * LDAP attribute handled as the user login: kept in the second pass and, in multi-tenant mode,
	 * used to build orclMTUid.
	 */
	private static final String USER_LOGIN = "uid";	
	private EntityManager mgr = null;
	private ConfigManager configMgrService = null;
	private ReconOperationsService reconSrvce;
	private String reconSearchBase;
	private String reconSearchFilter;
	private String oimUserType;
	private String oimUserOrg;
	private String oimEmpType;
	/**
	 * Formats Date values with the same pattern that createUserReconciliationEvent sets as the
	 * event date format, so the two agree.
	 */
	private SimpleDateFormat ldapDateFormat;
	EntityMetadata entityMetadata;

	/**
	 * LDAP target fields of OIM user attributes whose entity type is User, loaded at the start of
	 * execute; processResult matches lowercased keys against it, so only its lowercase entries
	 * match there.
	 */
	Set<String> attributeListToBeignored = null;
	/**
	 * Set by processResult for any entry it could not handle; execute resets it per run and fails
	 * after both passes when it is true, with errors holding the messages.
	 */
	private boolean dataErrorDetected = false;
	private StringBuilder errors = new StringBuilder();
	private static final List<String> EXCLUDE_ATTRS = Arrays.asList(
		"pwdchangedtime",
		"userpassword",
		"orclpassword");

	public LDAPUserFullReconTask() throws Exception {
		reconSrvce = Platform.getService(ReconOperationsService.class);
		mgr = Platform.getService(EntityManager.class);
		configMgrService = Platform.getService(ConfigManager.class);
		entityMetadata = mgr.getEntityMetadata("LDAPUser");
		ldapDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss z");
	}

	/*
	 * Reconciles LDAP users in two passes and fails at the end if any entry
	 * could not be processed.
	 */
	@Override
	public void execute(HashMap attributes) throws Exception {
		dataErrorDetected = false;
		Long batchSize = (Long) attributes.get("Batch Size");
		// "Batch Size" must be present as a Long; it is narrowed to the int page size passed to
		// list.
		int count = new Long(batchSize.longValue()).intValue();

		reconSearchBase = (String) attributes.get("Reconciliation Search Base");
		__.LOGGER.log(Level.FINE, "LDAPUserFullReconTask invoked with attributes" + attributes);
		reconSearchFilter = (String) attributes.get("Reconciliation User Search Filter");
		oimUserType = (String) attributes.get("OIM User Type");
		oimUserOrg = (String) attributes.get("OIM User Organization Name");
		oimEmpType = (String) attributes.get("OIM Employee Type");

		// LDAP attributes mapped to OIM user attributes whose entity type is
		// User.
		attributeListToBeignored = getAttributesOfEntityTypeUser();

		// First pass: all attributes except the user-type ones that have a
		// value.
		process(reconSearchBase, reconSearchFilter, count, true);

		reconSrvce.callingEndOfJobAPI();
		// Built from attributeListToBeignored and reconSearchFilter, so this call must follow the
		// lines that set them.
		String searchFilterWithManager = getFilter();

		// Second pass: the user-type attributes, for entries that have any of
		// them set.
		process(reconSearchBase, searchFilterWithManager, count, false);
		// A stop request skips the rest of a pass but still reaches this check, so errors found
		// before the stop are still reported.
		if (dataErrorDetected) {
			throw new Exception(LRB.DEFAULT.getString("IAM-3010091", errors));
		}
	}

	@Override
	public HashMap getAttributes() {
		return null;
	}

	@Override
	public void setAttributes() {

	}

	/*
	 * searchBase – search base to do search, searchFilter – search filter to
	 * do search, count – batch size
	 */
	private void process(String searchBase, String searchFilter, int count, boolean firstRun) throws Exception {
		// Each request carries the search base, the filter and, after the first page, the previous
		// page's cookie; hasNext decides from the cookie whether another page follows.
		Listable listable = mgr.getEntityCapability("LDAPUser", Listable.class);
		HashMap<String, Object> controls = new HashMap<String, Object>();
		do {
			if (isStop()) {
				return;
			}
			controls.put("Reconciliation Search Base", searchBase);
			controls.put("Reconciliation Search Filter", searchFilter);
			__.LOGGER.log(Level.FINE,
					"LDAPUserFullReconTask.process searchBase = " + searchBase + " searchFilter = " + searchFilter);
			LDAPDataProviderSearchResult result = (LDAPDataProviderSearchResult) listable.list(count, controls,
					new HashSet<String>());
			if (isStop()) {
				return;
			}

			// On the first run, user-type attributes missing from an entry
			// are added with a null value so that a cleared value is still
			// reconciled.
			if (firstRun == true) {
				List<DataProviderResult> resultList = result.getResultSet();
				String dataKey = null;
				Object dataDefaultValue = null;

				// Example: if the set holds "manager" and an entry lacks it, the entry gets
				// manager=null; processResult keeps null-valued keys of this set in the first
				// pass, so the cleared value reaches the event.
				for (final String referentialAttrKey : attributeListToBeignored) {
					dataKey = referentialAttrKey.toLowerCase();

					for (int i = 0; i < resultList.size(); i++) {
						final DataProviderLookupResult data = (DataProviderLookupResult) resultList.get(i);
						// Entries whose result map is null are left for processResult to report as
						// data errors; keys already present keep their values.
						if (data != null && data.getResult() != null && !data.getResult().containsKey(dataKey)) {
							data.getResult().put(dataKey, dataDefaultValue);
						}
					}
				}

			}
			processResult(result, firstRun);
			// A fresh map holds only the cookie for hasNext; the next iteration adds the base and
			// filter to it again.
			controls = new HashMap<String, Object>();
			controls.put("cookie", result.getCookie());
		} while (listable.hasNext(controls));
	}

	/*
	 * result - result of a search to process individual search data by creating
	 * it into recon. Data
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void processResult(DataProviderSearchResult result, Boolean firstRun) throws Exception {
		// Builds, for each entry, an event data map from the attributes allowed in the current
		// pass and creates one event; a failing entry is recorded in errors and the loop goes on
		// to the next.
		List<DataProviderResult> resultList = result.getResultSet();
		if (resultList != null) {
			for (int i = 0; i < resultList.size(); i++) {
				String userDN = null;
				String userGuid = null;
				try {
					if (isStop()) {
						return;
					}
					DataProviderLookupResult rs = (DataProviderLookupResult) resultList.get(i);
					DataProviderResult.Status resultStatus = rs.getStatus();
					// Entries with FAILURE status are skipped without being counted as errors.
					if (!resultStatus.equals(DataProviderResult.Status.FAILURE)) {
						HashMap<String, Object> reconData = new HashMap<String, Object>();
						HashMap<String, Object> data = rs.getResult();
						if (data != null) {
							userDN = (String) data.get("dn");
							userGuid = (String) data.get("orclguid");
							Iterator<String> iter = data.keySet().iterator();
							
							while (iter.hasNext()) {
								String key = iter.next();
								// First pass keeps every key except set members that hold a value,
								// so manager="cn=a" waits for the second pass while manager=null
								// goes through. Second pass keeps only set members plus orclguid,
								// dn and uid, which identify the user. EXCLUDE_ATTRS keys are
								// dropped in both.
								if (!EXCLUDE_ATTRS.contains(key.toLowerCase())
										&& !(firstRun
												? (attributeListToBeignored.contains(key.toLowerCase())
														&& (data.get(key) != null))
												: (!attributeListToBeignored.contains(key.toLowerCase())
														&& (!key.equalsIgnoreCase("orclguid")
																&& (!key.equalsIgnoreCase("dn"))
																&& (!key.equalsIgnoreCase(USER_LOGIN)))))) {
									if (data.get(key) instanceof Date) {
										String date = this.ldapDateFormat.format(data.get(key));
										reconData.put(key, date);
									} else if (key.equalsIgnoreCase("dn")) {
										reconData.put(key, LDAPUtil.OIMNormalizeDN((String) data.get(key)));
									} 
									else if (key.equalsIgnoreCase(USER_LOGIN) && Utils.isMTFriendly()) {
										
										// In multi-tenant mode uid is sent unchanged and orclMTUid
										// gets the name built from orclmttenantuname and uid.
										String tenantName = (String) data.get("orclmttenantuname");
										String userName = (String) data.get(USER_LOGIN);
										reconData.put(key, userName);
										userName = Utils.generateName(tenantName, userName);
										reconData.put("orclMTUid", userName);
									} else {
										Object val = null;
										// Multi-valued attributes are reduced to their first
										// element; an empty array throws here and the catch below
										// records the entry as a failure.
										if (data.get(key) != null && data.get(key).getClass().isArray()) {
											val = ((Object[]) data.get(key))[0];
										} else {
											val = data.get(key);
										}
										reconData.put(key, val);
									}

								}
							}
							// Status and defaults apply only in the first pass; "1" maps to
							// "Active" and any other value to "Disabled", and an absent or empty
							// employeetype gets the job's default; an unset user or employee type is not sent.
							if (firstRun == true) {
								if (reconData.containsKey("orclaccountenabled")) {
									String status = (String) reconData.get("orclaccountenabled");
									if (status.equals("1")) {
										reconData.put("orclaccountenabled", STATUS_ENABLED);
									} else {
										reconData.put("orclaccountenabled", STATUS_DISABLED);
									}
								}
								if (reconData.containsKey("employeetype")) {
									String employeeType = (String) reconData.get("employeetype");
									if ((employeeType != null) && employeeType.equals("")) {
										reconData.put("employeetype", oimEmpType);
									}
								} else if (oimEmpType != null) {
									reconData.put("employeetype", oimEmpType);
								}

								if (oimUserType != null)
									reconData.put("OIM User Type", oimUserType);
								// Unlike the user type, Organization Name is put even when its job
								// parameter is absent, with a null value.
								reconData.put("Organization Name", oimUserOrg);
							}

							if (reconData.size() > 0)
								createUserReconciliationEvent(reconData);
						} else {
							// A null attribute map counts as a data error but does not stop the
							// loop.
							__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010090"));
							this.errors.append(LRB.DEFAULT.getString("IAM-3010090"));
							this.dataErrorDetected = true;
						}
					}
				} catch (Exception e) {
					// userDN and userGuid appear as null in the message if the failure came before
					// they were read; event creation failures land here too.
					String error = LRB.DEFAULT.getString("IAM-3010092", new Object[] { userDN, userGuid,
							e.getMessage() });
					__.LOGGER.log(Level.SEVERE, error, e);
					this.errors.append(error);
					this.dataErrorDetected = true;
				}
			}
		} else {
			// A missing result set, unlike a failing entry, aborts the pass and the job at once.
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010090"));
			throw new ProcessLDAPReconDataException(LRB.DEFAULT.getString("IAM-3010090"));
		}
	}

	/* This method is used to create user reconciliation event */
	private void createUserReconciliationEvent(HashMap<String, Object> reconData) throws Exception {
		try {
			EventAttributes evntAttr = new EventAttributes();
			// The date format matches ldapDateFormat's pattern, which processResult uses for the
			// date strings it builds.
			evntAttr.setChangeType(ChangeType.CHANGELOG);
			evntAttr.setEventFinished(true);
			evntAttr.setDateFormat("yyyy/MM/dd HH:mm:ss z");
			this.reconSrvce.createReconciliationEvent("LDAPUser", reconData, evntAttr);
		}
		catch (Exception e) {

			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038", e.getMessage()));
			throw new ReconEventCreationException(e);
		}
	}

	/*
	 * return the LDAP target fields of the user attributes whose entity type
	 * is User
	 */
	private Set<String> getAttributesOfEntityTypeUser() throws Exception {
		// Asks the config service for USER attributes whose entity type property is "User", then
		// maps their names to the LDAP_USER entity's target fields; a config failure is logged and
		// wrapped in ReconEventCreationException.
		Map<String, AttributeDefinition> entityUserAttrs;

		try {
			entityUserAttrs = this.configMgrService.getAttributes(Constants.Entity.USER, Constants.Properties.ENTITY_TYPE,
					"User");
		} catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010085", e.getMessage()));
			throw new ReconEventCreationException(e);
		}
		Set<String> attributeListToBeignored = this.mgr.getTargetFields(Constants.Entity.LDAP_USER.getValue(),
				entityUserAttrs.keySet());
		return attributeListToBeignored;
	}

	/* Create filter matching entries that have any of the user-type attributes */
	private String getFilter() {
		StringBuilder sb = new StringBuilder();
		// With one attribute no inner parentheses are added. Example: base filter
		// "objectclass=person" and set {manager} give "&(objectclass=person)(manager=*)"; no base
		// filter and {manager, owner} give "|(manager=*)(owner=*)" in the set's iteration order.
		boolean filterAttrib = attributeListToBeignored.size() > 1;
		for (final String attributeName : attributeListToBeignored) {
			if (filterAttrib) {
				sb.append("(" + attributeName + "=" + "*" + ")");
			} else {
				sb.append(attributeName + "=" + "*");
			}
		}

		if (reconSearchFilter != null && reconSearchFilter.length() > 0) {
			if (filterAttrib) {
				return "&(" + reconSearchFilter + ")(|" + sb.toString() + ")";
			} else {
				return "&(" + reconSearchFilter + ")" + "(" + sb.toString() + ")";
			}

		} else {
			if (filterAttrib) {
				return "|" + sb.toString();
			} else {
				return sb.toString();
			}
		}
	}
}
