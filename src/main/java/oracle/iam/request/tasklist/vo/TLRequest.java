/*
 * Serializable task-list request: an ID plus one TLApproverOnlyData per entity, with no XML
 * binding annotations.
 */
package oracle.iam.request.tasklist.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A request as shown in an approver's task list, with the approver-only data to fill in.
 */
public class TLRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String requestID;

    protected List<TLApproverOnlyData> approverOnlyData;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    /**
     * Returns the stored list, creating an empty one first if none is set, so callers can add to
     * it directly.
     */
    public List<TLApproverOnlyData> getApproverOnlyData() {
        if (approverOnlyData == null) {
            approverOnlyData = new ArrayList<TLApproverOnlyData>();
        }
        return approverOnlyData;
    }

    /**
     * Stores the caller's list by reference.
     */
    public void setApproverOnlyData(List<TLApproverOnlyData> value) {
        this.approverOnlyData = value;
    }
}
