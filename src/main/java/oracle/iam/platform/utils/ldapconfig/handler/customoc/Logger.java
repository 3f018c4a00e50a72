package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder of the logger that the custom object class handler uses.
 */
class Logger {

    /**
     * This class is itself named Logger, so the JDK type has to be written in full.
     */
    static final java.util.logging.Logger LOGGER = SuperLogger.getLogger();
}
