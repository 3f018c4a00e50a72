/*
 * Writes a map of entity type to attribute descriptions to some output; callers call
 * generateAttributeMap, then close.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.util.Map;
import java.util.Set;

import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapGeneratorException;

public interface AttributeMapGenerator {

    void generateAttributeMap(Map<String, Set<AttributeInfo>> entityAttributeInfo) throws AttributeMapGeneratorException;
    boolean close();
    
}
