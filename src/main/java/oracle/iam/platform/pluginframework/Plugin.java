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

    public Plugin(String pluginPointID, String pluginID, String name, String className,
                  List<Document> metaInfDocuments) {
        this.pluginPointID = pluginPointID;
        this.pluginID = pluginID;
        this.name = name;
        this.className = className;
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

    public List<Document> getMETAINFDocuments() {
        return metaInfDocuments;
    }

    /**
     * A new instance of the plug-in's class, loaded with the thread's context class loader.
     */
    public Object getInstance() throws PluginException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Plugin.class.getClassLoader();
        }
        String name = className != null ? className : pluginID;
        try {
            return Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new PluginException("Cannot instantiate plug-in " + name, e);
        }
    }
}
