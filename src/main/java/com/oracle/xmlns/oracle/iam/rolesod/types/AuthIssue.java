/*
 * JAXB binding of the authIssue type: field access maps each protected field to an element in the
 * rolesod types namespace, marshalled in the propOrder sequence, and the nested UserRolePair and
 * Dimensions bind the same way. Accessors only read and write the fields, with no checks.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One issue: its id and path, the user and roles involved and its dimensions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "authIssue", propOrder = {
    "issueId",
    "issuePath",
    "userRolePair",
    "dimensions"
})
public class AuthIssue
{

    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String issueId;
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String issuePath;
    // Left null when the element is absent from the XML, so callers must check it before reading
    // its roles.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected UserRolePair userRolePair;
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected Dimensions dimensions;

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String value) {
        this.issueId = value;
    }

    public String getIssuePath() {
        return issuePath;
    }

    public void setIssuePath(String value) {
        this.issuePath = value;
    }

    public UserRolePair getUserRolePair() {
        return userRolePair;
    }

    public void setUserRolePair(UserRolePair value) {
        this.userRolePair = value;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public void setDimensions(Dimensions value) {
        this.dimensions = value;
    }

}
