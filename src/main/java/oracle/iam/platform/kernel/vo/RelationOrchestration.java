/*
 * Orchestration target for a relation, named by a relation type and identified by a map of named
 * participants instead of entity ids. Each id and lookup method of the base is overridden to
 * return null or do nothing, so the inherited entityId array is never used here.
 */
package oracle.iam.platform.kernel.vo;

import java.util.HashMap;

import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.kernel.impl.RelationDefaultActionHandler;
import oracle.iam.platform.kernel.spi.ActionHandler;

/**
 * This class accepts: relationType - a string providing the relation type
 * participants - a hashMap for defining the participants
 * the participants are defined in format of string, EntityId (string) tuple
 */
public class RelationOrchestration extends AbstractOrchestrationTarget {

    private static final long serialVersionUID = -1774810340832107097L;
    private String relationType;
    private HashMap<String, ContextAware> participants;

    /**
     * Leaves participants null, so addParticipant and deleteParticipant throw NullPointerException
     * and getParticipants returns null on an instance built this way.
     */
    public RelationOrchestration() {
        super();

    }

    public RelationOrchestration(String relationType) {
        super();
        this.relationType = relationType;
        this.participants = new HashMap<String, ContextAware>();
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationType() {
        return relationType;
    }

    public void addParticipant(String name, ContextAwareString entityId) {

        // A second participant under the same name replaces the first, as in any HashMap.
        participants.put(name, entityId);
    }

    public void deleteParticipant(String name) {
        participants.remove(name);
    }

    /**
     * Returns the live map, so changes made through it show in this target.
     */
    public HashMap<String, ContextAware> getParticipants() {
        return participants;
    }

    @Override
    public Object getExisting() {
        return null;
    }

    @Override
    public String getType() {
        return relationType;
    }

    @Override
    public String getEntityId() {
        return null;
    }

    @Override
    public Class<? extends ActionHandler> getDefaultActionHandler() {
        return RelationDefaultActionHandler.class;
    }

    @Override
    public void setEntityId(String entityId) {
        // Ignores the id, since a relation is identified by its participants.
        return;
    }

    @Override
    public String[] getAllEntityId() {
        return null;
    }

    @Override
    public Object[] getAllExisting() {
        return null;
    }

    @Override
    public void setAllEntityId(String[] allEntityId) {
        return;
    }
}
