/*
 * Adds a status string and the role SoD conflicts to the fields of BasicRequest.
 * RequestStatusChangeServiceImpl posts instances of it.
 */
package oracle.iam.asyncwsclient.impl;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A notification that a request changed status, with the SoD conflicts found for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "statusChangeRequest")
public class StatusChangeRequest extends BasicRequest {

    protected String status;
    /**
     * When null, no roleSodConflicts element is written. An empty holder writes an element with no
     * children.
     */
    protected RoleSodConflicts roleSodConflicts;

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public RoleSodConflicts getRoleSodConflicts() {
        return roleSodConflicts;
    }

    public void setRoleSodConflicts(RoleSodConflicts value) {
        this.roleSodConflicts = value;
    }
}
