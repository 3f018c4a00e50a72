/*
 * Runs AsyncService submissions on a fixed pool of four daemon threads named oim-async. submit
 * only queues the task and returns at once; each task's execute runs later on one of the pool
 * threads.
 */
package oracle.iam.platform.async.impl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.platform.async.AsyncService;
import oracle.iam.platform.async.AsyncTask;

/**
 * Runs submitted tasks on a fixed pool of background threads. A task that fails is logged.
 */
public class AsyncServiceImpl implements AsyncService {

    private static final Logger LOGGER = Logger.getLogger(AsyncServiceImpl.class.getName());

    private static final int THREADS = 4;

    private final ExecutorService executor = Executors.newFixedThreadPool(THREADS, r -> {
        Thread t = new Thread(r, "oim-async");
        // Daemon threads do not keep the JVM alive, so tasks still queued when the JVM exits may
        // never run.
        t.setDaemon(true);
        return t;
    });

    public void submit(final AsyncTask task) {
        executor.execute(() -> {
            try {
                task.execute();
            } catch (Exception e) {
                // An Exception thrown by the task, including TaskExecutionException, is logged at
                // SEVERE with the task's class name rather than escaping the pool thread. Errors
                // are not caught here.
                LOGGER.log(Level.SEVERE, "Asynchronous task " + task.getClass().getName() + " failed", e);
            }
        });
    }
}
