package oracle.iam.platform.kernel;

/**
 * An action result was given for a process that is not waiting in its action event.
 */
public class ProcessNotInActionStageException extends ProcessException {
    private static final long serialVersionUID = 1L;

    /**
     * A Long, so it may be null, unlike the primitive event id of
     * ProcessNotInPrePostStageException.
     */
    private final Long eventId;

    public ProcessNotInActionStageException(Id processId, Long eventId, String message) {
        super(processId, message, null);
        this.eventId = eventId;
    }

    public Long getEventId() {
        return eventId;
    }
}
