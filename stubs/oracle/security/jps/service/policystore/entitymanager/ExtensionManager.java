// Stand-in for the policy store's attribute and function manager (oracle.security.jps.service.policystore.entitymanager).
package oracle.security.jps.service.policystore.entitymanager;

import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.info.AttributeEntry;
import oracle.security.jps.service.policystore.info.DataType;
import oracle.security.jps.service.policystore.info.FunctionEntry;

public interface ExtensionManager {

    AttributeEntry<? extends DataType> getAttribute(String name) throws PolicyStoreException;

    <T extends DataType> AttributeEntry<T> createAttribute(String name, String displayName, String description,
            Class<T> type, AttributeEntry.AttributeCategory category, boolean singleValued)
            throws PolicyStoreException;

    FunctionEntry getFunction(String name) throws PolicyStoreException;
}
