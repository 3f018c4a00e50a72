// Stand-in for the documents of a metadata repository transfer (oracle.mds.transfer).
package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.MDSInstance;
import oracle.mds.naming.DocumentName;

public class TransferUnitList implements Iterable<TransferUnit> {

    private final List<TransferUnit> units = new ArrayList<TransferUnit>();

    private TransferUnitList() {
    }

    public static TransferUnitList create() {
        return new TransferUnitList();
    }

    /**
     * One unit per document name. The customization filter (third argument) and the two flags
     * (whether to include customizations and base documents) are not used by this stand-in.
     */
    public static TransferUnitList create(MDSInstance source, List<String> documentNames, Object customizationFilter,
            boolean includeCustomizations, boolean includeBaseDocuments) {
        TransferUnitList list = new TransferUnitList();
        for (String name : documentNames) {
            list.add(new TransferUnit(new DocumentName(name)));
        }
        return list;
    }

    public void add(TransferUnit unit) {
        units.add(unit);
    }

    public int size() {
        return units.size();
    }

    public Iterator<TransferUnit> iterator() {
        return units.iterator();
    }
}
