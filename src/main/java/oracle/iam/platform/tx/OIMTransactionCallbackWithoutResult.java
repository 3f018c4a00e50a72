/*
 * Adapts work with no result to OIMTransactionCallback: process runs processWithoutResult and
 * returns null, so exceptions follow the parent's wrapping rules unchanged.
 */
package oracle.iam.platform.tx;

import org.springframework.transaction.TransactionStatus;

/**
 * Transaction work that returns no result.
 */
public abstract class OIMTransactionCallbackWithoutResult extends OIMTransactionCallback<Object> {

    public abstract void processWithoutResult(TransactionStatus txStatus) throws Throwable;

    public final Object process(TransactionStatus txStatus) throws Throwable {
        processWithoutResult(txStatus);
        return null;
    }
}
