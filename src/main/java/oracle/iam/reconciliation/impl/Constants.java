package oracle.iam.reconciliation.impl;

public interface Constants {
}
