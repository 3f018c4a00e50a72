package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder requires the descriptor first, then the script lists, then the common modules;
 * marshalling writes them in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "oimSchemaDescriptor",
    "upgradeScripts",
    "commonSchemaUpgradeModules"
})
@XmlRootElement(name = "SchemaUpgrade")
public class SchemaUpgrade
{
    // A plain string; nothing here checks that it names anything that exists.
    @XmlElement(required = true)
    protected String oimSchemaDescriptor;
    // Repeated UpgradeScripts elements are gathered into this single list in the order they appear
    // in the document.
    @XmlElement(name = "UpgradeScripts", required = true)
    protected List<UpgradeScripts> upgradeScripts;
    // Required in the schema, but it is null when the element is missing and validation is off, so
    // callers must check it.
    @XmlElement(required = true)
    protected CommonSchemaUpgradeModules commonSchemaUpgradeModules;

    /**
     * Gets the value of the oimSchemaDescriptor property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOimSchemaDescriptor() {
        return oimSchemaDescriptor;
    }

    /**
     * Sets the value of the oimSchemaDescriptor property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOimSchemaDescriptor(String value) {
        this.oimSchemaDescriptor = value;
    }

    /**
     * Gets the value of the upgradeScripts property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the upgradeScripts property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUpgradeScripts().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpgradeScripts }
     *
     *
     */
    public List<UpgradeScripts> getUpgradeScripts() {
        // Created on first access; it can be empty even though the schema requires at least one
        // UpgradeScripts element.
        if (upgradeScripts == null) {
            upgradeScripts = new ArrayList<UpgradeScripts>();
        }
        return this.upgradeScripts;
    }

    /**
     * Gets the value of the commonSchemaUpgradeModules property.
     *
     * @return
     *     possible object is
     *     {@link CommonSchemaUpgradeModules }
     *
     */
    public CommonSchemaUpgradeModules getCommonSchemaUpgradeModules() {
        return commonSchemaUpgradeModules;
    }

    /**
     * Sets the value of the commonSchemaUpgradeModules property.
     *
     * @param value
     *     allowed object is
     *     {@link CommonSchemaUpgradeModules }
     *
     */
    public void setCommonSchemaUpgradeModules(CommonSchemaUpgradeModules value) {
        this.commonSchemaUpgradeModules = value;
    }
}
