/*
 * Wraps one orchestration handler step of a process. It looks up its handler lazily, runs it for
 * the event's stage against a single or bulk orchestration, and turns the outcome into an event
 * status that is reported to the owning process on each change. execute is the entry point: it
 * either calls executeHandlers or, for failed and out-of-band stages, executeOutOfBand, and then
 * classifies the result as a failure, an async wait or a completion. For preprocess and
 * postprocess stages, an EventResult or BulkEventResult is then handled: a veto cancels the
 * process, deferred changes start child processes, immediate changes are returned as child
 * processes inside ImmediateChildException, and bulk per-item results become child processes. The
 * ids of the child processes created are kept in three lists for inspection and for dump.
 */
package oracle.iam.platform.kernel.impl;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.kernel.ChangeType;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.ImmediateChildException;
import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.spi.AuditHandler;
import oracle.iam.platform.kernel.spi.Cancellable;
import oracle.iam.platform.kernel.spi.Compensable;
import oracle.iam.platform.kernel.spi.EventHandler;
import oracle.iam.platform.kernel.spi.FailedHandler;
import oracle.iam.platform.kernel.spi.FinalizationHandler;
import oracle.iam.platform.kernel.spi.OutOfBandHandler;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.HandlerResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Handler and process references are transient, so after deserialization getHandler and getProcess
 * look both up again from the kept ids.
 */
public class OIMEvent extends EventImpl {

    private static final long serialVersionUID = -1659854910684875441L;

    private String          event;
    private transient EventHandler           handler;
    private boolean         transactional;
    private Id              processId;
    /**
     * Ids of child processes created from this event's immediate changes, deferred changes and
     * bulk item results, in that order; each list starts empty and only grows.
     */
    private List<Id>        immediateProcesses;
    private List<Id>        deferredProcesses;
    private List<Id>        bulkProcesses;
    /**
     * Failure supplied at construction, always held as a RuntimeException by setException; when
     * set, execute records it and throws it without running the handler.
     */
    private transient RuntimeException exception;

    private transient OIMProcess process;

    /**
     * Builds the event for an already loaded process and caches it, so getProcess does not load it
     * again by id; the process must be an OIMProcess or the cast fails. Status is passed as null
     * to the main constructor.
     */
    protected OIMEvent(oracle.iam.platform.kernel.Process process, Id eventId,
            String operation, int order, Stage stage, String event,
            EventHandler handler, Exception exception, Boolean sync,
            String handlerClass, boolean transactional) {
        this(process.getProcessId(), eventId, operation, order, stage, event,
                handler, exception, sync, handlerClass, transactional, null);
        this.process = (OIMProcess) process;
    }

    /**
     * Main constructor; the exception goes through setException, so a checked exception is stored
     * wrapped, and the three child id lists start empty.
     */
    protected OIMEvent(Id processId, Id eventId, String operation, int order,
            Stage stage, String event, EventHandler handler,
            Exception exception, Boolean sync, String handlerClass,
            boolean transactional, Event.Status status) {
        super(eventId, operation, order, stage, sync, handlerClass, status);
        this.processId = processId;
        this.event = event;
        this.handler = handler;
        setException(exception);
        this.transactional = transactional;
        this.immediateProcesses = new ArrayList<Id>(0);
        this.deferredProcesses = new ArrayList<Id>(0);
        this.bulkProcesses = new ArrayList<Id>(0);
    }

    public String getEvent() {
        return event;
    }

    public boolean isTransactional() {
        return transactional;
    }

    /**
     * Loads the owning process by processId from the engine the first time it is needed, for
     * instance after deserialization cleared the transient field, and reuses it afterwards.
     */
    public OIMProcess getProcess() {
        if (null == process) {
            process = (OIMProcess) ProcessEngineImpl.getInstance()
                    .loadProcess(processId);
        }
        return process;
    }

    /**
     * Looks the handler up through the engine's handler provider on first use and caches it;
     * setHandler can preset it to skip the lookup.
     */
    public EventHandler getHandler() {

        if (null == handler) {
            handler = ProcessEngineImpl.getInstance().
                            getHandlerProvider().getHandler(this);
        }
        return handler;

    } // getHandler

    /**
     * Notifies the process only when the status actually changes, so setting COMPLETED twice
     * reports once; the process is loaded if needed for the notification.
     */
    @Override
    protected void setStatus(Event.Status status) {
        if (getStatus() != status) {
            super.setStatus(status);
            getProcess().handlerStatusChanged(this);
        }
    }

