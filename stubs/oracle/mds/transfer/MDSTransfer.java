// Stand-in for metadata repository transfers (oracle.mds.transfer): copies documents from the
// source instance to a target (import, export, deploy) or deletes them from the target.
package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSException;
import oracle.mds.naming.DocumentName;
import oracle.mds.persistence.MetadataStore;

public class MDSTransfer {

    private final MDSInstance source;

    private MDSTransfer(MDSInstance source) {
        this.source = source;
    }

    public static MDSTransfer getInstance(MDSInstance source) {
        return new MDSTransfer(source);
    }

    /**
     * One result per unit: the document is in its succeeded list when it was copied (or, for a
     * delete, removed), in its failed list otherwise. A store that cannot be read or written
     * ends the transfer with its MDSIOException. The last argument is not used by this stand-in.
     */
    public List<TransferUnitResult> transfer(MDSInstance target, TransferUnitList units, TransferType type,
            boolean unused) throws MDSException {
        List<TransferUnitResult> results = new ArrayList<TransferUnitResult>();
        for (TransferUnit unit : units) {
            DocumentName doc = unit.getDocumentName();
            String name = doc.getAbsoluteName();
            TransferUnitResult result = new TransferUnitResult();
            boolean done;
            MetadataStore to = target.getStore(name);
            if (type == TransferType.DELETE) {
                done = to != null && to.delete(name);
            } else {
                MetadataStore from = source.getStore(name);
                byte[] content = from == null ? null : from.read(name);
                done = content != null && to != null;
                if (done) {
                    to.write(name, content);
                }
            }
            (done ? result.getSucceededList() : result.getFailedList()).add(doc);
            results.add(result);
        }
        return results;
    }
}
