package oracle.iam.notification.vo;

// SKELETON
public class EventXMLObject {
}
