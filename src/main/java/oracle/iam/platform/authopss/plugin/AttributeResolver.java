package oracle.iam.platform.authopss.plugin;

public interface AttributeResolver {
}
