/*
 * JAXB binding of the invokeOAACGResponse wrapper, holding one oaacgResponse element in the
 * rolesod types namespace that binds to OaacgResponse; it stays null when the element is absent.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper of invokeOAACG.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "invokeOAACGResponse", propOrder = {
    "oaacgResponse"
})
public class InvokeOAACGResponse
{

    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected OaacgResponse oaacgResponse;

    public OaacgResponse getOaacgResponse() {
        return oaacgResponse;
    }

    public void setOaacgResponse(OaacgResponse value) {
        this.oaacgResponse = value;
    }

}
