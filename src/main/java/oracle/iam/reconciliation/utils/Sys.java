package oracle.iam.reconciliation.utils;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.conf.exception.NoSuchSystemPropertyExistException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.reconciliation.config.vo.Profile;

import Thor.API.Base.tcBaseUtility;

/**
 * System settings the reconciliation engine reads: system properties, the logged-in user and the
 * languages of multi-language (MLS) data.
 */
public class Sys {

    /**
     * System property listing the locales MLS data is kept in, comma separated.
     */
    public static final String MLS_LOCALES_PROPERTY = "Recon.MLS.Locales";

    private Sys() {
    }

    /**
     * @return the value of the system property, or null when it is not set
     */
    public static String getProperty(String name) {
        try {
            SystemConfigurationService service = Platform.getService(SystemConfigurationService.class);
            SystemProperty property = service.getSystemProperty(name);
            return property == null ? null : property.getPtyValue();
        } catch (Exception e) {
            // Only a missing property, seen as the cause of the exception, maps to null. Other
            // failures are rethrown wrapped.
            if (e.getCause() instanceof NoSuchSystemPropertyExistException) {
                return null;
            }
            throw new SuperRuntimeException(e);
        }
    }

    /**
     * @return the key of the logged-in user, or null when no user is logged in
     */
    public static Long getLoggedInUserId() {
        String userId = ContextManager.getLoggedInUserId();
        // Long.valueOf throws NumberFormatException when the context id is not numeric.
        return userId == null ? null : Long.valueOf(userId);
    }

    /**
     * @return the code of the server's default locale
     */
    public static String getDefaultLanguage() {
        try {
            return tcBaseUtility.getDefaultLocaleCode();
        } catch (Exception e) {
            throw new SuperRuntimeException(e);
        }
    }

    /**
     * @return the locales MLS data is kept in: the default locale followed by those of the
     *         MLS locale property
     */
    public static List<String> getAllAvailableLocales() {
        List<String> locales = new ArrayList<String>();
        // The default locale always comes first, and the property can never add it a second time.
        locales.add(getDefaultLanguage());
        String configured = getProperty(MLS_LOCALES_PROPERTY);
        if (configured != null) {
            // Example: default en with the property " fr, en,,de " gives [en, fr, de]. Blanks are
            // dropped after trimming, and duplicates are skipped.
            for (String locale : configured.split(",")) {
                locale = locale.trim();
                if (locale.length() > 0 && !locales.contains(locale)) {
                    locales.add(locale);
                }
            }
        }
        return locales;
    }

    /**
     * MLS data is kept when more than the default locale is available.
     */
    public static boolean isMlsEnabled() {
        // Reads the default locale and the property on every call; nothing is cached.
        return getAllAvailableLocales().size() > 1;
    }

    /**
     * @return whether account changes made by the profile are audited
     */
    public static boolean doAccountAudit(Profile profile) {
        return profile.isAuditEnabled();
    }
}
