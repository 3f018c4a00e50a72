package oracle.iam.internal.api;

/* SKELETON */
public interface OIMInternalService {
}
