package oracle.iam.platform.workflowservice;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Package-wide holder for the shared logger.
 */
public class __
{
  /**
   * Created once when the class loads and shared by the whole package.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
