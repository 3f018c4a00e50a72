package oracle.iam.reconciliation.api;

public class ReconciliationResult {
}
