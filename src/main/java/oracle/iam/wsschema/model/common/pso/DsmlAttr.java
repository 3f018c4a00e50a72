/*
 * Carries one named attribute with a list of string values for XML binding; JAXB reads and writes
 * the fields directly, writing the name as an XML attribute and each value as a repeated element.
 */
package oracle.iam.wsschema.model.common.pso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An attribute in DSML form: its name and its values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DsmlAttr", propOrder = { "value" })
public class DsmlAttr implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<String> value;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    // Returns the live list, created empty when null.
    public List<String> getValue() {
        // Creating the list on first read lets callers add values with no setter, which this class
        // does not have.
        if (value == null) {
            value = new ArrayList<String>();
        }
        return this.value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
