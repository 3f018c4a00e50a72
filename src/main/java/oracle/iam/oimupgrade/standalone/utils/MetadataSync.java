/*
 * Moves event-handler documents in the metadata repository into the kernel namespace. update
 * queries the repository for documents holding an eventhandlers element and collects their names.
 * It then opens each one in a single session, skips those already correct or filtered out, and
 * renames the elements of the root's old namespace recursively. All changes are flushed together
 * at the end. The two public methods differ only in whether the work is limited to documents whose
 * handlers name a notification entity.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.XMLConstants;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;
import oracle.mds.naming.Namespace;
import oracle.mds.persistence.stores.db.DBMetadataStore;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Brings the namespaces of the documents in the metadata repository up to date: the event-handler
 * documents (root "eventhandlers") written in another namespace, or in none, are moved into the
 * namespace the kernel reads them in (OrchConfig), so their handlers are loaded again.
 */
public class MetadataSync {

    /**
     * This is the target namespace. Roots already in it are left untouched, and after the rename
     * it becomes the root's default namespace declaration.
     */
    private static final String EVENT_HANDLERS_NAMESPACE = "http://www.oracle.com/schema/oim/platform/kernel";
    private static final String EVENT_HANDLERS = "eventhandlers";
    /** The notification's event documents are the event-handler documents of its entities. */
    private static final String NOTIFICATION_ENTITIES = "oracle.iam.notification.";
    /**
     * The MDS instance is created under this name and released in update's finally block.
     */
    private static final String INSTANCE_NAME = "MetadataSync";

    private final String mdsUser;
    private final String mdsPassword;
    private final String jdbcUrl;
    private final String mdsApplication;
    private final Logger logger;

    /**
     * The repository details are only stored here, and the connection is opened afresh on each
     * update call.
     */
    public MetadataSync(String mdsUser, String mdsPassword, String jdbcUrl, String mdsApplication, Logger logger) {
        this.mdsUser = mdsUser;
        this.mdsPassword = mdsPassword;
        this.jdbcUrl = jdbcUrl;
        this.mdsApplication = mdsApplication;
        this.logger = logger;
    }

    /** Moves every event-handler document into the kernel's namespace. */
    public void updateNameSpace() throws OIMUpgradeException {
        update(false);
    }

    /** Moves the notification's event-handler documents (of its entities) into the kernel's namespace. */
    public void updateNotificationEventNameSpace() throws OIMUpgradeException {
        update(true);
    }

    /**
     * With notificationOnly false, every matching eventhandlers root outside the kernel namespace
     * is renamed. With true, only those that have a child whose entity-type starts with the
     * notification prefix are renamed.
     */
    private void update(boolean notificationOnly) throws OIMUpgradeException {
        try {
            NamespaceConfig root = new NamespaceConfig(Namespace.create("/"),
                    new DBMetadataStore(mdsUser, mdsPassword, jdbcUrl, mdsApplication));
            MDSInstance instance = MDSInstance.getOrCreateInstance(INSTANCE_NAME,
                    new MDSConfig(null, new PConfig(new NamespaceConfig[] { root }), null), true);
            try {
                // Documents are matched by the name pattern % under / together with an element
                // condition on eventhandlers, and each result is checked again below.
                DocumentQuery query = QueryFactory.createDocumentQuery(instance,
                        ConditionFactory.createNameCondition("/", "%", true)
                                .and(ConditionFactory.createElementCondition(new QueryItem(null, EVENT_HANDLERS))));
                // All names are gathered first, and the documents are then opened one by one in a
                // single session.
                List<String> names = new ArrayList<String>();
                for (Iterator<DocumentResult> results = query.execute(); results.hasNext();) {
                    names.add(results.next().getAbsoluteName());
                }
                MDSSession session = instance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                for (String name : names) {
                    Document document = session.getMutableMO(session.getMOReference(name)).getDocument();
                    Element handlers = document.getDocumentElement();
                    // A document is skipped when its root is not eventhandlers, is already in the
                    // kernel namespace, or, in notification-only mode, has no notification entity.
                    if (!EVENT_HANDLERS.equals(handlers.getLocalName())
                            || EVENT_HANDLERS_NAMESPACE.equals(handlers.getNamespaceURI())
                            || (notificationOnly && !ofNotification(handlers))) {
                        continue;
                    }
                    // This is null when the root has no namespace, and rename then treats null as
                    // meaning no namespace.
                    String old = handlers.getNamespaceURI();
                    rename(document, handlers, old);
                    WriteLog.writeMessage(logger, ODLLevel.NOTIFICATION, "Namespace of " + name + " updated from " + old
                            + " to " + EVENT_HANDLERS_NAMESPACE);
                }
                // One flush saves every renamed document. If any document throws first, nothing is
                // flushed.
                session.flushChanges();
            } finally {
                MDSInstance.releaseInstance(INSTANCE_NAME);
            }
        } catch (Exception e) {
            // Every failure is logged and wrapped with the application name.
            WriteLog.write(logger, e);
            throw new OIMUpgradeException("Error in updating the namespaces of " + mdsApplication, e);
        }
    }

    /**
     * Only direct child elements are checked. getAttribute returns an empty string for a missing
     * entity-type, which never matches, so for example a value beginning with
     * oracle.iam.notification. matches and a missing one does not.
     */
    private static boolean ofNotification(Element handlers) {
        NodeList handlerElements = handlers.getChildNodes();
        for (int i = 0; i < handlerElements.getLength(); i++) {
            if (handlerElements.item(i) instanceof Element
                    && ((Element) handlerElements.item(i)).getAttribute("entity-type").startsWith(NOTIFICATION_ENTITIES)) {
                return true;
            }
        }
        return false;
    }

    /** Puts the document's elements of the old namespace (null: of none) into the kernel's. */
    private static void rename(Document document, Element element, String old) {
        // Namespace declarations whose value is the old URI are removed. The loop runs backwards
        // because each removal shrinks the live attribute map. When old is null no value equals
        // it, so nothing is removed.
        NamedNodeMap attributes = element.getAttributes();
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            Attr attribute = (Attr) attributes.item(i);
            if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getNamespaceURI()) && attribute.getValue().equals(old)) {
                element.removeAttributeNode(attribute);
            }
        }
        // The child elements are copied into a list before renaming, because renameNode may return
        // a different node and the child list is live.
        List<Element> children = new ArrayList<Element>();
        for (int i = 0; i < element.getChildNodes().getLength(); i++) {
            if (element.getChildNodes().item(i) instanceof Element) {
                children.add((Element) element.getChildNodes().item(i));
            }
        }
        Element renamed = element;
        // Only elements in the old namespace are renamed, with null matching no namespace.
        // Elements in other namespaces keep theirs, but their children are still visited.
        if (old == null ? element.getNamespaceURI() == null : old.equals(element.getNamespaceURI())) {
            // A node created without namespace support has no local name, so its node name is used
            // instead.
            String local = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
            renamed = (Element) document.renameNode(element, EVENT_HANDLERS_NAMESPACE, local);
        }
        for (Element child : children) {
            rename(document, child, old);
        }
        // Only the root receives a default xmlns declaration for the kernel namespace. For
        // example, a root in namespace A with xmlns="A" loses that declaration, is renamed, and
        // ends up with xmlns set to the kernel URI.
        if (renamed == document.getDocumentElement()) {
            renamed.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns", EVENT_HANDLERS_NAMESPACE);
        }
    }
}
