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

    public List search(EntityPublicationSearchCriteria paramEntityPublicationSearchCriteria, Map paramMap);

    public List listEntityPublications(PolicyConstants.Resources paramResources, String paramString, Map paramMap);

    public boolean removeEntityPublications(List paramList);

    public boolean removeEntityPublications(List paramList, boolean paramBoolean);

    public List listEntityPublicationsInScope(PolicyConstants.Resources paramResources, String paramString, Map paramMap);

    public List addEntityPublications(List paramList);

    public List addEntityPublications(List paramList, boolean paramBoolean);

    public List listEntityPublicationInScope(PolicyConstants.Resources paramResources, String paramString1, String paramString2, boolean paramBoolean, Map paramMap);

    public boolean updateEntityPublications(List paramList);
}
