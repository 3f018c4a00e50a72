// Stand-in for the policy store (oracle.security.jps.service.policystore): a store of application
// policies, keyed by application (stripe) name. When the system property
// oracle.security.jps.config names a jps-config file whose default context's policy store has a
// location, the store is the one kept in that file (relative to the config file's folder): read
// when first used, written back when the process ends. Otherwise it is the process's one
// in-memory store.
package oracle.security.jps.service.policystore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.security.jps.JpsException;
import oracle.security.jps.v11_1.config.jaxb.JpsConfig;
import oracle.security.jps.v11_1.config.jaxb.JpsConfigSerializer;
import oracle.security.jps.v11_1.config.jaxb.JpsContextType;
import oracle.security.jps.v11_1.config.jaxb.PropertyType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceRefType;
import oracle.security.jps.v11_1.config.jaxb.ServiceInstanceType;
import oracle.security.jps.v11_1.config.jaxb.ServiceProviderType;
import oracle.security.jps.v11_1.config.jaxb.ServiceType;

import oracle.security.jps.service.policystore.search.ApplicationPolicySearchQuery;

/**
 * Unlike OPSS, where PolicyStore is an interface that code gets as a service instance of the JPS
 * context, this stub is a concrete class whose static getStore hands out either one in-memory
 * store or the store read from the file that the jps-config names.
 */
public class PolicyStore {

    private static final PolicyStore STORE = new PolicyStore();

    /** The stores kept in files, by file. */
    private static final Map<File, PolicyStore> FILE_STORES = new HashMap<File, PolicyStore>();

    private final Map<String, ApplicationPolicy> applications;

    private PolicyStore() {
        this(new LinkedHashMap<String, ApplicationPolicy>());
    }

    private PolicyStore(Map<String, ApplicationPolicy> applications) {
        this.applications = applications;
    }

    /** The store that the security context hands out: the one the jps-config names, if any. */
    public static PolicyStore getStore() {
        String config = System.getProperty("oracle.security.jps.config");
        try {
            File location = config == null ? null : location(new File(config));
            return location == null ? STORE : at(location);
        } catch (JpsException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The file the default context's policy store keeps its data in, or null when it names none. */
    private static File location(File config) throws JpsException {
        JpsConfig jps = new JpsConfigSerializer().unmarshall(config.getPath());
        if (jps.getJpsContexts() == null || jps.getServiceInstances() == null || jps.getServiceProviders() == null) {
            return null;
        }
        for (JpsContextType context : jps.getJpsContexts().getJpsContext()) {
            if (!context.getName().equals(jps.getJpsContexts().getDefault())) {
                continue;
            }
            for (ServiceInstanceRefType ref : context.getServiceInstanceRef()) {
                for (ServiceInstanceType instance : jps.getServiceInstances().getServiceInstance()) {
                    if ((ref.getRef() == instance || instance.getName().equals(ref.getRef())) && isPolicyStore(jps, instance)) {
                        String location = instance.getLocation();
                        for (PropertyType property : instance.getProperty()) {
                            if ("location".equals(property.getName())) {
                                location = property.getValue();
                            }
                        }
                        if (location == null) {
                            return null;
                        }
                        File file = new File(location);
                        return (file.isAbsolute() ? file : new File(config.getAbsoluteFile().getParentFile(), location))
                                .getAbsoluteFile();
                    }
                }
            }
        }
        return null;
    }

    private static boolean isPolicyStore(JpsConfig jps, ServiceInstanceType instance) {
        for (ServiceProviderType provider : jps.getServiceProviders().getServiceProvider()) {
            if (instance.getProvider() == provider || provider.getName().equals(instance.getProvider())) {
                return provider.getType() == ServiceType.POLICY_STORE;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static synchronized PolicyStore at(final File file) throws JpsException {
        PolicyStore store = FILE_STORES.get(file);
        if (store == null) {
            Map<String, ApplicationPolicy> applications = new LinkedHashMap<String, ApplicationPolicy>();
            if (file.length() > 0) {
                // This stub reads the store file with Java serialization, whereas the OPSS
                // file-based policy store keeps its policies as an XML document, so pointing the
                // location at such an XML file makes readObject fail and the call ends in a
                // JpsException.
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    applications = (Map<String, ApplicationPolicy>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new JpsException("Cannot read the policy store " + file + ": " + e);
                }
            }
            store = new PolicyStore(applications);
            FILE_STORES.put(file, store);
            final PolicyStore saved = store;
            Runtime.getRuntime().addShutdownHook(new Thread(() -> saved.save(file)));
        }
        return store;
    }

    /** Writes the store into its file. */
    synchronized void save(File file) {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(applications);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the policy store " + file, e);
        }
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
