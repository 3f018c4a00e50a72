package oracle.iam.identity.entityresolver.role;

// SKELETON
public enum Transform {
}
