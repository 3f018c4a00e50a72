/*
 * Pairs a request status text with the number of requests in that status. The no-argument
 * constructor leaves status null and count 0, and nothing checks that the count is non-negative.
 */
package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * How many of a request's (child) requests are in one status.
 */
public class RequestStatusSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    private String status;
    private int count;

    public RequestStatusSummary() {
    }

    public RequestStatusSummary(String status, int count) {
        this.status = status;
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
