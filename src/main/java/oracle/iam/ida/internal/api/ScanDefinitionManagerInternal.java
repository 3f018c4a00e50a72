package oracle.iam.ida.internal.api;

import oracle.iam.ida.api.ScanDefinitionManager;
import oracle.iam.ida.vo.ScanDefinition;

/**
 * Server-side form of ScanDefinitionManager, with a lookup by name.
 */
public interface ScanDefinitionManagerInternal extends ScanDefinitionManager {

    /**
     * The scan definition with the given name, or null when there is none.
     */
    public ScanDefinition getScanDefinitionByName(String name) throws Exception;
}
