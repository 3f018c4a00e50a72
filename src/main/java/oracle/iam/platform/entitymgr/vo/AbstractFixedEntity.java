package oracle.iam.platform.entitymgr.vo;

/**
 * Base of the value objects whose entity type has a fixed set of attributes.
 */
public abstract class AbstractFixedEntity extends AbstractEntity {
    private static final long serialVersionUID = 1L;

    protected AbstractFixedEntity() {
        super();
    }

    protected AbstractFixedEntity(String entityId, boolean childEntity) {
        super(entityId, childEntity);
    }

    /**
     * Stored as the attribute "name", so getAttribute("name") returns it.
     */
    public void setName(String name) {
        setAttribute("name", name);
    }
}
