/*
 * Reports a failed event handler, optionally with a numeric process id, an error code, an
 * additional message and the event name.
 */
package oracle.iam.platform.kernel;

/**
 * An event handler failed. Keeps the error code, an additional message and the name of the event.
 */
public class EventFailedException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so it reads 0 when a constructor without a processId is used.
     */
    private long processId;
    private String additionalMessage;
    private String eventName;

    public EventFailedException(String message) {
        super(message);
    }

    public EventFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public EventFailedException(Throwable cause) {
        super(cause);
    }

    public EventFailedException(long processId, String message, Throwable cause) {
        super(message, cause);
        this.processId = processId;
    }

    public EventFailedException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }

    public EventFailedException(String errorCode, String message, String additionalMessage, String eventName,
                                Throwable cause) {
        // Only message and cause reach the superclass, and the error code is then recorded through
        // the inherited setter; additionalMessage and eventName stay null in every other
        // constructor.
        super(message, cause);
        setErrorCode(errorCode);
        this.additionalMessage = additionalMessage;
        this.eventName = eventName;
    }

    public EventFailedException(long processId, String errorCode, String message, String additionalMessage,
                                String eventName, Throwable cause) {
        // The delegating call must come first in a constructor, so processId is set after the
        // five-argument constructor has run.
        this(errorCode, message, additionalMessage, eventName, cause);
        this.processId = processId;
    }

    public long getProcessId() {
        return processId;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }

    public String getEventName() {
        return eventName;
    }
}
