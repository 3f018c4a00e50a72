package oracle.iam.sso.api;

/* SKELETON */
public interface NotificationProvider {
}
