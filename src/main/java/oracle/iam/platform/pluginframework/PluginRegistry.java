package oracle.iam.platform.pluginframework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered plug-ins by plug-in point, and their instances.
 */
public class PluginRegistry {

    /**
     * Guarded by this object's lock. LinkedHashMap keeps plug-in points in the order they were
     * first registered.
     */
    private final Map<String, List<Plugin>> pluginsByPoint = new LinkedHashMap<String, List<Plugin>>();

    /**
     * Copy-on-write, so a listener can be added while a notification loop runs; each loop works on
     * a snapshot and sees no listener added during it.
     */
    private final List<Listeners.RegisterUnRegisterListener> listeners =
        new CopyOnWriteArrayList<Listeners.RegisterUnRegisterListener>();

    /**
     * The listener is told of every plug-in registered or unregistered from now on.
     */
    public void addRegisterUnRegisterListener(Listeners.RegisterUnRegisterListener listener) {
        listeners.add(listener);
    }

    /**
     * Registers the plug-in and tells the listeners.
     */
    public void registerAndNotify(Plugin plugin) {
        // Not synchronized, so listeners run outside the registry lock. A plug-in that replaced
        // one with the same id is also reported as registered.
        register(plugin);
        for (Listeners.RegisterUnRegisterListener listener : listeners) {
            listener.pluginRegistered(plugin);
        }
    }

    /**
     * Removes the plug-ins whose id or name is the given one, at any point, and tells the
     * listeners; returns those removed.
     */
    public List<Plugin> unregister(String pluginIDOrName) {
        List<Plugin> removed = new ArrayList<Plugin>();
        // Removal happens under the lock and notification after it, so listeners never run while
        // the lock is held.
        synchronized (this) {
            for (List<Plugin> plugins : pluginsByPoint.values()) {
                for (Iterator<Plugin> it = plugins.iterator(); it.hasNext();) {
                    Plugin plugin = it.next();
                    // A plug-in matching at several points is removed from each. A null argument
                    // throws NullPointerException here.
                    if (pluginIDOrName.equals(plugin.getPluginID()) || pluginIDOrName.equals(plugin.getName())) {
                        it.remove();
                        removed.add(plugin);
                    }
                }
            }
        }
        for (Plugin plugin : removed) {
            for (Listeners.RegisterUnRegisterListener listener : listeners) {
                listener.pluginUnRegistered(plugin);
            }
        }
        return removed;
    }

    /**
     * Registers a plug-in; one with the same point and id is replaced.
     */
    public synchronized void register(Plugin plugin) {
        List<Plugin> plugins = pluginsByPoint.get(plugin.getPluginPointID());
        if (plugins == null) {
            plugins = new ArrayList<Plugin>();
            pluginsByPoint.put(plugin.getPluginPointID(), plugins);
        }
        // Replacing in place keeps the old plug-in's position at the point.
        for (int i = 0; i < plugins.size(); i++) {
            if (plugins.get(i).getPluginID().equals(plugin.getPluginID())) {
                plugins.set(i, plugin);
                return;
            }
        }
        plugins.add(plugin);
    }

    /**
     * The plug-ins of the point, in registration order; empty when there are none.
     */
    public synchronized List<Plugin> getPlugins(String pluginPointID) throws PluginStoreException {
        List<Plugin> plugins = pluginsByPoint.get(pluginPointID);
        // A copy, so callers can iterate without the lock and cannot change the registry through
        // it.
        return plugins == null ? new ArrayList<Plugin>() : new ArrayList<Plugin>(plugins);
    }

    public List<String> getPluginIDs(String pluginPointID) throws PluginStoreException {
        List<String> ids = new ArrayList<String>();
        for (Plugin plugin : getPlugins(pluginPointID)) {
            ids.add(plugin.getPluginID());
        }
        return ids;
    }

    /**
     * A new instance of the plug-in of the given point and id. A plug-in that is not registered is
     * taken to be the class named by its id.
     */
    public Object getPluginInstance(String pluginPointID, String pluginID) throws PluginException {
        for (Plugin plugin : getPlugins(pluginPointID)) {
            if (plugin.getPluginID().equals(pluginID)) {
                return getPluginInstance(plugin);
            }
        }
        // Only reached when no plug-in registered at the point has this id.
        return newInstance(pluginPointID, pluginID);
    }

    public Object getPluginInstance(Plugin plugin) throws PluginException {
        return plugin.getInstance();
    }

    private Object newInstance(String pluginPointID, String className) throws PluginException {
        // The thread's context class loader comes first; this class's loader is used only when the
        // thread has none.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = PluginRegistry.class.getClassLoader();
        }
        Class<?> pluginClass;
        try {
            // Initialising is true here, so the plug-in class's static initialisers run on this
            // call.
            pluginClass = Class.forName(className, true, loader);
        } catch (ClassNotFoundException e) {
            throw new PluginException("No plug-in " + className + " for " + pluginPointID, e);
        }
        try {
            // Loaded without initialising, since it is only needed for the type check.
            Class<?> pointClass = Class.forName(pluginPointID, false, loader);
            if (!pointClass.isAssignableFrom(pluginClass)) {
                throw new PluginException(className + " does not implement " + pluginPointID);
            }
        } catch (ClassNotFoundException e) {
            // a plug-in point that is no class name checks nothing
        }
        try {
            // Needs a no-argument constructor. A missing or inaccessible constructor, an abstract
            // class or a constructor that throws all become a PluginException.
            return pluginClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new PluginException("Cannot instantiate plug-in " + className, e);
        }
    }
}
