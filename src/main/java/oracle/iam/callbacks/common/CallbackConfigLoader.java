package oracle.iam.callbacks.common;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.platform.utils.cache.Cache;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.SessionOptions;

import org.springframework.core.io.Resource;
import org.springframework.util.StreamUtils;
import org.w3c.dom.Document;

/**
 * Puts the callback configuration that ships with the server into MDS, where CallbackHelper reads
 * it, with ${callbacks.url} replaced by the address of the outside web service that receives the
 * callbacks: the setting (system property) callbacks.url. Without the setting no callback is
 * configured and the document is taken out of MDS. Run at start, and again (reload) after the
 * setting changes.
 */
public class CallbackConfigLoader {

    public static final String URL_PROPERTY = "callbacks.url";

    private final MDSInstance mdsInstance;
    private final String path;
    private final Resource document;

    public CallbackConfigLoader(MDSInstance mdsInstance, String path, Resource document) {
        this.mdsInstance = mdsInstance;
        this.path = path;
        this.document = document;
    }

    public void load() throws Exception {
        // Changes made through this session are written only by the flushChanges call at the end.
        MDSSession session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        // Read on every call, so reload picks up a changed setting.
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            // With no URL the stored document is removed, so no callback stays configured with an
            // old address.
            session.deleteMetadataObject(MOReference.create(path));
        } else {
            // Every ${callbacks.url} is replaced as plain text before parsing, so the URL reaches
            // any attribute or element text that names it.
            String text = StreamUtils.copyToString(document.getInputStream(), StandardCharsets.UTF_8)
                    .replace("${" + URL_PROPERTY + "}", url);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace-aware, so the parsed document keeps the namespaces of its elements.
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            session.createMetadataObject(path, doc);
        }
        session.flushChanges();
    }

    /** Loads the configuration again for the current setting and drops the one CallbackHelper keeps. */
    public void reload() throws Exception {
        load();
        // The cache is flushed after load, so the next read takes the new document and not the
        // cached one.
        Cache.getInstance().flushEntry("CallbackConfiguration");
    }
}
