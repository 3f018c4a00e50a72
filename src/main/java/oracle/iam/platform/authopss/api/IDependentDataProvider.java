package oracle.iam.platform.authopss.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tells which entities depend on published entities, so they are published with them.
 */
public interface IDependentDataProvider {

    /**
     * The entity type of the dependent entities.
     */
    PolicyConstants.Resources getDependentEntityType();

    /**
     * The ids of the entities that depend on one entity, to be published along with it.
     */
    Set<String> getDependentData(String entityId);

    /**
     * For each of the given entity ids, the ids of its dependent entities.
     */
    Map<String, Set<String>> getDependentData(List<String> entityIds);
}
