/*
 * Implements the kernel's action handler so that a single orchestration writes the current
 * context's OIM user to a system property a test can read afterwards. The other callbacks do no
 * work.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/** Test action handler: records the OIM user of the context it runs in, in the system property PlatformTestTask.user. */
public class ContextUserActionHandler implements ActionHandler {

    public Serializable execute(long processId, long eventId, Orchestration orchestration) {
        // String.valueOf turns a null user into the text "null", so a reader finds the property
        // set even without a user in the context.
        System.setProperty("PlatformTestTask.user", String.valueOf(ContextManager.getOIMUser()));
        return new EventResult();
    }

    public void initialize(HashMap<String, String> parameters) {
    }

    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    public BulkResult execute(long processId, long eventId, BulkOrchestration bulkOrchestration) {
        // Bulk orchestrations get no result object.
        return null;
    }

    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }
}
