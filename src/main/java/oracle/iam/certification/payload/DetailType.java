package oracle.iam.certification.payload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named type, reused wherever the schema refers to detailType; fields are bound directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detailType", propOrder = {
    "attrName",
    "attrValue"
})
public class DetailType {

    // Both parts are required by the schema, though Java itself does not enforce it here.
    @XmlElement(required = true)
    protected String attrName;
    @XmlElement(required = true)
    protected String attrValue;

    /**
     * Gets the value of the attrName property.
     * 
     */
    public String getAttrName() {
        return attrName;
    }

    /**
     * Sets the value of the attrName property.
     * 
     */
    public void setAttrName(String value) {
        this.attrName = value;
    }

    /**
     * Gets the value of the attrValue property.
     * 
     */
    public String getAttrValue() {
        return attrValue;
    }

    /**
     * Sets the value of the attrValue property.
     * 
     */
    public void setAttrValue(String value) {
        this.attrValue = value;
    }

}
