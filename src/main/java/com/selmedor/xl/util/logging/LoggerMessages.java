package com.selmedor.xl.util.logging;

/**
 * Builds log lines from a message key and its arguments, through the Logging bundle of this
 * package (a key the bundle does not hold gives the key followed by its arguments).
 */
public final class LoggerMessages {

    private LoggerMessages() {
    }

    /**
     * Passes the key and arguments as they are; filling the arguments in is left to LRB.DEFAULT.
     */
    public static String getMessage(String psKey, Object... paoArgs) {
        return LRB.DEFAULT.getString(psKey, paoArgs);
    }
}
