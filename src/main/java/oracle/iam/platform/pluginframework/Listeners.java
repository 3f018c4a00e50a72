package oracle.iam.platform.pluginframework;

/**
 * Listeners of the plug-in framework.
 */
public interface Listeners {

    /**
     * Told when a plug-in is registered or unregistered.
     */
    public interface RegisterUnRegisterListener {

        /**
         * Plug-ins from a plug-in zip reach listeners as soon as each one is registered.
         */
        void pluginRegistered(Plugin plugin);

        void pluginUnRegistered(Plugin plugin);
    }
}
