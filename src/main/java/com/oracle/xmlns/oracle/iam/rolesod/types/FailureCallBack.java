/*
 * JAXB binding of the failureCallBack wrapper: request id and failure reason as string elements in
 * the rolesod types namespace, marshalled in propOrder sequence, with plain accessors.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of failureCallBack: the request and why its check failed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "failureCallBack", propOrder = {
    "requestId",
    "failureReason"
})
public class FailureCallBack
{

    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String requestId;
    // Free text stored as given; null when the element is missing, and a null field is left out
    // when marshalling.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected String failureReason;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String value) {
        this.failureReason = value;
    }

}
