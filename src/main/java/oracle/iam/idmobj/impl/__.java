package oracle.iam.idmobj.impl;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Package-wide holder for the shared logger of the migration code.
 */
public class __
{
  /**
   * Public, so code outside this package can use it too.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
