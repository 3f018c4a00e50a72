package oracle.iam.identity.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The result of resolving entity ids or names: the keys that were found, and all ids (the found
 * keys plus the names that did not resolve).
 */
public class EntityIds {

    /**
     * Both sets start empty. The setters store the given sets themselves, not copies.
     */
    private Set<String> validIds = new HashSet<String>();

    private Set<String> allIds = new HashSet<String>();

    public Set<String> getValidIds() {
        return validIds;
    }

    public void setValidIds(Set<String> validIds) {
        this.validIds = validIds;
    }

    public Set<String> getAllIds() {
        return allIds;
    }

    public void setAllIds(Set<String> allIds) {
        this.allIds = allIds;
    }

}
