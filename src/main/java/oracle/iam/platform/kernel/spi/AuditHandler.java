/*
 * Declares the audit step, with one overload for single and one for bulk orchestrations, each
 * given the process and event ids.
 */
package oracle.iam.platform.kernel.spi;

import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Audits an orchestration after its action.
 */
public interface AuditHandler extends EventHandler {

    void audit(long processId, long eventId, Orchestration orchestration);

    void audit(long processId, long eventId, BulkOrchestration orchestration);
}
