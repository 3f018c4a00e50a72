package oracle.iam.ida.internal.api;

/* SKELETON */
public interface ScanDefinitionManagerInternal {
}
