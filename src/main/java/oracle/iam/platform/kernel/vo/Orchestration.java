/*
 * Concrete orchestration with no state of its own: each constructor passes straight to
 * AbstractGenericOrchestration. The overloads differ only in how many settings they supply, from
 * none up to the post-processing-async and action-audit-in-transaction flags.
 */
package oracle.iam.platform.kernel.vo;

/**
 * An orchestration of one operation on one target.
 */
public class Orchestration extends AbstractGenericOrchestration {
    private static final long serialVersionUID = 1L;

    /**
     * Leaves every setting to the superclass's own no-argument constructor.
     */
    public Orchestration() {
        super();
    }

    public Orchestration(String operation, boolean sync, OrchestrationTarget target) {
        super(operation, sync, target);
    }

    public Orchestration(String operation, boolean sync, OrchestrationTarget target,
                         boolean isPostProcessingAsync) {
        super(operation, sync, target, isPostProcessingAsync);
    }

    public Orchestration(String operation, boolean sync, OrchestrationTarget target,
                         boolean isPostProcessingAsync, boolean isActionAuditInTransaction) {
        super(operation, sync, target, isPostProcessingAsync, isActionAuditInTransaction);
    }
}
