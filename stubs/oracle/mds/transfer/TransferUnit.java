// Stand-in for one document of a metadata repository transfer (oracle.mds.transfer).
package oracle.mds.transfer;

import oracle.mds.naming.DocumentName;

public class TransferUnit {

    private final DocumentName documentName;

    public TransferUnit(DocumentName documentName) {
        this.documentName = documentName;
    }

    public DocumentName getDocumentName() {
        return documentName;
    }
}
