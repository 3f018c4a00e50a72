package oracle.iam.platform.entitymgr.spi.relation;

import java.util.HashMap;

/**
 * A data provider that can list the entities related to an entity, page by page.
 */
public interface Listable {

    /**
     * @param entityId the entity whose relations are listed
     * @param pageSize how many related entities to return
     * @param controls provider-specific controls, may be empty
     */
    RelationshipNavigateResult list(String entityId, int pageSize, HashMap<String, Object> controls);

    /**
     * @return true when a page follows the last one listed
     */
    boolean hasNext();
}
