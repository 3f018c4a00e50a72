package oracle.iam.request.eventhandlers;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.spi.FailedHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.FailedEventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.request.exception.RequestPostProcessingFailedException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.Request;

/**
 * The request failed event handler is called by the orchestration engine when
 * a request does not complete successfully. It records the failure reason on
 * the request, sets the request status to failed (or completed with errors
 * when only the post processing failed), and fails the dependent requests.
 */
public class RequestFailed extends RequestEventHandler implements FailedHandler {

	@Override
	public boolean cancel(long processId, long eId) {
		return false;
	}

	@Override
	public FailedEventResult execute(long processid, long eId, Orchestration orchestration) {
		long reqKey = getRequestKeyFromContext();
		RequestRepository reqRepository = RequestRepository.getInstance();
		try {
			OrchestrationEngine orchestrationEngine = Platform.getService(OrchestrationEngine.class);
			Throwable exception = orchestrationEngine.getFailureReason(processid);
			Throwable cause = null;
			// The message of the cause is preferred over that of the wrapping exception; a null
			// message leaves the stored error unchanged.
			if (exception != null) {
				cause = exception.getCause();
				if (cause != null) {
					String error = cause.getMessage();
					if (error != null) {
						reqRepository.updateRequestWithError(String.valueOf(reqKey), error);
					}
				} else {
					String error = exception.getMessage();
					if (error != null) {
						reqRepository.updateRequestWithError(String.valueOf(reqKey), error);
					}
				}
			}
			// Only a post processing failure is reported as completed with errors, since the main
			// operation went through; any other failure, or no failure reason, marks the request
			// failed.
			if (cause != null && cause instanceof RequestPostProcessingFailedException) {
				RequestEngine.updateRequestStageAndStatus(reqKey, "Request Completed with Errors");
			} else {
				RequestEngine.updateRequestStageAndStatus(reqKey, "Request Failed");
			}
			reqRepository.updateRequestEndDate(reqKey, new Date(System.currentTimeMillis()));
			// The request is reloaded after the status and end date updates so the dependents and
			// the parent check use the stored state.
			Request request = reqRepository.getRequest(reqKey);

			failDependentRequests(request);
			// Requests with a parent return CANCEL; all others fall through to COMPENSATE.
			if (request.getParentRequest() != null) {
				// a request with a parent cancels the failed event instead of
				// compensating it
				return new FailedEventResult(FailedEventResult.Response.CANCEL);
			}
		}
		catch (RequestServiceException rse) {
			String errorMessage = LRB.DEFAULT.getString("IAM-2050050", new Serializable[] { rse.getMessage() });
			RequestLogger.LOGGER.log(Level.SEVERE, errorMessage, rse);
			// Repository failures abort this handler with an EventFailedException tied to the
			// process ID.
			throw new EventFailedException(processid, "Failed in RequestFailed Handler", rse);
		}
		return new FailedEventResult(FailedEventResult.Response.COMPENSATE);
	}

	@Override
	public FailedEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		// Bulk orchestrations get a null result from this handler.
		return null;
	}

	@Override
	public void initialize(HashMap<String, String> parameters) {
	}

	/**
	 * Marks the dependent requests of the given request as failed and sets a
	 * failed event result for each of them.
	 *
	 * @param request
	 *            {@link Request} object with which the dependent request
	 *            lookup has to be done
	 * @throws RequestServiceException
	 *             is thrown if there was any exception while accessing the
	 *             dependant requests
	 */
	private void failDependentRequests(Request request) throws RequestServiceException {
		RequestRepository requestRepository = RequestRepository.getInstance();
		List<Request> dependentRequests = requestRepository.getDependentRequests(request.getRequestID());
		// An empty dependent list leaves nothing to fail.
		for (Request dependentRequest : dependentRequests) {
			// explicitly update the status and stage of dependant request as
			// request failed
			RequestEngine.updateRequestStageAndStatus(dependentRequest.getRequestKey(), "Request Failed");
			// The parameters pair the dependent request ID with the ID of the request that failed,
			// for the message text.
			Serializable[] params = new Serializable[] { dependentRequest.getRequestID(), request.getRequestID() };
			// create a request service exception with appropriate error code
			// and params and pass it to the event failed exception
			Exception exp = new RequestServiceException("IAM-2050601", LRB.DEFAULT.getString("IAM-2050601", params), params);
			OrchestrationEngine orchEngine = Platform.getService(OrchestrationEngine.class);
			EventFailedException evEx = new EventFailedException("IAM-2050126", params, exp);

			// set the event result to failed for the dependant request
			orchEngine.setEventResult(dependentRequest.getOrchID(), dependentRequest.getEventID(), evEx);
		}
	}
}
