/*
 * Base for orchestration targets that keeps entity ids in an array whose slot 0 is the single id;
 * subclasses supply the type, lookups and default action handler.
 */
package oracle.iam.platform.kernel.vo;

import oracle.iam.platform.kernel.impl.DefaultActionValidationHandler;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.spi.ValidationHandler;

/**
 * Common elements of an orchestration target
 */
public abstract class AbstractOrchestrationTarget implements OrchestrationTarget {

    private static final long serialVersionUID = 5162532892250813343L;
    /**
     * Starts as one null slot so getEntityId and setEntityId work at once; a null or empty array
     * set later makes both fail.
     */
    protected String[] entityId = { null };

    public abstract String getType();

    public abstract Object getExisting();

    public String getEntityId() {
        return entityId[0];
    }

    public void setEntityId(String entityId) {
        this.entityId[0] = entityId;
    }

    public abstract Class<? extends ActionHandler> getDefaultActionHandler();

    public Class<? extends ValidationHandler> getDefaultValidator() {
        return DefaultActionValidationHandler.class;
    }

    public String[] getAllEntityId() {
        // Returns the array itself, so a caller's writes change this target's ids.
        return entityId;
    }

    public void setAllEntityId(String[] allEntityId) {
        entityId = allEntityId;
    }

    public abstract Object[] getAllExisting();

}
