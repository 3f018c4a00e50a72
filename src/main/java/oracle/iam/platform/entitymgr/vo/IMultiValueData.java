package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.Collection;

/**
 * All the values of a multi-valued attribute.
 * @param <T> type of the values
 */
public interface IMultiValueData<T> extends Collection<T>, Serializable {

    /**
     * Replaces all the values by the given ones.
     */
    void replaceAll(Collection<? extends T> values);
}
