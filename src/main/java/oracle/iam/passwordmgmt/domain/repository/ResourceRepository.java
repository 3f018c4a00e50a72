package oracle.iam.passwordmgmt.domain.repository;

/**
 * Finds resources (resource objects) by name.
 */
public interface ResourceRepository {

    /**
     * The key of the resource with the given name, or null when there is none.
     */
    String findResource(String resourceName);
}
