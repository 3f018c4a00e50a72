package oracle.iam.reconciliation.dao.event;

public class ReconBatch {
}
