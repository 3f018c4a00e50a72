package oracle.iam.sso.logging;

/* SKELETON */
public class SSOIntgLogger {
}
