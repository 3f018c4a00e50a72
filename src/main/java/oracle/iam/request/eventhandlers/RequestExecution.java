package oracle.iam.request.eventhandlers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;

/**
 * The action of a submitted request's orchestration, run once it is approved: the request engine
 * runs the kernel orchestration of each of its items and completes it.
 */
public class RequestExecution extends RequestEventHandler implements ActionHandler {

	@Override
	public Serializable execute(long processId, long eventId, Orchestration orchestration) {
		long reqKey = getRequestKeyFromContext();
		try {
			// A RequestServiceException from the engine is rethrown below and fails the
			// orchestration.
			RequestEngine.getfeatureEngine().executeRequest(reqKey);
		} catch (RequestServiceException e) {
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			// Keeps the service exception's error code and data on the event failure.
			throw new EventFailedException(e.getErrorCode(), e.getErrorData(), e);
		}
		// The action's result is the request key as text, so key 42 gives "42".
		return String.valueOf(reqKey);
	}

	@Override
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
		return false;
	}

	@Override
	public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
	}

	@Override
	public void initialize(HashMap<String, String> parameters) {
	}

	@Override
	public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		// Bulk orchestrations are not supported and always fail, as in the other request handlers.
		throw new RuntimeException("method not implemented");
	}
}
