/*
 * Shared execute path for the default action handlers. It reads the target, logs the call, and
 * copies the orchestration parameters into a fresh map, unwrapping any ContextAware values. It
 * then calls the subclass's five-argument execute and turns any failure other than
 * EventFailedException into one. initialize and compensate do nothing, and cancel always reports
 * false.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;

/**
 * Base of the action handlers used when no action handler is configured for a target: it hands
 * the target's entity id, type, operation and parameters to the store of the target.
 */
public abstract class DefaultActionHandler implements ActionHandler {

    /**
     * Does the operation in the store of the target.
     * @return the id of the entity the operation worked on
     */
    protected abstract String execute(String entityId, String operation, String entityType,
                                      HashMap<String, Object> params, Orchestration orchestration) throws Exception;

    @Override
    public Serializable execute(long processId, long eventId, Orchestration orchestration) {
        OrchestrationTarget target = orchestration.getTarget();
        String entityType = target.getType();
        String operation = orchestration.getOperation();
        __.LOGGER.log(Level.INFO, "IAM-0080014", new Object[] {processId, eventId, entityType, operation,
                                                               target.getEntityId()});
        // A fresh map is built so that unwrapped values reach the subclass without changing the
        // orchestration's own parameter map.
        HashMap<String, Object> params = new HashMap<String, Object>();
        HashMap<String, Serializable> orchParams = orchestration.getParameters();
        // With null parameters the subclass gets an empty map rather than null.
        if (null != orchParams) {
            for (String key : orchParams.keySet()) {
                Object value = orchParams.get(key);
                // A ContextAware value is replaced by its getObjectValue() result; any other value
                // is passed through as it is.
                if (value instanceof ContextAware) {
                    value = ((ContextAware) value).getObjectValue();
                }
                params.put(key, value);
            }
        }
        try {
            return execute(target.getEntityId(), operation, entityType, params, orchestration);
        } catch (EventFailedException e) {
            __.LOGGER.log(Level.INFO, "IAM-0080001", e);
            throw e;
        } catch (Exception e) {
            __.LOGGER.log(Level.INFO, "IAM-0080001", e);
            // Any other exception becomes an EventFailedException with code IAM-0080001, the
            // process id, and the original exception as its cause.
            throw new EventFailedException(processId, "IAM-0080001", LRB.DEFAULT.getString("IAM-0080001"), null,
                                           null, e);
        }
    }

    @Override
    public void initialize(HashMap<String, String> parameters) {
    }

    @Override
    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    @Override
    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        // The default action never reports a successful cancel.
        return false;
    }
}
