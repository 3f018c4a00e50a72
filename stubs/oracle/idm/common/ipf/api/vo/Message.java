// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): a message key, its arguments and its text.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The bundle the message texts are looked up in. */
    public static final String BUNDLE = "oracle.idm.common.ipf.api.resources.IpfMessages";

    private final String resourceBundleKey;
    private final Object[] placeHolderValue;
    private String displayValue;

    public Message(String resourceBundleKey, Object[] placeHolderValue) {
        this.resourceBundleKey = resourceBundleKey;
        this.placeHolderValue = placeHolderValue;
        this.displayValue = fallback();
    }

    public String getResourceBundleKey() {
        return resourceBundleKey;
    }

    public Object[] getPlaceHolderValue() {
        return placeHolderValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    /** Sets the text from the bundle for the locale; without the bundle or key, the key and arguments are shown. */
    public void localize(Locale locale) {
        try {
            String pattern = ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale)
                    .getString(resourceBundleKey);
            displayValue = placeHolderValue == null ? pattern : MessageFormat.format(pattern, placeHolderValue);
        } catch (MissingResourceException e) {
            displayValue = fallback();
        }
    }

    private String fallback() {
        return placeHolderValue == null || placeHolderValue.length == 0 ? resourceBundleKey
                : resourceBundleKey + " " + Arrays.toString(placeHolderValue);
    }

    public String toString() {
        return displayValue;
    }
}
