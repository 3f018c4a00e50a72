package oracle.iam.reconciliation.vo;

public class ReconEventData {
}
