package oracle.iam.catalog.harvest.impl;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Package-wide holder for the shared logger.
 */
class __
{
  /**
   * Created once when the class loads and shared by every class of the package.
   */
  static final Logger LOGGER = SuperLogger.getLogger();
}
