package oracle.iam.policyengine.internal.api;

/* SKELETON */
public interface RuleManagerInternal {
}
