/*
 * Holds the shared logger the resolver utilities write failures to.
 */
package oracle.iam.notification.resolver.util;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class ResolverLog {
	static final Logger LOGGER = SuperLogger.getLogger();
	static final boolean DEBUG = true;

}
