package oracle.iam.notification.vo;

// SKELETON
public class NotificationAttribute {
}
