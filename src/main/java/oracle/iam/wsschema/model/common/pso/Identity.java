/*
 * Holds one user for XML binding, with manager, preferred language and password in their own
 * fields and all other attributes in a DSML attribute list; JAXB reads the fields directly and
 * writes them in the declared property order.
 */
package oracle.iam.wsschema.model.common.pso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A user: the manager, preferred language and password, and the other attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Identity", propOrder = { "manager", "preferredLanguage", "password", "attributes" })
public class Identity implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String manager;
    protected String preferredLanguage;
    protected String password;
    // Null until set; unlike the list getters of the DSML types, its getter does not create a
    // container.
    protected UnboundedAttributes attributes;

    public String getManager() {
        return manager;
    }

    public void setManager(String value) {
        this.manager = value;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String value) {
        this.preferredLanguage = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public UnboundedAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(UnboundedAttributes value) {
        this.attributes = value;
    }
}
