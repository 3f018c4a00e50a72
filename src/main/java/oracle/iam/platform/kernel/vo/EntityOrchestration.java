/*
 * Orchestration target for an entity named by a type string, whose existing records come from the
 * platform's EntityManager service. getExisting looks up only the first id and fails hard, while
 * getAllExisting looks up each id and tolerates failures.
 */
package oracle.iam.platform.kernel.vo;

import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.kernel.impl.EntityDefaultActionHandler;
import oracle.iam.platform.kernel.spi.ActionHandler;

public class EntityOrchestration extends AbstractOrchestrationTarget {

    private static final long serialVersionUID = -3841749470503298840L;
    private String entityType;

    /**
     * Leaves entityType null and keeps the inherited single null id.
     */
    public EntityOrchestration() {
        super();
    }

    public EntityOrchestration(String entityType) {
        // A one-slot array holding null keeps entityId[0] readable, so getExisting returns null
        // instead of failing on an empty array.
        this(entityType, new String[] { null });
    }

    public EntityOrchestration(String entityType, String entityId) {
        this(entityType, new String[] { entityId });
    }

    public EntityOrchestration(String entityType, String[] entityId) {
        super();
        this.entityType = entityType;
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityId() {
        return entityId[0];
    }

    public Object getExisting() {
        // No lookup when there is no first id; any lookup failure is rethrown wrapped in
        // OrchestrationException.
        if (null != entityId && null != entityId[0]) {
            try {
                EntityManager entityMgr;
                entityMgr = Platform.getService(EntityManager.class);
                return entityMgr.findEntity(entityType, entityId[0], null);
            } catch (Exception pe) {
                throw new OrchestrationException(pe);
            }
        }
        return null;
    }

    public Object[] getAllExisting() {
        if (null == entityId) {
            return null;
        }
        // One result per id in the same order; a failed lookup is logged as a warning and leaves
        // its slot null, so ids {"a","b"} with "b" failing give {entity a, null}. Null ids are
        // passed to findEntity unchanged.
        Object[] objs = new Object[entityId.length];
        for (int i = 0; i < entityId.length; i++) {
            try {
                EntityManager entityMgr;
                entityMgr = Platform.getService(EntityManager.class);
                objs[i] = entityMgr.findEntity(entityType, entityId[i], null);
            } catch (Exception pe) {
                __.LOGGER.log(Level.WARNING, "", pe);
            }
        }
        return objs;
    }

    public String getType() {
        return entityType;
    }

    @Override
    public Class<? extends ActionHandler> getDefaultActionHandler() {
        return EntityDefaultActionHandler.class;
    }

}
