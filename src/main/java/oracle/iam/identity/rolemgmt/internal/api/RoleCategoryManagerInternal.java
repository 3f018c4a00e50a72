package oracle.iam.identity.rolemgmt.internal.api;

import oracle.iam.identity.rolemgmt.api.RoleCategoryManager;
import oracle.iam.platform.annotations.Service;

/**
 * Server-side service for role categories, used by the scheduled tasks and utilities: the public
 * service plus the calls that skip the public checks.
 */
@Service
public interface RoleCategoryManagerInternal
  extends RoleCategoryManager
{
}
