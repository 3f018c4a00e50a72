/*
 * Builds the process-wide plug-in registry lazily: the first getPluginRegistry call reads every
 * META-INF/plugin.xml the context class loader can see and registers those plug-ins without
 * telling any listener. registerPluginZip adds plug-ins later from a zip's bytes. It unpacks the
 * zip into a new temporary directory, builds a class loader over that directory and its lib jars,
 * parses the descriptor and the META-INF documents, then registers and announces each plug-in.
 * Both paths use readPlugins to turn a descriptor into Plugin objects, and the zip path goes
 * through getPluginRegistry, so the classpath descriptors are always loaded first.
 */
package oracle.iam.platform.pluginframework;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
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

    /**
     * Every copy of this resource on the class path is read, not only the first.
     */
    private static final String PLUGIN_DESCRIPTOR = "META-INF/plugin.xml";

    /**
     * Null until the first getPluginRegistry call; reads and writes happen only inside that
     * synchronized method.
     */
    private static PluginRegistry registry;

    private PluginFramework() {
    }

    public static synchronized PluginRegistry getPluginRegistry() throws PluginStoreException {
        if (registry == null) {
            // The registry is filled before it is stored in the field. If a descriptor fails, the
            // field stays null and the next call starts again from scratch.
            PluginRegistry newRegistry = new PluginRegistry();
            loadDescriptors(newRegistry);
            registry = newRegistry;
        }
        return registry;
    }

    /**
     * The plug-ins a descriptor names, with the given META-INF documents and class loader.
     */
    private static List<Plugin> readPlugins(Document doc, List<Document> metaInfDocuments, ClassLoader loader) {
        List<Plugin> plugins = new ArrayList<Plugin>();
        // Elements are matched by tag name at any depth, not only as direct children.
        NodeList pointElements = doc.getElementsByTagName("plugins");
        for (int i = 0; i < pointElements.getLength(); i++) {
            Element point = (Element) pointElements.item(i);
            // An absent attribute comes back from DOM as an empty string, not null.
            String pluginPoint = point.getAttribute("pluginpoint");
            NodeList pluginElements = point.getElementsByTagName("plugin");
            for (int j = 0; j < pluginElements.getLength(); j++) {
                Element plugin = (Element) pluginElements.item(j);
                String className = plugin.getAttribute("pluginclass");
                // The class name serves as both the plug-in id and the class name. A second entry
                // with the same class at the same point therefore replaces the first when
                // registered.
                Plugin registered = new Plugin(pluginPoint, className, plugin.getAttribute("name"), className,
                                               metaInfDocuments, loader);
                // hasAttribute is checked so that a missing version stays null instead of becoming
                // an empty string.
                if (plugin.hasAttribute("version")) {
                    registered.setVersion(plugin.getAttribute("version"));
                }
                plugins.add(registered);
            }
        }
        return plugins;
    }

    /**
     * Registers the plug-ins of a plug-in zip at once and tells the registry's listeners: the zip
     * holds plugin.xml (the format of META-INF/plugin.xml), its classes at the top and in lib/*.jar,
     * and the documents of its META-INF (such as event-handler definitions). Returns the plug-ins
     * registered.
     */
    public static List<Plugin> registerPluginZip(byte[] zip) throws PluginException {
        try {
            // Each zip gets its own new temporary directory. That directory is the first
            // class-path entry, so classes at the zip's top level load from it.
            Path dir = Files.createTempDirectory("plugin");
            List<URL> classPath = new ArrayList<URL>();
            classPath.add(dir.toUri().toURL());
            byte[] descriptor = null;
            List<byte[]> metaInf = new ArrayList<byte[]>();
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                    // Normalizing and then checking the prefix rejects names such as ../x that
                    // would resolve outside the directory; the whole zip fails at the first such
                    // entry.
                    Path file = dir.resolve(entry.getName()).normalize();
                    if (!file.startsWith(dir)) {
                        throw new PluginException("Plug-in zip entry outside the zip: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        Files.createDirectories(file);
                        continue;
                    }
                    // This reads only the current entry, because ZipInputStream ends each entry's
                    // stream at its boundary.
                    byte[] content = in.readAllBytes();
                    // Parent directories are created here because a zip need not list a directory
                    // entry before its files.
                    Files.createDirectories(file.getParent());
                    Files.write(file, content);
                    String name = entry.getName();
                    // Only the exact top-level name plugin.xml is taken as the descriptor; if
                    // several entries match, the last one read wins.
                    if (name.equals("plugin.xml")) {
                        descriptor = content;
                    } else if (name.startsWith("lib/") && name.endsWith(".jar")) {
                        classPath.add(file.toUri().toURL());
                    } else if (name.startsWith("META-INF/") && name.endsWith(".xml")) {
                        metaInf.add(content);
                    }
                }
            }
            // Checked only after the whole zip has been read, since the descriptor may sit at any
            // position in it.
            if (descriptor == null) {
                throw new PluginException("The plug-in zip has no plugin.xml");
            }
            // The parent is this class's loader, so plug-in classes can see the framework's types.
            // Each zip gets a separate loader.
            ClassLoader loader = new URLClassLoader(classPath.toArray(new URL[0]), PluginFramework.class.getClassLoader());
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // The parser rejects any document that declares a DOCTYPE, so no external entities are
            // resolved.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // Namespace awareness applies only to zip documents; loadDescriptors parses classpath
            // descriptors without it.
            factory.setNamespaceAware(true);
            List<Document> documents = new ArrayList<Document>();
            for (byte[] doc : metaInf) {
                // A document that fails to parse aborts the whole call before any plug-in is
                // registered.
                documents.add(factory.newDocumentBuilder().parse(new ByteArrayInputStream(doc)));
            }
            List<Plugin> plugins = readPlugins(factory.newDocumentBuilder().parse(new ByteArrayInputStream(descriptor)),
                                               documents, loader);
            // If this is the first use, this call loads the classpath descriptors now; they are
            // never read again, so they cannot later replace zip plug-ins.
            PluginRegistry target = getPluginRegistry();
            for (Plugin plugin : plugins) {
                // Plug-ins are registered and announced in descriptor order. A listener that
                // throws stops the rest; those already registered stay, and the exception is
                // wrapped below.
                target.registerAndNotify(plugin);
            }
            return plugins;
        } catch (PluginException e) {
            // A PluginException from the checks above is passed on as is, not wrapped a second
            // time.
            throw e;
        } catch (Exception e) {
            throw new PluginException("Cannot register the plug-in zip", e);
        }
    }

    private static void loadDescriptors(PluginRegistry target) throws PluginStoreException {
        // Descriptors are found through the thread's context class loader, or through this class's
        // loader when the thread has none.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = PluginFramework.class.getClassLoader();
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // getResources returns matches across the whole loader hierarchy, so each jar's
            // descriptor contributes.
            Enumeration<URL> descriptors = loader.getResources(PLUGIN_DESCRIPTOR);
            while (descriptors.hasMoreElements()) {
                Document doc;
                // The stream is closed even when parsing fails.
                try (InputStream in = descriptors.nextElement().openStream()) {
                    doc = factory.newDocumentBuilder().parse(in);
                }
                // Classpath plug-ins get no META-INF documents and a null loader, so
                // Plugin.getInstance uses the context class loader at the moment an instance is
                // made.
                for (Plugin plugin : readPlugins(doc, null, null)) {
                    // Plain register is used because the registry is not yet stored, so no
                    // listener can have been added to it.
                    target.register(plugin);
                }
            }
        } catch (Exception e) {
            // Any failure in the lookup or in one descriptor stops loading. The plug-ins read so
            // far are dropped along with the registry that was never stored.
            throw new PluginStoreException("Cannot read the plug-in descriptors", e);
        }
    }
}
