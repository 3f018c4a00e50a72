package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * An approval raised for a request: the approval process instance, its status, and the request it belongs to.
 */
public class ApprovalData implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String approvalInstanceID;

    /**
     * Plain status text; no values are checked here.
     */
    protected String status;

    /**
     * Set by the caller; it is not derived from the instance id.
     */
    protected BasicRequest request;

    public String getApprovalInstanceID() {
        return approvalInstanceID;
    }

    public void setApprovalInstanceID(String value) {
        this.approvalInstanceID = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public BasicRequest getRequest() {
        return request;
    }

    public void setRequest(BasicRequest value) {
        this.request = value;
    }
}
