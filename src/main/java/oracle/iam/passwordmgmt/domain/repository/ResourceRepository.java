package oracle.iam.passwordmgmt.domain.repository;

// SKELETON
public interface ResourceRepository {
}
