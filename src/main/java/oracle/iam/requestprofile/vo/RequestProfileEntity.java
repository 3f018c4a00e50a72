/*
 * Identifies one entity of a request profile by type and key, with an optional subtype and a list
 * of attributes. setEntityData links each attribute back to this entity. Attributes in the initial
 * list, or added later through getEntityData, are not linked automatically.
 */
package oracle.iam.requestprofile.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An entity of a request profile (persistent); its attributes refer back to it.
 */
public class RequestProfileEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Type and key together are what deleteEntitiesFromRequestProfiles matches on.
     */
    private String entityType;
    private String entityKey;
    private String entitySubType;
    /**
     * Starts empty; it is null only after setEntityData(null).
     */
    private List<RequestProfileEntityAttribute> entityData = new ArrayList<RequestProfileEntityAttribute>();

    public RequestProfileEntity() {
    }

    public RequestProfileEntity(String entityType, String entityKey) {
        this.entityType = entityType;
        this.entityKey = entityKey;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    public String getEntitySubType() {
        return entitySubType;
    }

    public void setEntitySubType(String entitySubType) {
        this.entitySubType = entitySubType;
    }

    public List<RequestProfileEntityAttribute> getEntityData() {
        return entityData;
    }

    /** The attributes, each linked to this entity. */
    public void setEntityData(List<RequestProfileEntityAttribute> entityData) {
        // Keeps the list without copying it, and overwrites each attribute's owning entity with
        // this one, even if the attribute was linked elsewhere before.
        this.entityData = entityData;
        if (entityData != null) {
            for (RequestProfileEntityAttribute attribute : entityData) {
                attribute.setProfileEntity(this);
            }
        }
    }
}
