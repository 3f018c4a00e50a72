/*
 * JAXB binding of the authIssues type: a sequence of authIssue elements in the rolesod types
 * namespace held in one list.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The issues found by a check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "authIssues", propOrder = {
    "authIssue"
})
public class AuthIssues
{

    // No setter exists; unmarshalling fills the field directly and callers add issues through the
    // list the getter returns.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected List<AuthIssue> authIssue;

    // Returns the live list, created empty when null.
    public List<AuthIssue> getAuthIssue() {
        if (authIssue == null) {
            authIssue = new ArrayList<AuthIssue>();
        }
        return this.authIssue;
    }

}
