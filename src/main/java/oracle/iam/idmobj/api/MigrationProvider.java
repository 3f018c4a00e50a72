package oracle.iam.idmobj.api;

/* SKELETON */
public interface MigrationProvider {
}
