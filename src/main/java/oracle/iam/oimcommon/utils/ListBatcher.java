package oracle.iam.oimcommon.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out a list in consecutive batches of at most batchSize items.
 */
public class ListBatcher<T> {

    private final List<T> values;
    private final int batchSize;
    private int position;

    public ListBatcher(List<T> values, int batchSize) {
        this.values = values;
        this.batchSize = batchSize;
    }

    public boolean hasValues() {
        return values != null && position < values.size();
    }

    /**
     * The next batch; empty when all values have been handed out.
     */
    public List<T> getValues() {
        if (!hasValues()) {
            return new ArrayList<T>();
        }
        int end = Math.min(position + batchSize, values.size());
        List<T> batch = new ArrayList<T>(values.subList(position, end));
        position = end;
        return batch;
    }
}
