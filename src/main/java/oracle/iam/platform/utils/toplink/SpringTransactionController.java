package oracle.iam.platform.utils.toplink;

import javax.sql.DataSource;

import oracle.iam.platform.utils.SpringBeanFactory;

import org.eclipse.persistence.config.SessionCustomizer;
import org.eclipse.persistence.internal.sessions.AbstractSession;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.sessions.DatabaseLogin;
import org.eclipse.persistence.sessions.DatabaseSession;
import org.eclipse.persistence.sessions.JNDIConnector;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.transaction.AbstractSynchronizationListener;
import org.eclipse.persistence.transaction.AbstractTransactionController;
import org.eclipse.persistence.transaction.SynchronizationListenerFactory;
import org.springframework.jdbc.datasource.ConnectionHolder;
import org.springframework.jdbc.datasource.TransactionAwareDataSourceProxy;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * External transaction controller of the EclipseLink session over the Spring transactions of the
 * datasource bean "operationsDB" (managed by the bean "txManager"). A Spring transaction is the
 * session's external transaction: the active unit of work of a session is bound to it, writes its
 * changes before the Spring transaction commits and merges them into the shared cache after it
 * committed. Named as session customizer in META-INF/oim-sessions.xml, it also connects the session
 * to the datasource through a TransactionAwareDataSourceProxy, so the session's writes use the
 * connection of the Spring transaction.
 */
public class SpringTransactionController extends AbstractTransactionController implements SessionCustomizer {

    private static final String DATASOURCE_BEAN = "operationsDB";

    private static final String TX_MANAGER_BEAN = "txManager";

    /**
     * The status values are indexes into STATUS_NAMES; index 2, PREPARED, has no constant here and
     * none of these methods returns it.
     */
    private static final Integer STATUS_ACTIVE = 0;

    private static final Integer STATUS_MARKED_ROLLBACK = 1;

    private static final Integer STATUS_COMMITTED = 3;

    private static final Integer STATUS_ROLLEDBACK = 4;

    private static final Integer STATUS_UNKNOWN = 5;

    private static final Integer STATUS_NO_TRANSACTION = 6;

    private static final String[] STATUS_NAMES = { "ACTIVE", "MARKED_ROLLBACK", "PREPARED", "COMMITTED",
        "ROLLEDBACK", "UNKNOWN", "NO_TRANSACTION" };

    /** The transactions this controller began itself, when the session needed one and none was active. */
    private static final ThreadLocal<TransactionStatus> begunTransaction = new ThreadLocal<TransactionStatus>();

    private DataSource dataSource;

    public SpringTransactionController() {
        // The superclass makes the listener of each unit of work bound to a transaction through
        // this factory.
        setListenerFactory(new SynchronizationListenerFactory() {
            public AbstractSynchronizationListener newSynchronizationListener(UnitOfWorkImpl unitOfWork,
                    AbstractSession session, Object transaction, AbstractTransactionController controller) {
                return new Listener(unitOfWork, session, transaction, controller);
            }
        });
    }

    /**
     * Connects the session to the Spring datasource and puts it under this controller.
     */
    public void customize(Session session) throws Exception {
        // Looked up when the session is customized, so the Spring context must be up by then.
        dataSource = SpringBeanFactory.getBean(DATASOURCE_BEAN, DataSource.class);
        DatabaseLogin login = (DatabaseLogin) session.getDatasourceLogin();
        // The proxy hands out the connection bound to the current Spring transaction, so the
        // session's SQL runs inside that transaction and not on a connection of its own.
        login.setConnector(new JNDIConnector(new TransactionAwareDataSourceProxy(dataSource)));
        login.setUsesExternalConnectionPooling(true);
        login.setUsesExternalTransactionController(true);
        ((DatabaseSession) session).setExternalTransactionController(this);
    }

    /**
     * The connection holder of the active Spring transaction on the datasource, null when there is
     * none.
     */
    protected Object getTransaction_impl() throws Exception {
        // Checked first so a connection bound outside any actual transaction does not count as
        // one.
        if (!TransactionSynchronizationManager.isActualTransactionActive()) {
            return null;
        }
        // Keyed by the datasource bean itself, the same key the proxy uses to find the
        // transaction's connection.
        return TransactionSynchronizationManager.getResource(dataSource);
    }

    protected Object getTransactionKey_impl(Object transaction) throws Exception {
        // The holder is the key, so units of work are tracked per Spring transaction.
        return transaction;
    }

    protected Object getTransactionStatus_impl() throws Exception {
        ConnectionHolder holder = (ConnectionHolder) getTransaction_impl();
        if (holder == null) {
            return STATUS_NO_TRANSACTION;
        }
        // A rollback-only transaction allows rollback but neither commit nor SQL, as the can...
        // methods below decide.
        return holder.isRollbackOnly() ? STATUS_MARKED_ROLLBACK : STATUS_ACTIVE;
    }

