package oracle.iam.platform.utils.logging;

import java.util.logging.Logger;

/**
 * Hands out the logger of the calling class's package, e.g. oracle.iam.passwordmgmt for
 * oracle.iam.passwordmgmt.__.
 */
public final class SuperLogger {

    private SuperLogger() {
    }

    public static Logger getLogger() {
        // The caller is the class that called getLogger(), so all classes of one package share one
        // logger.
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        return Logger.getLogger(caller.getPackage().getName());
    }
}
