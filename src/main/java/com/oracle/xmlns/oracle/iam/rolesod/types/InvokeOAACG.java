/*
 * JAXB binding of the invokeOAACG wrapper, whose single requestId string element in the rolesod
 * types namespace names the request to check; a missing element leaves it null.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of invokeOAACG: the request to check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "invokeOAACG", propOrder = {
    "requestId"
})
public class InvokeOAACG
{

    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

}
