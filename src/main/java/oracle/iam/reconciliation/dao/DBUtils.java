package oracle.iam.reconciliation.dao;

public class DBUtils {
}
