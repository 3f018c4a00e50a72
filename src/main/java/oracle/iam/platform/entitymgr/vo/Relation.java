package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A relation between entities: its type, the participating entities by their role in the relation
 * (for example "parent", "role", "user") and the attributes of the relation itself.
 */
public class Relation implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String relationType;
    /**
     * Keyed by role, so a second participant for the same role replaces the first.
     */
    private final HashMap<String, Object> participants = new HashMap<String, Object>();
    private final HashMap<String, Object> attributes = new HashMap<String, Object>();

    public Relation(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationType() {
        return relationType;
    }

    /**
     * Live map: changes to it change the relation.
     */
    public HashMap<String, Object> getParticipants() {
        return participants;
    }

    public void addParticipant(String role, Object participant) {
        participants.put(role, participant);
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }
}
