package oracle.iam.request.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.repository.RequestRepository;

/**
 * Remembers, per data set, the class names of its data validator plug-in and of the
 * pre-population adapters of its attributes, as the stored data set definitions give them.
 */
public class PluginsCache {

    /**
     * One shared instance, so both maps are shared by every caller and must be concurrent.
     */
    private static final PluginsCache INSTANCE = new PluginsCache();

    /**
     * Stands for "no class configured" in the maps, which cannot hold null.
     */
    private static final String NONE = "";

    /**
     * Keyed by data set name. A NONE value records that no validator is configured, so the stored
     * definition is not read again.
     */
    private final ConcurrentHashMap<String, String> validators = new ConcurrentHashMap<String, String>();
    /**
     * Keyed by data set name and attribute joined with '/', for example "ds/attr".
     */
    private final ConcurrentHashMap<String, String> adapters = new ConcurrentHashMap<String, String>();

    private PluginsCache() {
    }

    public static PluginsCache getInstance() {
        return INSTANCE;
    }

    /**
     * @return the class name of the data set's validator plug-in, or null when it has none or has
     *         no name
     */
    public String getDataValidatorClassName(String dataSetName) {
        if (dataSetName == null) {
            return null; // a data set without a name (none configured) has no stored definition
        }
        // Entries are never removed here, so a later change to a stored definition is not picked
        // up.
        String className = validators.get(dataSetName);
        if (className == null) {
            RequestDataSet dataSet;
            try {
                dataSet = load(dataSetName);
            } catch (IllegalStateException e) {
                return null; // not remembered, so a later call looks it up again
            }
            className = dataSet == null || dataSet.getDataSetValidator() == null
                    || dataSet.getDataSetValidator().getClassname() == null
                    ? NONE : dataSet.getDataSetValidator().getClassname();
            // Concurrent misses on the same name may both load; the last put wins.
            validators.put(dataSetName, className);
        }
        return NONE.equals(className) ? null : className;
    }

    /**
     * @return the class name of the pre-population adapter of the data set attribute reference
     *         with the given name, or null when it has none
     */
    public String getPrepolutionAdapterClassName(String dataSetName, String attribute) {
        // Only the first reference with a matching name and a configured adapter class counts.
        String key = dataSetName + "/" + attribute;
        String className = adapters.get(key);
        if (className == null) {
            className = NONE;
            RequestDataSet dataSet;
            try {
                dataSet = load(dataSetName);
            } catch (IllegalStateException e) {
                return null; // not remembered, so a later call looks it up again
            }
            if (dataSet != null) {
                for (AttributeReference reference : dataSet.getAttributeReference()) {
                    if (attribute.equals(reference.getName()) && reference.getPrePopAdapter() != null
                            && reference.getPrePopAdapter().getClassname() != null) {
                        className = reference.getPrePopAdapter().getClassname();
                        break;
                    }
                }
            }
            adapters.put(key, className);
        }
        return NONE.equals(className) ? null : className;
    }

    /**
     * Logs any failure and rethrows it as IllegalStateException. Callers can then tell a failed
     * lookup, which is not cached, from a missing definition, which is cached as NONE.
     */
    private static RequestDataSet load(String dataSetName) {
        try {
            RequestRepository repository = RequestRepository.getInstance();
            return repository.getRequestDataSetFromMDS(repository.getRequestDataSetMOReference(dataSetName),
                    dataSetName, "");
        } catch (Exception e) {
            RequestLogger.LOGGER.log(Level.WARNING, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
    }
}
