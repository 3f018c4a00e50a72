package oracle.iam.platform.utils.config;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;

import org.springframework.core.io.Resource;
import org.w3c.dom.Document;

/**
 * Puts the configuration documents that ship with the server (oim-config.xml) into MDS at start,
 * where ConfigurationImpl reads them. Each document is stored under the given folder with its file
 * name.
 */
public class ConfigDocumentLoader {

    private final MDSInstance mdsInstance;
    private final String folder;
    private final Resource[] documents;

    public ConfigDocumentLoader(MDSInstance mdsInstance, String folder, Resource[] documents) {
        this.mdsInstance = mdsInstance;
        this.folder = folder;
        this.documents = documents;
    }

    public void load() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        MDSSession session = mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        for (Resource resource : documents) {
            Document doc;
            try (InputStream in = resource.getInputStream()) {
                doc = factory.newDocumentBuilder().parse(in);
            }
            // Folder and file name are joined as they are, so folder must end in a separator:
            // "/db/" + "oim-config.xml" gives "/db/oim-config.xml".
            session.createMetadataObject(folder + resource.getFilename(), doc);
        }
        // Changes are saved by this single flush, which runs only after every document has been
        // read and parsed. A read or parse error leaves the loop before it.
        session.flushChanges();
    }
}
