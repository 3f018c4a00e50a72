package oracle.iam.platform.pluginframework;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Entry point to the plug-ins. The registry is built once from every META-INF/plugin.xml on the
 * classpath: each plugins element names a plug-in point (attribute pluginpoint) and each plugin
 * element in it a plug-in (attributes pluginclass and name; the class name is the plug-in id).
 */
public final class PluginFramework {

    private static final String PLUGIN_DESCRIPTOR = "META-INF/plugin.xml";

    private static PluginRegistry registry;

    private PluginFramework() {
    }

    public static synchronized PluginRegistry getPluginRegistry() throws PluginStoreException {
        if (registry == null) {
            PluginRegistry newRegistry = new PluginRegistry();
            loadDescriptors(newRegistry);
            registry = newRegistry;
        }
        return registry;
    }

    private static void loadDescriptors(PluginRegistry target) throws PluginStoreException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = PluginFramework.class.getClassLoader();
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Enumeration<URL> descriptors = loader.getResources(PLUGIN_DESCRIPTOR);
            while (descriptors.hasMoreElements()) {
                Document doc;
                try (InputStream in = descriptors.nextElement().openStream()) {
                    doc = factory.newDocumentBuilder().parse(in);
                }
                NodeList pointElements = doc.getElementsByTagName("plugins");
                for (int i = 0; i < pointElements.getLength(); i++) {
                    Element point = (Element) pointElements.item(i);
                    String pluginPoint = point.getAttribute("pluginpoint");
                    NodeList pluginElements = point.getElementsByTagName("plugin");
                    for (int j = 0; j < pluginElements.getLength(); j++) {
                        Element plugin = (Element) pluginElements.item(j);
                        String className = plugin.getAttribute("pluginclass");
                        target.register(new Plugin(pluginPoint, className, plugin.getAttribute("name"), className, null));
                    }
                }
            }
        } catch (Exception e) {
            throw new PluginStoreException("Cannot read the plug-in descriptors", e);
        }
    }
}
