package oracle.iam.platform.authopss.api;

public interface IDependentDataProvider {
}
