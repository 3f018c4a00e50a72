/*
 * Defines the remote operations that EntityPublicationServiceDelegate calls: each mirrors a public
 * entity publication operation and adds a final String holding the caller context produced by
 * ContextManager.wrapContext, which may be null when wrapping failed. Lists and booleans come back
 * raw, and the delegate returns them unchanged. Parameters named secctx receive the same wrapped
 * context as those named sessionContext.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublicationSearchCriteria;

public interface EntityPublicationServiceExtended
{

  public List searchx(EntityPublicationSearchCriteria criteria, Map paramsMap, String sessionContext);

  public List listEntityPublicationsx(PolicyConstants.Resources entityType, String entityId, Map paramsMap, String secctx);

  public boolean removeEntityPublicationsx(List entityPublications, String sessionContext);

  public boolean removeEntityPublicationsx(List entityPublications, boolean unpublishDependentData, String sessionContext);

  public List listEntityPublicationsInScopex(PolicyConstants.Resources entityType, String scopeId, Map paramsMap, String sessionContext);

  public List addEntityPublicationsx(List entityPublications, String sessionContext);

  public List addEntityPublicationsx(List entityPublications, boolean publishDependentData, String sessionContext);

  public List listEntityPublicationInScopex(PolicyConstants.Resources entityType, String entityId, String scopeId, boolean includeHierarchy, Map paramsMap, String secctx);

  public boolean updateEntityPublicationsx(List updatedEntityPublications, String sessionContext);
}
