/*
 * Holds the provisioning object as a single arbitrary XML element. This lets the payload vary with
 * the object's type.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The provisioning service object: the identity or role the operation creates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pSO")
public class PSO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With lax set, an element known to the JAXB context is unmarshalled into its bound class, and
     * any other element stays a DOM Element.
     */
    @XmlAnyElement(lax = true)
    protected Object any;

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }
}
