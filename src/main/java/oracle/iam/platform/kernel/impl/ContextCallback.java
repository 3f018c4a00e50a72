package oracle.iam.platform.kernel.impl;

/**
 * Work run inside the context of a process or orchestration.
 * @param <T> type of the result
 */
interface ContextCallback<T> {

    /**
     * Package-private, so only the impl package can supply or run these callbacks.
     */
    T execute();
}
