package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

/**
 * An orchestration whose action was already done: it starts at the action stage with the given
 * action result.
 */
public interface PostProcessOnly {

    /**
     * This result takes the place of what the action handler would have returned.
     */
    Serializable getActionResult();
}
