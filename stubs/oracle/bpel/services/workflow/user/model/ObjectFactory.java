// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): model factory.
package oracle.bpel.services.workflow.user.model;

public class ObjectFactory {

    public RuleInfoType createRuleInfoType() {
        return new RuleInfoType();
    }

    public RuleDetail createRuleDetail() {
        return new RuleDetail();
    }

    public RuleAssignmentType createRuleAssignmentType() {
        return new RuleAssignmentType();
    }

    public RuleActionType createRuleActionType() {
        return new RuleActionType();
    }

    public UserViewDetail createUserViewDetail() {
        return new UserViewDetail();
    }

    public ColumnListType createColumnListType() {
        return new ColumnListType();
    }

    public ColumnType createColumnType() {
        return new ColumnType();
    }
}
