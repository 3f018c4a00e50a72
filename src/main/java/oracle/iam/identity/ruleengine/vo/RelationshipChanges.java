package oracle.iam.identity.ruleengine.vo;

import java.util.HashSet;
import java.util.Set;

/**
 * The changes a membership rule makes to a relationship: the entities to add and to remove.
 */
public class RelationshipChanges {

    private final Set<String> entitiesToAdd;

    private final Set<String> entitiesToRemove;

    public RelationshipChanges(Set<String> entitiesToAdd, Set<String> entitiesToRemove) {
        // Null becomes an empty set, so getters never return null. The given sets are kept, not
        // copied, so later changes by the caller show here.
        this.entitiesToAdd = entitiesToAdd == null ? new HashSet<String>() : entitiesToAdd;
        this.entitiesToRemove = entitiesToRemove == null ? new HashSet<String>() : entitiesToRemove;
    }

    public Set<String> getEntitiesToAdd() {
        return entitiesToAdd;
    }

    public Set<String> getEntitiesToRemove() {
        return entitiesToRemove;
    }
}
