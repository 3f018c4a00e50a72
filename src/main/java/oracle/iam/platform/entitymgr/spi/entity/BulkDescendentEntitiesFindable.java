package oracle.iam.platform.entitymgr.spi.entity;

/**
 * A data provider whose entities form a hierarchy: finds all the descendants of several entities.
 */
public interface BulkDescendentEntitiesFindable {

    /**
     * One call covers all the ids, and all the descendants come back in one search result.
     */
    DataProviderSearchResult findDescendentsBulk(String[] entityIds);
}
