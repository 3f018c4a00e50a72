package oracle.iam.reconciliation.config.vo;

public class Type {
}
