// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): a rule with its action.
package oracle.bpel.services.workflow.user.model;

public class RuleDetail {

    private RuleInfoType generalInfo;
    private RuleActionType action;

    public RuleInfoType getGeneralInfo() {
        return generalInfo;
    }

    public void setGeneralInfo(RuleInfoType generalInfo) {
        this.generalInfo = generalInfo;
    }

    public RuleActionType getAction() {
        return action;
    }

    public void setAction(RuleActionType action) {
        this.action = action;
    }
}
