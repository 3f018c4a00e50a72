package oracle.iam.policyengine.internal.api;

import oracle.iam.platform.annotations.Service;
import oracle.iam.policyengine.api.RuleManager;

/**
 * Server-side form of RuleManager for callers inside the server; it offers the same operations.
 */
@Service
public interface RuleManagerInternal extends RuleManager {
}
