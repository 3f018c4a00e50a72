/*
 * Orchestration target for an MDS-stored entity whose type is the target class name, read through
 * a new MDSManagerImpl on each lookup. getExisting fails hard on the first id, while
 * getAllExisting collects one result per id.
 */
package oracle.iam.platform.kernel.vo;

import java.util.logging.Level;

import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.impl.MDSDefaultActionHandler;
import oracle.iam.platform.kernel.impl.MDSManager;
import oracle.iam.platform.kernel.impl.MDSManagerImpl;
import oracle.iam.platform.kernel.spi.ActionHandler;

/**
 * This class represents a MDS based entity. The existing entities are
 * looked up through the MDS manager by the name of the target class.
 */
public class MDSOrchestration extends AbstractOrchestrationTarget {

    private static final long serialVersionUID = 8161984195590088923L;
    public static final String XMLInput = "xmlInput";

    private Class<?> targetClass;

    /**
     * Leaves targetClass null, so getEntityType and getType throw NullPointerException on an
     * instance built this way.
     */
    public MDSOrchestration() {
    }

    public MDSOrchestration(Class<?> clazz, String entityId) {
        this(clazz, new String[] { entityId });
    }

    public MDSOrchestration(Class<?> clazz, String[] entityId) {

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

                MDSManager mdsMgr = new MDSManagerImpl();
                return mdsMgr.getEntity(getEntityType(), getEntityId());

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
        return MDSDefaultActionHandler.class;
    }

    public Object[] getAllExisting() {
        if (null == entityId) {
            return null;
        }
        // Results keep the order of the ids and the array length always equals the id count; each
        // failed lookup is logged as a warning and leaves null in its slot.
        Object[] objs = new Object[entityId.length];
        for (int i = 0; i < entityId.length; i++) {
            try {

                MDSManager mdsMgr = new MDSManagerImpl();
                objs[i] = mdsMgr.getEntity(getEntityType(), entityId[i]);

            } catch (Exception pe) {
                __.LOGGER.log(Level.WARNING, "", pe);
            }
        }
        return objs;
    }
}
