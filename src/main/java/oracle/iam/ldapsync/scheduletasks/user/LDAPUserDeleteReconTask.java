/*
 * Reads LDAP changelog entries in batches and turns each DELETE entry that matches an OIM user by
 * LDAP DN into a user delete reconciliation event. It keeps a checkpoint change number in the
 * job's "Last Change Number" parameter. execute seeds the shared field
 * lastProcessedChangeLogNumber from that parameter and asks the DeleteDetectable capability for a
 * batch from it. processResult advances the field as entries are handled, so the next request
 * resumes after them. The loop ends on an empty batch, an error result or a stop request; the stop
 * and normal exits write the checkpoint back through updateChangeNumber.
 */
package oracle.iam.ldapsync.scheduletasks.user;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcObjectNotFoundException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelog;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelogResult;
import oracle.iam.platform.entitymgr.spi.entity.DeleteDetectable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.TaskSupport;

public class LDAPUserDeleteReconTask extends TaskSupport {
	ReconOperationsService reconSrvce;
	/**
	 * Checkpoint shared by execute, processResult and updateChangeNumber; the constructor's "0" is
	 * replaced by the job parameter at the start of every execute.
	 */
	String lastProcessedChangeLogNumber;

	public LDAPUserDeleteReconTask() {
		reconSrvce = Platform.getService(ReconOperationsService.class);
		lastProcessedChangeLogNumber = "0";
	}

	@Override
	public void execute(HashMap attributes) throws Exception {
		EntityManager mgr = Platform.getService(EntityManager.class);
		DeleteDetectable deleteDtect = mgr.getEntityCapability("LDAPUser", DeleteDetectable.class);
		String lastChnageNumber = (String) attributes.get("Last Change Number");
		lastProcessedChangeLogNumber = lastChnageNumber;
		Long batchSize = (Long) attributes.get("Batch Size");
		// "Batch Size" must be present as a Long, since null throws NullPointerException here; the
		// value is narrowed to int for deleteDetect.
		int count = new Long(batchSize.longValue()).intValue();
		if (isStop()) {
			updateChangeNumber(lastProcessedChangeLogNumber);
			return;
		}
		DataProviderChangelogResult result = deleteDtect.deleteDetect(String.valueOf(lastProcessedChangeLogNumber),
				count, null);
		// An error result ends the job before any entry of this batch is handled, and the stored
		// checkpoint is not updated on this path.
		if (result.getError() != null) {
			throw new Exception(result.getError());
		}

		// Each fetch uses the checkpoint as moved by the previous processResult, so only an empty
		// result set ends the loop normally.
		while (result.getResultSet().size() > 0) {
			if (isStop()) {
				updateChangeNumber(lastProcessedChangeLogNumber);
				return;
			}
			processResult(result);

			if (isStop()) {
				updateChangeNumber(lastProcessedChangeLogNumber);
				return;
			}
			result = deleteDtect.deleteDetect(String.valueOf(lastProcessedChangeLogNumber), count, null);
			if (result.getError() != null) {
				throw new Exception(result.getError());
			}
		}
		updateChangeNumber(lastProcessedChangeLogNumber);
	}

	@Override
	public HashMap getAttributes() {
		return null;
	}

	@Override
	public void setAttributes() {
	}

