package oracle.iam.platform.pluginframework;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * A registered plug-in: the plug-in point (interface name) it implements, its id, its name, its
 * implementation class and the documents it ships in its META-INF.
 */
public class Plugin {

    private final String pluginPointID;

    private final String pluginID;

    private final String name;

    private final String className;

    private final List<Document> metaInfDocuments;

    private final ClassLoader classLoader;

    /**
     * The only mutable field; set after construction when the descriptor gives a version.
     */
    private String version;

    public Plugin(String pluginPointID, String pluginID, String name, String className,
                  List<Document> metaInfDocuments) {
        // A null loader means the context class loader is looked up on each getInstance call.
        this(pluginPointID, pluginID, name, className, metaInfDocuments, null);
    }

    /**
     * A plug-in whose classes load through the given class loader (that of its zip); a null loader
     * stands for the thread's context class loader.
     */
    public Plugin(String pluginPointID, String pluginID, String name, String className,
                  List<Document> metaInfDocuments, ClassLoader classLoader) {
        // The loader of a plug-in zip; it keeps that zip's classes reachable for as long as the
        // plug-in exists.
        this.classLoader = classLoader;
        this.pluginPointID = pluginPointID;
        this.pluginID = pluginID;
        this.name = name;
        this.className = className;
        // A null list becomes an empty one, so getMETAINFDocuments() never returns null.
        this.metaInfDocuments = metaInfDocuments == null ? new ArrayList<Document>() : metaInfDocuments;
    }

    public String getPluginPointID() {
        return pluginPointID;
    }

    public String getPluginID() {
        return pluginID;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    /** The version its descriptor gives, or null. */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<Document> getMETAINFDocuments() {
        return metaInfDocuments;
    }

    /**
     * A new instance of the plug-in's class, loaded with the plug-in's class loader, or else the
     * thread's context class loader.
     */
    public Object getInstance() throws PluginException {
        // Resolved on each call, so it is the context loader of the calling thread, not of the
        // thread that made the plug-in.
        ClassLoader loader = classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            // Threads without a context loader fall back to the loader of this class.
            loader = Plugin.class.getClassLoader();
        }
        // The plug-in id is used as the class name when none is given; the framework sets both to
        // the same value.
        String name = className != null ? className : pluginID;
        try {
            // Initializes the class and needs an accessible no-argument constructor; each call
            // makes a new instance.
            return Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Every failure, including an exception from the constructor, is wrapped with the
            // class name.
            throw new PluginException("Cannot instantiate plug-in " + name, e);
        }
    }
}
