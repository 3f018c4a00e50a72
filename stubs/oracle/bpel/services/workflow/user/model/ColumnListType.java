// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): a view's columns.
package oracle.bpel.services.workflow.user.model;

import java.util.ArrayList;
import java.util.List;

public class ColumnListType {

    private final List<ColumnType> column = new ArrayList<ColumnType>();

    public List<ColumnType> getColumn() {
        return column;
    }
}
