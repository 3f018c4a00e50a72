/*
 * Supplies one package-wide logger from SuperLogger, used by AccessUtils, plus a constant debug
 * flag.
 */
package oracle.iam.notification.utils;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class Log
{    
    static final Logger LOGGER = SuperLogger.getLogger();
    static final boolean DEBUG = true;
}
