package oracle.iam.scheduler.webapp;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * <b>Description:</b> Creates the static logger field
 * 
 */
class LogHolder {
	/** Logger object */
	static final Logger LOGGER = SuperLogger.getLogger();
	/** Debug flag */
	static final boolean DEBUG = true;
}
