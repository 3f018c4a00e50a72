package oracle.iam.request.approval;

import java.util.HashMap;

import oracle.iam.request.exception.ApprovalServiceException;
import oracle.iam.request.exception.RequestServiceException;

/**
 * Picks the approval process for a request from the methodology variables.
 */
public interface ApprovalMethodology {

    /**
     * Declares both an approval and a request service exception. The two are unrelated types, so
     * callers must handle each.
     */
    String getApprovalProcess(HashMap<String, String> methodologyVariables)
            throws ApprovalServiceException, RequestServiceException;
}
