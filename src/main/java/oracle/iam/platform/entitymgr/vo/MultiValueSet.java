package oracle.iam.platform.entitymgr.vo;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The values of a multi-valued attribute, in the order they were added, without duplicates.
 * @param <T> type of the values
 */
public class MultiValueSet<T> extends LinkedHashSet<T> implements IMultiValueData<T> {
    private static final long serialVersionUID = 1L;

    public MultiValueSet() {
        super();
    }

    public MultiValueSet(int initialCapacity) {
        super(initialCapacity);
    }

    public MultiValueSet(Collection<? extends T> values) {
        super(values);
    }

    @Override
    public void replaceAll(Collection<? extends T> values) {
        // A null collection throws after the clear, which leaves the set empty.
        clear();
        addAll(values);
    }
}
