package oracle.iam.passwordmgmt.internal.api;

// SKELETON
public interface RandomPasswordGenerator {
}