    /**
     * Only a handler that implements Compensable is compensated and marked COMPENSATED; any other
     * handler leaves the event untouched. getHandler is called first, which also fills the handler
     * field that executeCompensate reads directly.
     */
    @Override
    protected void compensate(Object target) {
        __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                getLogStatement("compensate()"));

        EventHandler _handler = getHandler();
        
        if (_handler instanceof Compensable) {
            executeCompensate(target);
            setStatus(Event.Status.COMPENSATED);
        }

    } // compensate

    /**
     * Returns the handler's own cancel answer, but sets status CANCELLED whenever the handler is
     * Cancellable, even when that answer is false; a handler that is not Cancellable yields false
     * with no status change.
     */
    @Override
    protected boolean cancel(Object target) {
        __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                getLogStatement("cancel()"));

        EventHandler _handler = getHandler();

        if (_handler instanceof Cancellable) {

            long pId = processId.getPrimitiveId();
            AbstractGenericOrchestration orchestration =
                    (AbstractGenericOrchestration) target;

            boolean cancelled = ((Cancellable) _handler).cancel(pId,
                    eventId.getPrimitiveId(), orchestration);

            setStatus(Event.Status.CANCELLED);

            return cancelled;

        }

        return false;

    } // cancel()

    /**
     * Casts the field rather than calling getHandler, so the handler must already be loaded, as
     * compensate ensures, and must implement Compensable.
     */
    protected void executeCompensate(Object target) {
        long pId = processId.getPrimitiveId();
        AbstractGenericOrchestration orchestration =
                (AbstractGenericOrchestration) target;
        ((Compensable)handler).compensate(pId, eventId.getPrimitiveId(), orchestration);
    } // executeCompensate

    @Override
    public Serializable getResult() {
        return super.getResult();
    }

    @Override
    protected void setResult(Serializable result) {
        super.setResult(result);
    }

    /**
     * Runs the event and returns its result. Failed and out-of-band stages go to executeOutOfBand.
     * Otherwise the handler runs only when the event is NOTSTARTED or FAILED and no result was
     * passed in; a passed result, such as one delivered later for a pending async call, is
     * classified as is without rerunning the handler.
     */
    @Override
    protected Object execute(Object target, Serializable result) {

        if (null != exception) {
            setResult(exception);
            setStatus(Event.Status.FAILED);
            throw exception;
        }

        // The passed result is stored first so that, when the handler is skipped, the checks below
        // classify it; a handler that runs may overwrite it.
        setResult(result);

        if (getStage().isFailedStage() || getStage().isOutOfBandStage()) {
            // Handle The Failed Stage Execution
            return executeOutOfBand(target);

        } else { // Normal Handlers Execution

            if (((getStatus() == Event.Status.NOTSTARTED)
                     || (getStatus() == Event.Status.FAILED))
                     && (null == result)) {
               
                __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                    getLogStatement("execute()"));

                AbstractGenericOrchestration orchestration =
                        (AbstractGenericOrchestration) target;

                try {

                    // Any Throwable raised here, including a ClassCastException when the handler
                    // does not match the stage, is stored as the result and classified below
                    // rather than escaping.
                    executeHandlers(orchestration);

                    // Check For Async Responses
                    Serializable r = getResult();

                    // For a sync event the stored result goes straight to the checks below.
                    if (isSync() ) {
                        // Do Nothing Here, as the result is returned
                        // by the sync calls here
                        
                    } else if (null != r && r instanceof HandlerResult 
                            && ((HandlerResult) r).shouldProcessingWait()){
               
                        // An async handler asked to wait, so the event stays PENDING and the
                        // result is returned without result handling or completion.
                        setStatus(Event.Status.PENDING);
                        __.LOGGER.log(Level.INFO, "IAM-0089999", 
                                "Returning, Async call invoked");
                        return  getResult();

                    }else if (null == r  || null != r && 
                            !(r instanceof HandlerResult)) {
                
                        // Do Not Poison the Process Engine In 
                        // such Unknown States .                         
                        // Mark the Event Handler as Pending 
                        // and Exit Gracefully                
                        setStatus(Event.Status.PENDING);
                        // An async call that left no HandlerResult, for example a VALIDATE, AUDIT
                        // or FINALIZATION handler whose return executeHandlers never stores, also
                        // leaves the event PENDING. An async HandlerResult that does not ask to
                        // wait falls through and completes like a sync one.
                        __.LOGGER.log(Level.INFO, "IAM-0089999", 
                            "Returning, Async call invoked");
                        return  getResult();
                    }

                } catch (Throwable t) {
                    setResult(t);
                }
            }

            // Each failure marks the event FAILED before it is thrown; an OrchestrationException
            // is rethrown as is, and any other Throwable is wrapped in an EventFailedException
            // that also replaces the stored result.
            if (getResult() instanceof Throwable) {
                setStatus(Event.Status.FAILED);
            }

            if (getResult() instanceof OrchestrationException) {
                throw (OrchestrationException) getResult();
            }

            if (getResult() instanceof Throwable) {
                EventFailedException eventFailedException =
                        new EventFailedException("Error occured while executing "
                                + eventId, (Throwable) getResult());
                setResult(eventFailedException);
                throw eventFailedException;
            }

            // Only preprocess and postprocess results can veto or spawn child processes.
            // BulkEventResult is tested first because it is also an EventResult. If
            // handleEventResult throws ImmediateChildException, the event stays PENDING and is not
            // completed here.
            if (getStage() == Stage.PREPROCESS
                    || getStage() == Stage.POSTPROCESS) {

                if (getResult() instanceof BulkEventResult) {
                    handleBulkEventResult((BulkEventResult) getResult());
                } else if (getResult() instanceof EventResult) {
                    handleEventResult((EventResult) getResult());
                }
            }

            // After completion the result is kept only for PREPROCESS, ACTION and POSTPROCESS; for
            // any other stage it is cleared, so an AUDIT event, for example, returns null.
            setStatus(Event.Status.COMPLETED);
            // Preserve the results of preprocess, action and postprocess handlers

            if(!EnumSet.of(Stage.PREPROCESS, Stage.ACTION, 
                    Stage.POSTPROCESS).contains(getStage())){
                setResult(null);
            }

            return getResult();
        }

    } // execute

    /**
     * Dispatches on the stage to the matching handler interface, using the bulk overload when the
     * orchestration is a BulkOrchestration. Only preprocess, action and postprocess handlers
     * return a result, which is stored; validate, audit and finalization handlers return nothing,
     * and a stage not listed here runs no handler.
     */
    protected void executeHandlers(AbstractGenericOrchestration orchestration) {

        long pId = processId.getPrimitiveId();
        long eId = eventId.getPrimitiveId();

        if (Stage.VALIDATE == getStage()) {

            if (orchestration instanceof BulkOrchestration) {

                // A bulk orchestration already marked valid skips validation.
                if (!((BulkOrchestration) orchestration).isValid()) {
                    ((ValidationHandler) getHandler())
                        .validate(pId, eId, (BulkOrchestration) orchestration);
                }

            } else {
                ((ValidationHandler) getHandler())
                    .validate(pId, eId, (Orchestration) orchestration);
            }

        } else if (Stage.PREPROCESS == getStage()) {

            if (orchestration instanceof BulkOrchestration) {
                setResult(((PreProcessHandler) getHandler())
                    .execute(pId, eId, (BulkOrchestration) orchestration));

            } else {
                setResult(((PreProcessHandler) getHandler())
                    .execute(pId, eId, (Orchestration) orchestration));
            }

        } else if (Stage.ACTION == getStage()) {

            if (orchestration instanceof BulkOrchestration) {
                setResult(((ActionHandler) getHandler())
                    .execute(pId, eId, (BulkOrchestration) orchestration));
            } else {
                setResult(((ActionHandler) getHandler())
                    .execute(pId, eId, (Orchestration) orchestration));
            }
        } else if (Stage.AUDIT == getStage()) {

            if (orchestration instanceof BulkOrchestration) {
                ((AuditHandler) getHandler())
                    .audit(pId, eId, (BulkOrchestration) orchestration);
            } else {
                ((AuditHandler) getHandler())
                    .audit(pId, eId, (Orchestration) orchestration);
            }

        } else if (Stage.POSTPROCESS == getStage()) {

            if (orchestration instanceof BulkOrchestration) {
                setResult(((PostProcessHandler) getHandler())
                    .execute(pId, eId, (BulkOrchestration) orchestration));
            } else {
                setResult(((PostProcessHandler) getHandler())
                    .execute(pId, eId, (Orchestration) orchestration));
            }

        } else if (Stage.FINALIZATION == getStage()) {
            
            if (orchestration instanceof BulkOrchestration) {
                ((FinalizationHandler) getHandler())
                    .finalize(pId, eId, (BulkOrchestration) orchestration);
            } else {
                ((FinalizationHandler) getHandler())
                    .finalize(pId, eId, (Orchestration) orchestration);
            }

        }
    } // executeHandlers

    /**
     * Runs a failed-stage handler, whose return becomes the result, or an out-of-band handler,
     * whose return is ignored so the result passed to execute stays. The process is told the
     * handler was invoked in the finally block, whether the handler succeeded or threw.
     */
    private Object executeOutOfBand(Object target) {

        __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                getLogStatement("executeOutOfBand()"));
        long pId = processId.getPrimitiveId();
        long eId = eventId.getPrimitiveId();

        AbstractGenericOrchestration orchestration
            = (AbstractGenericOrchestration) target;

        try {
            
            if (getStage().isFailedStage()) {
                // Failed HandlerS
                if (orchestration instanceof BulkOrchestration) {
                    setResult(((FailedHandler) getHandler()).execute(pId,
                            eId, (BulkOrchestration) orchestration));
                } else {
                    setResult(((FailedHandler) getHandler()).execute(pId,
                            eId, (Orchestration) orchestration));
                } //orchestration
            } else { // OOB       
                if (orchestration instanceof BulkOrchestration) {
                    ((OutOfBandHandler) getHandler()).
                            execute(pId, eId, (BulkOrchestration) orchestration);
                } else {
                    ((OutOfBandHandler) getHandler()).
                            execute(pId, eId, (Orchestration) orchestration);
                } // orchestration
            } //stage

        } catch (Throwable t) {
            // A failure is stored and marks the event FAILED; it is thrown below, after the
            // process notification.
            setResult(t);
            setStatus(Event.Status.FAILED);

        } finally {
            getProcess().outOfBandHandlerInvoked(this);
        }

        // Runtime exceptions are rethrown unchanged; checked exceptions and errors are wrapped in
        // a RuntimeException, since this method declares none.
        if (getResult() instanceof RuntimeException) {
            throw (RuntimeException) getResult();
        }

        if (getResult() instanceof Throwable) {
            throw new RuntimeException((Throwable) getResult());
        }

        // Reached only with a result that is not a Throwable.
        setStatus(Event.Status.COMPLETED);
        return getResult();

    } // executeOutOfBand

    /**
     * Applies the bulk result as a whole first, so a veto cancels the process, and an
     * ImmediateChildException thrown there stops before any item is handled. After that, each item
     * whose orchestration is not the process target and has a result gets its own child process,
     * linked to this process as bulk parent and recorded in bulkProcesses.
     */
    private void handleBulkEventResult(BulkEventResult result) {
        __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                getLogStatement("handleBulkEventResult()"));

        handleEventResult(result);

        HashMap<? extends AbstractGenericOrchestration, EventResult> resultMap
                = result.getResultMap();

        // Nothing more to do on a veto or when there are no per-item results.
        if (result.isVeto() || null == resultMap || resultMap.isEmpty()) {
            return;
        }

        OIMProcess oimProcess = getProcess();
        final ProcessEngineImpl engine = ProcessEngineImpl.getInstance();

        for (final AbstractGenericOrchestration orch :  resultMap.keySet()) {

            try {

                EventResult eventResult = resultMap.get(orch);

                // Identity comparison: the entry for the process's own target object is skipped,
                // as are items with no result.
                if (orch == oimProcess.getTarget()
                        || null == eventResult) {
                    continue;
                }

                Throwable failure
                        = eventResult.getFailureReason();

                ProcessImpl childProcess =
                        engine.loadProcess(
                        new ProcessImpl(orch.getTarget().getType(), orch,
                        orch.getOperation(),
                        orch.isPostProcessingAsync()));

                childProcess.setBulkParentId(processId);
                bulkProcesses.add(childProcess.getProcessId());
                // Marks the child's events COMPLETED up to, but not including, the one named like
                // this event. For child events A, B and C with this event named B, only A is
                // marked; if no name matches, all are marked.
                final List<OIMEvent> childHandlers = (List<OIMEvent>) childProcess.getEvents();
                for(OIMEvent childHandler : childHandlers){
                    if(childHandler.getEventId().getName().
                                  equals(this.eventId.getName())){
                        break;
                    }
                    childHandler.setStatus(Event.Status.COMPLETED);
                }

                oimProcess.setHasChildrenFromBulk(true);
                oimProcess.triggeringChildProcess(
                        childProcess, "bulk");

                // The child gets the item's failure when there is one, otherwise the item's
                // EventResult.
                if (null != failure) {
                    childProcess.execute(failure, null);
                } else {
                    childProcess.execute(eventResult, null);
                }

            } catch (Exception e) {
                // A failing item is logged and skipped, so the remaining items are still
                // processed.
                __.LOGGER.log(Level.WARNING, "IAM-0089999", e);
            }

        } // for
        
        return;

    } // handleBulkEventResult

    /**
     * A veto cancels the process with VETO status and skips all change handling. Deferred changes
     * are handled before immediate ones, so deferred children are already started if the immediate
     * step throws.
     */
    private void handleEventResult(final EventResult eventResult) {
        __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                getLogStatement("handleEventResult()"));
        final ProcessEngineImpl engine = ProcessEngineImpl.getInstance();
        final OIMProcess oimProcess = getProcess();

        if (eventResult.isVeto()) {
            oimProcess.executeCancelOrVeto(
                    oracle.iam.platform.kernel.Process.Status.VETO);
            return;
        }

        // handle deferred changes
        List<Orchestration> deferredChanges = eventResult.getDeferredChanges();
        if (null != deferredChanges) {

            // Each deferred change other than the process target, compared by identity, becomes a
            // child process inside the callback given to Utils.executeInContext. There it is
            // parented to this process, typed deferred, registered and has deferredExecute called.
            for (final Orchestration orch : deferredChanges) {

                if (orch == oimProcess.getTarget()) {
                    continue;
                }

                __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                        "Will trigger deferredChanges for " + orch.getOperation()
                        + " " + orch.getTarget().getType());

                Utils.executeInContext(orch, true, new ContextCallback<Object>() {

                    @Override
                    public Object execute() {

                        ProcessImpl childProcess =
                                engine.loadProcess(
                                new ProcessImpl(orch.getTarget().getType(), orch,
                                orch.getOperation(),
                                orch.isPostProcessingAsync()));

                        childProcess.setParent(oimProcess.getProcessId());

                        oimProcess.setHasDeferredChanges(true);
                        childProcess.setChangeType(ChangeType.deferred);

                        oimProcess.triggeringChildProcess(
                                childProcess, "deferred");
                        deferredProcesses.add(childProcess.getProcessId());

                        try {

                            // A failing deferred child is only logged, and does not stop the other
                            // changes or this event.
                            childProcess.deferredExecute(null);
                        } catch (Exception e) {
                            __.LOGGER.log(Level.WARNING, "IAM-0089999", e);
                        }
                        return null;
                    }
                });

            }
        }

        // Handle immediate changes
        List<Orchestration> immediateChanges = eventResult.getImmediateChanges();
        // Immediate children are created and recorded but not run here.
        if (null != immediateChanges && !immediateChanges.isEmpty()) {

            final ArrayList<oracle.iam.platform.kernel.Process> childProcesses =
                    new ArrayList<oracle.iam.platform.kernel.Process>();

            for (final Orchestration orch : immediateChanges) {

                if (orch == oimProcess.getTarget()) {
                    continue;
                }

                __.LOGGER.log(java.util.logging.Level.INFO, "IAM-0089999",
                        "Will trigger immediateChanges for "
                        + orch.getOperation() + " " + orch.getTarget().getType());

                // Only the creation of the child process happens in the callback; parenting and
                // registration follow outside it.
                ProcessImpl childProcess =
                        Utils.executeInContext(orch, true, new ContextCallback<ProcessImpl>() {

                    @Override
                    public ProcessImpl execute() {
                        return engine.loadProcess(
                                new ProcessImpl(orch.getTarget().getType(), orch,
                                orch.getOperation(),
                                orch.isPostProcessingAsync()));
                    }
                });

                childProcess.setParent(oimProcess.getProcessId());
                childProcess.setChangeType(ChangeType.immediate);

                oimProcess.triggeringChildProcess(
                        childProcess, "immediate");
                immediateProcesses.add(childProcess.getProcessId());


                childProcesses.add(childProcess);

            }

            // If every immediate change was the target itself, the list stays empty and the event
            // goes on to completion. Otherwise the event becomes PENDING, and the children are
            // handed to the caller in an ImmediateChildException together with the result's
            // in-sequence flag.
            if (!childProcesses.isEmpty()) {

                setStatus(Event.Status.PENDING);
                throw new ImmediateChildException(
                        processId,
                        eventId,
                        childProcesses,
                        eventResult.shouldProcessImmediateInSequence());
            }

        }

    } // handleEventResult

    /**
     * Returns the field list itself, so callers see ids added later.
     */
    public List<Id> getImmediateProcesses() {
        return immediateProcesses;
    }

    public List<Id> getDeferredProcesses() {
        return deferredProcesses;
    }

    /**
     * Ids of child processes created from bulk item results.
     */
    public List<Id> getSubProcesses() {
        return bulkProcesses;
    }

    /**
     * Compact form of dump: one line after the leading newline, and a Throwable result shows only
     * its message.
     */
    @Override
    public String toString() {
        return dump(false, false);
    } // toString

    /**
     * Builds the one-line log message naming the method, the process and event ids, operation,
     * handler class, sync flag, status and stage.
     */
    private String getLogStatement(String methodName) {
        StringBuilder str = new StringBuilder("Invoked OIMEvent.");
        str.append(methodName);

        str.append(" for ProcessId= ").append(processId);
        str.append(" handlerId ").append(eventId);
        str.append(" operation ").append(getOperation());
        str.append(" class ").append(getHandlerClass());
        str.append(" sync ").append(isSync());
        str.append(" status ").append(getStatus());
        str.append(" stage ").append(getStage());

        return str.toString();
    }

    /**
     * Presets the handler so getHandler skips the provider lookup; passing null makes the next
     * getHandler look it up again.
     */
    void setHandler(EventHandler handler) {
        this.handler = handler;
    }

    /**
     * Wraps a checked exception in a RuntimeException so execute can throw it; an IOException, for
     * example, is stored as a RuntimeException with that IOException as cause. Null clears the
     * stored exception.
     */
    void setException(Exception exception) {
        if (null != exception) {
            this.exception = exception instanceof RuntimeException
                    ? (RuntimeException) exception : new RuntimeException(exception);
        } else {
            this.exception = null;
        }
    }

    /**
     * With format true, sections are separated by newlines and a Throwable result is printed with
     * its full stack trace; otherwise everything stays on one line after the leading newline and
     * only the message is shown. The child id lists and the exception appear only when non-empty
     * or set.
     */
    @Override
    protected String dump(boolean format, boolean detailed) {
        String lineBreak = "";
        if (format) {
            lineBreak = "\n";
        }
        StringBuilder str = new StringBuilder("\n");
        str.append("event:").append(eventId);
        str.append(" operation:").append(getOperation());
        str.append(" class:").append(getHandlerClass());
        str.append(" sync:").append(isSync());
        str.append(" status:").append(getStatus());
        str.append(" stage:").append(getStage());
        str.append(" order:").append(getOrder());
        str.append(" transactional:").append(isTransactional());

        if (null != event) {
            str.append(" event:").append(event);
        }
        str.append(" handlerClass:").append(getHandlerClass());
        str.append(" handler:").append(handler);

        if (!immediateProcesses.isEmpty()) {
            str.append(lineBreak).
                    append(" immediateProcesses:").append(immediateProcesses);
        }
        if (!deferredProcesses.isEmpty()) {
            str.append(lineBreak).
                    append(" deferredProcesses:").append(deferredProcesses);
        }
        if (!bulkProcesses.isEmpty()) {
            str.append(lineBreak).
                    append(" bulkProcesses:").append(bulkProcesses);
        }
        if (null != exception) {
            str.append(lineBreak).
                    append(" exception:").append(exception);
        }
        if (getResult() instanceof Throwable) {
            Throwable t = (Throwable) getResult();
            if (format) {
                StringWriter strWriter = new StringWriter();
                t.printStackTrace(new PrintWriter(strWriter, true));
                str.append(lineBreak).
                        append(" result:").append(strWriter.toString());
            } else {
                str.append(lineBreak).
                        append(" result:").append(t.getMessage());
            }
        } else {
            // Any other result, including null, is rendered by Utils.dump with the same flags.
            str.append(lineBreak).
                        append(" result:").append(Utils.dump(getResult(), format, detailed));
        }
        
        str.append(lineBreak).append(" execTime :")
               .append(getExecutionTimeInMillis())
               .append("ms");
       
        return str.toString();
    } // dump

}