	/**
	 * Each handled DELETE entry moves the checkpoint to its change number. Example: a batch with
	 * 101 (DELETE of a known user) and 102 (DELETE of an unknown DN that is a role) creates one
	 * event for 101 and leaves the checkpoint at 102.
	 */
	private void processResult(DataProviderChangelogResult result) throws Exception {
		List<DataProviderChangelog> rset = result.getResultSet();
		try {
			for (int i = 0; (rset != null) && (i < rset.size()); i++) {
				if (isStop()) {
					updateChangeNumber(lastProcessedChangeLogNumber);
					return;
				}

				HashMap<String, String> reconData = new HashMap<String, String>();
				reconData.put("Changelog Identifier", rset.get(i).getChangeNumber());
				DataProviderChangelog.ChangeType chnageType = rset.get(i).getChangeType();
				// Entries of any other change type create nothing and leave the checkpoint where
				// it was.
				if (chnageType.equals(DataProviderChangelog.ChangeType.DELETE)) {
					if (rset.get(i).getEntityMatched().equals(DataProviderChangelog.EntityMatched.UNKNOWN)) {
						// When the changelog could not tell what the DN was, it is looked up in
						// OIM; a DN found as a user falls through to the user path below.
						String entityType = returnEntityType(rset.get(i).getDn());
						// Entries that belong to a role, or to no known user or role, create no
						// user delete event; only the change number moves on.
						if (entityType == null || entityType.equals("Role")) {
							lastProcessedChangeLogNumber = rset.get(i).getChangeNumber();
							continue;
						}
					}

					// Look up the OIM user by its LDAP DN.
					EntityManager mgr = Platform.getService(EntityManager.class);
					Set<String> retAttr = new HashSet<String>();
					retAttr.add("User Login");
					retAttr.add("LDAP GUID");

					SearchCriteria filter = new SearchCriteria("LDAP DN", rset.get(i).getDn(),
							SearchCriteria.Operator.EQUAL);

					// At most one user is fetched; an entry whose DN matches no user creates no
					// event but still moves the checkpoint.
					List<Entity> usrEntities = mgr.findEntities("User", filter, retAttr, 1L, 1L, null, null);
					if (usrEntities.size() > 0) {
						Entity usr = usrEntities.get(0);

						reconData.put("dn", rset.get(i).getDn());
						String guidFromChangelog = rset.get(i).getId();
						String guidFromUserRecord = (String) usr.getAttribute("LDAP GUID");
						reconData.put("orclguid", guidFromChangelog);
						reconData.put("uid", (String) usr.getAttribute("User Login"));
						// A GUID mismatch is only logged; the event still carries the changelog
						// GUID and the login from the OIM record.
						if (!guidFromChangelog.equals(guidFromUserRecord)) {
							__.LOGGER.log(Level.INFO, "Possibly conflicting GUIDs for user "
									+ (String) usr.getAttribute("User Login") + " found " + guidFromChangelog
									+ " in change log " + " but user record contains " + guidFromUserRecord);
						}
						// The event is created before the checkpoint moves, so if creation throws,
						// the checkpoint still points at the previous entry.
						createUserDeleteReconciliationEvent(reconData);
						lastProcessedChangeLogNumber = rset.get(i).getChangeNumber();
					} else {
						lastProcessedChangeLogNumber = rset.get(i).getChangeNumber();
					}
				}
			}
		} catch (Exception e) {
			// Any failure in the batch is wrapped and leaves execute, so the job parameter keeps
			// the value it had before this run.
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010037"), e);
			e.printStackTrace();
			throw new ProcessLDAPReconDataException(e);
		}
	}

	/**
	 * Logs and wraps the two checked API failures of delete event creation in
	 * ReconEventCreationException; other exceptions pass through unchanged.
	 */
	private void createUserDeleteReconciliationEvent(HashMap result) throws Exception {
		try {
			this.reconSrvce.createDeleteReconciliationEvent("LDAPUser", result);
		} catch (tcAPIException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038"));
			throw new ReconEventCreationException(e);
		} catch (tcObjectNotFoundException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038"));
			throw new ReconEventCreationException(e);
		}
	}

	/**
	 * Saves the checkpoint by reading this task's job by name, replacing its "Last Change Number"
	 * parameter in the job's attribute map and updating the whole job; the next execute reads it
	 * back from its attributes.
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
	
	/**
	 * Checks OIM users by "LDAP DN" first, then roles by the role LDAP DN attribute, fetching at
	 * most one entity per search only to test existence; returns "User", "Role" or null.
	 */
	private String returnEntityType(String dn) throws Exception {
		EntityManager mgr = Platform.getService(EntityManager.class);
		Set<String> retAttr = new HashSet<String>();
		retAttr.add("User Login");

		SearchCriteria filter = new SearchCriteria("LDAP DN", dn, SearchCriteria.Operator.EQUAL);

		List<Entity> entities = mgr.findEntities("User", filter, retAttr, 1L, 1L, null, null);
		if (entities.size() > 0) {
			return "User";
		}
		
		retAttr = new HashSet<String>();
		retAttr.add(RoleManagerConstants.ROLE_NAME);
		
		filter = new SearchCriteria(RoleManagerConstants.ROLE_LDAP_DN, dn, SearchCriteria.Operator.EQUAL);

		entities = mgr.findEntities("Role", filter, retAttr, 1L, 1L, null, null);
		if (entities.size() > 0) {
			return "Role";
		}
		return null;
	}
}
