/*
 * Re-evaluates organization membership rules for organizations queued in a change log, and applies
 * the resulting user additions and removals. execute reads the queued ids, flushes the membership
 * cache category, and walks the ids in batches. Each batch is searched for name and rule and
 * passed to computeMembershipRuleForOrgs, and the ids it reports PROCESSED are deleted from the
 * change log inside a transaction. Names of the other organizations are gathered across all
 * batches, then logged and raised together in one exception once the loop ends.
 */
package oracle.iam.identity.scheduledtasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.impl.OrgMgrUtil;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.ruleengine.impl.RuleEngine;
import oracle.iam.identity.ruleengine.vo.RelationshipChanges;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.util.DynamicEvaluationChangelogHelper;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.scheduler.vo.TaskSupport;

import org.springframework.transaction.TransactionStatus;

public class RefreshOrgUserMembershipsTask extends TaskSupport {

	/**
	 * Job parameter key for the batch size; its value is read in string form and parsed to an int.
	 */
	private static String BATCH_SIZE   = "Batch Size";
	private static String USERID_LIST = "UserID List";
	/**
	 * Status that marks an organization whose changes were applied; only ids mapped to this value
	 * leave the change log.
	 */
	private static String PROCESSED = "PROCESSED";
	private static String PROCESSING = "PROCESSING";
	private static String FAILED = "FAILED";

	@Override
	public void execute(HashMap attributes) throws Exception {

		// The default of 100 is kept when the parameter is absent, zero or negative. A non-integer
		// value makes Integer.valueOf throw NumberFormatException here, outside the try, so that
		// exception is not wrapped.
		int batchsize = 100;
		if(attributes.get(BATCH_SIZE) != null) {
			batchsize = Integer.valueOf(attributes.get(BATCH_SIZE).toString());
			if(batchsize <= 0) {
				batchsize = 100;
			}
		}

		// Filled across all batches and reported only after every batch has run, so one failing
		// organization does not stop the others.
		List<String> failedOrgNames = new ArrayList<String>();
		try {
			OrganizationManager orgMgr = Platform.getService(OrganizationManager.class);
			List<String> orgIds = DynamicEvaluationChangelogHelper.readEntries(DynamicEvaluationChangelogHelper.RelationType.ORG_USER);
			// A null read is treated like an empty change log, so the job ends without flushing
			// the cache or throwing.
			int numberOfEntries = (orgIds != null) ? orgIds.size() : 0;

			if (numberOfEntries > 0) {
				Cache cache = Cache.getInstance();
				// Cached organization memberships are dropped before any rule is evaluated, and
				// only when at least one organization is queued.
				cache.flushCategory("User_Organization_Membership");

				int ctr = 0;
				int startIndex = 0;
				int endIndex = 0;
				int numberOfEntriesLeft =  numberOfEntries;
				HashSet<String> searchAttributes = new HashSet<String>();
				searchAttributes.add(OrganizationManagerConstants.AttributeName.ORG_NAME.getId());
				searchAttributes.add(OrganizationManagerConstants.AttributeName.ORG_MEMBERSHIP_RULE.getId());
				//getting org details for all the changed org's.This may be big list.So applying batchsize logic
				//Batches hold at most 1000 records.
				batchsize = batchsize < 1000? batchsize:1000;
				// With 250 ids and batch size 100, the loop reads [0,100), [100,200) and
				// [200,250). numberOfEntriesLeft goes 250, 150, 50, -50, and the last value ends
				// the loop.
				while(numberOfEntriesLeft > 0) {
					startIndex = ctr * batchsize;
					startIndex = startIndex<numberOfEntries ? startIndex : numberOfEntries-1;
					endIndex = (ctr+1) * batchsize;
					endIndex = endIndex < numberOfEntries ? endIndex: numberOfEntries;
					List<String> changedOrgIds = orgIds.subList(startIndex, endIndex);

					Map<String, Organization> orgsMap = null;
					if (changedOrgIds != null && !changedOrgIds.isEmpty()) {
						SearchCriteria sc = new SearchCriteria(OrganizationManagerConstants.AttributeName.ID_FIELD.getId(),
								                                changedOrgIds, SearchCriteria.Operator.IN);
						List<Organization> orgs = orgMgr.search(sc, searchAttributes, null);
						Map<String, String> result = computeMembershipRuleForOrgs(orgs);
						//processed orgs are removed from the changelog; failed orgs stay there for the next run.
						final List<String> processedOrgKeys = new ArrayList<String>();
						for(final String orgKey : changedOrgIds) {
							// An id that the search did not return gets null here, so it is
							// counted as failed.
							if( PROCESSED.equals(result.get(orgKey))) {
								processedOrgKeys.add(orgKey);
							} else {
								if(orgsMap == null) {
									// Built once per batch, on the first failure, so batches
									// without failures skip it.
									orgsMap = initOrgsMap(orgs);
								}

								Organization failedOrg = orgsMap.get(orgKey);
								// Falls back to the raw id when the organization is not among this
								// batch's search results.
								failedOrgNames.add((failedOrg != null) ? (String) failedOrg.getAttribute(
								OrganizationManagerConstants.AttributeName.ORG_NAME.getId()) : orgKey);
							}
						}
						if (!processedOrgKeys.isEmpty()) {
							OIMTransactionManager txManager = Platform.getOIMTransactionManager();
							txManager.setPropagationBehavior( 3 );
							txManager.execute(new OIMTransactionCallbackWithoutResult(){
								@Override
								public void processWithoutResult( TransactionStatus txStatus) throws Throwable {
									DynamicEvaluationChangelogHelper.deleteProcessedEntry(processedOrgKeys, DynamicEvaluationChangelogHelper.RelationType.ORG_USER);
								}
							});
						}
					}
					numberOfEntriesLeft -= batchsize;
					ctr++;
				}
			}
		} catch (Throwable t) {
			// Any error from the service lookup, the search or the delete is rethrown wrapped, and
			// the failed-names report below is then not reached.
			throw new SuperRuntimeException(t);
		}

		if (failedOrgNames.isEmpty() == false) {

			// Joins the names with commas; the same text goes both to the log and into the
			// exception message.
			String failedNames = failedOrgNames.get(0);
			for(int i=1;i<failedOrgNames.size();i++) {
				failedNames+=","+failedOrgNames.get(i);
			}
			__.LOGGER.log(Level.INFO,"Org. membership rule evaluation failed for following organizations :"+failedNames);
			throw new SuperRuntimeException("Org. membership rule evaluation failed for following organizations :"+failedNames);
		}
	}

