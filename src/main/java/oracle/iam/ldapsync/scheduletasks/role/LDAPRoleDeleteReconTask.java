/*
 * Reconciles roles deleted in LDAP into OIM by reading the LDAP changelog in batches, starting
 * from the change number saved on the scheduled job. execute repeatedly asks the DeleteDetectable
 * capability of "LDAPRole" for changes after lastProcessedChangeLogNumber and hands each batch to
 * processResult. For each delete of a matching OIM role, processResult removes the role's
 * memberships, raises a delete reconciliation event and advances the shared position.
 * updateChangeNumber writes that position back to the job on stop or on normal completion, so the
 * next run resumes from it.
 */
package oracle.iam.ldapsync.scheduletasks.role;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcObjectNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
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

public class LDAPRoleDeleteReconTask extends TaskSupport {

	/**
	 * Obtained at construction and used only to raise delete reconciliation events.
	 */
	ReconOperationsService reconSrvce = Platform
			.getService(ReconOperationsService.class);

	/**
	 * Changelog position shared by execute, processResult and updateChangeNumber: each
	 * deleteDetect call starts from it, and it is the value persisted to the job.
	 */
	String lastProcessedChangeLogNumber;

	public LDAPRoleDeleteReconTask() {
		super();

		// Placeholder only, because execute replaces it with the job's stored value before any
		// use.
		this.lastProcessedChangeLogNumber = "0";
	}

