package oracle.iam.scheduler.impl;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * <b>Description:</b>
 * LogHolder.java Creates the static logger and debug fields
 */
class LogHolder {
	/** Logger object */
	static final Logger LOGGER = SuperLogger.getLogger();
	/** Debug flag */
	static final boolean DEBUG = true;
}
