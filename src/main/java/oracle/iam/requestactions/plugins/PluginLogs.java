package oracle.iam.requestactions.plugins;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Package-wide holder for the shared logger.
 */
class PluginLogs {
    /**
     * Obtained once when the class is initialized and shared by the package.
     */
    static final Logger LOGGER = SuperLogger.getLogger();
}
