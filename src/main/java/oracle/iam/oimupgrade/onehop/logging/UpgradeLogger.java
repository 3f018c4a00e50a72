package oracle.iam.oimupgrade.onehop.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static logging front for the one-hop upgrade managers; all calls go to one shared logger, which
 * is also handed on to the upgrade plugins.
 */
public class UpgradeLogger {

    /**
     * Public and not final, so assigning another logger redirects every later call.
     */
    public static Logger logger = Logger.getLogger("oracle.iam.oimupgrade.onehop");

    public static void info(String msg) {
        logger.log(Level.INFO, msg);
    }

    public static void debug(String msg) {
        logger.log(Level.FINE, msg);
    }

    public static void severe(String msg) {
        logger.log(Level.SEVERE, msg);
    }

    public static void severe(String msg, Throwable t) {
        logger.log(Level.SEVERE, msg, t);
    }

    public static void severe(Throwable t) {
        // A null throwable is logged with a null message and no cause.
        logger.log(Level.SEVERE, t == null ? null : t.getMessage(), t);
    }

    public static void log(Level level, String msg) {
        logger.log(level, msg);
    }

    public static void log(Level level, String msg, Throwable t) {
        logger.log(level, msg, t);
    }
}
