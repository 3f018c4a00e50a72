/*
 * Represents one run of a process over a target object: an ordered list of handler events, plus a
 * status and a stage that advance as the handlers run. execute brackets each run with start and
 * stop. start registers the process with the engine on the current thread, and stop lets the
 * engine persist it. Within a run, executeStage walks the handlers in order and ends the run early
 * by throwing AsyncEventException when the process is cancelled, vetoed, stopped or waiting.
 * Transient links such as the engine and the current handler are rebuilt after deserialization:
 * readObject sets reInitializeRequired, and the next start calls initialize.
 */
package oracle.iam.platform.kernel.impl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.kernel.AsyncEventException;
import oracle.iam.platform.kernel.CannotCancelException;
import oracle.iam.platform.kernel.ChangeType;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.HandlerProvider;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.ImmediateChildException;
import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.ProcessException;
import oracle.iam.platform.kernel.ProcessValidator;
import oracle.iam.platform.kernel.Stage;

class ProcessImpl extends BasicProcess {
   private static final long serialVersionUID = -2632569880682903648L;

   /**
    * The object the handlers act on; it is passed to every handler's execute and compensate.
    */
   protected Object target;

   private boolean stoppable;
   private boolean hasDeferredChanges;
   private boolean hasChildrenFromBulk;
   private boolean running;
   private boolean objectSaved;
   /**
    * Used together with stoppable: when a run reaches the first eligible handler of this stage, it
    * halts with status STOPPED instead of running that handler.
    */
   private Stage stopStage;
   private boolean reInitializeRequired;

   /**
    * Holds a result for the next handler to run; executeStage clears it after that handler, so
    * only one handler receives it.
    */
   private Serializable invokeWithResult;
   /**
    * Persisted id of the current handler; the transient currentHandler is resolved from it again
    * after deserialization.
    */
   private Id currentHandlerId;

   private final List<EventImpl> handlerList;
   private List<Event> outOfBandHandlerList;

   private transient Event currentHandler;
   private transient ProcessEngineImpl engine;
   private transient ProcessLifeCycleListener processLifeCycleListener;
   private transient ProcessImpl parentProcess;

   /**
    * Restores the engine link, and after deserialization asks the handler provider to reload the
    * handlers for this process.
    */
   private void initialize() {
      engine = ProcessEngineImpl.getInstance();

      if (reInitializeRequired) {
         engine.getHandlerProvider().reloadHandlers(this);
      }

      reInitializeRequired = false;
   }

   /**
    * Builds an id-less process description that has no handler list and no engine. The copy
    * constructor further down takes the target and stoppable flag from such an instance.
    */
   ProcessImpl(String targetType, Object target, String operation, boolean stoppable) {
      this(targetType, target, operation, null, stoppable);
   }

   ProcessImpl(String targetType, Object target, String operation, Stage startStage, boolean stoppable) {
      super(null, targetType, operation, null, startStage, null, null, null, 0, null, null);
      this.target = target;
      this.stoppable = stoppable;
      handlerList = null;
   }

   protected ProcessImpl(Id processId, ProcessImpl process) {
      this(processId, process, null, System.currentTimeMillis(), null);
   }

   /**
    * The engine must be initialized before the handler provider is asked for handlers. A null
    * handler list means the handlers are fetched from the provider, and a null modifiedOn defaults
    * to createdOn. Setting status to NOTSTARTED records nothing in the lifecycle listener.
    */
   protected ProcessImpl(Id processId, ProcessImpl process, List<EventImpl> handlerList, Long createdOn, Long modifiedOn) {
      super(processId, process, createdOn, modifiedOn);

      if (null == modifiedOn) {
         this.modifiedOn = this.createdOn;
      }

      target = process.getTarget();
      stoppable = process.isStoppable();

      initialize();
      setStatus(Status.NOTSTARTED);

      if (null == handlerList) {
         this.handlerList = (List<EventImpl>) engine.getHandlerProvider().getHandlers(this);
      } else {
         this.handlerList = handlerList;
      }

      outOfBandHandlerList = new ArrayList<Event>(0);
   }

   public Object getTarget() {
      return target;
   }

   @Override
   public List<? extends Event> getEvents() {
      return handlerList;
   }

   @Override
   public List<? extends Event> getOutOfBandEvents() {
      return outOfBandHandlerList;
   }

   @Override
   public Serializable getResult() {
      // Returns the result of whichever handler ran last, or null if none has run.
      return null == getCurrentHandler() ? null : currentHandler.getResult();
   }

   protected Stage getStopStage() {
      return stopStage;
   }

