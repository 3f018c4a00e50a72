package oracle.iam.identity.rolemgmt.internal.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Server-side service for roles, used by the scheduled tasks and utilities: the public service
 * plus the calls that skip the public checks.
 */
@Service
public interface RoleManagerInternal
  extends RoleManager
{
  /**
   * Searches roles without the authorization check of the public service.
   */
  public List<Role> search(SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws RoleSearchException;

  /**
   * Grants the role to the users as rule-based (dynamic) grants, the way a membership rule does.
   */
  public RoleManagerResult grantRolesDynamic(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException;
}
