/*
 * Orchestration target for an entity mapped through the Toplink ORM, typed by its target class
 * name; each lookup uses a new ToplinkManagerImpl. getExisting fails hard on the first id, while
 * getAllExisting collects one result per id and logs failures.
 */
package oracle.iam.platform.kernel.vo;

import java.util.logging.Level;

import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.impl.OrmManager;
import oracle.iam.platform.kernel.impl.ToplinkDefaultActionHandler;
import oracle.iam.platform.kernel.impl.ToplinkManagerImpl;
import oracle.iam.platform.kernel.spi.ActionHandler;

/**
 * This class represents a Toplink based entity. The existing entities are
 * looked up through the ORM manager by the name of the target class.
 */
public class ToplinkOrchestration extends AbstractOrchestrationTarget {

    private static final long serialVersionUID = -2303342139231806740L;

    private Class<?> targetClass;

    /**
     * Leaves targetClass null, so getEntityType and getType throw NullPointerException on an
     * instance built this way.
     */
    public ToplinkOrchestration() {
    }

    /**
     * Keeps the inherited single null id, so getExisting returns null without a lookup until an id
     * is set.
     */
    public ToplinkOrchestration(Class<?> className) {
        this.targetClass = className;
    }

    public ToplinkOrchestration(Class<?> clazz, String entityId) {
        this(clazz, new String[] { entityId });
    }

    public ToplinkOrchestration(Class<?> clazz, String[] entityId) {

        super();
        targetClass = clazz;
        this.entityId = entityId;
    }

    public String getEntityType() {
        return targetClass.getName();
    }

    public Object getExisting() {
        // Returns null without a lookup when the first id is missing; any failure, from
        // getEntityType or the manager, becomes an OrchestrationException.
        if (null != entityId && null != entityId[0]) {
            try {

                OrmManager ormMgr = new ToplinkManagerImpl();
                return ormMgr.findEntity(getEntityType(), getEntityId());

            } catch (Exception pe) {
                throw new OrchestrationException(pe);
            }
        }
        return null;
    }

    public String getType() {
        return getEntityType();
    }

    @Override
    public Class<? extends ActionHandler> getDefaultActionHandler() {
        return ToplinkDefaultActionHandler.class;
    }

    public Object[] getAllExisting() {
        if (null == entityId) {
            return null;
        }
        // The result length equals the id count and keeps its order; each failed lookup is logged
        // as a warning and leaves its slot null.
        Object[] objs = new Object[entityId.length];
        for (int i = 0; i < entityId.length; i++) {
            try {

                OrmManager ormMgr = new ToplinkManagerImpl();
                objs[i] = ormMgr.findEntity(getEntityType(), entityId[i]);

            } catch (Exception pe) {
                __.LOGGER.log(Level.WARNING, "", pe);
            }
        }
        return objs;
    }
}
