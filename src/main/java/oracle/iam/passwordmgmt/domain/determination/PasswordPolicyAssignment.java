/*
 * Holds one link between a resource, a password policy and a rule, with an integer priority.
 * compareTo orders by priority alone, so two assignments with equal priority compare as 0 whatever
 * their ids.
 */
package oracle.iam.passwordmgmt.domain.determination;

import java.io.Serializable;

/**
 * Assigns a password policy to a resource for the users a rule matches. Assignments sort by
 * priority, lowest first.
 */
public class PasswordPolicyAssignment implements Comparable<PasswordPolicyAssignment>, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    private String resourceID;

    private String passwordPolicyID;

    private String ruleID;

    /**
     * Smaller values sort first: priorities 5, 1, 3 sort to 1, 3, 5.
     */
    private int priority;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    public String getPasswordPolicyID() {
        return passwordPolicyID;
    }

    public void setPasswordPolicyID(String passwordPolicyID) {
        this.passwordPolicyID = passwordPolicyID;
    }

    public String getRuleID() {
        return ruleID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(PasswordPolicyAssignment other) {
        // Integer.compare gives the right sign even at the int extremes, where a subtraction such
        // as Integer.MIN_VALUE - 1 would overflow.
        return Integer.compare(priority, other.priority);
    }
}
