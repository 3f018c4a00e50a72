/*
 * Contract of the service that runs orchestrations and manages the processes they start. Processes
 * are addressed either by a long id or by an Id, and the overloads for the two forms do not always
 * declare the same exceptions. Two nested enums expose event and process statuses to callers and
 * are converted from Event.Status and Process.Status by constant name, so each pair must keep
 * identical names. Outcomes of steps come back through setEventResult, setActionResult and
 * setFailedEventResult.
 */
package oracle.iam.platform.kernel;

import java.io.Serializable;
import java.util.List;

import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.EventWarnings;
import oracle.iam.platform.kernel.vo.FailedEventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platform.kernel.vo.OrchestrationStep;

/**
 * The orchestration service: runs orchestrations through their handlers and lets callers follow,
 * resume, cancel and retry the processes it starts.
 */
public interface OrchestrationEngine {

    /**
     * Status of one step of a process, as shown to callers.
     */
    public enum EventStatus {
        /**
         * These mirror Event.Status one-for-one by name. A constant added to or renamed in
         * Event.Status without the same name here makes getStatus throw IllegalArgumentException
         * for that value.
         */
        NOTSTARTED,
        ACTIVE,
        PENDING,
        COMPLETED,
        FAILED,
        CANCELLED,
        COMPENSATED;

        /**
         * @return the status shown to callers for the given event status
         */
        public static EventStatus getStatus(Event.Status status) {
            // Converts by name through valueOf: Event.Status.PENDING yields EventStatus.PENDING.
            // Null is checked first, so it returns null instead of failing on name().
            return (null == status) ? null : valueOf(status.name());
        }
    }

    /**
     * Status of a process, as shown to callers.
     */
    public enum ProcessStatus {
        /**
         * These mirror the twelve Process.Status constants by name, and a Process.Status constant
         * missing here makes getStatus throw IllegalArgumentException. The completed flag of
         * Process.Status is not carried over.
         */
        NOTSTARTED,
        ACTIVE,
        WAITING,
        CHILDACTIVE,
        STOPPED,
        RESTARTED,
        FAILED,
        COMPLETED,
        MANUAL_COMPLETED,
        CANCELLED,
        VETO,
        COMPENSATED;

        /**
         * @return the status shown to callers for the given process status
         */
        public static ProcessStatus getStatus(Process.Status status) {
            // Uses the same name-based conversion: Process.Status.CHILDACTIVE yields
            // ProcessStatus.CHILDACTIVE, and null stays null.
            return (null == status) ? null : valueOf(status.name());
        }
    }

    List<OrchestrationStep> getPreviewSteps(AbstractGenericOrchestration orch);

    List<OrchestrationStep> getStatus(long processId);

    void cancel(long processId, boolean compensation, boolean cascade) throws CannotCancelException;

    void cancelPendingFailedEvent(long processId);

    /**
     * Declares two distinct checked failures: one for a process that is not in its failed stage
     * and one for a null result.
     */
    void handleFailed(long processId, FailedEventResult result)
        throws ProcessNotInFailedStageException, FailedEventResultIsNullException;

    /**
     * The long-id overloads of setEventResult declare ProcessNotInPrePostStageException.
     */
    void setEventResult(long processId, long eventId, EventResult result) throws ProcessNotInPrePostStageException;

    void setEventResult(long processId, long eventId, EventFailedException exception)
        throws ProcessNotInPrePostStageException;

    /**
     * Unlike the long-id overloads, the Id overloads of setEventResult declare no checked
     * exception.
     */
    void setEventResult(Id processId, long eventId, EventResult result);

    void setEventResult(Id processId, long eventId, EventFailedException exception);

    /**
     * Both forms of setActionResult, by long and by Id, declare ProcessNotInActionStageException.
     */
    void setActionResult(long processId, long eventId, Serializable result) throws ProcessNotInActionStageException;

    void setActionResult(Id processId, long eventId, Serializable result) throws ProcessNotInActionStageException;

    void setFailedEventResult(long processId, long failedEventId, FailedEventResult result)
        throws ProcessNotInFailedStageException;

    void validate(Orchestration orchChange) throws ValidationException, ValidationFailedException;

    /**
     * The five orchestrate overloads add, in turn, a dependent process id, a start stage, both, or
     * a start stage with a contextUpdated flag. Only those taking a Stage also declare
     * InvalidStageException.
     */
    OrchestrationResult orchestrate(AbstractGenericOrchestration orchestration)
        throws ValidationFailedException, AsyncEventException, OrchestrationException;

    OrchestrationResult orchestrate(AbstractGenericOrchestration orchestration, long depProcessId)
        throws ValidationFailedException, AsyncEventException, OrchestrationException;

    OrchestrationResult orchestrate(AbstractGenericOrchestration orchestration, Stage startStage)
        throws ValidationFailedException, AsyncEventException, OrchestrationException, InvalidStageException;

    OrchestrationResult orchestrate(AbstractGenericOrchestration orchestration, Stage startStage, long depProcessId)
        throws ValidationFailedException, AsyncEventException, OrchestrationException, InvalidStageException;

    OrchestrationResult orchestrate(AbstractGenericOrchestration orchestration, Stage startStage,
                                    boolean contextUpdated)
        throws ValidationFailedException, AsyncEventException, OrchestrationException, InvalidStageException;

    Throwable getFailureReason(long processId);

    ProcessState getProcessState(long processId);

    Object getActionResult(long processId);

    AbstractGenericOrchestration getOrchestration(long processId);

    void updateOrchestration(long processId, AbstractGenericOrchestration orchestration)
        throws ProcessNotFoundException;

    void updateOrchestration(Id processId, AbstractGenericOrchestration orchestration)
        throws ProcessNotFoundException;

    /**
     * start takes a long process id, while retry takes an Id.
     */
    OrchestrationResult start(long processId);

    OrchestrationResult retry(Id processId);

    List<EventWarnings> getWarnings(long processId);

    boolean isProcessCleanedUp(long processId);

    void populateOrchTargetUsers(long processId, String[] targetUserIds);

    Process getProcess(Id processId);
}
