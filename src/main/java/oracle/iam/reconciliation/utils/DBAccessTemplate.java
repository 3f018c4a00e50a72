package oracle.iam.reconciliation.utils;

public class DBAccessTemplate {
}
