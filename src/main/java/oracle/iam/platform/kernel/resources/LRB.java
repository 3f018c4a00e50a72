/*
 * Looks up kernel logging messages three ways: through the default bundle fixed at class load,
 * through a bundle for a given locale, or through the locale resolved from the current context.
 */
package oracle.iam.platform.kernel.resources;

import java.util.Locale;
import java.util.TimeZone;

import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.logging.LoggingResourceBundle;

public final class LRB
  extends LoggingResourceBundle
{
  public static final SuperResourceBundle DEFAULT = getDefault();
  
  private static final long serialVersionUID = 1L;
  
  public static String getLocalizedStringByContextLocale(String messageKey, String[] messageArgs)
  {
    Locale locale = ContextManager.getResolvedLocale();
    return getLocalizedStringByLocale(locale, messageKey, messageArgs);
  }
  
  public static String getLocalizedStringByLocale(Locale locale, String messageKey, String[] messageArgs)
  {
    // This variable first holds the bundle name and is then replaced by the message.
    String value = "oracle.iam.platform.kernel.resources.Logging";
    try
    {
      SuperResourceBundle localizedBundle = new SuperResourceBundle(value, locale, TimeZone.getDefault());
      value = localizedBundle.getString(messageKey, (Object[])messageArgs);
    }
    catch (Exception e)
    {
      // On any failure, the message key itself is returned; for example, "IAM-0080015" comes back
      // when the bundle or key cannot be read.
      value = String.valueOf(messageKey);
    }
    return value;
  }
  
  public static String getLocalizedStringByServerLocale(String messageKey, String[] messageArgs)
  {
    return DEFAULT.getString(messageKey, (Object[])messageArgs);
  }
}