	/**
	 * Maps entity id to Organization and skips null entries; a null list yields an empty map.
	 */
	private Map<String, Organization> initOrgsMap( List<Organization> orgs) {
		Map<String, Organization> orgsMap = new HashMap<String, Organization>();
		if( orgs != null) {
			for( Organization org : orgs) {
				if(org != null){
					orgsMap.put(org.getEntityId(), org);
				}
			}
		}
		return orgsMap;
	}

	/**
	 * Compute Dynamic User Membership for a List of Organizations
	 * @param orgs
	 * @return Key = org id , value - one of the values - { PROCESSED, FAILED }
	 */
	private Map<String, String> computeMembershipRuleForOrgs(List<Organization> orgs) {

		String METHOD_NAME = "computeMembershipRuleForOrgs";
		Map<String, String> statusMap = new HashMap<String, String>();
		RuleEngine  rengine = RuleEngine.getRuleEngine();

		// Each organization has its own try, so a failure marks only that id FAILED and the loop
		// goes on.
		for(Organization org:orgs) {

			try {

				String orgKey = org.getEntityId();
				RelationshipChanges relationshipChanges = rengine.getRelationshipChanges("OrganizationUser", org,true);
				Set<String> usersToAdd = relationshipChanges.getEntitiesToAdd();
				Set<String> usersToRemove = relationshipChanges.getEntitiesToRemove();

				RoleManagerUtils.debug(this.getClass().getName(), METHOD_NAME
						, "Users to add = " + usersToAdd);
				RoleManagerUtils.debug(this.getClass().getName(), METHOD_NAME
						, "Users to remove = " + usersToRemove);
				//OIM bulk utility for org membership rule evaluation
				OrgMgrUtil.assignAndRemoveEntityToOrg(org.getEntityId(), usersToAdd, usersToRemove, "User");
				// PROCESSED is written only after the assign-and-remove call returns without
				// throwing.
				statusMap.put(orgKey, PROCESSED);
			} catch(Throwable t) {
				statusMap.put(org.getEntityId(), FAILED);
			}
		}
		return statusMap;
	}

	@Override
	public HashMap getAttributes() {
		return null;
	}

	@Override
	public void setAttributes() {

	}
}
