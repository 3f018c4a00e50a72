/*
 * Declares a package-private class whose only member is a static logger from SuperLogger.
 */
package oracle.iam.reconciliation.api;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class __ {
	final static Logger LOGGER = oracle.iam.platform.utils.logging.SuperLogger.getLogger();

}
