package oracle.iam.passwordmgmt.domain.repository;

// SKELETON
public class ResourceDBRepository {
}
