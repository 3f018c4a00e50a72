/*
 * JAXB binding of the userRolePair type: a userId string followed by existingRoles and
 * requestedRoles elements, each bound to its own list wrapper, in the rolesod types namespace and
 * propOrder sequence.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A user with the roles it holds and the roles it requests.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userRolePair", propOrder = {
    "userId",
    "existingRoles",
    "requestedRoles"
})
public class UserRolePair
{

    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String userId;
    // Null when the element is absent, so the list getter of ExistingRoles is only reachable after
    // a null check; the same holds for requestedRoles.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected ExistingRoles existingRoles;
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected RequestedRoles requestedRoles;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public ExistingRoles getExistingRoles() {
        return existingRoles;
    }

    public void setExistingRoles(ExistingRoles value) {
        this.existingRoles = value;
    }

    public RequestedRoles getRequestedRoles() {
        return requestedRoles;
    }

    public void setRequestedRoles(RequestedRoles value) {
        this.requestedRoles = value;
    }

}
