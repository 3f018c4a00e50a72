/*
 * Holds one role for XML binding as nothing but a list of DSML attributes, read and written by
 * JAXB through the field.
 */
package oracle.iam.wsschema.model.common.pso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A role, described by its attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Role", propOrder = { "attributes" })
public class Role implements Serializable {

    private static final long serialVersionUID = 1L;

    // Null until set, so callers must check it before reading its list.
    protected UnboundedAttributes attributes;

    public UnboundedAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(UnboundedAttributes value) {
        this.attributes = value;
    }
}
