package oracle.iam.platform.authopss.api;

import oracle.iam.platform.annotations.Service;

/**
 * Entity publication operations for the server's own use, which skip the authorization checks.
 */
@Service
public interface EntityPublicationServiceInternal extends EntityPublicationService {
}
