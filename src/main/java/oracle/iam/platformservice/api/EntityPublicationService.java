/*
 * Client-facing service for publishing entities into organization scopes: it searches, lists,
 * adds, updates and removes publications, using raw List and Map types for arguments and results.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublicationSearchCriteria;
import oracle.iam.platform.annotations.Service;

/**
 * Publishes entities to organizations and lists their publications.
 */
@Service
public interface EntityPublicationService {

    public List search(EntityPublicationSearchCriteria criteria, Map paramsMap);

    public List listEntityPublications(PolicyConstants.Resources entityType, String entityId, Map paramsMap);

    public boolean removeEntityPublications(List entityPublications);

    /**
     * The overloads that take unpublishDependentData or publishDependentData choose whether
     * dependent data follows the change.
     */
    public boolean removeEntityPublications(List entityPublications, boolean unpublishDependentData);

    public List listEntityPublicationsInScope(PolicyConstants.Resources entityType, String scopeId, Map paramsMap);

    public List addEntityPublications(List entityPublications);

    public List addEntityPublications(List entityPublications, boolean publishDependentData);

    /**
     * Takes both an entity id and a scope id, unlike listEntityPublicationsInScope, which takes
     * only the scope.
     */
    public List listEntityPublicationInScope(PolicyConstants.Resources entityType, String entityId, String scopeId, boolean includeHierarchy, Map paramsMap);

    public boolean updateEntityPublications(List updatedEntityPublications);
}
