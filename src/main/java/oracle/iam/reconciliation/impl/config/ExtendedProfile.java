package oracle.iam.reconciliation.impl.config;

public class ExtendedProfile {
}
