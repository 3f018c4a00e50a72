/*
 * Describes what an orchestration acts on: a type, one entity id or an array of them, the existing
 * objects, and the handler classes used by default.
 */
package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.spi.ValidationHandler;

/**
 * The entity (or entities) an orchestration works on.
 */
public interface OrchestrationTarget extends Serializable {

    String getType();

    String getEntityId();

    void setEntityId(String entityId);

    String[] getAllEntityId();

    void setAllEntityId(String[] allEntityId);

    Object getExisting();

    Object[] getAllExisting();

    /**
     * Bounded to ActionHandler subtypes, so only an action handler class can be returned here.
     */
    Class<? extends ActionHandler> getDefaultActionHandler();

    Class<? extends ValidationHandler> getDefaultValidator();
}
