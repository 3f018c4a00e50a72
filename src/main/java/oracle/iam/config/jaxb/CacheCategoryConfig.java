package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CacheCategoryConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CacheCategoryConfig", propOrder = { "name", "expirationTime", "enabled" })
public class CacheCategoryConfig
{
  // propOrder writes name, expirationTime and enabled in that order.
  protected String name;

  // Primitive: an element missing from the XML leaves 0 here, not null.
  protected int expirationTime;

  // Primitive: an element missing from the XML reads as false.
  protected boolean enabled;

  /**
   * Gets the value of the name property.
   */
  public String getName()
  {
    return name;
  }

  /**
   * Sets the value of the name property.
   */
  public void setName(String value)
  {
    this.name = value;
  }

  /**
   * Gets the value of the expirationTime property.
   */
  public int getExpirationTime()
  {
    return expirationTime;
  }

  /**
   * Sets the value of the expirationTime property.
   */
  public void setExpirationTime(int value)
  {
    this.expirationTime = value;
  }

  /**
   * Gets the value of the enabled property.
   */
  public boolean isEnabled()
  {
    return enabled;
  }

  /**
   * Sets the value of the enabled property.
   */
  public void setEnabled(boolean value)
  {
    this.enabled = value;
  }
}
