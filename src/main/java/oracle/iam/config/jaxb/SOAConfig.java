package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SOAConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SOAConfig", propOrder = { "username", "passwordKey", "type", "soapurl", "rmiurl", "defaultRequestApprovalComposite", "defaultOperationApprovalComposite",
    "defaultProvideInformationComposite" })
public class SOAConfig
{
  // required means the schema requires the element. It is not enforced when the object is
  // constructed, so the field can still be null.
  @XmlElement(required = true, defaultValue = "WEBLOGIC")
  protected String username;

  // Holds a key name, not the password itself. How the key is resolved is outside this class.
  @XmlElement(required = true)
  protected String passwordKey;

  @XmlElement(required = true, defaultValue = "soap")
  protected String type;

  @XmlElement(required = true)
  protected String soapurl;

  @XmlElement(required = true)
  protected String rmiurl;

  // The composite default values are strings taken from the schema. Their format is defined by the
  // consumer of this class and is not checked here.
  @XmlElement(defaultValue = "default/DefaultRequestApproval!3.0")
  protected String defaultRequestApprovalComposite;

  @XmlElement(defaultValue = "default/DefaultOperationalApproval!3.0")
  protected String defaultOperationApprovalComposite;

  @XmlElement(defaultValue = "default/ProvideInformation!1.0")
  protected String defaultProvideInformationComposite;

  /**
   * Gets the value of the username property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getUsername()
  {
    return username;
  }

  /**
   * Sets the value of the username property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setUsername(String value)
  {
    this.username = value;
  }

  /**
   * Gets the value of the passwordKey property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPasswordKey()
  {
    return passwordKey;
  }

  /**
   * Sets the value of the passwordKey property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPasswordKey(String value)
  {
    this.passwordKey = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getType()
  {
    return type;
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setType(String value)
  {
    this.type = value;
  }

  /**
   * Gets the value of the soapurl property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSoapurl()
  {
    return soapurl;
  }

  /**
   * Sets the value of the soapurl property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setSoapurl(String value)
  {
    this.soapurl = value;
  }

  /**
   * Gets the value of the rmiurl property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRmiurl()
  {
    return rmiurl;
  }

  /**
   * Sets the value of the rmiurl property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRmiurl(String value)
  {
    this.rmiurl = value;
  }

  /**
   * Gets the value of the defaultRequestApprovalComposite property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDefaultRequestApprovalComposite()
  {
    return defaultRequestApprovalComposite;
  }

  /**
   * Sets the value of the defaultRequestApprovalComposite property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDefaultRequestApprovalComposite(String value)
  {
    this.defaultRequestApprovalComposite = value;
  }

  /**
   * Gets the value of the defaultOperationApprovalComposite property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDefaultOperationApprovalComposite()
  {
    return defaultOperationApprovalComposite;
  }

  /**
   * Sets the value of the defaultOperationApprovalComposite property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDefaultOperationApprovalComposite(String value)
  {
    this.defaultOperationApprovalComposite = value;
  }

  /**
   * Gets the value of the defaultProvideInformationComposite property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDefaultProvideInformationComposite()
  {
    return defaultProvideInformationComposite;
  }

  /**
   * Sets the value of the defaultProvideInformationComposite property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDefaultProvideInformationComposite(String value)
  {
    this.defaultProvideInformationComposite = value;
  }
}
