/*
 * Resolves localized messages from the policy engine logging bundle by one of three locales: the
 * locale resolved from the current context, an explicit locale, or the shared DEFAULT bundle. The
 * context variant passes its locale to the explicit-locale variant, which builds a new bundle on
 * each call and falls back to the key text when anything fails.
 */
package oracle.iam.policyengine.resources;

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
    String localizedMessage = getLocalizedStringByLocale(locale, messageKey, messageArgs);
    return localizedMessage;
  }
  
  public static String getLocalizedStringByLocale(Locale locale, String messageKey, String[] messageArgs)
  {
    // Holds the bundle name first, then the resolved message
    String value = "oracle.iam.policyengine.resources.Logging";
    try
    {
      SuperResourceBundle localizedBundle = new SuperResourceBundle(value, locale, TimeZone.getDefault());
      
      // On any exception from building the bundle or looking up the key, the catch returns the key
      // itself: key "X" gives "X", and a null key gives the text "null" via String.valueOf.
      value = localizedBundle.getString(messageKey, (Object[])messageArgs);
    }
    catch (Exception e)
    {
      value = String.valueOf(messageKey);
    }
    return value;
  }
  
  public static String getLocalizedStringByServerLocale(String messageKey, String[] messageArgs)
  {
    // Uses the shared static bundle and, unlike the by-locale method, catches no exception, so a
    // lookup failure reaches the caller.
    String localizedMessage = DEFAULT.getString(messageKey, (Object[])messageArgs);
    return localizedMessage;
  }
}
