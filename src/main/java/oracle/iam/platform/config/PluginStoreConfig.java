package oracle.iam.platform.config;

import java.util.List;

/**
 * Where plug-ins are stored: the registered plug-in directories.
 */
public interface PluginStoreConfig {

    /**
     * Directories come in document order; the list is empty when none are registered.
     */
    List<String> getRegisteredDirs();
}