   private void validate() {
      // Validation runs only before any stage is set or while still in VALIDATE. A process resumed
      // at a later stage skips it, and if there is no validator the stage is left unchanged.
      if (null != getStage() && Stage.VALIDATE != getStage()) {
         return;
      }

      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("validate()"));
      ProcessValidator validator = getHandlerProvider().getValidator(this);
      if (null != validator) {
         setStage(Stage.VALIDATE);
         validator.validate(this);
      }
   }

   /**
    * Stores a result for a later run without running any handlers. The true flag on start and stop
    * keeps modifiedOn unchanged.
    */
   protected void deferredExecute(Serializable result) {
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("deferredExecute()"));

      if (running) {
         throw new ProcessException("Cannot deferredExecute already running process");
      }

      start(true);
      if (result != null) {
         invokeWithResult = result;
      }

      stop(true);
   }

   protected void execute(Serializable result, Stage stopStage) {
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("execute(result)") + " result " + result);

      if (running) {
         throw new ProcessException("Cannot execute already running " + getProcessId());
      }
      if (getStatus().isCompleted()) {
         throw new ProcessException(getProcessId() + " cannot execute from status " + getStatus());
      }

      // start registers the process on the thread before validation, so a validator failure still
      // has stop run before it is rethrown.
      start();
      try {
         validate();
      }
      catch (RuntimeException e) {
         stop();
         throw e;
      }

      // stopStage is set only after validation passes, so a failed validation keeps the previous
      // value.
      this.stopStage = stopStage;

      try {
         if (result != null) {
            invokeWithResult = result;
         }

         setStatus(Status.ACTIVE);
         doStageExecution();
         setStatus(Status.COMPLETED);
      }
      catch (ImmediateChildException e) {
         __.LOGGER.log(Level.WARNING, "IAM-0089999", e.getMessage());
         setStatus(Status.CHILDACTIVE);
         throw e;
      }
      catch (AsyncEventException e) {
         __.LOGGER.log(Level.WARNING, "IAM-0089999", e.getMessage());
      }
      catch (Exception e) {
         __.LOGGER.log(Level.SEVERE, "IAM-0089999", e);
         setStatus(Status.FAILED);

         if (e instanceof ProcessException) {
            ((ProcessException) e).setProcessId(getProcessId());
         }
         if (e instanceof OrchestrationException) {
            ((OrchestrationException) e).setPid(getProcessId());
         }

         running = false;
         handleFailure(e);
      }
      finally {
         stop();
      }
   }

   protected void doStageExecution() {
      executeStage(null);
   }

   protected void executeStage(Stage execStage) {
      List<EventImpl> stageHandlers = getStageHandlers(execStage);

      // Only NOTSTARTED, PENDING or FAILED handlers run, so a re-run resumes where it left off.
      // Example: with A COMPLETED, B PENDING and C NOTSTARTED, execute(r) skips A, runs B with r,
      // then runs C with null.
      for (EventImpl handler : stageHandlers) {
         // A cancel or veto applied between handlers ends the run before the next handler starts.
         if (Status.CANCELLED == getStatus() || Status.VETO == getStatus()) {
            throw new AsyncEventException(getStatus() + " " + getProcessId());
         }

         if (handler.getStatus() == Event.Status.NOTSTARTED || handler.getStatus() == Event.Status.PENDING || handler.getStatus() == Event.Status.FAILED) {
            if (isStoppable() && handler.getStage() == stopStage) {
               setStatus(Status.STOPPED);
               throw new AsyncEventException("Stopped " + getProcessId());
            }

            setStage(handler.getStage());
            setCurrentHandler(handler);

            handler.execute(target, invokeWithResult);

            invokeWithResult = null;

            // A handler left PENDING puts the process in WAITING and ends the run; the next
            // execute starts again at this same handler.
            if (handler.getStatus() == Event.Status.PENDING) {
               setStatus(Status.WAITING);
               throw new AsyncEventException("Waiting " + getProcessId());
            }
         }
      }

   }

   private List<EventImpl> getStageHandlers(Stage execStage) {
      // A null stage returns the full handler list itself; otherwise the result is a new list of
      // that stage's handlers, in their original order.
      if (null == execStage) {
         return handlerList;
      }

      ArrayList<EventImpl> stageList = new ArrayList<EventImpl>();
      for (EventImpl event : handlerList) {
         if (event.getStage() == execStage) {
            stageList.add(event);
         }
      }

      return stageList;
   }

   private Object handleFailure(Exception e) {
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("handleFailure()"));

      // Every failed-handler event runs, but only the last one's result is passed to
      // executeHandleFailureResponse. That method returns null here, so the original exception is
      // rethrown unless a subclass supplies a response: runtime exceptions as they are, checked
      // ones wrapped in ProcessException.
      List<EventImpl> failedHandlers = (List<EventImpl>) getHandlerProvider().getFailedHandlers(this);
      Object failedHandlerResult = null;

      for (EventImpl fh : failedHandlers) {
         failedHandlerResult = fh.execute(target, null);
      }

      Object response = executeHandleFailureResponse(failedHandlerResult);
      if (null != response) {
         return response;
      }

      if (e instanceof RuntimeException) {
         throw (RuntimeException)e;
      } 
      throw new ProcessException(e.getMessage(), e);
   }

   protected Object handleFailureResponse(Object failedHandlerResult) {
      if (null == failedHandlerResult) {
         return null;
      }

      // The start/stop bracket is added only when the process is not already running, so the
      // engine's per-thread stack is not pushed twice. A standalone call still gets saved on stop.
      boolean alreadyRunning = running;
      if (!alreadyRunning) {
         start();
      }

      try {
         return executeHandleFailureResponse(failedHandlerResult);
      }
      finally {
         if (!alreadyRunning) {
            stop();
         }
      }
   }

   protected Object executeHandleFailureResponse(Object failedHandlerResult) {
      return null;
   }

   protected void cancel() {
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("cancel()"));

      // A process whose status counts as completed cannot be cancelled. Otherwise the status is
      // set to CANCELLED, and a running executeStage loop sees it before its next handler.
      if (getStatus().isCompleted()) {
         throw new CannotCancelException(processId, "Process " + processId + " already " + getStatus());
      }

      boolean alreadyRunning = running;
      if (!alreadyRunning) {
         start();
      }

      try {
         executeCancelOrVeto(Status.CANCELLED);
      }
      finally {
         if (!alreadyRunning) {
            stop();
         }
      }
   }

   protected void executeCancelOrVeto(Status status) {
      stopProcess(status);
   }

   protected void stopProcess(Status status) {
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("stopProcess() " + status));
      setStatus(status);
   }

   protected void compensate() {
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("compensate()"));

      boolean compensate = false;
      // Walks the handlers from last to first. From the current handler (matched by event name)
      // down to the first, each one is compensated. Example: with A, B, C and current B, it
      // compensates B and then A. If no name matches, nothing is compensated and the status stays
      // as it is.
      for (int i = handlerList.size() - 1; i >= 0; i--) {
         EventImpl handler = handlerList.get(i);
         if (handler.getEventId().getName().equals(getCurrentHandler().getEventId().getName())) {
            compensate = true;
         }

         if (compensate) {
            handler.compensate(target);
         }
      }

      if (compensate) {
         setStatus(Status.COMPENSATED);
      }
   }

   Event getCurrentHandler() {
      // currentHandler is transient, so after deserialization it is null and is looked up by id in
      // the handler list.
      if (null == currentHandler && null != currentHandlerId) {
         for (Event event : handlerList) {
            if (event.getEventId() == currentHandlerId) {
               currentHandler = event;
               break;
            }
         }
      }

      return currentHandler;
   }

   void setCurrentHandler(Event currentHandler) {
      currentHandlerId = currentHandler.getEventId();
      this.currentHandler = currentHandler;
   }

   public void setParent(Id parentProcessId) {
      // The parent can be set only once; a second call throws, even with the same id. An id with
      // neither id nor name counts as no parent.
      if (null != this.parentId) {
         throw new ProcessException("Cannot change parent process from " + this.parentId + " to " + parentProcessId);
      }

      if (null == parentProcessId || (null == parentProcessId.getId() && null == parentProcessId.getName())) {
         parentId = null;
      } else {
         parentId = parentProcessId;
      }
   }

   protected ProcessLifeCycleListener getProcessLifeCycleListener() {
      if (null == processLifeCycleListener) {
         processLifeCycleListener = new ProcessLifeCycleListener();
      }
      return processLifeCycleListener;
   }

   ProcessImpl getParent() {
      // Loaded lazily through the engine, which checks the current thread's cache before storage.
      if (null == parentProcess) {
         parentProcess = engine.loadProcess(parentId);
      }

      return parentProcess;
   }

   protected void updateTarget(Object target) {
      __.LOGGER.log(Level.INFO, "IAM-0089999", getLogStatement("updateTarget(target)") + " target " + target);
      getProcessLifeCycleListener().methodInvoked("updateTarget");
      this.target = target;

      // When the process is not running, a brief start and stop makes the engine save the new
      // target right away.
      if (!running) {
         start();
         stop();
      }
   }

   @Override
   public boolean isRunning() {
      return running;
   }

   void stop() {
      stop(false);
   }

   void start() {
      start(false);
   }

   public boolean isStoppable() {
      return stoppable;
   }

   /**
    * Always goes through engine.processStopped, which saves the process and pops it from the
    * thread stack, so every start must be matched by one stop. A deferred stop leaves modifiedOn
    * untouched.
    */
   protected void stop(boolean deferredExecute) {
      running = false;
      if (!deferredExecute) {
         modifiedOn = System.currentTimeMillis();
      }

      engine.processStopped(this);
      __.LOGGER.log(Level.WARNING, "IAM-0089999", getProcessLifeCycleListener());
   }

   protected void start(boolean deferredExecute) {
      // Rebuilds the transient engine link and the handlers after deserialization. The out-of-band
      // event list is reset for each run, and the process is then pushed onto the engine's
      // per-thread stack.
      if (reInitializeRequired) {
         initialize();
      }

      running = true;
      outOfBandHandlerList = new ArrayList<Event>(0);

      engine.processStarted(this);
   }

   protected HandlerProvider getHandlerProvider() {
      return engine.getHandlerProvider();
   }

   protected void setChangeType(ChangeType changeType) {
      this.changeType = changeType;
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      __.LOGGER.log(Level.INFO, "IAM-0089999", processId + " ProcessImpl.readObject.........");
      in.defaultReadObject();
      // Transient fields come back null, so this flag makes the next start reinitialize them.
      reInitializeRequired = true;
   }

   private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
      __.LOGGER.log(Level.INFO, "IAM-0089999", processId + " ProcessImpl.writeObject.........");
      out.defaultWriteObject();
   }

   public boolean isObjectSaved() {
      return objectSaved;
   }

   void objectSaved(boolean saved) {
      objectSaved = saved;
   }

   final Serializable getInvokeWithResult() {
      return invokeWithResult;
   }

   String getLogStatement(String methodName) {
      StringBuilder builder = new StringBuilder("Invoked OIMProcess.").append(methodName);
      builder.append(" for ProcessId= ").append(processId);
      builder.append(" operation ").append(getOperation());
      builder.append(" type ").append(getTargetType());
      builder.append(" status ").append(getStatus());
      builder.append(" stage ").append(getStage());

      return builder.toString();
   }

   protected void setBulkParentId(Id bulkParentId) {
      this.bulkParentId = bulkParentId;
   }

   boolean hasDeferredChanges() {
      return this.hasDeferredChanges;
   }

   void setHasDeferredChanges(boolean hasDeferredChanges) {
      this.hasDeferredChanges = hasDeferredChanges;
   }

   void setHasChildrenFromBulk(boolean hasChildrenFromBulk) {
      this.hasChildrenFromBulk = hasChildrenFromBulk;
   }

   boolean hasChildrenFromBulk() {
      return this.hasChildrenFromBulk;
   }

   protected void setStage(Stage stage) {
      this.stage = stage;
   }

   @Override
   protected void setStatus(Status status) {
      // Only an actual change is applied and recorded, and a change to NOTSTARTED is never added
      // to the flow trail.
      if (getStatus() != status ) {
         super.setStatus(status);

         if (getStatus() != Status.NOTSTARTED) {
            getProcessLifeCycleListener().statusChanged(getStatus());
         }
      }
   }

   /**
    * Both arguments are ignored; the dump is just toString.
    */
   protected String dump(boolean format, boolean detailed) {
      return this.toString();
   }

   /**
    * Keeps an in-memory trail of method calls, status changes and child triggers, used for the log
    * written on each stop. The listener is transient, so the trail does not survive serialization.
    */
   class ProcessLifeCycleListener {
      private List<String> flowStack = new ArrayList<String>();

      void methodInvoked(String methodName) {
         flowStack.add("Invoked : " + methodName);
      }

      void statusChanged(Status status) {
         flowStack.add("Status : " + status);
      }

      void handlerStatusChanged(Event handler) {
         flowStack.add(handler.getEventId() + " : " + handler.getStatus());
      }

      /**
       * Records into the enclosing process's out-of-band event list, not the flow trail; that list
       * is emptied on each start.
       */
      void outOfBandHandlerInvoked(Event handler) {
         outOfBandHandlerList.add(handler);
      }

      void childProcessTriggered(Process process, String reason) {
         flowStack.add("Child Process " + process.getProcessId() + " : " + reason);
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("\n====================================\n");
         builder.append("Flow for Process ").append(getProcessId()).append("\n");

         for (String element : flowStack) {
            builder.append(element).append("\n");
         }

         builder.append("====================================\n");
         return builder.toString();
      }
   }
}
