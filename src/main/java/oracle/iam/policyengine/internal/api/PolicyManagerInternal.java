package oracle.iam.policyengine.internal.api;

import oracle.iam.platform.annotations.Service;
import oracle.iam.policyengine.api.PolicyManager;

/**
 * Server-side form of PolicyManager for callers inside the server; it offers the same operations.
 */
@Service
public interface PolicyManagerInternal extends PolicyManager {
}
