package oracle.iam.asyncwsclient.utils;

/* SKELETON */
public class DBHelper {
}
