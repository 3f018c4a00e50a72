package oracle.iam.ldapsync.vo;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Package-wide holder for the shared logger.
 */
class Log
{
  /**
   * Static final, so the logger is fetched once on class load and reused by every class here.
   */
  static final Logger LOGGER = SuperLogger.getLogger();
}
