package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

/**
 * The answer of a failed handler: what the process must do about the failure.
 */
public class FailedEventResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Response {
        /**
         * NULL asks for none of the other actions and is what the no-argument constructor gives.
         */
        NULL,
        RETRY,
        CANCEL,
        COMPENSATE,
        MANUAL_COMPLETE
    }

    private Response response;

    public FailedEventResult() {
        this(Response.NULL);
    }

    public FailedEventResult(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Accepts null too, which is distinct from Response.NULL.
     */
    public void setResponse(Response response) {
        this.response = response;
    }
}
