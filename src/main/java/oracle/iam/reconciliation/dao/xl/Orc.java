package oracle.iam.reconciliation.dao.xl;

public class Orc {
}
