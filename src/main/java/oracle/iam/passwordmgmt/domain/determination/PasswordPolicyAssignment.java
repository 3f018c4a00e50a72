package oracle.iam.passwordmgmt.domain.determination;

// SKELETON
public class PasswordPolicyAssignment {
}
