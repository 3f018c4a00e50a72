/*
 * Holds the default logging resource bundle through which LoggerMessages builds log lines.
 */
package com.selmedor.xl.util.logging;

import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.logging.LoggingResourceBundle;

public final class LRB
  extends LoggingResourceBundle
{
  public static final SuperResourceBundle DEFAULT = getDefault();

  private static final long serialVersionUID = 1L;
}
