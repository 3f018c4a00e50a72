package oracle.iam.rcu;

/* SKELETON */
public class LoadNotificationTemplate {
}
