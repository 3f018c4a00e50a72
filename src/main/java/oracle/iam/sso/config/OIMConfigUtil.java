package oracle.iam.sso.config;

/* SKELETON */
public class OIMConfigUtil {
}
