package oracle.iam.platform.authopss.spi;

public interface IdentityAuditContextResolver {
}
