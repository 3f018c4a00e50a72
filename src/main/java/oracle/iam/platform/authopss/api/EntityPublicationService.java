/*
 * Declares how entities are published to organizations: adding, updating and removing
 * publications, automatic publication for a subject, and listing or searching publications by
 * entity, scope or criteria. Several reads come in two forms, one of them taking a list of
 * IExternalEntityResolver. An Internal listing form has no paramsMap.
 * EntityPublicationServiceInternal extends this interface.
 */
package oracle.iam.platform.authopss.api;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authopss.vo.EntityPublicationSearchCriteria;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

/**
 * Publication of entities (roles, application instances, entitlements, admin roles) to
 * organizations.
 */
@Service
public interface EntityPublicationService {

    List<EntityPublication> addEntityPublications(List<EntityPublication> entityPublications);

    boolean removeEntityPublications(List<EntityPublication> entityPublications);

    boolean updateEntityPublications(List<EntityPublication> updatedEntityPublications);

    /**
     * autoPublish takes the subject id with the entity ids and their type, and reports its outcome
     * only as a boolean.
     */
    boolean autoPublish(String subjectId, List<String> entityIds, PolicyConstants.Resources entityType);

    /**
     * The flag variants of add and remove take publishDependentData or unpublishDependentData.
     * IDependentDataProvider declares how the dependent entity ids are found for a list of entity
     * ids.
     */
    List<EntityPublication> addEntityPublications(List<EntityPublication> entityPublications,
                                                  boolean publishDependentData);

    List<EntityPublication> listEntityPublications(PolicyConstants.Resources entityType, String entityId,
                                                   List<IExternalEntityResolver> extEntityResolvers,
                                                   Map<String, Object> paramsMap);

    List<EntityPublication> search(EntityPublicationSearchCriteria criteria,
                                   List<IExternalEntityResolver> extEntityResolvers, Map<String, Object> paramsMap);

    List<EntityPublication> listEntityPublicationsInternal(PolicyConstants.Resources entityType, String entityId);

    List<EntityPublication> listEntityPublications(PolicyConstants.Resources entityType, String entityId,
                                                   Map<String, Object> paramsMap);

    List<EntityPublication> search(EntityPublicationSearchCriteria criteria, Map<String, Object> paramsMap);

    /**
     * Note the singular listEntityPublicationInScope: it takes one entity id and an
     * includeHierarchy flag. The two plural listEntityPublicationsInScope overloads below list by
     * entity type and scope with no entity id.
     */
    List<EntityPublication> listEntityPublicationInScope(PolicyConstants.Resources entityType, String entityId,
                                                         String scopeId, boolean includeHierarchy,
                                                         Map<String, Object> paramsMap);

    List<EntityPublication> listEntityPublicationsInScope(PolicyConstants.Resources entityType, String scopeId,
                                                          Map<String, Object> paramsMap);

    List<EntityPublication> listEntityPublicationsInScope(PolicyConstants.Resources entityType, String scopeId,
                                                          List<IExternalEntityResolver> extEntityResolvers,
                                                          Map<String, Object> paramsMap);

    boolean isAuthorizationRequired();

    boolean removeEntityPublications(List<EntityPublication> entityPublications, boolean unpublishDependentData);

    void refreshObject(String entityId, PolicyConstants.Resources entityType);
}
