package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pairs a component with a version as two required string elements; the version is not parsed or
 * compared here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "component",
    "version"
})
@XmlRootElement(name = "SchemaVersion")
public class SchemaVersion
{
    // Required by the schema, but null if missing when validation is off.
    @XmlElement(required = true)
    protected String component;
    @XmlElement(required = true)
    protected String version;

    /**
     * Gets the value of the component property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getComponent() {
        return component;
    }

    /**
     * Sets the value of the component property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setComponent(String value) {
        this.component = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVersion(String value) {
        this.version = value;
    }
}
