/*
 * Describes one segregation-of-duties conflict: the request and target it was found for, the
 * requested role, the role it clashes with, and the path of the issue.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A conflict between a requested role and a role the target holds, with the path of the issue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roleSodConflict")
public class RoleSodConflict implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All five fields are plain strings; JAXB writes each as its own element and leaves out any
     * that is null.
     */
    protected String requestID;
    protected String targetGUID;
    /**
     * Role ids for the two sides: the role asked for, and the role already held that it conflicts
     * with.
     */
    protected String requestedRoleGUID;
    protected String conflictingWithRoleGUID;
    /**
     * Passed through unchanged; nothing here parses or checks it.
     */
    protected String issuePath;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    public String getTargetGUID() {
        return targetGUID;
    }

    public void setTargetGUID(String value) {
        this.targetGUID = value;
    }

    public String getRequestedRoleGUID() {
        return requestedRoleGUID;
    }

    public void setRequestedRoleGUID(String value) {
        this.requestedRoleGUID = value;
    }

    public String getConflictingWithRoleGUID() {
        return conflictingWithRoleGUID;
    }

    public void setConflictingWithRoleGUID(String value) {
        this.conflictingWithRoleGUID = value;
    }

    public String getIssuePath() {
        return issuePath;
    }

    public void setIssuePath(String value) {
        this.issuePath = value;
    }
}