    protected void registerSynchronization_impl(final AbstractSynchronizationListener listener, Object transaction)
            throws Exception {
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            // Spring calls beforeCommit only when it commits, while the transaction still takes
            // SQL, so the unit of work's changes are written as part of it.
            public void beforeCommit(boolean readOnly) {
                listener.beforeCompletion();
            }

            public void afterCompletion(int status) {
                // Only COMMITTED lets the unit of work merge into the shared cache; any other
                // status leaves the cache unmerged.
                listener.afterCompletion(toStatus(status));
            }
        });
    }

    /**
     * The status for a completion status of a Spring transaction synchronization.
     */
    private static Integer toStatus(int completionStatus) {
        // Spring numbers completion 0 committed, 1 rolled back, 2 unknown; these become 3, 4 and 5
        // here.
        if (completionStatus == TransactionSynchronization.STATUS_COMMITTED) {
            return STATUS_COMMITTED;
        }
        if (completionStatus == TransactionSynchronization.STATUS_ROLLED_BACK) {
            return STATUS_ROLLEDBACK;
        }
        return STATUS_UNKNOWN;
    }

    /**
     * Begins a Spring transaction for the session, which the session then commits or rolls back.
     */
    protected void beginTransaction_impl() throws Exception {
        PlatformTransactionManager txManager = SpringBeanFactory.getBean(TX_MANAGER_BEAN,
            PlatformTransactionManager.class);
        // Kept per thread so the commit or rollback later called on the same thread ends this very
        // transaction.
        begunTransaction.set(txManager.getTransaction(new DefaultTransactionDefinition()));
    }

    protected void commitTransaction_impl() throws Exception {
        TransactionStatus status = begunTransaction.get();
        // Unbound before committing, so a commit that throws leaves no stale status on the thread.
        begunTransaction.remove();
        SpringBeanFactory.getBean(TX_MANAGER_BEAN, PlatformTransactionManager.class).commit(status);
    }

    protected void rollbackTransaction_impl() throws Exception {
        rollbackBegunTransaction();
    }

    /**
     * Rolls back the transaction this controller began on the current thread, if it is still open:
     * a unit of work that began it and was neither committed nor released leaves it bound to the
     * thread, where every later unit of work would join it and never be written. The host calls
     * this when a call ends, as an application server ends a transaction a call left open.
     */
    public static void rollbackBegunTransaction() {
        TransactionStatus status = begunTransaction.get();
        if (status != null) {
            // Same order as in commit: the thread is cleared even when the rollback throws.
            begunTransaction.remove();
            SpringBeanFactory.getBean(TX_MANAGER_BEAN, PlatformTransactionManager.class).rollback(status);
        }
    }

    protected void markTransactionForRollback_impl() throws Exception {
        ConnectionHolder holder = (ConnectionHolder) getTransaction_impl();
        if (holder != null) {
            holder.setRollbackOnly();
        }
    }

    protected boolean canBeginTransaction_impl(Object status) {
        // A transaction is begun only when none is active; otherwise units of work join the active
        // one.
        return STATUS_NO_TRANSACTION.equals(status);
    }

    protected boolean canCommitTransaction_impl(Object status) {
        // A transaction marked rollback-only cannot be committed, only rolled back.
        return STATUS_ACTIVE.equals(status);
    }

    protected boolean canRollbackTransaction_impl(Object status) {
        return STATUS_ACTIVE.equals(status) || STATUS_MARKED_ROLLBACK.equals(status);
    }

    protected boolean canIssueSQLToDatabase_impl(Object status) {
        // No SQL once the transaction is marked rollback-only.
        return STATUS_ACTIVE.equals(status);
    }

    protected boolean canMergeUnitOfWork_impl(Object status) {
        // Merging waits for a confirmed commit, so rolled-back changes never reach the shared
        // cache.
        return STATUS_COMMITTED.equals(status);
    }

    public boolean isRolledBack_impl(Object status) {
        return STATUS_ROLLEDBACK.equals(status);
    }

    protected String statusToString_impl(Object status) {
        // The status is the array index, so the constants and the order of STATUS_NAMES must stay
        // in step.
        return STATUS_NAMES[((Integer) status).intValue()];
    }

    /**
     * Binds a unit of work to a Spring transaction; called by the Spring synchronization that
     * registerSynchronization_impl registers.
     */
    static class Listener extends AbstractSynchronizationListener {

        /**
         * Adds nothing to the superclass; the constructor's factory makes one per unit of work
         * bound to a transaction.
         */
        Listener(UnitOfWorkImpl unitOfWork, AbstractSession session, Object transaction,
                AbstractTransactionController controller) {
            super(unitOfWork, session, transaction, controller);
        }
    }
}
