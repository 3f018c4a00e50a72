package oracle.iam.platform.utils.logging;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.TimeZone;

import oracle.iam.platform.utils.SuperResourceBundle;

/**
 * Base of the resources.LRB classes. Each LRB names the Logging bundle of its own package: the
 * default bundle of oracle.iam.x.resources.LRB is oracle.iam.x.resources.Logging in the server's
 * locale and time zone.
 */
public abstract class LoggingResourceBundle {

    private static final String BUNDLE_NAME = "Logging";

    protected LoggingResourceBundle() {
    }

    /**
     * Returns the default bundle of the calling LRB class.
     */
    protected static SuperResourceBundle getDefault() {
        // The walker that keeps class references is made with this class's own permission, so
        // that it can be made under a security manager (e.g. the event daemon's).
        StackWalker walker = AccessController.doPrivileged(
                (PrivilegedAction<StackWalker>) () -> StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE));
        // The caller is the class whose code called getDefault(). It must therefore be called from
        // the LRB class itself, as LRB.DEFAULT does; a call through a helper would name the
        // helper's package.
        Class<?> caller = walker.getCallerClass();
        return getDefault(caller);
    }

    /**
     * Returns the Logging bundle of the package of the given class, in the server's locale and
     * time zone.
     */
    protected static SuperResourceBundle getDefault(Class<?> lrbClass) {
        String name = lrbClass.getPackage().getName() + "." + BUNDLE_NAME;
        // The locale and time zone are read once, when the bundle is made.
        SuperResourceBundle bundle = new SuperResourceBundle(name, Locale.getDefault(), TimeZone.getDefault());
        bundle.unmodifiable();
        return bundle;
    }
}
