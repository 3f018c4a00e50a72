package oracle.iam.identity.entityresolver.user;

// SKELETON
public class ExternalUserEntity {
}
