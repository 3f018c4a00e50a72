/*
 * Runs orchestrations as processes on top of a process engine. orchestrate builds a process from
 * an orchestration, runs it inline or submits it to the async service, and returns a result built
 * from the process and its events. Later calls resume a waiting process by supplying
 * pre/post-process event results, action results or a failure response. Each of these finds the
 * process by id and does its work inside the process context through Utils.executeInContext.
 * doProcessing is the shared step that hands the process to Utils.manageSyncProcessing and then
 * schedules async follow-up work. Process lookups fall back to the upgrade engine when an id is
 * not found.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.dms.instrument.Noun;
import oracle.dms.instrument.PhaseEvent;
import oracle.iam.platform.Platform;
import oracle.iam.platform.async.AsyncService;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.kernel.AsyncEventException;
import oracle.iam.platform.kernel.CannotCancelException;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.FailedEventResultIsNullException;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.InvalidStageException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.ProcessEngine;
import oracle.iam.platform.kernel.ProcessNotFoundException;
import oracle.iam.platform.kernel.ProcessNotInActionStageException;
import oracle.iam.platform.kernel.ProcessNotInFailedStageException;
import oracle.iam.platform.kernel.ProcessNotInPrePostStageException;
import oracle.iam.platform.kernel.ProcessState;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.EventWarnings;
import oracle.iam.platform.kernel.vo.FailedEventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.kernel.vo.OrchestrationStep;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.kernel.vo.PostProcessOnly;

public class OrchestrationEngineImpl implements OrchestrationEngine {

	private ProcessEngineImpl processEngine;

	public OrchestrationEngineImpl(ProcessEngine processEngine) {
		// The cast means any ProcessEngine other than ProcessEngineImpl fails here with
		// ClassCastException, at construction rather than on first use.
		this.processEngine = (ProcessEngineImpl) processEngine;
	}

	@Override
	public List<OrchestrationStep> getPreviewSteps(
			AbstractGenericOrchestration orch) {
		// Reads the configured normal flow for the orchestration without creating a process. Each
		// step therefore has only a name, a sync flag and a stage, with no status or result.
		List<OrchestrationStep> retList = new ArrayList<OrchestrationStep>();
		Iterator<EventHandlerProxy> normalflow = KernelObjFactory.getInstance()
				.getOrchConfig().getNormalFlow(orch, null);

		while (normalflow.hasNext()) {
			EventHandlerProxy proxy = normalflow.next();
			OrchestrationStep orchStep = new OrchestrationStep(
					proxy.getName(), proxy.isSync().booleanValue(),
					proxy.getStage());
			retList.add(orchStep);
		}
		return retList;
	}

	@Override
	public List<OrchestrationStep> getStatus(long processId) {
		// Builds one step per event of the stored process, in the process's own event order.
		// Results go through getResultObject, so callers see the inner value rather than a bulk or
		// context wrapper.
		List<OrchestrationStep> retList = new ArrayList<OrchestrationStep>();
		Process process = getProcess(getIdFromLong(processId));
		List<? extends Event> eventList = process.getEvents();
		for (Event sh : eventList) {
			Object result = getResultObject(sh.getResult());
			OrchestrationStep orchStep = new OrchestrationStep(sh
					.getEventId().getPrimitiveId(), sh.getEventId()
					.getName(), sh.isSync(), sh.getStage(),
					EventStatus.getStatus(sh.getStatus()), result);
			retList.add(orchStep);
		}
		return retList;
	}

	/**
	 * Unwraps in two layers. A BulkResult is first replaced by its inner result. Then a Throwable
	 * is returned as is, and a ContextAware is replaced by its object value. Null and any other
	 * value pass through unchanged. For example, a BulkResult wrapping a ContextAware yields the
	 * ContextAware's object value.
	 */
	private Serializable getResultObject(Serializable result) {
		if (null == result)
			return result;

		if (result instanceof BulkResult) {
			BulkResult branch = (BulkResult) result;
			result = branch.getResult();
		}

		if (result instanceof Throwable) {
			return result;
		} else if (result instanceof ContextAware) {
			// The cast throws ClassCastException if the context object value is not Serializable.
			result = (Serializable) ((ContextAware) result).getObjectValue();
		}
		return result;
	}

	@Override
	public void cancel(long processId, boolean compensation, boolean cascade)
			throws CannotCancelException {
		ProcessImpl process = getProcess(getIdFromLong(processId));
		try {
			// The process itself is cancelled first. With cascade, the whole cancel repeats on the
			// parent id, climbing until a process without a parent is reached. Without cascade,
			// the parent is resumed once with a null result through executeInOrchContext.
			process.cancel();
			boolean hasParent = (null != process.getParentId());
			if (hasParent) {
				if (cascade)
					cancel(process.getParentId().getPrimitiveId(), compensation,
							cascade);
				else
					executeInOrchContext(process, null);
			}
		} catch (CannotCancelException e) {
			throw e;
		}
	}

	@Override
	public void cancelPendingFailedEvent(long processId) {
		throw new RuntimeException(
				"OrchestrationEngine.cancelPendingFailedEvent method not implemented");

	}

	@Override
	public void handleFailed(final long processId,
			final FailedEventResult result)
			throws ProcessNotInFailedStageException,
			FailedEventResultIsNullException {
		// This check runs before the process is loaded, so a missing response is reported even for
		// an unknown id. A response of Response.NULL is treated the same as a null result.
		if (result == null
				|| result.getResponse() == FailedEventResult.Response.NULL) {
			throw new FailedEventResultIsNullException(processId,
					"processId : " + processId);
		}

		final ProcessImpl process = getProcess(getIdFromLong(processId));
		// Only a FAILED process accepts a failure response. The response is then applied inside
		// the process context.
		if (process.getStatus() != Process.Status.FAILED) {
			throw new ProcessNotInFailedStageException(processId,
					LRB.DEFAULT.getString("IAM-0080042", Long.valueOf(processId)));
		}

		Utils.executeInContext(process, true, new ContextCallback<Object>() {
			@Override
			public Object execute() {
				process.handleFailureResponse(result);
				return null;
			}
		});
	}

	@Override
	public void setEventResult(long processId, long eventId, EventResult result)
			throws ProcessNotInPrePostStageException {
		// The long overloads wrap the id with getIdFromLong and delegate to the Id overloads,
		// which share setPrePostProcessResult.
		setEventResult(getIdFromLong(processId), eventId, result);
	}

	@Override
	public void setEventResult(long processId, long eventId,
			EventFailedException exception)
			throws ProcessNotInPrePostStageException {
		setEventResult(getIdFromLong(processId), eventId, exception);
	}

	@Override
	public void setEventResult(Id processId, long eventId, EventResult result) {
		setPrePostProcessResult(processId, eventId, result);
	}

	@Override
	public void setEventResult(Id processId, long eventId,
			EventFailedException exception) {
		setPrePostProcessResult(processId, eventId, exception);
	}

	private void setPrePostProcessResult(Id processId, long eventId,
			Serializable result) {
		// A ProcessNotInPrePostStageException is logged and rethrown unchanged. Any other
		// exception passes through without being logged here.
		try {
			resumePrePostProcess(processId, eventId, result);
		} catch (ProcessNotInPrePostStageException e) {
			__.LOGGER.log(Level.SEVERE, "IAM-0089999", e);
			throw e;
		}
	}

	private void resumePrePostProcess(Id processId, long eventId,
			Serializable result) {
		__.LOGGER.log(Level.INFO, "IAM-0089999",
				"OrchestrationEngine.setEventResult()");
		Process ctxProcess = processEngine.getProcessFromContext();
		// Rejects a call made from within the context of the same process, compared by primitive
		// id, so a process cannot resume itself while it is running.
		if ((null != ctxProcess)
				&& (ctxProcess.getProcessId().getPrimitiveId() == processId
						.getPrimitiveId())) {
			throw new OrchestrationException("Cyclic call from within same Process "
					+ ctxProcess.getProcessId());
		}
		ProcessImpl process = getProcess(processId);
		// The process must be in the PREPROCESS or POSTPROCESS stage and also have WAITING or
		// CHILDACTIVE status; a mismatch on either raises ProcessNotInPrePostStageException.
		if ((process.getStage() != Stage.PREPROCESS)
				&& (process.getStage() != Stage.POSTPROCESS)) {
			throw new ProcessNotInPrePostStageException(process.getProcessId(),
					eventId, " stage " + process.getStage());
		}
		if ((process.getStatus() != Process.Status.WAITING)
				&& (process.getStatus() != Process.Status.CHILDACTIVE)) {
			throw new ProcessNotInPrePostStageException(process.getProcessId(),
					eventId,
					"Process should be WAITING but was " + process.getStatus());
		}
		// Walks the events in order. The first event whose id matches and whose stage is
		// PREPROCESS or POSTPROCESS resumes the process with the result. Every event before it
		// must already be COMPLETED, so a result sent for a later event while an earlier one is
		// still open fails. If nothing matches, the loop ends and nothing is resumed.
		List<OIMEvent> handlers = (List<OIMEvent>) process.getEvents();
		for (OIMEvent handler : handlers) {
			if ((handler.getEventId().getPrimitiveId() == eventId)
					&& ((handler.getStage() == Stage.PREPROCESS) || (handler
							.getStage() == Stage.POSTPROCESS))) {
				executeInOrchContext(process, result);
				return;
			}

			if (handler.getStatus() != Event.Status.COMPLETED) {
				throw new ProcessNotInPrePostStageException(process.getProcessId(),
						eventId,
						" should be COMPLETED but was " + handler.getStatus());
			}
		}
	}

	private void executeInOrchContext(final ProcessImpl process,
			final Serializable result) {

		// doProcessing runs inside the process context so that handlers see this process as
		// current.
		Utils.executeInContext(process, true, new ContextCallback<Object>() {
			@Override
			public Object execute() {
				doProcessing(result, process);
				return null;
			}
		});

		// Runs after the context call returns. If this run completed the process, and its parent
		// is CHILDACTIVE with all children completed, the parent is resumed the same way with a
		// null result. Through recursion this can finish one ancestor after another.
		ProcessImpl parentProcess = process.getParent();
		if ((null != parentProcess)
				&& (process.getStatus().isCompleted())
				&& (parentProcess.getStatus() == Process.Status.CHILDACTIVE)
				&& (this.processEngine.areChildrenCompleted(parentProcess
						.getProcessId()))) {
			executeInOrchContext(parentProcess, null);
		}
	}

	@Override
	public void setActionResult(long processId, long eventId, Serializable result)
			throws ProcessNotInActionStageException {
		setActionResult(getIdFromLong(processId), eventId, result);
	}

	@Override
	public void setActionResult(Id processId, final long eventId,
			final Serializable result) throws ProcessNotInActionStageException {
		// The process is loaded outside its context and then updated inside it.
		final ProcessImpl process = getProcess(processId);
		Utils.executeInContext(process, true, new ContextCallback<Object>() {
			@Override
			public Object execute() {
				setActionResult(process, eventId, result);
				return null;
			}
		});
	}

	private void setActionResult(ProcessImpl process, long eventId,
			Serializable result) throws ProcessNotInActionStageException {
		// Makes the same ordered walk as for pre/post results, but for ACTION events. The matching
		// event must be PENDING, and every event before it must be COMPLETED. An unmatched id
		// returns without effect. The exception text reports the status and stage of the process,
		// not of the event.
		List<OIMEvent> handlers = (List<OIMEvent>) process.getEvents();
		for (OIMEvent handler : handlers) {
			if ((handler.getStage() == Stage.ACTION)
					&& (handler.getEventId().getPrimitiveId() == eventId)) {
				if (handler.getStatus() != Event.Status.PENDING) {
					throw new ProcessNotInActionStageException(
							process.getProcessId(), Long.valueOf(eventId),
							"Status " + process.getStatus() + " Stage "
									+ process.getStage());
				}
				doProcessing(result, process);
				return;
			}

			if (handler.getStatus() != Event.Status.COMPLETED) {
				throw new ProcessNotInActionStageException(
						process.getProcessId(), Long.valueOf(eventId),
						"Status " + process.getStatus() + " Stage "
								+ process.getStage());
			}
		}
	}

	@Override
	public void setFailedEventResult(long processId, long failedEventId,
			FailedEventResult result) throws ProcessNotInFailedStageException {
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void validate(Orchestration orchChange)
			throws ValidationException, ValidationFailedException {
		// Timing is best effort. If creating the phase event fails, the exception is swallowed,
		// phaseEvent stays null and finally skips stop.
		long token = 0;
		PhaseEvent phaseEvent = null;
		OrchestrationTarget target = orchChange.getTarget();
		try {
			// The noun path is built from the target type and the operation; for example, type
			// User with operation CREATE gives /User_CREATE.
			Noun noun = Noun.create("/" + target.getType() + "_" + orchChange.getOperation(),
					"OIM_Orchestration");
			phaseEvent = PhaseEvent.create(noun, "validate",
					"Time taken to process");
			phaseEvent.deriveMetric(511);
			token = phaseEvent.start();
		} catch (Exception e) {
			// Ignore Exception
		}
		try {
			// The configured validation handlers run first, then the default handler for the
			// target's class. ValidationException and ValidationFailedException are rethrown as
			// they are; any other exception is wrapped in ValidationFailedException.
			validatePre(orchChange);
			KernelObjFactory.getInstance().getDefaultValidationHandler(orchChange.getTarget().getClass())
				.validate(0L, 0L, orchChange);
		} catch (ValidationException e) {
			throw e;
		} catch (ValidationFailedException e) {
			throw e;
		} catch (Exception e) {
			throw new ValidationFailedException(e);
		} finally {
			if (null != phaseEvent) {
				phaseEvent.stop(token);
			}
		}
	}

	private void validatePre(Orchestration orchChange)
			throws ValidationException, ValidationFailedException {
		Iterator<EventHandlerProxy> validatehandlers = KernelObjFactory
				.getInstance().getOrchConfig()
				.getValidationHandlers(orchChange);
		while (validatehandlers.hasNext()) {
			EventHandlerProxy proxy = validatehandlers.next();
			ValidationHandler handler = (ValidationHandler) proxy.getHandler();
			// A proxy without a handler instance fails validation with the proxy's name, its class
			// name and the exception it holds, instead of being skipped.
			if (handler == null) {
				throw new ValidationFailedException(LRB.DEFAULT.getString(
						"IAM-0080026", new Object[] { proxy.getName(), proxy.getClassName() }),
						proxy.getException());
			}
			handler.validate(0, 0, orchChange);
		}
	}

	@Override
	public OrchestrationResult orchestrate(
			AbstractGenericOrchestration orchestration)
			throws ValidationFailedException, AsyncEventException,
			OrchestrationException {
		return this.orchestrate(orchestration, 0l);
	}

	@Override
	public OrchestrationResult orchestrate(
			AbstractGenericOrchestration orchestration, long depProcessId)
			throws ValidationFailedException, AsyncEventException,
			OrchestrationException {
		// Forwards with a null start stage, which the stage check accepts.
		return this.orchestrate(orchestration, null);
	}

	@Override
	public OrchestrationResult orchestrate(
			AbstractGenericOrchestration orchestration, Stage startStage)
			throws ValidationFailedException, AsyncEventException,
			OrchestrationException, InvalidStageException {

		// A given start stage must be VALIDATE, PREPROCESS or ACTION, and null passes. For
		// example, POSTPROCESS raises InvalidStageException.
		if ((null != startStage) && (Stage.VALIDATE != startStage)
				&& (Stage.PREPROCESS != startStage)
				&& (Stage.ACTION != startStage)) {
			throw new InvalidStageException("Not valid start stage : " + startStage.toString());
		}

		Serializable result = null;
		// A PostProcessOnly orchestration supplies a ready action result and always starts at
		// ACTION, overriding the caller's stage. Its result becomes the result handed to
		// doProcessing or to the async task.
		if (orchestration instanceof PostProcessOnly) {
			result = ((PostProcessOnly) orchestration).getActionResult();
			startStage = Stage.ACTION;
		}

		String entityType = orchestration.getTarget().getType();
		String operation = orchestration.getOperation();
		// The process built from the orchestration goes through processEngine.loadProcess, and the
		// returned instance is the one that is run and reported.
		ProcessImpl process = processEngine.loadProcess(new ProcessImpl(
				entityType, orchestration, operation, startStage,
				orchestration.isPostProcessingAsync()));

		// A synchronous orchestration runs inline before returning. Otherwise the process and
		// result go to an async task, and getResult reads whatever state the process has at that
		// moment.
		if (orchestration.isSync()) {
			doProcessing(result, process);
		} else {
			Platform.getService(AsyncService.class).submit(
					new OrchestrationAsyncTask(process, result, true));
		}
		return getResult(process);
	}

	private void doProcessing(Serializable result, ProcessImpl process) {
		// The run is delegated to Utils.manageSyncProcessing with POSTPROCESS as its stage
		// argument. When it returns true and the process is stoppable and now STOPPED, an async
		// task is submitted to continue it.
		boolean continueProcessing = Utils.manageSyncProcessing(result,
				process, Stage.POSTPROCESS);

		if (continueProcessing) {
			boolean stoppable = process.isStoppable();
			if (stoppable) {
				Process.Status status = process.getStatus();
				if (Process.Status.STOPPED == status) {
					Platform.getService(AsyncService.class).submit(
							new OrchestrationAsyncTask(process, true));
				}
			}
		}

		// Process only deferred changes
		if (process.getStatus() == Process.Status.COMPLETED) {
			// This check does not depend on continueProcessing. A COMPLETED process with deferred
			// changes always gets its own async task.
			if (process.hasDeferredChanges()) {
				Platform.getService(AsyncService.class).submit(
						new OrchestrationAsyncTask(process, true));
			}
		}
	}

	private OrchestrationResult getResult(ProcessImpl process) {
		// Starts from the process result, then overwrites it with the unwrapped result of each
		// event whose handler is an ActionHandler, so the last such event in order wins. For a
		// bulk orchestration, the sub-process ids of every event are gathered as failed processes.
		// They are attached only when that list is non-empty.
		AbstractGenericOrchestration orchestration = (AbstractGenericOrchestration) process
				.getTarget();
		boolean bulk = orchestration instanceof BulkOrchestration;
		Serializable obj = process.getResult();
		ArrayList<Id> failedProcesses = new ArrayList<Id>();
		for (Event event : process.getEvents()) {
			if (((OIMEvent) event).getHandler() instanceof ActionHandler) {
				obj = getResultObject(event.getResult());
			}
			if (bulk) {
				Collection<Id> subProcesses = ((OIMEvent) event)
						.getSubProcesses();
				failedProcesses.addAll(subProcesses);
			}
		}

		OrchestrationResult orchResult = new OrchestrationResult(process, obj,
				ProcessStatus.getStatus(process.getStatus()));
		if (!failedProcesses.isEmpty()) {
			orchResult.setFailedProcesses(failedProcesses);
		}
		return orchResult;
	}

	@Override
	public OrchestrationResult orchestrate(
			AbstractGenericOrchestration orchestration, Stage startStage,
			long depProcessId) throws ValidationFailedException,
			AsyncEventException, OrchestrationException, InvalidStageException {
		return this.orchestrate(orchestration, startStage);
	}

	@Override
	public OrchestrationResult orchestrate(
			AbstractGenericOrchestration orchestration, Stage startStage,
			boolean contextUpdated) throws ValidationFailedException,
			AsyncEventException, OrchestrationException, InvalidStageException {
		return this.orchestrate(orchestration, startStage);
	}

	@Override
	public Throwable getFailureReason(long processId) {
		Process process = null;
		// An unknown id gives null instead of an exception, as does a process whose result is not
		// a Throwable.
		try {
			process = getProcess(getIdFromLong(processId));
		} catch (ProcessNotFoundException e) {
			// Ignore exception
		}
		if ((null != process) && (process.getResult() instanceof Throwable)) {
			return (Throwable) process.getResult();
		}
		return null;
	}

	@Override
	public ProcessState getProcessState(long processId) {
		ProcessImpl process = getProcess(getIdFromLong(processId));
		// The state copies the parent id, stage, mapped status, retry count and change type from
		// the loaded process.
		ProcessState ps = new ProcessState(process.getParentId(), process.getStage(),
						ProcessStatus.getStatus(process.getStatus()),
						process.getRetryCount(), process.getChangeType(), 0L);
		List<OIMEvent> handlers = (List<OIMEvent>) process.getEvents();

		ArrayList<Id> children = new ArrayList<Id>();
		ArrayList<Id> failedChildren = new ArrayList<Id>();
		// Children are the immediate and deferred process ids of all events, with null lists
		// skipped. Failed children are the sub-process ids, gathered in a second pass. Ids
		// repeated across events are kept.
		for (OIMEvent handler : handlers) {
			List<Id> childProcesses = handler.getImmediateProcesses();
			if (null != childProcesses) {
				children.addAll(childProcesses);
			}
			childProcesses = handler.getDeferredProcesses();
			if (null != childProcesses) {
				children.addAll(childProcesses);
			}
		}

		for (OIMEvent handler : handlers) {
			List<Id> childProcesses = handler.getSubProcesses();
			if (null == childProcesses)
				continue;
			failedChildren.addAll(childProcesses);
		}

		ps.setChildren(children);
		ps.setFailedProcesses(failedChildren);

		return ps;
	}

	@Override
	public Object getActionResult(long processId) {
		Process process = getProcess(getIdFromLong(processId));
		List<OIMEvent> events = (List<OIMEvent>) process.getEvents();
		// Returns the unwrapped result of the first ACTION-stage event. A process with no ACTION
		// event raises OrchestrationException.
		for (OIMEvent event : events) {
			if (event.getStage() == Stage.ACTION) {
				return getResultObject(event.getResult());
			}
		}
		throw new OrchestrationException("Action Stage not found for processId " + processId);
	}

	@Override
	public AbstractGenericOrchestration getOrchestration(long processId) {
		ProcessImpl process = getProcess(getIdFromLong(processId));
		return (AbstractGenericOrchestration) process.getTarget();
	}

	@Override
	public void updateOrchestration(final long processId,
			AbstractGenericOrchestration orchestration)
			throws ProcessNotFoundException {
		updateOrchestration(getIdFromLong(processId), orchestration);
	}

	@Override
	public void updateOrchestration(Id processId,
			final AbstractGenericOrchestration orchestration)
			throws ProcessNotFoundException {
		// A null orchestration is rejected before the lookup. The target is then replaced inside
		// the process context.
		if (null == orchestration)
			throw new OrchestrationException("Orchestration is null");

		final ProcessImpl process = getProcess(processId);
		Utils.executeInContext(process, true, new ContextCallback<Object>() {
			@Override
			public Object execute() {
				process.updateTarget(orchestration);
				return null;
			}
		});
	}

	@Override
	public OrchestrationResult start(long processId) {
		// Starting by long id is the same as a retry.
		return retry(getIdFromLong(processId));
	}

	@Override
	public OrchestrationResult retry(Id processId) {
		ProcessImpl process = getProcess(processId);
		// Only a process that is neither WAITING nor CHILDACTIVE is rerun here. Those two states
		// are exactly the ones resumePrePostProcess accepts, so they must be resumed through
		// setEventResult.
		if ((process.getStatus() != Process.Status.WAITING)
				&& (process.getStatus() != Process.Status.CHILDACTIVE)) {
			executeInOrchContext(process, null);
			return getResult(process);
		}

		throw new OrchestrationException("Waiting or ChildActive process can only started via setEventResult");
	}

	@Override
	public List<EventWarnings> getWarnings(long processId) {
		List<EventWarnings> warnings = new ArrayList<EventWarnings>();
		Process process = getProcess(getIdFromLong(processId));
		for (Event event : process.getEvents()) {
			EventResult result;
			Object resultObject = event.getResult();
			// Events whose result is not an EventResult are skipped, including null results and
			// failures. Only a non-empty warning list adds an entry.
			if (null == resultObject || !(resultObject instanceof EventResult))
				continue;

			result = (EventResult) resultObject;

			if (result != null) {
				List<String> eWarnings = result.getWarnings();
				if ((eWarnings != null) && (eWarnings.size() > 0)) {
					warnings.add(new EventWarnings(event.getEventId().getPrimitiveId()
							, event.getEventId().getName(), eWarnings));
				}
			}
		}
		return warnings;
	}

	@Override
	public boolean isProcessCleanedUp(long processId) {
		try {
			// Counts as cleaned up when the load returns null or throws ProcessNotFoundException,
			// including when the upgrade fallback in getProcess also fails.
			return (null == getProcess(getIdFromLong(processId)));
		} catch (ProcessNotFoundException e) {
			return true;
		}
	}

	@Override
	public void populateOrchTargetUsers(long processId, String[] targetUserIds) {
	}

	@Override
	public ProcessImpl getProcess(Id processId) {
		try {
			// Tries the id directly first. On ProcessNotFoundException with a non-null long part,
			// it asks upgrade for a replacement id. A null replacement rethrows the original
			// exception. An upgrade failure is logged and wrapped in a new
			// ProcessNotFoundException. An id without a long part falls through with the id
			// unchanged.
			return processEngine.loadProcess(processId);
		} catch (ProcessNotFoundException e) {
			if (null != processId.getId()) {
				Id pid = null;
				try {
					pid = upgrade(processId.getId());
				} catch (Exception ex) {
					__.LOGGER.log(Level.INFO, "IAM-0089999", ex);
					throw new ProcessNotFoundException(processId,
							"Failed to upgrade " + processId, ex);
				}
				if (null == pid) {
					throw e;
				}
				processId = pid;
			}
		}
		// Reached only after the first load failed. It loads the upgraded id, or the original id
		// again when its long part was null.
		return this.processEngine.loadProcess(processId);
	}

	/**
	 * Delegates to UpgradeEngine.instance. A null return is treated by getProcess as not found,
	 * and any exception propagates to the caller.
	 */
	public Id upgrade(Long processId) throws Exception {
		return UpgradeEngine.instance.upgrade(processId);
	}

	/**
	 * Wraps the primitive id with a null second part. getProcess relies on this long part for its
	 * upgrade fallback.
	 */
	private Id getIdFromLong(long processId) {
		return new Id(Long.valueOf(processId), null);
	}
}
