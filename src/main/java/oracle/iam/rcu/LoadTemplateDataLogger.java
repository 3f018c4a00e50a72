package oracle.iam.rcu;

/* SKELETON */
public class LoadTemplateDataLogger {
}
