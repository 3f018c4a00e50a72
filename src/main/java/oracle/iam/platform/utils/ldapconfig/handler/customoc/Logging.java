package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class Logging {
	/**
	 * Shared logger for classes in this package.
	 */
	static final Logger LOGGER = SuperLogger.getLogger();
	/* Set DEBUG to true to turn debug on */
	static final boolean DEBUG = false;
}
