/*
 * JAXB binding of the oaacgResponse type: request id, status string and an authIssues element, in
 * the rolesod types namespace and marshalled in propOrder sequence. Accessors only read and write
 * fields.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Outcome of a check: the request, its status and the issues found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oaacgResponse", propOrder = {
    "requestId",
    "status",
    "authIssues"
})
public class OaacgResponse
{

    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String requestId;
    // Status is an unrestricted string; nothing here checks its value.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String status;
    // Null when the response has no authIssues element, unlike the lists inside AuthIssues, which
    // getters create on demand.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected AuthIssues authIssues;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public AuthIssues getAuthIssues() {
        return authIssues;
    }

    public void setAuthIssues(AuthIssues value) {
        this.authIssues = value;
    }

}
