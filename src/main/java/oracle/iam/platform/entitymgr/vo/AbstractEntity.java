package oracle.iam.platform.entitymgr.vo;

/**
 * Base of the value objects of a fixed entity type. The id is kept with the other attributes; a
 * child entity is one contained in another entity.
 */
public abstract class AbstractEntity extends Entity {
    /**
     * Part of the serialized form; changing it makes entities serialized before the change
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fixed at construction; the no-argument constructor leaves it false.
     */
    private boolean childEntity;

    protected AbstractEntity() {
        super();
    }

    protected AbstractEntity(String entityId, boolean childEntity) {
        super();
        setID(entityId);
        this.childEntity = childEntity;
    }

    /**
     * Redeclared abstract so each subclass names its own type. This getter does not read the type
     * set through setEntityType.
     */
    @Override
    public abstract String getEntityType();

    /**
     * Same value as getID, under the entity manager's name.
     */
    public String getEntityId() {
        return getID();
    }

    public void setEntityId(String entityId) {
        setID(entityId);
    }

    public boolean isChildEntity() {
        return childEntity;
    }
}
