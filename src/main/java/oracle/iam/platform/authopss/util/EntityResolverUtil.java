package oracle.iam.platform.authopss.util;

public class EntityResolverUtil {
}
