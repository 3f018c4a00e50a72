/*
 * Declares a parameter with its name as an XML attribute and its type and required flag as
 * elements; ProviderDefinitionType.Parameters holds a list of these. It carries a type but no
 * value, whereas the pairs in ProviderInstanceType.Parameters carry values.
 */
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A parameter a provider or repository definition accepts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameter-definition-type")
public class ParameterDefinitionType {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlElement(name = "type")
    protected String type;
    /**
     * Null when the element is absent; unboxing it to boolean then throws NullPointerException.
     */
    @XmlElement(name = "required")
    protected Boolean required;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean value) {
        this.required = value;
    }
}
