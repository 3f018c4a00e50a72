package oracle.iam.reconciliation.api;

import java.io.Serializable;

/**
 * An input of a bulk reconciliation call that could not be turned into an event, with the reason.
 */
public class FailedInputData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final InputData inputData;
    private final Exception failure;

    /**
     * Neither argument is checked, so both getters return null if null was passed.
     */
    public FailedInputData(InputData inputData, Exception failure) {
        this.inputData = inputData;
        this.failure = failure;
    }

    public InputData getInputData() {
        return inputData;
    }

    public Exception getFailure() {
        return failure;
    }
}
