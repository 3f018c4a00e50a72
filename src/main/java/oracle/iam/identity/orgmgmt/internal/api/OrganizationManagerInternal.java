package oracle.iam.identity.orgmgmt.internal.api;

import java.util.List;
import java.util.Set;

import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.platform.annotations.Service;

/**
 * Server-side service for organizations, used by the scheduled tasks and utilities: the public
 * service plus the calls that skip the public checks.
 */
@Service
public interface OrganizationManagerInternal
  extends OrganizationManager
{
  /**
   * Reads the organization without the authorization check of the public service; isName says
   * whether orgId is the organization name rather than its key.
   */
  public Organization getDetails(String orgId, Set<String> retAttrs, boolean isName)
    throws OrganizationManagerException;

  /**
   * The keys of the organization and of its parents, from the organization up to the top one.
   */
  public List<String> getOrganizationChainForOrg(String orgKey)
    throws OrganizationManagerException;
}
