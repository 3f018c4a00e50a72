package oracle.iam.ida.payload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for detailType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "detailType", propOrder = { "attrName", "attrValue" })
public class DetailType {

  // Element order is fixed by propOrder: attrName before attrValue.
  @XmlElement(required = true)
  protected String attrName;
  // Required only in the generated schema; a missing attrValue is unmarshalled as null.
  @XmlElement(required = true)
  protected String attrValue;

  // ******* METHODS ********************

  /**
   * Gets the value of the attrName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAttrName() {
    return attrName;
  }

  /**
   * Sets the value of the attrName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setAttrName(String value) {
    this.attrName = value;
  }

  /**
   * Gets the value of the attrValue property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAttrValue() {
    return attrValue;
  }

  /**
   * Sets the value of the attrValue property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setAttrValue(String value) {
    this.attrValue = value;
  }
}
