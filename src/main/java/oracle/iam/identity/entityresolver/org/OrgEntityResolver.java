package oracle.iam.identity.entityresolver.org;

// SKELETON
public class OrgEntityResolver {
}
