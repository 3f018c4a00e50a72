/*
 * Serializable holder for two strings, requestID and requestStatus, both null until set. It has no
 * logic and no checks.
 */
package oracle.iam.oimupgrade.pendingTransactionReport;

import java.io.Serializable;

/**
 * A request found by the pending transaction report: its id and status.
 */
public class RequestDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    private String requestID;
    private String requestStatus;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }
}
