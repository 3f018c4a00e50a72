// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): a list of rules.
package oracle.bpel.services.workflow.user.model;

import java.util.ArrayList;
import java.util.List;

public class RuleList {

    private final List<RuleInfoType> rule = new ArrayList<RuleInfoType>();

    public List<RuleInfoType> getRule() {
        return rule;
    }
}
