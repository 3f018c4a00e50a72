package oracle.iam.notification.impl;

// SKELETON
public interface NotificationEventResolver {
}
