package oracle.iam.certification.soa;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder of the logger of the certification workflow classes.
 */
class LogHolder {
	/** Logger object */
	static final Logger LOGGER = SuperLogger.getLogger();
}
