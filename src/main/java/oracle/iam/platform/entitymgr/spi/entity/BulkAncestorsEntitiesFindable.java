package oracle.iam.platform.entitymgr.spi.entity;

/**
 * A data provider whose entities form a hierarchy: finds all the ancestors of several entities.
 */
public interface BulkAncestorsEntitiesFindable {

    /**
     * One call covers all the ids, and all the ancestors come back in one search result.
     */
    DataProviderSearchResult findAncestorsBulk(String[] entityIds);
}
