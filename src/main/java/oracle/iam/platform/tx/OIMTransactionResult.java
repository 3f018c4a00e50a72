package oracle.iam.platform.tx;

/**
 * Outcome of OIMTransactionManager.oimExecute: the result of the work, or the exception that
 * ended it (the transaction was then rolled back).
 */
public class OIMTransactionResult {

    private final Object result;

    private final Throwable exception;

    /**
     * A null exception means the work succeeded. A null result alone means nothing, since the work
     * may return null.
     */
    public OIMTransactionResult(Object result, Throwable exception) {
        this.result = result;
        this.exception = exception;
    }

    public Object getResult() {
        return result;
    }

    public Throwable getException() {
        return exception;
    }
}
