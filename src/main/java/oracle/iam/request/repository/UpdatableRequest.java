package oracle.iam.request.repository;

import oracle.iam.request.vo.BasicRequest;

import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionStatus;

/**
 * A request registered in a unit of work, with the transaction it is changed in; the repository
 * commits the unit of work to store the changes.
 */
public class UpdatableRequest {

    /**
     * All three are fixed at construction and stored as given, null included. They must belong
     * together, because the repository commits this unit of work inside this transaction.
     */
    private final BasicRequest request;
    private final UnitOfWork uow;
    private final TransactionStatus txnStatus;

    public UpdatableRequest(BasicRequest request, UnitOfWork uow, TransactionStatus txnStatus) {
        this.request = request;
        this.uow = uow;
        this.txnStatus = txnStatus;
    }

    public BasicRequest getRequest() {
        return request;
    }

    public UnitOfWork getUow() {
        return uow;
    }

    public TransactionStatus getTxnStatus() {
        return txnStatus;
    }
}
