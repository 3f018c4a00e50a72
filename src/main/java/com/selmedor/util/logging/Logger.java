/*
 * Thin wrapper that forwards five message levels to a java.util.logging logger of the same name:
 * debug goes to FINE, info to INFO, warn to WARNING, and both error and fatal to SEVERE. Each
 * message passes through one private log method that checks the level before converting it to a
 * string.
 */
package com.selmedor.util.logging;

import java.util.logging.Level;

/**
 * Named logger of the server and client code. Each level maps onto the java.util.logging level of
 * the same weight on the logger of the same name.
 */
public class Logger {

    private final java.util.logging.Logger ioLogger;

    protected Logger(String psName) {
        // The JDK returns the same underlying logger for the same name, so separate wrappers of
        // one name share level and handlers.
        ioLogger = java.util.logging.Logger.getLogger(psName);
    }

    public static Logger getLogger(String psName) {
        return new Logger(psName);
    }

    public static Logger getLogger(Class poClass) {
        return new Logger(poClass.getName());
    }

    public String getName() {
        return ioLogger.getName();
    }

    public boolean isDebugEnabled() {
        return ioLogger.isLoggable(Level.FINE);
    }

    public boolean isInfoEnabled() {
        return ioLogger.isLoggable(Level.INFO);
    }

    public boolean isWarnEnabled() {
        return ioLogger.isLoggable(Level.WARNING);
    }

    public boolean isErrorEnabled() {
        return ioLogger.isLoggable(Level.SEVERE);
    }

    public void debug(Object poMessage) {
        log(Level.FINE, poMessage, null);
    }

    public void debug(Object poMessage, Throwable poThrowable) {
        log(Level.FINE, poMessage, poThrowable);
    }

    public void info(Object poMessage) {
        log(Level.INFO, poMessage, null);
    }

    public void info(Object poMessage, Throwable poThrowable) {
        log(Level.INFO, poMessage, poThrowable);
    }

    public void warn(Object poMessage) {
        log(Level.WARNING, poMessage, null);
    }

    public void warn(Object poMessage, Throwable poThrowable) {
        log(Level.WARNING, poMessage, poThrowable);
    }

    public void error(Object poMessage) {
        log(Level.SEVERE, poMessage, null);
    }

    public void error(Object poMessage, Throwable poThrowable) {
        log(Level.SEVERE, poMessage, poThrowable);
    }

    /**
     * No level above SEVERE exists in java.util.logging, so fatal logs exactly as error does.
     */
    public void fatal(Object poMessage) {
        log(Level.SEVERE, poMessage, null);
    }

    public void fatal(Object poMessage, Throwable poThrowable) {
        log(Level.SEVERE, poMessage, poThrowable);
    }

    private void log(Level poLevel, Object poMessage, Throwable poThrowable) {
        // Checking the level first skips String.valueOf, and so the message's toString, when
        // nothing would be logged; a null message is logged as the text null.
        if (ioLogger.isLoggable(poLevel)) {
            ioLogger.log(poLevel, String.valueOf(poMessage), poThrowable);
        }
    }
}
