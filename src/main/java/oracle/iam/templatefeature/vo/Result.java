package oracle.iam.templatefeature.vo;

/* SKELETON */
public class Result {
}
