package oracle.iam.platform.entitymgr.vo;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A change of a multi-valued attribute. The set holds the values of the change; the last of
 * addAll, removeAll and replaceAll sets the mode: removeAll records the values to remove rather
 * than taking them out.
 * @param <T> type of the values
 */
public class MultiValueDeltaSet<T> extends LinkedHashSet<T> implements IMultiValueDeltaData<T> {
    private static final long serialVersionUID = 1L;

    /**
     * ADD unless a constructor or the last bulk call sets otherwise.
     */
    private Operation mode = Operation.ADD;

    public MultiValueDeltaSet() {
        super();
    }

    public MultiValueDeltaSet(Operation mode) {
        super();
        this.mode = mode;
    }

    /**
     * The mode is set after the values are copied in, so this mode wins over the ADD that addAll
     * sets.
     */
    public MultiValueDeltaSet(Operation mode, Collection<? extends T> values) {
        super(values);
        this.mode = mode;
    }

    @Override
    public Operation getMode() {
        return mode;
    }

    public void setMode(Operation mode) {
        this.mode = mode;
    }

    /**
     * The mode becomes ADD even when no value is new.
     */
    @Override
    public boolean addAll(Collection<? extends T> values) {
        mode = Operation.ADD;
        return super.addAll(values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean removeAll(Collection<?> values) {
        mode = Operation.REMOVE;
        // Keeps the values instead of taking them out of the set. Returns true when any value was
        // not already held.
        return super.addAll((Collection<? extends T>) values);
    }

    @Override
    public void replaceAll(Collection<? extends T> values) {
        // Any values already held are dropped, including those recorded for ADD or REMOVE.
        clear();
        // Calls the inherited addAll so the override does not set the mode.
        super.addAll(values);
        mode = Operation.REPLACEALL;
    }
}
