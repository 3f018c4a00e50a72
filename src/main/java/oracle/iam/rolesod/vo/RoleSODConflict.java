/*
 * Serializable value object describing one conflict found for a role request. It is filled through
 * its setters and read through its getters, and every field is a String that starts null until
 * set.
 */
package oracle.iam.rolesod.vo;

import java.io.Serializable;

/**
 * A conflict found for a role request: the request, the user, the requested role, the role it
 * conflicts with and the path of the issue.
 */
public class RoleSODConflict implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable as long as the fields keep their
     * names and types.
     */
    private static final long serialVersionUID = 1L;

    private String requestID;
    private String userGUID;
    private String requestedRoleGUID;
    private String conflictingRoleGUID;
    private String issuePath;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getRequestedRoleGUID() {
        return requestedRoleGUID;
    }

    public void setRequestedRoleGUID(String requestedRoleGUID) {
        this.requestedRoleGUID = requestedRoleGUID;
    }

    public String getConflictingRoleGUID() {
        return conflictingRoleGUID;
    }

    public void setConflictingRoleGUID(String conflictingRoleGUID) {
        this.conflictingRoleGUID = conflictingRoleGUID;
    }

    public String getIssuePath() {
        return issuePath;
    }

    public void setIssuePath(String issuePath) {
        this.issuePath = issuePath;
    }
}
