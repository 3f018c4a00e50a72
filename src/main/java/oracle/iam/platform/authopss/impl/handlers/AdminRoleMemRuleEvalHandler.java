/*
 * As a post-process handler for single events, takes an admin role from the orchestration and
 * either evaluates its membership rule at once or, when the role asks for delayed evaluation, only
 * records a changelog entry for later processing. Bulk orchestrations are rejected outright.
 */
package oracle.iam.platform.authopss.impl.handlers;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.platform.authopss.impl.__;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.util.DynamicEvaluationChangelogHelper;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Evaluates the membership rule of an admin role, or records a changelog entry
 * when delayed evaluation is set.
 */
public class AdminRoleMemRuleEvalHandler implements PostProcessHandler 
{
	@Override
	public EventResult execute(long processId, long eventId, Orchestration orchestration)
	{
		final String METHOD_NAME="execute";
		__.LOGGER.entering(this.getClass().getName(), METHOD_NAME, new Object[]{processId, eventId});
		
		HashMap<String,Serializable> orchParams=orchestration.getParameters();
		// The role is stored under the admin-roles resource id; if that key is absent the cast
		// yields null and the next line throws NullPointerException.
		AdminRole role = (AdminRole)orchParams.get(PolicyConstants.Resources.ADMIN_ROLES.getId());
		
		// Delayed evaluation skips the membership work here and writes a changelog entry keyed by
		// the role id with the ADMINROLE_USER relation instead.
		if(role.isDelayedEvaluationSet()) {			
			DynamicEvaluationChangelogHelper.createChangelogEntry(
					role.getRoleId().toString(), 
					DynamicEvaluationChangelogHelper.RelationType.ADMINROLE_USER);			
		}else {
			Platform.getService(AdminRoleServiceInternal.class).evaluateMemRule(role);	
		}
		 return new EventResult();		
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
	public void compensate(long processId, long eventId,AbstractGenericOrchestration orchestration)
	{
	}

	@Override
	public BulkEventResult execute(long processId, long eventId,BulkOrchestration bulkOrchestration)
	{
		// Every bulk call throws, so only single-event orchestrations are handled.
		throw new UnsupportedOperationException("Bulk operation for setting membership rule on admin roles is not supported");
	}		
}
