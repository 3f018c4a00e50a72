/*
 * Creates external entity resolvers by reflection: each public getter passes a fixed class name to
 * newResolver, which loads that class and invokes its no-argument constructor. Each call yields a
 * new instance, and nothing is cached.
 */
package oracle.iam.platform.authopss.util;

import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

/**
 * Hands out the resolvers of external organizations, roles and users.
 */
public final class EntityResolverUtil {

    private static final String ORG_RESOLVER = "oracle.iam.identity.entityresolver.org.OrgEntityResolver";

    private static final String ROLE_RESOLVER = "oracle.iam.identity.entityresolver.role.RoleEntityResolver";

    private static final String USER_RESOLVER = "oracle.iam.identity.entityresolver.user.UserEntityResolver";

    private EntityResolverUtil() {
    }

    public static IExternalEntityResolver getOrgResolver() {
        return newResolver(ORG_RESOLVER);
    }

    public static IExternalEntityResolver getRoleResolver() {
        return newResolver(ROLE_RESOLVER);
    }

    public static IExternalEntityResolver getUserResolver() {
        return newResolver(USER_RESOLVER);
    }

    private static IExternalEntityResolver newResolver(String className) {
        try {
            return (IExternalEntityResolver) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Wraps exceptions from class loading, constructor lookup or invocation, and the cast,
            // so callers see no checked exceptions; Errors such as a failing static initializer
            // pass through.
            throw new SuperRuntimeException(e);
        }
    }
}
