/*
 * JAXB binding of the callOAACGWithOIMApprovalDecision wrapper: a repeated issueIDs element plus a
 * decision and comment string, all in the rolesod types namespace and marshalled in propOrder
 * sequence.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of callOAACGWithOIMApprovalDecision: the decision taken on the listed issues.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "callOAACGWithOIMApprovalDecision", propOrder = {
    "issueIDs",
    "approvalDecision",
    "approverComment"
})
public class CallOAACGWithOIMApprovalDecision
{

    // Each issueIDs element in the XML becomes one list entry, in document order; there is no
    // setter, so callers fill the list returned by getIssueIDs.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected List<String> issueIDs;
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String approvalDecision;
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String approverComment;

    // Returns the live list, created empty when null.
    public List<String> getIssueIDs() {
        // Lazy creation means an untouched or empty list marshals no issueIDs elements at all.
        if (issueIDs == null) {
            issueIDs = new ArrayList<String>();
        }
        return this.issueIDs;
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
