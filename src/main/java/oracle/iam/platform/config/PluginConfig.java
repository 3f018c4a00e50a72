/*
 * Gives access to the plug-in store section, which lists plug-in directories.
 */
package oracle.iam.platform.config;

/**
 * Plug-in settings.
 */
public interface PluginConfig {

    PluginStoreConfig getStoreConfig();
}
