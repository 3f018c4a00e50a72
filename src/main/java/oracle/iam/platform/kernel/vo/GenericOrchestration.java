package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

/**
 * An orchestration: an operation on a target, run synchronously or not.
 */
public interface GenericOrchestration extends Serializable {

    /**
     * Extends Serializable, so every implementation must keep its fields serializable.
     */
    String getOperation();

    boolean isSync();

    OrchestrationTarget getTarget();
}
