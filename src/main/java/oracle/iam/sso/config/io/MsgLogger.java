package oracle.iam.sso.config.io;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Output of the configuration tool: messages for the user go to the console, the rest to the log.
 */
public class MsgLogger {

    private static final Logger LOGGER = Logger.getLogger("oracle.iam.sso.config");

    public static void displayMsg(String msg) {
        // Console messages are also logged at INFO, so the log holds the whole run; the log
        // methods never write to the console.
        System.out.println(msg);
        LOGGER.log(Level.INFO, msg);
    }

    public static void logInfo(String msg) {
        LOGGER.log(Level.INFO, msg);
    }

    public static void logWarning(String msg) {
        LOGGER.log(Level.WARNING, msg);
    }

    public static void logError(String msg) {
        LOGGER.log(Level.SEVERE, msg);
    }

    public static void logError(String msg, Throwable t) {
        LOGGER.log(Level.SEVERE, msg, t);
    }
}
