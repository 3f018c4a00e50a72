package oracle.iam.notification.provider;

// SKELETON
public class NotificationProviderBase {
}
