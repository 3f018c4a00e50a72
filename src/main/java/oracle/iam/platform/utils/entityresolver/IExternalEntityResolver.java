package oracle.iam.platform.utils.entityresolver;

import java.util.List;
import java.util.Map;

/**
 * Reads the external entities of one type.
 */
public interface IExternalEntityResolver {

    /**
     * Conversions between an entity's string id and the numeric id the store keeps.
     */
    public enum Transform {
        ID_STRING_TO_LONG, ID_LONG_TO_STRING
    }

    IExternalEntity getExternalEntity(String entityId);

    Map<String, IExternalEntity> getExternalEntities(List<String> entityIds);

    /**
     * The one entity type this resolver reads.
     */
    IExternalEntity.EntityType getExternalEntityType();

    <T> T transform(Transform transformType, IExternalEntity entity);

    IExternalEntity.EntityType getParentEntityType();

    IExternalEntity getParentEntity(String childEntityId);
}
