// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.query.model): the values of an IN clause.
package oracle.bpel.services.workflow.query.model;

import java.util.ArrayList;
import java.util.List;

public class ValueListType {

    private final List<Object> value = new ArrayList<Object>();

    public List<Object> getValue() {
        return value;
    }
}
