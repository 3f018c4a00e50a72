package oracle.iam.platform.kernel;

import oracle.iam.platform.Platform;

/**
 * Gives access to the process currently being executed.
 */
public class CurrentProcess {
    /**
     * Saves the current process through the process engine.
     */
    public static void save() {
        // Looks up the ProcessEngine bean on every call rather than caching it, so it always uses
        // whichever engine the platform currently provides.
        Platform.getBean(ProcessEngine.class).save();
    }
}
