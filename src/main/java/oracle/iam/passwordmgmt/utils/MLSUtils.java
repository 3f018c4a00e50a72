package oracle.iam.passwordmgmt.utils;

// SKELETON
public class MLSUtils {
}
