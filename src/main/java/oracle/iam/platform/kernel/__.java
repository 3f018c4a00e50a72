/*
 * Holds the logger the kernel classes share, taken from SuperLogger, and a debug flag fixed at
 * false.
 */
package oracle.iam.platform.kernel;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

public class __
{
  public static final Logger LOGGER = SuperLogger.getLogger();
  public static final boolean DEBUG = false;
}
