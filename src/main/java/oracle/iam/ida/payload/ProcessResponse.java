package oracle.iam.ida.payload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "result" })
@XmlRootElement(name = "processResponse", namespace = "http://xmlns.oracle.com/IdentityAudit")
public class ProcessResponse {

  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String result;

  // ******* METHODS ********************

  /**
   * Gets the value of the result property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getResult() {
    return result;
  }

  /**
   * Sets the value of the result property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setResult(String value) {
    this.result = value;
  }
}
