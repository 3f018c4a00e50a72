package oracle.iam.rules.domain.repository;

/* SKELETON */
public class RuleElementEntry {
}
