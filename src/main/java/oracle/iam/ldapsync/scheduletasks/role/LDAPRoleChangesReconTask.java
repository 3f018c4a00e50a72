/*
 * Reads directory changelog entries for the LDAPRole entity in batches and turns each relevant
 * change into a role reconciliation event. The constructor resolves the platform services, the
 * entity's RDN attribute and its normalized multi-valued fields. execute seeds a changelog cursor
 * from the "Last Change Number" job parameter and keeps fetching and processing batches until one
 * comes back empty. processResult advances the cursor entry by entry. updateChangeNumber writes
 * the cursor back to the job, so a stopped, failed or finished run resumes from the last handled
 * entry.
 */
package oracle.iam.ldapsync.scheduletasks.role;

import Thor.API.Exceptions.tcAPIException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import oracle.iam.identity.exception.RoleCategoryAlreadyExistsException;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.identity.utils.Utils;
import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.impl.util.LDAPSyncUtil;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.ldapsync.scheduletasks.utils.LdapSyncReconUtils;
import oracle.iam.ldapsync.scheduletasks.utils.ProcessedChangelogResult;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPUtil;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelog;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelogResult;
import oracle.iam.platform.entitymgr.spi.entity.DeltaDetectable;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.TaskSupport;

public class LDAPRoleChangesReconTask extends TaskSupport
{
	ReconOperationsService reconSrvce;
	String lastProcessedChangeLogNumber;
	String datePattern;
	/**
	 * Filled once by normalizeAttrs in the constructor and handed unchanged to every per-entry
	 * processResult call.
	 */
	Set<String> mlsFields = null;
	EntityManager mgr = null;

	String defaultLocale;
	EntityMetadata entityMetadata;
	/**
	 * Static, so each constructor call overwrites it with the entity's "rdnattribute" provider
	 * parameter for all instances; "cn" holds only until the first instance is built.
	 */
	private static String LOCAL_RDN_ATTR = "cn";
	private final static List<String> EXCLUDE_ATTRS = Arrays
			.asList(new String[] { "createtimestamp", "modifiersname", "pwdchangedtime", "creatorsname",
					"userpassword", "uniquemember" });

	/**
	 * Category cache reloaded at the start of each execute; createRoleReconciliationEvent appends
	 * categories it creates, so later entries in the same run do not create them again.
	 */
	private List<RoleCategory> roleCategories = null;

	public LDAPRoleChangesReconTask() throws Exception {
		this.reconSrvce = Platform.getService(ReconOperationsService.class);
		this.lastProcessedChangeLogNumber = "0";
		this.defaultLocale = LDAPSyncUtil.getDefaultLocale();

		this.mgr = Platform.getService(EntityManager.class);
		try {
			EntityDefinition ldapEntity = this.mgr.getEntityDefinition("LDAPRole");

			this.entityMetadata = this.mgr.getEntityMetadata("LDAPRole");
			Map<String, List<String>> providerParams = this.entityMetadata.getProviderParameters();
			// Only the first value of the "rdnattribute" list is used.
			LOCAL_RDN_ATTR = providerParams.get("rdnattribute").get(0);

			this.mlsFields = LdapSyncReconUtils.normalizeAttrs("LDAPRole", ldapEntity);
		} catch (NoSuchEntityException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010047"), new Object[] { getName(),
					LDAPSyncUtil.getPrintableStackTrace(e) });

