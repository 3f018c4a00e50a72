package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * Handle of an analysis that runs asynchronously: the reference to fetch its result with and the
 * message returned on submission.
 */
public class AsynchAnalysisReference implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set from the engine's submit call; this is the key that
     * getPreventiveAsynchConflictSimulationResult looks up.
     */
    private String referenceId;
    private String message;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