	/*
	 * DeleteDetectable Ojbect will be responsible for returning List of LDAP
	 * Entries that have been deleted .
	 */
	public void execute(HashMap attributes) throws Exception {
		EntityManager mgr = Platform.getService(EntityManager.class);
		DeleteDetectable deleteDtect = mgr
				.getEntityCapability("LDAPRole", DeleteDetectable.class);
		DataProviderChangelogResult result = null;
		// The same key is written by updateChangeNumber, so each run picks up where the previous
		// one stopped.
		String lastChangeNumber = (String) attributes.get("Last Change Number");
		this.lastProcessedChangeLogNumber = lastChangeNumber;
		// Batch Size must arrive as a Long; any other type fails this cast, and a missing value
		// throws a NullPointerException.
		int count = ((Long) attributes.get("Batch Size")).intValue();

		// Stopping before the first fetch still rewrites the job with the unchanged position.
		if (isStop()) {
			updateChangeNumber(this.lastProcessedChangeLogNumber);
			return;
		}
		// get first batch of deleted objects.
		result = deleteDtect.deleteDetect(
				String.valueOf(this.lastProcessedChangeLogNumber), count, null);
		// A provider error aborts the run before the position is saved.
		if (result.getError() != null)
			throw new Exception(result.getError());
		// The loop ends on the first empty batch; each new fetch starts from the position that
		// processResult advanced.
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
			// get remaining deleted data from LDAP
			result = deleteDtect.deleteDetect(
					String.valueOf(this.lastProcessedChangeLogNumber), count,
					null);
			if (result.getError() != null)
				throw new Exception(result.getError());
		}
		// Not reached when processResult throws, so after a failure the job keeps the last
		// position written.
		updateChangeNumber(this.lastProcessedChangeLogNumber);
	}

	/*
	 * returns the list of attributes specified in Delete Recon Scheduled Task
	 */
	public HashMap getAttributes() {
		return null;
	}

	public void setAttributes() {
	}

	private void processResult(DataProviderChangelogResult result)
			throws Exception {
		HashMap<String, String> reconData;
		DataProviderChangelog.ChangeType changeType;
		List<DataProviderChangelog> rset;
		RoleManager roleMgr = Platform.getService(RoleManager.class);
		rset = result.getResultSet();
		try {
			// A null result set is treated as an empty batch.
			for (int i = 0; rset !=null && (i < rset.size()); i++) {
				if (isStop()) 
				{
					// Saving here records the last fully handled entry, so a stopped run resumes
					// just after it.
					updateChangeNumber(this.lastProcessedChangeLogNumber);
					return;
				}
				reconData = new HashMap<String, String>();
				
				// Populate the "Changelog Identifier" reconData Variable with Change Number that needs to be processed
				reconData.put("Changelog Identifier", rset.get(i)
						.getChangeNumber());
				
				// The position is advanced only for processed or missing roles and skipped users,
				// not for non-delete changes.
				changeType = (rset.get(i)).getChangeType();

				// only handle delete operation
				if (!changeType.equals(DataProviderChangelog.ChangeType.DELETE))
					continue;
				// entry type unknown: skip it unless it is a role
				if (rset.get(i).getEntityMatched().equals(DataProviderChangelog.EntityMatched.UNKNOWN))
				{
					//need to check for a user
					String entityType = returnEntityType(rset.get(i).getDn());
					
					// If the DN resolves to a role, execution falls through to the role handling
					// below; a user DN, or a DN matching neither, is skipped but still counts as
					// processed.
					if(entityType==null || entityType.equals("User"))
					{
						this.lastProcessedChangeLogNumber = rset.get(i)
								.getChangeNumber();
						continue;	
					}
				}
				
				EntityManager mgr = Platform.getService(EntityManager.class);
				
				Set<String> retAttr = new HashSet<String>();
				retAttr.add(RoleManagerConstants.ROLE_NAME);
				retAttr.add(RoleManagerConstants.ROLE_LDAP_GUID);
				SearchCriteria filter = new SearchCriteria(RoleManagerConstants.ROLE_LDAP_DN,rset.get(i).getDn(),SearchCriteria.Operator.EQUAL);
				
				// Only the first matching role is used. When none matches, the else branch
				// advances the position without raising an event.
				List<Entity> roleEntities = mgr.findEntities("Role", filter, retAttr, 1L, 1L, null, null);
				
				// check that role exists in OIM
				if (roleEntities.size()>0)
				{
					Entity role = roleEntities.get(0);
					String roleId = role.getID();
					List<String> userKeys = new ArrayList<String>();
					List<String> deletedUserKeys = new ArrayList<String>();
					List<String> roleKeys = new ArrayList<String>();
					
					// Collects the IDs of all current members of the role.
					List<Entity> entities = 
					RoleManagerUtils.getRelationshipEntities(role, "members", mgr, 1L, -1L);
					for (Entity user : entities)
					{
						userKeys.add(user.getID());
					}
					
					List<Entity> userEntities = new ArrayList<Entity>();
					if (userKeys.size()>0)
					{
						//find the members whose status is Deleted
						
						retAttr = new HashSet<String>();
						retAttr.add(UserManagerConstants.AttributeName.USER_KEY.getId());
						
						// The IN and EQUAL conditions are ANDed so that one query returns only
						// those members whose status is Deleted.
						filter = new SearchCriteria (UserManagerConstants.AttributeName.USER_KEY.getId(),userKeys,SearchCriteria.Operator.IN);
						SearchCriteria filter2 = new SearchCriteria (UserManagerConstants.AttributeName.STATUS.getId(),"Deleted",SearchCriteria.Operator.EQUAL);
						
						//combine into one filter
						SearchCriteria filter3 = new SearchCriteria (filter,filter2,SearchCriteria.Operator.AND);
						
						userEntities = 
								mgr.findEntities("User", filter3, retAttr, 1L, -1L, null, null);
									 
					} 
					for (Entity user : userEntities)
					{
						deletedUserKeys.add(user.getID());
						// roleKeys grows in step with deletedUserKeys, so index n of both lists
						// names one role-user pair for deleteRelations.
						roleKeys.add(roleId);
					}
					// Example: members A, B and C with B Deleted give deletedUserKeys [B] and
					// roleKeys [roleId], leaving userKeys [A, C].
					userKeys.removeAll(deletedUserKeys);
					
					//revoke user role grant here
					if (userKeys.size()>0)
					{
						// Active members lose the role through RoleManager.
						roleMgr.revokeRoleGrant(roleId, new HashSet<String>((userKeys)));
					}
					
					//manually delete the role memberships of deleted users if there are any
					int size = deletedUserKeys.size();
					List<Date> timestamps = new ArrayList<Date>(size);
					if (size>0)
					{
						// Memberships of users already in Deleted status are removed directly
						// through the entity manager instead of by revoking.
						mgr.deleteRelations("RoleUser", roleKeys, deletedUserKeys, timestamps);
					}
																		
					reconData.put("cn", (String) role.getAttribute(RoleManagerConstants.ROLE_NAME) );
					reconData.put("dn", rset.get(i).getDn());
										
					String guidFromChangelog = rset.get(i).getId();
					
					reconData.put("orclguid",
							guidFromChangelog);
					
					String guidFromRoleRecord = (String) role.getAttribute(RoleManagerConstants.ROLE_LDAP_GUID);
					// A mismatch is only logged; the event still carries the GUID from the
					// changelog.
					if (!guidFromChangelog.equals(guidFromRoleRecord))
					{
						__.LOGGER
						.log(Level.INFO,
								"Possibly conflicting GUIDs for role "+ role.getAttribute(RoleManagerConstants.ROLE_NAME) +
								" found " + guidFromChangelog + " in change log "+
								" but role record contains " + guidFromRoleRecord);
					}
										
					// The event is raised before the position moves, so if creating it fails, the
					// position stays at the previous entry.
					createUserDeleteReconciliationEvent(reconData);
					this.lastProcessedChangeLogNumber = rset.get(i)
							.getChangeNumber();
				}
				else
				{
					this.lastProcessedChangeLogNumber = rset.get(i)
							.getChangeNumber();
				}
			}
		} catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010037"), e);
			e.printStackTrace();
			// Every failure inside the loop, including a failed position save, reaches execute
			// wrapped in this exception.
			throw new ProcessLDAPReconDataException(e);
		}
	}

	/**
	 * Raises a delete event for the "LDAPRole" object from the Changelog Identifier, cn, dn and
	 * orclguid values, wrapping the two API exceptions in ReconEventCreationException.
	 */
	private void createUserDeleteReconciliationEvent(HashMap result)
			throws Exception {
		try {
			this.reconSrvce.createDeleteReconciliationEvent("LDAPRole", result);
		} catch (tcAPIException e) {
			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3010038"));
			throw new ReconEventCreationException(e);
		} catch (tcObjectNotFoundException e) {
			__.LOGGER.log(Level.SEVERE,
					LRB.DEFAULT.getString("IAM-3010038", e.getMessage()));
			throw new ReconEventCreationException(e);
		}
	}

	/**
	 * Fetches this task's job by name, replaces its "Last Change Number" parameter with the given
	 * value and saves the job through the scheduler.
	 */
	private void updateChangeNumber(String Changenumber) throws Exception {
		SchedulerService schedulerService = Platform
				.getService(SchedulerService.class);
		JobDetails job = schedulerService.getJobDetail(getName());

		HashMap params = job.getAttributes();
		JobParameter jobParam = new JobParameter();
		jobParam.setName("Last Change Number");
		jobParam.setValue(Changenumber);
		params.put("Last Change Number", jobParam);
		schedulerService.updateJob(job);
	}

	/**
	 * Roles are checked before users, so a DN that matches both reports "Role"; null means the DN
	 * matched neither.
	 */
	private String returnEntityType(String dn) throws Exception {

		EntityManager mgr = Platform.getService(EntityManager.class);
		Set<String> retAttr = new HashSet<String>();
		retAttr.add(RoleManagerConstants.ROLE_NAME);
		SearchCriteria filter = new SearchCriteria(
				RoleManagerConstants.ROLE_LDAP_DN, dn, SearchCriteria.Operator.EQUAL);

		List<Entity> entities = mgr.findEntities("Role", filter, retAttr, 1L, 1L,
				null, null);

		//If dn matches a role
		if (entities.size() > 0) {
			return "Role";
		}
		
		retAttr = new HashSet<String>();
		retAttr.add("User Login");
		filter = new SearchCriteria("LDAP DN", dn, SearchCriteria.Operator.EQUAL);
		
		entities = mgr.findEntities("User", filter, retAttr, 1L, 1L,
				null, null);

		//If dn matches a user
		if (entities.size() > 0) {
			return "User";
		}

		return null;
	}
}
