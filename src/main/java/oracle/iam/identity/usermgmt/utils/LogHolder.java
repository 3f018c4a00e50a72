package oracle.iam.identity.usermgmt.utils;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder of the static logger of this package.
 */
class LogHolder {
	/** Logger object */
	static final Logger LOGGER = SuperLogger.getLogger();
}
