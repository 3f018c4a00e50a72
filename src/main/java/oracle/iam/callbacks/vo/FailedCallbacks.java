/*
 * Persistent record that CallbacksDAOImpl.addFailedCallbacks writes for an undelivered callback,
 * linking the invocation, destination and payload by id.
 */
package oracle.iam.callbacks.vo;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A callback that could not be delivered: its invocation, destination and payload, and when it failed.
 */
public class FailedCallbacks implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Left null on a new object; assigned when the record is written.
     */
    private Long failedCallbackId;
    /**
     * The same correlation id as the CallbackInvocationResult of the invocation; boxed here, while
     * that record uses a primitive long.
     */
    private Long correlationId;
    private Long callbackDestinationId;
    /**
     * Id returned by CallbacksDAO.addCallbackPayload; the message itself lives in CallbackPayload.
     */
    private Long callbackPayloadId;
    /**
     * Sort key of getFailedCallbacks, earliest first.
     */
    private Calendar failedTime;

    public Long getFailedCallbackId() {
        return failedCallbackId;
    }

    public void setFailedCallbackId(Long failedCallbackId) {
        this.failedCallbackId = failedCallbackId;
    }

    public Long getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(Long correlationId) {
        this.correlationId = correlationId;
    }

    public Long getCallbackDestinationId() {
        return callbackDestinationId;
    }

    public void setCallbackDestinationId(Long callbackDestinationId) {
        this.callbackDestinationId = callbackDestinationId;
    }

    public Long getCallbackPayloadId() {
        return callbackPayloadId;
    }

    public void setCallbackPayloadId(Long callbackPayloadId) {
        this.callbackPayloadId = callbackPayloadId;
    }

    public Calendar getFailedTime() {
        return failedTime;
    }

    public void setFailedTime(Calendar failedTime) {
        this.failedTime = failedTime;
    }
}
