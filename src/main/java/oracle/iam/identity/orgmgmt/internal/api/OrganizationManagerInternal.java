package oracle.iam.identity.orgmgmt.internal.api;

import oracle.iam.platform.annotations.Service;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;

/**
 * Server-side service for organizations, used by the scheduled tasks and utilities: the public service
 * plus the calls that skip the public checks.
 */
@Service
public interface OrganizationManagerInternal
  extends OrganizationManager
{
}
