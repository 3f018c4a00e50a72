// Stand-in for the policy store (oracle.security.jps.service.policystore): the process's one
// in-memory store of application policies, keyed by application (stripe) name.
package oracle.security.jps.service.policystore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.security.jps.service.policystore.search.ApplicationPolicySearchQuery;

public class PolicyStore {

    private static final PolicyStore STORE = new PolicyStore();

    private final Map<String, ApplicationPolicy> applications = new LinkedHashMap<String, ApplicationPolicy>();

    /** The store that the security context hands out. */
    public static PolicyStore getStore() {
        return STORE;
    }

    public synchronized ApplicationPolicy getApplicationPolicy(String name) throws PolicyStoreException {
        ApplicationPolicy application = applications.get(name);
        if (application == null) {
            throw new PolicyObjectNotFoundException(name);
        }
        return application;
    }

    public synchronized ApplicationPolicy createApplicationPolicy(String name, String displayName,
            String description) throws PolicyStoreException {
        if (applications.containsKey(name)) {
            throw new PolicyObjectAlreadyExistsException(name);
        }
        ApplicationPolicy application = new ApplicationPolicy(name, displayName, description);
        applications.put(name, application);
        return application;
    }

    public synchronized List<ApplicationPolicy> getApplicationPolicies(ApplicationPolicySearchQuery query)
            throws PolicyStoreException {
        List<ApplicationPolicy> result = new ArrayList<ApplicationPolicy>();
        for (ApplicationPolicy application : applications.values()) {
            String value;
            switch (query.getPropertyName()) {
            case "DISPLAY_NAME":
                value = application.getDisplayName();
                break;
            case "DESCRIPTION":
                value = application.getDescription();
                break;
            default:
                value = application.getName();
            }
            if (query.matches(value)) {
                result.add(application);
            }
        }
        return result;
    }
}
