package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OAMConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OAMConfig", propOrder = { "xeEnabled" })
public class OAMConfig
{
  // The element is spelled XEEnabled; without this name JAXB would use xeEnabled. A missing
  // element leaves false.
  @XmlElement(name = "XEEnabled")
  protected boolean xeEnabled;

  /**
   * Gets the value of the xeEnabled property.
   */
  public boolean isXEEnabled()
  {
    return xeEnabled;
  }

  /**
   * Sets the value of the xeEnabled property.
   */
  public void setXEEnabled(boolean value)
  {
    this.xeEnabled = value;
  }
}
