package oracle.iam.identity.rolemgmt.api;

// SKELETON
public interface RoleEntityAttributeMapping {
}
