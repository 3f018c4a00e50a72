package oracle.iam.passwordmgmt.impl;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Holder for the logger shared by the password management code.
 */
public class PasswordMgmtLogger
{
  /**
   * Resolved once at class load and shared by the password management classes.
   */
  public static final Logger LOGGER = SuperLogger.getLogger();
}
