package oracle.iam.reconciliation.config.vo;

public class Form {
}
