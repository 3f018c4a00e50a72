package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OAACGConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OAACGConfig", propOrder = { "responseTimeout" })
public class OAACGConfig
{
  // A primitive int, so a missing element leaves 0, which cannot be told apart from an explicit 0
  // in the document.
  protected int responseTimeout;

  /**
   * Gets the value of the responseTimeout property.
   */
  public int getResponseTimeout()
  {
    return responseTimeout;
  }

  /**
   * Sets the value of the responseTimeout property.
   */
  public void setResponseTimeout(int value)
  {
    this.responseTimeout = value;
  }
}
