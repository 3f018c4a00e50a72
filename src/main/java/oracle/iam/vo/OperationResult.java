package oracle.iam.vo;

/* SKELETON */
public class OperationResult {
}
