package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.Collection;

/**
 * A change of a multi-valued attribute: the values to add, to remove, or to replace all the values
 * with, as the mode tells.
 * @param <T> type of the values
 */
public interface IMultiValueDeltaData<T> extends Collection<T>, Serializable {

    public enum Operation {
        ADD,
        REMOVE,
        REPLACEALL
    }

    /**
     * Says how the values in this collection are applied to the attribute.
     */
    Operation getMode();

    /**
     * Makes this change replace all the values by the given ones.
     */
    void replaceAll(Collection<? extends T> values);
}
