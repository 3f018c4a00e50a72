package oracle.iam.request.eventhandlers;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.ApprovalPolicyManager;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.util.RequestUtil;

/**
 * The approval of a submitted request, run after its post-submission handlers. With workflows
 * turned off by configuration the request is approved at once; otherwise its approval process
 * (from the model's approval methodology or its request-level approval policies) is started through
 * the workflow provider and the request waits in "Obtaining Request Approval" until the process
 * lets its orchestration go on. A request for which no process is found needs no approval.
 */
public class RequestApproval extends RequestEventHandler implements PreProcessHandler {

	@Override
	public EventResult execute(long processId, long eId, Orchestration orchestration) {
		long reqKey = getRequestKeyFromContext();
		try {
			if (!RequestUtil.getInstance().isWorkflowsDisabled()) {
				String approvalProcess = ApprovalPolicyManager.getInstance().getRequestApprovalProcess(reqKey);
				// Null and NO_MATCH_FOUND both mean no approval process. The request then falls
				// through and is approved at once.
				if (approvalProcess != null && !ApprovalPolicyManager.NO_MATCH_FOUND.equals(approvalProcess)) {
					ApprovalPolicyManager.getInstance().initiateApproval(reqKey, approvalProcess);
					RequestEngine.updateRequestStageAndStatus(reqKey, "Obtaining Request Approval");
					// Keeps the event id with the request so this waiting event can be tied back
					// to it.
					RequestRepository.getInstance().updateRequestEventID(reqKey, eId);
					EventResult waiting = new EventResult();
					// Leaves the orchestration waiting instead of letting it go on to its next
					// handlers.
					waiting.setProcessingWait(true);
					return waiting;
				}
			}
			// Reached when workflows are off or no process matched.
			RequestEngine.updateRequestStageAndStatus(reqKey, "Request Approval Approved");
		} catch (RequestServiceException e) {
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			// Rethrows as an unchecked EventFailedException with the same error code and data,
			// which fails the orchestration.
			throw new EventFailedException(e.getErrorCode(), e.getErrorData(), e);
		}
		return new EventResult();
	}

	@Override
	public boolean cancel(long processid, long eId, AbstractGenericOrchestration abstractgenericorchestration) {
		return false;
	}

	@Override
	public void compensate(long processid, long eId, AbstractGenericOrchestration abstractgenericorchestration) {
	}

	@Override
	public void initialize(HashMap<String, String> parameters) {
	}

	@Override
	public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		// Bulk orchestrations are not supported and always fail, as in the other request handlers.
		throw new RuntimeException("method not implemented");
	}
}
