// Stand-in for the outcome of one unit of a metadata repository transfer (oracle.mds.transfer).
package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.naming.DocumentName;

public class TransferUnitResult {

    private final List<DocumentName> succeeded = new ArrayList<DocumentName>();
    private final List<DocumentName> failed = new ArrayList<DocumentName>();
    private final List<DocumentName> excluded = new ArrayList<DocumentName>();

    public List<DocumentName> getSucceededList() {
        return succeeded;
    }

    public List<DocumentName> getFailedList() {
        return failed;
    }

    /** The documents the transfer left out. */
    public List<DocumentName> getExcludedList() {
        return excluded;
    }
}
