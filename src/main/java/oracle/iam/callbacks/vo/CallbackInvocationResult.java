/*
 * Persistent record of one callback invocation, read and updated by CallbackResultDAOImpl. Its
 * correlationId is the key setResult looks records up by, and its status moves from null (pending)
 * to the value written by addCallbackResult or changeCallbackResult.
 */
package oracle.iam.callbacks.vo;

import java.io.Serializable;

/**
 * The record of one callback invocation: the orchestration event it belongs to, the callback, the message order within a bulk call, and its status and error.
 */
public class CallbackInvocationResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private long correlationId;
    /**
     * Together with eventId, picks out the results getResults and getPendingResults return for one
     * orchestration event.
     */
    private long orchestrationId;
    private long eventId;
    /**
     * getFailedResultsForRequest matches this exactly against the id it is given.
     */
    private String requestId;
    private String externalMsgId;
    private String callbackName;
    /**
     * Null while the invocation is pending; the value FAILURE puts the record among the failed
     * results of its request.
     */
    private String status;
    private String errorMessage;

    public long getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(long correlationId) {
        this.correlationId = correlationId;
    }

    public long getOrchestrationId() {
        return orchestrationId;
    }

    public void setOrchestrationId(long orchestrationId) {
        this.orchestrationId = orchestrationId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getExternalMsgId() {
        return externalMsgId;
    }

    public void setExternalMsgId(String externalMsgId) {
        this.externalMsgId = externalMsgId;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
