package oracle.iam.platform.tx;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Transaction template of the platform (bean "txTemplate"). execute runs a callback in a
 * transaction and passes its exception on; oimExecute returns the exception in the result instead.
 */
public class OIMTransactionManager extends TransactionTemplate {

    private static final long serialVersionUID = 1L;

    public OIMTransactionManager() {
        super();
    }

    public OIMTransactionManager(PlatformTransactionManager transactionManager) {
        super(transactionManager);
    }

    /**
     * Runs the callback in a transaction. A checked exception of the callback reaches the caller
     * as it was thrown, not wrapped, so the caller's own catch clauses for it apply.
     */
    @Override
    public <T> T execute(TransactionCallback<T> action) {
        try {
            return super.execute(action);
        } catch (OIMTransactionCallback.CheckedFailure e) {
            // Throws the callback's own checked exception, unwrapped. The type argument lets it
            // pass a method that declares no checked exceptions.
            throw OIMTransactionManager.<RuntimeException>rethrow(e.getCause());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        // The cast is erased at run time, so t is thrown with its real type and no
        // ClassCastException occurs.
        throw (E) t;
    }

    /**
     * Runs the callback in a transaction. Any exception of the callback is handed back as the
     * result's exception, not wrapped.
     */
    public OIMTransactionResult oimExecute(OIMTransactionCallback<?> callback) {
        try {
            // execute has already unwrapped checked exceptions, so the catch below receives the
            // callback's own exception.
            Object result = execute(callback);
            return new OIMTransactionResult(result, null);
        } catch (Throwable e) {
            return new OIMTransactionResult(null, e);
        }
    }
}
