/*
 * Looks up message texts by key in the oracle.iam.ida.resources.Logging bundle and formats them
 * with string arguments. The context-locale method resolves the caller's locale and hands off to
 * the explicit-locale method, which builds a bundle on each call. The server-locale method uses
 * the shared DEFAULT bundle instead.
 */
package oracle.iam.ida.resources;

import java.util.Locale;
import java.util.TimeZone;

import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.logging.LoggingResourceBundle;

public final class LRB extends LoggingResourceBundle {

    private static final long serialVersionUID = 1L;
    /**
     * Built once at class load by the inherited getDefault, and shared by every server-locale
     * lookup.
     */
    public final static SuperResourceBundle DEFAULT = getDefault();
    
    /**
     * Returns locale specific string resource as corresponding to locale on context. 
     */
    public static String getLocalizedStringByContextLocale(String aLoggingMessageKey,
            String[] anArgument) {
        Locale locale;
        
        locale = ContextManager.getResolvedLocale();

        String message = getLocalizedStringByLocale(locale, aLoggingMessageKey, anArgument);

        return message;
    }

    /**
     * Returns locale specific string resource as corresponding to given locale
     */
    public static String getLocalizedStringByLocale(Locale locale,
            String aLoggingMessageKey, String[] anArgument) {

        String message;
        String name = "oracle.iam.ida.resources.Logging";

        try {

            // A new bundle is made on each call, for the given locale and the JVM default time
            // zone.
            SuperResourceBundle localizedBundle = new SuperResourceBundle(name,
                    locale, TimeZone.getDefault());
            message = localizedBundle.getString(aLoggingMessageKey,
                    (Object[]) anArgument);

        } catch (Exception e) {
            // Any lookup or formatting failure returns the key itself, so callers still get text;
            // a null key gives "null".
            message = String.valueOf(aLoggingMessageKey);
        }

        return message;
    }

    /**
     * Returns locale specific string resource as corresponding to Server Locale 
     */
    public static String getLocalizedStringByServerLocale(String aLoggingMessageKey,
            String[] anArgument) {       
        // Unlike the explicit-locale method, nothing is caught here, so a failure in the shared
        // bundle reaches the caller.
        String message = DEFAULT.getString(aLoggingMessageKey, (Object[]) anArgument);
        
        return message;
    }
    
}
