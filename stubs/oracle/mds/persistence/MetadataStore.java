// Stand-in for the metadata repository's store of documents (oracle.mds.persistence): this base
// keeps the documents' bytes in memory, by absolute name.
package oracle.mds.persistence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MetadataStore {

    private final Map<String, byte[]> documents;

    public MetadataStore() {
        this(new TreeMap<String, byte[]>());
    }

    protected MetadataStore(Map<String, byte[]> documents) {
        this.documents = documents;
    }

    /** The document's bytes, or null when the store has no such document. */
    public byte[] read(String absoluteName) throws MDSIOException {
        synchronized (documents) {
            return documents.get(absoluteName);
        }
    }

    public void write(String absoluteName, byte[] content) throws MDSIOException {
        synchronized (documents) {
            documents.put(absoluteName, content);
        }
    }

    /** Removes the document; false when there was none. */
    public boolean delete(String absoluteName) throws MDSIOException {
        synchronized (documents) {
            return documents.remove(absoluteName) != null;
        }
    }

    /** The absolute names of all documents, in name order. */
    public List<String> names() throws MDSIOException {
        synchronized (documents) {
            return new ArrayList<String>(documents.keySet());
        }
    }
}
