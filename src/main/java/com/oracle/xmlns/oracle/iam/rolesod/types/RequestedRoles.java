/*
 * JAXB binding of the requestedRoles type: a repeated role string element in the rolesod types
 * namespace.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Roles a user requests.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestedRoles", propOrder = {
    "role"
})
public class RequestedRoles
{

    // Role elements fill this list in document order; lacking a setter, callers append to the list
    // from getRole.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected List<String> role;

    // Returns the live list, created empty when null.
    public List<String> getRole() {
        if (role == null) {
            role = new ArrayList<String>();
        }
        return this.role;
    }

}
