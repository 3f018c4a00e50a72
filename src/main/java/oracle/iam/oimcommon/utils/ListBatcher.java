package oracle.iam.oimcommon.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a list in consecutive batches of at most batchSize items: getValues gives the current
 * batch, next moves to the following one, hasValues tells whether the current batch has items.
 */
public class ListBatcher<T> {

    private final List<T> values;
    private final int batchSize;
    private int position;

    /**
     * batchSize must be at least 1. A null list gives no batches.
     */
    public ListBatcher(List<T> values, int batchSize) {
        this.values = values;
        this.batchSize = batchSize;
    }

    public boolean hasValues() {
        return values != null && position < values.size();
    }

    /**
     * The current batch; empty when all values have been walked.
     */
    public List<T> getValues() {
        if (!hasValues()) {
            return new ArrayList<T>();
        }
        // A copy of the slice, e.g. 5 items in batches of 2 give [0,2), [2,4), [4,5).
        return new ArrayList<T>(values.subList(position, Math.min(position + batchSize, values.size())));
    }

    public void next() {
        if (hasValues()) {
            // Clamped so position never passes the list size.
            position = Math.min(position + batchSize, values.size());
        }
    }
}
