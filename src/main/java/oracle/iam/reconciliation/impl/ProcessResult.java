package oracle.iam.reconciliation.impl;

public class ProcessResult {
}
