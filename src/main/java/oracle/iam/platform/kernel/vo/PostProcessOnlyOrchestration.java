/*
 * Adds one field to Orchestration, the action result, and exposes it through PostProcessOnly. The
 * result can be given at construction or set later through setActionResult.
 */
package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

/**
 * An orchestration that only runs the stages after the action, fed with the given action result.
 */
public class PostProcessOnlyOrchestration extends Orchestration implements PostProcessOnly {
    private static final long serialVersionUID = 1L;

    private Serializable actionResult;

    public PostProcessOnlyOrchestration() {
        super();
    }

    /**
     * The action result stays null until setActionResult is called.
     */
    public PostProcessOnlyOrchestration(String operation, boolean sync, OrchestrationTarget target) {
        super(operation, sync, target);
    }

    public PostProcessOnlyOrchestration(String operation, boolean sync, OrchestrationTarget target,
                                        Serializable actionResult) {
        // Only the three-argument superclass constructor is used, so the post-processing and audit
        // flags keep the superclass's defaults.
        super(operation, sync, target);
        this.actionResult = actionResult;
    }

    @Override
    public Serializable getActionResult() {
        return actionResult;
    }

    public void setActionResult(Serializable actionResult) {
        this.actionResult = actionResult;
    }
}
