package oracle.iam.identity.usermgmt.api;

// SKELETON
public interface UserEntityAttributeMapping {
}
