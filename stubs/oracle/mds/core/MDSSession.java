// Stand-in for a metadata repository session (oracle.mds.core): reads documents of its
// instance, and keeps created, deleted and changed (mutable) documents until flushChanges writes
// them to the stores.
package oracle.mds.core;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.exception.UnsupportedUpdateException;
import oracle.mds.naming.ReferenceException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;

import org.w3c.dom.Document;

public class MDSSession {

    private final MDSInstance instance;
    /** Created documents by name; a null document marks a deletion. */
    private final Map<String, Document> pending = new LinkedHashMap<String, Document>();
    /** The mutable objects handed out, written back at flush. */
    private final Map<String, MetadataObject> mutable = new LinkedHashMap<String, MetadataObject>();

    MDSSession(MDSInstance instance) {
        this.instance = instance;
    }

    public MOReference getMOReference(String absoluteName) throws ReferenceException {
        if (absoluteName == null || !absoluteName.startsWith("/")) {
            throw new ReferenceException("Not an absolute document name: " + absoluteName);
        }
        return MOReference.create(absoluteName);
    }

    public MetadataObject getMetadataObject(MOReference reference) throws MetadataNotFoundException {
        return getMetadataObject(reference.getAbsoluteName());
    }

    public synchronized MetadataObject getMetadataObject(String absoluteName) throws MetadataNotFoundException {
        if (mutable.containsKey(absoluteName)) {
            return mutable.get(absoluteName);
        }
        return read(absoluteName);
    }

    public synchronized MetadataObject getMutableMO(MOReference reference)
            throws MetadataNotFoundException, UnsupportedUpdateException {
        String name = reference.getAbsoluteName();
        MetadataObject mo = mutable.get(name);
        if (mo == null) {
            mo = read(name);
            mutable.put(name, mo);
        }
        return mo;
    }

    private MetadataObject read(String name) throws MetadataNotFoundException {
        Document document;
        if (pending.containsKey(name)) {
            document = pending.get(name);
        } else {
            MetadataStore store = instance.getStore(name);
            byte[] content;
            try {
                content = store == null ? null : store.read(name);
            } catch (MDSIOException e) {
                throw new MDSRuntimeException(name, e);
            }
            document = content == null ? null : MetadataObject.parse(content);
        }
        if (document == null) {
            throw new MetadataNotFoundException(name);
        }
        // Any document can be read as a tree of element beans.
        return new BeanMetadataObject(MOReference.create(name), document, instance);
    }

    public synchronized MetadataObject createMetadataObject(String absoluteName, Document document) {
        pending.put(absoluteName, document);
        mutable.remove(absoluteName);
        return new MetadataObject(MOReference.create(absoluteName), document);
    }

    public synchronized void deleteMetadataObject(MOReference reference) {
        pending.put(reference.getAbsoluteName(), null);
        mutable.remove(reference.getAbsoluteName());
    }

    public synchronized boolean hasChanges() {
        return !pending.isEmpty() || !mutable.isEmpty();
    }

    public synchronized void cancelChanges() {
        pending.clear();
        mutable.clear();
    }

    /**
     * This stub never validates documents or checks for concurrent changes, so it never throws
     * ValidationException or ConcurrentMOChangeException; MDS throws the latter when another
     * session has changed the same document first.
     */
    public synchronized void flushChanges() throws ValidationException, MDSIOException, ConcurrentMOChangeException {
        for (Map.Entry<String, Document> change : pending.entrySet()) {
            MetadataStore store = store(change.getKey());
            if (change.getValue() == null) {
                store.delete(change.getKey());
            } else {
                store.write(change.getKey(), MetadataObject.serialize(change.getValue()));
            }
        }
        for (Map.Entry<String, MetadataObject> changed : mutable.entrySet()) {
            store(changed.getKey()).write(changed.getKey(), MetadataObject.serialize(changed.getValue().getDocument()));
        }
        pending.clear();
        mutable.clear();
    }

    private MetadataStore store(String name) throws MDSIOException {
        MetadataStore store = instance.getStore(name);
        if (store == null) {
            throw new MDSIOException("No store serves " + name);
        }
        return store;
    }
}
