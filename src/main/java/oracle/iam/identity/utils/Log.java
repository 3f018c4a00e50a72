/*
 * Package-private holder of a static logger, obtained once when the class loads.
 */
package oracle.iam.identity.utils;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class Log {

    static final Logger LOGGER = SuperLogger.getLogger();

}
