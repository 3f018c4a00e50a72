/*
 * Holds the scheduler package's shared logger and a debug switch constant.
 */
package oracle.iam.scheduler.api;

import java.util.logging.Logger;

import oracle.iam.platform.utils.logging.SuperLogger;

class SchedulerLog
{
  static final Logger LOGGER = SuperLogger.getLogger();
static final boolean DEBUG = true;
}
