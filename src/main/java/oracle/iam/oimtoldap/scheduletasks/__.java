package oracle.iam.oimtoldap.scheduletasks;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Package-wide holder for the shared logger of the directory seeding tasks.
 */
public class __
{
  /**
   * One logger shared by every seeding task, obtained once when the class loads.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
