package oracle.iam.platform.utils;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder for the shared logger of the platform utilities.
 */
public class UtilsLogger
{
  /**
   * Created once when the class loads, and shared by the utilities, e.g. OIMCustomResourceBundle.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
