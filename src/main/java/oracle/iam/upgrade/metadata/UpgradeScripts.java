package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element names below are given explicitly, but scriptLocation is not, so it maps to an
 * element named "scriptLocation" in lower camel case.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
        propOrder = {"scriptLocation",
                     "storedProcedureIndependentScripts",
                     "storedProcedureDependentScripts",
                     "sysScripts",
                     "params"})
@XmlRootElement(name = "UpgradeScripts")
public class UpgradeScripts {

    // With no name given, the attributes take their field names, so the XML uses "to" and "from"
    // exactly.
    @XmlAttribute
    protected String to;
    // Required shapes schema generation only. A missing from attribute on input leaves this field
    // null rather than failing the parse.
    @XmlAttribute(required = true)
    protected String from;
    protected String scriptLocation;
    @XmlElement(name = "StoredProcedureIndependentScripts")
    protected String storedProcedureIndependentScripts;
    @XmlElement(name = "StoredProcedureDependentScripts")
    protected String storedProcedureDependentScripts;
    // Because the element is nillable, a null value is written as an empty SysScripts element
    // marked xsi:nil, where the other string fields are simply left out.
    @XmlElement(name = "SysScripts", nillable = true)
    protected String sysScripts;
    // Null when the Params element is absent. Its position is last in propOrder.
    @XmlElement(name = "Params")
    protected Params params;

    /** Gets the value of the scriptLocation property. */
    public String getScriptLocation() {
        return scriptLocation;
    }

    /** Sets the value of the scriptLocation property.
     * @param value allowed object is {@link String }
     */
    public void setScriptLocation(String value) {
        this.scriptLocation = value;
    }

    /**
     * Gets the value of the storedProcedureIndependentScripts property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStoredProcedureIndependentScripts() {
        return storedProcedureIndependentScripts;
    }

    /**
     * Sets the value of the storedProcedureIndependentScripts property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStoredProcedureIndependentScripts(String value) {
        this.storedProcedureIndependentScripts = value;
    }

    /**
     * Gets the value of the storedProcedureDependentScripts property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStoredProcedureDependentScripts() {
        return storedProcedureDependentScripts;
    }

    /**
     * Sets the value of the storedProcedureDependentScripts property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStoredProcedureDependentScripts(String value) {
        this.storedProcedureDependentScripts = value;
    }

    /**
     * Gets the value of the sysScripts property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSysScripts() {
        return sysScripts;
    }

    /**
     * Sets the value of the sysScripts property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSysScripts(String value) {
        this.sysScripts = value;
    }

    /**
     * Gets the value of the params property.
     *
     * @return
     *     possible object is
     *     {@link Params }
     *
     */
    public Params getParams() {
        return params;
    }

    /**
     * Sets the value of the params property.
     *
     * @param value
     *     allowed object is
     *     {@link Params }
     *
     */
    public void setParams(Params value) {
        this.params = value;
    }

    /**
     * Gets the value of the to property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTo() {
        // May be null, since the to attribute is optional.
        return to;
    }

    /**
     * Sets the value of the to property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTo(String value) {
        // Setting null drops the attribute from the marshalled output.
        this.to = value;
    }

    /**
     * Gets the value of the from property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFrom(String value) {
        this.from = value;
    }

}
