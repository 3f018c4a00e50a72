package oracle.iam.reconciliation.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of a bulk reconciliation call: the keys of the events made, and the inputs that made
 * none, each with the reason.
 */
public class ReconciliationResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Long> successResult;

    private final List<FailedInputData> failedResult;

    public ReconciliationResult(List<Long> successResult, List<FailedInputData> failedResult) {
        // Both lists are copied, so later changes to the caller's lists do not show here. A null
        // list throws NullPointerException.
        this.successResult = new ArrayList<Long>(successResult);
        this.failedResult = new ArrayList<FailedInputData>(failedResult);
    }

    public List<Long> getSuccessResult() {
        return successResult;
    }

    public List<FailedInputData> getFailedResult() {
        return failedResult;
    }
}
