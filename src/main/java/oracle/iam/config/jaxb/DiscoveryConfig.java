package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DiscoveryConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiscoveryConfig", propOrder = { "directDBConfigParams", "biPublisherURL", "oimFrontEndURL", "oimExternalFrontEndURL", "oimJNDIURL", "backOfficeURL" })
public class DiscoveryConfig
{
  // This element is required by the schema.
  @XmlElement(required = true)
  protected DirectDBConfigParams directDBConfigParams;

  // The XML element name is bIPublisherURL, which differs in case from the field name, so the name
  // attribute is needed to bind it. The defaultValue applies only when the element is present but
  // empty; it does not fill in a missing element.
  @XmlElement(name = "bIPublisherURL", defaultValue = "http://localhost:9704")
  protected String biPublisherURL;

  @XmlElement(defaultValue = "http://localhost:7001")
  protected String oimFrontEndURL;

  // Has no schema default, so this stays null when the element is absent.
  protected String oimExternalFrontEndURL;

  @XmlElement(defaultValue = "t3://localhost:7001/oim")
  protected String oimJNDIURL;

  protected String backOfficeURL;

  /**
   * Gets the value of the directDBConfigParams property.
   * 
   * @return possible object is {@link DirectDBConfigParams }
   * 
   */
  public DirectDBConfigParams getDirectDBConfigParams()
  {
    return directDBConfigParams;
  }

  /**
   * Sets the value of the directDBConfigParams property.
   * 
   * @param value
   *          allowed object is {@link DirectDBConfigParams }
   * 
   */
  public void setDirectDBConfigParams(DirectDBConfigParams value)
  {
    this.directDBConfigParams = value;
  }

  /**
   * Gets the value of the biPublisherURL property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getBIPublisherURL()
  {
    return biPublisherURL;
  }

  /**
   * Sets the value of the biPublisherURL property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setBIPublisherURL(String value)
  {
    this.biPublisherURL = value;
  }

  /**
   * Gets the value of the oimFrontEndURL property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOimFrontEndURL()
  {
    return oimFrontEndURL;
  }

  /**
   * Sets the value of the oimFrontEndURL property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOimFrontEndURL(String value)
  {
    this.oimFrontEndURL = value;
  }

  /**
   * Gets the value of the oimExternalFrontEndURL property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOimExternalFrontEndURL()
  {
    return oimExternalFrontEndURL;
  }

  /**
   * Sets the value of the oimExternalFrontEndURL property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOimExternalFrontEndURL(String value)
  {
    this.oimExternalFrontEndURL = value;
  }

  /**
   * Gets the value of the oimJNDIURL property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOimJNDIURL()
  {
    return oimJNDIURL;
  }

  /**
   * Sets the value of the oimJNDIURL property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOimJNDIURL(String value)
  {
    this.oimJNDIURL = value;
  }

  /**
   * Gets the value of the backOfficeURL property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getBackOfficeURL()
  {
    return backOfficeURL;
  }

  /**
   * Sets the value of the backOfficeURL property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setBackOfficeURL(String value)
  {
    this.backOfficeURL = value;
  }
}
