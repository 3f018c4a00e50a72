/*
 * Holds the shared logger and a debug switch for the repository classes.
 */
package oracle.iam.conf.repository;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

public class RepositoryLog
{
  static final Logger LOGGER = SuperLogger.getLogger();
  static final boolean DEBUG = true;
}
