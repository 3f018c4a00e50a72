package oracle.iam.identity.entityresolver;

// SKELETON
public class EntityResolverBase {
}
