package oracle.iam.reconciliation.api;

public class ChangeType {
}
