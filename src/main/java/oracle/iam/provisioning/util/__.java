package oracle.iam.provisioning.util;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder for the logger shared by the provisioning classes.
 */
public class __ {
    /**
     * Obtained once when the class is initialized and shared by the callers.
     */
    public static final Logger LOGGER = SuperLogger.getLogger();
}
