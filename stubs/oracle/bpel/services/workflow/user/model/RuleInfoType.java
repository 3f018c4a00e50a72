// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): a rule's general information.
package oracle.bpel.services.workflow.user.model;

import java.util.Calendar;

import oracle.bpel.services.workflow.common.model.PrincipleRefType;

public class RuleInfoType {

    private String ruleId;
    private String ruleName;
    private String ruleType;
    private PrincipleRefType owner;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar createdDate;
    private Calendar updatedDate;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public PrincipleRefType getOwner() {
        return owner;
    }

    public void setOwner(PrincipleRefType owner) {
        this.owner = owner;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public Calendar getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Calendar createdDate) {
        this.createdDate = createdDate;
    }

    public Calendar getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Calendar updatedDate) {
        this.updatedDate = updatedDate;
    }
}
