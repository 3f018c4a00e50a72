/*
 * Implements the kernel ActionHandler contract without doing any work: the single-event execute
 * returns an empty EventResult, initialize and compensate do nothing, the bulk execute returns
 * null and cancel returns false.
 */
package oracle.iam.platform.authopss.impl.handlers;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

public class AdminRoleDummyActionHandler implements ActionHandler
{

	@Override
	public Serializable execute(long processId, long eventId, Orchestration orchestration)
	{
		//do Nothing...just implement the interface methods..
		 return new EventResult();		
	}
	
	

	@Override
	public void initialize(HashMap<String, String> parameters)
	{		
	}

	@Override
	public void compensate(long processId, long eventId,AbstractGenericOrchestration orchestration)
	{
	}

	@Override
	public BulkResult execute(long processId, long eventId,BulkOrchestration bulkOrchestration)
	{
		// No bulk result object is built, so callers of this overload receive null.
		return null;
	}

	@Override
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration)
	{
		// Reports that nothing was cancelled, since no step ran that could be undone.
		return false;
	}

	
}
