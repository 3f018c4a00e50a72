package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the element order when writing XML; a field added to the class must also be
 * listed here, or JAXB refuses to build the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "featureID",
    "upgradeClass",
    "server",
    "enabled",
    "force",
    "report",
    "mode",
    "params"
})
@XmlRootElement(name = "plugin")
public class Plugin
{
    // None of these elements are marked required, so any of them can be null after reading a
    // document that omits it.
    protected String featureID;
    protected String upgradeClass;
    protected String server;
    // enabled and force are kept as free text; no parsing to a boolean happens in this class.
    protected String enabled;
    protected String force;
    protected String report;
    protected String mode;
    // The element is named Params with a capital P even though the field is lowercase; without
    // this name JAXB would look for a params element.
    @XmlElement(name = "Params")
    protected Params params;

    /**
     * Gets the value of the featureID property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFeatureID() {
        return featureID;
    }

    /**
     * Sets the value of the featureID property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFeatureID(String value) {
        this.featureID = value;
    }

    /**
     * Gets the value of the upgradeClass property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUpgradeClass() {
        return upgradeClass;
    }

    /**
     * Sets the value of the upgradeClass property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUpgradeClass(String value) {
        this.upgradeClass = value;
    }

    /**
     * Gets the value of the server property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getServer() {
        return server;
    }

    /**
     * Sets the value of the server property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setServer(String value) {
        this.server = value;
    }

    /**
     * Gets the value of the enabled property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEnabled(String value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the force property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getForce() {
        return force;
    }

    /**
     * Sets the value of the force property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setForce(String value) {
        this.force = value;
    }

    /**
     * Gets the value of the report property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReport() {
        return report;
    }

    /**
     * Sets the value of the report property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReport(String value) {
        this.report = value;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMode(String value) {
        this.mode = value;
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
}
