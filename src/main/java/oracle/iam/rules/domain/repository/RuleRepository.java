package oracle.iam.rules.domain.repository;

/* SKELETON */
public interface RuleRepository {
}
