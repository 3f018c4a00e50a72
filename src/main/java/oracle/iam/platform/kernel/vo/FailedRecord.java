/*
 * Pairs one failed orchestration with the reason it failed; both are fixed in the constructor and
 * only read afterwards.
 */
package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

/**
 * One entity of a bulk action that failed, with the reason.
 */
public class FailedRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Orchestration orchestration;
    /**
     * Any serializable value may serve as the reason, so the record stays serializable along with
     * its orchestration.
     */
    private final Serializable reason;

    public FailedRecord(Orchestration orchestration, Serializable reason) {
        this.orchestration = orchestration;
        this.reason = reason;
    }

    public Orchestration getOrchestration() {
        return orchestration;
    }

    public Serializable getReason() {
        return reason;
    }
}
