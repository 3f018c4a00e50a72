/*
 * Serializable value object for one entry in an action history: when an action happened, the
 * acting user, the rule and cause, the last action and resulting state, comments, the entity type
 * and the remediator. Fields are filled through plain setters with no checks, so any of them may
 * be null. Its natural ordering lets a sorted collection or Collections.sort list entries in
 * ascending date order, oldest first.
 */
package oracle.iam.ida.vo;

import java.io.Serializable;
import java.util.Date;

public class ActionHistory implements Serializable, Comparable
{
    /**
     * Fixed at zero; changing it makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    private Date             actionDate;
    private String           userLogin;
    private String           userDisplayName;
    private String           ruleName;
    private String           cause;
    private String           lastAction;
    private String           state;
    private String           comments;
    private String           entityType;
    private String           remediatorLogin;
    private String           remediatorDisplayName;

    public void setActionDate(Date actionDate)
    {
        this.actionDate = actionDate;
    }

    public Date getActionDate()
    {
        return actionDate;
    }

    public void setRuleName(String ruleName)
    {
        this.ruleName = ruleName;
    }

    public String getRuleName()
    {
        return ruleName;
    }

    public void setCause(String cause)
    {
        this.cause = cause;
    }

    public String getCause()
    {
        return cause;
    }

    public void setLastAction(String lastAction)
    {
        this.lastAction = lastAction;
    }

    public String getLastAction()
    {
        return lastAction;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getState()
    {
        return state;
    }

    public void setComments(String comments)
    {
        this.comments = comments;
    }

    public String getComments()
    {
        return comments;
    }

    public void setEntityType(String entityType)
    {
        this.entityType = entityType;
    }

    public String getEntityType()
    {
        return entityType;
    }

    // Orders by action date, then by entity type
    public int compareTo(Object o)
    {
        int result = 0;
        // The argument must be an ActionHistory, or the cast throws ClassCastException; both
        // action dates must be non-null for the date comparison.
        ActionHistory ah = (ActionHistory) o;
        result = this.getActionDate().compareTo(ah.getActionDate());
        // Entity types are compared only on a date tie, so both must then be non-null; String
        // compareTo is lexicographic and case-sensitive, so at the same instant "Account" sorts
        // before "Role".
        if (result == 0)
        	result = this.getEntityType().compareTo(ah.getEntityType());
        return result;
    }

	public void setUserLogin(String userLogin) {
		this.userLogin = userLogin;
	}

	public String getUserLogin() {
		return userLogin;
	}

	public void setUserDisplayName(String userDisplayName) {
		this.userDisplayName = userDisplayName;
	}

	public String getUserDisplayName() {
		return userDisplayName;
	}

	public void setRemediatorLogin(String remediatorLogin) {
		this.remediatorLogin = remediatorLogin;
	}

	public String getRemediatorLogin() {
		return remediatorLogin;
	}

	public void setRemediatorDisplayName(String remediatorDisplayName) {
		this.remediatorDisplayName = remediatorDisplayName;
	}

	public String getRemediatorDisplayName() {
		return remediatorDisplayName;
	}
}
