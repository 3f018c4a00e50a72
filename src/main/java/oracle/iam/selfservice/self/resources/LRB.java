package oracle.iam.selfservice.self.resources;

import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.logging.LoggingResourceBundle;

/**
 * Resource bundle for the log and error messages of this package.
 */
public final class LRB extends LoggingResourceBundle {
    /**
     * Resolved once when the class loads and shared by all log calls in this package.
     */
    public static final SuperResourceBundle DEFAULT = getDefault();
}