			// Rethrown after logging, so the task cannot be constructed when the LDAPRole entity
			// is not defined.
			throw e;
		}
	}

	public void execute(HashMap attributes) throws Exception {
		String lastChangeNumber = (String) attributes.get("Last Change Number");
		this.roleCategories = LdapSyncReconUtils.getAllRoleCategories();
		this.lastProcessedChangeLogNumber = lastChangeNumber;
		// The "Batch Size" job parameter must arrive as a Long, or this cast throws.
		int count = ((Long) attributes.get("Batch Size")).intValue();
		DeltaDetectable deltaDetector = this.mgr.getEntityCapability("LDAPRole",
				DeltaDetectable.class);

		DataProviderChangelogResult result = null;
		// Stopping before the first fetch saves the cursor unchanged.
		if (isStop()) {
			updateChangeNumber(this.lastProcessedChangeLogNumber);
			return;
		}
		result = deltaDetector.deltaDetect(String.valueOf(this.lastProcessedChangeLogNumber), count, null, null);

		if (result.getError() != null)
			throw new Exception(result.getError());
		this.datePattern = "yyyy/MM/dd HH:mm:ss z";

		// Each pass moves the cursor to the last processed entry, so the next fetch starts after
		// it. For example, with cursor "100" and batch size 50, a batch whose last entry is 150
		// leaves the cursor at "150" for the next fetch. The loop ends only on an empty batch.
		while (result.getResultSet().size() > 0) {
			if (isStop()) {
				updateChangeNumber(this.lastProcessedChangeLogNumber);
				return;
			}
			processResult(result);
			if (isStop()) {
				updateChangeNumber(this.lastProcessedChangeLogNumber);
				return;
			}
			result = deltaDetector.deltaDetect(String.valueOf(this.lastProcessedChangeLogNumber), count, null, null);

			if (result.getError() != null) {
				throw new Exception(result.getError());
			}
		}

		// After the final empty batch, the cursor becomes the provider's last changelog cookie,
		// not the number of the last processed entry.
		this.lastProcessedChangeLogNumber = result.getLastChangeLogCookie();
		updateChangeNumber(this.lastProcessedChangeLogNumber);
	}

	public HashMap getAttributes()
	{
		return null;
	}

	public void setAttributes() {
	}

	private void processResult(DataProviderChangelogResult result) throws Exception {
		List rset = result.getResultSet();
		try {
			for (int i = 0; (rset != null) && (i < rset.size()); i++) {
				if (isStop()) {
					updateChangeNumber(this.lastProcessedChangeLogNumber);
					return;
				}
				ProcessedChangelogResult processedRes = LdapSyncReconUtils.processResult((DataProviderChangelog) rset.get(i),
						this.lastProcessedChangeLogNumber, EXCLUDE_ATTRS, this.mlsFields, this.defaultLocale,
						this.datePattern, "orclguid", LOCAL_RDN_ATTR, "Role");
				// An event is raised only when there is recon data and the submit flag is set. The
				// cursor below advances either way, so skipped entries are not fetched again.
				if ((processedRes.getReconData() != null) && (processedRes.isSubmitEvent())) {
					createRoleReconciliationEvent(processedRes);
				}

				this.lastProcessedChangeLogNumber = processedRes.getChangelogNumber();
			}

		} catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010037"), e);

			updateChangeNumber(this.lastProcessedChangeLogNumber);
			e.printStackTrace();

			throw new ProcessLDAPReconDataException(e);
		}
	}

	private void createRoleReconciliationEvent(ProcessedChangelogResult result) throws Exception {
		HashMap reconData = result.getReconData();

		String dn = (String) reconData.get("dn");

		// LdapName indexes RDNs from the right, so size()-1 is the leftmost RDN, the entry's own
		// name; "cn=admins,cn=roles,dc=x" gives "admins".
		LdapName name = new LdapName(dn);
		Rdn rdn = name.getRdn(name.size() - 1);

		String rdnValue = rdn.getValue().toString();

		String container = null;
		try {
			reconData.put("RDN", rdnValue);
			// A role namespace is resolved only for ADD changes.
			if (result.getChangeType() == DataProviderChangelog.ChangeType.ADD) {
				container = LDAPSyncUtil.getNamespaceForRecon(rdnValue, reconData);

				reconData.put("role namespace", container);
			}
			// In multi-tenant mode, a tenant GUID found in the DN adds tenant-qualified name
			// fields built from the role's "cn".
			if (Utils.isMTFriendly()) {
				String tenantGuid = Utils.getTenantIdFromDN(reconData.get("dn").toString());
				if ((tenantGuid != null) && (!tenantGuid.isEmpty())) {
					String tenantName = Utils.getTenantName(tenantGuid);
					String roleName = (String) reconData.get("cn");
					roleName = Utils.generateName(tenantName, roleName, false);
					reconData.put("orclMTUid", roleName);
					reconData.put("orclmttenantguid", tenantGuid);
					reconData.put("orclmttenantuname", tenantName);
				}

			}

			// The attribute is looked up regardless of key case.
			String businessCategory = (String) LDAPUtil.getIgnoreCase(reconData, "businesscategory");
			if (businessCategory != null) {
				RoleCategory rc = new RoleCategory((String) null);
				rc.setName(businessCategory);
				// Lookup uses a RoleCategory carrying only the name. An unknown category is
				// created, with an already-exists error ignored, and then cached. A known one has
				// its cached name written back into the recon data.
				if (!this.roleCategories.contains(rc)) {
					try {
						LdapSyncReconUtils.createRoleCategory(businessCategory);
					} catch (RoleCategoryAlreadyExistsException e) {
					}
					this.roleCategories.add(rc);
				} else if (this.roleCategories.contains(rc)) {
					reconData.put("businesscategory", this.roleCategories.get(this.roleCategories.indexOf(rc))
							.getName());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

			__.LOGGER.log(Level.WARNING, "Error Processing DN during categroy creation " + container, e);

			return;
		}
		try {
			this.reconSrvce.createReconciliationEvent("LDAPRole", reconData, true);
		} catch (tcAPIException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038", e.getMessage()));

			throw new ReconEventCreationException(e);
		}
	}

	/**
	 * Loads the job's current details, replaces the "Last Change Number" parameter and persists
	 * the job; the next execute receives this value in its attributes.
	 */
	private void updateChangeNumber(String number) throws Exception {
		SchedulerService schedulerService = Platform.getService(SchedulerService.class);
		JobDetails job = schedulerService.getJobDetail(getName());
		HashMap params = job.getAttributes();

		JobParameter jobParam = new JobParameter();
		jobParam.setName("Last Change Number");
		jobParam.setValue(number);
		params.put("Last Change Number", jobParam);
		schedulerService.updateJob(job);
	}
}
