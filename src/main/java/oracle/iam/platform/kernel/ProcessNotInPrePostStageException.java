package oracle.iam.platform.kernel;

/**
 * An event result was given for a process that is not waiting in a pre- or post-process event.
 */
public class ProcessNotInPrePostStageException extends ProcessException {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it is always set; compare the nullable Long of
     * ProcessNotInActionStageException.
     */
    private final long eventId;

    public ProcessNotInPrePostStageException(Id processId, long eventId, String message) {
        super(processId, message, null);
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }
}
