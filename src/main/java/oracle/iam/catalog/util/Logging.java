/*
 * Holds one logger, obtained at class load, for this package.
 */
package oracle.iam.catalog.util;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class Logging {
	static final Logger LOGGER = SuperLogger.getLogger();
}
