package oracle.iam.platform.kernel.vo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An orchestration of one operation on several entities of a target, with one parameter map per
 * entity (in the order of the target's entity ids).
 */
public class BulkOrchestration extends AbstractGenericOrchestration {
    private static final long serialVersionUID = 1L;

    /**
     * False by default, so a new bulk orchestration goes through the validation handlers.
     */
    private boolean valid;

    public BulkOrchestration() {
        super();
    }

    /**
     * The bulk parameters stay unset with this constructor until setBulkParameters is called.
     */
    public BulkOrchestration(String operation, boolean sync, OrchestrationTarget target) {
        super(operation, sync, target);
    }

    public BulkOrchestration(String operation, boolean sync, OrchestrationTarget target,
                             boolean isPostProcessingAsync) {
        super(operation, sync, target, isPostProcessingAsync);
    }

    public BulkOrchestration(String operation, boolean sync, OrchestrationTarget target,
                             HashMap<String, Serializable>[] bulkParameters) {
        super(operation, sync, target);
        // The inherited parameters field holds the per-entity maps, one per entity id in the
        // target's order.
        this.parameters = bulkParameters;
    }

    /**
     * The inherited field is not declared with this exact type, hence the suppressed unchecked
     * warning.
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, Serializable>[] getBulkParameters() {
        // Returns the array itself, not a copy.
        return parameters;
    }

    public void setBulkParameters(HashMap<String, Serializable>[] bulkParameters) {
        this.parameters = bulkParameters;
    }

    /**
     * @return true when the orchestration was already validated, so the validation handlers are
     *         skipped
     */
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
