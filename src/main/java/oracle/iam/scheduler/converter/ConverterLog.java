/*
 * Provides one shared logger from the platform logging helper and a debug flag fixed to true,
 * visible only within this package.
 */
package oracle.iam.scheduler.converter;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Logger used for converter classes.
 * 
 */
class ConverterLog {
    static final Logger LOGGER = SuperLogger.getLogger();
    static final boolean DEBUG = true;

}
