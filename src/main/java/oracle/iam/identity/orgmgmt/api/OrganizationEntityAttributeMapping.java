package oracle.iam.identity.orgmgmt.api;

// SKELETON
public interface OrganizationEntityAttributeMapping {
}
