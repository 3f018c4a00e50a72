package oracle.iam.rolesod.utils;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Package-wide holder for the shared logger.
 */
class Logs
{
  /**
   * One logger for this package; the holder is package-private, so only classes of this package
   * reach it.
   */
  static final Logger LOGGER = SuperLogger.getLogger();
}
