package oracle.iam.sso.config.props;

/* SKELETON */
public class LDAPCfgProperties {
}
