// Stand-in for a metadata repository document query (oracle.mds.query): runs the condition over
// the documents the instance's stores hold, in name order.
package oracle.mds.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.MetadataObject;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;

import org.w3c.dom.Document;

public class DocumentQuery {

    private final MDSInstance instance;
    private final Condition condition;

    DocumentQuery(MDSInstance instance, Condition condition) {
        this.instance = instance;
        this.condition = condition;
    }

    public Iterator<DocumentResult> execute() {
        List<DocumentResult> results = new ArrayList<DocumentResult>();
        try {
            for (String name : instance.getDocumentNames()) {
                MetadataStore store = instance.getStore(name);
                byte[] content = store.read(name);
                if (content == null) {
                    continue;
                }
                Document document;
                try {
                    document = MetadataObject.parse(content);
                } catch (MDSRuntimeException e) {
                    document = null; // not XML: only name conditions can match it
                }
                if (condition.matches(name, document)) {
                    results.add(new DocumentResult(name));
                }
            }
        } catch (MDSIOException e) {
            throw new MDSRuntimeException("Query failed", e);
        }
        return results.iterator();
    }
}
