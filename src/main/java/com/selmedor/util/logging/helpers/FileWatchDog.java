package com.selmedor.util.logging.helpers;

import java.io.File;

/**
 * Watches a file from a daemon thread and calls doOnChange when its modification time changes
 * (checked every delay milliseconds, one minute by default).
 */
public abstract class FileWatchDog extends Thread {

    public static final long DEFAULT_DELAY = 60000L;

    protected File ioFile;

    protected long ilDelay = DEFAULT_DELAY;

    private long ilLastModified;

    private volatile boolean ibInterrupted;

    protected FileWatchDog(File poFile) {
        ioFile = poFile;
        // Baseline taken before the thread starts, so an unchanged file does not trigger a change
        // on the first check.
        ilLastModified = poFile.lastModified();
        setDaemon(true);
        setName("FileWatchDog-" + poFile.getName());
        start();
    }

    public void setDelay(long plDelay) {
        ilDelay = plDelay;
    }

    /** Called from the watch thread after the file changed. */
    protected abstract void doOnChange();

    protected void checkAndConfigure() {
        long modified = ioFile.lastModified();
        // Any differing time counts, including an older one or 0 after the file is deleted.
        if (modified != ilLastModified) {
            ilLastModified = modified;
            doOnChange();
        }
    }

    public void stopWatching() {
        ibInterrupted = true;
        interrupt();
    }

    public void run() {
        while (!ibInterrupted) {
            try {
                // The first check runs one delay after start; a delay set later applies from the
                // next sleep.
                Thread.sleep(ilDelay);
            } catch (InterruptedException e) {
                // stopWatching interrupts the sleep, so the thread ends without waiting out the
                // delay.
                return;
            }
            checkAndConfigure();
        }
    }
}
