package oracle.iam.callbacks.vo;

import java.io.Serializable;

/**
 * A callback destination (the URL failed callbacks are kept for), stored with its generated id.
 */
public class CallbackDestinations implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until the destination is written; the id is assigned on write.
     */
    private Long callbackDestinationId;
    /**
     * The URL; lookups match it exactly.
     */
    private String callbackDestination;

    public Long getCallbackDestinationId() {
        return callbackDestinationId;
    }

    public void setCallbackDestinationId(Long callbackDestinationId) {
        this.callbackDestinationId = callbackDestinationId;
    }

    public String getCallbackDestination() {
        return callbackDestination;
    }

    public void setCallbackDestination(String callbackDestination) {
        this.callbackDestination = callbackDestination;
    }
}
