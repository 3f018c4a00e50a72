/*
 * Holds the package's shared logger and a debug flag, set off.
 */
package oracle.iam.platform.kernel.impl;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class __
{
  static final Logger LOGGER = SuperLogger.getLogger();
  static final boolean DEBUG = false;
}
