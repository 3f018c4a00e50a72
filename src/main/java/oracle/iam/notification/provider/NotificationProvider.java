package oracle.iam.notification.provider;

// SKELETON
public interface NotificationProvider {
}
