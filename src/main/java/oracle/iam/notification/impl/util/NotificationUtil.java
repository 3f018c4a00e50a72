package oracle.iam.notification.impl.util;

// SKELETON
public class NotificationUtil {
}
