/*
 * Post-process event handler that, for a single-entity orchestration, checks the target's type and
 * parameters and writes at most one changelog entry through DynamicEvaluationChangelogHelper. The
 * bulk path throws instead of running, while initialize, cancel and compensate do nothing.
 */
package oracle.iam.platform.authopss.impl.handlers;

import java.util.HashMap;

import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.platform.authopss.util.DynamicEvaluationChangelogHelper;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Records a changelog entry for an organization or a role whose user membership rule is set by
 * the orchestration, as AdminRoleMemRuleEvalHandler does for an admin role evaluated later: the
 * membership-refresh tasks (RefreshOrgUserMembershipsTask, RefreshRoleMembershipsTask) evaluate
 * the rules of the entities in the changelog.
 */
public class MembershipRuleChangelogHandler implements PostProcessHandler
{
	@Override
	public EventResult execute(long processId, long eventId, Orchestration orchestration)
	{
		// Only the presence of the rule key matters, not its value, so a rule parameter set to
		// null still records an entry.
		HashMap parameters = orchestration.getParameters();
		String entityType = orchestration.getTarget().getType();
		// An organization or role target matches at most one branch. Any other type, or a matching
		// type without its rule key, records nothing.
		if (OrganizationManagerConstants.ORG_ENTITY_NAME.equals(entityType)
				&& parameters.containsKey(OrganizationManagerConstants.ORGANIZATION_USER_MEMBERSHIP_RULE)) {
			DynamicEvaluationChangelogHelper.createChangelogEntry(orchestration.getTarget().getEntityId(),
					DynamicEvaluationChangelogHelper.RelationType.ORG_USER);
		} else if (RoleManagerConstants.ROLE_ENTITY_NAME.equals(entityType)
				&& parameters.containsKey(RoleManagerConstants.ROLE_USER_MEMBERSHIP_RULE)) {
			DynamicEvaluationChangelogHelper.createChangelogEntry(orchestration.getTarget().getEntityId(),
					DynamicEvaluationChangelogHelper.RelationType.ROLE_USER);
		}
		// A fresh empty EventResult is returned whether or not an entry was written.
		return new EventResult();
	}

	@Override
	public BulkEventResult execute(long processId, long eventId, BulkOrchestration bulkOrchestration)
	{
		// A bulk event that reaches this handler fails with this exception instead of being
		// skipped, so membership rules set in bulk get no changelog entry here.
		throw new UnsupportedOperationException("Bulk operation for setting membership rule is not supported");
	}

	@Override
	public void initialize(HashMap<String, String> parameters)
	{
	}

	@Override
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration)
	{
		// Reports that the handler does not cancel; the event goes on.
		return false;
	}

	@Override
	public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration)
	{
	}
}
