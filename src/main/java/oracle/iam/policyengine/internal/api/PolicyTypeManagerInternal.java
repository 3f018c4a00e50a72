package oracle.iam.policyengine.internal.api;

import oracle.iam.platform.annotations.Service;
import oracle.iam.policyengine.api.PolicyTypeManager;

/**
 * Server-side form of PolicyTypeManager for callers inside the server; it offers the same operations.
 */
@Service
public interface PolicyTypeManagerInternal extends PolicyTypeManager {
}
