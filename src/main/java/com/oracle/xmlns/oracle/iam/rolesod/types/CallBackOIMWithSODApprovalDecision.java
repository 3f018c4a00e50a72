/*
 * JAXB binding of the callBackOIMWithSODApprovalDecision wrapper, carrying a request id, a
 * decision and a comment as string elements in the rolesod types namespace, in propOrder sequence.
 * Values are stored as given; nothing here limits which decision strings are accepted.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of callBackOIMWithSODApprovalDecision: the decision taken on a request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "callBackOIMWithSODApprovalDecision", propOrder = {
    "requestId",
    "approvalDecision",
    "approverComment"
})
public class CallBackOIMWithSODApprovalDecision
{

    // Identifies the request the decision belongs to; null when the element is absent.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String requestId;
    // Free-form string: no enumeration is enforced, and a missing element leaves it null.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String approvalDecision;
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String approverComment;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public String getApprovalDecision() {
        return approvalDecision;
    }

    public void setApprovalDecision(String value) {
        this.approvalDecision = value;
    }

    public String getApproverComment() {
        return approverComment;
    }

    public void setApproverComment(String value) {
        this.approverComment = value;
    }

}
