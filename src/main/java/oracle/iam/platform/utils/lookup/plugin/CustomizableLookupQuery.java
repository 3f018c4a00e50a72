package oracle.iam.platform.utils.lookup.plugin;

import java.util.List;
import java.util.Map;

/**
 * Plug-in that runs lookup queries: one map of column name to value per row.
 */
public interface CustomizableLookupQuery {

    /**
     * Implementations may throw any exception, so callers must catch Exception.
     */
    List<Map<String, Object>> getLookupResults(String query) throws Exception;
}
