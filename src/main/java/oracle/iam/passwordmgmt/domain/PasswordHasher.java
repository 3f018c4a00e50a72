package oracle.iam.passwordmgmt.domain;

// SKELETON
public class PasswordHasher {
}
