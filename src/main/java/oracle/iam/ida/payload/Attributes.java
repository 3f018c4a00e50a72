package oracle.iam.ida.payload;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "reviewerType", "attr" })
@XmlRootElement(name = "attributes")
public class Attributes {

  // Both elements are marked required for schema generation; JAXB does not reject a missing value
  // when unmarshalling.
  @XmlElement(required = true)
  protected String reviewerType;
  // Left null until first read or unmarshal, so an empty list and an absent element look the same.
  @XmlElement(required = true)
  protected List<DetailType> attr;

  // ******* METHODS ********************

  /**
   * Gets the value of the reviewerType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getReviewerType() {
    return reviewerType;
  }

  /**
   * Sets the value of the reviewerType property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setReviewerType(String value) {
    this.reviewerType = value;
  }

  /**
   * Gets the value of the attr property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a
   * snapshot. Therefore any modification you make to the returned list will
   * be present inside the JAXB object. This is why there is not a
   * <CODE>set</CODE> method for the attr property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getAttr().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link DetailType }
   * 
   * 
   */
  public List<DetailType> getAttr() {
    // Lazily creates the list so callers never get null and can add to it in place.
    if (attr == null) {
      this.attr = new ArrayList<DetailType>();
    }
    return this.attr;
  }
}
