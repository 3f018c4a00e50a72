package oracle.iam.idmobj.utils;

/* SKELETON */
public class MigrationUtils {
}
