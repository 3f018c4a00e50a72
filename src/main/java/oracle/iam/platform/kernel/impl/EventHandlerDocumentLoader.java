package oracle.iam.platform.kernel.impl;

import java.io.InputStream;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;

import org.springframework.core.io.Resource;
import org.w3c.dom.Document;

/**
 * Puts the event-handler definition documents that ship with the server into MDS, where OrchConfig
 * finds them. Each document is stored under MDS_FOLDER with its file name.
 */
public class EventHandlerDocumentLoader {

    static final String MDS_FOLDER = "/db/kernel/";

    private final MDSInstance mdsInstance;
    private final Resource[] documents;

    /**
     * The repository is given by the application context, which is still being built when load
     * runs.
     */
    public EventHandlerDocumentLoader(MDSInstance mdsInstance, Resource[] documents) {
        this.mdsInstance = mdsInstance;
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
            __.LOGGER.log(Level.INFO, "IAM-0089999", "Loading event handlers " + resource.getFilename());
            session.createMetadataObject(MDS_FOLDER + resource.getFilename(), doc);
        }
        session.flushChanges();
    }
}
