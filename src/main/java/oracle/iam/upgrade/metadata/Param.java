package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB binds the protected fields directly and skips the getters and setters,
 * so logic added to an accessor is not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "paramName",
    "paramValue"
})
@XmlRootElement(name = "param")
public class Param
{
    // Required in the schema, but JAXB does not reject a missing element unless validation is
    // turned on; without it the field simply stays null.
    @XmlElement(required = true)
    protected String paramName;
    @XmlElement(required = true)
    protected String paramValue;

    /**
     * Gets the value of the paramName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParamName() {
        return paramName;
    }

    /**
     * Sets the value of the paramName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParamName(String value) {
        this.paramName = value;
    }

    /**
     * Gets the value of the paramValue property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParamValue() {
        return paramValue;
    }

    /**
     * Sets the value of the paramValue property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParamValue(String value) {
        this.paramValue = value;
    }
}
