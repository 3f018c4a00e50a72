package oracle.iam.ida.impl.authorization;

/* SKELETON */
public interface IdentityAuditContextHelper {
}
