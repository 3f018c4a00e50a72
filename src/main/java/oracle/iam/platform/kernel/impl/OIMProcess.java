/*
 * Drives an orchestration process through a fixed stage sequence and turns a failed handler's
 * result into cancel, compensation, manual completion or a bounded retry. doStageExecution runs
 * validate, preprocess, action, audit, postprocess and finalization in that order. When the target
 * orchestration asks for it, action and audit run inside one transaction. Cancel, veto and
 * compensate each run the handlers for their stage before the base class logic. Before stopping,
 * the current context is wrapped into a string and stored on the target, and dump renders process,
 * target and handler state as text.
 */
package oracle.iam.platform.kernel.impl;

import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.AsyncEventException;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.ImmediateChildException;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.ProcessException;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.FailedEventResult;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;

import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

public class OIMProcess extends ProcessImpl {
	private static final long serialVersionUID = 696282200818157047L;

	protected OIMProcess(Id processId, ProcessImpl process) {
		super(processId, process);
	}

	protected OIMProcess(Id processId, ProcessImpl process,
			List<EventImpl> handlerList, Long createdOn, Long modifiedOn) {
		super(processId, process, handlerList, createdOn, modifiedOn);
	}

	@Override
	protected void doStageExecution() {
		this.executeStage(Stage.VALIDATE);
		this.executeStage(Stage.PREPROCESS);

		// Get the Value of ActionAudit is in Transaction and if the same is set
		// to true then run the Action and Audit stage in transaction
		if (((AbstractGenericOrchestration) target).isActionAuditInTransaction()) {
			OIMTransactionManager txManager = Platform
					.getOIMTransactionManager();
			// PROPAGATION_REQUIRED joins a transaction already open on this thread or starts a new
			// one, so Action and Audit share one transaction.
			txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
			txManager
					.execute(new OIMTransactionCallbackWithoutResult() {

						@Override
						public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
							// Execute the Action and Audit Stage in same
							// transaction
							try {
								// Audit runs only after Action returns normally.
								// ImmediateChildException and AsyncEventException are rethrown
								// without marking rollback; any other throwable marks the
								// transaction rollback-only before it propagates.
								OIMProcess.this.executeStage(Stage.ACTION);
								OIMProcess.this.executeStage(Stage.AUDIT);
							} catch (ImmediateChildException e) {
								// Cannot rollback transaction for
								// ImmediateChildException
								throw e; 
							} catch (AsyncEventException e) {
								// Cannot rollback transaction for
								// AsyncEventException
								throw e; 
							} catch (Throwable e) {
								// Rollback the transaction in case of any other
								// exceptions
								txStatus.setRollbackOnly();
								throw e;
							}
						}
					});

		} else {
			// Same Action-then-Audit order as the transactional branch, but a failure marks no
			// rollback.
			this.executeStage(Stage.ACTION);
			this.executeStage(Stage.AUDIT);
		}

