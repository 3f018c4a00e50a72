package oracle.iam.request.eventhandlers;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Request;

/**
 * The PostApprovalActions class is the event handler run after the approvals
 * of a request have been processed.
 */
public class PostApprovalActions extends RequestEventHandler implements PreProcessHandler {

	@Override
	public boolean cancel(long processid, long eId, AbstractGenericOrchestration abstractgenericorchestration) {
		// This handler never cancels and does no compensation.
		return false;
	}

	@Override
	public void compensate(long processid, long eId, AbstractGenericOrchestration abstractgenericorchestration) {
	}

	@Override
	public EventResult execute(long processId, long eId, Orchestration orchestration) {
		// get the request key from the context
		long reqKey = getRequestKeyFromContext();
		EventResult eventResult = null;
		try {
			// get the request from the database using its key
			RequestRepository requestRepository = RequestRepository.getInstance();
			Request request = requestRepository.getRequest(reqKey);
			boolean isBulk = false;
			// Only the string "true", in any case, marks a parent; null or any other value is
			// treated as a single request.
			if (request.isParent() != null && request.isParent().equalsIgnoreCase("true")) {
				// this is a Bulk Operation
				isBulk = true;
			}

			if (!isBulk) {
				// if not a bulk operation
				if (!RequestEngine.getfeatureEngine().isEntityTypeAppInstance(request)) {
					// update the request target entity attributes with the
					// latest status from the orchestration
					RequestEngine.getfeatureEngine().updateOrchestrationParameters(request, orchestration.getParameters());
				}
			}

			OrchestrationEngine orchEngine = Platform.getService(OrchestrationEngine.class);
			RequestUtil requestUtil = RequestUtil.getInstance();
			Date reqExecDate = request.getExecutionDate();
			long curTime = System.currentTimeMillis();
			Date date = new Date(curTime);
			if (isBulk) {
				// bulk operations continue without a status update here
				eventResult = new EventResult();
				eventResult.setProcessingWait(false);
			} else if ((request.getExecutionDate() != null && reqExecDate.after(date)) || requestUtil.isBeneficiaryProvisioningDateInFuture(request)) {
				// update request status as Request Awaiting Completion
				RequestEngine.updateRequestStageAndStatus(reqKey, "Request Awaiting Completion");
				requestRepository.updateRequestEventID(reqKey, eId);
				eventResult = new EventResult();
				eventResult.setProcessingWait(true);
			} else {
				// update the record as Operation Initiated for non-future date
				// operation
				RequestEngine.updateRequestStageAndStatus(reqKey, "Operation Initiated");
				eventResult = new EventResult();
				eventResult.setProcessingWait(false);
			}
			// A waiting result is returned only for a future-dated request; its event ID was stored
			// above so the waiting event can be located and resumed later, while the other two
			// paths return a result that does not wait.
			return eventResult;
		}
		catch (Exception e) {
			// Every failure, including a null request from the lookup, is logged and rethrown as
			// an EventFailedException carrying code IAM-2050014 with the request key and message
			// as its data.
			Serializable[] params = { String.valueOf(reqKey), e.getMessage() };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050014", params);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", new Serializable[] { e });
			params = new Serializable[] { String.valueOf(reqKey), e.getMessage() };
			String errMsg = LRB.DEFAULT.getString("IAM-2050014", params);
			EventFailedException ef = new EventFailedException(errMsg, e);
			ef.setErrorCode("IAM-2050014");
			ef.setErrorData(params);
			throw ef;
		}
	}

	@Override
	public void initialize(HashMap<String, String> parameters) {
	}

	@Override
	public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		// Bulk orchestrations are not supported by this handler and always fail.
		throw new RuntimeException("method not implemented");
	}
}
