package oracle.iam.platform.authopss.impl.handlers;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Post-process handler of a user's creation and modification: the user gets the admin roles whose
 * membership rule it matches and loses the rule-based memberships of those it no longer matches
 * (AdminRoleServiceInternal.autoAssignAdminRoles).
 */
public class UserAdminRoleMembershipHandler implements PostProcessHandler
{
	@Override
	public EventResult execute(long processId, long eventId, Orchestration orchestration)
	{
		// Without a target nothing is assigned, but an empty result is still returned.
		if (orchestration.getTarget() != null) {
			autoAssign(orchestration.getTarget().getEntityId(), orchestration.getParameters());
		}
		return new EventResult();
	}

	/** Each user of the bulk operation with the parameters of its index (or the one set all share). */
	@Override
	public BulkEventResult execute(long processId, long eventId, BulkOrchestration bulkOrchestration)
	{
		HashMap<String, Serializable>[] bulkParameters = bulkOrchestration.getBulkParameters();
		// With no target, no parameters or an empty parameter array, no user is processed.
		String[] userKeys = bulkOrchestration.getTarget() == null ? null : bulkOrchestration.getTarget().getAllEntityId();
		if (bulkParameters != null && bulkParameters.length > 0 && userKeys != null) {
			for (int i = 0; i < userKeys.length; i++) {
				// A single parameter set is shared by every user. Otherwise user i takes set i, so
				// fewer sets than users throws ArrayIndexOutOfBoundsException. Example: three
				// users and one set all use set 0.
				autoAssign(userKeys[i], bulkParameters[bulkParameters.length == 1 ? 0 : i]);
			}
		}
		return new BulkEventResult();
	}

	private static void autoAssign(String userKey, HashMap<String, Serializable> parameters)
	{
		// A null user key is skipped without error.
		if (userKey != null) {
			// The parameters are copied into a new map of Object values. A null parameter map
			// throws NullPointerException from the copy.
			Platform.getService(AdminRoleServiceInternal.class).autoAssignAdminRoles(userKey,
					new HashMap<String, Object>(parameters));
		}
	}

	@Override
	public void initialize(HashMap<String, String> parameters)
	{
	}

	@Override
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration)
	{
		return false;
	}

	@Override
	public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration)
	{
	}
}
