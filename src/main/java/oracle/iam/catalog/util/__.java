package oracle.iam.catalog.util;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder for the catalog's shared logger.
 */
public class __
{
  /**
   * Public, so classes outside this package can log through it as well.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
