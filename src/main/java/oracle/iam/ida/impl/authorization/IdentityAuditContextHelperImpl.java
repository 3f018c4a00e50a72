package oracle.iam.ida.impl.authorization;

/* SKELETON */
public class IdentityAuditContextHelperImpl {
}
