/*
 * Holds the list given to the constructor and returns that same list object, so changes made
 * through either reference are seen by both.
 */
package oracle.iam.platform.entitymgr.spi.relation;

import java.io.Serializable;
import java.util.List;

/**
 * The ids of the entities related to an entity.
 */
public class RelationshipNavigateResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<String> relationList;

    public RelationshipNavigateResult(List<String> relationList) {
        this.relationList = relationList;
    }

    public List<String> getRelationList() {
        return relationList;
    }
}
