package oracle.iam.identity.entityresolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers of the entity resolvers.
 */
public abstract class EntityResolverBase {

    /**
     * The list cut into consecutive pieces of at most size elements, in order; an empty list
     * gives no pieces.
     */
    protected <T> List<List<T>> split(List<T> list, int size) {
        List<List<T>> pieces = new ArrayList<List<T>>();
        // Each piece is a copy, independent of the list. For example, 250 elements with size 100
        // give pieces of 100, 100 and 50.
        for (int start = 0; start < list.size(); start += size) {
            pieces.add(new ArrayList<T>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return pieces;
    }
}
