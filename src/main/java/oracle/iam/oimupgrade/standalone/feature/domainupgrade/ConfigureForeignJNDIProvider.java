package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

/* SKELETON */
public class ConfigureForeignJNDIProvider {
}