		// Postprocess and finalization run outside the Action/Audit transaction and are reached
		// only if every earlier stage returns without throwing.
		this.executeStage(Stage.POSTPROCESS);
		this.executeStage(Stage.FINALIZATION);

	}

	@Override
	protected Object executeHandleFailureResponse(Object failedHandlerResult) {
		// A null failure result carries no decision, so nothing is done and null is passed back.
		if (null == failedHandlerResult)
			return null;
		// Any non-null result is assumed to be a FailedEventResult; another type fails here with
		// ClassCastException.
		FailedEventResult.Response response = ((FailedEventResult) failedHandlerResult)
				.getResponse();

		if (FailedEventResult.Response.CANCEL == response) {
			// Cancel the process
			this.executeCancelOrVeto(Process.Status.CANCELLED);
		} else if (FailedEventResult.Response.COMPENSATE == response) {
			this.compensate();
		} else if (FailedEventResult.Response.NULL == response) {
			// Do nothing; Process would continue for the next handler to be
			// run.
			response = null;
		} else if (FailedEventResult.Response.MANUAL_COMPLETE == response) {
			this.stopProcess(Process.Status.MANUAL_COMPLETED);
		} else if (FailedEventResult.Response.RETRY == response) {
			// The increment is skipped when there is no current handler. Otherwise retryCount is
			// incremented before the test. Starting from 0, the increments to 1 through 4 each
			// restart execution, and the fifth failure falls through, returning RETRY without a
			// restart.
			if ((null != this.getCurrentHandler())
					&& (++this.retryCount < 5)) {
				this.setStatus(Process.Status.RESTARTED);
				// The process is marked RESTARTED and executed again with a null first argument,
				// up to its stop stage.
				this.execute(null, this.getStopStage());
			}
		}
		// The response enum is returned, except NULL, which was mapped to null so callers see the
		// same value as for a null result.
		return response;
	}

	@Override
	protected void compensate() {
		// Run the compensate handlers in this stage.
		List<OIMEvent> handlers = (List<OIMEvent>) getHandlerProvider()
				.getHandlersForStage(this, Stage.COMPENSATE);
		// Compensate-stage handlers run in list order against the target, each with a null second
		// argument, before the base class compensation.
		for (OIMEvent handler : handlers) {
			handler.execute(target, null);
		}
		super.compensate();
	}

	@Override
	protected void executeCancelOrVeto(Process.Status status) {
		// Only a cancel of a process that is WAITING on a PENDING current handler first cancels
		// that handler against the target. Vetoes and other states skip this step.
		if (status == Process.Status.CANCELLED
				&& getStatus() == Process.Status.WAITING
				&& getCurrentHandler().getStatus() == Event.Status.PENDING) {
			((EventImpl) getCurrentHandler())
					.cancel(target);
		}
		// Any status other than CANCELLED selects the VETO stage handlers.
		Stage executionStage = (status == Process.Status.CANCELLED ? Stage.CANCELLED
				: Stage.VETO);
		List<OIMEvent> handlers = (List<OIMEvent>) getHandlerProvider()
				.getHandlersForStage(this, executionStage);
		for (OIMEvent handler : handlers) {
			handler.execute(target, null);
		}
		super.executeCancelOrVeto(status);
	}

	@Override
	protected void stop(boolean deferredExecute) {
		String processContext = null;
		// Failing to wrap the context aborts the stop with a ProcessException, so the base stop
		// never runs.
		try {
			processContext = ContextManager.wrapContext();
		} catch (Exception e) {
			throw new ProcessException("Failed to wrap Context", e);
		}
		// A null wrapped context leaves the target's existing context value unchanged.
		if (null != processContext) {
			((AbstractGenericOrchestration) target)
					.setContextVal(processContext);
		}
		super.stop(deferredExecute);
	}

	
	@Override
	protected void start(boolean deferredExecute) {
		super.start(deferredExecute);
	}

	@Override
	public String toString() {
		return dump(false, false);
	}

	/**
	 * This method and the two below pass their arguments straight to the process life-cycle
	 * listener.
	 */
	public void triggeringChildProcess(Process childProcess, String reason) {
		this.getProcessLifeCycleListener().childProcessTriggered(childProcess,
				reason);
	}

	public void handlerStatusChanged(Event processEventHandler) {
		this.getProcessLifeCycleListener().handlerStatusChanged(
				processEventHandler);
	}

	public void outOfBandHandlerInvoked(OIMEvent oimEvent) {
		this.getProcessLifeCycleListener().outOfBandHandlerInvoked(oimEvent);
	}

	@Override
	protected String dump(boolean format, boolean detailed) {
		// Line breaks are added only when format is true. The handler list headings always start
		// on a new line regardless of format.
		String lineBreak = "";
		if (format)
			lineBreak = "\n";
		StringBuilder str = new StringBuilder("Process ");
		str.append(this.getProcessId());
		if (null != this.getParentId())
			str.append(" parent:").append(this.getParentId());
		if (null != this.getBulkParentId())
			str.append(" bulkParent:").append(this.getBulkParentId());
		str.append(lineBreak).append(" status:").append(this.getStatus());
		str.append(" type:").append(this.getTargetType());
		str.append(" operation:").append(this.getOperation());
		str.append(" stage:").append(this.getStage());
		str.append(" changetype:").append(this.getChangeType());
		str.append(" retryCount:").append(retryCount);
		str.append(lineBreak).append(" startStage:").append(this.getStartStage());
		str.append(" stopStage:").append(this.getStopStage());
		str.append(" stoppable:").append(this.isStoppable());
		str.append(" isObjectSaved:").append(this.isObjectSaved());
		str.append(" hasDeferredChanges:").append(this.hasDeferredChanges());
		str.append(" hasChildrenFromBulk:").append(this.hasChildrenFromBulk());
		str.append(lineBreak).append(" target:")
				.append(Utils.dump(this.target, format, detailed));
		// The current handler and its running flag are printed only when a handler is set, and the
		// out-of-band section only when that list is non-empty.
		if (null != this.getCurrentHandler()) {
			str.append(lineBreak).append(" currentHandler:")
					.append(this.getCurrentHandler().getEventId())
					.append(" running:").append(this.isRunning());
		}
		str.append(" \nHandler List:");
		List<OIMEvent> events = (List<OIMEvent>) this.getEvents();
		for (OIMEvent event : events) {
			str.append(event.dump(format, detailed));
		}
		if (!this.getOutOfBandEvents().isEmpty()) {
			str.append(" \nOutOfBand Handler List:");
			for (Event event : this.getOutOfBandEvents()) {
				str.append(((OIMEvent) event).dump(format, detailed));
			}
		}
		str.append(lineBreak).append(" invokeWithResult:")
				.append(Utils.dump(this.getInvokeWithResult(), format, detailed));

		return str.toString();

	}

}
