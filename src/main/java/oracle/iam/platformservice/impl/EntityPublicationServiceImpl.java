/*
 * Forwards each client call unchanged to the server-side entity publication service, which is
 * looked up from Platform on every call, and returns its result as is. No state is kept here, so
 * any failure a caller sees comes from the server-side service.
 */
package oracle.iam.platformservice.impl;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublicationSearchCriteria;
import oracle.iam.platformservice.api.EntityPublicationService;

/**
 * The entity publication service as clients call it: each call goes to the server's entity
 * publication service (oracle.iam.platform.authopss.api.EntityPublicationService), which checks the
 * caller's access.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class EntityPublicationServiceImpl implements EntityPublicationService {

    // The service is fetched anew on each call rather than cached, so every call uses the instance
    // Platform provides at that moment.
    private static oracle.iam.platform.authopss.api.EntityPublicationService service() {
        return Platform.getService(oracle.iam.platform.authopss.api.EntityPublicationService.class);
    }

    // The raw criteria and parameter map pass through untouched; raw-type warnings are suppressed
    // for the whole class because both interfaces use raw List and Map.
    public List search(EntityPublicationSearchCriteria criteria, Map paramsMap) {
        return service().search(criteria, paramsMap);
    }

    public List listEntityPublications(PolicyConstants.Resources entityType, String entityId, Map paramsMap) {
        return service().listEntityPublications(entityType, entityId, paramsMap);
    }

    public boolean removeEntityPublications(List entityPublications) {
        return service().removeEntityPublications(entityPublications);
    }

    // The boolean decides whether dependent data is unpublished too, and is passed on as given.
    public boolean removeEntityPublications(List entityPublications, boolean unpublishDependentData) {
        return service().removeEntityPublications(entityPublications, unpublishDependentData);
    }

    public List listEntityPublicationsInScope(PolicyConstants.Resources entityType, String scopeId, Map paramsMap) {
        return service().listEntityPublicationsInScope(entityType, scopeId, paramsMap);
    }

    public List addEntityPublications(List entityPublications) {
        return service().addEntityPublications(entityPublications);
    }

    // Adds are forwarded the same way, with publishDependentData passed through unchanged.
    public List addEntityPublications(List entityPublications, boolean publishDependentData) {
        return service().addEntityPublications(entityPublications, publishDependentData);
    }

    public List listEntityPublicationInScope(PolicyConstants.Resources entityType, String entityId, String scopeId,
            boolean includeHierarchy, Map paramsMap) {
        return service().listEntityPublicationInScope(entityType, entityId, scopeId, includeHierarchy, paramsMap);
    }

    public boolean updateEntityPublications(List updatedEntityPublications) {
        return service().updateEntityPublications(updatedEntityPublications);
    }
}
