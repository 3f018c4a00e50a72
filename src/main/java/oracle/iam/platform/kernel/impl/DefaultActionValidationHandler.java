/*
 * Checks that an orchestration's action stage has a real handler before it runs. Both public
 * validate overloads cast to the common base type and funnel into one private check. That check
 * asks getHandlerNames for the action-stage handlers from the kernel's orchestration config.
 * Validation fails when that set is empty, or when it holds only the target's default action
 * handler and the operation is not CREATE, MODIFY or DELETE. The failure is a
 * NoEventHandlerException wrapped in ValidationFailedException.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.platform.kernel.NoEventHandlerException;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;

/**
 * Validates that an event handler for the action stage is available.
 * Validation fails when no action handler is found, or when the only
 * action handler is the target's default action handler and the operation
 * is not CREATE, MODIFY or DELETE.
 */
public class DefaultActionValidationHandler
    implements ValidationHandler {
    
    /**
     * No parameters are read and no state is kept, so instances need no setup before validate is
     * called.
     */
    public void initialize(HashMap<String, String> params) {
    }
    
    /**
     * Any other exception raised while reading the target, operation or handler set is wrapped in
     * ValidationFailedException, so callers only ever see that type from here.
     */
    private void validate(long processId, long eventId, AbstractGenericOrchestration orch) throws ValidationFailedException {
        try {
            OrchestrationTarget orchTarget = orch.getTarget();
            String entityType = orchTarget.getType();
            String operation = orch.getOperation();
            __.LOGGER.log(Level.INFO, "IAM-0080013", new Object[] {processId, eventId, entityType,operation});
            Set<EventHandlerProxy> actionlist = getHandlerNames(orch, Stage.ACTION);
            // An empty set means no action handler could be found at all, not even a default one.
            if(actionlist.size() == 0) {
                NoEventHandlerException ex = new NoEventHandlerException(entityType, operation, LRB.DEFAULT.getString("IAM-0080031",Stage.ACTION.getName()));
                Serializable[] params = {Stage.ACTION.getName()};
                ex.setErrorCode("IAM-0080031");
                ex.setErrorData(params);
                throw new ValidationFailedException(ex);
            }
            else if((actionlist.size() == 1) && actionlist.iterator().next().getName().equals(orchTarget.getDefaultActionHandler().getName())) {
                // These three operations are the ones the default action handler can carry out, so
                // the default alone is enough for them.
                if("CREATE".equals(operation) || "MODIFY".equals(operation) || "DELETE".equals(operation))
                    return;
                NoEventHandlerException ex = new NoEventHandlerException(entityType, operation, LRB.DEFAULT.getString("IAM-0080031",Stage.ACTION.getName()));
                Serializable[] params = {Stage.ACTION.getName()};
                ex.setErrorCode("IAM-0080031");
                ex.setErrorData(params);
                throw new ValidationFailedException(ex);
            }
        } catch(ValidationFailedException e) {
            // Rethrown as is so a failure raised above is not wrapped a second time by the generic
            // catch below.
            throw e;
        } catch (Exception e) {
            throw new ValidationFailedException(e);
        }
    }
    
    /**
     * Returns the handlers the config lists for the action stage. When that set is empty, the
     * target's default action-stage proxy is added to it, so callers can tell "only the default"
     * from "custom handlers".
     */
    Set<EventHandlerProxy> getHandlerNames(AbstractGenericOrchestration change, Stage stage) {
        OrchConfig orchConfig = KernelObjFactory.getInstance().getOrchConfig();
        Set<EventHandlerProxy> retvalue = orchConfig.getEventsForStage(change, Stage.ACTION);
        if(retvalue.size() == 0) {
            retvalue.add(orchConfig.getDefaultEventHandlerProxy(change.getTarget(), Stage.ACTION));
            }
        return retvalue;
    }

    public void validate(long processId, long eventId, BulkOrchestration change) {
        validate(processId, eventId, (AbstractGenericOrchestration)change);
    }

    public void validate(long processId, long eventId, Orchestration change) {
        validate(processId, eventId, (AbstractGenericOrchestration)change);
    }
}
