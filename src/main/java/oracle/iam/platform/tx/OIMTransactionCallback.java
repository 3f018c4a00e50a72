package oracle.iam.platform.tx;

import oracle.iam.platform.utils.SuperRuntimeException;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;

/**
 * Work run inside a transaction by OIMTransactionManager. The work may throw any exception:
 * unchecked ones and errors reach the caller as they are, checked ones wrapped in a
 * SuperRuntimeException. Either way the transaction is rolled back.
 */
public abstract class OIMTransactionCallback<T> implements TransactionCallback<T> {

    public abstract T process(TransactionStatus txStatus) throws Throwable;

    /**
     * Final, so a subclass cannot bypass the wrapping below.
     */
    public final T doInTransaction(TransactionStatus txStatus) {
        try {
            return process(txStatus);
        } catch (RuntimeException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable t) {
            // Checked exceptions are wrapped so that TransactionTemplate sees an unchecked
            // exception and rolls back. OIMTransactionManager.execute unwraps it again.
            throw new CheckedFailure(t);
        }
    }

    /**
     * Carries a checked exception of the work out of the transaction.
     */
    static final class CheckedFailure extends SuperRuntimeException {

        private static final long serialVersionUID = 1L;

        /**
         * Package-private, so only this package can create or recognise the wrapper.
         */
        CheckedFailure(Throwable cause) {
            super(cause);
        }
    }
}
