package oracle.iam.oimcommon.vo.base;

import java.io.Serializable;

/**
 * Base of the entities: the numeric id that identifies the entity.
 */
public abstract class AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, so an entity that has not been given an id yet holds no value here.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
