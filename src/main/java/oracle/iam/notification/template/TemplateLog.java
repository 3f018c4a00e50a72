/*
 * Holds the package's shared logger and a debug switch for template code.
 */
package oracle.iam.notification.template;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class TemplateLog {
	static final Logger LOGGER = SuperLogger.getLogger();
	static final boolean DEBUG = true;
}
