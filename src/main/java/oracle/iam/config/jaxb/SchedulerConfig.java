package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SchedulerConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SchedulerConfig", propOrder = { "schedulerUser" })
public class SchedulerConfig
{
  // The element name comes from the field name; renaming the field changes the document and must
  // be matched in propOrder.
  protected String schedulerUser;

  /**
   * Gets the value of the schedulerUser property.
   */
  public String getSchedulerUser()
  {
    return schedulerUser;
  }

  /**
   * Sets the value of the schedulerUser property.
   */
  public void setSchedulerUser(String value)
  {
    this.schedulerUser = value;
  }
}
