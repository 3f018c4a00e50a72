package oracle.iam.requestactions.impl;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder for the logger shared by the request classes.
 */
public class RequestactionsLogger {
    /**
     * Obtained once when the class is initialized and shared by the callers.
     */
    public static final Logger LOGGER = SuperLogger.getLogger();
}
