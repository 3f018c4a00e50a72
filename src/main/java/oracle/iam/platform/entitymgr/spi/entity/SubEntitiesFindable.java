package oracle.iam.platform.entitymgr.spi.entity;

/**
 * A data provider whose entities form a hierarchy: finds the direct children of an entity.
 */
public interface SubEntitiesFindable {

    /**
     * Direct children only; BulkDescendentEntitiesFindable gives every level for several ids.
     */
    DataProviderSearchResult findSubEntities(String entityId);
}
