package oracle.iam.sso.logging;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder of the shared logger of the SSO integration.
 */
public class SSOIntgLogger
{
  /**
   * Created once when the class loads and shared by every caller.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
