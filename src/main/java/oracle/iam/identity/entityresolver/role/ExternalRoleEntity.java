package oracle.iam.identity.entityresolver.role;

// SKELETON
public class ExternalRoleEntity {
}
