package oracle.iam.identity.usermgmt.internal.api;

import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.platform.annotations.Service;

/**
 * Server-side service for users, used by the scheduled tasks and utilities: the public service
 * plus the calls that skip the public checks.
 */
@Service
public interface UserManagerInternal
  extends UserManager
{
}
