package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublicationSearchCriteria;

/**
 * Server-facing form of EntityPublicationService. Each method adds a trailing string holding the
 * caller context that the delegate produced with ContextManager.wrapContext. That string can be
 * null if wrapping failed.
 */
public interface EntityPublicationServiceExtended
{

  public List searchx(EntityPublicationSearchCriteria paramEntityPublicationSearchCriteria, Map paramMap, String sessionContext);

  public List listEntityPublicationsx(PolicyConstants.Resources paramResources, String paramString, Map paramMap, String secctx);

  /**
   * Overloads are resolved by parameter count and type, so the boolean variants must keep the
   * context as the last parameter.
   */
  public boolean removeEntityPublicationsx(List paramList, String sessionContext);

  public boolean removeEntityPublicationsx(List paramList, boolean paramBoolean, String sessionContext);

  public List listEntityPublicationsInScopex(PolicyConstants.Resources paramResources, String paramString, Map paramMap, String sessionContext);

  public List addEntityPublicationsx(List paramList, String sessionContext);

  public List addEntityPublicationsx(List paramList, boolean paramBoolean, String sessionContext);

  public List listEntityPublicationInScopex(PolicyConstants.Resources paramResources, String paramString1, String paramString2, boolean paramBoolean, Map paramMap, String secctx);

  public boolean updateEntityPublicationsx(List paramList, String sessionContext);
}
