// Stand-in for a document found by a metadata repository query (oracle.mds.query).
package oracle.mds.query;

import oracle.mds.naming.DocumentName;
import oracle.mds.naming.MOName;

public class DocumentResult {

    private final String absoluteName;

    DocumentResult(String absoluteName) {
        this.absoluteName = absoluteName;
    }

    public MOName getMOName() {
        return new MOName(absoluteName);
    }

    public String getAbsoluteName() {
        return absoluteName;
    }

    public DocumentName getDocumentName() {
        return new DocumentName(absoluteName);
    }

    public String toString() {
        return absoluteName;
    }
}
