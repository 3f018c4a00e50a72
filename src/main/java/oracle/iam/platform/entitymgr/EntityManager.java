package oracle.iam.platform.entitymgr;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.entitymgr.spi.entity.Repository;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.BulkResult;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The entity manager service: creates, finds, changes and deletes the entities of the configured
 * entity types in their data providers, and gives the definitions and the capabilities of those
 * types. Entity type names are the configured ones ("User", "Role", "Organization", ...).
 */
public interface EntityManager {

    /**
     * Metadata of a configured type: its attribute map, provider parameters and attribute
     * definitions, which a DBDataProvider is built from.
     */
    EntityMetadata getEntityMetadata(String entityType);

    /**
     * Definition of a configured type, looked up by the same name getEntityMetadata takes.
     */
    EntityDefinition getEntityDefinition(String entityType);

    /**
     * attributes maps attribute names to values; a value may be an AttributeDataType, which is
     * stored as the base value it turns into.
     */
    Entity createEntity(String entityType, HashMap<String, Object> attributes);

    /**
     * entityId is the entity's key in text form; attributes maps the names of the attributes to
     * change to their new values.
     */
    Entity modifyEntity(String entityType, String entityId, HashMap<String, Object> attributes);

    /**
     * Takes the same entityId form as modifyEntity.
     */
    void deleteEntity(String entityType, String entityId, boolean cascade, HashMap<String, Object> attributes);

    /**
     * The bulk forms take one attribute map per entity and answer with one BulkResult rather than
     * one entity each.
     */
    BulkResult createBulkEntity(String entityType, HashMap<String, Object>[] attributes);

    /**
     * entityIds and attributes pair up by position, like the id lists of addRelations.
     */
    BulkResult modifyBulkEntity(String entityType, String[] entityIds, HashMap<String, Object>[] attributes);

    /**
     * Same pairing by position as modifyBulkEntity, with cascade as in deleteEntity.
     */
    BulkResult deleteBulkEntity(String entityType, String[] entityIds, boolean cascade,
                                HashMap<String, Object>[] attributes);

    /**
     * @return the entity with all its attributes
     */
    Entity findEntity(String entityType, String entityId);

    /**
     * @param returnAttrs the attributes to return, null for all
     */
    Entity findEntity(String entityType, String entityId, Set<String> returnAttrs);

    /**
     * @param criteria the search condition
     * @param returnAttrs the attributes to return, null for all
     * @param startIndex first row to return
     * @param endIndex last row to return, -1 for all
     * @param sortBy attribute to sort on, may be null
     * @param sortOrder direction of the sort, may be null
     */
    List<Entity> findEntities(String entityType, SearchCriteria criteria, Set<String> returnAttrs, long startIndex,
                              long endIndex, String sortBy, Searchable.SortOrder sortOrder);

    /**
     * As the other findEntities, with provider-specific controls (search base, ...).
     */
    List<Entity> findEntities(String entityType, SearchCriteria criteria, Set<String> returnAttrs, long startIndex,
                              long endIndex, String sortBy, Searchable.SortOrder sortOrder,
                              HashMap<String, Object> configParams);

    /**
     * @return the relations of the given role name the entity takes part in
     */
    List<Relation> findRelation(Entity entity, String relationName, Set<String> returnAttrs, long startIndex,
                                long endIndex, String sortBy, Searchable.SortOrder sortOrder);

    /**
     * Adds relations of a type between the entities at the same positions of the two lists, each
     * with the attributes at that position.
     */
    void addRelations(String relationType, List<String> firstEntityIds, List<String> secondEntityIds,
                      List<Map<String, Object>> attributes);

    /**
     * Deletes the relations of a type between the entities at the same positions of the two
     * lists, as of the given times.
     */
    void deleteRelations(String relationType, List<String> firstEntityIds, List<String> secondEntityIds,
                         List<Date> timestamps);

    /**
     * @return the data provider of the entity type as the given capability (Searchable, Listable,
     *         ...)
     * @throws UnsupportedOperationException when the provider does not have that capability
     */
    <T> T getEntityCapability(String entityType, Class<T> capability);

    /**
     * @return the data provider of the relation type as the given capability
     * @throws UnsupportedOperationException when the provider does not have that capability
     */
    <T> T getRelationCapability(String relationType, Class<T> capability);

    /**
     * @return the names of the store fields the given attributes are kept in
     */
    Set<String> getTargetFields(String entityType, Set<String> attributes);

    /**
     * @return for each given store field, the attribute kept in it
     */
    Map<String, String> mapEntityTargetFields(String entityType, Set<String> targetFields);

    /**
     * @return for each given attribute, the store field it is kept in
     */
    Map<String, String> mapEntityAttributes(String entityType, Set<String> attributes);

    /**
     * The repository with the given name.
     */
    Repository getRepository(String name);
}
