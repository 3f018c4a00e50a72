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
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.Request;

public class RequestDataActionHandler extends RequestEventHandler implements PreProcessHandler {

	@Override
	public boolean cancel(long processid, long eId, AbstractGenericOrchestration abstractgenericorchestration) {
		return false;
	}

	@Override
	public void compensate(long processid, long eId, AbstractGenericOrchestration abstractgenericorchestration) {
	}

	@Override
	public EventResult execute(long processId, long eId, Orchestration orchestration) {
		// get the request key from the context
		long reqKey = getRequestKeyFromContext();
		RequestRepository requestRepository = RequestRepository.getInstance();
		try {
			// get the request from the database using its key
			Request request = requestRepository.getRequest(reqKey);
			// update the orchestration id value in the database
			requestRepository.updateRequestOrchID(request.getRequestKey(), processId);
			// set the orchestration value of the request
			request.setOrchID(processId);
			//gets the default feature engine
			RequestEngine engine = RequestEngine.getfeatureEngine();
			// process any post submission handler
			engine.processPostSubmissionHandlerEvent(request, orchestration);
		}
		catch (RequestServiceException e) {
			// Only RequestServiceException is wrapped here, keeping its error code and data; other
			// runtime exceptions propagate unchanged.
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			// any exceptions found are wrapped in an event failed exception and
			// thrown forward
			throw new EventFailedException(e.getErrorCode(), e.getErrorData(), e);
		}
		// An empty result lets the orchestration continue without waiting.
		return new EventResult();
	}

	@Override
	public void initialize(HashMap<String, String> parameters) {
	}

	@Override
	public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		// Bulk orchestrations are not supported and always fail.
		throw new RuntimeException("method not implemented");
	}
}
