package oracle.iam.platform.authopss.api;

import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.vo.EntityPublication;

/**
 * Entity publication operations for the server's own use.
 */
@Service
public interface EntityPublicationServiceInternal {

    List<EntityPublication> addEntityPublications(List<EntityPublication> entityPublications);

    boolean removeEntityPublications(List<EntityPublication> entityPublications);

    boolean autoPublish(String subjectId, List<String> entityIds, PolicyConstants.Resources entityType);

    void refreshObject(String entityId, PolicyConstants.Resources entityType);
}
