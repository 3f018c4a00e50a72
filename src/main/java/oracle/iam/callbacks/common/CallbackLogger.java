package oracle.iam.callbacks.common;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder for the logger shared by the callbacks code.
 */
public class CallbackLogger
{
  /**
   * One logger for all the callbacks classes, created once when this class loads.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
