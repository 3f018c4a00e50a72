package oracle.iam.platform.kernel.spi;

import java.util.HashMap;

/**
 * Base of all the handlers the orchestration engine runs.
 */
public interface EventHandler {

    /**
     * Called once when the handler is loaded.
     * @param parameters the handler's configured parameters, may be null
     */
    void initialize(HashMap<String, String> parameters);
}
