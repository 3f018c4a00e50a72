package oracle.iam.identity.rolemgmt.internal.api;

import oracle.iam.platform.annotations.Service;
import oracle.iam.identity.rolemgmt.api.RoleManager;

/**
 * Server-side service for roles, used by the scheduled tasks and utilities: the public service
 * plus the calls that skip the public checks.
 */
@Service
public interface RoleManagerInternal
  extends RoleManager
{
}
