package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

/**
 * The result of an asynchronous handler: it tells whether the process must wait for the handler's
 * result to be set later.
 */
public interface HandlerResult extends Serializable {

    /**
     * True: the process waits for the result to be set later; false: it goes on with this result.
     */
    boolean shouldProcessingWait();
}
