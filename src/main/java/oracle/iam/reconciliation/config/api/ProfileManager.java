package oracle.iam.reconciliation.config.api;

public class ProfileManager {
}
